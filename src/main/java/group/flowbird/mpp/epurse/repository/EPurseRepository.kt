/*
 * Serves the e-purse screens' network needs: deleting the purse, listing operations, reading and
 * updating the payment method, web authorisation, and creating and confirming top-up orders. Each
 * call goes through safeApiCall, so callers always get an HttpResult. Calls go through either the
 * injected ApiInterface or the static Rest helper. The mutable account field is state that callers
 * share and must assign before getPaymentMethod or topUpOrderCreate. Confirmation also sends the
 * browser details held in the injected SecureV2Params.
 */
package group.flowbird.mpp.epurse.repository

import android.content.SharedPreferences

import group.flowbird.mpp.epurse.ApiInterface
import group.flowbird.mpp.epurse.details.models.AutoRechargeReqModel
import group.flowbird.mpp.epurse.details.models.EPurseOperationModel
import group.flowbird.mpp.epurse.topUp.models.CreateOrderTopUpReqModel
import group.flowbird.mpp.epurse.topUp.models.CreateOrderTopUpRespModel
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.model.pojo.webAuth.WebAuth
import group.flowbird.mpp.psd2.models.SecureV2Params
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError

import java.util.ArrayList

import javax.inject.Inject

class EPurseRepository @Inject constructor(
    private val apiInterface: ApiInterface,
    private val secureV2Params : SecureV2Params
) : BaseRepository() {

    /**
     * The e-purse being handled; because it is lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var account : PaymentMethodModel

    suspend fun deleteEpurse(resourceUid: String) : HttpResult<Unit>{
        return safeApiCall {
            apiInterface.deletePaymentAccount(resourceUid, true)
        }
    }

    suspend fun getOperationList(accountId: String): HttpResult<List<EPurseOperationModel>> {
        return safeApiCall {
            apiInterface.getOperationList(accountId)
        }
    }

    suspend fun getPaymentMethod(): HttpResult<PaymentMethodModel> {
        // A null uid returns an Error at once, without making a network call.
        val uid = account.uid ?: return HttpResult.Error(
            ParkeonApiError(IllegalStateException("account.uid cannot be null"))
        )
        return safeApiCall {
            Rest.getPaymentMethod(uid)
        }
    }

    suspend fun getWebAuthorization(
        login: String,
        userPassword: String,
        sharedPreferences: SharedPreferences
    ): HttpResult<WebAuth> {
        return safeApiCall {
            Rest.getWebAuthorization(login, userPassword, sharedPreferences)
        }
    }

    suspend fun topUpOrderConfirm(
        orderId: String,
        paymentReference: String,
        amount: Double,
        isTokenization: Boolean
    ): HttpResult<CreateOrderTopUpRespModel> {
        return safeApiCall {
            val url = orderId.replaceFirst(Regex("^http:"), "https:").plus("?action=confirm")

            apiInterface.topUpOrderConfirm(
                url,
                paymentReference,
                amount.toString(),
                isTokenization.let { "no".takeIf { isTokenization.not() } ?: "yes" },
                secureV2Params.browserAcceptHeader,
                secureV2Params.browserColorDepth.id,
                secureV2Params.browserJavaEnabled,
                secureV2Params.browserJavascriptEnabled,
                secureV2Params.browserLanguage,
                secureV2Params.browserScreenHeight,
                secureV2Params.browserScreenWidth,
                secureV2Params.browserTimeZoneOffset,
                secureV2Params.browserUserAgent,
                secureV2Params.browserAuthenticationWindow.id
            )
        }
    }

    suspend fun topUpOrderCreate(localizedApiUrl: String) : HttpResult<CreateOrderTopUpRespModel>{
        // Without a recipient, no order can be built, so an Error is returned before any request
        // is made.
        val recipient = account.data.recipient ?: return HttpResult.Error(
            ParkeonApiError(IllegalStateException("No valid recipient"))
        )
        return safeApiCall {
            val urlSuffix = "tm/operator.example/order/v1/"
            apiInterface.topUpOrderCreate(
                localizedApiUrl+urlSuffix,
                "create",
                CreateOrderTopUpReqModel(
                    recipient,
                    true
                )
            )
        }
    }

    suspend fun updatePayment(
        accountId: String,
        autoRecharges: ArrayList<AutoRechargeReqModel>
    ): HttpResult<PaymentMethodModel> {
        return safeApiCall {
            // Sends the auto-recharge list as given, so an empty list is passed on unchanged.
            apiInterface.updatePayment(
                accountId,
                autoRecharges
            )
        }
    }

}
