package group.flowbird.mpp.analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the GATrackManager field on an existing OrderConfirmationTracker. The field must stay
 * non-private and in this package for the static setter to compile.
 */
public final class OrderConfirmationTracker_MembersInjector implements MembersInjector<OrderConfirmationTracker> {
  private final Provider<GATrackManager> gaTrackManagerProvider;

  public OrderConfirmationTracker_MembersInjector(Provider<GATrackManager> gaTrackManagerProvider) {
    this.gaTrackManagerProvider = gaTrackManagerProvider;
  }

  public static MembersInjector<OrderConfirmationTracker> create(
      Provider<GATrackManager> gaTrackManagerProvider) {
    return new OrderConfirmationTracker_MembersInjector(gaTrackManagerProvider);
  }

  @Override
  public void injectMembers(OrderConfirmationTracker instance) {
    injectGaTrackManager(instance, gaTrackManagerProvider.get());
  }

  public static void injectGaTrackManager(OrderConfirmationTracker instance,
      GATrackManager gaTrackManager) {
    instance.gaTrackManager = gaTrackManager;
  }
}
