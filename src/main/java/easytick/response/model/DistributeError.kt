package easytick.response.model

import easytick.response.ErrorMsg

/**
 * The products a distribute call could not hand out, each with its error.
 */
data class DistributeError(val errorProducts: List<ErrorProduct>)

data class ErrorProduct(val label: String?, val error: ErrorMsg?)
