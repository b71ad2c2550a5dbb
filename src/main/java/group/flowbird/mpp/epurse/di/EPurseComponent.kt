/*
 * Dagger component for the e-purse module. It takes outside dependencies through
 * EPurseFeature.Dependencies and combines the e-purse, network, dynamic UI, view model and
 * repository modules under one Singleton scope. Singleton bindings live as long as this component
 * instance.
 */
package group.flowbird.mpp.epurse.di

import dagger.Component
import group.flowbird.mpp.epurse.BaseEPurseActivity
import group.flowbird.mpp.epurse.EPurse
import group.flowbird.mpp.epurse.EPurseFragment
import group.flowbird.mpp.epurse.details.AutoTopUpFragment
import group.flowbird.mpp.epurse.details.DashboardFragment
import group.flowbird.mpp.epurse.details.EPurseSettingsFragment
import group.flowbird.mpp.epurse.topUp.EPurseTopUpFragment
import group.flowbird.mpp.epurse.views.EPurseAlert
import group.flowbird.mpp.epurse.views.EPursePurchaseView
import group.flowbird.mpp.features.ePurse.EPurseFeature
import group.flowbird.mpp.whitebranding.internal.di.modules.DynamicUiModule
import javax.inject.Singleton

@Component(
    dependencies = [EPurseFeature.Dependencies::class],
    modules = [EPurseModule::class, NetworkModule::class,
        DynamicUiModule::class, ViewModelModule::class, RepositoryModule::class]
)
@Singleton
internal interface EPurseComponent {
    /**
     * Returns the EPurse instance from the graph.
     */
    fun ePurseFeature(): EPurse

    fun inject(ePurse: EPurse.Provider)

    fun inject(ePurseFragment: EPurseFragment)

    fun inject(baseEPurseActivity: BaseEPurseActivity)

    fun inject(dashboardFragment : DashboardFragment)

    fun inject(ePurseTopUpFragment: EPurseTopUpFragment)

    fun inject(ePursePurchaseView: EPursePurchaseView)

    fun inject(ePurseSettingsFragment : EPurseSettingsFragment)

    fun inject(autoTopUpFragment : AutoTopUpFragment)

    fun inject(ePurseAlert: EPurseAlert)
}
