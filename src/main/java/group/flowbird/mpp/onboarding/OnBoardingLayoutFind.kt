/*
 * Onboarding page about finding parking, with a title and two body lines taken from
 * on_boarding_content_find; initViews binds the three views and setStepText then writes translated
 * text into each.
 */
package group.flowbird.mpp.onboarding

import android.content.Context
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.translation.model.MTextView
import group.flowbird.mpp.views.OnBoardingLayoutParent

class OnBoardingLayoutFind(context: Context) : OnBoardingLayoutParent(context) {
    private lateinit var title: MTextView
    private lateinit var tvStepText1: MTextView
    private lateinit var tvStepText2: MTextView

    override fun initViews() {
        title = findViewById(R.id.title)
        tvStepText1 = findViewById(R.id.tv_step_text_1)
        tvStepText2 = findViewById(R.id.tv_step_text_2)
    }

    override fun setStepText(context: Context) {
        // Only an AbstractActivity can translate, so any other context makes this a no-op; calling
        // it before initViews throws, because the fields are lateinit.
        val activity = context as? AbstractActivity
        activity?.let {
            title.text = it.getTranslatedString(R.string.find_parking)
            tvStepText1.text = it.getTranslatedString(R.string.find_parking_1)
            tvStepText2.text = it.getTranslatedString(R.string.find_parking_2)
        }
    }

    override val layoutContentId: Int
    get() = R.layout.on_boarding_content_find
}
