/*
 * Turns a parking point (Pos) into a map marker bitmap by choosing one of several drawing styles.
 * getPosBitmap is the entry point and tests the styles in a fixed order: space circle, off-street
 * tinted icon, on-street panel, inflated dynamic icon, and finally a static colored drawable
 * looked up by color key. Tint colors come from the occupancy status when one is present;
 * otherwise they come from the color string, which may carry an operator-name prefix. Panel and
 * dynamic styles inflate a layout, fill it in and render it with
 * UiParamsSetter.createBitmapFromView, while the other styles draw drawables straight into
 * bitmaps. The only state is the constant icon table; the second getPosBitmap overload builds a
 * Pos from just a class and a color so that those callers go through the same path.
 */
package group.flowbird.mpp.map.posIcons

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmapOrNull

import group.flowbird.mpp.R
import group.flowbird.mpp.databinding.OnstreetMapPanelBinding
import group.flowbird.mpp.databinding.OnstreetMapPanelSmallBinding
import group.flowbird.mpp.databinding.OnstreetMapPanelWithIconBinding
import group.flowbird.mpp.enumeration.InterParkingOperator
import group.flowbird.mpp.model.pojo.map.PosOccupancyStatus
import group.flowbird.mpp.model.pojo.map.pos.ParkingData
import group.flowbird.mpp.model.pojo.map.pos.Pos
import group.flowbird.mpp.model.pojo.map.pos.PosCategory
import group.flowbird.mpp.model.pojo.map.pos.PosClassType
import group.flowbird.mpp.model.pojo.map.pos.SpaceAvailability
import group.flowbird.mpp.utils.ParkeonUtils
import group.flowbird.mpp.utils.isNotNullOrBlank
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.UiParamsSetter
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnDrawable
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView

object PosMarkerIconDrawableProvider {


