// Stand-in for the journey planner SDK (com.garlato.navitia.sdk), which is not served: the type of
// a journey section and the way it is travelled, as Navitia names them.
package com.garlato.navitia.sdk.engine.toolbox.model

enum class SectionType {
    PUBLIC_TRANSPORT, STREET_NETWORK, WAITING, TRANSFER, CROW_FLY, BSS_RENT, BSS_PUT_BACK, PARK, LEAVE_PARKING
}

enum class SectionMode { NONE, WALKING, BIKE, BSS, CAR, TAXI, CROW_FLY }
