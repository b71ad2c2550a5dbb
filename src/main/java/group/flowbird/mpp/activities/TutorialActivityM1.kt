package group.flowbird.mpp.activities

import group.flowbird.mpp.fragments.tutorial.ParkingFragment

/**
 * The tutorial of paying parking with a contactless bank card.
 */
class TutorialActivityM1 : BaseOverlayTutorialActivity() {
    override val tutorialFragmentName: String? = ParkingFragment::class.java.canonicalName
}
