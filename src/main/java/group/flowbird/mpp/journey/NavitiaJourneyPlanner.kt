/*
 * Configures the shared journey UI whenever an instance is built, then opens its journeys screen
 * inside a host activity. The init block picks the environment and token and builds two transport
 * categories. It passes them to JourneyUI.instance.init together with branding colors, disruption
 * colors, icons and feature flags. Both launch methods run only on a constructed instance, so that
 * setup has always happened before they are called. launchJourneysRequest also builds a
 * JourneysRequest, which the fragment receives through its arguments bundle.
 */
package group.flowbird.mpp.journey

import android.content.Context
import android.location.Location
import androidx.core.os.bundleOf
import com.garlato.navitia.sdk.ui.journey.core.AddPoiInfos
import com.garlato.navitia.sdk.ui.journey.core.JourneyConfiguration
import com.garlato.navitia.sdk.ui.journey.core.JourneyDisruptionColors
import com.garlato.navitia.sdk.ui.journey.core.JourneyEnvironment
import com.garlato.navitia.sdk.ui.journey.core.JourneyFeatures
import com.garlato.navitia.sdk.ui.journey.core.JourneyIcons
import com.garlato.navitia.sdk.ui.journey.core.JourneyPhysicalMode
import com.garlato.navitia.sdk.ui.journey.core.JourneyTransportCategory
import com.garlato.navitia.sdk.ui.journey.core.JourneyUI
import com.garlato.navitia.sdk.ui.journey.core.JourneysRequest
import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.JourneysFragment
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.whitebranding.ui.common.UiParamsPresenter
import org.joda.time.DateTime
import java.time.OffsetDateTime

/**
 * context is used only inside init, for string resources and the SDK setup, and is not kept as a
 * field.
 */
class NavitiaJourneyPlanner(context: Context, environment: JourneyEnvironment) {

    /**
     * WALKING_MODE and CAR_MODE are the values placed in the categories' section and direct path
     * mode sets, and DEFAULT_TIMEZONE is passed as the configured default timezone.
     */
    companion object {
        const val DEFAULT_TIMEZONE = "America/Detroit"
        const val WALKING_MODE = "walking"
        const val CAR_MODE = "car"
        const val DEFAULT_GARAGE_ID = "3646"
        const val TRAMWAY_PHYSICAL_MODE = "physical_mode:Tramway"
        const val BUS_PHYSICAL_MODE = "physical_mode:Bus"
    }

