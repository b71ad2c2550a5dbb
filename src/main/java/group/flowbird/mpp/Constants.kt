/*
 * Collects the app-wide fixed values in one singleton object: numeric limits, HTTP status numbers,
 * header names, storage and bundle keys, payment and amenity identifiers, and lookup tables that
 * turn server error text into Android string resource IDs. The `const val` entries are
 * compile-time constants, so the compiler copies them into every place that uses them. The `val`,
 * `var` and map entries are real fields, set when the object is first loaded. Each map starts as
 * an empty `HashMap` and is filled by the `init` block that follows it. Property initializers and
 * `init` blocks run once, in the order they appear in the source, so each map is filled before any
 * caller can read it. Nested objects group related keys, and each one loads on its own, the first
 * time one of its non-const members is used.
 */
package group.flowbird.mpp

import group.flowbird.mpp.enumeration.ProductType
import kotlin.jvm.JvmField

/**
 * A Kotlin `object`, so the whole app shares one instance. Its fields and error maps are set up
 * lazily and thread-safely by the JVM the first time `Constants` is touched, not at app start.
 */
object Constants {

    const val SEARCH_DELAY = 500L

    const val CLIENT_ID = "android"
    const val CLIENT_SECRET = "CLIENT_SECRET_PLACEHOLDER"

    const val TRIGGER_BEFORE_REGISTRATION = "beforeRegistration"
    const val TRIGGER_AFTER_REGISTRATION = "afterRegistration"

    // Name of the cities file
    const val CITIES_FILE = "com.parkeon-mpp.androidapp.cities"

    const val STATUS_AUTO = "auto"
    /**
     * `NotificationManager` replaces a posted notification that has the same id. Reusing this
     * fixed id therefore updates the one active-session notification and never stacks a second
     * copy.
     */
    const val NOTIFICATION_ID_ACTIVE_SESSION = 99
    /**
     * Android 8 and later need a channel for every notification, and this string is that channel's
     * id. It must match exactly between where the channel is created and where notifications are
     * posted to it.
     */
    const val CHANNEL_ACTIVE_SESSIONS = "channel_active_session"

    /**
     * The braces are part of the literal, so a check for this prefix must include them. For
     * example, "{SSHA256}abc" starts with it, but "SSHA256abc" does not.
     */
    const val SHA256_ENCODE_PREFIX = "{SSHA256}"

    // 30 s
    const val BUCKAROO_VALIDATION_TIMER = 30000L

    const val START_STOP_MODE = "startStop"
    const val HOURLY_MODE = "hourly"

    /**
     * Delimiter for comma-separated values. Splitting "a,b,,c" on it gives four parts, one of them
     * empty, and spaces around a comma are kept unless trimmed.
     */
    const val COMMA_SPLITER = ","
    const val ORDER_STATUS_PENDING = "pending"

    /**
     * 422 is the standard HTTP Unprocessable Entity status.
     */
    const val DEPRECATED_HTTP_UNPROCESSABLE_ENTITY_CODE = 422
    /**
     * 406 is the standard HTTP Not Acceptable status number, named here for a blocked account.
     */
    const val ACCOUNT_BLOCKED = 406

    const val EXPIRATION_DATE_ALARM = 2
    const val LINKED_TO_AUTORECHARGE = "Linked to autorecharge"
    const val ACCOUNT_STATUS_ACTIVE = "active"

    const val IPV4 = "IPv4"

    const val ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android"

    const val ALPHA_50 = 0.5f
    const val ALPHA_100 = 1.0f

    /**
     * These three status strings are all lowercase with no separators, so a plain `==` check
     * matches only this exact casing.
     */
    const val ERROR_ACCOUNT_STATUS_BLOCKED = "blocked"
    const val ERROR_ACCOUNT_STATUS_BAD_PASSWORD = "badpassword"
    const val ERROR_ACCOUNT_STATUS_FAILED_PAYMENT = "failedpayment"
    /**
     * Equals `ErrorLabel.FIELD_EMAIL_ALREADY_USED` wrapped in `<error>` tags.
     * `USER_UPDATING_ERRORS` holds both forms, so either reply text leads to the same message.
     */
    const val ERROR_EMAIL_EXISTED = "<error>Field 'email' already used</error>"
    /**
     * Wrapped counterpart of `ErrorLabel.FIELD_TELEPHONE_ALREADY_USED`. It is paired with that
     * bare form in `USER_UPDATING_ERRORS`.
     */
    const val ERROR_TELEPHONE_EXISTED = "<error>Field 'telephone' already used</error>"

    /**
     * Only this wrapped form is defined as a constant; no bare form is declared next to it.
     */
    const val ERROR_IDENTIFIER_NOT_FOUND = "<error>Identifier is not found</error>"

    /**
     * The verification type values are lowercase and are compared as exact strings.
     */
    const val VERIFIED = "verified"
    const val VERIFICATION_TYPE_EMAIL = "email"
    const val VERIFICATION_TYPE_PHONE = "phone"
    const val VERIFICATION_TYPE_PLATE = "plate"

    const val CUSTOMER_DEFAULT_FONT_FAMILY_CODE = "systemDefault"

    const val MAX_CLICK_DURATION = 500

    const val MAX_CLICK_DISTANCE = 15

    /**
     * By the HTTP standard, header field names are case-insensitive, so how well this mixed-case
     * name matches depends on how the header is looked up.
     */
    const val HEADER_X_MPP_STATUS = "X-MPP-Customer-Status"
    /**
     * Name of a request or response header, spelled with its exact casing.
     */
    const val OCCUPANCY_HEADER = "X-MPP-Occupancy-parkFacilityIds"

    // POS class assign for the tariff area
    const val POS_CLASS_TARIFF_AREA = "tariffArea"

    /**
     * The standard HTTP header names, as they are usually capitalized.
     */
    const val SET_COOKIE_KEY = "Set-Cookie"
    const val CONTENT_TYPE_KEY = "Content-Type"

    /**
     * Both token headers share the same "X-MPP-" prefix as the other custom headers above.
     */
    const val FB_ACCESS_TOKEN_KEY = "X-MPP-Facebook-AccessToken"

    const val GOOGLE_ACCESS_TOKEN_KEY = "X-MPP-Google-AccessToken"
    const val DONT_SHOW_AGAIN = "dont_show_again"
    const val DONT_SHOW_AGAIN_OLD_EMAIL = "dont_show_again_old_email"


    // Maximum field lengths
    const val LICENSE_PLATE_MAX_LENGTH = 10
    /**
     * Limits on how many characters a field may hold. The server can still reject a plate on its
     * own: "Field 'plate' too long" is mapped in `ORDER_ERRORS`.
     */
    const val CONSUMER_ID_MAX_LENGTH = 30

