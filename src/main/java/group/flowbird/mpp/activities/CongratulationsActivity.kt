/*
 * Builds its screen in code: a centred vertical column holding a congratulation text and a
 * continue button goes into the content frame of the inflated layout. The button leads on to the
 * main screen and closes this activity.
 */
package group.flowbird.mpp.activities

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import group.flowbird.mpp.R
import group.flowbird.mpp.databinding.CongratulationActivityBinding

/**
 * The account is set up: the user goes on to the main screen.
 */
class CongratulationsActivity : AbstractActivity() {

    private lateinit var binding: CongratulationActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CongratulationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.contentFrame.addView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(this@CongratulationsActivity).apply {
                setText(getTranslatedString(R.string.account_setup_congratulations))
                gravity = Gravity.CENTER
            })
            addView(Button(this@CongratulationsActivity).apply {
                setText(getTranslatedString(R.string.parkings_create_ticket_other_vehicles_continue_btn_label))
                setOnClickListener { openMainScreen() }
            })
        })
    }

    private fun openMainScreen() {
        // CLEAR_TASK together with NEW_TASK removes every activity already in the task before the
        // main screen starts, so the main screen is left as the only one and back cannot return to
        // the set-up screens.
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
    }
}
