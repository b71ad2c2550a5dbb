// Stand-in for the journey planner SDK (com.garlato.navitia.sdk), which is not served: the kind of
// bike trip a roadmap shows, read back from its arguments. No constant is used by the app.
package com.garlato.navitia.sdk.ui.journey.core.util

enum class BikeJourneyType
