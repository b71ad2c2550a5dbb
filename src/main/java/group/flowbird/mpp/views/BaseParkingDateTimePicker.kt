package group.flowbird.mpp.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import group.flowbird.mpp.R
import group.flowbird.mpp.dialogs.DateTimePickerDialog
import group.flowbird.mpp.translation.model.DynamicViewUtils
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * A labelled date and time field added to parentView. A tap opens the date time picker dialog;
 * a picked time that isValidDate accepts is shown and handed to the listener.
 */
abstract class BaseParkingDateTimePicker(
    parentView: View?,
    layoutRes: Int,
    private val fragmentManager: FragmentManager,
    private val uiParams: UiParams,
    minDateTime: OffsetDateTime,
    private val listener: ParkingDateTimePickerListener?
) : NotificationCenter.Observer {

    interface ParkingDateTimePickerListener {
        fun onDateTimePicked(element: OffsetDateTime?)
    }

    private var minimum: OffsetDateTime = minDateTime

    /** The earliest time that can be picked. */
    open val minDateTime: OffsetDateTime
        get() = minimum

    var selectedOffsetDateTime: OffsetDateTime? = null
        set(value) {
            field = value
            dateTimeView?.text = value?.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))
        }

    val layout: View? = (parentView as? ViewGroup)?.let { parent ->
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false).also { parent.addView(it) }
    }
    val labelView: TextView? = layout?.findViewById(R.id.date_time_picker_label)
    val dateTimeView: TextView? = layout?.findViewById(R.id.date_time_picker_value)

    init {
        labelView?.let { applyTextColor(it, uiParams.inputHintTextColor) }
        dateTimeView?.let { applyTextColor(it, uiParams.mainTextColor) }
        dateTimeView?.setOnClickListener { onViewClick(this, it) }
        // Posted, so that the subclass has set its own fields before it builds its UI.
        layout?.post { initUI() }
    }

    abstract fun initUI()

    abstract fun updateUI()

    abstract fun getPickerType(): DateTimePickerDialog.PickerType

    @JvmName("selectOffsetDateTime")
    fun setSelectedOffsetDateTime(dateTime: OffsetDateTime?) {
        selectedOffsetDateTime = dateTime
    }

    /** A null minimum keeps the current one. */
    @JvmName("updateMinDateTime")
    fun setMinDateTime(dateTime: OffsetDateTime?) {
        dateTime?.let { minimum = it }
    }

    open fun getDateTimePickerArgs(): DateTimePickerDialog.PickerArgs =
        DateTimePickerDialog.PickerArgs(pickerType = getPickerType(), minDateTime = minDateTime)

    open fun isValidDate(offsetDateTime: OffsetDateTime): Boolean = offsetDateTime >= minDateTime

    fun showError(resId: Int) {
        val context = layout?.context ?: return
        Toast.makeText(context, DynamicViewUtils.getTranslatedText(context, resId), Toast.LENGTH_LONG).show()
    }

    /** The picked time comes back as notification 75 (a UTC LocalDateTime). */
    fun displayDateTimePickerDialog() {
        NotificationCenter.addObserver(this)
        DateTimePickerDialog().apply {
            arguments = DateTimePickerDialog.getArguments(getDateTimePickerArgs())
            show(this@BaseParkingDateTimePicker.fragmentManager, DateTimePickerDialog::class.java.name)
        }
    }

    override fun onNotification(id: Int, obj: Any?) {
        if (id != 75) return
        NotificationCenter.removeObserver(this)
        val picked = (obj as? LocalDateTime)?.atOffset(ZoneOffset.UTC)?.withOffsetSameInstant(minDateTime.offset) ?: return
        if (isValidDate(picked)) {
            selectedOffsetDateTime = picked
            listener?.onDateTimePicked(picked)
        }
    }

    companion object {
        @JvmStatic
        fun onViewClick(picker: BaseParkingDateTimePicker, view: View) = picker.displayDateTimePickerDialog()
    }
}
