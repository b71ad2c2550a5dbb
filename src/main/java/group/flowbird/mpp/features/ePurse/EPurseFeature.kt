/*
 * Defines the e-purse feature contract. A Provider receives the host's Dependencies (application,
 * preferences, HTTP client, API URL, secure parameters) and returns the feature. Callers then use
 * entry points for the dashboard, auto top-up, settings, top-up, account updates, deletion and the
 * purchase view. Shared state lives on the feature, such as the customer, the top-up method stream
 * and the account subject.
 */
package group.flowbird.mpp.features.ePurse

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import group.flowbird.mpp.features.BaseDynamicFeature
import group.flowbird.mpp.features.ePurse.interfaces.EPursePurchaseViewInterface
import group.flowbird.mpp.features.ePurse.interfaces.TopUpViewInterface
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.model.customer.PaymentMethod
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.psd2.models.SecureV2Params
import group.flowbird.mpp.translation.SharedPreferencesManager
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import okhttp3.OkHttpClient
import java.util.Currency

interface EPurseFeature: BaseDynamicFeature {
    /**
     * Everything a Provider receives from the host; extending BaseDynamicFeature.Dependencies lets
     * this type fit the base Provider's parameter position.
     */
    interface Dependencies : BaseDynamicFeature.Dependencies {
        val application: Application
        val sharedPreferencesManager: SharedPreferencesManager

        val okHttpClient: OkHttpClient

        val apiUrl: String

        val secureV2Params: SecureV2Params
    }

    interface Provider : BaseDynamicFeature.Provider {
        /**
         * Inside this interface, Dependencies resolves to EPurseFeature.Dependencies, the same
         * type the base Provider declares, so this override keeps the base signature unchanged.
         */
        override fun get(dependencies: Dependencies): EPurseFeature
    }

    var customer: CustomerModel
    var localizedApiUrl: String
    var topUpMethods: MutableList<PaymentMethod>?
    var topUpViewInterface: TopUpViewInterface?
    var topUpMethod: Observable<PaymentMethodModel>
    /**
     * Being a Subject, it can both receive PaymentMethodModel values and be observed for them.
     */
    val accountObserver: Subject<PaymentMethodModel>

    /**
     * show e-purse dashboard to let cardholder top-up e-purse or set auto top-up.
     */
    fun showDashboard(
        activity: Activity,
        ePurseAccount: PaymentMethodModel,
        topUpViewInterface: TopUpViewInterface?,
        topUpMethod: Observable<PaymentMethodModel>,
        localizedApiUrl: String
    )

    /**
     * directly set auto top up.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun setAutoTopUp(
        activity: Activity,
        ePurseAccount: PaymentMethodModel,
        vendorName: String? = null
        )

    /**
     * directly set e-purse settings.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun setEPurseSettings(
        activity: Activity,
        ePurseAccount: PaymentMethodModel,
        vendorName: String? = null
        )

    /**
     * directly set top up to e-purse account.
     */
    fun topUp(
        activity: Activity,
        topUpViewInterface: TopUpViewInterface?,
        ePurseAcc : PaymentMethodModel? = null,
        topUpMethod: Observable<PaymentMethodModel>,
        localizedApiUrl: String,
        internalCall: Boolean = false
        )

    /**
     * update e-purse customer and account
     */
    fun updateEPurseCustomer(customerEPurse: CustomerModel)
    fun updateEPurseAccount(ePurseAcc : PaymentMethodModel)

    /**
     * Suspends, and reports its outcome through the suspending callbacks rather than a return
     * value: doOnSuccess with no value, or doOnError with a ParkeonApiError.
     */
    suspend fun deleteEpurse(
        paymentUid:String,
        doOnSuccess: suspend () -> Unit,
        doOnError: suspend (error: ParkeonApiError) -> Unit
    )

    /**
     * Create and return the purchase view.
     */
    fun getPurchaseView(
        context: Context,
        purchaseText: CharSequence,
        insufficientText: CharSequence,
        freeText: CharSequence,
        detailsTitleText: CharSequence,
        balanceText: CharSequence,
        price: Observable<Float>,
        balance: Observable<Float>,
        currency: Currency?,
        viewInterface: EPursePurchaseViewInterface?
    ): ViewGroup
}
