/*
 * Shows a tutorial screen with two choices, and each choice opens its own tutorial activity
 * through one shared result launcher. When either activity returns RESULT_OK, the host activity is
 * finished too, so completing a tutorial also leaves this screen. The base fragment hooks for
 * benefits, title and header are left empty, so only this binding's own labels are filled. Texts,
 * colours and click listeners are set in onViewCreated, after the base class has run its setup.
 */
package group.flowbird.mpp.fragments.tutorial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.TutorialActivityM1
import group.flowbird.mpp.activities.TutorialActivityM2
import group.flowbird.mpp.databinding.TutorialFragmentOptionsBinding

class OptionsFragment : BaseTutorialFragment() {

    private val optionsBinding: TutorialFragmentOptionsBinding
        get() = binding as TutorialFragmentOptionsBinding;

    /**
     * Returns an empty list here, and the two resource ids below return null, so this screen
     * passes no benefit rows, title or header text to the base class.
     */
    override val listOfBenefits: ArrayList<BenefitsData>
        get() = arrayListOf()
    override val titleTextResId: Int?
        get() = null
    override val tutorialBenefitsHeaderTextResId: Int?
        get() = null


    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, as the Activity Result API requires; both option clicks launch through this one
     * launcher.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    {
        this.onLaunchResult(it)
    }

    private fun onOpenM2Clicked(view: View) {
        openTutorialM2(view)
    }

    private fun onOpenM1Clicked(view: View) {
        openTutorialM1(view)
    }

    private fun onLaunchResult(result: ActivityResult) {
        handleLaunchResult(result)
    }

    /**
     * Only RESULT_OK closes the host activity, so backing out of a tutorial returns to these
     * options; if the fragment is detached and activity is null, nothing happens.
     */
    private fun handleLaunchResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity?.finish()
        }
    }

    private fun openTutorialM2(view: View) {
        val intent = Intent(activity, TutorialActivityM2::class.java)
        resultLauncher.launch(intent)
    }

    private fun openTutorialM1(view: View) {
        val intent = Intent(activity, TutorialActivityM1::class.java)
        resultLauncher.launch(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sub logo text is drawn in black, and both card labels use the white colour taken
        // from uiParams.
        optionsBinding.apply {
            // Design
            val colourPrimaryText = uiParams.white100

            // Logo
            tutorialSubLogo.text = getTranslatedString(R.string.mpp_vehicle_screen)
            tutorialSubLogo.setTextColor(uiParams.black100)
            // Card labels
            visaLabel.text = getTranslatedString(R.string.mpp_contactlessFeature_title)
            visaLabel.setTextColor(colourPrimaryText)
            pCardLabel.text = getTranslatedString(R.string.mpp_pcard_tutorial_heading_m2)
            pCardLabel.setTextColor(colourPrimaryText)

            // The card option opens the M2 tutorial and the Visa option opens M1.
            optionPcard.setOnClickListener(this@OptionsFragment::onOpenM2Clicked)
            optionVisa.setOnClickListener(this@OptionsFragment::onOpenM1Clicked)
        }
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TutorialFragmentOptionsBinding {
        // Passes attachToParent false because the fragment framework attaches the returned view to
        // the container itself.
        return TutorialFragmentOptionsBinding.inflate(inflater, container, false)
    }
}