    /**
     * Keys are a bare color name, a bare operator name, or "operatorName.color", and each maps to
     * a full marker drawable. For example, "${SIS.operatorName}.red" gives ic_pos_sis_red. Every
     * PKP key maps to the same ic_pos_pkp, so color has no effect for that operator. WAYTOPARK has
     * only its bare and yellow keys, and CONTIPARK has only blue and darkblue; any other
     * combination for them is absent and falls back in getIconResId.
     */
    private val colorIconResIds = hashMapOf(
        "teal" to R.drawable.ic_fb_pos_full_teal,
        "darkgreen" to R.drawable.ic_fb_pos_full_dark_green,
        "green" to R.drawable.ic_fb_pos_full_green,
        "yellow" to R.drawable.ic_fb_pos_full_yellow,
        "orange" to R.drawable.ic_fb_pos_full_orange,
        "red" to R.drawable.ic_fb_pos_full_red,
        "darkred" to R.drawable.ic_fb_pos_full_dark_red,
        "pink" to R.drawable.ic_fb_pos_full_pink,
        "purple" to R.drawable.ic_fb_pos_full_purple,
        "blue" to R.drawable.ic_fb_pos_full_blue,
        "darkblue" to R.drawable.ic_fb_pos_full_dark_blue,
        "black" to R.drawable.ic_fb_pos_full_black,
        "brown" to R.drawable.ic_fb_pos_full_brown,
        "gray" to R.drawable.ic_fb_pos_full_gray,
        "whoosh" to R.drawable.ic_fb_pos_full,


        InterParkingOperator.SIS.operatorName to R.drawable.ic_pos_sis,
        "${InterParkingOperator.SIS.operatorName}.black" to R.drawable.ic_pos_sis_black,
        "${InterParkingOperator.SIS.operatorName}.blue" to R.drawable.ic_pos_sis_blue,
        "${InterParkingOperator.SIS.operatorName}.brown" to R.drawable.ic_pos_sis_brown,
        "${InterParkingOperator.SIS.operatorName}.darkblue" to R.drawable.ic_pos_sis_dark_blue,
        "${InterParkingOperator.SIS.operatorName}.darkgreen" to R.drawable.ic_pos_sis_dark_green,
        "${InterParkingOperator.SIS.operatorName}.darkred" to R.drawable.ic_pos_sis_dark_red,
        "${InterParkingOperator.SIS.operatorName}.gray" to R.drawable.ic_pos_sis_gray,
        "${InterParkingOperator.SIS.operatorName}.green" to R.drawable.ic_pos_sis_green,
        "${InterParkingOperator.SIS.operatorName}.orange" to R.drawable.ic_pos_sis_orange,
        "${InterParkingOperator.SIS.operatorName}.pink" to R.drawable.ic_pos_sis_pink,
        "${InterParkingOperator.SIS.operatorName}.purple" to R.drawable.ic_pos_sis_purple,
        "${InterParkingOperator.SIS.operatorName}.red" to R.drawable.ic_pos_sis_red,
        "${InterParkingOperator.SIS.operatorName}.teal" to R.drawable.ic_pos_sis_teal,
        "${InterParkingOperator.SIS.operatorName}.whoosh" to R.drawable.ic_pos_sis_whoosh,
        "${InterParkingOperator.SIS.operatorName}.yellow" to R.drawable.ic_pos_sis_yellow,

        InterParkingOperator.CITYPARK.operatorName to R.drawable.ic_pos_citypark,
        "${InterParkingOperator.CITYPARK.operatorName}.black" to R.drawable.ic_pos_citypark_black,
        "${InterParkingOperator.CITYPARK.operatorName}.blue" to R.drawable.ic_pos_citypark_blue,
        "${InterParkingOperator.CITYPARK.operatorName}.brown" to R.drawable.ic_pos_citypark_brown,
        "${InterParkingOperator.CITYPARK.operatorName}.darkblue" to R.drawable.ic_pos_citypark_dark_blue,
        "${InterParkingOperator.CITYPARK.operatorName}.darkgreen" to R.drawable.ic_pos_citypark_dark_green,
        "${InterParkingOperator.CITYPARK.operatorName}.darkred" to R.drawable.ic_pos_citypark_dark_red,
        "${InterParkingOperator.CITYPARK.operatorName}.gray" to R.drawable.ic_pos_citypark_gray,
        "${InterParkingOperator.CITYPARK.operatorName}.green" to R.drawable.ic_pos_citypark_green,
        "${InterParkingOperator.CITYPARK.operatorName}.orange" to R.drawable.ic_pos_citypark_orange,
        "${InterParkingOperator.CITYPARK.operatorName}.pink" to R.drawable.ic_pos_citypark_pink,
        "${InterParkingOperator.CITYPARK.operatorName}.purple" to R.drawable.ic_pos_citypark_purple,
        "${InterParkingOperator.CITYPARK.operatorName}.red" to R.drawable.ic_pos_citypark_red,
        "${InterParkingOperator.CITYPARK.operatorName}.teal" to R.drawable.ic_pos_citypark_teal,
        "${InterParkingOperator.CITYPARK.operatorName}.whoosh" to R.drawable.ic_pos_citypark_whoosh,
        "${InterParkingOperator.CITYPARK.operatorName}.yellow" to R.drawable.ic_pos_citypark_yellow,

        InterParkingOperator.PKP.operatorName to R.drawable.ic_pos_pkp,
        "${InterParkingOperator.PKP.operatorName}.black" to R.drawable.ic_pos_pkp,
        "${InterParkingOperator.PKP.operatorName}.blue" to R.drawable.ic_pos_pkp,
        "${InterParkingOperator.PKP.operatorName}.brown" to R.drawable.ic_pos_pkp,
        "${InterParkingOperator.PKP.operatorName}.darkblue" to R.drawable.ic_pos_pkp,
        "${InterParkingOperator.PKP.operatorName}.darkgreen" to R.drawable.ic_pos_pkp,
        "${InterParkingOperator.PKP.operatorName}.darkred" to R.drawable.ic_pos_pkp,
        "${InterParkingOperator.PKP.operatorName}.gray" to R.drawable.ic_pos_pkp,
        "${InterParkingOperator.PKP.operatorName}.green" to R.drawable.ic_pos_pkp,
        "${InterParkingOperator.PKP.operatorName}.orange" to R.drawable.ic_pos_pkp,
        "${InterParkingOperator.PKP.operatorName}.pink" to R.drawable.ic_pos_pkp,
        "${InterParkingOperator.PKP.operatorName}.purple" to R.drawable.ic_pos_pkp,
        "${InterParkingOperator.PKP.operatorName}.red" to R.drawable.ic_pos_pkp,
        "${InterParkingOperator.PKP.operatorName}.teal" to R.drawable.ic_pos_pkp,
        "${InterParkingOperator.PKP.operatorName}.whoosh" to R.drawable.ic_pos_pkp,
        "${InterParkingOperator.PKP.operatorName}.yellow" to R.drawable.ic_pos_pkp,


        InterParkingOperator.WAYTOPARK.operatorName to R.drawable.ic_pos_waytopark,
        "${InterParkingOperator.WAYTOPARK.operatorName}.yellow" to R.drawable.ic_pos_waytopark,

        "${InterParkingOperator.CONTIPARK.operatorName}.blue" to R.drawable.ic_pos_contipark,
        "${InterParkingOperator.CONTIPARK.operatorName}.darkblue" to R.drawable.ic_pos_contipark

    )



