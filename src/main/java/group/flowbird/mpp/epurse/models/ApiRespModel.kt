/*
 * Base for API response models, each exposing an optional view model built from the response.
 */
package group.flowbird.mpp.epurse.models

import group.flowbird.mpp.epurse.viewModels.AbstractViewModel

abstract class ApiRespModel<out VMT : AbstractViewModel> {
    abstract val viewModel: VMT?
}
