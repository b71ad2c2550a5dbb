package group.flowbird.mpp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * A list adapter whose rows are filled by an AbstractViewHolder kept in the row's tag, so a
 * recycled row is not searched again. One layout and one holder class, unless a subclass picks
 * them per row.
 */
public class EfficientListAdapter<T> extends ArrayAdapter<T> {
  private final int layoutId;
  private final Class<? extends AbstractViewHolder<T>> viewHolderClass;

  public EfficientListAdapter(Context context, int layoutId, Class<? extends AbstractViewHolder<T>> viewHolderClass, List<T> items) {
    super(context, layoutId, items);
    this.layoutId = layoutId;
    this.viewHolderClass = viewHolderClass;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = computeView(position, convertView, parent, layoutId, viewHolderClass);
    onRequestView(position, view, parent);
    return view;
  }

  /** Builds the row (or reuses convertView) and lets its holder show the item. */
  @SuppressWarnings("unchecked")
  protected View computeView(int position, View convertView, ViewGroup parent, int layoutId,
      Class<? extends AbstractViewHolder<T>> viewHolderClass) {
    View view = convertView;
    AbstractViewHolder<T> holder;
    if (view == null) {
      view = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
      try {
        holder = viewHolderClass.getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Cannot create " + viewHolderClass.getName(), e);
      }
      holder.setRootView(view);
      holder.setRootLayoutInflate(layoutId);
      view.setTag(holder);
    } else {
      holder = (AbstractViewHolder<T>) view.getTag();
    }
    holder.setSizeList(getCount());
    holder.setContent(getContext().getResources(), position, getItem(position));
    return view;
  }

  /** Called for each row shown, after it is filled. */
  protected void onRequestView(int position, View view, ViewGroup parent) {
  }
}
