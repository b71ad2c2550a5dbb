package group.flowbird.mpp.epurse.details.models

import group.flowbird.mpp.epurse.ApiInterface
import group.flowbird.mpp.epurse.details.viewModels.EPurseOperation
import group.flowbird.mpp.epurse.models.ApiRespModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * ePurse operation model. This class represents one operation, whatever the operation type is.
 *
 * @property id Operation ID
 * @property paymentAccountUid ePurse's unique identifier
 * @property type Operation type
 * @property amount Transaction amount
 * @property dateAdded Transaction date but as a string
 * @property currency Transaction currency
 * @constructor Create an [EPurseOperationModel]
 */
data class EPurseOperationModel(
  val id: String,
  val paymentAccountUid: String,
  val type: String,
  val amount: String,
  val paymentType: String? = null,
  val dateAdded: String? = null,
  val currency: String? = null,
  val timezone: String? = null,
  val data: EPurseOperationData? = null,

  var dateTitleText: String? = null,
  var amountTitleText: String? = null,
  var descriptionTitleText: String? = null,
  var priceFreeLabel: String? = null
): ApiRespModel<EPurseOperation>() {

  /**
   * Date of the ePurse operation.
   *
   * @return Date of the ePurse operation
   */
  fun getDate(): Date? {
    // Returns null when dateAdded is null; a string that does not match
    // EPURSE_OPERATION_DATE_FORMAT makes parse throw ParseException.
    return dateAdded?.let {
      // The quoted 'Z' is matched as a literal character, so the time is read in the default time
      // zone. A new formatter is built on every call, so no instance is shared.
      SimpleDateFormat(
        EPURSE_OPERATION_DATE_FORMAT,
        Locale.getDefault()).parse(it)
    }
  }

  /**
   * Type of this operation
   *
   * @return Operation type
   */
  @Suppress("MemberVisibilityCanBePrivate")
  fun getOperationType(): ApiInterface.EPurseOperationType {
    return ApiInterface.EPurseOperationType.getByTypeId(type)
  }

  /**
   * Gets the view model associated to this model
   *
   * @return The view model associated to this model
   */
  override val viewModel: EPurseOperation?
    // Never null here; the nullable type comes from the overridden property.
    get() = EPurseOperation(this)
}
