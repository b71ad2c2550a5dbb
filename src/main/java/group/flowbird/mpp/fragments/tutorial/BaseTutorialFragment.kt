/*
 * Subclasses supply the logo, title, header and benefit resources, and onViewCreated fills the
 * inflated page with them. Parts with no resource id are hidden, and each benefit gets its own
 * text row. The done button goes through the companion's onTutorialViewClick, which closes the
 * hosting activity with RESULT_OK.
 */
package group.flowbird.mpp.fragments.tutorial

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import group.flowbird.mpp.R
import group.flowbird.mpp.databinding.TutorialBenefitsBinding
import group.flowbird.mpp.fragments.ScreenTrackAbstractFragment

/**
 * A tutorial page: a logo, a title, a header and the list of what the feature brings. Its button
 * ends the tutorial.
 */
abstract class BaseTutorialFragment : ScreenTrackAbstractFragment() {

    abstract val listOfBenefits: ArrayList<BenefitsData>
    abstract val titleTextResId: Int?
    abstract val tutorialBenefitsHeaderTextResId: Int?
    open var logoResId: Int? = null

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        TutorialBenefitsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If binding is not a TutorialBenefitsBinding, only the base setup runs and the page stays
        // unfilled.
        val benefitsBinding = binding as? TutorialBenefitsBinding ?: return
        benefitsBinding.apply {
            // With no logo id the logo is set to GONE, so it takes no space instead of showing
            // blank.
            logoResId?.let { tutorialLogo.setImageResource(it) } ?: run { tutorialLogo.visibility = View.GONE }
            showText(tutorialTitle, titleTextResId)
            showText(tutorialBenefitsHeader, tutorialBenefitsHeaderTextResId)
            // Each benefit becomes a new TextView added to the container in list order.
            listOfBenefits.forEach { benefit ->
                tutorialBenefits.addView(TextView(view.context).apply {
                    setText(getTranslatedString(benefit.textResId))
                    setTextColor(uiParams.black100)
                    // Bold is applied on top of the row's current typeface rather than replacing
                    // it.
                    if (benefit.isHighlighted) setTypeface(typeface, Typeface.BOLD)
                })
            }
            tutorialDoneButton.text = getTranslatedString(R.string.dlg_ok_button)
            tutorialDoneButton.setOnClickListener { onTutorialViewClick(this@BaseTutorialFragment, it) }
        }
    }

    companion object {
        /** The tutorial's button: the tutorial is done. */
        @JvmStatic
        fun onTutorialViewClick(fragment: BaseTutorialFragment, view: View) {
            // With no attached activity the click does nothing.
            fragment.activity?.apply {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun showText(textView: TextView, textResId: Int?) {
        // A null id hides the view instead of leaving an empty line.
        if (textResId == null) textView.visibility = View.GONE
        else textView.text = getTranslatedString(textResId)
    }
}
