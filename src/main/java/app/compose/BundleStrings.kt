/*
 * Stateless helpers that wrap single calls: building a one-entry bundle, appending to string
 * builders, taking a sequence's iterator, setting an HTML input attribute and closing open
 * composition groups. The object has no fields, so calls share no state.
 */
package app.compose

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import com.garlato.navitia.sdk.data.expert.Pagination
import kotlinx.html.INPUT
import kotlinx.html.attributeStringString

object BundleStrings {
    fun createBundle(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }
    /**
     * Returns the builder's entire contents after the append, not just the added char.
     */
    fun appendCharAndGet(builder: StringBuilder, char: Char, message: String): String =
        builder.append(char).toString()
    fun concatPagination(original: String, name: Pagination, value: String, list: List<*>, suffix: String): StringBuilder =
        StringBuilder(original).append(name).append(value).append(list).append(suffix)
    fun <T> sequenceIterator(
        sequence: Sequence<T?>,
        sequenceName: String,
        nullTransform: (T?) -> T?,
        transformName: String
    ): Iterator<T?> = sequence.iterator()
    fun setInputAttribute(
        value: String,
        valueName: String,
        input: INPUT,
        text: String,
        key: String
    ) = attributeStringString.set(input, text, key)
    fun closeNodeGroups(composer: Composer): Boolean {
        // Groups are ended innermost first. The order must mirror the caller's earlier start
        // calls, or the composer's group stack is left unbalanced.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        return isTraceInProgress()
    }
}
