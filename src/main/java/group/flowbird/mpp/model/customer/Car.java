/*
 * Keeps a vehicle's plate, country plate, label and category, each paired with the DOM element it
 * was read from. setPlate and setLabel also write the new text into their kept element, so the
 * source document follows the object. The two-argument setters of country plate and category only
 * store the value and the element. VehicleCategory turns a document's category name into an icon,
 * falling back to CAR.
 */
package group.flowbird.mpp.model.customer;

import androidx.annotation.DrawableRes;

import group.flowbird.mpp.R;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * The vehicle of an order or a history entry. Each value read from a document keeps its element,
 * so that a change can be written back into that same document.
 */
public class Car implements Serializable {

    // ================================================================================================================
    // Fields
    // ================================================================================================================

    private String plate;
    /**
     * Transient, so a deserialized Car has no element and setPlate then changes only the field.
     */
    private transient Element plateElement;
    private String countryPlate;
    private transient Element countryPlateElement;
    private String label;
    private transient Element labelElement;
    private String category;
    private transient Element categoryElement;

    // ================================================================================================================
    // Getters/Setters
    // ================================================================================================================

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
        if (plateElement != null) {
            plateElement.setTextContent(plate);
        }
    }

    public void setPlate(String plate, Element plateElement) {
        // The element is stored before setPlate runs so the value lands in this new element; in
        // the reverse order it would go into the previous one.
        this.plateElement = plateElement;
        setPlate(plate);
    }

    public String getCountryPlate() {
        return countryPlate;
    }

    /**
     * Unlike setPlate and setLabel, nothing is written to the element here.
     */
    public void setCountryPlate(String countryPlate, Element countryPlateElement) {
        this.countryPlate = countryPlate;
        this.countryPlateElement = countryPlateElement;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        if (labelElement != null) {
            labelElement.setTextContent(label);
        }
    }

    public void setLabel(String label, Element labelElement) {
        this.labelElement = labelElement;
        setLabel(label);
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category, Element categoryElement) {
        this.category = category;
        this.categoryElement = categoryElement;
    }

    /**
     * The label when the car has one, else its plate.
     */
    public String getDisplayLabel() {
        // An empty label counts as none: label "" with plate "AB-123" gives "AB-123". Without a
        // label and a plate, this is null.
        return label != null && !label.isEmpty() ? label : plate;
    }

    /**
     * Vehicle categories as documents name them; an unknown or missing one is a car.
     */
    public enum VehicleCategory {
        CAR("car", R.drawable.ic_car),
        MOTORCYCLE("motorcycle", R.drawable.ic_motorcycle),
        TRUCK("truck", R.drawable.ic_truck);

        private final String identifier;
        @DrawableRes
        private final int iconId;

        VehicleCategory(String identifier, @DrawableRes int iconId) {
            this.identifier = identifier;
            this.iconId = iconId;
        }

        public String getIdentifier() {
            return identifier;
        }

        public int getIconId() {
            return iconId;
        }

        public static VehicleCategory getByIdentifier(String identifier) {
            for (VehicleCategory category : values()) {
                // equalsIgnoreCase is false for null, so a missing identifier reaches the CAR
                // fallback, while "Truck" still matches TRUCK.
                if (category.identifier.equalsIgnoreCase(identifier)) {
                    return category;
                }
            }
            return CAR;
        }
    }
}
