package group.flowbird.mpp.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import group.flowbird.mpp.helpers.ViewHelper;
import group.flowbird.mpp.views.util.ViewWrapper;

/**
 * ViewHolder abstract class where newly created views are stored.
 * This acts as a facade for the rootView and the ViewHelper. By encapsulating these objects, we
 * don't break the law of demeter and remove direct access to the underlying objects.
 */
public abstract class AbstractViewHolder<TContent> {
  private int sizeList;
  private int rootLayoutInflate;
  private View rootView;
  private ViewHelper viewHelper;

  public abstract void setContent(Resources resources, int position, TContent content);

  /**
   * Package-private, so only adapters in this package can set the layout id and list size.
   */
  void setRootLayoutInflate(int rootLayoutInflate) {
    this.rootLayoutInflate = rootLayoutInflate;
  }

  void setSizeList(int sizeList) {
    this.sizeList = sizeList;
  }

  protected View findViewById(int resId) {
    return getViewHelper().findViewById(resId);
  }

  protected ViewWrapper get(int resId) {
    return getViewHelper().get(resId);
  }

  protected Context getContext() {
    // Returns null until setRootView has been called, so callers must handle a missing context.
    return (rootView == null) ? null : rootView.getContext();
  }

  public int getRootLayoutInflate() {
    return rootLayoutInflate;
  }

  protected View getRootView() {
    return rootView;
  }

  protected int getSizeList() {
    return sizeList;
  }

  protected ViewHelper getViewHelper() {
    // The view helper is initialized if the user want to get a sub view.
    // Allow to not initialize useless objects
    if (viewHelper == null) {
      // If this runs before setRootView, the helper is built around a null root. The later
      // setRootView then re-points this same helper instead of creating another.
      viewHelper = new ViewHelper(rootView);
    }
    return viewHelper;
  }

  public void setRootView(View rootView) {
    this.rootView = rootView;

    // A recycled holder keeps its existing helper and only swaps the root it searches.
    if (viewHelper == null) {
      viewHelper = new ViewHelper(rootView);
    } else {
      // reset root view
      viewHelper.setRootView(rootView);
    }
  }

}
