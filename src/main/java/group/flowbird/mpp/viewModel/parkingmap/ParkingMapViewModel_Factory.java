/*
 * Builds ParkingMapViewModel instances for injection from providers of the Application,
 * HKRepository, FlowbirdRepository and ParkingInteractor. The factory keeps only the providers.
 * create() wraps them in a new factory. get() resolves all four and hands them to newInstance(),
 * which calls the constructor directly for callers that already have the dependencies.
 */
package group.flowbird.mpp.viewModel.parkingmap;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import group.flowbird.mpp.db.HKRepository;
import group.flowbird.mpp.di.FlowbirdRepository;
import group.flowbird.mpp.parking.domain.ParkingInteractor;

import javax.inject.Provider;

/**
 * Has no scope, so every get() constructs a new ParkingMapViewModel from what its four providers
 * return at that moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ParkingMapViewModel_Factory implements Factory<ParkingMapViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<HKRepository> hkRepositoryProvider;

  private final Provider<FlowbirdRepository> flowbirdRepositoryProvider;

  private final Provider<ParkingInteractor> parkingInteractorProvider;

  public ParkingMapViewModel_Factory(Provider<Application> applicationProvider,
      Provider<HKRepository> hkRepositoryProvider,
      Provider<FlowbirdRepository> flowbirdRepositoryProvider,
      Provider<ParkingInteractor> parkingInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.hkRepositoryProvider = hkRepositoryProvider;
    this.flowbirdRepositoryProvider = flowbirdRepositoryProvider;
    this.parkingInteractorProvider = parkingInteractorProvider;
  }

  @Override
  public ParkingMapViewModel get() {
    // Each call reads all four providers again, so whether two view models share a repository or
    // an interactor depends on how those types are bound, not on this factory.
    return newInstance(applicationProvider.get(), hkRepositoryProvider.get(),
        flowbirdRepositoryProvider.get(), parkingInteractorProvider.get());
  }

  public static ParkingMapViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<HKRepository> hkRepositoryProvider,
      Provider<FlowbirdRepository> flowbirdRepositoryProvider,
      Provider<ParkingInteractor> parkingInteractorProvider) {
    return new ParkingMapViewModel_Factory(applicationProvider, hkRepositoryProvider,
        flowbirdRepositoryProvider, parkingInteractorProvider);
  }

  public static ParkingMapViewModel newInstance(Application application, HKRepository hkRepository,
      FlowbirdRepository flowbirdRepository, ParkingInteractor parkingInteractor) {
    // Arguments must stay in the constructor's order: application, HKRepository,
    // FlowbirdRepository, then ParkingInteractor.
    return new ParkingMapViewModel(application, hkRepository, flowbirdRepository, parkingInteractor);
  }
}
