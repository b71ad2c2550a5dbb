/*
 * Describes one on/off filter by its shown title and identifier. isChecked is mutable, so a
 * selection can change in place.
 */
package group.flowbird.mpp.epurse.details.viewModels

import group.flowbird.mpp.epurse.ApiInterface
import group.flowbird.mpp.epurse.BaseEPurseActivity
import group.flowbird.mpp.epurse.viewModels.AbstractViewModel

data class ToggleFilter(val title: CharSequence, val identifier: String, var isChecked: Boolean = false) : AbstractViewModel() {

    /**
     * Builds an unchecked filter from an operation type, titled with its translated string.
     */
    constructor(ePurseActivity: BaseEPurseActivity, type: ApiInterface.EPurseOperationType) : this(
        ePurseActivity.getTranslatedString(type.titleId),
        type.type,
        false
    )

}
