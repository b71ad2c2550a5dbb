/*
 * Supplies HKDao by fetching an HKDB from its provider and passing it to DBModule.provideHKDao.
 * Nothing is cached here: each get() builds the dependency chain anew through the provider.
 * Because the HKDB provider is called inside get(), the database is resolved lazily.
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
public final class DBModule_ProvideHKDaoFactory implements Factory<HKDao> {
  private final DBModule module;

  private final Provider<HKDB> hkdbProvider;

  public DBModule_ProvideHKDaoFactory(DBModule module, Provider<HKDB> hkdbProvider) {
    this.module = module;
    this.hkdbProvider = hkdbProvider;
  }

  @Override
  public HKDao get() {
    // Calls hkdbProvider.get() every time, so whether the DAO shares one database depends on what
    // that provider returns.
    return provideHKDao(module, hkdbProvider.get());
  }

  public static DBModule_ProvideHKDaoFactory create(DBModule module,
      Provider<HKDB> hkdbProvider) {
    return new DBModule_ProvideHKDaoFactory(module, hkdbProvider);
  }

  public static HKDao provideHKDao(DBModule instance, HKDB hkdb) {
    // A null from the module method becomes a NullPointerException here rather than a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideHKDao(hkdb));
  }
}
