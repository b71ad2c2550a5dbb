/*
 * Sorts a failed transit step by subclass. Each subclass only passes an optional text up to the
 * sealed base, so callers tell failures apart by type and read message for display. No subclass
 * adds a field, so two instances of one type differ only in message. Because the base is sealed,
 * all its subclasses must sit in this package and module, which lets a when over ErrorType be
 * exhaustive.
 */
package group.flowbird.transit.error

/**
 * A failed transit step; message is the back end's own text, when it sent one.
 */
sealed class ErrorType(val message: String? = null)

class CheckMediaErrorType(message: String? = null) : ErrorType(message)
class IssueMediaErrorType(message: String? = null) : ErrorType(message)
class CreateBasketErrorType(message: String? = null) : ErrorType(message)
class CategoriesErrorType(message: String? = null) : ErrorType(message)
class ManifestErrorType(message: String? = null) : ErrorType(message)
class ProductsErrorType(message: String? = null) : ErrorType(message)
class ProductErrorType(message: String? = null) : ErrorType(message)
class ProductInfoErrorType(message: String? = null) : ErrorType(message)
class ProductPriceErrorType(message: String? = null) : ErrorType(message)
class AddProductErrorType(message: String? = null) : ErrorType(message)
class DistributeErrorType(message: String? = null) : ErrorType(message)
class ValidateErrorType(message: String? = null) : ErrorType(message)
class RemoveErrorType(message: String? = null) : ErrorType(message)
class ServicesErrorType(message: String? = null) : ErrorType(message)
class InternalServiceErrorType(message: String? = null) : ErrorType(message)
/**
 * Set by the registration view model for every failure except a 400 answer, which is reported as a
 * separate field error text instead.
 */
class ThirdPartyParamsError(message: String? = null) : ErrorType(message)
/**
 * Set by the authorization view model for any login failure other than a 401 or 403 answer,
 * including a network failure.
 */
class LogInErrorType(message: String? = null) : ErrorType(message)
/**
 * Set instead of LogInErrorType when the ticketing connection answers 401 or 403, so the screen
 * can tell refused credentials apart from other failures.
 */
class InvalidLoginErrorType(message: String? = null) : ErrorType(message)
class ThirdPartyLogoutErrorType(message: String? = null) : ErrorType(message)
class StationErrorType(message: String? = null) : ErrorType(message)
class GenerateCodeErrorType(message: String? = null) : ErrorType(message)
class UnlockErrorType(message: String? = null) : ErrorType(message)
class ExtendTimeErrorType(message: String? = null) : ErrorType(message)
class HistoryExpiredTicketsErrorType(message: String? = null) : ErrorType(message)
class RegexErrorType(message: String? = null) : ErrorType(message)
class CityErrorType(message: String? = null) : ErrorType(message)
class GetPaymentMeansType(message: String? = null) : ErrorType(message)
