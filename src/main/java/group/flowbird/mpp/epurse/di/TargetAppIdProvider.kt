package group.flowbird.mpp.epurse.di

import group.flowbird.mpp.whitebranding.ui.dynamic.initializer.UiParamsInitializer

/**
 * Resolves the application target type used as brand header value.
 */
internal object TargetAppIdProvider : () -> String {
    /**
     * This is computed on every call; NetworkModule's lazy property calls it once per module
     * instance.
     */
    override fun invoke(): String =
        UiParamsInitializer.AppTargetType.initWithApplicationId(group.flowbird.mpp.BuildConfig.APPLICATION_ID).toString()
}
