/*
 * Builds and holds the e-purse feature's object graph. The Builder gathers the modules and the
 * host's EPurseFeature.Dependencies. The private constructor links providers in dependency order,
 * so the network API, repository, EPurse, feature wrapper, font and UI managers and the view-model
 * factory are each made once per component through DoubleCheck. The five view-model factories are
 * left unwrapped, but each one receives the same shared repository provider. The inject methods
 * then hand these single instances to the activity, fragments and views; the Application,
 * SecureV2Params and preferences manager are read from the host dependencies when needed.
 */
package group.flowbird.mpp.epurse.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import group.flowbird.mpp.epurse.ApiInterface;
import group.flowbird.mpp.epurse.BaseEPurseActivity;
import group.flowbird.mpp.epurse.BaseEPurseActivity_MembersInjector;
import group.flowbird.mpp.epurse.EPurse;
import group.flowbird.mpp.epurse.EPurseFragment;
import group.flowbird.mpp.epurse.EPurseFragment_MembersInjector;
import group.flowbird.mpp.epurse.EPurse_Factory;
import group.flowbird.mpp.epurse.details.AutoTopUpFragment;
import group.flowbird.mpp.epurse.details.DashboardFragment;
import group.flowbird.mpp.epurse.details.EPurseSettingsFragment;
import group.flowbird.mpp.epurse.repository.EPurseRepository;
import group.flowbird.mpp.epurse.topUp.EPurseTopUpFragment;
import group.flowbird.mpp.epurse.viewModels.AutoTopUpViewModel;
import group.flowbird.mpp.epurse.viewModels.AutoTopUpViewModel_Factory;
import group.flowbird.mpp.epurse.viewModels.BaseEpurseViewModel;
import group.flowbird.mpp.epurse.viewModels.BaseEpurseViewModel_Factory;
import group.flowbird.mpp.epurse.viewModels.DashboardViewModel;
import group.flowbird.mpp.epurse.viewModels.DashboardViewModel_Factory;
import group.flowbird.mpp.epurse.viewModels.EPurseSettingsViewModel;
import group.flowbird.mpp.epurse.viewModels.EPurseSettingsViewModel_Factory;
import group.flowbird.mpp.epurse.viewModels.EPurseTopUpViewModel;
import group.flowbird.mpp.epurse.viewModels.EPurseTopUpViewModel_Factory;
import group.flowbird.mpp.epurse.views.EPurseAlert;
import group.flowbird.mpp.epurse.views.EPursePurchaseView;
import group.flowbird.mpp.epurse.views.EPursePurchaseView_MembersInjector;
import group.flowbird.mpp.features.ePurse.EPurseFeature;
import group.flowbird.mpp.psd2.models.SecureV2Params;
import group.flowbird.mpp.whitebranding.FontManager;
import group.flowbird.mpp.whitebranding.internal.di.modules.DynamicUiModule;
import group.flowbird.mpp.whitebranding.internal.di.modules.DynamicUiModule_FontManager$whoosh_hkemeterProdFactory;
import group.flowbird.mpp.whitebranding.internal.di.modules.DynamicUiModule_ProvideDynamicUiParamsManager$whoosh_hkemeterProdFactory;
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager;

import java.util.Map;

import javax.inject.Provider;

/**
 * Needed for the raw (Provider) casts used when filling the view-model map in the constructor.
 */
@SuppressWarnings("unchecked")
public final class DaggerEPurseComponent implements EPurseComponent {
  /**
   * Reads the Application from the host dependencies on every get rather than caching it.
   */
  private ApplicationProvider applicationProvider;

  private Provider<ApiInterface> apiInterfaceProvider;

  /**
   * Only read when the cached repository is first built, so later changes to the host's
   * SecureV2Params do not reach that repository.
   */
  private SecureV2ParamsProvider secureV2ParamsProvider;

  /**
   * One repository per component, shared by all five view-model factories and every fragment
   * injection.
   */
  private Provider<EPurseRepository> epurseRepositoryProvider;

  private Provider<EPurse> ePurseProvider;

  private Provider<EPurseFeature> ePurseFeatureProvider;

  private Provider<FontManager> fontManagerProvider;

  private Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider;

  private EPurseSettingsViewModel_Factory settingsViewModelFactory;

