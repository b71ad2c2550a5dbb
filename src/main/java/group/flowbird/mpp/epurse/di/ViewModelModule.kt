/*
 * Registers each e-purse view model in a Dagger multibound map keyed by ViewModelKey, with a
 * provider for each class. It also exposes ViewModelFactory as the ViewModelProvider.Factory.
 */
package group.flowbird.mpp.epurse.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import group.flowbird.mpp.epurse.viewModels.AutoTopUpViewModel
import group.flowbird.mpp.epurse.viewModels.BaseEpurseViewModel
import group.flowbird.mpp.epurse.viewModels.DashboardViewModel
import group.flowbird.mpp.epurse.viewModels.EPurseSettingsViewModel
import group.flowbird.mpp.epurse.viewModels.EPurseTopUpViewModel

/**
 * Binds the view models of this module and the factory that creates them.
 */
@Module
internal abstract class ViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(BaseEpurseViewModel::class)
    abstract fun baseEpurseViewModel(viewModel: BaseEpurseViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DashboardViewModel::class)
    abstract fun dashboardViewModel(viewModel: DashboardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EPurseTopUpViewModel::class)
    abstract fun ePurseTopUpViewModel(viewModel: EPurseTopUpViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EPurseSettingsViewModel::class)
    abstract fun ePurseSettingsViewModel(viewModel: EPurseSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AutoTopUpViewModel::class)
    abstract fun autoTopUpViewModel(viewModel: AutoTopUpViewModel): ViewModel

    /**
     * Any request for ViewModelProvider.Factory receives ViewModelFactory.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