    const val REGISTRATION_TYPE = "registration_type"
    const val TMP_VEHICLE_ID = 1

    // Error message given by the server
    @JvmField
    val ERROR_MESSAGE_MAP: MutableMap<String, Int> = HashMap();

    /**
     * Runs during the object's initialization, straight after the map above it is created. The
     * keys come from `const` values, which are inlined, so `ErrorLabel` does not need to be
     * initialized first. A later `put` with an existing key replaces the earlier value, and a
     * lookup of text that is not a key returns null.
     */
    init {
        ERROR_MESSAGE_MAP.put(ErrorLabel.FIELD_TELEPHONE_ALREADY_USED, R.string.label_sis_phone_error)
        ERROR_MESSAGE_MAP.put(ErrorLabel.FIELD_EMAIL_ALREADY_USED, R.string.general_error_email)
        // The two account-blocked keys are separate entries. An exact `get` with the shorter text
        // never returns the value for the longer text, even though one begins with the other.
        ERROR_MESSAGE_MAP.put("eWhoosh account blocked", R.string.label_prepayment_no_amenities_found)
        ERROR_MESSAGE_MAP.put("eWhoosh account blocked - reason : second level reached", R.string.label_prepayment_error_second_level_reached)
        // The same text "max_end_time reached" is also a key in `ORDER_ERRORS` and
        // `TARIFF_ERRORS`. Which message the user sees depends on which map the caller looks it up
        // in.
        ERROR_MESSAGE_MAP.put(ErrorLabel.FORCED_ROTATION_MESSAGE, R.string.max_end_time_error)
        // The same text maps to the same resource in `STOP_ORDER_ERROR`, so the two tables agree
        // for this error.
        ERROR_MESSAGE_MAP.put(ErrorLabel.STOP_NOT_ALLOWED_MESSAGE, R.string.stop_order_error_not_allowed)
    }

    // User messages for card payment errors
    val TRANSACTION_ERROR_MESSAGE_TITLE_MAP: MutableMap<String, Int> = HashMap();

    /**
     * Every key in this map points to the same title resource, so the title only says that a card
     * payment failed, and the detail comes from the text map. Keys are bare codes with no
     * `<error>` tags.
     */
    init {
        TRANSACTION_ERROR_MESSAGE_TITLE_MAP.put("expiredCard", R.string.cardPaymentError)
        TRANSACTION_ERROR_MESSAGE_TITLE_MAP.put("unknownAlias", R.string.cardPaymentError)
        TRANSACTION_ERROR_MESSAGE_TITLE_MAP.put("cardRefused", R.string.cardPaymentError)
        TRANSACTION_ERROR_MESSAGE_TITLE_MAP.put("technical", R.string.cardPaymentError)
        TRANSACTION_ERROR_MESSAGE_TITLE_MAP.put("orderAlreadyProcessed", R.string.cardPaymentError)
        TRANSACTION_ERROR_MESSAGE_TITLE_MAP.put("invalidCurrency", R.string.cardPaymentError)
        TRANSACTION_ERROR_MESSAGE_TITLE_MAP.put("badPspConfiguration", R.string.cardPaymentError)
        TRANSACTION_ERROR_MESSAGE_TITLE_MAP.put("badShaIn", R.string.cardPaymentError)
        TRANSACTION_ERROR_MESSAGE_TITLE_MAP.put("cardTypeNotAccepted", R.string.cardPaymentError)
        // The text map has six keys that this map lacks (badMAC, blockedAccount,
        // blockedAccountMissingDocument, blockedAccountMissingInformations, unknownMerchant and
        // operationAlreadyProcessed). For these codes, a title lookup returns null while the text
        // lookup succeeds.
        TRANSACTION_ERROR_MESSAGE_TITLE_MAP.put("bankRefused", R.string.cardPaymentError)
        TRANSACTION_ERROR_MESSAGE_TITLE_MAP.put("invalidMerchantNumber", R.string.cardPaymentError)
    }

    @JvmField
    val TRANSACTION_ERROR_MESSAGE_TEXT_MAP: MutableMap<String, Int> = HashMap();

    /**
     * Holds the detail message for each card payment code. Several codes share one resource, and
     * each code has its own entry, so the resource can be changed per code without affecting the
     * others.
     */
    init {
        TRANSACTION_ERROR_MESSAGE_TEXT_MAP.put("expiredCard", R.string.label_blacklisted_payment_method)
        TRANSACTION_ERROR_MESSAGE_TEXT_MAP.put("unknownAlias", R.string.label_sis_unknown_alias_error)
        TRANSACTION_ERROR_MESSAGE_TEXT_MAP.put("cardRefused", R.string.label_sis_payment_error)
        TRANSACTION_ERROR_MESSAGE_TEXT_MAP.put("orderAlreadyProcessed", R.string.label_sis_order_already_processed_error)
        TRANSACTION_ERROR_MESSAGE_TEXT_MAP.put("invalidCurrency", R.string.label_backfence_data_error)
        TRANSACTION_ERROR_MESSAGE_TEXT_MAP.put("badPspConfiguration", R.string.label_sis_notfound)
        TRANSACTION_ERROR_MESSAGE_TEXT_MAP.put("badShaIn", R.string.general_error_decryption)
        TRANSACTION_ERROR_MESSAGE_TEXT_MAP.put("cardTypeNotAccepted", R.string.label_sis_card_type_not_accepted_error)
        TRANSACTION_ERROR_MESSAGE_TEXT_MAP.put("bankRefused", R.string.label_sis_bank_refused_error)
        // technical, badMAC, unknownMerchant and operationAlreadyProcessed all resolve to the same
        // resource, so the user sees the same text for each of them.
        TRANSACTION_ERROR_MESSAGE_TEXT_MAP.put("technical", R.string.label_sis_calcul_error)
        TRANSACTION_ERROR_MESSAGE_TEXT_MAP.put("badMAC", R.string.label_sis_calcul_error)
        TRANSACTION_ERROR_MESSAGE_TEXT_MAP.put("blockedAccount", R.string.label_prepayment_no_amenities_found)
        TRANSACTION_ERROR_MESSAGE_TEXT_MAP.put("blockedAccountMissingDocument", R.string.label_prepayment_error_second_level_reached)
        TRANSACTION_ERROR_MESSAGE_TEXT_MAP.put("blockedAccountMissingInformations", R.string.label_prepayment_error_missing_informations)
        TRANSACTION_ERROR_MESSAGE_TEXT_MAP.put("unknownMerchant", R.string.label_sis_calcul_error)
        TRANSACTION_ERROR_MESSAGE_TEXT_MAP.put("operationAlreadyProcessed", R.string.label_sis_calcul_error)
        TRANSACTION_ERROR_MESSAGE_TEXT_MAP.put("invalidMerchantNumber", R.string.label_sis_invalid_merchant_number_error)
    }

