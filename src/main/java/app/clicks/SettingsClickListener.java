/*
 * Routes a click with three captured objects to a quick-setting row button, a dialog button in an
 * activity, or a charge button on a charging point screen, chosen by an integer code. The general
 * constructor takes the code and the slots in order. A second constructor fixes code 2 for the
 * charge handler and places its arguments in the slots that this branch reads.
 */
package app.clicks;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;

import com.garlato.navitia.sdk.ui.journey.core.JourneyTransportCategory;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.adapter.MoreQuickSettingViewHolder;

import group.flowbird.mpp.activities.NoTitleActivity;
import group.flowbird.mpp.initializers.pos.EVPosDetails;
import group.flowbird.mpp.initializers.pos.PosDetailsInitData;
import group.flowbird.mpp.model.customer.CustomerModel;

import kotlin.jvm.functions.Function0;

public final class SettingsClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The caller must match slot types to the code; for code 0, second must be the ImageButton
     * that was tapped or shown.
     */
    public SettingsClickListener(int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        if (type == 0) {
            MoreQuickSettingViewHolder.a((JourneyTransportCategory) this.first, (ImageButton) this.second, (Function0) this.third, view);
        } else if (type == 1) {
            NoTitleActivity.onDialogButtonClicked((NoTitleActivity) this.first, (CustomerModel) this.second, (AlertDialog) this.third, view);
        } else {
            EVPosDetails.onChargeClicked((Function0) this.third, (EVPosDetails) this.first, (PosDetailsInitData) this.second, view);
        }
    }

    /**
     * Fixes the code at 2 and maps arguments to slots for the charge branch; for example, (cb, d,
     * data) yields first=d, second=data, third=cb.
     */
    public SettingsClickListener(Function0 action, EVPosDetails details, PosDetailsInitData initData) {
        this.type = 2;
        this.third = action;
        this.first = details;
        this.second = initData;
    }
}
