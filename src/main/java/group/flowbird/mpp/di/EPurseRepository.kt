package group.flowbird.mpp.di

import android.app.Application
import group.flowbird.mpp.model.customer.PaymentMethod
import group.flowbird.mpp.model.models.PaymentMethodModel
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * topUpMethod is a PublishSubject, so subscribers only receive values emitted after they
 * subscribe. Nothing is replayed.
 */
class EPurseRepository(val application: Application) {
    // All UI elements using that ePurse instance can listen to this subject.
    val topUpMethod: Subject<PaymentMethodModel> = PublishSubject.create()

    /**
     * Starts null, which is distinct from an empty list. Readers must handle both cases.
     */
    var topUpMethods: List<PaymentMethod>? = null
}
