/*
 * Holds every branding value in one read-only data class whose defaults are evaluated as an
 * instance is built, so a brand passing only primary100 = 0xFF112233 also gets themeColor,
 * buttonsThemeColor, switcherActiveColor and primaryIconColor equal to it. A Kotlin default may
 * only name parameters declared before it, which is why each derived colour sits below its source,
 * and a new one must too. The hex literals exceed Int's range, so they are Long values narrowed by
 * toInt, which keeps their 32 ARGB bits and makes opaque colours negative. withAlpha derives the
 * translucent blacks, and the properties after the constructor are recomputed on each read. An
 * empty UiParams(), which UiParamsPresenter returns without a manager, carries all these defaults.
 */
package group.flowbird.mpp.whitebranding.ui.dynamic.params

import androidx.annotation.ColorInt

/**
 * The brand's colours, font and feature switches that the screens read. The "100" palette is the
 * source; the older names (themeColor, mainTextColor, ...) default to the palette colour they stand
 * for, so a brand only has to give the palette.
 */
data class UiParams(
    @ColorInt val primary100: Int = 0xFF1E5ADC.toInt(),
    @ColorInt val secondary100: Int = 0xFF0F2D6E.toInt(),
    @ColorInt val accent100: Int = 0xFFEB64AA.toInt(),
    @ColorInt val black100: Int = 0xFF000000.toInt(),
    @ColorInt val white100: Int = 0xFFFFFFFF.toInt(),
    @ColorInt val background100: Int = 0xFFF5F5F5.toInt(),
    @ColorInt val success100: Int = 0xFF28AA46.toInt(),
    @ColorInt val warning100: Int = 0xFFF08C14.toInt(),
    @ColorInt val error100: Int = 0xFFDC2828.toInt(),
    @ColorInt val black50: Int = withAlpha(black100, 0x80),
    @ColorInt val black30: Int = withAlpha(black100, 0x4D),
    @ColorInt val black20: Int = withAlpha(black100, 0x33),
    @get:JvmName("primaryIcon100") @ColorInt val primaryIcon100: Int = primary100,
    @ColorInt val secondaryIcon100: Int = black50,
    /** The words on a filled primary button; textSecondaryButton100, on a secondary one. */
    @ColorInt val primaryButton100: Int = white100,
    @ColorInt val tertiaryButton100: Int = primary100,
    @ColorInt val textSecondaryButton100: Int = white100,
    @ColorInt val statusBarColor: Int = secondary100,
    // Older names, kept by the screens that were themed before the palette.
    @ColorInt val themeColor: Int = primary100,
    @ColorInt val primaryColor: Int = primary100,
    @get:JvmName("primaryIconColor") @ColorInt val primaryIconColor: Int = primaryIcon100,
    @ColorInt val secondaryThemeColor: Int = secondary100,
    @ColorInt val buttonsThemeColor: Int = primary100,
    @ColorInt val primaryButtonTextColor: Int = white100,
    @ColorInt val textActionColor: Int = primary100,
    @ColorInt val mainTextColor: Int = black100,
    @ColorInt val textBlackColor: Int = black100,
    @ColorInt val textBlackColor50: Int = black50,
    @ColorInt val inputHintTextColor: Int = black50,
    @ColorInt val mainBGColor: Int = background100,
    @ColorInt val mainWhiteColor: Int = white100,
    @ColorInt val subViewBGColor: Int = white100,
    @ColorInt val mainBlackColor20: Int = black20,
    @ColorInt val mainBlackColor30: Int = black30,
    @ColorInt val separatorColor: Int = black50,
    @ColorInt val listItemHeaderColor: Int = black50,
    @ColorInt val warningColor: Int = warning100,
    @ColorInt val errorColor: Int = error100,
    @ColorInt val paymentConfirmationColor: Int = success100,
    @ColorInt val freeTimeColor: Int = success100,
    @ColorInt val activeCodeColor: Int = success100,
    @ColorInt val longTermTicketColor: Int = secondary100,
    @ColorInt val switcherActiveColor: Int = primary100,
    @ColorInt val switcherInactiveColor: Int = black30,
    @ColorInt val switcherActiveTextColor: Int = white100,
    @ColorInt val switcherInactiveTextColor: Int = black100,
    @ColorInt val navBarActionColor: Int = white100,
    val navigationBarTintColor: Int? = primary100,
    val navigationBarTextColor: Int? = white100,
    val navBarGradientEnabled: Boolean? = false,
    val navBarGradientFirstColor: Int? = null,
    val navBarGradientSecondColor: Int? = null,
    val isNavBarLogoEnabled: Boolean? = false,
    @ColorInt val ePurseTextColor: Int = black100,
    @ColorInt val ePurseScreenTitleTextColor: Int = black100,
    @ColorInt val ePurseLabelTextColor: Int = black50,
    @ColorInt val ePurseCardTitleTextColor: Int = white100,
    @ColorInt val ePurseCardValueTextColor: Int = white100,
    @ColorInt val ePurseMarkedValueTextColor: Int = primary100,
    @ColorInt val greyHKPos: Int = 0xFF808080.toInt(),
    @ColorInt val greenHKPos: Int = success100,
    @ColorInt val orangeHKPos: Int = warning100,
    @ColorInt val redHKPos: Int = error100,
    /** Tints every on-street pos and cluster when set. */
    val hardcodedOnStreetPosColor: Int? = null,
    /** A font family name, or "systemDefault" to keep the platform font. */
    val fontFamily: String? = "systemDefault",
    val defaultLanguage: String = "en",
    val defaultFavouriteCountry: String = "HK",
    val topCountriesSelectorList: List<String> = emptyList(),
    /** Hours a reservation lasts when its end is not chosen. */
    val reservationDefaultDuration: Long = 2,
    val onstreetClusterPFeature: Boolean = false,
    val antiDuplicateForceRestricted: Boolean = false,
    val isAccountPhoneNumberUpdate: Boolean = true,
    val isAppAnalyticsEnabled: Boolean = false,
    val isAuthViaPhoneNumber: Boolean = false,
    val isBookmarkEnabled: Boolean = true,
    val isCardExpiryDateVisibilityEnabled: Boolean = true,
    val isCategoryForAddNoteEnabled: Boolean = false,
    val isDefaultVehicleEnabled: Boolean = true,
    val isDeleteAccountEnabled: Boolean = true,
    val isDynamicPosIconFeature: Boolean = false,
    val isEPurseEnabled: Boolean = true,
    val isEmailVisibilityEnabled: Boolean = true,
    val isFPSEnabled: Boolean = false,
    val isFaqFeatureEnabled: Boolean = true,
    val isFavouriteCountrySelection: Boolean = false,
    val isFlagIconVisible: Boolean = true,
    val isForwardGpsCoordinates: Boolean = false,
    val isLanguageSelectionFeatureEnabled: Boolean = true,
    val isLegalInformationTwoStepsEnabled: Boolean = false,
    val isLongTermReminderEnabled: Boolean = false,
    val isNavigationToPosEnabled: Boolean = true,
    val isNewsDisplayEnabled: Boolean = false,
    val isOccupancyEnabled: Boolean = true,
    val isOnboardingEnabled: Boolean = true,
    val isOnlyPaymentMethodFeatureEnabled: Boolean = false,
    val isOverrideCountriesNameFeature: Boolean = false,
    val isPCardEnabled: Boolean = false,
    val isPaymentTypeSwishEnabled: Boolean = false,
    val isPersonalInfoVisibilityEnabled: Boolean = true,
    val isPhoneNumberVerificationEnabled: Boolean = false,
    val isPhoneNumberVisibilityEnabled: Boolean = true,
    val isPurchaseChangeZoneEnabled: Boolean = true,
    val isPushSetupDuringRegiFeature: Boolean = false,
    val isRememberMeEnabled: Boolean = true,
    val isShowPosNumberEnabled: Boolean = true,
    val isSocialNetworksEnabled: Boolean = false,
    val isTarriffVisibility: Boolean = true,
    val isTicketSearchPredefinedPeriodFeature: Boolean = true,
    val isTicketSummaryLegalEnabled: Boolean = false,
    val isTransactionNotesEnabled: Boolean = false,
    @get:JvmName("travelCardEnableEnabled") val isTravelCardEnableEnabled: Boolean = false,
    val isTutorialEnabled: Boolean = true,
    val isVehicleVisibilityEnabled: Boolean = true,
    val isWheelBlockMaxStepEnabled: Boolean = false,
    val isWheelStepperEnabled: Boolean = true,
    val isWheelStepperMaxEnabled: Boolean = false
) {
    // Read as getters too (Kotlin callers write getPrimaryIcon100(), isTravelCardEnableEnabled()).
    fun getPrimaryIcon100(): Int = primaryIcon100

    // A real method, not a getter: @get:JvmName renames the JVM getter of primaryIconColor to
    // primaryIconColor(), because the default name getPrimaryIconColor() would clash with this
    // function's signature and fail to compile. Dropping either the annotation or this function
    // changes what Java callers can call.
    fun getPrimaryIconColor(): Int = primaryIconColor

    // A property named isX gets the JVM getter isX(), which would collide with this function, so
    // the property's getter is renamed travelCardEnableEnabled(); Java code can call either, and
    // both return the same constructor value.
    fun isTravelCardEnableEnabled(): Boolean = isTravelCardEnableEnabled

    /** The secondary colour at 20% opacity (the e-purse filter button). */
    @get:ColorInt
    val secondaryColor20: Int
        get() = withAlpha(secondaryThemeColor, 0x33)

    /** E-purse operation amounts: money spent, money added. */
    @get:ColorInt
    val ePurseAmountNegativeTextColor: Int
        get() = errorColor

    // Derived on each read like the negative colour: it follows paymentConfirmationColor, which
    // defaults to success100, so a brand sets it through either one; being outside the
    // constructor, it is left out of equals, hashCode, copy and toString.
    @get:ColorInt
    val ePurseAmountPositiveTextColor: Int
        get() = paymentConfirmationColor
}

/**
 * Keeps the low 24 RGB bits of color and puts alpha in the top byte: black100 0xFF000000 with 0x80
 * gives 0x80000000, an opacity of 128 out of 255, while 0x4D and 0x33 give 77 and 51, the 30% and
 * 20% blacks. Only the low 8 bits of alpha survive the shift, so 0x180 acts like 0x80. Any alpha
 * already in color is replaced, as secondaryColor20 relies on.
 */
private fun withAlpha(@ColorInt color: Int, alpha: Int): Int = (color and 0x00FFFFFF) or (alpha shl 24)
