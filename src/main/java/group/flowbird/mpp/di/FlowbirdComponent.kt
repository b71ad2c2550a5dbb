/*
 * Declares the app's dependency graph: the accessors return shared objects, the inject overloads
 * fill the fields of objects made elsewhere, and Builder takes the Application as the one bound
 * instance. It extends EPurseFeature.Dependencies, so the component itself is what the e-purse
 * feature is given, and DaggerFlowbirdComponent implements it.
 */
package group.flowbird.mpp.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.analytics.GATrackManager
import group.flowbird.mpp.analytics.OrderConfirmationTracker
import group.flowbird.mpp.db.DBModule
import group.flowbird.mpp.dialogs.ConfirmationDialog
import group.flowbird.mpp.features.ePurse.EPurseFeature
import group.flowbird.mpp.fragments.AbstractFragment
import group.flowbird.mpp.fragments.ScreenTrackAbstractFragment
import group.flowbird.mpp.fragments.ViewBindingFragment
import group.flowbird.mpp.fragments.account.AccountFacebookFragment
import group.flowbird.mpp.fragments.account.AccountInformationViewFragment
import group.flowbird.mpp.fragments.account.BaseAccountNotificationFragment
import group.flowbird.mpp.fragments.account.HeaderAbstractFragment
import group.flowbird.mpp.fragments.account.personalData.PersonalDataEditFragment
import group.flowbird.mpp.fragments.vehicles.AddPickVehicleListFragment
import group.flowbird.mpp.model.customer.UpdatePaymentAccount
import group.flowbird.mpp.modifyers.NewBusinessCustomerModifier
import group.flowbird.mpp.utils.ThreeDSecureChecker
import group.flowbird.mpp.views.viewFields.MTextInputLayout
import group.flowbird.mpp.whitebranding.internal.di.modules.DynamicUiModule
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.holders.DynamicUiParamsCityHolder
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.holders.DynamicUiParamsCountryHolder
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.holders.DynamicUiParamsHistoryHeaderHolder
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.holders.DynamicUiParamsListItemHolder
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.holders.DynamicUiParamsProductElementHolder
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.holders.DynamicUiParamsVehicleItemHolder
import group.flowbird.transit.di.TransitRepositoryModule
import group.flowbird.transit.di.TransitUrlClickHandlerComponent
import javax.inject.Singleton

/**
 * The app's dependency graph, built once by the application. It also gives the e-purse feature
 * what it depends on.
 */
@Singleton
@Component(modules = [FlowbirdModule::class, DBModule::class, DynamicUiModule::class, DynamicFeatureObject::class, TransitRepositoryModule::class])
interface FlowbirdComponent : EPurseFeature.Dependencies {

    /**
     * Returns the same instance on every call within one component.
     */
    fun dynamicUiParamsManager(): DynamicUiParamsManager

    fun gaTrackManager(): GATrackManager

    /**
     * The repository also passed into most fragments and view models through the inject methods.
     */
    fun flowbirdRepository(): FlowbirdRepository

    /** The transit ticketing SDK's connection. */
    fun ticketingConnection(): easytick.UI

    /**
     * Returns a factory; nothing is cached, so each click handler component it makes is new.
     */
    fun transitUrlClickHandlerComponent(): TransitUrlClickHandlerComponent.Factory

    /**
     * The activity's injected fields stay unset until this runs.
     */
    fun inject(activity: AbstractActivity)

    /**
     * The overload is picked by the argument's static type: a fragment typed as AbstractFragment
     * gets only the base set, even when it is an AccountInformationViewFragment.
     */
    fun inject(fragment: AbstractFragment)

    fun inject(fragment: ScreenTrackAbstractFragment)

    fun inject(fragment: HeaderAbstractFragment)

    /**
     * Sets only the font manager and HK repository, fewer fields than the AbstractFragment
     * overloads.
     */
    fun inject(fragment: ViewBindingFragment)

    fun inject(fragment: AccountInformationViewFragment)

    fun inject(fragment: BaseAccountNotificationFragment)

    fun inject(fragment: PersonalDataEditFragment)

    fun inject(fragment: AccountFacebookFragment)

    fun inject(fragment: AddPickVehicleListFragment)

    fun inject(dialog: ConfirmationDialog)

    fun inject(updatePaymentAccount: UpdatePaymentAccount)

    fun inject(tracker: OrderConfirmationTracker)

    fun inject(inputLayout: MTextInputLayout)

    fun inject(modifier: NewBusinessCustomerModifier)

    fun inject(checker: ThreeDSecureChecker)

    fun inject(holder: DynamicUiParamsCityHolder)

    fun inject(holder: DynamicUiParamsCountryHolder)

    fun inject(holder: DynamicUiParamsHistoryHeaderHolder)

    fun inject(holder: DynamicUiParamsListItemHolder)

    fun inject(holder: DynamicUiParamsProductElementHolder)

    fun inject(holder: DynamicUiParamsVehicleItemHolder)

    /**
     * build() throws IllegalStateException if application() was never called; the modules are
     * optional.
     */
    @Component.Builder
    interface Builder {
        // Binds the given Application into the graph, so providers can take it as an argument.
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): FlowbirdComponent
    }
}
