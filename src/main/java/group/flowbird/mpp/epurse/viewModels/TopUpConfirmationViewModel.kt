/*
 * Injectable ViewModel with no members; its EPurseRepository argument is not kept as a property.
 */
package group.flowbird.mpp.epurse.viewModels

import androidx.lifecycle.ViewModel
import group.flowbird.mpp.epurse.repository.EPurseRepository
import javax.inject.Inject

class TopUpConfirmationViewModel @Inject constructor(
    repository: EPurseRepository
) :
    ViewModel()
