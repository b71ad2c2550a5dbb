/*
 * Base activity whose two public fields DynamicUIActivity_MembersInjector fills; getUiParams goes
 * through the manager, which keeps its first result.
 */
package group.flowbird.mpp.whitebranding.ui.common.activities;

import androidx.appcompat.app.AppCompatActivity;

import group.flowbird.mpp.whitebranding.FontManager;
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager;
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams;

import javax.inject.Inject;

/**
 * Base of the branded activities: holds the injected UI parameters manager and font manager.
 */
public abstract class DynamicUIActivity extends AppCompatActivity {

  @Inject
  public DynamicUiParamsManager dynamicUiParamsManager;

  @Inject
  public FontManager fontManager;

  /**
   * Throws NullPointerException if called before the members injector has set the field.
   */
  public UiParams getUiParams() {
    return dynamicUiParamsManager.retrieveUiParams();
  }

  public FontManager getFontManager() {
    return fontManager;
  }
}