    // color can have the format operatorName.color in order to apply an operator color scheme.
    // If it does not exist in the dico, the drawable will fallback to original whoosh blue color.
    private fun getIconResId(color: String?): Int {
        // The lookup is exact and case-sensitive, so "Red" or "red " falls back. A null color also
        // falls back, because no null key is stored.
        return colorIconResIds[color] ?: R.drawable.ic_fb_pos_full
    }

    @JvmStatic
    private fun createLayerDrawable(context: Context, @DrawableRes drawableResId: Int): LayerDrawable {
        // The array order sets the draw order: the colored marker is drawn first and the number
        // overlay is painted over it.
        val color = AppCompatResources.getDrawable(context, drawableResId)
        val number = AppCompatResources.getDrawable(context, R.drawable.ic_fb_pos_full_number)
        val layers = arrayOf(color, number)
        return LayerDrawable(layers)
    }

    /**
     * VARIOFLEX and MINIPARK markers get the number overlay through createLayerDrawable. Every
     * other marker is the plain icon, and a resource that resolves to null raises
     * IllegalArgumentException rather than returning null.
     */
    fun getPosDrawable(context: Context, color: String?, isVarioflexOrMiniPark: Boolean): Drawable {
        val iconResId = getIconResId(color)
        return if (isVarioflexOrMiniPark) {
            createLayerDrawable(context, iconResId)
        } else {
            AppCompatResources.getDrawable(context, iconResId)
                ?: throw IllegalArgumentException("Can not find drawable for color $color with resId $iconResId")
        }
    }

    private fun getStatusColor(context: Context, pos: Pos): Int {
        // Occupied takes precedence over the status color. The !! means a non-occupied Pos must
        // have a status, which getPosTintColor guarantees by calling this only when status is
        // non-null.
        val color =
            if (pos.isOccupied) group.flowbird.mpp.R.color.status_occupied
            else pos.status!!.posColor
        return ContextCompat.getColor(context, color)
    }

    /**
     * With a status, the status color is used. Without one, the color string is parsed as an
     * optional operator prefix plus a color name. The result is null whenever the remaining name
     * is not in getColorByName's table, and callers that apply !! then throw.
     */
    private fun getPosTintColor(context: Context, pos: Pos): Int? {
        return if (pos.status != null) {
            getStatusColor(
                context,
                pos
            )
        } else {
            //operator case
            val operator = InterParkingOperator.values().find { val opName = it.operatorName
                opName != null && pos.color.contains(opName) }
            // The string form of the matched enum value plus a dot is stripped from the front, and
            // only the remainder is resolved. For example, with no status, a color of "green" that
            // contains no operator name resolves to R.color.green.
            getColorByName(context, pos.color.removePrefix("${operator}."))
        }
    }

