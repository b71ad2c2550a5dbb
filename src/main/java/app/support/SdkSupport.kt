/*
 * Lets one class serve as a library version extractor, a feature-manager callback, a pager snap
 * position and a task continuation. Companion helpers cover a list map, an HTML form tag and text
 * colour. The extractor reads the app's declared minimum SDK, and the other overrides forward to
 * library calls or return a fixed value.
 */
package app.support

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.compose.foundation.gestures.snapping.SnapPositionInLayout
import androidx.compose.foundation.pager.PagerStateKt
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentManager
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.platforminfo.LibraryVersionComponent
import group.flowbird.mpp.translation.model.MTextView
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import kotlinx.html.FORM
import java.util.ArrayList
import java.util.HashMap

class SdkSupport : LibraryVersionComponent.VersionExtractor<Context>, FeatureManager.Callback, SnapPositionInLayout,
    Continuation<Void, Int> {

    companion object {
        fun putAndCreateList(
            key: Int,
            target: HashMap<Int, ArrayList<String>>,
            existing: ArrayList<String>,
            capacity: Int,
            value: String
        ): ArrayList<String> {
            // Replaces any list already stored under key. The new list that is returned is not put
            // in the map, so the caller must store it. Capacity 4 and value "x" give ["x"], and a
            // negative capacity throws.
            target[key] = existing
            return ArrayList<String>(capacity).apply { add(value) }
        }

        fun endFormTag(originalStart: Int, serializer: FORM, tag: FORM, originalEnd: Int) {
            serializer.consumer.onTagEnd(tag)
        }

        fun applyBlackTextColor(textView: MTextView, textViewName: String, uiParams: UiParams, text: MTextView) {
            // Colours the view passed as text with the palette's black100 value.
            text.applyTextColor(uiParams.black100)
        }
    }

    override fun extract(context: Context): String {
        // Without application info the extractor yields an empty string instead of a version.
        val info: ApplicationInfo = context.applicationInfo ?: return ""
        return info.minSdkVersion.toString()
    }

    override fun onCompleted(enabled: Boolean) {
        InstrumentManager.a(enabled)
    }

    override fun position(
        availableSize: Int,
        itemSize: Int,
        beforeContentPadding: Int,
        afterContentPadding: Int,
        itemIndex: Int
    ): Int = PagerStateKt.a(availableSize, itemSize, beforeContentPadding, afterContentPadding, itemIndex)

    override fun then(task: Task<Void>): Int {
        // static field read kept for its class-initialization side effect
        @Suppress("UNUSED_VARIABLE")
        val processorField = FcmBroadcastProcessor.e
        // The same value is returned whatever the task's outcome.
        return 403
    }
}
