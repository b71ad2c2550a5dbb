/*
 * Renders map cluster markers as bitmaps by inflating a view-binding layout, filling in text,
 * icons and tinted backgrounds, and rasterizing the root view through
 * UiParamsSetter.createBitmapFromView. getClusterBitmap is the entry point: it first resolves one
 * tint color from UiParams or the cluster's color name, then picks a renderer from the cluster's
 * occupancy flag, color string and class. getClusterPanelBitmap is also public, so callers can
 * draw a panel with their own pin and text colors. Color names are looked up as Android color
 * resources at runtime and fall back to the primary color when they cannot be found.
 */
package group.flowbird.mpp.map

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import group.flowbird.mpp.R
import group.flowbird.mpp.databinding.CircleClusterBinding
import group.flowbird.mpp.databinding.OccuppancyOffstreetLayoutBinding
import group.flowbird.mpp.databinding.OffstreetClusterBinding
import group.flowbird.mpp.databinding.PanelClusterWithIconBinding
import group.flowbird.mpp.databinding.PannelClusterBinding
import group.flowbird.mpp.enumeration.InterParkingOperator
import group.flowbird.mpp.model.pojo.map.LatLonGroup
import group.flowbird.mpp.model.pojo.map.pos.PosClassType
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.UiParamsSetter
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnDrawable
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView

object ClusterBitmapProvider {

    private fun isEvCharging(cluster: LatLonGroup): Boolean {
        return cluster.cls == PosClassType.EV_CHARGING
    }

    /**
     * Draws a tinted circle with the class icon above the count. mutate() gives this drawable its
     * own state, so the tint does not spread to other users of the same resource.
     */
    private suspend fun getCircleClusterWithIcon(context: Context, cluster: LatLonGroup, color: Int, uiParams: UiParams): Bitmap {
        val binding = CircleClusterBinding.inflate(LayoutInflater.from(context))
        binding.textWithBg.apply {
            background = AppCompatResources.getDrawable(context, R.drawable.fb_cluster_circle_bg_no_border)
                ?.mutate()?.let {
                    applyTintColorOnDrawable(it, color)
                }
            text = cluster.number
            setCompoundDrawablesWithIntrinsicBounds(0, cluster.cls.iconRes, 0, 0)
            applyColor(uiParams.white100)
        }
        return UiParamsSetter.createBitmapFromView(binding.root)
    }

    private suspend fun getCircleClusterWithNumber(context: Context, cluster: LatLonGroup, color: Int, uiParams: UiParams) : Bitmap {
        val binding = CircleClusterBinding.inflate(LayoutInflater.from(context))
        binding.textWithBg.apply {
            background = AppCompatResources.getDrawable(context, R.drawable.fb_cluster_circle_bg_no_border)
                ?.mutate()?.let {
                    applyTintColorOnDrawable(it, color)
                }
            setTextColor(uiParams.white100)
            text = cluster.number
        }
        return UiParamsSetter.createBitmapFromView(binding.root)
    }

    /**
     * Returns "P" when the on-street P feature is on, otherwise the cluster count.
     */
    private fun getClusterLabel(cluster: LatLonGroup, uiParams: UiParams) =
        if (uiParams.onstreetClusterPFeature) "P" else cluster.number

    /**
     * getIdentifier returns 0 for an unknown name, so ContextCompat.getColor throws
     * NotFoundException and the catch returns primary_100 instead. For example, "blue" with no
     * R.color.blue resource gives the primary color.
     */
    private fun resolveColorByName(context: Context, colorName: String): Int {
        val colorId = context.resources.getIdentifier(colorName, "color", context.packageName)
        return try {
            ContextCompat.getColor(context, colorId)
        } catch (notFoundEx: Resources.NotFoundException) {
            notFoundEx.printStackTrace()
            // The colorName cannot be resolved
            ContextCompat.getColor(context, R.color.primary_100)
        }
    }

    private suspend fun getOffStreetCluster(context: Context): Bitmap {
        val binding = OffstreetClusterBinding.inflate(LayoutInflater.from(context))
        return UiParamsSetter.createBitmapFromView(binding.root)
    }

    /**
     * Shows the free-space count. The icon is tinted only when the cluster carries an occupancy
     * color name, so with a null name it keeps the tint from the layout.
     */
    @SuppressLint("InflateParams")
    private suspend fun getOffstreetClusterWithOccupancy(context: Context, cluster: LatLonGroup): Bitmap {
        val binding = OccuppancyOffstreetLayoutBinding.inflate(LayoutInflater.from(context))

        binding.occupancyLabel.text = cluster.free.toString()
        val occupancyColor = cluster.occupancyColor?.let { resolveColorByName(context, it) }
            occupancyColor?.let{ binding.occupancyIcon.applyTintColorOnImageView(it)}

        return UiParamsSetter.createBitmapFromView(binding.root)
    }

