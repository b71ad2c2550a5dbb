package group.flowbird.mpp.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * The note of a transaction and the button that adds or edits it. The note follows the given
 * observable while the view is attached; an empty note shows the empty message.
 */
class TransactionNoteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val noteText = TextView(context)
    private val button = TextView(context)
    private var emptyMessage: CharSequence? = null
    private var addTitle: CharSequence? = null
    private var editTitle: CharSequence? = null
    private var notes: Observable<String>? = null
    private var subscription: Disposable? = null
    private var textColor = 0
    private var hintColor = 0
    private var strokeColor = 0

    var textSize: Float
        get() = noteText.textSize
        set(value) = noteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(noteText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        button.setPadding(padding, 0, 0, 0)
    }

    fun applyColorScheme(textColor: Int, hintColor: Int, buttonColor: Int, strokeColor: Int) {
        this.textColor = textColor
        this.hintColor = hintColor
        this.strokeColor = strokeColor
        button.setTextColor(buttonColor)
        setNote(noteText.tag as? String ?: "")
    }

    fun setStroked(stroked: Boolean) {
        background = if (!stroked) null else GradientDrawable().apply {
            setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1), strokeColor)
            cornerRadius = 4 * resources.displayMetrics.density
        }
    }

    fun init(
        notes: Observable<String>?, emptyMessage: CharSequence?, addTitle: CharSequence?,
        editTitle: CharSequence?, listener: View.OnClickListener?
    ) {
        this.emptyMessage = emptyMessage
        this.addTitle = addTitle
        this.editTitle = editTitle
        button.setOnClickListener(listener)
        this.notes = notes
        if (isAttachedToWindow) subscribe()
    }

    fun setNote(note: String) {
        noteText.tag = note
        noteText.text = note.ifEmpty { emptyMessage }
        noteText.setTextColor(if (note.isEmpty()) hintColor else textColor)
        button.text = if (note.isEmpty()) addTitle else editTitle
    }

    private fun subscribe() {
        subscription?.dispose()
        subscription = notes?.subscribe { setNote(it) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribe()
    }

    override fun onDetachedFromWindow() {
        subscription?.dispose()
        subscription = null
        super.onDetachedFromWindow()
    }
}
