/*
 * Base activity that rebuilds its view model and UI whenever an account is emitted on the shared
 * e-purse subject. It subscribes in onStart, re-emits its own account once attached to the window
 * and disposes the subscription in onDestroy.
 */
package group.flowbird.mpp.epurse

import group.flowbird.mpp.epurse.viewModels.AbstractViewModel
import group.flowbird.mpp.model.models.PaymentMethodModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

abstract class EPurseActivity<VMT : AbstractViewModel> : BaseEPurseActivity() {

  protected abstract fun initViewModel(ePurseAcc: PaymentMethodModel): VMT

  private lateinit var viewModel: VMT

  abstract fun updateUi(viewModel: VMT)

  private var subscription: Disposable? = null


  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Feeds this screen's account through the shared subject, where the subscriber made in onStart
    // picks it up despite the subject not replaying.
    ePurse.accountObserver.onNext(account)
  }

  override fun onDestroy() {
    subscription?.dispose()
    super.onDestroy()
  }

  override fun onStart() {
    super.onStart()
    // Drops the previous subscription so a restart does not stack a second subscriber.
    subscription?.dispose()

    subscription = ePurse
      .accountObserver
      .subscribeOn(Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
      .cache()
      .subscribe { ePurseAcc ->
          viewModel = initViewModel(ePurseAcc)
          // Each emission builds a new view model, replacing the previous one before the UI is
          // updated.
          updateUi(viewModel)
      }
  }
}
