/*
 * Supplies Google Maps with a custom info window showing the marker title and a tinted arrow. One
 * view is inflated up front and reused for every marker, so each call overwrites the previous
 * title.
 */
package group.flowbird.mpp.map

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

import group.flowbird.mpp.R
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.getIconColorFromUiParams

class MarkerableInfoWindowAdapter(layoutInflater: LayoutInflater, val uiParams: UiParams) : GoogleMap.InfoWindowAdapter {

    /**
     * Inflated with a null parent because the map, not a view hierarchy, hosts the window.
     */
    @SuppressLint("InflateParams")
    private val infoWindowView = layoutInflater.inflate(R.layout.layout_marker_info_window, null, false)
    private val titleView = infoWindowView.findViewById<TextView>(R.id.label)
    private val arrowIcon = infoWindowView.findViewById<ImageView>(R.id.arrow_icon)

    /**
     * Returning a non-null view here replaces the whole default window frame. The arrow is
     * re-tinted on each call from the current uiParams.
     */
    override fun getInfoWindow(marker: Marker): View {
        titleView.text = marker.title
        arrowIcon.applyTintColorOnImageView(getIconColorFromUiParams(uiParams))
        return infoWindowView
    }

    /**
     * Returning null is fine here, because Maps asks for contents only when getInfoWindow returns
     * null.
     */
    override fun getInfoContents(marker: Marker): View? = null
}
