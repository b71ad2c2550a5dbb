package group.flowbird.mpp.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

/**
 * One onboarding page: inflates its layout, finds its views, then sets its translated texts.
 * The subclasses' views are lateinit fields without initialiser, so setting them from this
 * constructor is safe.
 */
abstract class OnBoardingLayoutParent(context: Context) : FrameLayout(context) {

    abstract val layoutContentId: Int

    abstract fun initViews()

    abstract fun setStepText(context: Context)

    init {
        LayoutInflater.from(context).inflate(layoutContentId, this, true)
        initViews()
        setStepText(context)
    }
}
