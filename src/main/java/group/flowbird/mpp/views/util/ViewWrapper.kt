package group.flowbird.mpp.views.util

import android.view.View

/**
 * Holds a sub-view of a row that may be missing from the layout (view is then null).
 */
class ViewWrapper(val view: View?)
