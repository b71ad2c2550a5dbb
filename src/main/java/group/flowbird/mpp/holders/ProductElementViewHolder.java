/*
 * Binds a Product to a list row: its name goes in the time_from_label text view, and an icon built
 * by the inherited getColoredImageDrawable goes in the item_icon image view.
 */
package group.flowbird.mpp.holders;

import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import group.flowbird.mpp.R;
import group.flowbird.mpp.model.Product;
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.holders.DynamicUiParamsProductElementHolder;

public class ProductElementViewHolder extends DynamicUiParamsProductElementHolder {

    private TextView timeFromLabel;
    private ImageView productIcon;

    @Override
    public void setContent(Resources res, int position, Product content) {
        // Both views are looked up on the first bind and reused for later positions.
        if(timeFromLabel == null) {
            timeFromLabel = (TextView) getRootView().findViewById(R.id.time_from_label);
        }
        timeFromLabel.setText(content.getName());

        if(productIcon == null) {
            productIcon = (ImageView) getRootView().findViewById(R.id.item_icon);
        }

        productIcon.setImageDrawable(getColoredImageDrawable(content, getRootView().getContext()));

    }


}
