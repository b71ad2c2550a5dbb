/*
 * Click listener that carries a target and two extra objects and forwards them, with the clicked
 * view, to one of two static handlers chosen by mode.
 */
package app.callbacks2;

import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentActivity;

import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.JourneysFragment;

import group.flowbird.mpp.fragments.BaseArriveDataFragment;
import group.flowbird.mpp.model.pojo.arrive.ArriveBaseInfoModel;

import java.util.List;

public final class ArriveDataClickListener implements View.OnClickListener {

    public final int mode;
    public final Object extraSecond;
    public final Object target;
    public final Object extra;

    public ArriveDataClickListener(int mode, Object target, Object extra, Object extraSecond) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
        this.extraSecond = extraSecond;
    }

    @Override
    public final void onClick(View v) {
        // The meaning of the three object slots depends entirely on mode. In mode 0 they are a
        // journeys fragment, a List and an ImageButton. In any other mode they are an activity, an
        // arrive-data fragment and its info model.
        switch (mode) {
            case 0:
                JourneysFragment.v((JourneysFragment) target, (List) extra, (ImageButton) extraSecond, v);
                break;
            default:
                BaseArriveDataFragment.onArriveInfoClick((FragmentActivity) target, (BaseArriveDataFragment) extra, (ArriveBaseInfoModel) extraSecond, v);
                break;
        }
    }
}
