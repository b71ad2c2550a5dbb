package group.flowbird.mpp.model.models

import group.flowbird.mpp.model.viewModels.AbstractViewModel

/**
 * Anything the map shows as a marker: zones, POS, groups and parkings. Each is also an item the
 * lists and pickers can bind.
 */
abstract class BaseGoogleMapObject : AbstractViewModel() {
    abstract val objectId: String
    abstract val objectTitle: String
    abstract val objectLatitude: Double
    abstract val objectLongitude: Double
}
