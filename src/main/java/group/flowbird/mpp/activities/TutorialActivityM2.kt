package group.flowbird.mpp.activities

import group.flowbird.mpp.fragments.tutorial.PCardIntroductionFragment

/**
 * The tutorial of the parking card (P-card).
 */
class TutorialActivityM2 : BaseOverlayTutorialActivity() {
    override val tutorialFragmentName: String? = PCardIntroductionFragment::class.java.canonicalName
}
