/*
 * Measures typing in tracked EditText fields and sends one JSON entry per field when it loses
 * focus. attachTextWatcher registers listeners on a field, recordKeystroke turns gaps between
 * successive calls into flight times and sets the regular-typing flag, and sendEvents packages
 * flight times, the four TypingFlags and the view id, then resets the shared state. Flags, flight
 * times and last event time are shared by all fields, so anything recorded before a field loses
 * focus goes out under that field's id. init() must run first, since attachTextWatcher reads
 * settings.
 */
package lib.android.paypal.com.magnessdk;

import android.os.Handler;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import lib.android.paypal.com.magnessdk.o.a_2;
import lib.android.paypal.com.magnessdk.p.b_2;

final class TypingTracker extends g {

    private static TypingTracker instance;

    private d_2 config;
    private MagnesSettings settings;
    private Handler handler;

    /**
     * Set while a tracked field has focus; cleared when it loses focus.
     */
    boolean suppressed = false;

    /**
     * Shared singleton, so every reference sees the same flags.
     */
    TypingFlags flags = TypingFlags.getInstance();

    /**
     * Time of the previous keystroke in milliseconds; 0 means the next keystroke only starts
     * timing.
     */
    long lastEventTime = 0;

    boolean negateNextInterval = false;

    /**
     * Tracked views by view id; an entry is removed when its view is flushed.
     */
    private HashMap<String, EditText> viewsById = new HashMap<>();

    /**
     * Flight times as strings of milliseconds, possibly negative.
     */
    ArrayList flightTimes = new ArrayList<>();

    boolean ready = false;

    static final class TypingFlags {

        private static TypingFlags instance;

        boolean regularTyping;

        boolean cut;

        boolean autoComplete;

        boolean backspace;

        public TypingFlags() {
        }

        static synchronized TypingFlags getInstance() {
            if (instance == null) {
                TypingFlags created = new TypingFlags();
                created.regularTyping = false;
                created.cut = false;
                created.autoComplete = false;
                created.backspace = false;
                instance = created;
            }
            return instance;
        }
    }

    final void attachTextWatcher(EditText editText, String viewId, String pairingId, boolean skipFocusListener) {
        if (f(this.config, this.settings.getMagnesSource(), g.b_4, "ts", this.settings.getContext())) {
            // The first EditText registered for an id is kept; later ones get listeners but do not
            // replace it.
            if (this.viewsById.get(viewId) == null) {
                this.viewsById.put(viewId, editText);
            }
            editText.addTextChangedListener(new l(this, viewId));
            // With skipFocusListener true the field's existing focus listener is left in place.
            if (!skipFocusListener) {
                editText.setOnFocusChangeListener(new m(this, viewId, pairingId));
            }
        }
    }

    static boolean isTracking(TypingTracker typingTracker, String viewId) {
        return typingTracker.viewsById.get(viewId) != null;
    }

    static synchronized TypingTracker getInstance() {
        TypingTracker tracker;
        if (instance == null) {
            instance = new TypingTracker();
        }
        tracker = instance;
        return tracker;
    }

    final void init(d_2 config, MagnesSettings settings, lib.android.paypal.com.magnessdk.network.base.e handler) {
        this.config = config;
        this.settings = settings;
        this.handler = handler;
    }

    static void recordKeystroke(TypingTracker tracker) {
        tracker.flags.regularTyping = true;
        // Keystrokes at 1000, 1150 and 1400 ms record "150" and "250"; with negateNextInterval set
        // before the third, "-250" instead.
        if (tracker.lastEventTime == 0) {
            tracker.lastEventTime = System.currentTimeMillis();
        } else {
            long now = System.currentTimeMillis();
            long interval = now - tracker.lastEventTime;
            tracker.lastEventTime = now;
            // A pending flag records this one interval as negative
            if (tracker.negateNextInterval) {
                interval *= -1;
                tracker.negateNextInterval = false;
            }
            // Two keystrokes in the same millisecond add no flight time.
            if (interval != 0) {
                tracker.flightTimes.add(String.valueOf(interval));
            }
        }
    }

    final void sendEvents(String viewId, String pairingId, boolean hasFocus) {
        if (!hasFocus) {
            this.suppressed = false;
            // Nothing is sent without a flight time or a set flag, but the state below is still
            // reset.
            boolean anyFlag = this.flags.regularTyping || this.flags.autoComplete || this.flags.cut || this.flags.backspace;
            if (!this.flightTimes.isEmpty() || anyFlag) {
                JSONObject telemetry = new JSONObject();
                try {
                    telemetry.put(c_2.m.REGULAR_TYPING_EVENT.toString(), this.flags.regularTyping);
                    telemetry.put(c_2.m.AUTO_COMPLETE_EVENT.toString(), this.flags.autoComplete);
                    telemetry.put(c_2.m.CUT_EVENT.toString(), this.flags.cut);
                    telemetry.put(c_2.m.BACKSPACE_EVENT.toString(), this.flags.backspace);
                } catch (Exception e) {
                    a_2.a(TypingTracker.class, 3, e);
                }
                String[] times = new String[this.flightTimes.size()];
                for (int index = 0; index < this.flightTimes.size(); index++) {
                    times[index] = (String) this.flightTimes.get(index);
                }
                try {
                    JSONObject entry = new JSONObject();
                    entry.put(c_2.m.FLIGHT_TIME.toString(), new JSONArray(times));
                    entry.put(c_2.m.TELEMETRY_EVENTS.toString(), telemetry);
                    entry.put(c_2.m.VIEW_ID.toString(), viewId);
                    JSONArray entries = new JSONArray();
                    entries.put(entry);
                    // Depending on a("ts"), the payload is built by c() or as a plain object with
                    // pairing_id and ts.
                    boolean wrapped = a("ts");
                    JSONObject payload;
                    if (wrapped) {
                        payload = c(pairingId, entries, "ts");
                    } else {
                        payload = new JSONObject();
                        payload.put("pairing_id", pairingId);
                        payload.put("ts", entries);
                    }
                    new b_2(
                            c_2.h.d_2.PRODUCTION_JSON_URL, payload, wrapped, this.settings, this.handler).c();
                } catch (Exception e) {
                    a_2.a(TypingTracker.class, 3, e);
                }
            }
            // The view is forgotten, so a later flushView for it does nothing until it is attached
            // again.
            if (this.viewsById.get(viewId) != null) {
                this.viewsById.remove(viewId);
            }
            // Reset runs whether or not sending succeeded, so nothing carries into the next field.
            this.flags.regularTyping = false;
            this.flags.autoComplete = false;
            this.flags.cut = false;
            this.flags.backspace = false;
            this.flightTimes.clear();
            this.lastEventTime = 0L;
        } else {
            // Gaining focus only marks the tracker suppressed; nothing is sent or reset.
            this.suppressed = true;
        }
    }

    final void flushView(String viewId, String pairingId, boolean hasFocus) {
        // Untracked or already flushed views are ignored, so a view is not sent twice.
        if (this.viewsById.get(viewId) != null) {
            sendEvents(viewId, pairingId, hasFocus);
        }
    }
}
