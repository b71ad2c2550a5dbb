/*
 * Callback type for the operation list adapter, fixing the shared row-callback interface to
 * EPurseOperation.
 */
package group.flowbird.mpp.epurse.details.interfaces

import group.flowbird.mpp.epurse.details.viewModels.EPurseOperation
import group.flowbird.mpp.epurse.interfaces.RecyclerViewAdapterInterface

interface OperationAdapterInterface: RecyclerViewAdapterInterface<EPurseOperation> {
}
