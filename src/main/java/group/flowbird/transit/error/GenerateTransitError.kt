/*
 * Turns an ErrorType into the text shown to the user, through the fragment's translation. A
 * non-blank message carried by the error always wins. Otherwise a translated resource is picked by
 * the error's subtype, and several subtypes share one generic resource from the DRPRO R class.
 */
package group.flowbird.transit.error

import androidx.annotation.StringRes
import group.flowbird.mpp.R
import group.flowbird.mpp.fragments.AbstractFragment

/**
 * Every lookup goes through the given fragment's getTranslatedString, so translations follow that
 * fragment's setup.
 */
class GenerateTransitError(private val abstractFragment: AbstractFragment) {

    /**
     * Returns the translated text of the given string resource
     */
    private fun translateString(@StringRes stringId: Int): String {
        return abstractFragment.getTranslatedString(stringId)
    }

    fun getError(type: ErrorType): String {
        // isNullOrBlank treats null, "" and whitespace alike, so a message of "  " falls through
        // to the type mapping.
        val errorMessage: String? = type.message
        if (errorMessage.isNullOrBlank()) {
            // The branches are tested top to bottom with is; for example a CheckMediaErrorType
            // with a null message yields the translated TRANSIT_CHECK_MEDIA text.
            return when (type) {
                is CheckMediaErrorType -> translateString(R.string.TRANSIT_CHECK_MEDIA)
                is IssueMediaErrorType -> translateString(R.string.TRANSIT_RESERVE_TOKEN)
                is CreateBasketErrorType -> translateString(R.string.TRANSIT_CREATE_BASKET)
                is CategoriesErrorType -> translateString(R.string.TRANSIT_CATEGORIES)
                is ManifestErrorType -> translateString(R.string.TRANSIT_MANIFEST)
                is ProductsErrorType -> translateString(R.string.TRANSIT_PRODUCTS)
                is ProductErrorType -> translateString(R.string.TRANSIT_PRODUCT)
                is ProductInfoErrorType -> translateString(R.string.TRANSIT_PRODUCT_INFO)
                is ProductPriceErrorType -> translateString(R.string.TRANSIT_PRODUCT_PRICE)
                is AddProductErrorType -> translateString(R.string.TRANSIT_ADD_PRODUCT)
                is DistributeErrorType -> translateString(R.string.TRANSIT_DISTRIBUTE)
                is ValidateErrorType -> translateString(R.string.TRANSIT_VALIDATE)
                is RemoveErrorType -> translateString(R.string.TRANSIT_REMOVE)
                is ServicesErrorType -> translateString(R.string.TRANSIT_SERVICES)
                is InternalServiceErrorType -> translateString(R.string.TRANSIT_SERVICE)
                is ThirdPartyParamsError -> translateString(R.string.TRANSIT_THIRDPARTY_PARAMS)
                is LogInErrorType -> translateString(group.flowbird.mpp.DRPRO.R.string.service_error)
                is InvalidLoginErrorType -> translateString(group.flowbird.mpp.DRPRO.R.string.service_error)
                is ThirdPartyLogoutErrorType -> translateString(group.flowbird.mpp.DRPRO.R.string.thirdparty_logout_error)

                is StationErrorType -> translateString(group.flowbird.mpp.DRPRO.R.string.thirdparty_logout_error)
                is GenerateCodeErrorType -> translateString(group.flowbird.mpp.DRPRO.R.string.thirdparty_logout_error)
                is UnlockErrorType -> translateString(R.string.TRANSIT_UNLOCK_ERROR)
                is ExtendTimeErrorType -> translateString(group.flowbird.mpp.DRPRO.R.string.thirdparty_logout_error)
                is HistoryExpiredTicketsErrorType -> translateString(group.flowbird.mpp.DRPRO.R.string.thirdparty_logout_error)
                is RegexErrorType -> translateString(R.string.TRANSIT_REGEX_ERROR)
                is CityErrorType -> translateString(group.flowbird.mpp.DRPRO.R.string.thirdparty_logout_error)
                is GetPaymentMeansType -> translateString(group.flowbird.mpp.DRPRO.R.string.thirdparty_logout_error)

                else -> errorMessage ?: "TODO "
            }
        } else {
            // A carried message is returned as is, whatever the type; a CheckMediaErrorType whose
            // message is "Timeout" yields "Timeout", not the translated resource.
            return errorMessage
        }
    }

}
