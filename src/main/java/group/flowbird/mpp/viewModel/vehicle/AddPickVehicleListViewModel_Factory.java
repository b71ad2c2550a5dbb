/*
 * Builds AddPickVehicleListViewModel instances for injection from providers of FlowbirdRepository
 * and FlowbirdDB. get() reads both providers anew for each view model and passes them to
 * newInstance(), which calls the constructor in its parameter order. create() makes a new factory
 * on every call. Each view model builds its own paged vehicle list from the database it receives.
 */
package group.flowbird.mpp.viewModel.vehicle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import group.flowbird.mpp.db.FlowbirdDB;
import group.flowbird.mpp.di.FlowbirdRepository;

import javax.inject.Provider;

/**
 * Has no scope, so every get() constructs a new AddPickVehicleListViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddPickVehicleListViewModel_Factory implements Factory<AddPickVehicleListViewModel> {
  private final Provider<FlowbirdRepository> flowbirdRepositoryProvider;

  private final Provider<FlowbirdDB> flowbirdDBProvider;

  public AddPickVehicleListViewModel_Factory(Provider<FlowbirdRepository> flowbirdRepositoryProvider,
      Provider<FlowbirdDB> flowbirdDBProvider) {
    this.flowbirdRepositoryProvider = flowbirdRepositoryProvider;
    this.flowbirdDBProvider = flowbirdDBProvider;
  }

  @Override
  public AddPickVehicleListViewModel get() {
    // The repository comes first and the database second, matching the constructor.
    return newInstance(flowbirdRepositoryProvider.get(), flowbirdDBProvider.get());
  }

  public static AddPickVehicleListViewModel_Factory create(
      Provider<FlowbirdRepository> flowbirdRepositoryProvider, Provider<FlowbirdDB> flowbirdDBProvider) {
    return new AddPickVehicleListViewModel_Factory(flowbirdRepositoryProvider, flowbirdDBProvider);
  }

  public static AddPickVehicleListViewModel newInstance(FlowbirdRepository flowbirdRepository,
      FlowbirdDB flowbirdDB) {
    return new AddPickVehicleListViewModel(flowbirdRepository, flowbirdDB);
  }
}
