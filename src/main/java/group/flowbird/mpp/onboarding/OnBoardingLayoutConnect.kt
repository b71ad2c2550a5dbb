/*
 * Onboarding page stating that an account is needed: initViews binds a title and one body text
 * view from on_boarding_content_connect, and setStepText then fills both with translated strings.
 */
package group.flowbird.mpp.onboarding

import android.content.Context
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.translation.model.MTextView
import group.flowbird.mpp.views.OnBoardingLayoutParent

class OnBoardingLayoutConnect(context: Context) : OnBoardingLayoutParent(context) {
    private lateinit var title: MTextView
    private lateinit var tvStepText: MTextView

    override fun initViews() {
        title = findViewById(R.id.title)
        tvStepText = findViewById(R.id.tv_step_text)
    }

    override fun setStepText(context: Context) {
        // The views are lateinit, so this must run after initViews; a context that is not an
        // AbstractActivity leaves both texts untouched.
        val activity = context as? AbstractActivity
        activity?.let {
            title.text = it.getTranslatedString(R.string.you_need_an_account)
            tvStepText.text = it.getTranslatedString(R.string.you_need_an_account_content)
        }
    }

    override val layoutContentId: Int
    get() = R.layout.on_boarding_content_connect
}
