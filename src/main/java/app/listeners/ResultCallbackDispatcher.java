/*
 * Implements three callback interfaces on a single stored target. Only onActivityResult looks at
 * mode. The other two callbacks always cast the target to one fixed type, so an instance is usable
 * for them only when it was built with that type.
 */
package app.listeners;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import com.garlato.navitia.sdk.ui.journey.presentation.ui.guidance.GuidanceFragment;

import group.flowbird.easytick.sdk.EasytickProxy;
import group.flowbird.easytick.sdk.bean.manifest.ArtifactTypeAction;
import group.flowbird.mpp.fragments.creditCard.CreditCardFragment;
import group.flowbird.transit.fragment.TransitProposalFragment;

public final class ResultCallbackDispatcher implements ActivityResultCallback, ArtifactTypeAction, FragmentResultListener {

    public final int mode;
    public final Object target;

    public ResultCallbackDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Mode 0 sends the result to the guidance fragment; any other value sends it to the
        // credit-card fragment. Both paths cast the result to ActivityResult.
        switch (mode) {
            case 0:
                GuidanceFragment.c((GuidanceFragment) target, (ActivityResult) result);
                break;
            default:
                CreditCardFragment.handleActivityResult((CreditCardFragment) target, (ActivityResult) result);
                break;
        }
    }

    @Override
    public final void execute(String artifactType) {
        // Ignores mode. The target must be an EasytickProxy, or the cast throws
        // ClassCastException.
        EasytickProxy.onArtifactTypeAction((EasytickProxy) target, artifactType);
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        // Ignores mode. It always needs a TransitProposalFragment target and passes on the request
        // key and bundle unchanged.
        TransitProposalFragment.handleFragmentResult((TransitProposalFragment) target, requestKey, bundle);
    }
}