    // User messages for User edit errors
    val USER_UPDATING_ERRORS: MutableMap<String, Int> = HashMap();

    /**
     * Each error text is stored twice, once with `<error>` tags and once without, so a lookup
     * matches whichever form the server sent.
     */
    init {
        USER_UPDATING_ERRORS.put("<error>Field 'facebookId' already used</error>", R.string.error_facebook_id_already_used)
        USER_UPDATING_ERRORS.put("Field 'facebookId' already used", R.string.error_facebook_id_already_used)
        // Built from the constants rather than literals, so these keys always equal
        // `ERROR_TELEPHONE_EXISTED` and `ErrorLabel.FIELD_TELEPHONE_ALREADY_USED`.
        USER_UPDATING_ERRORS.put(ERROR_TELEPHONE_EXISTED, R.string.label_sis_phone_error)
        USER_UPDATING_ERRORS.put(ErrorLabel.FIELD_TELEPHONE_ALREADY_USED, R.string.label_sis_phone_error)
        USER_UPDATING_ERRORS.put(ERROR_EMAIL_EXISTED, R.string.label_sis_email_error)
        USER_UPDATING_ERRORS.put(ErrorLabel.FIELD_EMAIL_ALREADY_USED, R.string.label_sis_email_error)
        USER_UPDATING_ERRORS.put("<error>Suspicious keyword</error>", R.string.label_invalid_formatting_field)
        USER_UPDATING_ERRORS.put("Suspicious keyword", R.string.label_invalid_formatting_field)
    }

    // User messages for order resource errors
    val ORDER_ERRORS: MutableMap<String, Int> = HashMap();

    /**
     * Follows the same pattern: most errors appear in both wrapped and bare form, and both forms
     * point to one resource. Lookups are exact, case-sensitive string matches.
     */
    init {
        ORDER_ERRORS.put("<error>Duplicate tickets found</error>", R.string.running_ticket_information)
        ORDER_ERRORS.put("Duplicate tickets found", R.string.running_ticket_information)
        ORDER_ERRORS.put("<error>Creation time expired</error>", R.string.label_message_expired_quotaion_order_acknowledge)
        ORDER_ERRORS.put("Creation time expired", R.string.label_message_expired_quotaion_order_acknowledge)
        ORDER_ERRORS.put("<error>Product out of sale</error>", R.string.label_message_object_not_exist_order_acknowledge)
        ORDER_ERRORS.put("Product out of sale", R.string.label_message_object_not_exist_order_acknowledge)
        ORDER_ERRORS.put("<error>Product instances limit reached</error>", R.string.label_message_quotaion_limit_reach_order_acknowledge)
        ORDER_ERRORS.put("Product instances limit reached", R.string.label_message_quotaion_limit_reach_order_acknowledge)
        ORDER_ERRORS.put("<error>Product disabled</error>", R.string.label_message_invalid_quotaion_order_acknowledge)
        ORDER_ERRORS.put("Product disabled", R.string.label_message_invalid_quotaion_order_acknowledge)
        ORDER_ERRORS.put("<error>Product not found</error>", R.string.label_message_product_not_found_order_acknowledge)
        ORDER_ERRORS.put("Product not found", R.string.label_message_product_not_found_order_acknowledge)
        ORDER_ERRORS.put("<error>Parking session already paid</error>", R.string.label_parking_session_already_paid)
        ORDER_ERRORS.put("Parking session already paid", R.string.label_parking_session_already_paid)
        ORDER_ERRORS.put("<error>No matching entrance found</error>", R.string.label_no_vacant_parking_space)
        ORDER_ERRORS.put("No matching entrance found", R.string.label_no_vacant_parking_space)
        // These two plate errors relate to the client-side `LICENSE_PLATE_MAX_LENGTH` limit. Each
        // server reply maps to its own message.
        ORDER_ERRORS.put("<error>Field 'plate' contains non-alphanumeric character</error>", R.string.label_sis_license_plate_error)
        ORDER_ERRORS.put("Field 'plate' contains non-alphanumeric character", R.string.label_sis_license_plate_error)
        ORDER_ERRORS.put("<error>Field 'plate' too long</error>", R.string.label_sis_license_plate_too_long_error)
        ORDER_ERRORS.put("Field 'plate' too long", R.string.label_sis_license_plate_too_long_error)
        ORDER_ERRORS.put("<error>Payment account missing, please contact your administrator</error>", R.string.label_payment_account_missing)
        ORDER_ERRORS.put("Payment account missing, please contact your administrator", R.string.label_payment_account_missing)
        ORDER_ERRORS.put("<error>Minimum interruption not respected</error>", R.string.label_minimum_interruption_not_respected)
        ORDER_ERRORS.put("Minimum interruption not respected", R.string.label_minimum_interruption_not_respected)
        ORDER_ERRORS.put("<error>Vehicle has already an existing right</error>", R.string.label_parking_session_uniqueness_violation)
        ORDER_ERRORS.put("Vehicle has already an existing right", R.string.label_parking_session_uniqueness_violation)
        ORDER_ERRORS.put("<error>Maximum usage reached</error>", R.string.label_autorecharge_limit_reached)
        ORDER_ERRORS.put("Maximum usage reached", R.string.label_autorecharge_limit_reached)
        ORDER_ERRORS.put("<error>Payment rejected</error>", R.string.label_payment_reject)
        ORDER_ERRORS.put("Payment rejected", R.string.label_payment_reject)
        ORDER_ERRORS.put("payment disabled", R.string.label_payment_disable)
        ORDER_ERRORS.put("<error>Incorrect duration requested</error>", R.string.incorrect_duration_error)
        ORDER_ERRORS.put("Incorrect duration requested", R.string.incorrect_duration_error)
        // The wrapped literal and `ErrorLabel.FORCED_ROTATION_MESSAGE` are the two forms of one
        // error. Here both map to `incorrect_duration_error`.
        ORDER_ERRORS.put("<error>max_end_time reached</error>", R.string.incorrect_duration_error)
        ORDER_ERRORS.put(ErrorLabel.FORCED_ROTATION_MESSAGE, R.string.incorrect_duration_error)
        ORDER_ERRORS.put("<error>Ongoing parking sessions limit exceeded</error>", R.string.fleets_error_maximum_ongoing_sessions_reached_message)
        ORDER_ERRORS.put("Ongoing parking sessions limit exceeded", R.string.fleets_error_maximum_ongoing_sessions_reached_message)
        // "Fleet time restrictions violation" is a prefix of this key. The two stay separate under
        // exact lookup, but a contains- or prefix-based search would match both.
        ORDER_ERRORS.put("Fleet time restrictions violation for extend", R.string.fleets_error_fleet_violation_extend_message)
        ORDER_ERRORS.put("Fleet time restrictions violation", R.string.fleets_error_fleet_violation_message)
    }

