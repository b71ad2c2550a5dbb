package group.flowbird.mpp.ticketSearch

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet

import androidx.appcompat.app.AlertDialog

import group.flowbird.mpp.R

/**
 * Picks one of a list of values in a single-choice dialog; the dialog's clear button picks none.
 */
open class ListPickInputField<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : PickValueInputField<T>(context, attrs, defStyleAttr) {

    private var businessObjects = ArrayList<T>()

    fun setBusinessObjects(objects: ArrayList<T>) {
        businessObjects = objects
        // A selection that is no longer offered is dropped.
        getSelectedValue()?.let { if (it !in objects) setSelectedValue(null) }
    }

    fun getBusinessObjects(): ArrayList<T> = businessObjects

    override fun showPicker() {
        if (businessObjects.isEmpty()) return
        AlertDialog.Builder(context)
            .setTitle(hint)
            .setSingleChoiceItems(
                businessObjects.map { getLabel(it) }.toTypedArray(),
                businessObjects.indexOf(getSelectedValue())
            ) { dialog, which -> onListPickDialogClick(this, dialog, which) }
            .setNegativeButton(R.string.ticket_search_clear) { dialog, _ ->
                dialog.dismiss()
                onValuePicked(null)
            }
            .show()
    }

    companion object {
        /** A click on the dialog's item [which] picks that value. */
        @JvmStatic
        fun onListPickDialogClick(field: ListPickInputField<*>, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            field.pickAt(which)
        }
    }

    private fun pickAt(index: Int) {
        businessObjects.getOrNull(index)?.let { onValuePicked(it) }
    }
}
