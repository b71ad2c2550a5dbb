/*
 * Builds a parameters form at runtime from the product passed as JSON in the arguments, and keeps
 * that product as the one copy of the typed values. onCreateView rebuilds the product, drops
 * location fields when the style asks, stacks one EditText per remaining parameter with dividers
 * between them, and closes the bordered column. Each text change replaces the product and posts a
 * fresh result. onViewCreated posts once more, so the host gets the starting state before any
 * typing. The top-level helpers read the mandatory flag back out of a result bundle.
 */
package group.flowbird.transit.fragment

import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import easytick.response.model.Product
import easytick.response.model.TypeIconParameter
import group.flowbird.transit.customview.ContainerParametersStyle
import group.flowbird.transit.customview.ContainerTitleParameterView
import group.flowbird.transit.customview.CustomDivider
import group.flowbird.transit.utils.getIcon
import group.flowbird.transit.utils.getPx

/**
 * The form of a service's parameters, one field each. Every change is reported to the host under
 * "parameters_request_code": the product with the typed values under "product", and whether every
 * mandatory field is filled under "mandatory_and_conditions".
 */
class TransitParametersFragment : Fragment() {

    /**
     * Rebuilt from the argument JSON at each onCreateView, then replaced by a new copy on every
     * edit through withValue; postResult serialises whatever it holds at that moment.
     */
    private lateinit var product: Product

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val arguments = requireArguments()
        product = Product(arguments.getString(ARG_SERVICE))
        // The typed getParcelable overload exists from API 33, so older versions use the
        // deprecated untyped call. A missing style falls back to the defaults: location fields
        // shown, FULL dividers and no border.
        val style = (if (Build.VERSION.SDK_INT >= 33) arguments.getParcelable(ARG_STYLE, ContainerParametersStyle::class.java)
        else @Suppress("DEPRECATION") arguments.getParcelable(ARG_STYLE)) ?: ContainerParametersStyle()

        val form = ContainerTitleParameterView(inflater.context, style.borderDividerStyle)
        // Filtering runs before indexing, so index 0 is the first shown field and dividers go only
        // between shown fields. For example, origin, destination and one more field with
        // hideLocationField give one EditText and no divider. Hidden parameters stay in product,
        // so their values and mandatory flags still count in postResult.
        product.parameters
            .filterNot { style.hideLocationField && (it.icon == TypeIconParameter.ORIGIN || it.icon == TypeIconParameter.DESTINATION) }
            .forEachIndexed { index, parameter ->
                if (index > 0) form.addView(CustomDivider(inflater.context, style.dividerStyle))
                form.addView(EditText(inflater.context).apply {
                    hint = parameter.label
                    setText(parameter.value)
                    // The icon sits at the start edge, so it follows right-to-left layouts. It has
                    // 16 dp between it and the text, and the ALIGN_RIGHT divider leaves 48 dp at
                    // its start to match.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(parameter.icon.getIcon(), 0, 0, 0)
                    compoundDrawablePadding = getPx(16)
                    // Secret parameters get the password variation, which masks the typed
                    // characters.
                    inputType = if (parameter.secret) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    else InputType.TYPE_CLASS_TEXT
                    // The listener is attached after setText, so filling in the starting value
                    // posts nothing. Each later change copies the product with this parameter's
                    // new value, turning null text into an empty string, and posts at once.
                    doAfterTextChanged {
                        product = product.withValue(parameter.id, it?.toString() ?: "")
                        postResult()
                    }
                })
            }
        // Must run after all fields are added, because it appends the bottom border line when the
        // style is FULL.
        form.close()
        return form
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posts the starting state, so the host knows whether mandatory fields are already filled
        // before the user types.
        postResult()
    }

    private fun postResult() {
        // A product with no mandatory parameter gives true, since all over an empty list is true.
        // Blank text counts as unfilled: mandatory values "abc" and "  " give false.
        val filled = product.parameters.filter { it.mandatory }.all { !it.value.isNullOrBlank() }
        // A result set under the same key before the listener receives it replaces the earlier
        // one, so the host sees only the newest state.
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY,
            bundleOf(ARG_SERVICE to product.jsonDataAsString, KEY_MANDATORY_AND_CONDITIONS to filled)
        )
    }

    companion object {
        const val REQUEST_KEY = "parameters_request_code"
        private const val ARG_SERVICE = "product"
        private const val ARG_HOST = "host_fragment_destination"
        private const val ARG_STYLE = "style"
        internal const val KEY_MANDATORY_AND_CONDITIONS = "mandatory_and_conditions"

        /**
         * hostFragmentDestination names the screen that hosts the form.
         */
        fun newInstance(service: Product, hostFragmentDestination: String?, style: ContainerParametersStyle) =
            TransitParametersFragment().apply {
                // The product travels as its JSON text and is parsed again in onCreateView; the
                // style travels as a Parcelable.
                arguments = bundleOf(
                    ARG_SERVICE to service.jsonDataAsString,
                    ARG_HOST to hostFragmentDestination,
                    ARG_STYLE to style
                )
            }
    }
}

/**
 * Whether a parameters result has every mandatory field filled, or null when it does not say.
 */
fun resultParametersMandatoryAndConditions(bundle: Bundle): Boolean? =
    if (bundle.containsKey(TransitParametersFragment.KEY_MANDATORY_AND_CONDITIONS))
        /**
         * getBoolean alone would give false for a missing key, so containsKey first separates a
         * bundle without the flag (null) from one that says false.
         */
        bundle.getBoolean(TransitParametersFragment.KEY_MANDATORY_AND_CONDITIONS)
    else null

/**
 * On the JVM the extension compiles to a static method taking a Bundle, the same signature as the
 * top-level function, so it needs its own JVM name.
 */
@JvmName("resultParametersMandatoryAndConditionsExt")
fun Bundle.resultParametersMandatoryAndConditions(): Boolean? = resultParametersMandatoryAndConditions(this)
