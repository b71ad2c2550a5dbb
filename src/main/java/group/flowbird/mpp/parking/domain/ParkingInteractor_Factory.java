/*
 * Supplies ParkingInteractor instances to Dagger. create wraps a repository provider, and get asks
 * that provider for a ParkingRepository and passes it to newInstance.
 */
package group.flowbird.mpp.parking.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import group.flowbird.mpp.parking.data.repository.ParkingRepository;

import javax.inject.Provider;

/**
 * Has no scope, so every get() constructs a new ParkingInteractor around the ParkingRepository
 * its provider returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ParkingInteractor_Factory implements Factory<ParkingInteractor> {
  /**
   * This provider is asked on every get(), so whether each interactor gets a new repository
   * depends on how that provider is bound.
   */
  private final Provider<ParkingRepository> parkingRepositoryProvider;

  public ParkingInteractor_Factory(Provider<ParkingRepository> parkingRepositoryProvider) {
    this.parkingRepositoryProvider = parkingRepositoryProvider;
  }

  @Override
  public ParkingInteractor get() {
    return newInstance(parkingRepositoryProvider.get());
  }

  public static ParkingInteractor_Factory create(Provider<ParkingRepository> parkingRepositoryProvider) {
    return new ParkingInteractor_Factory(parkingRepositoryProvider);
  }

  /**
   * Builds an interactor straight from a repository the caller already holds, without going
   * through the provider.
   */
  public static ParkingInteractor newInstance(ParkingRepository parkingRepository) {
    return new ParkingInteractor(parkingRepository);
  }
}
