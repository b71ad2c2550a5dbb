package group.flowbird.mpp.activities

import android.os.Bundle
import group.flowbird.mpp.databinding.ActivityContainerBinding

/**
 * Shows one tutorial over the app; the tutorial's own button ends it with RESULT_OK, back leaves it
 * without.
 */
abstract class BaseOverlayTutorialActivity : AbstractActivity() {

    /** The canonical name of the tutorial's fragment. */
    abstract val tutorialFragmentName: String?

    private lateinit var binding: ActivityContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) goToFragment(tutorialFragmentName, null, false, false)
    }
}
