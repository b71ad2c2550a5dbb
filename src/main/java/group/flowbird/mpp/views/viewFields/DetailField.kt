package group.flowbird.mpp.views.viewFields

import android.content.Context
import android.util.AttributeSet
import group.flowbird.mpp.translation.model.MTextView

/**
 * A read-only detail line of a ticket, its text translated like MTextView.
 */
class DetailField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MTextView(context, attrs)
