package group.flowbird.mpp.activities

import android.content.DialogInterface
import android.os.Bundle
import androidx.core.content.edit
import group.flowbird.mpp.R
import group.flowbird.mpp.databinding.ActivityContainerBinding
import group.flowbird.mpp.fragments.account_setup.EmailStepFragment
import group.flowbird.mpp.utils.getParkeonSharedPreference
import group.flowbird.mpp.views.Popup

/**
 * Completes a new account step by step (the email check). Leaving it asks first; the caller
 * goes on when it ends.
 */
class AccountSetupActivity : AbstractActivity() {

    private lateinit var binding: ActivityContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            goToFragment(EmailStepFragment::class.java.canonicalName, intent.extras, true)
        }
    }

    /** Remembers the last step done, so that a later set-up starts after it. */
    fun setLastCompletedStep(step: Int) {
        getParkeonSharedPreference().edit { putInt(LAST_COMPLETED_STEP, step) }
    }

    override fun onBackPressed() {
        Popup(this, uiParams).apply {
            setMessage(getTranslatedString(R.string.account_setup_leave_message))
            val listener = DialogInterface.OnClickListener { dialog, which -> onAccountSetupDialogClick(this@AccountSetupActivity, dialog, which) }
            setPositiveButton(R.string.dlg_ok_button, listener)
            setNegativeButton(R.string.dlg_back_button, listener)
        }.show()
    }

    companion object {
        const val LAST_COMPLETED_STEP = "account_setup_last_completed_step"

        /** The leave dialog: OK ends the set-up, back stays on it. */
        @JvmStatic
        fun onAccountSetupDialogClick(activity: AccountSetupActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            if (which == DialogInterface.BUTTON_POSITIVE) {
                activity.setResult(RESULT_CANCELED)
                activity.finish()
            }
        }
    }
}
