/*
 * Collects touch events for one session, named by the id passed to onTouch, and sends them as JSON
 * batches. Each MotionEvent becomes a TouchPoint, then a JSON entry in touchEvents. An up event,
 * the event limit or the timeout makes batchEvents move those entries, with the sequence's start
 * and end times, into pendingBatches. sendBatches posts them at most once per session, triggered
 * by a new session id, the event limit, the batch limit or TouchFlushTask. init() must run before
 * onTouch records anything, since a null config makes it return.
 */
package lib.android.paypal.com.magnessdk;

import android.os.Handler;
import android.view.MotionEvent;

import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lib.android.paypal.com.magnessdk.o.a_2;
import lib.android.paypal.com.magnessdk.p.b_2;

final class TouchTracker extends g {

    private static TouchTracker instance;
    private d_2 config;
    private MagnesSettings settings;
    private Handler handler;

    /**
     * Start and end times of the sequence being built; batchEvents adds the events and moves it
     * into pendingBatches.
     */
    private JSONObject eventSummary = new JSONObject();

    private JSONArray touchEvents = new JSONArray();

    private JSONArray pendingBatches = new JSONArray();

    /**
     * Set as soon as sendBatches runs and cleared only when a new session id arrives, so each
     * session sends at most once.
     */
    private boolean flushed = false;

    /**
     * Down events in the session; the first one schedules the timeout.
     */
    private int activeTouches = 0;

    boolean timeoutFired = false;

    /**
     * Once false, onTouch ignores every later call, including calls with a new session id.
     */
    private boolean collecting = true;

    private int eventCount = 0;

    private String sessionId = "";

    /**
     * Holds the session's TouchFlushTask; replaced when a new session starts after a touch or a
     * timeout.
     */
    private Timer timer = new Timer();

    final class TouchPoint {

        float pressure;

        float size;

        float rawX;

        float rawY;

        int pointerCount;

        long timestamp;

        public TouchPoint() {
        }
    }

    static synchronized TouchTracker getInstance() {
        TouchTracker tracker;
        if (instance == null) {
            instance = new TouchTracker();
        }
        tracker = instance;
        return tracker;
    }

    final void init(d_2 config, MagnesSettings settings, lib.android.paypal.com.magnessdk.network.base.e handler) {
        this.config = config;
        this.settings = settings;
        this.handler = handler;
    }

    private static JSONObject eventToJson(TouchPoint touchPoint) {
        try {
            int pointerCount = touchPoint.pointerCount;
            float size = touchPoint.size;
            float pressure = touchPoint.pressure;
            JSONObject json = new JSONObject();
            // Zero pressure or size is left out; nonzero values are scaled by MAXIMUM_PRECISION,
            // rounded and divided back.
            if (pressure != 0.0d) {
                json.put(c_2.n_2.FORCE.toString(), String.valueOf(Math.round(c_2.n_2.MAXIMUM_PRECISION.a() * pressure) / c_2.n_2.MAXIMUM_PRECISION.a()));
            }
            if (size != 0.0d) {
                json.put(c_2.n_2.RADIUS.toString(), String.valueOf(Math.round(c_2.n_2.MAXIMUM_PRECISION.a() * size) / c_2.n_2.MAXIMUM_PRECISION.a()));
            }
            // Coordinates are rounded to whole pixels, so 120.6 becomes "121".
            json.put(c_2.n_2.TOUCH_LOCATION_X.toString(), String.valueOf(Math.round(touchPoint.rawX)));
            json.put(c_2.n_2.TOUCH_LOCATION_Y.toString(), String.valueOf(Math.round(touchPoint.rawY)));
            // Pointer count is written only for multi-touch events.
            if (pointerCount > 1) {
                json.put(c_2.n_2.TOUCH_COUNT.toString(), String.valueOf(pointerCount));
            }
            return json;
        } catch (JSONException e) {
            a_2.a(TouchTracker.class, 3, e);
            return null;
        }
    }

