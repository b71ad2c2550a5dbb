package group.flowbird.mpp.helpers

import android.util.SparseArray
import android.view.View

import group.flowbird.mpp.views.util.ViewWrapper

/**
 * Finds the sub-views of a row once and keeps them, so a recycled row does not search again.
 */
class ViewHelper(private var rootView: View?) {

    private val views = SparseArray<View?>()

    fun setRootView(rootView: View?) {
        if (this.rootView !== rootView) views.clear()
        this.rootView = rootView
    }

    fun findViewById(resId: Int): View? {
        if (views.indexOfKey(resId) < 0) views.put(resId, rootView?.findViewById(resId))
        return views.get(resId)
    }

    fun get(resId: Int): ViewWrapper = ViewWrapper(findViewById(resId))
}
