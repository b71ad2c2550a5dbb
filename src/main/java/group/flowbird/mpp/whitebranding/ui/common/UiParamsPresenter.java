package group.flowbird.mpp.whitebranding.ui.common;

import android.content.Context;

import androidx.annotation.Nullable;

import group.flowbird.mpp.ApplicationParkeon;
import group.flowbird.mpp.BuildConfig;
import group.flowbird.mpp.whitebranding.ui.dynamic.initializer.UiParamsInitializer;
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager;
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams;
import group.flowbird.mpp.whitebranding.ui.parser.UiParamsParser;

/**
 * Gives the UI parameters to code that is neither a branded activity nor fragment. The manager
 * comes from the app's component; before it exists, a context reads the colours itself.
 */
public class UiParamsPresenter {

  private DynamicUiParamsManager dynamicUiParamsManager;

  public UiParamsPresenter() {
    this(null);
  }

  public UiParamsPresenter(@Nullable Context context) {
    if (ApplicationParkeon.getRootComponent() != null) {
      dynamicUiParamsManager = ApplicationParkeon.getRootComponent().dynamicUiParamsManager();
    }
    if (dynamicUiParamsManager == null && context != null) {
      dynamicUiParamsManager = new DynamicUiParamsManager(context.getApplicationContext(), new UiParamsParser(),
          UiParamsInitializer.AppTargetType.initWithApplicationId(BuildConfig.APPLICATION_ID));
    }
  }

  public UiParams getUiParams() {
    return dynamicUiParamsManager != null ? dynamicUiParamsManager.retrieveUiParams() : new UiParams();
  }
}
