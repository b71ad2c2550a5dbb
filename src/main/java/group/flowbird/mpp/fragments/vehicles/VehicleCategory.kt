package group.flowbird.mpp.fragments.vehicles

import group.flowbird.mpp.model.customer.Car

/**
 * The vehicle lists' view of Car.VehicleCategory: the same categories, identifiers and icons.
 */
enum class VehicleCategory(private val category: Car.VehicleCategory) {
    CAR(Car.VehicleCategory.CAR),
    MOTORCYCLE(Car.VehicleCategory.MOTORCYCLE),
    TRUCK(Car.VehicleCategory.TRUCK);

    val categoryIconId: Int
        get() = category.iconId

    companion object {
        /** An unknown or missing identifier is a car, as in Car.VehicleCategory. */
        @JvmStatic
        fun getByIdentifier(identifier: String?): VehicleCategory =
            valueOf(Car.VehicleCategory.getByIdentifier(identifier).name)
    }
}