    @JvmStatic
    suspend fun getClusterBitmap(context: Context, cluster: LatLonGroup, uiParams: UiParams): Bitmap? {
        // A hardcoded on-street color overrides everything else. Otherwise "whoosh" maps to
        // primary100, and any other name has an operator prefix plus a dot stripped before the
        // resource lookup. For example, if an operator's string form is "X" and its operatorName
        // prefixes "X.red", the name looked up is "red".
        val color = uiParams.hardcodedOnStreetPosColor ?: cluster.color.let { color ->
            when {
                color == "whoosh" ->
                    uiParams.primary100

                else -> {
                    // When no operator matches, the prefix to strip becomes "null."
                    val operator = InterParkingOperator.values()
                        .find { operator -> operator.operatorName?.let { color.startsWith(it) } == true }
                    resolveColorByName(context, color.removePrefix("${operator}."))
                }
            }
        }

        // Branch order matters because the tests overlap. Occupancy groups win first, and a
        // "space" color wins over panel or off-street class checks. Any cluster that matches none
        // of the tests becomes a numbered circle.
        return when {
            cluster.isOccupancyGroup -> getOffstreetClusterWithOccupancy(context, cluster)
            this.isSpaceCluster(cluster) -> getCircleClusterWithNumber(context, cluster, color, uiParams)
            this.isPanelCluster(cluster) -> getClusterPanelBitmap(cluster, context, uiParams, color)
            this.isOffStreetCluster(cluster) -> getOffStreetCluster(context)
            this.isEvCharging(cluster) -> getCircleClusterWithIcon(context, cluster, color, uiParams)
            else -> getCircleClusterWithNumber(context, cluster, color, uiParams)
        }
    }

    /**
     * Chooses one of three layouts: icon panel for smart delivery, badged panel for EV or
     * park-and-charge, plain panel otherwise. Text color defaults to white100 when pinTextColor is
     * null.
     */
    @JvmStatic
    suspend fun getClusterPanelBitmap(
        cluster: LatLonGroup,
        context: Context,
        uiParams: UiParams,
        pinColor: Int,
        pinTextColor: Int? = null
    ): Bitmap? {
        val binding: ViewBinding
        val inflater = LayoutInflater.from(context)
        // The panel background is mutated and tinted once, then used by whichever branch runs.
        val clusterPanel = AppCompatResources.getDrawable(context, R.drawable.fb_panel_cluster_bg)?.mutate()
        val transparentClusterPanel = clusterPanel?.let { applyTintColorOnDrawable(it, pinColor) }

        if (this.isSmartDeliveryCluster(cluster)) {
            binding = PanelClusterWithIconBinding.inflate(inflater)
            binding.textWithBg.apply {
                background = transparentClusterPanel
                text = cluster.number
                // The class icon goes at the start of the text, not on top as in the circle
                // variant.
                setCompoundDrawablesWithIntrinsicBounds(cluster.cls.iconRes, 0, 0, 0)
                applyColor(uiParams.white100)
            }
        } else if (this.isChargingCluster(cluster)) {
            binding = PannelClusterBinding.inflate(inflater)
            binding.badgeIcon.visibility = View.VISIBLE
            binding.badgeWhiteStroke.visibility = View.VISIBLE
            binding.textWithBg.apply {
                background = transparentClusterPanel
                text = getClusterLabel(cluster, uiParams)
                setTextColor(pinTextColor ?: uiParams.white100)
            }
            // badgeIcon!! requires every charging class to define a badge icon, otherwise this
            // throws. The badge's own background is tinted with the pin color so it matches the
            // panel.
            binding.badgeIcon.apply {
                setImageDrawable(
                    AppCompatResources.getDrawable(context,  cluster.cls.badgeIcon!!)
                    ?.let { applyTintColorOnDrawable(it, uiParams.white100) }
                )
                background = applyTintColorOnDrawable(background, pinColor)
            }
        } else {
            binding = PannelClusterBinding.inflate(inflater)
            binding.textWithBg.apply {
                background = transparentClusterPanel
                text = if (uiParams.onstreetClusterPFeature) "P" else cluster.number
                setTextColor(pinTextColor ?: uiParams.white100)
            }
        }

        return UiParamsSetter.createBitmapFromView(binding.root)
    }

    /**
     * True for a color name containing "flowbirdPanel" or for smart-delivery and charging classes,
     * whatever their color.
     */
    private fun isPanelCluster(cluster: LatLonGroup) =
        cluster.color.contains("flowbirdPanel")
                || this.isSmartDeliveryCluster(cluster)
                || this.isChargingCluster(cluster)

    private fun isSpaceCluster(cluster: LatLonGroup) =
        cluster.color.startsWith("space")

    private fun isOffStreetCluster(cluster: LatLonGroup) =
        cluster.cls.isOffStreetType

    private fun isChargingCluster(cluster: LatLonGroup) =
        cluster.cls == PosClassType.EV_CHARGING
                || cluster.cls == PosClassType.PARK_AND_CHARGE

    private fun isSmartDeliveryCluster(cluster: LatLonGroup) =
        cluster.cls == PosClassType.SMART_DELIVERY
}
