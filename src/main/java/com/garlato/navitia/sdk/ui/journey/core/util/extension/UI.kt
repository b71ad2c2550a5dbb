/*
 * Extension helpers for the journey screens: they build a row of section chips in a FlexboxLayout,
 * draw line badges, pick mode icons, estimate a map circle radius from the zoom level and style
 * marker and quick-setting icons. Every helper reads its settings from
 * JourneyUI.getInstance().config, so that instance must be set up before any of them runs.
 * buildSectionFrieze filters and adjusts the sections, inflates one chip per kept section and
 * calls drawLineIcon for each chip whose section has a non-blank code.
 */
package com.garlato.navitia.sdk.ui.journey.core.util.extension

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.ui.unit.Dp
import androidx.ui.unit.dp

import com.google.android.flexbox.FlexboxLayout
import com.google.android.gms.maps.GoogleMap
import com.garlato.navitia.sdk.engine.design.UIColor
import com.garlato.navitia.sdk.engine.design.extension.backgroundTint
import com.garlato.navitia.sdk.engine.design.extension.disruptionIcon
import com.garlato.navitia.sdk.engine.design.extension.forceGone
import com.garlato.navitia.sdk.engine.design.extension.forceVisible
import com.garlato.navitia.sdk.engine.design.extension.marginEnd
import com.garlato.navitia.sdk.engine.design.extension.physicalModeIcon
import com.garlato.navitia.sdk.engine.design.extension.sectionModeIcon
import com.garlato.navitia.sdk.engine.design.extension.tint
import com.garlato.navitia.sdk.engine.design.extension.toPx
import com.garlato.navitia.sdk.engine.design.util.FontStyle
import com.garlato.navitia.sdk.engine.design.util.FontType
import com.garlato.navitia.sdk.engine.toolbox.extension.getDrawableCompat
import com.garlato.navitia.sdk.engine.toolbox.model.SectionMode
import com.garlato.navitia.sdk.engine.toolbox.model.SectionType
import com.garlato.navitia.sdk.ui.journey.R
import com.garlato.navitia.sdk.ui.journey.core.JourneyUI
import com.garlato.navitia.sdk.ui.journey.databinding.NavitiaJourneyViewSectionBinding
import com.garlato.navitia.sdk.ui.journey.domain.SectionDomain
import com.garlato.navitia.sdk.ui.journey.presentation.model.SectionModel

import kotlin.math.absoluteValue
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin

