package group.flowbird.mpp.onboarding

import android.content.Context
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.translation.model.MTextView
import group.flowbird.mpp.views.OnBoardingLayoutParent

/**
 * Onboarding page on scanning a QR code, split into two titled sections from
 * on_boarding_content_scan: title with tv_step_text_2, and title_2 with tv_step_text_3. initViews
 * binds the four views and setStepText later fills them with translated strings.
 */
class OnBoardingLayoutScan(context: Context) : OnBoardingLayoutParent(context) {
    private lateinit var title: MTextView
    private lateinit var tvStepText2: MTextView
    private lateinit var title2: MTextView
    private lateinit var tvStepText3: MTextView

    override fun initViews() {
        title = findViewById(R.id.title)
        tvStepText2 = findViewById(R.id.tv_step_text_2)
        title2 = findViewById(R.id.title_2)
        tvStepText3 = findViewById(R.id.tv_step_text_3)
    }

    override fun setStepText(context: Context) {

        val activity = context as? AbstractActivity
        // Without an AbstractActivity none of the four texts is set, and the call needs initViews
        // to have run first.
        activity?.let {
            title.text = it.getTranslatedString(R.string.scan_the_qr_code)
            tvStepText2.text = it.getTranslatedString(R.string.scan_the_qr_code_1)
            title2.text = it.getTranslatedString(R.string.scan_the_qr_code_2)
            tvStepText3.text = it.getTranslatedString(R.string.scan_the_qr_code_3)
        }
    }

    override val layoutContentId: Int
    get() = R.layout.on_boarding_content_scan
}
