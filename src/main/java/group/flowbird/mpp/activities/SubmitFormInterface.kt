package group.flowbird.mpp.activities

/**
 * A screen whose form can be sent, from its button or from the keyboard's action key.
 */
interface SubmitFormInterface {
    fun submitForm()
}
