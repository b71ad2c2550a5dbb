@file:JvmName("EPurseOperationModelKt")

package group.flowbird.mpp.epurse.details.models

/**
 * Date format of the [EPurseOperationModel.dateAdded]
 */
const val EPURSE_OPERATION_DATE_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ss'Z'"
