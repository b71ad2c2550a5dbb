/*
 * Binds a UserType to a status row: its name, an optional expiration line, and a left icon whose
 * visibility, together with the name's colour, depends on the type. Views are looked up lazily and
 * cached in fields, so later binds on a reused holder skip findViewById. A null content returns at
 * once and leaves the row as it was last bound.
 */
package group.flowbird.mpp.holders;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import group.flowbird.mpp.R;
import group.flowbird.mpp.adapters.AbstractViewHolder;
import group.flowbird.mpp.model.UserType;
import group.flowbird.mpp.utils.NavigationUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class StatusElementViewHolder extends AbstractViewHolder<UserType> {


    private TextView statusLabelTextView;
    private ImageView leftImageView;
    private TextView expirationDateTextView;

    /**
     * Returns the cached left icon, looking it up on the first call; it is public, so code outside
     * the holder reaches the same view.
     */
    public ImageView getLeftImageView() {
        if (leftImageView == null) {
            leftImageView = (ImageView) getRootView().findViewById(R.id.leftImageView);
        }
        return leftImageView;
    }

    public TextView getTextViewExpirationDate() {

        if (expirationDateTextView == null) {
            expirationDateTextView = (TextView) getRootView().findViewById(R.id.expirationDateTextView);
        }

        return expirationDateTextView;

    }

    public StatusElementViewHolder() {

    }

    @Override
    public void setContent(Resources res, int position, UserType content) {
        if (content == null) {
            return;
        }
        if (statusLabelTextView == null) {
            statusLabelTextView = (TextView) getRootView().findViewById(R.id.statusLabelTextView);
        }

        TextView textView = statusLabelTextView;
        TextView textViewExpirationDate = getTextViewExpirationDate();
        ImageView leftImageView = getLeftImageView();
        textView.setText(content.getName());

        if (content.getUsertypeExpirationDate() != null) {
            textViewExpirationDate.setVisibility(View.VISIBLE);
            // If parsing fails, the stack trace is printed and no date text or colour is set. The
            // line is hidden.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            // The pattern reads 'Z' only as a literal character, so the zone is forced to UTC here
            // for the parsed instant to be taken as UTC.
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date expirationDate = null;
            try {
                expirationDate = sdf.parse(content.getUsertypeExpirationDate());
            } catch (ParseException e) {
                e.printStackTrace();
                textViewExpirationDate.setVisibility(View.GONE);
            }
            if (expirationDate != null) {
                long time = expirationDate.getTime();
                // The instant is shown as a localised date with the year and abbreviated names,
                // prefixed by the expiration label string and a space.
                String dateString = DateUtils.formatDateTime(getContext(), time,
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_ALL);
                String label = getContext().getString(R.string.parking_resident_rights_expiration_date_label);
                textViewExpirationDate.setText(label + " " + dateString);

                // The threshold is now plus two calendar months: an expiration three months away
                // is shown gray, while one a month away, or already past, is shown red.
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.add(Calendar.MONTH, 2); // moins de 2 mois avant expiration
                long leastTwoHoursTimeInMillis = mCalendar.getTimeInMillis();

                if (time > leastTwoHoursTimeInMillis) {
                    textViewExpirationDate.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
                } else {
                    textViewExpirationDate.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                }
            }

        } else {
            textViewExpirationDate.setVisibility(View.GONE);
        }

        // A type with no order allowed gets deep green text and a visible left icon.
        if (content.getNoOrderAllowed()) {
            textView.setTextColor(ResourcesCompat.getColor(res, R.color.deep_green, null));
            leftImageView.setVisibility(View.VISIBLE);
        } else {

            // Otherwise a type accepted by NavigationUtils.isPmrType gets the ic_category_cmi
            // icon; any other type gets black text and an INVISIBLE icon, which, unlike GONE,
            // keeps its space in the row.
            if (NavigationUtils.isPmrType(content)) {
                leftImageView.setImageResource(R.drawable.ic_category_cmi);
                leftImageView.setVisibility(View.VISIBLE);
            } else {
                textView.setTextColor(Color.BLACK);
                leftImageView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
