/*
 * Exposes the e-purse feature to the host app as a singleton that opens the details and top-up
 * screens, builds the purchase view, deletes an e-purse through the repository and publishes the
 * selected account. Callers pass shared state (top-up interface, top-up method, API URL) through
 * topUp or showDashboard, which store it here before a screen is launched. Account changes made
 * here go through updateEPurseAccount, which writes the repository and then emits on
 * accountObserver. The companion Provider builds the Dagger component that supplies the instance.
 */
package group.flowbird.mpp.epurse

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import group.flowbird.mpp.epurse.details.DetailsActivity
import group.flowbird.mpp.epurse.details.DetailsActivity.DetailsScreenId
import group.flowbird.mpp.epurse.di.DaggerEPurseComponent
import group.flowbird.mpp.epurse.di.EPurseComponent
import group.flowbird.mpp.epurse.di.NetworkModule
import group.flowbird.mpp.epurse.repository.EPurseRepository
import group.flowbird.mpp.epurse.topUp.EPurseTopUpActivity
import group.flowbird.mpp.epurse.views.EPursePurchaseView
import group.flowbird.mpp.features.ePurse.EPurseFeature
import group.flowbird.mpp.features.ePurse.interfaces.EPursePurchaseViewInterface
import group.flowbird.mpp.features.ePurse.interfaces.TopUpViewInterface
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.model.customer.PaymentMethod
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError
import group.flowbird.mpp.whitebranding.internal.di.modules.DynamicUiModule
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.Currency
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class EPurse @Inject constructor(
  private val application: Application
) : EPurseFeature {

  /**
   * lateinit, so reading customer before updateEPurseCustomer has run throws
   * UninitializedPropertyAccessException.
   */
  override lateinit var customer: CustomerModel
  /**
   * Assigned only by topUp and showDashboard; reading it before either has run throws.
   */
  override lateinit var localizedApiUrl: String

  override var topUpViewInterface: TopUpViewInterface? = null
  override var topUpMethods: MutableList<PaymentMethod>? = null
  @Inject
  lateinit var repository: EPurseRepository
  /**
   * Like localizedApiUrl, set only by topUp and showDashboard, so it is uninitialised until one of
   * them runs.
   */
  override lateinit var topUpMethod: Observable<PaymentMethodModel>

  /**
   * account change observer to account change in RxJava subject
   */
  override val accountObserver: Subject<PaymentMethodModel> = PublishSubject.create()

  override fun setEPurseSettings(
    activity: Activity ,
    ePurseAccount: PaymentMethodModel,
    vendorName: String?
  ) {
    // Opens the details screen on its SETTINGS page; openDetails decides whether the account is
    // republished.
    openDetails(activity , ePurseAccount , DetailsScreenId.SETTINGS)
  }

  override fun setAutoTopUp(
    activity: Activity ,
    ePurseAccount: PaymentMethodModel,
    vendorName: String?
  ) {
    openDetails(activity , ePurseAccount , DetailsScreenId.AUTOTOPUP)
  }

  override fun getPurchaseView(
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
  ): ViewGroup {
    return EPursePurchaseView(
      context ,
      purchaseText ,
      insufficientText ,
      freeText ,
      detailsTitleText ,
      balanceText ,
      price ,
      balance ,
      currency ,
      viewInterface
    )
  }

  override fun topUp(
    activity: Activity,
    topUpViewInterface: TopUpViewInterface?,
    ePurseAcc: PaymentMethodModel?,
    topUpMethod: Observable<PaymentMethodModel>,
    localizedApiUrl: String,
    internalCall: Boolean
  ) {
    // Shared state is assigned before startActivity, so it is already set by the time the top-up
    // activity is launched.
    this.topUpMethod = topUpMethod
    this.topUpViewInterface = topUpViewInterface
    this.localizedApiUrl = localizedApiUrl

    // The intent is built from the application context, while the caller's activity performs the
    // launch.
    val intent = Intent(application , EPurseTopUpActivity::class.java)
    activity.startActivity(intent)
    // An internal call skips republishing, so subscribers keep the current account; an external
    // call with a null account also leaves it unchanged.
    if (!internalCall && ePurseAcc != null) {
      updateEPurseAccount(ePurseAcc)
    }
  }

  override fun showDashboard(
    activity: Activity ,
    ePurseAccount: PaymentMethodModel,
    topUpViewInterface: TopUpViewInterface?,
    topUpMethod: Observable<PaymentMethodModel>,
    localizedApiUrl: String
  ) {
    this.topUpViewInterface = topUpViewInterface
    this.topUpMethod = topUpMethod
    this.localizedApiUrl = localizedApiUrl
    openDetails(activity , ePurseAccount , DetailsScreenId.DASHBOARD)
  }

  override suspend fun deleteEpurse(paymentUid: String,
                                    doOnSuccess: suspend () -> Unit,
                                    doOnError: suspend (ParkeonApiError) -> Unit) {
    val runDelete: HttpResult<Unit> = repository.deleteEpurse(paymentUid)
    // If the result is neither Success nor Error, neither callback runs.
    if (runDelete is HttpResult.Success) {
      doOnSuccess()
    } else if (runDelete is HttpResult.Error) {
      doOnError(
        runDelete.parkeonApiError
      )
    }
  }

  override fun updateEPurseAccount(ePurseAcc: PaymentMethodModel) {
    // The repository is written before the emit, so a subscriber reacting to the new value finds
    // the same account in the repository.
    repository.account = ePurseAcc
    // PublishSubject does not replay: only subscribers present now receive this value.
    accountObserver.onNext(ePurseAcc)
  }

  override fun updateEPurseCustomer(customerEPurse: CustomerModel) {
    customer = customerEPurse
  }

  private fun openDetails(
    activity: Activity,
    ePurseAccount: PaymentMethodModel,
    screenId: DetailsScreenId
  ) {
    // Already inside DetailsActivity, only the page changes: no new activity starts and the
    // account is not republished.
    if (activity is DetailsActivity) {
      activity.goToSettings(screenId)
    } else {
      Intent(application , DetailsActivity::class.java).run {
        // The page to show travels as screenId.id under this extra key.
        putExtras(bundleOf("ePurse.details#screenId" to screenId.id))
        activity.startActivity(this)
      }
      // Emitted after startActivity returns; since the subject does not replay, subscribers that
      // attach later miss this value.
      updateEPurseAccount(ePurseAccount)
    }
  }

  companion object Provider : EPurseFeature.Provider {
    lateinit var diComponent: EPurseComponent

    override fun get(dependencies: EPurseFeature.Dependencies): EPurseFeature {
      val featureComponent = DaggerEPurseComponent
          .builder()
          .dynamicUiModule(DynamicUiModule(dependencies.application))
          .networkModule(NetworkModule(dependencies.okHttpClient , dependencies.apiUrl))
          .dependencies(dependencies)
          .build()
      this.diComponent = featureComponent
      // Injects into the Provider object itself, not into the returned feature.
      diComponent.inject(this)
      return diComponent.ePurseFeature()
    }

    @JvmStatic
    fun getTranslatedText(
      context: Context?,
      @StringRes strResId: Int,
      defaultValue: String? = null
    ): CharSequence? {
      // The BaseEPurseActivity branch must stay first, since an Activity is itself a
      // ContextWrapper. Only one wrapper level is unwrapped: a wrapper around the activity
      // resolves, but a wrapper around that wrapper gets defaultValue. A null from the activity's
      // own lookup is returned as is, whereas the wrapped case falls back to defaultValue.
      return when (context) {
        is BaseEPurseActivity -> context.getTranslatedText(strResId)
        is ContextWrapper ->
          (context.baseContext as? BaseEPurseActivity)?.getTranslatedText(
                  strResId
              )
              ?: defaultValue
        else -> defaultValue
      }
    }
  }
}
