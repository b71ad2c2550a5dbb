package easytick.response.model

/**
 * The kind of a product parameter, which picks its icon in the parameters form.
 */
enum class TypeIconParameter {
    DATE, ORIGIN, DESTINATION, TIME, NAME, EMAIL, PASSWORD, PHONE, CLIENT, ID, PHOTO, CATEGORY, LABEL, FARES, UNDEFINED
}
