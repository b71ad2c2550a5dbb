/*
 * Onboarding page about choosing the length of stay: initViews binds a title and one text line
 * from on_boarding_content_select, and setStepText fills them with translated strings.
 */
package group.flowbird.mpp.onboarding

import android.content.Context
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.translation.model.MTextView
import group.flowbird.mpp.views.OnBoardingLayoutParent

class OnBoardingLayoutSelect(context: Context) : OnBoardingLayoutParent(context) {
    private lateinit var title: MTextView
    private lateinit var tvStepText1: MTextView

    override fun initViews() {
        title = findViewById(R.id.title)
        tvStepText1 = findViewById(R.id.tv_step_text_1)
    }

    override fun setStepText(context: Context) {
        // Needs initViews first because both fields are lateinit; a context other than an
        // AbstractActivity leaves both views unchanged.
        val activity = context as? AbstractActivity
        activity?.let {
            title.text = it.getTranslatedString(R.string.select_the_length_of_stay)
            tvStepText1.text = it.getTranslatedString(R.string.select_the_length_of_stay_1)
        }
    }

    override val layoutContentId: Int
    get() = R.layout.on_boarding_content_select
}
