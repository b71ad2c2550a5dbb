/*
 * Builds the main action button for a bottom sheet from one layout, which is inflated without a
 * parent when the helper is created. The three view fields are looked up once from that layout.
 * Each getBottomButton call changes those views and returns the same root view, so a setting from
 * an earlier call stays when a later call passes null.
 */
package group.flowbird.mpp.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import group.flowbird.mpp.R
import group.flowbird.mpp.translation.model.MTextView

class BottomSheetHelper(val context: Context) {

    /**
     * The lint suppression covers inflating with a null root, which is needed here because the
     * view has no parent until a caller adds it to the sheet.
     */
    @SuppressLint("InflateParams")
    private val buttonLayout = LayoutInflater.from(context).inflate(
        R.layout.bottom_sheet_main_button_layout,
        null,
        false)

    private val buttonBackground: ViewGroup = buttonLayout.findViewById(R.id.button_background)
    private val buttonText: MTextView = buttonLayout.findViewById(R.id.button_text)
    private val buttonIcon: AppCompatImageView = buttonLayout.findViewById(R.id.button_icon)

    /**
     * Provides a button that can be inflated in the bottom sheet
     *
     * @param title           the title of the button
     * @param icon            an optional icon
     */
    fun getBottomButton(
        title: String? = null,
        icon: Drawable? = null,
        @ColorInt buttonColor: Int? = null,
        onClickAction: () -> Unit
    ): View {
        // A null title leaves the text view as it already was. The same holds for a null icon and
        // a null colour in the blocks below.
        title?.let {
            buttonText.apply {
                this.isVisible = true
                this.text = it
            }
        }

        icon?.let {
            buttonIcon.apply {
                this.isVisible = true
                setImageDrawable(it)
            }
        }

        // The colour is applied with SRC_ATOP on a freshly loaded selector drawable, so it tints
        // only that drawable's painted pixels and replaces any earlier background.
        buttonColor?.let {
            buttonBackground.background =
                AppCompatResources.getDrawable(context, R.drawable.btn_pink_selector)
                    .apply { this?.setColorFilter(it, PorterDuff.Mode.SRC_ATOP) }
        }

        // The listener is replaced on every call, so only the latest onClickAction runs.
        buttonBackground.setOnClickListener(
            ActionClickListener(
                onClickAction = onClickAction
            )
        )

        return buttonLayout
    }

    /**
     * Adapts the Kotlin lambda to View.OnClickListener and ignores the clicked view.
     */
    private class ActionClickListener(private val onClickAction: () -> Unit) :
        View.OnClickListener {
        override fun onClick(view: View) {
            onClickAction()
        }
    }
}
