package group.flowbird.mpp.epurse.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Builds the e-purse view models from their providers, as the app's factory does.
 */
class ViewModelFactory @Inject constructor(
    viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory by group.flowbird.mpp.di.ViewModelFactory(viewModels)