    init {
        // PROD keeps its own environment and the prod token, while CUS and SBX both resolve to the
        // CUS environment with the demo token, so SBX is configured exactly like CUS. The when is
        // used as an expression, so a new JourneyEnvironment value will not compile until it is
        // mapped here.
        val (journeyEnvironment, tokenDemo) = when (environment) {
            JourneyEnvironment.PROD -> Pair(environment, context.getString(R.string.navitia_journeys_prod_token))
            JourneyEnvironment.CUS, JourneyEnvironment.SBX -> Pair(JourneyEnvironment.CUS, context.getString(R.string.navitia_journeys_demo_token))
        }

        // Bus trips may start by car on a car path and show car parks; tramway trips start on foot
        // or by car_no_park. Both the bus and the tramway physical modes are fixed ids.
        val transportCategories = arrayOf(
            JourneyTransportCategory(
                iconRes = R.drawable.sdk_ic_bus,
                nameRes = R.string.mode_bus,
                isSelected = true,
                physicalModes = setOf(JourneyPhysicalMode(BUS_PHYSICAL_MODE)),
                firstSectionModes = setOf(CAR_MODE),
                lastSectionModes = setOf(WALKING_MODE),
                directPathModes = setOf(CAR_MODE),
                addPoiInfos = setOf(AddPoiInfos.CAR_PARK)
            ),
            JourneyTransportCategory(
                iconRes = R.drawable.sdk_ic_tramway,
                nameRes = R.string.mode_tramway,
                isSelected = true,
                physicalModes = setOf(JourneyPhysicalMode(TRAMWAY_PHYSICAL_MODE)),
                firstSectionModes = setOf(WALKING_MODE, "car_no_park"),
                lastSectionModes = setOf(WALKING_MODE),
                directPathModes = setOf(WALKING_MODE, "car_no_park")
            ),
        )

        // This runs on every construction, so a second planner calls init again on the same shared
        // instance. Colors are read from the branding params at construction time, not when a
        // screen is launched.
        JourneyUI.instance.init(
            context,
            tokenDemo,
            JourneyConfiguration(
                defaultTerritory = "us-mi",
                defaultTimezone = DEFAULT_TIMEZONE,
                journeyEnvironment = journeyEnvironment,
                colors = UiParamsPresenter().uiParams.toJourneyColors(),
                disruptionColors = JourneyDisruptionColors(
                    noService = R.color.stif_jp_errorService,
                    partialService = R.color.stif_jp_partialService,
                    onTime = R.color.stif_jp_onTimeService,
                ),
                transportCategories = listOf(*transportCategories),
                icons = JourneyIcons(
                    defaultPoi = R.drawable.sdk_ic_poi_car_park,
                    defaultParking = R.drawable.sdk_ic_car_parked,
                ),
                journeyFeatures = JourneyFeatures(
                    showBikes = true,
                    showLastRtInDetails = true,
                    isHistoryEnabled = true,
                    hideEmptyResults = true,
                    detectLocation = true,
                ),
            )
        )
    }

    /**
     * Method to launch journey planner.
     * @param activity : activity on which we want to show Journey planner
     */
    fun launchJourneyPlanner(activity: AbstractActivity) {
        // The fragment gets only the show-back flag and no JourneysRequest argument, unlike
        // launchJourneysRequest.
        activity.goToFragment(
            JourneysFragment::class.java.canonicalName,
            bundleOf("journey:arg:showBack" to true)
        )
    }

    /**
     * Method to launch journey planner for trip planning.
     * @param activity               Activity on which we want to show Journey planner
     * @param userLocation           Location the trip starts from when no time is given
     * @param destinationId          Id of destination.
     * @param destinationLabel       Label of destination.
     * @param time                   time from which we want to start trip (if null, the request is made by arrival time)
     */
    fun launchJourneysRequest(
        activity: AbstractActivity,
        userLocation: Location?,
        destinationId: String,
        destinationLabel: String,
        time: OffsetDateTime? = null,
    ) {
        // With a time, the request holds only the destination and that instant, turned into epoch
        // milliseconds for the joda DateTime; for example 08:00 at -05:00 becomes the millis of
        // 13:00 UTC, and userLocation is ignored. Without a time, the origin is the user's
        // position and the time means arrival. fromCoords puts longitude first, so longitude
        // -83.05 and latitude 42.33 give "-83.05;42.33".
        val journeysParams: JourneysRequest = time?.let {
            JourneysRequest(
                toId = destinationId,
                toLabel = destinationLabel,
                datetime = DateTime(it.toInstant()?.toEpochMilli()),
            )
        } ?: JourneysRequest(
            fromCoords = "${userLocation?.longitude};${userLocation?.latitude}",
            fromLabel = activity.getTranslatedString(R.string.parking_my_position),
            toId = destinationId,
            toLabel = destinationLabel,
            datetimeRepresents = JourneysRequest.DateTimeRepresents.ARRIVAL,
        )

        // The request travels in the fragment arguments under "journey:arg:JourneysRequest".
        // bundleOf throws at runtime for a value it cannot store, so JourneysRequest must be a
        // type a Bundle accepts.
        activity.goToFragment(
            JourneysFragment::class.java.canonicalName,
            bundleOf(
                "journey:arg:showBack" to true,
                "journey:arg:JourneysRequest" to journeysParams
            )
        )
    }
}
