/*
 * Calls the fragment's find-button check on every text change so the button state follows the
 * plate text; the before and after callbacks do nothing.
 */
package group.flowbird.mpp.views.util

import android.text.Editable
import android.text.TextWatcher
import group.flowbird.mpp.fragments.more.FineSearchFragment

class VehiclePlateTextWatcher(private val fineSearchFragment: FineSearchFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(changedText: CharSequence?, start: Int, before: Int, count: Int) {
        fineSearchFragment.checkFindButtonEnability()
    }
}
