// Stand-in for the journey planner SDK (com.garlato.navitia.sdk), which is not served and whose
// Navitia service can't be reached: shows the trip that was asked for, with no results.
package com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garlato.navitia.sdk.ui.journey.core.JourneysRequest

class JourneysFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val request = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable("journey:arg:JourneysRequest", JourneysRequest::class.java)
            else @Suppress("DEPRECATION") it.getParcelable("journey:arg:JourneysRequest")
        }
        return TextView(inflater.context).apply {
            text = request?.let { "${it.fromLabel ?: it.fromCoords ?: ""} → ${it.toLabel ?: it.toId ?: ""}" } ?: ""
        }
    }
}
