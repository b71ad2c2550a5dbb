/*
 * Holds one vehicle category's identifier, display title and drawable icon.
 */
package group.flowbird.mpp.account.cars.models

import android.graphics.drawable.Drawable

data class VehicleCategoryModel(
             val identifier: String,
             val title: String,
             val icon: Drawable
)
