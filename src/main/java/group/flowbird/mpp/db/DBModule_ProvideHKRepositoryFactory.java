/*
 * Supplies HKRepository by taking an HKDao from its provider and handing it to
 * DBModule.provideHKRepository, which is the last step of the Application to HKDB to HKDao to
 * HKRepository chain. No instance is stored in this class; each get() goes back to the DAO
 * provider and the module.
 */
package group.flowbird.mpp.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DBModule_ProvideHKRepositoryFactory implements Factory<HKRepository> {
  private final DBModule module;

  private final Provider<HKDao> daoProvider;

  public DBModule_ProvideHKRepositoryFactory(DBModule module, Provider<HKDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public HKRepository get() {
    // The DAO is fetched at call time, so a repository never holds a DAO that was resolved before
    // it was requested.
    return provideHKRepository(module, daoProvider.get());
  }

  public static DBModule_ProvideHKRepositoryFactory create(DBModule module,
      Provider<HKDao> daoProvider) {
    return new DBModule_ProvideHKRepositoryFactory(module, daoProvider);
  }

  public static HKRepository provideHKRepository(DBModule instance, HKDao dao) {
    // Rejects a null result from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHKRepository(dao));
  }
}
