/*
 * Adapts a Kotlin one-argument function to a DoubleUnaryOperator, the form that c0 hands to the
 * RGB color space as its OETF, by delegating to h0.c.
 */
package androidx.compose.ui.graphics;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class d0 implements DoubleUnaryOperator {
    public final Function1 a;

    public d0(Function1 function) {
        this.a = function;
    }

    @Override
    public final double applyAsDouble(double value) {
        return h0.c(this.a, value);
    }
}
