/*
 * Builds ProductViewModel instances for injection from providers of FlowbirdRepository and
 * ParkingInteractor. Constructing one runs ProductViewModel's init, which asks the parking
 * delegate for options with a null start time. So each call to get() or newInstance() also starts
 * that request.
 */
package group.flowbird.mpp.viewModel.parkingmap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import group.flowbird.mpp.di.FlowbirdRepository;
import group.flowbird.mpp.parking.domain.ParkingInteractor;

import javax.inject.Provider;

/**
 * Written by hand in the shape of Dagger's generated factories. Has no scope: every get()
 * constructs a new ProductViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  private final Provider<FlowbirdRepository> flowbirdRepositoryProvider;

  private final Provider<ParkingInteractor> parkingInteractorProvider;

  public ProductViewModel_Factory(Provider<FlowbirdRepository> flowbirdRepositoryProvider,
      Provider<ParkingInteractor> parkingInteractorProvider) {
    this.flowbirdRepositoryProvider = flowbirdRepositoryProvider;
    this.parkingInteractorProvider = parkingInteractorProvider;
  }

  @Override
  public ProductViewModel get() {
    // Both providers are read anew for every view model.
    return newInstance(flowbirdRepositoryProvider.get(), parkingInteractorProvider.get());
  }

  public static ProductViewModel_Factory create(Provider<FlowbirdRepository> flowbirdRepositoryProvider,
      Provider<ParkingInteractor> parkingInteractorProvider) {
    return new ProductViewModel_Factory(flowbirdRepositoryProvider, parkingInteractorProvider);
  }

  public static ProductViewModel newInstance(FlowbirdRepository flowbirdRepository,
      ParkingInteractor parkingInteractor) {
    // Arguments follow ProductViewModel's constructor, repository first; the view model then
    // passes them to its delegate in the opposite order.
    return new ProductViewModel(flowbirdRepository, parkingInteractor);
  }
}
