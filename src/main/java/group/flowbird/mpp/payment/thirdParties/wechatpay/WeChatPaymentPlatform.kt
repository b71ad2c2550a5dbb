/*
 * Runs a WeChat Pay checkout: pay asks the backend to confirm the order, parses the JSON reply
 * into pay parameters, registers the WeChat SDK under the returned app id and sends a PayReq. The
 * outcome comes back later as an Int result code on a channel in the app state repository. A
 * private collector, launched on the activity's lifecycle scope, reports a cancel or any other
 * error code, or verifies the payment with the backend. It then cancels its own coroutine.
 * Verification uses the order directly when it already has a last transaction id; otherwise the
 * order is fetched again first.
 */
package group.flowbird.mpp.payment.thirdParties.wechatpay

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.model.order.json.OrderConfirmationJson
import group.flowbird.mpp.payment.thirdParties.BasePaymentPlatform
import group.flowbird.mpp.payment.thirdParties.ThirdPartyPaymentCallBack
import group.flowbird.mpp.payment.thirdParties.wechatpay.rest.WhooshWeChatPayApi
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import java.lang.ref.Reference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class WeChatPaymentPlatform(
    activity: AbstractActivity,
    val pspId: String,
    thirdPartyPaymentCallBack: ThirdPartyPaymentCallBack
) :
    BasePaymentPlatform(activity, thirdPartyPaymentCallBack) {

    override val checkIfAppInstalled: Boolean = true

    override val packageName: String = "com.tencent.mm"

    /**
     * Stays null until a non-empty confirmation reply arrives; sendPayRequest silently does
     * nothing while it is null.
     */
    private var wxApi: IWXAPI? = null

    private val payApi: WeChatPayApi =
        WhooshWeChatPayApi()


    override suspend fun parseResult(resultCode: Int, data: Intent?) {

    }


    override suspend fun pay(payFlag: Boolean) {
        // The callback is told a request is starting before the network call, so it hears of it
        // even if the call then fails.
        callBackRef.get()?.startEnqueryRequest()

        // payFlag and pspId go to the backend unchanged; the result is either an API error for the
        // callback or a raw body to parse.
        when (val result =
            BaseRepository.safeApiCall { payApi.confirmWeChatPayOrder("system=Android^version=3.0.1.2", orderConfirmation, payFlag, pspId) }) {
            is HttpResult.Error -> {
                callBackRef.get()?.onError(result.parkeonApiError)
            }
            is HttpResult.Success -> {
                // A missing body becomes null here, which handlePaymentResponse ignores.
                handlePaymentResponse(result.data?.string(), callBackRef)
            }
        }
    }

    private fun sendPayRequest(weChat: WeChatPayResult) {
        wxApi?.sendReq(buildPayReq(weChat))
    }

    private fun handlePaymentResponse(
        result: String?,
        callBack: Reference<ThirdPartyPaymentCallBack>
    ) {
        Log.e("result=", "$result")
        // A null or empty reply returns without any callback, so neither onError nor onSuccess
        // follows startEnqueryRequest in that case.
        if (result != null && result.isNotEmpty()) {
            val weChat: WeChatPayResult = Gson().fromJson(result, WeChatPayResult::class.java)
            // The app id is kept in the companion so it can be read outside this instance after
            // the SDK is registered.
            APP_ID = weChat.appID
            wxApi = WXAPIFactory.createWXAPI(activityRef.get() as Context?, weChat.appID, true)
            wxApi?.registerApp(weChat.appID)
            observeWeChatCallback(callBack)
            sendPayRequest(weChat)
        }
    }


    /**
     * Handles result codes from the WeChat callback channel on behalf of one payment, using the
     * platform's order and verification helpers.
     */
    private class WeChatCallbackCollector(
        private val platform: WeChatPaymentPlatform,
        private val callBack: Reference<ThirdPartyPaymentCallBack>,
        private val scope: CoroutineScope
    ) : FlowCollector<Int> {

        override suspend fun emit(value: Int) {
            handleResultCode(value)
        }

        private suspend fun handleResultCode(resultCode: Int) {
            // ERR_OK means paid. ERR_USER_CANCEL is reported as a customer cancel, and any other
            // code is reported as app not installed.
            if (resultCode != BaseResp.ErrCode.ERR_OK) {
                onPaymentFailed(resultCode)
            } else {
                onPaymentSuccessful()
            }
            // Cancelling the scope ends collection after the first code, so one payment never
            // handles two results; the next payment launches a fresh collector.
            scope.cancel()
        }

        private suspend fun onPaymentSuccessful() {
            // A non-null session with a non-null id sends the stored order straight to
            // verification; anything else triggers a fetch by order id first.
            val session = platform.orderConfirmation.lastTransaction
            if (session != null && session.id != null) {
                platform.verifyOrderPayment(platform.orderConfirmation, callBack)
            } else {
                platform.fetchOrderConfirmation(platform.orderConfirmation.orderId, callBack)
            }
        }

        private fun onPaymentFailed(resultCode: Int) {
            // Only ERR_USER_CANCEL maps to the customer-cancel message; every other non-OK code
            // reports the app-not-installed message.
            val errorMsg = if (resultCode == BaseResp.ErrCode.ERR_USER_CANCEL)
                R.string.str_feature_cancel_by_customer
            else
                R.string.feature_app_not_installed

            callBack.get()?.onError(errorMsg)
        }
    }

    private suspend fun fetchOrderConfirmation(
        orderId: String,
        callBack: Reference<ThirdPartyPaymentCallBack>
    ) {
        when (val result =
            BaseRepository.safeApiCall { payApi.getOrder(orderId) }) {
            is HttpResult.Error -> {
                callBack.get()?.onError(result.parkeonApiError)
            }
            is HttpResult.Success -> {
                // A successful reply with no order body ends here without reporting to the
                // callback.
                if (result.data != null) {
                    verifyOrderPayment(result.data, callBack)
                }
            }
        }
    }

    private fun buildPayReq(weChat: WeChatPayResult) = PayReq().apply {
        appId = weChat.appID
        partnerId = weChat.partnerId
        prepayId = weChat.prepayId
        packageValue = weChat.packageValue
        nonceStr = weChat.nonceString
        timeStamp = weChat.timestamp
        sign = weChat.sign
    }

    private fun observeWeChatCallback(callBack: Reference<ThirdPartyPaymentCallBack>) {
        (activityRef.get() as AbstractActivity?)?.lifecycleScope?.launch(Dispatchers.Main) {
            flowbirdRepository.appStateRepository.weChatCallbackObservable
                .receiveAsFlow()
                .collect(WeChatCallbackCollector(this@WeChatPaymentPlatform, callBack, this))
        }
    }

    private suspend fun verifyOrderPayment(
        order: OrderConfirmationJson,
        callBack: Reference<ThirdPartyPaymentCallBack>
    ) {
        when (val result =
            BaseRepository.safeApiCall { payApi.verifyTransaction(currentCustomer.customerId, order, pspId) }) {
            is HttpResult.Error -> {
                // A 423 reply reports success just like a normal success, and both success paths
                // pass on the order given in, not any response body.
                when {
                    // HTTP 423 is treated as a successful verification
                    result.code == 423 -> {
                        callBack.get()?.onSuccess(order)
                    }
                    else -> {
                        callBack.get()?.onError(result.parkeonApiError)
                    }
                }
            }

            is HttpResult.Success -> {
                callBack.get()?.onSuccess(order)
            }
        }
    }

    companion object {
        /**
         * Overwritten with the app id from each confirmation reply in handlePaymentResponse.
         */
        var APP_ID: String = "YOUR_WECHAT_APP_ID"
    }
}
