package group.flowbird.mpp.model.order;

import com.google.gson.annotations.SerializedName;

import group.flowbird.mpp.model.Area;
import group.flowbird.mpp.model.UserType;
import group.flowbird.mpp.model.customer.Car;
import group.flowbird.mpp.model.pojo.map.pos.Pos;
import group.flowbird.mpp.model.pojo.vehicle.IdentifiedVehicle;

import java.io.Serializable;

/**
 * A parking order being prepared: the zone, the vehicle, the user type it is bought under, when it
 * starts and an optional redeem code. It is sent as JSON when the order is created.
 */
public class Order implements OrderModel, Serializable {

    // ================================================================================================================
    // Fields
    // ================================================================================================================

    @SerializedName("id")
    private String id = "";
    @SerializedName("area")
    private Area area = new Area();
    @SerializedName("car")
    private Car car;
    @SerializedName("userTypeId")
    private String userTypeId;
    @SerializedName("userTypeName")
    private String userTypeName;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("redeemCode")
    private String redeemCode;
    @SerializedName("duration")
    private String duration;

    // ================================================================================================================
    // Getters
    // ================================================================================================================

    @Override
    public String getId() {
        return id;
    }

    public Area getArea() {
        return area;
    }

    public Car getCar() {
        return car;
    }

    public String getUserTypeId() {
        return userTypeId;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getRedeemCode() {
        return redeemCode;
    }

    // ================================================================================================================
    // Updates
    // ================================================================================================================

    public void updateId(String id) {
        this.id = id;
    }

    /**
     * The zone of the order becomes the picked POS.
     */
    public void updatePosData(Pos pos) {
        this.area = new Area(pos, 0f);
    }

    public void updateCar(Car car) {
        this.car = car;
    }

    /**
     * The order's car becomes the given vehicle; null clears it.
     */
    public void updateVehicle(IdentifiedVehicle vehicle) {
        if (vehicle == null) {
            this.car = null;
            return;
        }
        Car newCar = new Car();
        newCar.setPlate(vehicle.getPlate());
        newCar.setLabel(vehicle.getLabel());
        newCar.setCountryPlate(vehicle.getCountryPlate(), null);
        newCar.setCategory(vehicle.getCategory(), null);
        this.car = newCar;
    }

    public void updateStatus(UserType userType) {
        updateStatus(userType.getId(), userType.getName());
    }

    public void updateStatus(String userTypeId, String userTypeName) {
        this.userTypeId = userTypeId;
        this.userTypeName = userTypeName;
    }

    public void updateStartTime(String startTime) {
        this.startTime = startTime;
    }

    /** The bought duration, ISO-8601 (PT1H); none for a session that runs until stopped. */
    public void updateDuration(String duration) {
        this.duration = duration;
    }

    public void updateRedeemCode(String redeemCode) {
        this.redeemCode = redeemCode;
    }
}
