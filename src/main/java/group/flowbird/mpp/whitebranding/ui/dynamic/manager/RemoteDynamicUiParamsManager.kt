/*
 * Supplies a dynamic UI params manager bound to a fixed application id; its source lookup ignores
 * the requested target and always returns a fresh UiParams built by its no-argument constructor.
 */
package group.flowbird.mpp.whitebranding.ui.dynamic.manager

import android.content.Context
import group.flowbird.mpp.whitebranding.ui.dynamic.initializer.UiParamsInitializer.AppTargetType
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.parser.UiParamsParser

class RemoteDynamicUiParamsManager(context: Context,uiParamsParser : UiParamsParser) : DynamicUiParamsManager(context,uiParamsParser, AppTargetType.initWithApplicationId("hktd.flowbirdapp.com")) {
    override fun retrieveUiParamsFromTheSource(appTarget: AppTargetType): UiParams {
        return UiParams()
    }
}
