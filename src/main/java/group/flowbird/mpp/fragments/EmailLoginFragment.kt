/*
 * Reuses the base email login screen and hides the or_label separator after the base buttons are
 * set up.
 */
package group.flowbird.mpp.fragments

import android.view.View
import android.widget.TextView
import group.flowbird.mpp.R

class EmailLoginFragment : BaseEmailLoginFragment() {

    override fun initButtons(rootView: View) {
        super.initButtons(rootView)

        val orLabel = rootView.findViewById<TextView>(R.id.or_label)

        orLabel.visibility = View.GONE
    }
}
