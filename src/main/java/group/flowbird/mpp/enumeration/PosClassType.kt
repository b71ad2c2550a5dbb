package group.flowbird.mpp.enumeration

import androidx.annotation.DrawableRes
import group.flowbird.mpp.R

/**
 * cls is the string id of each class and often differs from the entry name, for example
 * EV_CHARGING is "evc". iconRes is the map icon of the class; badgeIcon, when set, is drawn on
 * the panel of an icon-panel class.
 */
enum class PosClassType(
    val cls: String,
    @DrawableRes val iconRes: Int = R.drawable.sdk_ic_poi_car_park,
    @DrawableRes val badgeIcon: Int? = null,
    val isOffStreetType: Boolean = false,
    val isIconPanelStyle: Boolean = false
) {
    ON_STREET("onstreet"),
    OFF_STREET("offstreet", isOffStreetType = true),
    GARAGE("garage", isOffStreetType = true),
    ON_STREET_TARIFF_AREA("onstreetTariffArea"),
    OFF_STREET_TARIFF_AREA("offstreetTariffArea", isOffStreetType = true),
    MOTOR_CYCLE("motorcycle"),
    EV_CHARGING("evc", R.drawable.ic_track_poi_electric_car, R.drawable.ic_track_poi_electric_car, isIconPanelStyle = true),
    ACCESSIBLE("pmr", R.drawable.ic_accessible_parking_space, R.drawable.ic_accessible_parking_space, isIconPanelStyle = true),
    BUS("bus", R.drawable.ic_bus, R.drawable.ic_bus, isIconPanelStyle = true),
    PARK_AND_CHARGE("parkAndCharge", R.drawable.ic_track_poi_electric_car, R.drawable.ic_track_poi_electric_car, isIconPanelStyle = true),
    SMART_DELIVERY("smartDelivery", R.drawable.ico_pgfaq_pointille_clock_car, R.drawable.ico_pgfaq_pointille_clock_car, isIconPanelStyle = true);

    companion object {
        /**
         * The class with this id; an unknown or missing id is an on-street class.
         */
        @JvmStatic
        fun getByCls(cls: String?): PosClassType = values().firstOrNull { it.cls.equals(cls, true) } ?: ON_STREET
    }
}
