/*
 * Builds VehicleViewModel instances for Dagger. The factory holds a provider of
 * FlowbirdRepository, and each get() asks that provider for a repository and hands it to
 * newInstance, which calls the constructor. create wraps a given provider in a new factory.
 */
package group.flowbird.mpp.viewModel.vehicle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import group.flowbird.mpp.di.FlowbirdRepository;

import javax.inject.Provider;

/**
 * Has no scope, so every get() constructs a new VehicleViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VehicleViewModel_Factory implements Factory<VehicleViewModel> {
  private final Provider<FlowbirdRepository> flowbirdRepositoryProvider;

  public VehicleViewModel_Factory(Provider<FlowbirdRepository> flowbirdRepositoryProvider) {
    this.flowbirdRepositoryProvider = flowbirdRepositoryProvider;
  }

  @Override
  public VehicleViewModel get() {
    // The repository is taken from the provider at each call, so every new model gets whatever the
    // provider returns at that moment.
    return newInstance(flowbirdRepositoryProvider.get());
  }

  public static VehicleViewModel_Factory create(
      Provider<FlowbirdRepository> flowbirdRepositoryProvider) {
    return new VehicleViewModel_Factory(flowbirdRepositoryProvider);
  }

  public static VehicleViewModel newInstance(FlowbirdRepository flowbirdRepository) {
    return new VehicleViewModel(flowbirdRepository);
  }
}
