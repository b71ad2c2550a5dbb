/*
 * Dagger module that builds the FontManager and the DynamicUiParamsManager from the Application it
 * holds, one of each per scoped component; the brand comes from BuildConfig.APPLICATION_ID, and an
 * unmatched id falls back to Flowbird.
 */
package group.flowbird.mpp.whitebranding.internal.di.modules

import android.app.Application
import dagger.Module
import dagger.Provides
import group.flowbird.mpp.BuildConfig
import group.flowbird.mpp.whitebranding.FontManager
import group.flowbird.mpp.whitebranding.ui.dynamic.initializer.UiParamsInitializer.AppTargetType
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager
import group.flowbird.mpp.whitebranding.ui.parser.UiParamsParser
import javax.inject.Singleton

/**
 * Provides the brand's fonts and UI parameters.
 */
@Module
class DynamicUiModule(private val application: Application) {

    @Provides
    @Singleton
    fun fontManager(): FontManager = FontManager(application)

    /**
     * The same construction as the fallback in UiParamsPresenter, here with the Application as
     * context.
     */
    @Provides
    @Singleton
    fun provideDynamicUiParamsManager(): DynamicUiParamsManager =
        DynamicUiParamsManager(application, UiParamsParser(), AppTargetType.initWithApplicationId(BuildConfig.APPLICATION_ID))
}
