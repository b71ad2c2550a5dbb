/*
 * Hosts LegalInfoFragment in an authenticated activity and sends replaceContentFragment requests
 * to goToFragment. On back, the activity finishes when one back-stack entry remains and pops the
 * stack otherwise.
 */
package group.flowbird.mpp.activities

import android.os.Bundle
import group.flowbird.mpp.fragments.more.LegalInfoFragment

class LegalInfoActivity : AuthenticatedActivity(), ContentFragmentReplacer {
    override fun replaceContentFragment(canonicalName: String, bundle: Bundle?, mustReuse: Boolean, addToBackStack: Boolean) {
        super.goToFragment(canonicalName, bundle, mustReuse, addToBackStack)
    }
    override fun onBackPressed() {
        val fragmentCount = supportFragmentManager.backStackEntryCount
        if (fragmentCount == 1)
            finish()
        else
            supportFragmentManager.popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // canonicalName is null only for local or anonymous classes, in which case nothing is
        // shown.
        LegalInfoFragment::class.java.canonicalName?.let { replaceContentFragment(it) }
    }

}
