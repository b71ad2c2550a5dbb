package group.flowbird.mpp.activities

import android.os.Bundle

/**
 * A host that swaps the fragment shown as its content.
 */
interface ContentFragmentReplacer {
    fun replaceContentFragment(
        canonicalName: String,
        bundle: Bundle? = null,
        mustReuse: Boolean = false,
        addToBackStack: Boolean = true
    )
}
