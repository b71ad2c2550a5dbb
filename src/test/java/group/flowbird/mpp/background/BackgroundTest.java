/*
 * These tests start the parts Android starts on its own and check what each one shows. The push
 * service gets a messaging intent, the SMS screen a retriever broadcast, the map a simulated GPS
 * fix, and the widget an alarm intent. Each test goes through the same back end as the screens and
 * uses StartAppTest.await to drive the main looper until the asynchronous result appears.
 */
package group.flowbird.mpp.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import backend.ParkingBackend;
import group.flowbird.mpp.BackEndTest;
import group.flowbird.mpp.R;
import group.flowbird.mpp.StartAppTest;
import group.flowbird.mpp.activities.ForgotPasswordActivity;
import group.flowbird.mpp.activities.MainActivity;
import group.flowbird.mpp.activities.SplashActivity;
import group.flowbird.mpp.services.PushMessagingService;
import group.flowbird.mpp.widget.FlowbirdWidget;

/** The parts Android starts on its own: the push service, the SMS receiver, the location and the widget. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest extends BackEndTest {

    /**
     * The Robolectric application, used for system services, broadcasts and permissions in every
     * test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushMessageShowsANotificationThatOpensTheSplash() {
        // The extras use the notification keys of a messaging intent. Starting the service with
        // this intent delivers it as an incoming message.
        Intent event = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("gcm.notification.title", "Parking")
                .putExtra("gcm.notification.body", "Your session ends in 10 minutes");
        Robolectric.buildService(PushMessagingService.class, event).create().startCommand(0, 1);

        // The first notification posted is taken as the one for this message.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("Parking", shadowOf(notification).getContentTitle().toString());
        assertEquals("Your session ends in 10 minutes", shadowOf(notification).getContentText().toString());
        // The saved intent of the content PendingIntent shows which screen a tap opens.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void smsCodeIsReadIntoTheVerificationScreen() throws Exception {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class,
                new Intent().putExtra("login_field", "+85291234567")).setup().get();
        // The screen names the number (as the app writes it) the code was sent to.
        String shown = ((TextView) activity.findViewById(R.id.message_label)).getText().toString();
        // The number as the app wrote it is the text after the label's last space. The back end
        // gives the code sent to that number, or null until it has been sent.
        String code = StartAppTest.await(() -> backend.Accounts.verificationCode(shown.substring(shown.lastIndexOf(' ') + 1)));

        Bundle extras = new Bundle();
        // The broadcast carries a SUCCESS status and a message containing the code, the extras an
        // SMS Retriever delivery has.
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        extras.putString(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your Flowbird code is " + code + ". FA+9qCX9VSu");
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras));

        EditText codeField = ((TextInputLayout) activity.findViewById(R.id.code_edit_text)).getEditText();
        // The receiver fills the code field asynchronously, so the test waits until the field is
        // no longer empty.
        assertEquals(code, StartAppTest.await(() -> codeField.getText().toString().isEmpty() ? null : codeField.getText().toString()));
    }

    @Test
    public void currentLocationCentresTheMap() throws Exception {
        // Granting permission, enabling GPS and simulating a fix lets the map find the location
        // after sign-in.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.2783);
        here.setLongitude(114.1747);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(here);

        StartAppTest.existingUser();
        MainActivity main = StartAppTest.signInFromLauncher();
        MapView mapView = main.findViewById(R.id.map);
        AtomicReference<CameraPosition> camera = new AtomicReference<>();
        StartAppTest.await(() -> {
            // getMapAsync is asked again on each round because the map may still move between
            // rounds; the latest camera position is kept in the reference.
            mapView.getMapAsync(map -> camera.set(map.getCameraPosition()));
            return camera.get() != null && camera.get().target.latitude == 22.2783;
        });
        assertEquals(114.1747, camera.get().target.longitude, 1e-9);
        // The map centres on the location at zoom 16.
        assertEquals(16f, camera.get().zoom, 0f);
    }

    @Test
    public void widgetShowsTheOngoingSessionAndRefreshes() throws Exception {
        StartAppTest.existingUser();
        // An ongoing two-hour order in zone 101 exists before sign-in, so the widget has one
        // session to show.
        ParkingBackend.ongoingOrder(StartAppTest.EMAIL, "101", Duration.ofHours(2));
        StartAppTest.signInFromLauncher();

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widgetId = widgets.createWidget(FlowbirdWidget.class, R.layout.widget);
        View widget = widgets.getViewFor(widgetId);
        // The widget fills asynchronously; the test waits until the plate field reads Central.
        StartAppTest.await(() -> "Central".contentEquals(((TextView) widget.findViewById(R.id.posPlate)).getText()));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.widgetLayout).getVisibility());
        // With a single session the forward arrow is invisible.
        assertEquals(View.INVISIBLE, widget.findViewById(R.id.imgBtnArrForward).getVisibility());

        // A second session bought elsewhere shows at the next refresh, with arrows between the two.
        ParkingBackend.ongoingOrder(StartAppTest.EMAIL, "102", Duration.ofHours(1));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The widget's refresh is the next alarm scheduled with the alarm manager; there must be
        // one.
        ShadowAlarmManager.ScheduledAlarm refresh = alarms.getNextScheduledAlarm();
        assertNotNull(refresh);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        // After the clock moves a minute, the alarm's intent is handed straight to the widget
        // provider, as the alarm would deliver it.
        widgets.getAppWidgetProviderFor(widgetId).onReceive(app, shadowOf(refresh.operation).getSavedIntent());
        // The second session makes the forward arrow visible.
        StartAppTest.await(() -> widget.findViewById(R.id.imgBtnArrForward).getVisibility() == View.VISIBLE);
    }
}