    // User messages for Order confirm resource errors
    val ORDER_CONFIRM_ERRORS: MutableMap<String, Int> = HashMap();

    /**
     * The card codes repeat those in `TRANSACTION_ERROR_MESSAGE_TEXT_MAP`, but some lead to other
     * resources. For example, "bankRefused" gives `label_sis_bank_refused_error` there and
     * `label_sis_payment_error` here, and "expiredCard" gives a different resource in each map.
     */
    init {
        ORDER_CONFIRM_ERRORS.put("<error>expiredCard</error>", R.string.label_order_confirm_expired_card_error)
        ORDER_CONFIRM_ERRORS.put("expiredCard", R.string.label_order_confirm_expired_card_error)

        ORDER_CONFIRM_ERRORS.put("<error>unknownAlias</error>", R.string.label_order_confirm_unknown_alias_error)
        ORDER_CONFIRM_ERRORS.put("unknownAlias", R.string.label_order_confirm_unknown_alias_error)

        ORDER_CONFIRM_ERRORS.put("<error>cardRefused</error>", R.string.label_sis_payment_error)
        ORDER_CONFIRM_ERRORS.put("cardRefused", R.string.label_sis_payment_error)

        ORDER_CONFIRM_ERRORS.put("<error>cardTypeNotAccepted</error>", R.string.label_sis_card_type_not_accepted_error)
        ORDER_CONFIRM_ERRORS.put("cardTypeNotAccepted", R.string.label_sis_card_type_not_accepted_error)

        // Both "bankRefused" and "cardRefused" resolve to `label_sis_payment_error` in this map,
        // so the two codes produce the same message here.
        ORDER_CONFIRM_ERRORS.put("<error>bankRefused</error>", R.string.label_sis_payment_error)
        ORDER_CONFIRM_ERRORS.put("bankRefused", R.string.label_sis_payment_error)

        ORDER_CONFIRM_ERRORS.put("<error>technical</error>", R.string.label_order_confirm_technical_error)
        ORDER_CONFIRM_ERRORS.put("technical", R.string.label_order_confirm_technical_error)

        ORDER_CONFIRM_ERRORS.put("<error>orderAlreadyProcessed</error>", R.string.label_sis_order_already_processed_error)
        ORDER_CONFIRM_ERRORS.put("orderAlreadyProcessed", R.string.label_sis_order_already_processed_error)

        ORDER_CONFIRM_ERRORS.put("<error>invalidCurrency</error>", R.string.label_backfence_data_error)
        ORDER_CONFIRM_ERRORS.put("invalidCurrency", R.string.label_backfence_data_error)

        ORDER_CONFIRM_ERRORS.put("<error>badPspConfiguration</error>", R.string.label_sis_notfound)
        ORDER_CONFIRM_ERRORS.put("badPspConfiguration", R.string.label_sis_notfound)

        ORDER_CONFIRM_ERRORS.put("<error>badShaIn</error>", R.string.general_error_decryption)
        ORDER_CONFIRM_ERRORS.put("badShaIn", R.string.general_error_decryption)

        ORDER_CONFIRM_ERRORS.put("<error>Parking session already paid</error>", R.string.label_parking_session_already_paid)
        ORDER_CONFIRM_ERRORS.put("Parking session already paid", R.string.label_parking_session_already_paid)

        // "Duplicate ticket" and "This order is already in a confirmation process" both resolve to
        // `label_duplicate_ticket`. "Duplicate tickets found" is a separate key with its own
        // resource.
        ORDER_CONFIRM_ERRORS.put("<error>Duplicate ticket</error>", R.string.label_duplicate_ticket)
        ORDER_CONFIRM_ERRORS.put("Duplicate ticket", R.string.label_duplicate_ticket)

        // The same text is also a key in `ORDER_ERRORS` and `PARTIALLY_COMPARABLE_ERRORS`,
        // pointing to a different resource in the latter.
        ORDER_CONFIRM_ERRORS.put("<error>Duplicate tickets found</error>", R.string.running_ticket_information)
        ORDER_CONFIRM_ERRORS.put("Duplicate tickets found", R.string.running_ticket_information)

        ORDER_CONFIRM_ERRORS.put("<error>Field cardType missing</error>", R.string.label_order_confirm_technical_error)
        ORDER_CONFIRM_ERRORS.put("Field cardType missing", R.string.label_order_confirm_technical_error)

        ORDER_CONFIRM_ERRORS.put("<error>This order is already in a confirmation process</error>", R.string.label_duplicate_ticket)
        ORDER_CONFIRM_ERRORS.put("This order is already in a confirmation process", R.string.label_duplicate_ticket)
    }

    // User messages for request with partial comparable resource errors
    val PARTIALLY_COMPARABLE_ERRORS: MutableMap<String, Int> = HashMap();

    /**
     * These keys are fixed message texts listed per error, and each maps to one resource. How a
     * reply is compared against them is decided by the caller.
     */
    init {
        // This key has no closing `</error>` tag, so it equals only the start of a wrapped
        // message, not the whole wrapped text.
        PARTIALLY_COMPARABLE_ERRORS.put("<error>A problem occurred with external", R.string.label_partially_comparable_external_error)
        PARTIALLY_COMPARABLE_ERRORS.put("A problem occurred with external", R.string.label_partially_comparable_external_error)
        PARTIALLY_COMPARABLE_ERRORS.put("<error>Duplicate tickets found</error>", R.string.label_partially_comparable_duplicate_tickets_error)
        PARTIALLY_COMPARABLE_ERRORS.put("Duplicate tickets found", R.string.label_partially_comparable_duplicate_tickets_error)
        PARTIALLY_COMPARABLE_ERRORS.put("<error>Payment method not supported in this location</error>", R.string.label_partially_comparable_unsupported_payment_method_error)
        PARTIALLY_COMPARABLE_ERRORS.put("Payment method not supported in this location", R.string.label_partially_comparable_unsupported_payment_method_error)
    }

    // User messages for tariff resource errors
    val TARIFF_ERRORS: MutableMap<String, Int> = HashMap();

    /**
     * Both forms of the max end time error map to `max_end_time_error`. `ORDER_ERRORS` maps the
     * same text to `incorrect_duration_error`.
     */
    init {
        TARIFF_ERRORS.put(ErrorLabel.FORCED_ROTATION_MESSAGE, R.string.max_end_time_error)
        TARIFF_ERRORS.put("<error>max_end_time reached</error>", R.string.max_end_time_error)
    }

    val STOP_ORDER_ERROR: MutableMap<String, Int> = HashMap();

