package group.flowbird.mpp.enumeration

/**
 * cls is the string id of each class and often differs from the entry name, for example
 * EV_CHARGING is "evc".
 */
enum class PosClassType(val cls: String) {
    ON_STREET("onstreet"),
    OFF_STREET("offstreet"),
    GARAGE("garage"),
    ON_STREET_TARIFF_AREA("onstreetTariffArea"),
    OFF_STREET_TARIFF_AREA("offstreetTariffArea"),
    MOTOR_CYCLE("motorcycle"),
    EV_CHARGING("evc"),
    ACCESSIBLE("pmr"),
    BUS("bus")
}
