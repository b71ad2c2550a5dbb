package group.flowbird.mobile.feedback.sdk.util;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import group.flowbird.mobile.feedback.sdk.R;
import group.flowbird.mobile.feedback.sdk.client.view.fragment.PermissionHelper;
import group.flowbird.mobile.feedback.sdk.screenrecorder.ScreenRecorder;
import group.flowbird.mobile.feedback.sdk.screenrecorder.ScreenRecordingPermissionHelper;

import java.lang.ref.WeakReference;

/**
 * Screen recording support, is added manage all permission request which needs to be done
 * from foreground activity.
 */

public class ScreenRecorderUtil {

	/**
	 * Foreground activity, from where all intent will be requested.
	 */
	private WeakReference<Activity> activityRef;
	private Context context;

	/**
	 * Initialization
	 * @param context(Activity Context)
	 */
	public ScreenRecorderUtil(Context context) {
		// The context must be an Activity, or this cast throws ClassCastException. Only a weak
		// reference is kept, so this object does not keep the activity alive.
		this.activityRef = new WeakReference<>((Activity) context);
		// The application context is used for the Toast and the recorder, so both can outlive the
		// activity that started the flow.
		this.context = context.getApplicationContext();
	}

	/**
	 * It is the entry point for screen recording, add all permission check and initialize screen recorder
	 * with all callback.
	 *
	 * @param cb(Callback)
	 */
	public void startScreenRecordingFlow(final ScreenRecorder.Callback cb) {
		// If the activity has already been collected, the flow stops here and the callback is
		// never called.
		if (activityRef.get() == null) return;

		FragmentManager fragmentManager = this.activityRef.get().getFragmentManager();
		// No new helper is added while a fragment with this tag is already attached.
		if (fragmentManager.findFragmentByTag(ScreenRecordingPermissionHelper.TAG) == null) {
			ScreenRecordingPermissionHelper permHelper = ScreenRecordingPermissionHelper.newInstance();
			permHelper.setPermissionCallback(new ScreenRecordingPermissionHelper.PermissionCallback() {
				@Override
				public void onPermissionGranted(int result, Intent intent) {
					startRecorder(result, intent, cb);
				}

				@Override
				public void onPermissionDenied(ScreenRecordingPermissionHelper.PermissionType type) {
					// Zero means no message, so a type without a case shows no Toast.
					int msgId = 0;
					switch (type) {
						case RECORDING:
							msgId = R.string.screen_recording_permission_denied_recording;
							break;
						case OVERLAY:
							msgId = R.string.screen_recording_permission_denied_overlay;
							break;
					}
					if (msgId != 0)
						Toast.makeText(context, msgId, Toast.LENGTH_LONG).show();
				}
			});
			fragmentManager.beginTransaction().add(permHelper, ScreenRecordingPermissionHelper.TAG).commit();
		}
	}

	/**
	 * Initialization of screen recorder and start recording
	 *
	 * @param result(int)
	 * @param data (Intent)
	 * @param callback (Callback)
	 */
	private void startRecorder(int result, Intent data, ScreenRecorder.Callback callback) {
		// The recorder gets the result code and Intent from the grant, plus the application
		// context.
		ScreenRecorder screenRecorder = new ScreenRecorder(context, result, data);
		screenRecorder.setCallback(callback);
		screenRecorder.start();
	}


}
