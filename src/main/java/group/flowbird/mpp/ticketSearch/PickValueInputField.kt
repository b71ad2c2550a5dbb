package group.flowbird.mpp.ticketSearch

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A read-only input field whose value is picked in a dialog: a click on the field opens the
 * picker, and the picked value (null when cleared) is shown and handed to the pick listener.
 */
abstract class PickValueInputField<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    private val valueView = TextInputEditText(getContext()).apply {
        isFocusable = false
        isLongClickable = false
        keyListener = null
    }

    private var selectedValue: T? = null
    private var onPickListener: ((T?) -> Unit)? = null

    init {
        addView(valueView)
        valueView.setOnClickListener { onViewClicked(this, it) }
    }

    fun getSelectedValue(): T? = selectedValue

    open fun setSelectedValue(value: T?) {
        selectedValue = value
        valueView.setText(value?.let { getLabel(it) }.orEmpty())
    }

    fun setOnPickListener(listener: ((T?) -> Unit)?) {
        onPickListener = listener
    }

    /** Called with the user's choice: shows it and tells the listener. */
    protected open fun onValuePicked(value: T?) {
        setSelectedValue(value)
        onPickListener?.invoke(value)
    }

    protected abstract fun showPicker()

    protected open fun getLabel(value: T): String = (value as? PickableItem)?.getLabel(context) ?: value.toString()

    companion object {
        @JvmStatic
        fun onViewClicked(field: PickValueInputField<*>, view: View) {
            if (field.isEnabled) field.showPicker()
        }
    }
}
