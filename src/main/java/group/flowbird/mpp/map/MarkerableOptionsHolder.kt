/*
 * Pairs a Markerable with the MarkerOptions built for it as one value-compared record.
 */
package group.flowbird.mpp.map

import com.google.android.gms.maps.model.MarkerOptions

import group.flowbird.mpp.model.pojo.map.Markerable

data class MarkerableOptionsHolder(val markerable: Markerable, val markerOptions: MarkerOptions)
