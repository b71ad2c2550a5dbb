// Stand-in for the early Compose unit classes (androidx.ui.unit), which are not served: a length in
// density-independent pixels, as the journey planner SDK's view code uses it.
package androidx.ui.unit

data class Dp(val value: Float)

val Int.dp: Dp
    get() = Dp(toFloat())
