/*
 * Groups small static helpers for building strings, filling a map, writing a Boolean to a Parcel
 * and producing an exception. Instances also act as an easing Interpolator and as a FeatureManager
 * callback. The static helpers and the instance methods share no state.
 */
package app.interop;

import android.os.Parcel;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.room.util.TableInfo;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;

import java.util.HashMap;
import java.util.HashSet;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.flow.FlowKt;

/**
 * Small shared static helpers. Instances also serve as a "standard" easing
 * interpolator and as a feature check callback.
 */
public final class UtilityHelpers implements FeatureManager.Callback, Interpolator {

    public static String concatWithInt(String prefix, int value) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        return sb.toString();
    }

    /**
     * Mutates the caller's builder and also returns its full contents. For example, a builder
     * holding "x=" with 1.5f and ',' becomes and returns "x=1.5,".
     */
    public static String appendFloatChar(StringBuilder builder, float value, char separator) {
        builder.append(value).append(separator);
        return builder.toString();
    }

    /**
     * The map entry replaces any earlier value for the key. The returned HashSet is new and empty,
     * sized by capacity, and has no link to the map.
     */
    public static HashSet putAndCreateSet(HashMap map, String key, TableInfo.Column value, int capacity) {
        map.put(key, value);
        return new HashSet(capacity);
    }

    /**
     * Calls FlowKt.noImpl first. The exception is returned rather than thrown, so the caller
     * decides whether to throw it.
     */
    public static KotlinNothingValueException unsupportedOperation() {
        FlowKt.noImpl();
        return new KotlinNothingValueException();
    }

    /**
     * Writes two ints, the index and then 1 for true or 0 for false, so a reader must consume them
     * in that order. A null value throws NullPointerException on unboxing.
     */
    public static void writeBooleanToParcel(Parcel dest, int index, Boolean value) {
        dest.writeInt(index);
        dest.writeInt(value.booleanValue() ? 1 : 0);
    }

    public static void appendAll(StringBuilder sb, String first, String second, Boolean flag, String last) {
        // A Boolean appended through append(Object) yields "true" or "false", or "null" when the
        // flag is null.
        sb.append(first).append(second).append(flag).append(last);
    }

    @Override
    public float getInterpolation(float x) {
        // Looks up the "standard" easing curve on every call and evaluates it at x.
        return (float) Easing.getInterpolator("standard").get(x);
    }

    @Override
    public void onCompleted(boolean grantResults) {
        // Passes the completion flag through unchanged.
        AppEventsManager$start$1.a(grantResults);
    }
}
