/*
 * Shows the translated terms with accept and decline buttons that share one static handler. The
 * handler sets the result from the clicked button and finishes.
 */
package group.flowbird.mpp.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.app.ActivityCompat
import group.flowbird.mpp.R

/**
 * Asks the user to accept the terms and conditions: accept ends with RESULT_OK, decline without.
 */
class ConditionAcceptanceActivity : AbstractActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_condition_acceptance)
        ActivityCompat.requireViewById<TextView>(this, R.id.condition_text)
            .setText(getTranslatedString(R.string.mpp_inst_terms_and_conditions))
        ActivityCompat.requireViewById<Button>(this, R.id.condition_accept_button).apply {
            setText(getTranslatedString(R.string.dlg_ok_button))
            setOnClickListener { onConditionViewClick(this@ConditionAcceptanceActivity, it) }
        }
        ActivityCompat.requireViewById<Button>(this, R.id.condition_decline_button).apply {
            setText(getTranslatedString(R.string.dlg_back_button))
            setOnClickListener { onConditionViewClick(this@ConditionAcceptanceActivity, it) }
        }
    }

    companion object {
        @JvmStatic
        fun onConditionViewClick(activity: ConditionAcceptanceActivity, view: View) {
            // Any view other than the accept button gives RESULT_CANCELED. That is also the result
            // after leaving with back, which sets none, since an activity's result defaults to
            // RESULT_CANCELED.
            activity.setResult(if (view.id == R.id.condition_accept_button) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            activity.finish()
        }
    }
}
