/*
 * Adapts a Kotlin one-argument function to a DoubleUnaryOperator, the form that c0 passes to the
 * RGB color space as its EOTF, through h0.a.
 */
package androidx.compose.ui.graphics;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class e0_2 implements DoubleUnaryOperator {
    public final Function1 a;

    public e0_2(Function1 function) {
        this.a = function;
    }

    @Override
    public final double applyAsDouble(double value) {
        return h0.a(this.a, value);
    }
}
