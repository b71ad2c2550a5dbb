/*
 * Supplies HKDB instances by passing the Application from its provider to DBModule.provideHKDB.
 * The factory holds no cached value, so each get() asks the provider and the module again; any
 * single-instance behaviour indicated by the Singleton scope has to be applied by whoever wraps
 * this factory.
 */
package group.flowbird.mpp.db;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DBModule_ProvideHKDBFactory implements Factory<HKDB> {
  private final DBModule module;

  private final Provider<Application> applicationProvider;

  public DBModule_ProvideHKDBFactory(DBModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HKDB get() {
    // Resolves the Application on each call rather than at construction, so the provider is not
    // touched until a database is needed.
    return provideHKDB(module, applicationProvider.get());
  }

  public static DBModule_ProvideHKDBFactory create(DBModule module,
      Provider<Application> applicationProvider) {
    return new DBModule_ProvideHKDBFactory(module, applicationProvider);
  }

  public static HKDB provideHKDB(DBModule instance, Application application) {
    // Throws NullPointerException if the module method returns null, so a null database never
    // reaches dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideHKDB(application));
  }
}
