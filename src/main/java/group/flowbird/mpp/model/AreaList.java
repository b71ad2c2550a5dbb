/*
 * Holds a list of Area objects as a BusinessObject. The list starts empty, and the getter returns
 * the stored list itself, so anything a caller adds to the returned list changes this object's
 * contents directly.
 */
package group.flowbird.mpp.model;

import group.flowbird.mpp.reimpl.webservices.BusinessObject;

import java.util.ArrayList;
import java.util.List;

public class AreaList implements BusinessObject{

    // ================================================================================================================
    // Fields
    // ================================================================================================================

    private List<Area> mLocationList;

    // ================================================================================================================
    // Constructors
    // ================================================================================================================

    public AreaList() {
        super();
        this.mLocationList = new ArrayList<>();
    }

    // ================================================================================================================
    // Getters/Setters
    // ================================================================================================================

    public List<Area> getLocationList() {
        return mLocationList;
    }

    /**
     * Replaces the whole list with the given reference. Later changes to the caller's list show
     * through getLocationList, and passing null makes getLocationList return null.
     */
    public void setCountryList(List<Area> locationList) {
        this.mLocationList = locationList;
    }

}
