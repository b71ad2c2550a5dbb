// Stand-in for the journey planner SDK (com.garlato.navitia.sdk), which is not served: the kind of
// car park a journey section stops at.
package com.garlato.navitia.sdk.ui.journey.domain

class SectionDomain {
    enum class CarParkingType { INDOOR, OUTDOOR, UNKNOWN }
}