    /**
     * The bitmap takes the drawable's intrinsic width and height, so the marker keeps the
     * resource's own size.
     */
    private fun createPosBitmap(context: Context, pos: Pos): Bitmap? {
        val drawable = getPosDrawable(
            context,
            pos.color,
            pos.category == PosCategory.VARIOFLEX || pos.category == PosCategory.MINIPARK
        )
        return ParkeonUtils.drawableToBitmap(drawable, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }

    private fun getColorByName(context: Context, colorName: String): Int? {
        // The map is rebuilt and all fifteen colors are resolved on every call. Only these exact
        // lowercase names return a value; anything else returns null.
        val colorMap = hashMapOf(
            "teal" to ContextCompat.getColor(context, R.color.teal),
            "darkgreen" to ContextCompat.getColor(context, R.color.dark_green),
            "green" to ContextCompat.getColor(context, R.color.green),
            "yellow" to ContextCompat.getColor(context, R.color.yellow),
            "orange" to ContextCompat.getColor(context, R.color.orange),
            "red" to ContextCompat.getColor(context, R.color.red),
            "darkred" to ContextCompat.getColor(context, R.color.dark_red),
            "pink" to ContextCompat.getColor(context, R.color.pink),
            "purple" to ContextCompat.getColor(context, R.color.purple),
            "blue" to ContextCompat.getColor(context, R.color.blue),
            "darkblue" to ContextCompat.getColor(context, R.color.dark_blue),
            "black" to ContextCompat.getColor(context, R.color.black),
            "brown" to ContextCompat.getColor(context, R.color.brown),
            "gray" to ContextCompat.getColor(context, R.color.gray),
            "whoosh" to ContextCompat.getColor(context, R.color.whoosh)
        )
        return colorMap[colorName]
    }

    private fun isPanelStyle(pos: Pos): Boolean {
        // Any one of three conditions is enough: the color contains FLOWBIRD_PANEL_KEY, the class
        // asks for the icon panel, or the Pos is an EV point.
        return pos.color.contains(FLOWBIRD_PANEL_KEY) || isIconPanelStyle2(pos) || Pos.isEVPos(pos)
    }

    private fun isIconPanelStyle2(pos: Pos): Boolean {
        return pos.cls.isIconPanelStyle
    }

    /**
     * The whole color string is looked up without stripping an operator prefix, so a color such as
     * "operator.red" yields no tint and the background keeps its layout color. The class icon is
     * always set; the views are accessed null-safely, so a layout missing either id simply skips
     * that step.
     */
    @JvmStatic
    @SuppressLint("InflateParams")
    suspend fun getDynamicOnStreetBitmap(context: Context, pos: Pos): Bitmap {
        val tintColor = getColorByName(context, pos.color)
        // The view is inflated with no parent because it is only rendered to a bitmap and never
        // attached, which is why the InflateParams lint warning is suppressed.
        val view = LayoutInflater.from(context).inflate(R.layout.dynamic_pos_icon, null, false)
        val background = view.findViewById<AppCompatImageView>(R.id.pos_icon_background)
        val icon = view.findViewById<AppCompatImageView>(R.id.pos_icon)

        icon?.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                pos.cls.iconRes
            )
        )

        if (tintColor != null) {
            background?.applyTintColorOnImageView(tintColor)
        }

