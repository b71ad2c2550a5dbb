package group.flowbird.mpp.whitebranding.ui.dynamic.initializer

import group.flowbird.mpp.BuildConfig

/**
 * Names the brand (app target) whose UI parameters are loaded.
 */
object UiParamsInitializer {

    enum class AppTargetType(val applicationId: String, val cfgTag: String) {
        FLOWBIRD(BuildConfig.APP_ID_FLOWBIRD, "flowbird"),
        HKEMETER(BuildConfig.APP_ID_HKEMETER, "hkemeter");

        companion object {
            /** An unknown application id falls back to the Flowbird brand. */
            @JvmStatic
            fun initWithApplicationId(applicationId: String): AppTargetType =
                values().firstOrNull { it.applicationId == applicationId } ?: FLOWBIRD
        }
    }
}
