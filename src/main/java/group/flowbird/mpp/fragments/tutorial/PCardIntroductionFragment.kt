/*
 * Supplies the content for a card introduction tutorial to the base fragment: a logo drawable, a
 * title, a benefits header and five benefit strings in display order. The benefits getter builds a
 * new list on every read, so callers never share one instance.
 */
package group.flowbird.mpp.fragments.tutorial

import group.flowbird.mpp.R

class PCardIntroductionFragment : BaseTutorialFragment() {

    override var logoResId: Int? = R.drawable.image_pcard_icon
    override val titleTextResId: Int = R.string.mpp_pcard_tutorial_heading
    override val tutorialBenefitsHeaderTextResId: Int = R.string.mpp_tutorial_pcard_header;

    override val listOfBenefits: ArrayList<BenefitsData>
        get() = arrayListOf(
            BenefitsData(R.string.mpp_pcard_tutorial_1),
            BenefitsData(R.string.mpp_pcard_tutorial_2),
            BenefitsData(R.string.mpp_pcard_tutorial_3),
            BenefitsData(R.string.mpp_pcard_tutorial_4),
            BenefitsData(R.string.mpp_pcard_tutorial_5)
        )
}
