/*
 * Pages through the views a subclass builds. onCreate gets them from createPages, restores the
 * saved index and wires both buttons to one static handler, which either shows the next page or
 * finishes. showPage swaps the single page view in onboarding_content and records the index that
 * onSaveInstanceState keeps.
 */
package group.flowbird.mpp.activities

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import group.flowbird.mpp.R
import group.flowbird.mpp.views.OnBoardingLayoutParent

/**
 * Shows the onboarding pages one after the other: next goes on (and closes after the last page),
 * skip closes at once.
 */
abstract class BaseOnboardingActivity : AbstractActivity() {

    private lateinit var pages: List<OnBoardingLayoutParent>
    private var currentPage = 0

    /** The pages, in the order they are shown. */
    abstract fun createPages(): List<OnBoardingLayoutParent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        // createPages runs again after recreation, so it must return the same pages in the same
        // order for the restored index to match. It must return at least one page, since showPage
        // indexes the list at once.
        pages = createPages()
        currentPage = savedInstanceState?.getInt(CURRENT_PAGE) ?: 0
        ActivityCompat.requireViewById<Button>(this, R.id.onboarding_next_button).apply {
            setText(getTranslatedString(R.string.onboarding_next))
            setOnClickListener { onOnboardingViewClick(this@BaseOnboardingActivity, it) }
        }
        ActivityCompat.requireViewById<Button>(this, R.id.onboarding_skip_button).apply {
            setText(getTranslatedString(R.string.onboarding_skip))
            setOnClickListener { onOnboardingViewClick(this@BaseOnboardingActivity, it) }
        }
        showPage(currentPage)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CURRENT_PAGE, currentPage)
    }

    private fun showPage(index: Int) {
        currentPage = index
        ActivityCompat.requireViewById<FrameLayout>(this, R.id.onboarding_content).apply {
            removeAllViews()
            addView(pages[index])
        }
    }

    companion object {
        private const val CURRENT_PAGE = "onboarding_current_page"

        @JvmStatic
        fun onOnboardingViewClick(activity: BaseOnboardingActivity, view: View) {
            // Next moves on only from below the last index. In every other case, skip included,
            // the activity finishes. With three pages lastIndex is 2: next on index 1 shows index
            // 2, and next on index 2 finishes.
            if (view.id == R.id.onboarding_next_button && activity.currentPage < activity.pages.lastIndex) {
                activity.showPage(activity.currentPage + 1)
            } else {
                activity.finish()
            }
        }
    }
}