        return UiParamsSetter.createBitmapFromView(view)
    }

    @JvmStatic
    private suspend fun getPanelStyleOnStreetBitmap(context: Context, pos: Pos, uiParams: UiParams): Bitmap {

        // Classes flagged as icon panels take a separate layout and skip everything below,
        // including uiParams.hardcodedOnStreetPosColor.
        if (isIconPanelStyle2(pos)) {
            return getPanelWithIconBitmap(context, pos, uiParams)
        }

        val binding = OnstreetMapPanelBinding.inflate(LayoutInflater.from(context))
        // mutate() gives this drawable its own state, so tinting it does not recolor other users
        // of the same resource.
        val mutateDrawable =
                AppCompatResources.getDrawable(context, R.drawable.ic_poi_panel_onstreet)?.mutate()

        // A hard-coded UI color overrides the computed tint. When both are null, no tint is
        // applied and the panel and badge keep their resource colors.
        val tintColor = uiParams.hardcodedOnStreetPosColor ?: getPosTintColor(context, pos)

        if (tintColor != null) {
            mutateDrawable?.applyTintColorOnDrawable(tintColor)
            binding.badgeIcon.background = binding.badgeIcon.background.applyTintColorOnDrawable(tintColor)
        }

        // An EV point whose class has no badge icon falls back to the electric car icon. The white
        // stroke is shown and hidden together with the badge.
        if (pos.cls.badgeIcon != null || Pos.isEVPos(pos)) {
            val resId = pos.cls.badgeIcon ?: R.drawable.ic_track_poi_electric_car

            binding.badgeIcon.visibility = View.VISIBLE
            binding.badgeWhiteStroke.visibility = View.VISIBLE

            binding.badgeIcon.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    resId
                )
            )
        } else {
            binding.badgeIcon.visibility = View.GONE
            binding.badgeWhiteStroke.visibility = View.GONE
        }

        binding.background.setImageDrawable(mutateDrawable)

        // Blank or null pin text leaves the cost view at its layout default.
        if (pos.pinText.isNotNullOrBlank()) {
            binding.costOnstreetPin.text = pos.pinText

            // This is a prefix test, so "yellow" and any color starting with it get the
            // primaryButton100 text color. A color like "operator.yellow" does not match and gets
            // white100.
            if (pos.color.startsWith("yellow")) {
                binding.costOnstreetPin.applyTextColor(uiParams.primaryButton100)
            } else {
                binding.costOnstreetPin.applyTextColor(uiParams.white100)
            }

        }
        return UiParamsSetter.createBitmapFromView(binding.root)
    }

    /**
     * The tint comes only from getPosTintColor, and its !! throws when no color can be resolved.
     * The class icon is always tinted white100.
     */
    private suspend fun getPanelWithIconBitmap(context: Context, pos: Pos, uiParams: UiParams): Bitmap {
        val inflater = LayoutInflater.from(context)

        lateinit var bitmap: Bitmap
        val tintColor = getPosTintColor(context, pos)!!
        val iconDrawable =
            AppCompatResources.getDrawable(context, pos.cls.iconRes)?.mutate()
                ?.applyTintColorOnDrawable(uiParams.white100)

        // Cost text appears only when pin text is both active and non-blank. Otherwise the smaller
        // panel is used, showing just the icon.
        if (pos.pinTextActive && pos.pinText.isNotNullOrBlank()) {
            val binding = OnstreetMapPanelWithIconBinding.inflate(inflater)
            val d = AppCompatResources.getDrawable(context, R.drawable.ic_poi_panel_onstreet)
                ?.mutate()
                ?.applyTintColorOnDrawable(tintColor)
            binding.background.setImageDrawable(d)
            binding.cost.text = pos.pinText
            binding.cost.applyColor(uiParams.white100)
            binding.icon.setImageDrawable(iconDrawable)
            bitmap = UiParamsSetter.createBitmapFromView(binding.root)
        } else {
            val binding = OnstreetMapPanelSmallBinding.inflate(inflater)
            val d = AppCompatResources.getDrawable(context, R.drawable.ic_poi_panel_onstreet_small)
                ?.mutate()
                ?.applyTintColorOnDrawable(tintColor)
            binding.background.setImageDrawable(d)
            binding.icon.setImageDrawable(iconDrawable)
            bitmap = UiParamsSetter.createBitmapFromView(binding.root)
        }

        return bitmap
    }

    /**
     * The order of the tests sets the precedence. A color containing SPACE_THEME wins over every
     * other style, off-street classes come before panel styles, and the static drawable is used
     * only when nothing else applies.
     */
    @JvmStatic
    suspend fun getPosBitmap(context: Context, pos: Pos, uiParams: UiParams): Bitmap? {

        return if (pos.isSpaceStyle()) {
            pos.getSpaceStyleBitmap(context)
        } else if (pos.cls.isOffStreetType) {
            // A null result from the PARK_BEE short bitmap ends the call with null.
            val icon =
                PosCategory.PARK_BEE.getShortPosBitmap(
                    context,
                    pos,
                    uiParams
                ) ?: return null
            val paint = Paint()
            // SRC_ATOP paints the tint over every non-transparent pixel of the icon while keeping
            // its alpha. The result is a recolored copy of the same width and height, and the
            // source icon is left untouched.
            val tintColor = getPosTintColor(context, pos)!!
            paint.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP)
            val tintPosBitmap = Bitmap.createBitmap(icon.width, icon.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(tintPosBitmap)
            canvas.drawBitmap(icon, 0f, 0f, paint)
            tintPosBitmap
        } else if (isPanelStyle(pos)) {
            getPanelStyleOnStreetBitmap(context, pos, uiParams)
        } else if (uiParams.isDynamicPosIconFeature || pos.cls == PosClassType.ACCESSIBLE) {
            getDynamicOnStreetBitmap(context, pos)
        } else {
            createPosBitmap(context, pos)
        }
    }

    /**
     * This overload serves callers that have only a class and a color. A null color becomes
     * "darkblue", and the class is passed through unchanged, including null. The Pos is built with
     * an empty id and name, zero coordinates and no pin text, so only color and class steer the
     * style choice.
     */
    @JvmStatic
    suspend fun getPosBitmap(context: Context, posClass: PosClassType?, posColor: String?, uiParams: UiParams) : Bitmap? {
        val pClass = posClass
        val color = posColor ?: "darkblue"

        val pos = Pos(
            idPos = "",
            pinText = null,
            color = color,
            latitude = 0.0,
            longitude = 0.0,
            pinTextActive = false,
            name = "",
            isDoNotOccupyEnabled = false,
            parkingData = ParkingData(spaceAvailability = SpaceAvailability(null, "1", null)),
            cls = pClass,
            address = null,
            duration = null,
            pricing = null,
            rentId = null,
            numberPos = null,
            occupation = null,
            reservation = null
        )

        return getPosBitmap(context,pos,uiParams)
    }

    /**
     * The drawing happens in place on base, which must therefore be a mutable bitmap, and base
     * itself is returned. The drawable is stretched to the full bitmap size. A null drawable
     * leaves base unchanged.
     */
    private fun drawDrawableOnBitmap(base: Bitmap, drawable: Drawable?): Bitmap {
        val canvas = Canvas(base)

        drawable?.setBounds(0, 0, canvas.width, canvas.height)

        drawable?.draw(canvas)
        return base
    }

    /**
     * Points with a status use layered circle drawables whose tinted layer is recolored; points
     * without one use ic_circle tinted with SRC. Selection picks the selected variant of each. The
     * tint is required, so an unresolved color throws here.
     */
    fun Pos.getSpaceStyleBitmap(context: Context, isSelected: Boolean = false): Bitmap? {
        val tintColor = getPosTintColor(context, this)!!
        val hasStatus = status != null
        val icon: Bitmap?

        if(isSelected){
            icon = AppCompatResources.getDrawable(context,
                    if (hasStatus) R.drawable.circle_status_selected else R.drawable.circle_selected)?.let { it as LayerDrawable }?.let {
                createTintedLayerBitmap(it, tintColor)
            }

        }else{
            if (hasStatus) {
                icon = AppCompatResources.getDrawable(context, R.drawable.circle_status)?.let { it as LayerDrawable }?.let {
                    createTintedLayerBitmap(it, tintColor)
                }
            } else {
                icon = AppCompatResources.getDrawable(context, R.drawable.ic_circle)
                    ?.applyTintColorOnDrawable(tintColor, PorterDuff.Mode.SRC)?.toBitmapOrNull()
            }
        }

        // Disabled points get the accessible-parking icon drawn over the circle. This requires the
        // circle bitmap to exist, because icon!! throws when the conversion returned null.
        return if (status == PosOccupancyStatus.Disabled) {
            drawDrawableOnBitmap(
                icon!!,
                AppCompatResources.getDrawable(context, R.drawable.ic_accessible_parking_space)
                    ?.mutate()
            )
        } else {
            icon
        }
    }

    fun Pos.isSpaceStyle(): Boolean {
        // This is a substring test, so any color containing "space" anywhere selects the space
        // style.
        return color.contains(SPACE_THEME)
    }

    private fun createTintedLayerBitmap(layerDrawable: LayerDrawable, tintColor: Int): Bitmap? {
        // The resource must contain a layer with id R.id.layer that is a GradientDrawable;
        // otherwise the cast throws. Only that layer is recolored, and the other layers keep their
        // own colors.
        val tintedLayer = layerDrawable.findDrawableByLayerId(R.id.layer)
        (tintedLayer as GradientDrawable).setColor(tintColor)
        return layerDrawable.toBitmapOrNull()
    }

    /**
     * Both keys are matched by substring against Pos.color, so they can sit anywhere inside the
     * color string.
     */
    const val FLOWBIRD_PANEL_KEY = "flowbirdPanel"
    const val SPACE_THEME = "space"

}
