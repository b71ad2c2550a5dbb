/*
 * Base view holder for list rows that delegates the title, redirect icon and left icon to three
 * hooks left to subclasses. It also indents each row's divider so that only the last row's divider
 * runs edge to edge. setContent looks up and caches the row's views on first use. It then calls
 * initText, initRedirectIcon and initLeftIcon, in that order, with the same context.
 */
package group.flowbird.mpp.holders;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import group.flowbird.mpp.R;
import group.flowbird.mpp.adapters.AbstractViewHolder;
import group.flowbird.mpp.utils.ResourcesUtils;

public abstract class AbstractListHolder<T> extends AbstractViewHolder<T> {

    private TextView categoryHolderTextView;
    private View dividerView;

    private ImageView leftImageView;


    public AbstractListHolder() {
    }

    @Override
    public void setContent(Resources res, int position, T content) {
        // Views are found once and kept in fields because the same holder is rebound for many
        // positions.
        if (categoryHolderTextView == null) {
            categoryHolderTextView = (TextView) getRootView().findViewById(R.id.category_holder_textview);
        }

        TextView titleText = categoryHolderTextView;
        Context context = titleText.getContext();

        initText(context, content, titleText);
        initRedirectIcon(context, content, titleText);


        if (leftImageView == null) {
            leftImageView = (ImageView) getRootView().findViewById(R.id.left_image_view);
        }

        initLeftIcon(context, content, leftImageView);

        // the last element's divider spans the full width
        int marginLeft;
        // getSizeList() gives the list length: with 5 items, position 4 makes 4 + 1 == 5 and gets
        // a zero margin, while positions 0 to 3 get 50 dp converted to pixels.
        if (position + 1 == getSizeList()) {
            marginLeft = 0;
        } else {
            marginLeft = ResourcesUtils.dpToPx(context, 50);
        }

        if (dividerView == null) {
            dividerView = getRootView().findViewById(R.id.divider);
        }
        // The divider is optional in the layout, and only margin-aware layout params can take the
        // indent; requestLayout makes the changed margin take effect.
        if (dividerView != null && dividerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) dividerView.getLayoutParams()).setMargins(marginLeft, 0, 0, 0);
            dividerView.requestLayout();
        }
    }

    protected abstract void initText(Context context, T content, TextView textView);

    protected abstract void initLeftIcon(Context context, T content, ImageView imageView);

    protected abstract void initRedirectIcon(Context context, T content, TextView textView);

}
