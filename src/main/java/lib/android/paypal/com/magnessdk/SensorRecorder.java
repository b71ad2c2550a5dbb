/*
 * Records readings from one Android sensor and packages them as JSON. The constructor picks the
 * device's default sensor for the given type, c() resets the buffers, and d() (also reached
 * through run()) registers this object as a listener, merges the sensor description from f.a into
 * sensorData and tags the sensor kind. onSensorChanged throttles readings into samples until
 * stopRecording() unregisters, attaches the samples and returns sensorData. A static counter
 * shared by all instances caps how many registrations are live.
 */
package lib.android.paypal.com.magnessdk;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lib.android.paypal.com.magnessdk.o.a_2;

final class SensorRecorder extends lib.android.paypal.com.magnessdk.network.base.c_2 implements SensorEventListener {

    /**
     * Shared by every instance: d() increments it on each registration, and stopRecording()
     * decrements it only for an instance whose registered flag is set.
     */
    private static AtomicInteger activeListeners = new AtomicInteger(0);

    private Handler handler;

    private SensorManager sensorManager;
    private Sensor sensor;
    private JSONObject sensorData;
    private JSONArray samples;

    private JSONArray recordingBatches;
    /**
     * Wall-clock time of the last kept sample; 0 lets the first reading pass the 25 ms throttle.
     */
    private long lastSampleTime = 0;

    private int sensorType;

    /**
     * True only between a counted registration and the matching stopRecording(), so a registration
     * skipped at the cap is never decremented.
     */
    private boolean registered;

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override // lib.android.paypal.com.magnessdk.network.base.c_2
    public final void c() {
        // Fresh buffers keep a reused recorder from carrying samples or metadata from an earlier
        // recording.
        this.sensorData = new JSONObject();
        this.samples = new JSONArray();
        this.recordingBatches = new JSONArray();

        b();
    }

    @Override // lib.android.paypal.com.magnessdk.network.base.c_2
    public final void d() {
        Sensor sensor;
        SensorManager sensorManager = this.sensorManager;
        // A null sensor means the device has no default sensor of this type; nothing registers and
        // stopRecording() returns an empty object.
        if ((sensor = this.sensor) == null) {
            return;
        }
        JSONException error;
        try {
            AtomicInteger counter = activeListeners;
            // At most 120 listeners are registered at once
            if (counter != null && counter.get() < 120) {
                // 50000 is the sampling period in microseconds, and events arrive on the handler's
                // thread.
                sensorManager.registerListener(this, this.sensor, 50000, this.handler);
                counter.getAndIncrement();
                this.registered = true;
                JSONObject sensorJSONObject = f.a(sensor);
                JSONObject data = this.sensorData;
                Iterator itKeys = sensorJSONObject.keys();
                while (itKeys.hasNext()) {
                    String key = (String) itKeys.next();
                    // Keys already in sensorData win, so a repeated registration does not
                    // overwrite them.
                    if (!data.has(key)) {
                        try {
                            data.put(key, sensorJSONObject.opt(key));
                        } catch (JSONException e) {
                            a_2.a(f.class, 3, e);
                        }
                    }
                }
                this.sensorData = data;
                // 1, 4 and 2 are the Android accelerometer, gyroscope and magnetic field types;
                // other types get no SENSOR_TYPE entry.
                if (this.sensorType == 1) {
                    data.put(c_2.a_2.SENSOR_TYPE.toString(), c_2.l.AC.toString());
                }
                if (this.sensorType == 4) {
                    this.sensorData.put(c_2.a_2.SENSOR_TYPE.toString(), c_2.l.GY.toString());
                }
                if (this.sensorType == 2) {
                    this.sensorData.put(c_2.a_2.SENSOR_TYPE.toString(), c_2.l.MG.toString());
                    return;
                }
                return;
            }
        } catch (JSONException e) {
            error = e;
            a_2.a(SensorRecorder.class, 3, error);
        }
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent sensorEvent) {
        long now = System.currentTimeMillis();
        // Readings at 1000, 1020 and 1030 ms keep 1000 and 1030, since 1020 is only 20 ms after
        // the last kept one; after 150 samples all are dropped.
        if (now - this.lastSampleTime > 25 && this.samples.length() < 150) {
            // Each sample is [x, y, z, time]: three axis values as strings, then milliseconds.
            JSONArray sample = new JSONArray();
            sample.put(String.valueOf((double) sensorEvent.values[0]));
            sample.put(String.valueOf((double) sensorEvent.values[1]));
            sample.put(String.valueOf((double) sensorEvent.values[2]));
            sample.put(now);
            this.samples.put(sample);
            this.lastSampleTime = now;
        }
    }

    @Override // lib.android.paypal.com.magnessdk.network.base.c_2, java.lang.Runnable
    public final void run() {
        if (this.handler == null) {
            return;
        }
        d();
    }

    public final JSONObject stopRecording() {
        if (this.sensor == null) {
            return new JSONObject();
        }
        this.sensorManager.unregisterListener(this, this.sensor);
        AtomicInteger counter = activeListeners;
        if (this.registered && counter != null && counter.get() > 0) {
            counter.getAndDecrement();
            this.registered = false;
        }
        try {
            // On a JSONException sensorData is returned without the samples.
            this.sensorData.put(c_2.a_2.SENSOR_PAYLOAD.toString(), this.samples);
            this.recordingBatches.put(this.sensorData);
            return this.sensorData;
        } catch (JSONException e) {
            a_2.a(SensorRecorder.class, 3, e);
            return this.sensorData;
        }
    }

    SensorRecorder(Context context, Handler handler, int type) {
        this.handler = handler;
        this.sensorManager = (SensorManager) context.getSystemService("sensor");
        this.sensorType = type;
        this.sensor = this.sensorManager.getDefaultSensor(type);
    }
}
