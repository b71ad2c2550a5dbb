/*
 * Supplies parking tutorial content to the base fragment: a benefits header, no title and six
 * benefit rows in display order. The getter builds a new list on each read, and only the fourth
 * row passes true as BenefitsData's second argument, while the others pass just a string id.
 */
package group.flowbird.mpp.fragments.tutorial

import group.flowbird.mpp.R

class ParkingFragment : BaseTutorialFragment() {

    override val listOfBenefits: ArrayList<BenefitsData>
        get() = arrayListOf(
            BenefitsData(R.string.mpp_tutorial_parking_h1),
            BenefitsData(R.string.mpp_tutorial_parking_h2),
            BenefitsData(R.string.mpp_tutorial_parking_1),
            BenefitsData(R.string.mpp_tutorial_parking_2, true),
            BenefitsData(R.string.mpp_tutorial_parking_3),
            BenefitsData(R.string.mpp_tutorial_parking_4)
        )
    override val titleTextResId: Int?
        get() = null
    override val tutorialBenefitsHeaderTextResId: Int = R.string.mpp_tutorial_parking_header

}