    init {
        // The long literal is `ErrorLabel.STOP_NOT_ALLOWED_MESSAGE` wrapped in `<error>` tags.
        // Both forms lead to the same resource.
        STOP_ORDER_ERROR.put("<error>According to the parking tariff policy, you are not currently allowed to stop this ticket</error>", R.string.stop_order_error_not_allowed)
        STOP_ORDER_ERROR.put(ErrorLabel.STOP_NOT_ALLOWED_MESSAGE, R.string.stop_order_error_not_allowed)
    }

    val VERIFICATION_ERRORS: MutableMap<String, Int> = HashMap();

    init {
        // Both the wrapped and the bare form of the usage-limit error map to one resource.
        VERIFICATION_ERRORS.put("<error>Usage limit exceeded</error>", R.string.label_error_license_plate_usage_limit_exeeded)
        VERIFICATION_ERRORS.put("Usage limit exceeded", R.string.label_error_license_plate_usage_limit_exeeded)
    }

    val DIRECT_DEBIT_CANCEL_ERRORS: MutableMap<String, Int> = HashMap();

    init {
        // Both the wrapped and the bare form of the IBAN validation error map to one resource.
        DIRECT_DEBIT_CANCEL_ERRORS.put("<error>Customer in IBAN validation process</error>", R.string.ddc_iban_validation_in_progress_error)
        DIRECT_DEBIT_CANCEL_ERRORS.put("Customer in IBAN validation process", R.string.ddc_iban_validation_in_progress_error)
    }

    /**
     * A bare file name with extension and no directory. Code that writes the file and code that
     * reads it must use this exact name.
     */
    const val BUCKAROO_BANK_LIST_FILE_NAME = "buckaroo_banks.json"

    /**
     * Standard HTTP status numbers: 402 Payment Required, 409 Conflict and 423 Locked. The
     * constant names give the meaning the app attaches to each.
     */
    const val PAYMENT_STILL_IN_PROGRESS_CODE = 402
    const val PAYMENT_LOCKING_MECHANISM = 409
    const val THIRDPARTY_PSP_CODE_ALREADY_PAID = 423

    /**
     * The only `var` in this object. It is not inlined, so it is read at each use, and a
     * reassignment anywhere changes the key for every later reader.
     */
    var KEY_REGISTER_TYPE: String = "type"

    /**
     * These hold the same values as the matching `CountryCode` entries, so `NETHERLANDS ==
     * CountryCode.NL_COUNTRY_CODE`.
     */
    const val BELGIUM = "BE"
    const val NETHERLANDS = "NL"

    /**
     * The country values are uppercase two-letter ISO 3166-1 codes, and string comparisons against
     * them are case-sensitive.
     */
    object CountryCode {
        const val US_COUNTRY_CODE = "US"
        const val CA_COUNTRY_CODE = "CA"
        const val SE_COUNTRY_CODE = "SE"
        const val NO_COUNTRY_CODE = "NO"
        const val DK_COUNTRY_CODE = "DK"
        const val FI_COUNTRY_CODE = "FI"
        const val NL_COUNTRY_CODE = "NL"
        const val FR_COUNTRY_CODE = "FR"

        // Phone calling codes
        const val CHINA = 86
        /**
         * Calling codes are stored as `Int`s without a plus sign. A string such as "+852" must be
         * reduced to its digits and parsed before it can be compared.
         */
        const val CHINA_HONGKONG = 852
        const val CHINA_MACAU = 853
        const val CHINA_TAIWAN = 886
    }

    /**
     * The password bounds are 8 and 128 characters. Salt and card lengths are fixed counts.
     */
    object SizeLimit {
        const val PASSWORD_MINIMUM_LENGTH = 8
        const val SALT_LENGTH = 8
        const val PASSWORD_MAXIMUM_LENGTH = 128
        const val PCARD_LENGTH = 16
    }

    object LanguageCode {
        /**
         * "zh" is a language code for Chinese, not a region code. On its own it does not tell a
         * Hong Kong locale apart from other Chinese locales.
         */
        const val HK_LANGUAGE_CODE = "zh"
    }

    /**
     * The class-type keys and the payment keys overlap. For example, `KEY_CLASS_TYPE_BANKCARD` and
     * `KEY_PAYMENT_BANK_CARD` are both "bankCard", so equality checks cannot tell the two groups
     * apart.
     */
    object Payment {
        const val KEY_CLASS_TYPE_AFTER_PAY = "afterPay"
        const val KEY_CLASS_TYPE_EPURSE = "ePurse"
        const val KEY_CLASS_TYPE_WALLET = "wallet"
        const val KEY_CLASS_TYPE_BANKCARD = "bankCard"
        const val KEY_CLASS_TYPE_NATIVE_WALLET = "nativeWallet"
        const val KEY_CLASS_TYPE_PCARD = "pCard"
        const val KEY_CLASS_TYPE_VIPPS = "vipps"
        const val KEY_CLASS_DIRECT_DEBIT = "directDebit"

        const val KEY_PAYMENT_BANK_CARD = "bankCard"
        const val KEY_PAYMENT_AFTER_PAY = "afterPay"
        const val KEY_PAYMENT_EPURSE = "ePurse"
        const val KEY_PAYMENT_PCARD = "pCard"
        const val KEY_PAYMENT_NATIVE = "nativeWallet"
        const val KEY_PAYMENT_SAMSUNG_PAY = "samsungPay"
        const val KEY_PAYMENT_GOOGLE_PAY = "googlePay"
        const val KEY_PAYMENT_PSP_DATA = "missing_token"
        /**
         * `KEY_METHOD_PAYPAL` and `KEY_PAYMENT_PAYPAL` hold the same string.
         */
        const val KEY_METHOD_PAYPAL = "paypal"
        const val KEY_PAYMENT_PAYPAL = "paypal"
        /**
         * The card brand values are lowercase. A case-sensitive comparison with "AMEX" or "Visa"
         * therefore fails unless the input is lowercased first.
         */
        const val KEY_PAYMENT_AMERICAN_EXPRESS = "amex"
        const val KEY_PAYMENT_AMERICAN_EXPRESS_FULL_NAME = "american express"
        const val KEY_PAYMENT_VISA = "visa"
        const val KEY_PAYMENT_VIPPS = "systemVippsOslo"
        const val KEY_PAYMENT_MASTERCARD = "mastercard"
        const val KEY_PAYMENT_MASTERDEBIT = "masterdebit"
        const val KEY_PAYMENT_MAESTRO = "maestro"
        const val KEY_PAYMENT_DISCOVER = "discover"
        const val KEY_PAYMENT_ALIPAY = "swiftpassalipay"
        const val KEY_PAYMENT_WECHAT = "swiftpasswechatpay"
        const val KEY_PAYMENT_OCTOPUS = "octopus"
        const val KEY_PAYMENT_APPLEPAY = "applepay"
        const val KEY_PAYMENT_DIRECT_DEBIT = "directDebit"
        const val KEY_PAYMENT_CB = "cb"
        const val KEY_PAYMENT_UPOP = "unionpay"
        const val KEY_PAYMENT_FPS = "fps"
        const val KEY_PAYMENT_SWISH = "swish"
        const val KEY_PAYMENT_PAYEX_SWISH = "payexSwish"
        /**
         * These two values are e-purse transaction kinds, not payment methods.
         */
        const val KEY_EPURSE_TRANSFER = "transfer"
        const val KEY_EPURSE_ADJUSTMENT = "callcenter"
        /**
         * Equals `KEY_CLASS_TYPE_WALLET`.
         */
        const val WALLET_CLASS = "wallet"
        /**
         * The pending status is kept at the top level as `ORDER_STATUS_PENDING`, while this
         * confirmed status sits inside `Payment`.
         */
        const val ORDER_STATUS_CONFIRMED = "confirmed"
    }

