package group.flowbird.mpp.payment.thirdParties.wechatpay

import group.flowbird.mpp.model.order.json.OrderConfirmationJson
import okhttp3.ResponseBody
import retrofit2.Response

/** The back-end calls of a payment with WeChat Pay. */
interface WeChatPayApi {

    /**
     * Confirms the order for payment with WeChat Pay; the answer is the [WeChatPayResult] to hand
     * to WeChat. client names the app and its version; force confirms despite a warning.
     */
    suspend fun confirmWeChatPayOrder(
        client: String,
        order: OrderConfirmationJson,
        force: Boolean,
        pspId: String
    ): Response<ResponseBody>

    suspend fun getOrder(orderId: String): Response<OrderConfirmationJson>

    /** Asks the back end to check the order's payment with WeChat Pay. */
    suspend fun verifyTransaction(customerId: String, order: OrderConfirmationJson, pspId: String): Response<ResponseBody>
}
