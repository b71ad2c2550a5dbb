/*
 * Checks two duration pickers inside a Robolectric activity. The first is an end-time picker whose
 * allowed ends and picker kind depend on a start and an optional latest end. The second is a
 * circular wheel of labelled steps. The end-time test builds every picker through endPicker, which
 * stores whatever end the picker hands on in lastHanded, so screens must be assigned before the
 * first endPicker call. The wheel test collects the angles the wheel reports, lays it out at 600
 * by 600 pixels, moves it by steps and by taps on its TextView labels, then reads the label
 * colours.
 */
package group.flowbird.mpp.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import group.flowbird.mpp.R;
import group.flowbird.mpp.dialogs.DateTimePickerDialog.PickerType;
import group.flowbird.mpp.viewInitializers.OptionalEndTimeViewInitializer;
import group.flowbird.mpp.views.circleDurationPicker.CircularProgressBar;
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams;

/** The rules of the duration pickers: the optional end time and the duration wheel with its free steps. */
@RunWith(RobolectricTestRunner.class)
public class DurationRulesTest {

    /**
     * Written only by the picker's callback, so it stays null until an allowed end is picked,
     * which the first onNotification check relies on.
     */
    private OffsetDateTime lastHanded;
    private FragmentManager screens;

    /**
     * The theme goes on the activity before setup() runs its lifecycle, so the views later created
     * with this activity get the app's styles.
     */
    private static AppCompatActivity screen() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    /**
     * Uses the screens field, so each test must set it first; the callback stores each handed-on
     * end for the assertions.
     */
    private OptionalEndTimeViewInitializer endPicker(OffsetDateTime start, OffsetDateTime latest) {
        return new OptionalEndTimeViewInitializer(null, screens, start, latest, new UiParams(),
                picked -> lastHanded = picked, "End");
    }

    /**
     * An end is refused before the start, within the start's minute and after the latest end; a
     * picked end is handed on only when allowed; the picker opens one minute after a start made
     * now, and asks the time alone when the latest end is today.
     */
    @Test
    public void endTimeFollowsTheStartMinuteAndStaysWithinTheLatestEnd() throws Exception {
        screens = screen().getSupportFragmentManager();
        // The start is 09:00:20 at +08:00, so start plus 30 seconds (09:00:50) still falls in the
        // start's minute and is refused, while plus one minute (09:01:20) is allowed; latest is
        // 11:00:20.
        OffsetDateTime start = OffsetDateTime.of(2030, 1, 10, 9, 0, 20, 0, ZoneOffset.ofHours(8));
        OffsetDateTime latest = start.plusHours(2);
        OptionalEndTimeViewInitializer picker = endPicker(start, latest);
        assertFalse(picker.isValidDate(start.minusMinutes(1)));
        assertFalse(picker.isValidDate(start.plusSeconds(30)));
        assertTrue(picker.isValidDate(start.plusMinutes(1)));
        assertTrue(picker.isValidDate(latest));
        assertFalse(picker.isValidDate(latest.plusMinutes(1)));
        // With no latest end there is no upper bound, so an end three days later still passes.
        assertTrue(endPicker(start, null).isValidDate(start.plusDays(3)));

        // The picker receives a UTC LocalDateTime: start plus 30 seconds arrives as 01:00:50,
        // inside the start's minute, so nothing is handed on.
        picker.onNotification(75, start.plusSeconds(30).withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime());
        assertEquals(null, lastHanded);
        picker.onNotification(75, start.plusMinutes(45).withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime());
        // OffsetDateTime.equals compares the offset as well, so the end handed back from the UTC
        // input must carry +08:00 again.
        assertEquals(start.plusMinutes(45), lastHanded);
        assertEquals(start.plusMinutes(45), picker.getSelectedOffsetDateTime());

        while (LocalTime.now().getSecond() == 59) Thread.sleep(100);
        // The wait on second 59 above keeps the minute from turning between this clock read and
        // the pickers built next.
        OffsetDateTime now = OffsetDateTime.now(ZoneId.of("Asia/Hong_Kong"));
        // For a start made now, the earliest end is exactly one minute later.
        assertEquals(now.plusMinutes(1), endPicker(now, null).getDateTimePickerArgs().getMinDateTime());
        // A start an hour in the past does not pull the earliest end into the past; it stays at or
        // after now.
        assertTrue(endPicker(now.minusHours(1), null).getDateTimePickerArgs().getMinDateTime().isAfter(now.minusSeconds(1)));
        // A latest end today asks for the time alone; a latest end two days ahead, or none, asks
        // for date and time.
        assertEquals(PickerType.TimeOnly, endPicker(now, OffsetDateTime.now()).getPickerType());
        assertEquals(PickerType.Full, endPicker(now, OffsetDateTime.now().plusDays(2)).getPickerType());
        assertEquals(PickerType.Full, endPicker(now, null).getPickerType());
    }