fun FlexboxLayout.buildSectionFrieze(sections: List<SectionModel>) {
    // Sections whose (type, mode) pair appears in this list are dropped from the frieze, except
    // for the walking cases kept below.
    val authorizedSections = arrayOf(
        SectionType.BSS_PUT_BACK to SectionMode.BSS,
        SectionType.BSS_RENT to SectionMode.BSS,
        SectionType.CROW_FLY to SectionMode.BIKE,
        SectionType.CROW_FLY to SectionMode.BSS,
        SectionType.CROW_FLY to SectionMode.CAR,
        SectionType.CROW_FLY to SectionMode.CROW_FLY,
        SectionType.CROW_FLY to SectionMode.TAXI,
        SectionType.CROW_FLY to SectionMode.WALKING,
        SectionType.LEAVE_PARKING to SectionMode.NONE,
        SectionType.STREET_NETWORK to SectionMode.WALKING,
        SectionType.TRANSFER to SectionMode.NONE,
        SectionType.TRANSFER to SectionMode.WALKING,
        SectionType.WAITING to SectionMode.NONE
    ).toMutableList()

    // hide car parking sections unless they are highlighted
    if (!JourneyUI.getInstance().config.features.carParkingHighlight) {
        // With highlighting off, car parking sections are dropped as well; with it on, they stay
        // and get a parking icon below.
        authorizedSections.add(SectionType.PARK to SectionMode.CAR)
    }

    val filteredSections = sections.filter {
        val authorizedSection = (it.type to it.mode) !in authorizedSections

        // STREET_NETWORK walking is in the list, so it is kept only when it lasts at least 180
        // seconds: a 240 s walk stays and a 120 s walk is dropped.
        val walkingSection = ((it.type to it.mode) == (SectionType.STREET_NETWORK to SectionMode.WALKING) && it.duration >= 3 * 60) // 180s / 3min

        // This checks the size of the unfiltered input, so a journey made of one 2-minute walk
        // still shows a chip rather than an empty row.
        val isolatedWalkingSection = (sections.size == 1 && (it.type to it.mode) == (SectionType.STREET_NETWORK to SectionMode.WALKING) && it.duration < 3 * 60) // 180s / 3min

        return@filter (authorizedSection || walkingSection || isolatedWalkingSection)
    }

    filteredSections.forEachIndexed { index, section ->

        // a BIKE section right after a BSS_RENT is shown as BSS
        if (index > 0 && section.mode == SectionMode.BIKE && filteredSections[index - 1].type == SectionType.BSS_RENT) {
            // This assigns to the SectionModel itself, so holders of the same object also see BSS
            // afterwards.
            section.mode = SectionMode.BSS
        }
    }

    filteredSections.forEach {
        // The chip is inflated without attaching and added at the end with addView, so chips keep
        // the order of filteredSections.
        NavitiaJourneyViewSectionBinding.inflate(LayoutInflater.from(context), this, false).apply {

            val defaultModeIcon = if (it.mode == SectionMode.CAR &&
                it.type == SectionType.PARK &&
                JourneyUI.getInstance().config.features.carParkingHighlight
            ) {
                when (it.carParkingType) {
                    SectionDomain.CarParkingType.INDOOR -> JourneyUI.getInstance().config.indoorParkingIcon(context)
                    SectionDomain.CarParkingType.OUTDOOR -> JourneyUI.getInstance().config.outdoorParkingIcon(context)
                    SectionDomain.CarParkingType.UNKNOWN -> context.getDrawableCompat(R.drawable.navitia_nearby_ic_parking)
                }
            } else {
                context.sectionModeIcon(it.mode)
            }
            // The configured commercial-mode icon is used only when modesResources is non-empty
            // and modeIcon returns a drawable; otherwise the parking or section-mode icon is used.
            val drawable = JourneyUI.getInstance().config.modeIcon(context, it.commercialModeId) ?: defaultModeIcon
            val icon = if (JourneyUI.getInstance().config.modesResources.isNotEmpty()) drawable else defaultModeIcon

            imageViewViewSectionMode.apply {
                setImageDrawable(icon)
                forceVisible()
            }

            textViewViewSectionIndice.apply {
                if (it.mode == SectionMode.WALKING) {
                    typeface = JourneyUI.getInstance().config.font(context, FontType.NUMERIC, FontStyle.SEMI_BOLD)
                    // Whole minutes by integer division of the absolute duration, for example 250
                    // s shows "4".
                    text = (it.duration.absoluteValue / 60).toString()
                    forceVisible()
                } else {
                    forceGone()
                }
            }
            if (it.code.isNotBlank()) {
                frameLayoutViewSectionLine.drawLineIcon(
                    it.code,
                    it.commercialModeId,
                    it.color,
                    it.textColor,
                    22.dp,
                    14f
                )
                // The disruption icon appears only for levels above 100, and the 8dp end margin
                // separates the line badge from it.
                if (it.disruptionLevel > 100) {
                    frameLayoutViewSectionLine.marginEnd(8.dp)
                    imageViewViewSectionDisruption.apply {
                        setImageDrawable(context.disruptionIcon(it.disruptionLevel))
                        tint(JourneyUI.getInstance().config.disruptionColor(it.disruptionLevel))
                        forceVisible()
                    }
                }
                if (it.hasAirConditioned) {
                    frameLayoutViewSectionLine.marginEnd(8.dp)
                    imageViewViewSectionAc
                        .forceVisible()
                } else {
                    imageViewViewSectionAc.forceGone()
                }
            } else {
                frameLayoutViewSectionLine.forceGone()
            }

            addView(root)
        }
    }
}

/**
 * This method makes a conversion between the map zoom level and latitude/longitude
 * to retrieve the circle radius.
 */
fun GoogleMap.circleRadius(): Double {
    // The distance halves with each zoom step: at zoom 1 it is 591657550.5 / 1 / 2 * 0.05 ≈
    // 14791438.76, and at zoom 2 it is about 7395719.38.
    val distance = (591657550.5 / 2.0.pow((cameraPosition.zoom - 1).toDouble()) / 2 * 0.05).toFloat()
    val altitude = 42.681
    // Multiplies the distance by cos/sin, the cotangent of 42.681 degrees, before scaling the
    // result by 180 / 10000.
    val radius = cos(Math.toRadians(altitude)).toFloat() / sin(Math.toRadians(altitude)).toFloat() * distance
    return radius / 10000.0 * 180
}

