/*
 * Recolors the add direct debit screen from a UiParams set. It first colors the status bar, then
 * looks up each known view by id and applies backgrounds, text colors, checkbox colors, button
 * colors and drawable tints. Every lookup is nullable and wrapped in let, so a view missing from
 * the current layout is skipped without error and the rest are still styled. The call must come
 * after the activity's content view is set, or every lookup finds nothing.
 */
package group.flowbird.mpp.whitebranding.ui.dynamic.setters.activity

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import group.flowbird.mpp.R
import group.flowbird.mpp.translation.model.MTextView
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnButton
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnCheckBox
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorTintOnTextViewDrawables
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.setBackgroundColorForView

class AddDirectDebitActivitySetter : ActivityWithActionBarUiParamsSetter(), ActivityUiParamsBehaviour {
    override fun setParams(activity: AppCompatActivity, uiParams: UiParams) {
        setColorForStatusBar(activity, uiParams)
        val container: View? = activity.findViewById(R.id.container)
        container?.let { setBackgroundColorForView(it, uiParams.mainBGColor) }

        // The card selector and the submit bar both take mainWhiteColor, which sets them apart
        // from the container's mainBGColor.
        val btnSelectBankCard: View? = activity.findViewById(R.id.btnSelectBankCard)
        btnSelectBankCard?.let { setBackgroundColorForView(it, uiParams.mainWhiteColor) }

        val selectBankCardText: TextView? = activity.findViewById(R.id.selectBankCardText)
        selectBankCardText?.let { applyTextColor(it, uiParams.textBlackColor) }

        val paymentCheckbox: CheckBox? = activity.findViewById(R.id.paymentCheckbox)
        // Both checkboxes get the same three colors (primaryColor, mainBlackColor20 and
        // textBlackColor) plus a matching label color, so they look alike.
        paymentCheckbox?.let {
            applyColorOnCheckBox(it, uiParams.primaryColor, uiParams.mainBlackColor20, uiParams.textBlackColor)
            applyTextColor(it, uiParams.textBlackColor)
        }

        val submitContainer: View? = activity.findViewById(R.id.submitContainer)
        submitContainer?.let { setBackgroundColorForView(it, uiParams.mainWhiteColor) }

        val btnSubmit: Button? = activity.findViewById(R.id.btnSubmit)
        // Both action buttons share a primaryColor fill with primaryButtonTextColor labels.
        btnSubmit?.let {
            applyColorOnButton(it, uiParams.primaryColor)
            applyTextColor(it, uiParams.primaryButtonTextColor)
        }

        val btnRetrieveInfo: Button? = activity.findViewById(R.id.btnRetriveInfo)
        btnRetrieveInfo?.let {
            applyColorOnButton(it, uiParams.primaryColor)
            applyTextColor(it, uiParams.primaryButtonTextColor)
        }

        val tvAccountDetails: TextView? = activity.findViewById(R.id.tvAccountDetails)
        tvAccountDetails?.let {
            applyTextColor(it, uiParams.textBlackColor50)
            setBackgroundColorForView(it, uiParams.mainBGColor)
        }

        val saveBankAccountCheckbox: CheckBox? = activity.findViewById(R.id.saveBankAccountCheckbox)
        saveBankAccountCheckbox?.let {
            applyColorOnCheckBox(it, uiParams.primaryColor, uiParams.mainBlackColor20, uiParams.textBlackColor)
            applyTextColor(it, uiParams.textBlackColor)
        }

        // The selectBankCardText view is fetched a second time, typed as MTextView, so that its
        // compound drawables can be tinted with primaryIconColor after its text color was set
        // above.
        val selectBankCardText2: MTextView? = activity.findViewById(R.id.selectBankCardText)
        selectBankCardText2?.let { applyColorTintOnTextViewDrawables(it, uiParams.primaryIconColor) }
    }
}
