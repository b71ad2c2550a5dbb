package group.flowbird.mpp.viewModel.zone_code;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Written by hand in the shape of Dagger's generated factories. Has no scope: every get()
 * constructs a new ManualZoneEnterViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManualZoneEnterViewModel_Factory implements Factory<ManualZoneEnterViewModel> {
  private static final ManualZoneEnterViewModel_Factory INSTANCE = new ManualZoneEnterViewModel_Factory();

  @Override
  public ManualZoneEnterViewModel get() {
    return newInstance();
  }

  public static ManualZoneEnterViewModel_Factory create() {
    return INSTANCE;
  }

  public static ManualZoneEnterViewModel newInstance() {
    return new ManualZoneEnterViewModel();
  }
}
