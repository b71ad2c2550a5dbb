package group.flowbird.mpp.whitebranding.ui.dynamic.manager

import android.content.Context
import group.flowbird.mpp.whitebranding.ui.dynamic.initializer.UiParamsInitializer.AppTargetType
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.parser.UiParamsParser

/**
 * Gives the UI parameters of the app target. They are read from the source once and kept.
 */
open class DynamicUiParamsManager(
    protected val context: Context,
    private val uiParamsParser: UiParamsParser,
    private val appTarget: AppTargetType
) {
    private var uiParams: UiParams? = null

    fun retrieveUiParams(): UiParams =
        uiParams ?: retrieveUiParamsFromTheSource(appTarget).also { uiParams = it }

    /** The app's colour resources are the source here. */
    protected open fun retrieveUiParamsFromTheSource(appTarget: AppTargetType): UiParams =
        uiParamsParser.parse(context, appTarget)
}
