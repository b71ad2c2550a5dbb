/*
 * Pairs a map MarkerOptions with the Area it stands for, plus a Marker that is attached later
 * through setMarker.
 */
package group.flowbird.mpp.holders;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import group.flowbird.mpp.model.Area;

public class MarkerHolder {
    private MarkerOptions markerOptions;
    private Area area;
    private Marker marker;

    public MarkerHolder(MarkerOptions markerOptions, Area area) {
        this.markerOptions = markerOptions;
        this.area = area;

    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public MarkerOptions getMarkerOptions() {
        return markerOptions;
    }

    public void setMarkerOptions(MarkerOptions markerOptions) {
        this.markerOptions = markerOptions;
    }

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    /**
     * Equality uses only area and markerOptions, not marker, so two holders for the same area and
     * options match whether or not a marker is attached; both fields must be non-null here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MarkerHolder that = (MarkerHolder) o;

        return area.equals(that.area) && markerOptions.equals(that.markerOptions);

    }

    /**
     * The hash also depends on the two mutable fields, so calling their setters changes it and
     * should not happen while the holder sits in a hash-based collection.
     */
    @Override
    public int hashCode() {
        int result = markerOptions.hashCode();
        result = 31 * result + area.hashCode();
        return result;
    }
}
