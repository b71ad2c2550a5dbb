package group.flowbird.mpp.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams;

import java.util.List;

public class HeterogeneousListAdapter<TBOItem> extends EfficientListAdapter<TBOItem> {

  public interface ElementFactory<TBOItem> {
    /**
     * Returns the layout identifier of the object at the specified position.
     *
     * @param context The context
     * @param position The position for which we want the layout ID
     * @param itemObject The object corresponding to the request position
     */
    int getLayoutId(Context context, int position, TBOItem itemObject);

    /**
     * Returns the layout type for the object associated to the specified layout ID.
     */
    int getLayoutType(int layoutId);

    /**
     * Returns the class of the viewHolder to use for the object at the specified position.
     *
     * @param context The context
     * @param position The position
     * @param itemObject The object corresponding to the request position
     */
    Class<? extends AbstractViewHolder<TBOItem>> getViewHolderClass(Context context, int position, TBOItem itemObject);
  }

  protected ElementFactory<TBOItem> mElementFactory;
  private int viewTypeCount = 0;
  protected UiParams uiParams = null;

  public HeterogeneousListAdapter(Context context, ElementFactory<TBOItem> elementFactory, List<TBOItem> items) {
    this(context, elementFactory, items, null);
  }

  public HeterogeneousListAdapter(Context context, ElementFactory<TBOItem> elementFactory, List<TBOItem> items, @Nullable UiParams uiParams) {
    super(context, 0, null, items);
    mElementFactory = elementFactory;
    this.uiParams = uiParams;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getItemViewType(int position) {
    // Android requires this value to lie in the range 0 to getViewTypeCount() - 1. The factory's
    // getLayoutType must keep every layout within that range.
    TBOItem item = getItem(position);
    int layoutId = mElementFactory.getLayoutId(getContext(), position, item);
    return mElementFactory.getLayoutType(layoutId);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    TBOItem item = this.getItem(position);
    int layoutId = mElementFactory.getLayoutId(getContext(), position, item);
    Class<? extends AbstractViewHolder<TBOItem>> viewHolderClass = mElementFactory.getViewHolderClass(getContext(), position, item);

    // A recycled view whose tagged holder is not of the class needed for this position is
    // discarded. computeView then builds a fresh view instead of reusing a mismatched holder.
    if (convertView != null) {
      AbstractViewHolder<TBOItem> holder = (AbstractViewHolder<TBOItem>) convertView.getTag();
      try {
        viewHolderClass.cast(holder);
      } catch (ClassCastException e) {
        convertView = null;
      }
    }

    View view = computeView(position, convertView, parent, layoutId, viewHolderClass);
    // Runs for every position, whether the view was recycled or newly built.
    onRequestView(position, view, parent);
    return view;
  }

  @Override
  public int getViewTypeCount() {
    // Falls back to 2 when the count is unset, zero or negative. ListView reads this when the
    // adapter is attached, so call setViewTypeCount before that.
    return (this.viewTypeCount <= 0) ? 2 : this.viewTypeCount;
  }

  public void setViewTypeCount(int count) {
    this.viewTypeCount = count;
  }
}
