/*
 * Forwards a click to one of two static handlers, passing the target, two extra objects and the
 * clicked view, with mode deciding which handler runs.
 */
package app.callbacks2;

import android.view.View;
import android.widget.ImageButton;

import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.JourneysFragment;

import group.flowbird.mpp.translation.model.MButton;
import group.flowbird.transit.customview.ParameterTwoButtonsPickerView;

import java.util.List;
import java.util.Map;

public final class JourneyListClickListener implements View.OnClickListener {

    public final int mode;
    public final Object extraSecond;
    public final Object target;
    public final Object extra;

    public JourneyListClickListener(int mode, Object target, Object extra, Object extraSecond) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
        this.extraSecond = extraSecond;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 reads the slots as a journeys fragment, a List and an ImageButton. Any other mode
        // reads them as a picker view, an MButton and a Map.Entry.
        switch (mode) {
            case 0:
                JourneysFragment.B((JourneysFragment) target, (List) extra, (ImageButton) extraSecond, v);
                break;
            default:
                ParameterTwoButtonsPickerView.onButtonClick((ParameterTwoButtonsPickerView) target, (MButton) extra, (Map.Entry) extraSecond, v);
                break;
        }
    }
}
