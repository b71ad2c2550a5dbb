/*
 * Builds HKRepository directly through its constructor, using an HKDao drawn from the injected
 * provider. Unlike the DBModule factories, it carries no scope and makes no null check, and each
 * get() returns a new repository.
 */
package group.flowbird.mpp.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HKRepository_Factory implements Factory<HKRepository> {
  private final Provider<HKDao> daoProvider;

  public HKRepository_Factory(Provider<HKDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public HKRepository get() {
    // Fetches the DAO at call time and passes it straight to newInstance, so each call yields a
    // separate repository.
    return newInstance(daoProvider.get());
  }

  public static HKRepository_Factory create(Provider<HKDao> daoProvider) {
    return new HKRepository_Factory(daoProvider);
  }

  public static HKRepository newInstance(HKDao dao) {
    return new HKRepository(dao);
  }
}
