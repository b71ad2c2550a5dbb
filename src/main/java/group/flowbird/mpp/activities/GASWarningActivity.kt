/*
 * Shows GASWarningFragment with no arguments on every creation. The binding is inflated and set as
 * the content first, so the container exists when the fragment is placed.
 */
package group.flowbird.mpp.activities

import android.os.Bundle
import android.view.LayoutInflater
import group.flowbird.mpp.databinding.ActivityContainerBinding
import group.flowbird.mpp.fragments.account_setup.GASWarningFragment

class GASWarningActivity : AbstractActivity() {
    private lateinit var binding: ActivityContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContainerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        goToFragment(GASWarningFragment::class.java.canonicalName, null, true)
    }
}
