/*
 * One selectable top-up amount with its fee, optional currency code and mutable checked flag.
 */
package group.flowbird.mpp.epurse.topUp.adapters

import group.flowbird.mpp.epurse.viewModels.AbstractViewModel

data class TopUpStep(val idx: Int, val amount: Double, val fee: Double, val currency: String? = null, var isChecked:Boolean = false): AbstractViewModel()
