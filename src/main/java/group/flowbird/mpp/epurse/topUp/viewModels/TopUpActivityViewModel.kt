/*
 * Data class holding only a title, so two instances with equal titles are equal.
 */
package group.flowbird.mpp.epurse.topUp.viewModels

import group.flowbird.mpp.epurse.viewModels.AbstractViewModel

data class TopUpActivityViewModel(val title: CharSequence) : AbstractViewModel()