    /**
     * The wheel moves by whole steps between its first and last, a tapped step becomes the chosen
     * one, and its labels show the free steps as free, the steps up to the chosen one as chosen
     * and the rest as not chosen, the flat fee step in its own colour.
     */
    @Test
    public void durationWheelMovesByStepsAndColoursFreeChosenAndFlatFeeSteps() {
        // Built with an empty attribute set, so the wheel starts from its own defaults.
        CircularProgressBar wheel = new CircularProgressBar(screen(), Robolectric.buildAttributeSet().build());
        List<Float> moves = new ArrayList<>();
        wheel.setProgressListener(new CircularProgressBar.ProgressListener() {
            @Override public void onNewFrameLayout(float progress) { }
            @Override public void onProgressChanged(float progress) { moves.add(progress); }
        });
        // Four labels give four steps, indexed 0 to 3.
        wheel.setLabels(List.of("0:15", "0:30", "1:00", "2:00"));
        layOut(wheel);
        assertFalse(wheel.hasNoStep());

        // From the starting position one step lands on the first label. Two more reach "1:00".
        // Five more stop at the last label. Nine back stop at the first.
        wheel.extendReduceBy(1);
        assertEquals("0:15", wheel.getTextOnAngle());
        wheel.extendReduceBy(2);
        assertEquals("1:00", wheel.getTextOnAngle());
        wheel.extendReduceBy(5);
        assertEquals("2:00", wheel.getTextOnAngle());
        wheel.extendReduceBy(-9);
        assertEquals("0:15", wheel.getTextOnAngle());
        // Each step spans 90 degrees, with the first at 45: 45, then 45+180=225, then 315 at the
        // clamped end, then 45 again. Each move reports one angle.
        assertEquals(List.of(45f, 225f, 315f, 45f), moves);

        // Laid out again before the tap, so the labels have positions; the labels list is indexed
        // in step order, so index 3 is "2:00".
        layOut(wheel);
        labels(wheel).get(3).performClick();
        assertEquals("2:00", wheel.getTextOnAngle());
        layOut(wheel);
        // The current interval is zero-based: the fourth label gives 3.
        assertEquals(3, wheel.getCurrentInterval());
        labels(wheel).get(1).performClick();
        assertEquals("0:30", wheel.getTextOnAngle());

        // One free step and flat-fee mode are set before the colours are applied.
        wheel.setNumberOfFreeRanks(1);
        wheel.setItForfeitMode(true);
        wheel.setColorScheme(Color.BLACK, null, Color.BLUE, Color.LTGRAY, Color.GREEN, Color.MAGENTA, Color.WHITE, Color.WHITE);
        // A count of 4 covers all four labels. The first is free (green), the last is the flat-fee
        // step (magenta), and the two between are chosen (blue).
        wheel.updateTextViewsColor(4, Color.BLUE);
        List<Integer> colours = new ArrayList<>();
        for (TextView label : labels(wheel)) colours.add(label.getCurrentTextColor());
        assertEquals(List.of(Color.GREEN, Color.BLUE, Color.BLUE, Color.MAGENTA), colours);
        // With a count of 2 only labels 0 and 1 are chosen, so labels 2 and 3 turn Color.GRAY, a
        // colour not passed in the scheme above.
        wheel.updateTextViewsColor(2, Color.BLUE);
        assertEquals(Color.GRAY, labels(wheel).get(2).getCurrentTextColor());
        assertEquals(Color.GRAY, labels(wheel).get(3).getCurrentTextColor());
    }

    /**
     * Exact 600 by 600 specs, so the wheel's size does not depend on the activity's window.
     */
    private static void layOut(View wheel) {
        wheel.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 600, 600);
    }

    /**
     * Keeps only TextView children, in child order, and skips any other child views.
     */
    private static List<TextView> labels(CircularProgressBar wheel) {
        List<TextView> labels = new ArrayList<>();
        for (int i = 0; i < wheel.getChildCount(); i++) {
            if (wheel.getChildAt(i) instanceof TextView) labels.add((TextView) wheel.getChildAt(i));
        }
        return labels;
    }
}
