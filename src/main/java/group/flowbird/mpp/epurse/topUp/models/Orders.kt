package group.flowbird.mpp.epurse.topUp.models

data class Orders(
    val channel: String? = null,
    val status: String? = null,
    val id: String? = null,
    val TopUpOrder: TopUpOrder,
    val TopUpOrderResponse: TopUpOrderResponse
)
