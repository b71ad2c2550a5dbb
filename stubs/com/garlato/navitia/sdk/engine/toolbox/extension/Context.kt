// Stand-in for the journey planner SDK (com.garlato.navitia.sdk), which is not served: drawable
// look-up on a context.
package com.garlato.navitia.sdk.engine.toolbox.extension

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Context.getDrawableCompat(@DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(this, res)