    final void onTouch(MotionEvent motionEvent, String id) {
        if (this.collecting && id != null && !id.isEmpty() && motionEvent != null) {
            d_2 config = this.config;
            if (config != null && f(config, this.settings.getMagnesSource(), g.b_4, "td", this.settings.getContext())) {
                boolean sameSession = this.sessionId.equals(id);
                Timer timer = this.timer;
                if (!sameSession) {
                    // The timer is replaced only when it may hold a scheduled task: after a down
                    // event or a fired timeout.
                    if (this.activeTouches > 0 || this.timeoutFired) {
                        timer.cancel();
                        // A cancelled Timer cannot schedule again
                        timer = new Timer();
                        this.timer = timer;
                    }
                    this.timeoutFired = false;
                    this.eventCount = 0;
                    this.activeTouches = 0;
                    this.collecting = true;
                    // The previous session's batches are sent before the buffers are replaced,
                    // unless already sent.
                    if (!this.flushed) {
                        sendBatches();
                    }
                    this.touchEvents = new JSONArray();
                    this.eventSummary = new JSONObject();
                    this.pendingBatches = new JSONArray();
                    this.flushed = false;
                    this.sessionId = id;
                }
                // Down sets startTime and up sets endTime; otherwise both keep the
                // UNINITIALIZED_TIME marker checked below.
                long startTime = c_2.n_2.UNINITIALIZED_TIME.c();
                long endTime = c_2.n_2.UNINITIALIZED_TIME.c();
                int action = motionEvent.getActionMasked();
                // 0 = down, 1 = up, 2 = move; other actions are ignored
                if (action != 0) {
                    if (action != 1) {
                        if (action != 2) {
                            return;
                        }
                    } else {
                        endTime = System.currentTimeMillis();
                    }
                } else {
                    startTime = System.currentTimeMillis();
                    int count = this.activeTouches + 1;
                    this.activeTouches = count;
                    // Only the first down of a session schedules the timeout, so later touches do
                    // not extend it.
                    if (count == 1) {
                        timer.schedule(new TouchFlushTask(this), c_2.n_2.MAXIMUM_TIME_ALLOWED.c());
                    }
                }
                TouchPoint touchPoint = new TouchPoint();
                touchPoint.pressure = motionEvent.getPressure();
                touchPoint.size = motionEvent.getSize();
                touchPoint.rawX = motionEvent.getRawX();
                touchPoint.rawY = motionEvent.getRawY();
                touchPoint.pointerCount = motionEvent.getPointerCount();
                touchPoint.timestamp = endTime;
                try {
                    if (startTime != c_2.n_2.UNINITIALIZED_TIME.c()) {
                        this.eventSummary.put(c_2.n_2.START_TIME.toString(), String.valueOf(startTime));
                    }
                    if (touchPoint.timestamp != c_2.n_2.UNINITIALIZED_TIME.c()) {
                        this.eventSummary.put(c_2.n_2.END_TIME.toString(), String.valueOf(touchPoint.timestamp));
                    } else if (this.eventCount >= c_2.n_2.MAXIMUM_EVENT_COUNT.b() - 1) {
                        touchPoint.timestamp = System.currentTimeMillis();
                        this.eventSummary.put(c_2.n_2.END_TIME.toString(), String.valueOf(touchPoint.timestamp));
                    }
                    this.touchEvents.put(eventToJson(touchPoint));
                    this.eventCount++;
                    // Down, move, move, up becomes one batch of four entries when the up arrives.
                    if (touchPoint.timestamp != c_2.n_2.UNINITIALIZED_TIME.c()) {
                        batchEvents();
                    }
                    // Reaching the event limit stops collecting and sends what is pending.
                    if (this.eventCount >= c_2.n_2.MAXIMUM_EVENT_COUNT.b()) {
                        this.collecting = false;
                        if (!this.flushed) {
                            sendBatches();
                        }
                    }
                } catch (JSONException e) {
                    a_2.a(TouchTracker.class, 3, e);
                }
            }
        }
    }

    static void endSession(TouchTracker touchTracker) {
        try {
            // An end time set by an up event is kept; otherwise the current time closes the
            // sequence.
            if (touchTracker.eventSummary.optString(c_2.n_2.END_TIME.toString()).isEmpty()) {
                touchTracker.eventSummary.put(c_2.n_2.END_TIME.toString(), String.valueOf(System.currentTimeMillis()));
            }
            touchTracker.batchEvents();
        } catch (JSONException e) {
            a_2.a(TouchTracker.class, 3, e);
        }
    }

    private void batchEvents() throws JSONException {

        // Below MAXIMUM_TOUCH_COUNT the sequence is stored and an empty one is dropped; events are
        // copied so the batch does not share the live array.
        if (this.pendingBatches.length() < c_2.n_2.MAXIMUM_TOUCH_COUNT.b()) {
            if (this.touchEvents != null && this.touchEvents.length() > 0) {
                JSONObject summary = this.eventSummary;
                String key = c_2.n_2.TOUCH_EVENT.toString();
                JSONArray events = this.touchEvents;
                JSONArray copy = new JSONArray();
                for (int index = 0; index < events.length(); index++) {
                    copy.put(events.getJSONObject(index));
                }
                summary.put(key, copy);
                this.pendingBatches.put(this.eventSummary);
            }
            // Buffers are reset even when nothing was stored, so the next down starts a new
            // sequence.
            this.touchEvents = new JSONArray();
            this.eventSummary = new JSONObject();
            return;
        }
        // At the batch limit the current events are not stored; collection stops and pending
        // batches are sent.
        this.collecting = false;
        if (!this.flushed) {
            sendBatches();
        }
    }

    private void sendBatches() {
        // flushed is set before the empty check, so a session with nothing pending still counts as
        // sent.
        this.flushed = true;

        if (this.pendingBatches == null || this.pendingBatches.length() == 0) {
            return;
        }
        try {

            if (this.pendingBatches.length() > 0) {
                JSONArray batches = this.pendingBatches;
                JSONArray copy = new JSONArray();
                for (int index = 0; index < batches.length(); index++) {
                    copy.put(batches.getJSONObject(index));
                }

                // Pending batches are cleared before sending, so a failure below does not resend
                // them.
                this.pendingBatches = new JSONArray();
                // Depending on a(config, "td"), the payload is built by c() or as a plain object
                // with pairing_id and td.
                boolean wrapped = a(this.config, "td");
                JSONObject payload;
                if (wrapped) {
                    payload = c(this.sessionId, copy, "td");
                } else {
                    payload = new JSONObject();
                    payload.put("pairing_id", this.sessionId);
                    payload.put("td", copy);
                }
                new b_2(c_2.h.d_2.PRODUCTION_JSON_URL, payload, wrapped, this.settings, this.handler).c();
            }
        } catch (Exception e) {
            a_2.a(TouchTracker.class, 3, e);
        }
    }

    static void onTouchTimeout(TouchTracker touchTracker) {
        // Runs on the main thread after endSession; collecting stays false from here on.
        touchTracker.collecting = false;
        if (!touchTracker.flushed) {
            touchTracker.sendBatches();
        }
    }
}
