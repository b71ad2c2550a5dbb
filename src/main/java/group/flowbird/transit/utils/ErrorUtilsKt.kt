/*
 * Joins distribute errors into one text with a "label : message" line per error product, and
 * treats HTTP codes 408, 503 and 406 as network issues.
 */
package group.flowbird.transit.utils

import easytick.response.model.DistributeError

fun List<DistributeError>.getDistributeErrorMessage() : String{
    var errorMessage = ""
    this.forEach {
        it.errorProducts.forEach{ errorProduct->
            errorMessage += errorProduct.label + " : " + errorProduct.error?.message + "\n"
        }
    }
    return errorMessage
}

fun Int.isNetworkIssue() : Boolean = this == 408 || this == 503 || this == 406