    /**
     * Payment provider identifiers, all lowercase strings.
     */
    object PaymentProvider {
        const val KEY_PAYMENT_PROVIDER_CYBERSOURCE = "cybersource"
        const val KEY_PAYMENT_PROVIDER_PAYEX = "payex"
        const val KEY_PAYMENT_PROVIDER_EAGLE = "eagle"
        const val KEY_PAYMENT_PROVIDER_SERVIPARK_PCARD = "servipark"
        const val KEY_PAYMENT_PROVIDER_SIMPLEPAY = "simplepay"
        const val KEY_PAYMENT_PROVIDER_OGONE = "ogone"
    }

    /**
     * The amenity identifiers use mixed conventions: lowercase, snake_case, camelCase and
     * uppercase. Each must be compared with exactly the casing shown.
     */
    object Amenities {
        const val RESTROOM = "restroom"
        const val SHUTTLE = "shuttle"
        const val MANNED = "manned"
        const val ATTENDED = "attended"
        const val SECURITY = "security"
        const val EV_CHARGING = "evcharging"
        const val VEHICLE_CHARGING = "vehicle_charging"
        const val VALET = "valet"
        /**
         * The indoor and outdoor values each come in two spellings, with and without an "is"
         * prefix, and the two spellings are distinct strings.
         */
        const val INDOOR = "indoor"
        const val IS_INDOOR = "isindoor"
        const val OUTDOOR = "outdoor"
        const val IS_OUTDOOR = "isoutdoor"
        const val EV_CONNECTOR_TYPE1 = "ev_type1"
        const val EV_CONNECTOR_TYPE2 = "ev_type2"
        const val EV_CONNECTOR_OTHER = "ev_other_connectors"
        const val EV_CONNECTOR_CHAOJI = "ev_chaoji"
        const val EV_CONNECTOR_TESLA_USA = "ev_tesla_usa"
        const val EV_CONNECTOR_TESLA_ROADSTER = "ev_tesla_roadster"
        const val EV_CONNECTOR_DOMESTIC = "ev_domestic"
        const val EV_CONNECTOR_CHADEMO = "ev_chademo"
        const val HANDICAP = "handicap"
        const val WHEEL_CHAIR_ACCESSIBLE = "wheelchairaccessible"
        /**
         * Uppercase "AC" and "DC" do not equal "ac" or "dc" under a plain comparison.
         */
        const val EV_CONNECTOR_ALTERNATIVE_CURRENT = "AC"
        const val EV_CONNECTOR_DIRECT_CURRENT = "DC"
        const val UNOBSTRUCTED = "unobstructed"
        const val RV = "rv"
        /**
         * The height and width keys are camelCase field names, unlike the snake_case amenity codes
         * around them.
         */
        const val HEIGHT_SPACE = "maximumHeadSpaceInMeters"
        const val WIDTH_SPACE = "widthRestrictionInMeters"
        const val TAILGATE = "tailgate"
        const val SHUTTLE_TO_VENUE = "shuttle_to_venue"
        const val SHUTTLE_FROM_VENUE = "shuttle_from_venue"
        const val REENTRY = "reentry"
        const val PRINTED_PASS = "printed_pass"
        const val PRICE_PREMIUM = "price_premium"
        const val PARK_AND_CHARGE_VALUE = "parkAndCharge"
    }

    object NoteCategory {
        const val CLASS_VALUE = "purpose"
    }

    /**
     * The door type values are capitalized, unlike most other values in this object.
     */
    object DoorTypes {
        const val ENTRY = "Entry"
        const val HUMAN = "Human"
        const val EXIT = "Exit"
    }

    /**
     * The ANDROID value equals `CLIENT_ID`.
     */
    object OrderChannels {
        const val ANDROID = "android"
        /**
         * Exposed through a getter, not as `const`: the value comes from an enum property, which
         * is not a compile-time constant.
         */
        val METER: String
            get() {
                return METER_PRODUCT_TYPE
            }
        /**
         * Set when `OrderChannels` is first loaded, by reading `ProductType.METER.type`. The
         * getter above runs only after that initialization finishes, so it returns this stored
         * value.
         */
        private val METER_PRODUCT_TYPE = ProductType.METER.type
    }

    object SpaceAvailability {
        const val STATUS_LIMITED = "limited"
        const val STATUS_UNAVAILIBLE = "unavailable"
    }

    /**
     * The codes are distinct (38, 25, 29, 100 and 101), so a shared result handler can tell which
     * request a result belongs to.
     */
    object RequestCode {
        const val GOOGLE_PAY_APP_REQUEST_CODE = 38
        const val CAMERA_REQUEST_CODE = 25
        const val LOCATION_SETTINGS_RESOLUTION_REQUEST = 29
        const val TRANSIT_BIKE_IS_UNLOCKED_CODE = 100
        const val TRANSIT_THIRD_PARTY_CREDIT_CARD_REQUEST_CODE = 101
    }

    /**
     * The bare server messages. The `<error>`-wrapped forms are written out as literals or built
     * elsewhere in this object.
     */
    object ErrorLabel {
        const val FIELD_EMAIL_ALREADY_USED = "Field 'email' already used"
        const val FIELD_TELEPHONE_ALREADY_USED = "Field 'telephone' already used"
        const val STOP_NOT_ALLOWED_MESSAGE = "According to the parking tariff policy, you are not currently allowed to stop this ticket"

        /**
         * `PREPAYMENT_ERROR_ACCOUNT_BLOCKED` is a prefix of this message. The same two texts also
         * appear as literal keys in `ERROR_MESSAGE_MAP`.
         */
        const val PREPAYMENT_ERROR_SECOND_LEVEL = "eWhoosh account blocked - reason : second level reached"
        const val PREPAYMENT_ERROR_ACCOUNT_BLOCKED = "eWhoosh account blocked"

