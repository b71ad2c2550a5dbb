package group.flowbird.mpp.model;

import group.flowbird.mpp.model.pojo.map.pos.Pos;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * The parking zone (POS) of an order: its label and zone number, with the elements they were read
 * from so that changes can be written back, its link (pndUrl) and its position.
 */
public class Area implements Serializable {

    // ================================================================================================================
    // Fields
    // ================================================================================================================

    private String label;
    private transient Element labelElement;
    private String zoneNumber;
    private transient Element zoneNumberElement;
    private String pndUrl;
    private String countryCode;
    private String category;
    private float latitude;
    private float longitude;
    private float distance;

    // ================================================================================================================
    // Constructors
    // ================================================================================================================

    public Area() {
        super();
    }

    /**
     * The area of a POS picked on the map, at the given distance from the user.
     */
    public Area(Pos pos, float distance) {
        this();
        this.label = pos.getName();
        this.zoneNumber = pos.getPosNumber();
        this.pndUrl = pos.getId();
        this.category = pos.getCategory();
        this.latitude = (float) pos.getLatitude();
        this.longitude = (float) pos.getLongitude();
        this.distance = distance;
    }

    // ================================================================================================================
    // Getters/Setters
    // ================================================================================================================

    public String getLabel() {
        return label;
    }

    /**
     * Keeps the element so that a later change of the label can be written to the same document.
     */
    public void setLabel(String label, Element labelElement) {
        this.label = label;
        this.labelElement = labelElement;
    }

    public String getZoneNumber() {
        return zoneNumber;
    }

    public void setZoneNumber(String zoneNumber, Element zoneNumberElement) {
        this.zoneNumber = zoneNumber;
        this.zoneNumberElement = zoneNumberElement;
    }

    public String getPndUrl() {
        return pndUrl;
    }

    public void setPndUrl(String pndUrl) {
        this.pndUrl = pndUrl;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public float getDistance() {
        return distance;
    }
}
