package group.flowbird.mpp.fragments.payment

import group.flowbird.mpp.rest.Rest

/** Paths of the back end's web pages, relative to its address. */
object Endpoint {
    const val B2C_MO = "b2c/mo/"
}

/** Where the back end's web pages are: under the address the REST client uses. */
object FlowBirdConfig {
    fun getEndpoint(path: String): String = Rest.baseUrl + path
}
