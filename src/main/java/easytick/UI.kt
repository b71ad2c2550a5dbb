package easytick

import easytick.response.model.Product

/**
 * What the transit screens ask of the ticketing SDK.
 */
interface UI {

    fun login(service: Product): Result<Product>

    fun register(service: Product): Result<Product>
}