        /**
         * Used as a key in `ERROR_MESSAGE_MAP`, `ORDER_ERRORS` and `TARIFF_ERRORS`, each of which
         * maps it to its own resource.
         */
        const val FORCED_ROTATION_MESSAGE = "max_end_time reached"
        const val UNAVAILABLE_HOST = "UNAVAILABLE_HOST"
    }

    /**
     * Keys for `Bundle` and `Intent` extras. The sender and the receiver must use the same key.
     * Within one `Bundle`, two keys with equal strings share a single slot, so the later put
     * overwrites the earlier one.
     */
    object BundleKey {
        const val KEY_EMAIL = "group.flowbird.mpp#email"
        const val KEY_IDENTIFIER = "identifier"
        const val KEY_CODE = "code"
        const val NO_PARKING_RIGHTS_CHECK = "group.flowbird.mpp#noParkingRightsCheck"
        const val KEY_LOGIN_FIELD = "login_field"
        const val KEY_EXPIRED_EMAIL_VERIFICATION = "expired_email_verification"
        const val KEY_SHOW_EMAIL_LOGIN = "show_email_login"
        const val KEY_START_PARKING_ACTIVITY_AFTER_TICKET_BOUGHT = "group.flowbird.ticket.bought"
        const val DATA_TO_LOAD = "com.parkeon-mpp.androidapp.datatoload"
        const val ARG_CURRENT_PARKING_SESSION = "group.flowbird_current_parking_session"
        const val ARG_CURRENT_LOCATION = "group.flowbird_current_location"
        const val ARG_CURRENT_PARKING = "group.flowbird_current_parking"
        const val ARG_CURRENT_ORDER_ID = "group.flowbird_current_order_id"
        const val ARG_CURRENT_CHARGING_POINT = "group.flowbird_current_charging_point"
        const val ARG_RESERVATION_EVENT = "group.flowbird.reservation_event"
        const val ARG_RESERVATION_CURRENT_PARKING = "group.flowbird.reservation_current_parking"
        const val TUTORIAL_ARG = "is_show_tutorial_arg"
        const val CIRCULAR_ARGUMENT_BOOKMARK = "com.parkeon-mpp.androidapp.circular_argument_bookmark"
        const val CIRCULAR_EDIT_BOOKMARK = "com.parkeon-mpp.androidapp.circular_edit_bookmark"
        const val URL_TO_LOAD = "com.parkeon-mpp.androidapp.urltoload"
        const val URL_PARAMS_TO_LOAD = "com.parkeon-mpp.androidapp.urlParamsToLoad"
        const val PAYMENT_SERVICE_PROVIDER = "com.parkeon-mpp.androidapp.payment_srvice_provider"
        const val URL_TO_POST = "com.parkeon-mpp.androidapp.urltopost"
        const val MODE_EDIT = "com.parkeon-mpp.androidapp.mode_edit"
        const val UPDATE = "com.parkeon-mpp.androidapp.update"
        const val ORDER_CART_CONFIRMATION_ADDRESS = "order_cart_confirmation_address"
        const val ADDRESS_SEARCH_LOCATION = "address_search_location"
        const val CMI_ARGUMENT_USER_TYPE = "com.parkeon-mpp.androidapp.user_type"
        const val DURATION_BOOKMARK = "com.parkeon-mpp.androidapp.payment_means"
        const val PAYMENT_MEANS = "com.parkeon-mpp.androidapp.payment_means"
        const val IPO_THEME = "com.parkeon-mpp.androidapp.sis_theme"
        const val ORIGIN = "com.parkeon-mpp.androidapp.origin"
        const val ORDER_TYPE = "com.parkeon-mpp.androidapp.order_type"
        const val ORDER_DETAILS = "com.parkeon-mpp.androidapp.order_details"
        const val ORDER_CONFRIMATION_DATA = "com.parkeon-mpp.androidapp.order.confirmation"
        const val ORDER_ID = "com.parkeon-mpp.androidapp.order_id"
        const val ORDER_EXTEND_DATA = "com.parkeon-mpp.androidapp.ticket_to_extend"
        const val REMAINING_TIME = "com.parkeon-mpp.androidapp.remaining_time"
        const val EWALLET_DIRECT_TOPUP = "ewallet_direct_topup"
        const val PAYMENT_ACCOUNT_UID = "payment_account"
        const val IBAN_REDIRECT = "iban_redirect"
        const val REGISTRATION_SOCIAL_PROFILE = "com.parkeon-mpp.androidapp.registration_social_profile"
        const val COUNTRY_LABEL = "com.parkeon-mpp.androidapp.country_label_bundle_key"
        const val LANGUAGE_LABEL = "com.parkeon-mpp.androidapp.language_label_bundle_key"
        const val LANGUAGE_SELECTION = "group.flowbird.mpp.language_selection"
        const val LYON_POLLUTION_PERIOD_KEY_PREFIX = "lyon_resident.specific_period.pop_up.pollution"
        const val COUNTRY_CODE_LIST_KEY = "group.flowbird.mpp.country_picker_key"
        const val COUNTRY_CODE_PHONE_PREFIXES = "group.flowbird.mpp.country_picker_phone_prefixes_key"
        const val SENDER_ACTIVITY_CLASS = "com.parkeon-mpp.androidapp.sender_activity_class_key"
        /**
         * These two values are uppercase, unlike the other bundle keys.
         */
        const val DEEP_LINK_TOKEN = "SET_DEEP_LINK_TOKEN"
        const val DEEP_LINK_PLATFORM = "SET_LINK_PLATFORM"
        const val ADDING_WITH_PAYMENT_DATA_BUNDLE = "adding_with_payment_data_bundle"
        const val CONFIRMATION_PAYMENT_METHOD = "confirmation_payment_method"
        const val CONFIRMATION_DATA_CLASS = "confirmation_data_class"
        const val FORCE_ANTIDUPLICATE = "com.parkeon-mpp.androidapp.force_antiduplicate"
        const val SELECTED_MY_SESSIONS_PAGE_CANONICAL_NAME = "selected_my_sessions_page_canonical_name"
        const val CROSS_LINK_PAGE_CANONICAL_NAME = "cross_link_page_canonical_name"
        const val CROSS_LINK_SECOND_PAGE_CANONICAL_NAME = "cross_link_second_page_canonical_name"
        const val FINE_ORDER_DETAILS_BUNDLE = "fineOrderDetails"
        const val KEY_TRAVEL_CARD_NUMBER = "travel_card_number"
        const val KEY_TRAVEL_CARD_VEHICLE_PLATE = "travel_card_vehicle_plate"
        const val KEY_TRAVEL_CARD_PARENT_ID = "travel_card_parent_id"
        const val KEY_OPEN_SESSION_ACTIVE_SCREEN = "open_session_active_screen"
        const val KEY_OPEN_SESSION_HISTORY_SCREEN = "open_session_history_screen"
        const val KEY_OPEN_INVOICE_HISTORY_SCREEN = "open_invoice_history_screen"
        const val KEY_OPEN_DETAIL_WITH_VEHICLE_ID = "open_vehicle_detail_with_id"
        const val KEY_OPEN_RATE_PLAN_SCREEN = "open_rate_plan_screen"
        const val KEY_OPEN_EV_SUMMARY_SCREEN = "open_ev_summary_screen"
        const val PAYMENT_METHOD_SAVED = "paymentMethodSaved"
        const val PAYMENT_METHOD_DELETED = "paymentMethodDeleted"
        const val DEFAULT_PAYMENT_METHOD_DELETED = "defaultPaymentMethodDeleted"
        const val PAYMENT_SYSTEM_NAME = "paymentSystemName"
        const val PAYMENT_METHODS_BUNDLE_KEY = "group.flowbird.mpp.payment_methods"
        const val SAVE_PAYMENT_METHOD_DATA = "save_payment_method_data"
        const val CONFIRMATION_MODEL = "confirmation_model"
        const val TICKET_ID = "ticketId"
        const val SAVING_FUNCTIONALITY_NEEDED = "saving_functionality_needed"
        const val SEND_PHONE_VERIFICATION_CODE = "sendPhoneVerificationCode"
        const val CHOSEN_PAYMENT_METHOD = "chosen_payment_method"
        const val CARD_ACTION_BUNDLE = "card_action"
        const val NAVITIA_COVERAGE = "us-mi"
        const val NAVITIA_CAR_NO_PARK_MODE = "car_no_park"
        const val NAVIGATION_BAR_INDEX_INSTANCE_STATE = "navigation_bar_index_instance_state"
        const val LOAD_OVERVIEW_MODE = "loadWithOverviewMode"
        const val POS_URL = "pos_url"
        const val SHOW_BACK_BUTTON = "show_back_button"

