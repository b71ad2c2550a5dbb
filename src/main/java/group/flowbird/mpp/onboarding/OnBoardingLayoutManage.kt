package group.flowbird.mpp.onboarding

import android.content.Context
import android.widget.Button
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.translation.model.MTextView
import group.flowbird.mpp.views.OnBoardingLayoutParent

/**
 * Onboarding page whose button closes the hosting activity: initViews binds a title, one text line
 * and the button from on_boarding_content_manage and wires the click, and setStepText puts
 * translated text on all three, including the button label.
 */
class OnBoardingLayoutManage(context: Context) : OnBoardingLayoutParent(context) {
    private lateinit var title: MTextView
    private lateinit var btLetPart: Button
    private lateinit var tvStepText1: MTextView

    override fun initViews() {
        title = findViewById(R.id.title)
        btLetPart = findViewById(R.id.bt_let_part)
        tvStepText1 = findViewById(R.id.tv_step_text_1)
        // This is the view's own context, read once while binding; if it is not an
        // AbstractActivity, the listener captures null and clicks do nothing.
        val activity = context as? AbstractActivity
        btLetPart.setOnClickListener { activity?.finish() }
    }

    override fun setStepText(context: Context) {
        val activity = context as? AbstractActivity
        activity?.let {
            title.text = it.getTranslatedString(R.string.mahe_extend)
            tvStepText1.text = it.getTranslatedString(R.string.mahe_extend_text)
            btLetPart.text = it.getTranslatedString(R.string.mahe_extend_alert_button)
        }
    }

    override val layoutContentId: Int
    get() = R.layout.on_boarding_content_manage
}
