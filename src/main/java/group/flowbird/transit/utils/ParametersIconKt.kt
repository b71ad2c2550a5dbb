/*
 * Maps each TypeIconParameter value to the drawable resource id shown for that parameter.
 */
package group.flowbird.transit.utils

import easytick.response.model.TypeIconParameter
import group.flowbird.transit.R

/**
 * The when has no else branch, so a new TypeIconParameter constant stops this compiling until it
 * is mapped.
 */
fun TypeIconParameter.getIcon() : Int = when(this) {
    TypeIconParameter.DATE -> R.drawable.calendar
    TypeIconParameter.ORIGIN -> R.drawable.position
    TypeIconParameter.DESTINATION -> R.drawable.map
    TypeIconParameter.TIME -> R.drawable.depart
    TypeIconParameter.NAME -> R.drawable.identity
    TypeIconParameter.EMAIL -> R.drawable.mail
    TypeIconParameter.PASSWORD -> R.drawable.lock
    TypeIconParameter.PHONE -> R.drawable.phone
    // CLIENT and ID share the id card drawable.
    TypeIconParameter.CLIENT, TypeIconParameter.ID -> R.drawable.idcard
    TypeIconParameter.PHOTO -> R.drawable.photo
    TypeIconParameter.CATEGORY -> R.drawable.bell
    TypeIconParameter.LABEL -> R.drawable.label
    // FARES and UNDEFINED both use the ticket drawable.
    TypeIconParameter.FARES, TypeIconParameter.UNDEFINED -> R.drawable.ticket
}