        // Pedestrian Doors Keys
        const val ARG_PEDESTRIAN_DOORS_ORDER_ID = "group.flowbird.pedestrian_doors_order_id"
        const val ARG_PEDESTRIAN_DOORS_PLATFORM = "group.flowbird.pedestrian_doors_platform"
        const val ARG_PEDESTRIAN_DOORS_LIST_OF_DOORS = "group.flowbird.pedestrian_doors_list_of_doors"

        // Parkbee Currents Facility
        const val ARG_PARKBEE_PARKING = "group.flowbird.parkbee_current_parking"

        // Suggestion and search place Keys
        const val ON_ADDRESS_PREDICTION_PICKED = "on_address_prediction_picked"
        const val PLACES_API = "key_places_api"

        const val KEY_BILLING_DATA = "billing_data"

        const val SHOW_DEFAULT_FAVORITE_COUNTRY_POPUP = "show_default_favorite_country_popup"
    }

    /**
     * Keys for payload fields. Mixed casing ("vehicle_id" next to camelCase values) means each
     * must be matched exactly as written.
     */
    object PayLoadKey {
        const val LPR_START = "lprStart"
        const val LPR_STOP = "lprStop"
        const val VEHILCE_ID = "vehicle_id"
        const val CATEGORY = "category"

        const val BATCH_PAY_LOAD = "batchPushPayload"
    }

    /**
     * Keys for stored preferences. These values persist across app updates, so changing one leaves
     * data saved under the old key unread.
     */
    object PreferencesKey {

        const val REMEMBER_PASSWORD = "remember_password"
        const val FINGERPRINT_PASSWORD = "fingerprint_password"

        const val PARKEON_USERNAME = "com.parkeon-mpp.androidapp.preferences_username"
        const val PARKEON_PREFS = "com.parkeon-mpp.androidapp.preferences"
        const val PARKEON_FIRST_LAUNCH_APP = "com.parkeon-mpp.androidapp.preferences_first_launch"
        const val PARKEON_TRANSLATIONS = "group.flowbird.mpp.translations"
        const val PARKEON_TRANSLATIONS_HASH_CODE = "com.parkeon-mpp.androidapp.preferences_translations_hash"
        const val IS_TUTORIAL_SHOWN = "group.flowbird.mpp.flowbird.is_tutorial_shown"
        const val SUGGEST_FINGERPRINT_USERS = "com.parkeon-mpp.androidapp.preferences_suggest_fingerprint_users"
        const val SHOW_MAP_EXPLANATION_MESSAGE = "com.parkeon-mpp.androidapp.preferences_show_map_explanation_message"
        const val SHOW_LEGAL_EXPLANATION_MESSAGE = "com.parkeon-mpp.androidapp.preferences_show_legal_explanation_message"
        const val SHOW_WITHDRAWAL_EXPLANATION_MESSAGE = "com.parkeon-mpp.androidapp.preferences_show_withdrawal_explanation_message"
        const val HK_APP_LANGUAGE = "group.flowbird.mpp.hong_kong.app_language"
        const val KEEP_ME_LOGGED_IN = "group.flowbird.mpp.keep_me_logged_in"
        const val FAVOURITE_COUNTRY_PHONE_CODE = "com.parkeon-mpp.androidapp.phone_code"
        const val FAVOURITE_COUNTRY = "com.parkeon-mpp.androidapp.favourite_country"
        const val EVENTS_DEFAUILT_CITY_ID = "events_default_city_id"
        const val SERVICES_LOGIN_LAUNCH_APP = "services_login"

        /**
         * The token keys are stored under separate short names. Code that clears a login has to
         * remove each of them one by one.
         */
        const val JWT_APP_TOKEN = "app_token"
        const val JWT_REFRESH_TOKEN = "refresh_token"
        const val JWT_ACCESS_TOKEN = "access_token"
        const val LOGIN_TYPE = "login_type"

        // social login auth data keys
        const val SOCIAL_AUTHORIZATION_DATA = "s_authorization_data"
        const val SOCIAL_AUTHORIZATION_TYPE = "s_authorization_type"
        const val MAIN_AUTHORIZATION_DATA = "m_authorization_data"

        /**
         * These three keys hold the last place and zoom, kept so they can be read back later.
         */
        const val LAST_PARK_FACILITY_NAME = "last_park_facility_name"
        const val LAST_LOCATION = "last_location"
        const val LAST_ZOOM = "last_zoom"
        /**
         * Two separate keys: one for the filter setting and one for its value.
         */
        const val EV_FILTER_MAX_CHARGING_POWER = "ev_max_charging_power"
        const val EV_MAX_CHARGING_POWER_VALUE = "ev_max_charging_power_value"
        const val TRANSIT_TAB_ENABLED = "transit_tab_enabled"
        const val YELLOW_BRICK_USER_TOKEN = "yellow_brick_user_token"
    }
}
