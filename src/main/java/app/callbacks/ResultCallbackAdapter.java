/*
 * Lets one object serve as four unrelated listener types by forwarding each callback, together
 * with the stored target, to a static handler. Each method casts the target to the receiver type
 * that handler needs. A target whose real type does not match the callback that fires throws
 * ClassCastException only when that callback arrives, not at construction.
 */
package app.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.OnSuccessListener;
import com.garlato.navitia.sdk.engine.toolbox.extension.LocationKt;

import group.flowbird.mobile.feedback.sdk.client.Client;
import group.flowbird.mobile.feedback.sdk.screenrecorder.ScreenRecorder;
import group.flowbird.mpp.fragments.epurse.BaseEPurseTopUpFragment;
import group.flowbird.mpp.helpers.GoogleMapHelper;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class ResultCallbackAdapter
		implements OnSuccessListener, ActivityResultCallback, ScreenRecorder.Callback, GoogleMap.OnMarkerClickListener {
	/**
	 * Held untyped so one adapter class can serve every listener role.
	 */
	public final Object target;

	public ResultCallbackAdapter(Object target) {
		this.target = target;
	}

	@Override
	public void onActivityResult(Object o) {
		BaseEPurseTopUpFragment.onTopUpActivityResult((BaseEPurseTopUpFragment) target, (ActivityResult) o);
	}

	@Override
	public void onFinishedRecording(File file) {
		Client.onRecordingFinished((Client) target, file);
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// The handler's boolean goes back to the map, where true marks the click as consumed and
		// suppresses the map's default marker behaviour.
		return GoogleMapHelper.onMarkerClicked((GoogleMapHelper) target, marker);
	}

	@Override
	public void onSuccess(Object o) {
		LocationKt.c(o, (Function1) target);
	}
}