/**
 * The frame must hold a TextView at child 0 and an ImageView at child 1, or the casts throw. The
 * code is shown as an image only when linesResources is non-empty and lineIcon returns one;
 * otherwise it is shown as a coloured text badge.
 */
fun FrameLayout.drawLineIcon(
    code: String,
    commercialModeId: String,
    @ColorInt color: Int,
    @ColorInt textColor: Int,
    height: Dp,
    textSize: Float
) {
    val config = JourneyUI.getInstance().config
    val textview = (getChildAt(0) as TextView)
    val imageview = (getChildAt(1) as ImageView)
    val defaultIcon = null
    val drawable = config.lineIcon(context, code, commercialModeId) ?: defaultIcon
    val icon = if (JourneyUI.getInstance().config.linesResources.isNotEmpty()) drawable else defaultIcon

    if (icon != null) {
        imageview.apply {
            setImageDrawable(icon)
            layoutParams = layoutParams.apply {
                // The width keeps the image's aspect ratio in integer math: a 60x30 intrinsic
                // image at a 44px height becomes 60 * 44 / 30 = 88px wide.
                width = icon.intrinsicWidth * height.toPx / icon.intrinsicHeight
                this.height = height.toPx
            }
            forceVisible()
        }
        textview.apply {
            forceGone()
        }
    } else {
        imageview.apply {
            forceGone()
        }
        textview.apply {
            typeface = config.font(textview.context, FontType.NUMERIC, FontStyle.SEMI_BOLD)
            text = code
            this.textSize = textSize
            // A white badge would disappear on a light background, so it gets an outline instead
            // of a fill.
            if (color == UIColor.white().value) {
                // use given text color, or black if it is white too
                val borderColor = if (textColor != UIColor.white().value) textColor else UIColor.black().value

                // The background must be a GradientDrawable or the cast throws; mutate() lets the
                // stroke change only this view's copy and not other views that share the same
                // drawable.
                setTextColor(borderColor)
                // remove background and add border
                backgroundTintList = null
                (background.mutate() as GradientDrawable)
                    .setStroke(2.dp.toPx, borderColor)
            } else {
                setTextColor(textColor)
                backgroundTint(color)
            }
            layoutParams = layoutParams.apply {
                this.height = height.toPx
            }
            forceVisible()
        }
    }
}

fun ImageView.drawModeIcon(commercialModeId: String, physicalModeId: String) {
    val config = JourneyUI.getInstance().config

    val defaultIcon = context.physicalModeIcon(physicalModeId)
    val drawable = config.modeIcon(context, commercialModeId)
    // The configured commercial-mode icon is used only when modesResources is non-empty and
    // modeIcon returns a drawable; otherwise the physical-mode icon is used.
    val icon = if (JourneyUI.getInstance().config.modesResources.isNotEmpty()) drawable ?: defaultIcon else defaultIcon

    setImageDrawable(icon)
}

/**
 * Expects a LayerDrawable whose first layer is a GradientDrawable, and gives that layer a 2dp
 * stroke in the primary colour; mutate() keeps the change away from other users of the same
 * resource.
 */
fun Drawable.tintMarkerBackground() {
    val config = JourneyUI.getInstance().config
    val color = config.colors.primary.value
    ((this.mutate() as LayerDrawable).getDrawable(0) as GradientDrawable)
        .setStroke(2.dp.toPx, color)
}

/**
 * Selected icons are fully opaque and tinted with the primary colour's inverted contrast;
 * unselected ones drop to 40% opacity and lose their tint unless isColoredAnyway keeps that same
 * tint.
 */
fun ImageView.toggleQuickSetting(isSelected: Boolean, isColoredAnyway: Boolean = false) {
    val config = JourneyUI.getInstance().config
    if (isSelected) {
        alpha = 1f
        tint(config.colors.primary.invertedContrast)
    } else {
        alpha = 0.4f
        imageTintList = if (isColoredAnyway) {
            ColorStateList.valueOf(config.colors.primary.invertedContrast)
        } else {
            null
        }
    }
}
