/*
 * Gives e-purse detail screens the current account. On attach it subscribes to
 * ePurse.accountObserver and passes each account to the subclass's updateUi on the main thread; on
 * detach it unsubscribes.
 */
package group.flowbird.mpp.epurse.details

import android.content.Context

import group.flowbird.mpp.epurse.EPurseFragment
import group.flowbird.mpp.model.models.PaymentMethodModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

abstract class DetailsFragment : EPurseFragment() {

    private var disposable: Disposable? = null

    protected abstract fun isECardVisible(): Boolean

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Any earlier subscription is disposed first, so reattaching does not stack subscriptions.
        with(disposable) {
            this?.dispose()

            disposable = ePurse.accountObserver.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.computation()).cache()
                    .subscribe { updateUi(it) }
        }

        // Emits the current account, so updateUi also runs right after attaching.
        ePurse.accountObserver.onNext(account)
    }

    override fun onDetach() {
        disposable?.dispose()

        super.onDetach()
    }

    /**
     * Update view regarding current ePurse account
     *
     * @param ePurseAcc Updated ePurse account
     */
    protected abstract fun updateUi(ePurseAcc: PaymentMethodModel?)
}
