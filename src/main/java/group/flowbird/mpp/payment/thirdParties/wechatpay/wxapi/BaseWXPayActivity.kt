/*
 * Receives WeChat's intent in onCreate or onNewIntent and lets the WeChat SDK parse it, which
 * calls onResp. onResp forwards a pay result code to the app state channel and closes the
 * activity. The repository is injected by hand from the root component before the SDK is used.
 */
package group.flowbird.mpp.payment.thirdParties.wechatpay.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.di.FlowbirdRepository
import group.flowbird.mpp.payment.thirdParties.wechatpay.WeChatPaymentPlatform
import javax.inject.Inject

/**
 * The activity WeChat opens with the answer of a payment (the manifest names it
 * .wxapi.WXPayEntryActivity, as WeChat requires): it hands the result code to the payment waiting
 * on the app state channel, then closes.
 */
open class BaseWXPayActivity : AppCompatActivity(), IWXAPIEventHandler {

    @Inject
    lateinit var flowbirdRepository: FlowbirdRepository

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When rootComponent is null the repository stays uninitialized, so a component must exist
        // before a pay response arrives.
        ApplicationParkeon.rootComponent?.let {
            BaseWXPayActivity_MembersInjector.injectFlowbirdRepository(this, it.flowbirdRepository())
        }
        // Must precede handleIntent, and onNewIntent relies on it having been set here.
        api = WXAPIFactory.createWXAPI(this, WeChatPaymentPlatform.APP_ID)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the intent just handled.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Only pay responses are forwarded, with WeChat's errCode as is. trySend does not suspend
        // the callback.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            flowbirdRepository.appStateRepository.weChatCallbackObservable.trySend(resp.errCode)
        }
        // Runs for every response, pay or not, so the activity never stays open.
        finish()
    }
}