  private DashboardViewModel_Factory dashboardViewModelFactory;

  private EPurseTopUpViewModel_Factory topUpViewModelFactory;

  private AutoTopUpViewModel_Factory autoTopUpViewModelFactory;

  private BaseEpurseViewModel_Factory baseViewModelFactory;

  /**
   * Keyed by view-model class; the ViewModelFactory uses it to look up which factory builds a
   * requested view model.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMap;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Kept so activity injection can fetch the SharedPreferencesManager from the host on each inject
   * call.
   */
  private EPurseFeature.Dependencies dependencies;

  private DaggerEPurseComponent(Builder builder) {
    // Safe to wrap without a null check because build refuses to run without dependencies.
    this.applicationProvider = new ApplicationProvider(builder.dependencies);
    // DoubleCheck makes the first get create the API and every later get return that same object,
    // even across threads.
    this.apiInterfaceProvider = DoubleCheck.provider(NetworkModule_ProvideApiInterfaceFactory.create(builder.networkModule));
    this.secureV2ParamsProvider = new SecureV2ParamsProvider(builder.dependencies);
    this.epurseRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideEPurseRepositoryFactory.create(builder.repositoryModule, apiInterfaceProvider, secureV2ParamsProvider));
    this.ePurseProvider = DoubleCheck.provider(EPurse_Factory.create(applicationProvider, epurseRepositoryProvider));
    // Wraps the same cached EPurse that ePurseFeature returns, so the activity's EPurseFeature and
    // the component's EPurse are one object.
    this.ePurseFeatureProvider = DoubleCheck.provider(EPurseModule_ProvideEPurse$epurse_hkemeterProdFactory.create(builder.ePurseModule, ePurseProvider));
    // Both UI providers come from the one DynamicUiModule that build requires to be set.
    this.fontManagerProvider = DoubleCheck.provider(DynamicUiModule_FontManager$whoosh_hkemeterProdFactory.create(builder.dynamicUiModule));
    this.dynamicUiParamsManagerProvider = DoubleCheck.provider(DynamicUiModule_ProvideDynamicUiParamsManager$whoosh_hkemeterProdFactory.create(builder.dynamicUiModule));
    // These factories are not cached, so each get builds a new view model backed by the shared
    // repository.
    this.settingsViewModelFactory = EPurseSettingsViewModel_Factory.create(epurseRepositoryProvider);
    this.dashboardViewModelFactory = DashboardViewModel_Factory.create(epurseRepositoryProvider);
    this.topUpViewModelFactory = EPurseTopUpViewModel_Factory.create(epurseRepositoryProvider);
    this.autoTopUpViewModelFactory = AutoTopUpViewModel_Factory.create(epurseRepositoryProvider);
    this.baseViewModelFactory = BaseEpurseViewModel_Factory.create(epurseRepositoryProvider);
    // The capacity 5 matches the five entries below; adding a view model needs a new factory
    // field, a put here and a larger size. The casts are needed because, for example, a factory
    // for EPurseSettingsViewModel is not a Provider<ViewModel> in Java's types.
    this.viewModelProviderMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5)
        .put(EPurseSettingsViewModel.class, (Provider) settingsViewModelFactory)
        .put(DashboardViewModel.class, (Provider) dashboardViewModelFactory)
        .put(EPurseTopUpViewModel.class, (Provider) topUpViewModelFactory)
        .put(AutoTopUpViewModel.class, (Provider) autoTopUpViewModelFactory)
        .put(BaseEpurseViewModel.class, (Provider) baseViewModelFactory)
        .build();
    // Cached so every activity and fragment receives the same ViewModelFactory and therefore the
    // same map.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(viewModelProviderMap));
    this.dependencies = builder.dependencies;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public EPurse ePurseFeature() {
    return ePurseProvider.get();
  }

  @Override
  public void inject(final BaseEPurseActivity activity) {
    BaseEPurseActivity_MembersInjector.injectEPurse(activity, ePurseFeatureProvider.get());
    BaseEPurseActivity_MembersInjector.injectFontManager(activity, fontManagerProvider.get());
    BaseEPurseActivity_MembersInjector.injectDynamicUiParamsManager(activity, dynamicUiParamsManagerProvider.get());
    BaseEPurseActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
    BaseEPurseActivity_MembersInjector.injectSharedPreferencesManager(activity, Preconditions.checkNotNull(dependencies.getSharedPreferencesManager(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(final EPurseFragment fragment) {
    EPurseFragment_MembersInjector.injectDynamicUiParamsManager(fragment, dynamicUiParamsManagerProvider.get());
    EPurseFragment_MembersInjector.injectRepository(fragment, epurseRepositoryProvider.get());
    EPurseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
  }

  @Override
  public void inject(final DashboardFragment fragment) {
    EPurseFragment_MembersInjector.injectDynamicUiParamsManager(fragment, dynamicUiParamsManagerProvider.get());
    EPurseFragment_MembersInjector.injectRepository(fragment, epurseRepositoryProvider.get());
    EPurseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
  }

  @Override
  public void inject(final AutoTopUpFragment fragment) {
    EPurseFragment_MembersInjector.injectDynamicUiParamsManager(fragment, dynamicUiParamsManagerProvider.get());
    EPurseFragment_MembersInjector.injectRepository(fragment, epurseRepositoryProvider.get());
    EPurseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
  }

  @Override
  public void inject(final EPurseTopUpFragment fragment) {
    EPurseFragment_MembersInjector.injectDynamicUiParamsManager(fragment, dynamicUiParamsManagerProvider.get());
    EPurseFragment_MembersInjector.injectRepository(fragment, epurseRepositoryProvider.get());
    EPurseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
  }

  @Override
  public void inject(final EPurseSettingsFragment fragment) {
    EPurseFragment_MembersInjector.injectDynamicUiParamsManager(fragment, dynamicUiParamsManagerProvider.get());
    EPurseFragment_MembersInjector.injectRepository(fragment, epurseRepositoryProvider.get());
    EPurseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
  }

  @Override
  public void inject(final EPursePurchaseView purchaseView) {
    EPursePurchaseView_MembersInjector.injectDynamicUiParamsManager(purchaseView, dynamicUiParamsManagerProvider.get());
  }

  @Override
  public void inject(final EPurse.Provider provider) {
  }

  @Override
  public void inject(final EPurseAlert alertView) {
  }

  /**
   * networkModule, dynamicUiModule and dependencies must be supplied; repositoryModule and
   * ePurseModule fall back to new instances.
   */
  public static final class Builder {
    private EPurseFeature.Dependencies dependencies;

    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    private EPurseModule ePurseModule;

    private DynamicUiModule dynamicUiModule;

    private Builder() {
    }

    public EPurseComponent build() {
      // A missing required part fails here with IllegalStateException naming its type, before any
      // provider is built.
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (repositoryModule == null) {
        // Filled with a default here, so callers may skip this setter.
        this.repositoryModule = new RepositoryModule();
      }
      if (ePurseModule == null) {
        this.ePurseModule = new EPurseModule();
      }
      if (dynamicUiModule == null) {
        throw new IllegalStateException(DynamicUiModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(EPurseFeature.Dependencies.class.getCanonicalName() + " must be set");
      }
      // Passes this builder so the constructor can read the modules that were checked or defaulted
      // above.
      return new DaggerEPurseComponent(this);
    }

    public Builder dependencies(EPurseFeature.Dependencies dependencies) {
      // Each setter rejects null at once, so build only ever sees a field that is unset or
      // non-null.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public Builder dynamicUiModule(DynamicUiModule dynamicUiModule) {
      this.dynamicUiModule = Preconditions.checkNotNull(dynamicUiModule);
      return this;
    }

    public Builder ePurseModule(EPurseModule ePurseModule) {
      this.ePurseModule = Preconditions.checkNotNull(ePurseModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }

  /**
   * Not cached; each get asks the host again, and a null Application throws NullPointerException.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final EPurseFeature.Dependencies dependencies;

    ApplicationProvider(EPurseFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(dependencies.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as ApplicationProvider, for the SecureV2Params used by the repository module.
   */
  private static class SecureV2ParamsProvider implements Provider<SecureV2Params> {
    private final EPurseFeature.Dependencies dependencies;

    SecureV2ParamsProvider(EPurseFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SecureV2Params get() {
      return Preconditions.checkNotNull(dependencies.getSecureV2Params(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
