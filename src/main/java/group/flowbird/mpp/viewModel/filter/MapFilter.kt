package group.flowbird.mpp.viewModel.filter

/**
 * The map filters the user can switch, each stored under its key (the outlet types' preferences
 * keys for the EV connectors and currents).
 */
enum class MapFilter(val key: String) {
    ON_STREET("onstreet"),
    ON_STREET_AVAILABILITY("onstreet_availability"),
    EV_CHARGING("evc"),
    EV_DOMESTIC("ev_domestic"),
    EV_TYPE1("ev_type1"),
    EV_TYPE2("ev_type2"),
    EV_CHADEMO("ev_chademo"),
    EV_CHAOJI("ev_chaoji"),
    EV_TESLA_ROADSTER("ev_tesla_roadster"),
    EV_TESLA_USA("ev_tesla_usa"),
    EV_OTHER_CONNECTORS("ev_other_connectors"),
    EV_AC("AC"),
    EV_DC("DC");

    companion object {
        fun get(key: String): MapFilter? = values().firstOrNull { it.key == key }
    }
}
