// Stand-in for the journey planner SDK (com.garlato.navitia.sdk), which is not served: its resource
// constants, pointing at the same-named resources of this app.
package com.garlato.navitia.sdk.ui.journey;

import group.flowbird.mpp.R;

public final class R_2 {
    public static final class drawable {
        public static final int navitia_nearby_ic_parking = R.drawable.navitia_nearby_ic_parking;
        public static final int sdk_ic_bus = R.drawable.sdk_ic_bus;
        public static final int sdk_ic_tramway = R.drawable.sdk_ic_tramway;
        public static final int navitia_ic_walking = R.drawable.navitia_ic_walking;
        public static final int navitia_ic_bike = R.drawable.navitia_ic_bike;
        public static final int navitia_ic_car = R.drawable.navitia_ic_car;
        public static final int navitia_ic_disruption_blocking = R.drawable.navitia_ic_disruption_blocking;
        public static final int navitia_ic_disruption_partial = R.drawable.navitia_ic_disruption_partial;
    }

    public static final class id {
        public static final int flexbox_layout_view_short_journey_frieze = R.id.flexbox_layout_view_short_journey_frieze;
        public static final int frame_layout_view_section_line = R.id.frame_layout_view_section_line;
        public static final int guideline_view_section_mode = R.id.guideline_view_section_mode;
        public static final int image_view_view_section_ac = R.id.image_view_view_section_ac;
        public static final int image_view_view_section_disruption = R.id.image_view_view_section_disruption;
        public static final int image_view_view_section_line = R.id.image_view_view_section_line;
        public static final int image_view_view_section_mode = R.id.image_view_view_section_mode;
        public static final int image_view_view_short_journey_travel_arrow = R.id.image_view_view_short_journey_travel_arrow;
        public static final int text_view_view_section_indice = R.id.text_view_view_section_indice;
        public static final int text_view_view_section_line = R.id.text_view_view_section_line;
        public static final int text_view_view_short_journey_calorie = R.id.text_view_view_short_journey_calorie;
        public static final int text_view_view_short_journey_carbon = R.id.text_view_view_short_journey_carbon;
        public static final int text_view_view_short_journey_price = R.id.text_view_view_short_journey_price;
        public static final int text_view_view_short_journey_travel_duration = R.id.text_view_view_short_journey_travel_duration;
        public static final int text_view_view_short_journey_travel_end = R.id.text_view_view_short_journey_travel_end;
        public static final int text_view_view_short_journey_travel_start = R.id.text_view_view_short_journey_travel_start;
    }

    public static final class layout {
        public static final int navitia_journey_view_section = R.layout.navitia_journey_view_section;
        public static final int navitia_journey_view_short_journey = R.layout.navitia_journey_view_short_journey;
    }
}
