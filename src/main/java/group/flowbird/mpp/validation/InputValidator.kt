package group.flowbird.mpp.validation

import com.google.android.material.textfield.TextInputLayout

/** Checks one input field and shows its error on it. */
interface InputValidator {
    val input: TextInputLayout?

    fun validate(): Boolean
}
