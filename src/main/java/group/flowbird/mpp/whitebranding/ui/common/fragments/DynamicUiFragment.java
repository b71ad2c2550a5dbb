package group.flowbird.mpp.whitebranding.ui.common.fragments;

import android.graphics.Color;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import group.flowbird.mpp.whitebranding.FontManager;
import group.flowbird.mpp.whitebranding.ui.common.UiParamsPresenter;
import group.flowbird.mpp.whitebranding.ui.common.activities.DynamicUIActivity;
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams;

import javax.inject.Inject;

/**
 * Base of the branded fragments. It reads the UI parameters of its activity, and colours the
 * status bar when it shows: transparent for a TransparentStatusBar fragment, else the brand's.
 */
public abstract class DynamicUiFragment extends Fragment {

  /** Marks a fragment drawn under a transparent status bar (a map, a camera). */
  public interface TransparentStatusBar {
  }

  @Inject
  public FontManager fontManager;

  public UiParams getUiParams() {
    FragmentActivity activity = getActivity();
    if (activity instanceof DynamicUIActivity) {
      return ((DynamicUIActivity) activity).getUiParams();
    }
    return new UiParamsPresenter(getContext()).getUiParams();
  }

  @Override
  public void onResume() {
    super.onResume();
    FragmentActivity activity = getActivity();
    Window window = activity != null ? activity.getWindow() : null;
    if (window != null) {
      window.setStatusBarColor(this instanceof TransparentStatusBar ? Color.TRANSPARENT : getUiParams().getStatusBarColor());
    }
  }
}
