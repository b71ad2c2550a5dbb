/*
 * Builds the app's object graph and hands it out. Builder collects the Application and any
 * modules, build() fills in a default for each missing module, and the private constructor wires
 * every provider field in initialize() and then creates the HTTP client at once. Most bindings are
 * wrapped in DoubleCheck, so each object is made on its first get() and reused after that; the
 * view model factories, the parking interactor and the e-purse provider get no caching here. The
 * accessor methods return objects from these providers. The inject methods write the same objects
 * into activities, fragments, dialogs, views and holders, creating any that do not exist yet.
 */
package group.flowbird.mpp.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.google.android.play.core.splitinstall.SplitInstallManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import easytick.UI;

import group.flowbird.easytick.sdk.EasytickProxy;
import group.flowbird.mpp.activities.AbstractActivity;
import group.flowbird.mpp.activities.AbstractActivity_MembersInjector;
import group.flowbird.mpp.analytics.FATrackManager;
import group.flowbird.mpp.analytics.GATrackManager;
import group.flowbird.mpp.analytics.OrderConfirmationTracker;
import group.flowbird.mpp.analytics.OrderConfirmationTracker_MembersInjector;
import group.flowbird.mpp.data.SharedPreferences;
import group.flowbird.mpp.db.DBModule;
import group.flowbird.mpp.db.DBModule_ProvideHKDBFactory;
import group.flowbird.mpp.db.DBModule_ProvideHKDaoFactory;
import group.flowbird.mpp.db.DBModule_ProvideHKRepositoryFactory;
import group.flowbird.mpp.db.FlowbirdDB;
import group.flowbird.mpp.db.FlowbirdDBRepository;
import group.flowbird.mpp.db.HKDB;
import group.flowbird.mpp.db.HKDao;
import group.flowbird.mpp.db.HKRepository;
import group.flowbird.mpp.db.PaymentMethodsRepository;
import group.flowbird.mpp.dialogs.ConfirmationDialog;
import group.flowbird.mpp.dialogs.ConfirmationDialog_MembersInjector;
import group.flowbird.mpp.features.ePurse.EPurseFeature;
import group.flowbird.mpp.fingerprint.CredentialsKeeper;
import group.flowbird.mpp.fragments.AbstractFragment;
import group.flowbird.mpp.fragments.AbstractFragment_MembersInjector;
import group.flowbird.mpp.fragments.RepositoryAbstractFragment_MembersInjector;
import group.flowbird.mpp.fragments.ScreenTrackAbstractFragment;
import group.flowbird.mpp.fragments.ViewBindingFragment;
import group.flowbird.mpp.fragments.account.AccountFacebookFragment;
import group.flowbird.mpp.fragments.account.AccountFacebookFragment_MembersInjector;
import group.flowbird.mpp.fragments.account.AccountInformationViewFragment;
import group.flowbird.mpp.fragments.account.AccountInformationViewFragment_MembersInjector;
import group.flowbird.mpp.fragments.account.BaseAccountNotificationFragment;
import group.flowbird.mpp.fragments.account.BaseAccountNotificationFragment_MembersInjector;
import group.flowbird.mpp.fragments.account.HeaderAbstractFragment;
import group.flowbird.mpp.fragments.account.personalData.PersonalDataEditFragment;
import group.flowbird.mpp.fragments.account.personalData.PersonalDataEditFragment_MembersInjector;
import group.flowbird.mpp.fragments.payment.PaymentTypeListViewModel;
import group.flowbird.mpp.fragments.payment.PaymentTypeListViewModel_Factory;
import group.flowbird.mpp.fragments.save_payment_method.SavePaymentMethodViewModel;
import group.flowbird.mpp.fragments.save_payment_method.SavePaymentMethodViewModel_Factory;
import group.flowbird.mpp.fragments.vehicles.AddPickVehicleListFragment;
import group.flowbird.mpp.fragments.vehicles.AddPickVehicleListFragment_MembersInjector;
import group.flowbird.mpp.helpers.ResourceHelper;
import group.flowbird.mpp.model.customer.UpdatePaymentAccount;
import group.flowbird.mpp.model.customer.UpdatePaymentAccount_MembersInjector;
import group.flowbird.mpp.modifyers.NewBusinessCustomerModifier;
import group.flowbird.mpp.parking.data.repository.ParkingRepository;
import group.flowbird.mpp.parking.domain.ParkingInteractor;
import group.flowbird.mpp.parking.domain.ParkingInteractor_Factory;
import group.flowbird.mpp.psd2.models.SecureV2Params;
import group.flowbird.mpp.repository.BookMarkRepository;
import group.flowbird.mpp.repository.country.CountryRepository;
import group.flowbird.mpp.repository.parkFacility.ParkFacilityRepository;
import group.flowbird.mpp.rest.Rest;
import group.flowbird.mpp.translation.SharedPreferencesManager;
import group.flowbird.mpp.utils.ParkFacilityProvider;
import group.flowbird.mpp.utils.ThreeDSecureChecker;
import group.flowbird.mpp.viewModel.account.AccountInformationViewModel;
import group.flowbird.mpp.viewModel.account.AccountInformationViewModel_Factory;
import group.flowbird.mpp.viewModel.account.AccountNotificationViewModel;
import group.flowbird.mpp.viewModel.account.AccountNotificationViewModel_Factory;
import group.flowbird.mpp.viewModel.directDebit.AddDirectDebitViewModel;
import group.flowbird.mpp.viewModel.directDebit.AddDirectDebitViewModel_Factory;
import group.flowbird.mpp.viewModel.parkingmap.ParkingMapViewModel;
import group.flowbird.mpp.viewModel.vehicle.AddPickVehicleListViewModel;
import group.flowbird.mpp.viewModel.vehicle.AddPickVehicleListViewModel_Factory;
import group.flowbird.mpp.viewModel.vehicle.VehicleViewModel;
import group.flowbird.mpp.viewModel.vehicle.VehicleViewModel_Factory;
import group.flowbird.mpp.viewModel.parkingmap.ParkingMapViewModel_Factory;
import group.flowbird.mpp.viewModel.parkingmap.ProductViewModel;
import group.flowbird.mpp.viewModel.parkingmap.ProductViewModel_Factory;
import group.flowbird.mpp.viewModel.zone_code.ManualZoneEnterViewModel;
import group.flowbird.mpp.viewModel.zone_code.ManualZoneEnterViewModel_Factory;
import group.flowbird.mpp.views.viewFields.MTextInputLayout;
import group.flowbird.mpp.whitebranding.FontManager;
import group.flowbird.mpp.whitebranding.internal.di.modules.DynamicUiModule;
import group.flowbird.mpp.whitebranding.internal.di.modules.DynamicUiModule_FontManager$whoosh_hkemeterProdFactory;
import group.flowbird.mpp.whitebranding.internal.di.modules.DynamicUiModule_ProvideDynamicUiParamsManager$whoosh_hkemeterProdFactory;
import group.flowbird.mpp.whitebranding.ui.common.activities.DynamicUIActivity_MembersInjector;
import group.flowbird.mpp.whitebranding.ui.common.fragments.DynamicUiFragment_MembersInjector;
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager;
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.holders.DynamicUiParamsCityHolder;
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.holders.DynamicUiParamsCountryHolder;
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.holders.DynamicUiParamsHistoryHeaderHolder;
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.holders.DynamicUiParamsListItemHolder;
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.holders.DynamicUiParamsProductElementHolder;
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.holders.DynamicUiParamsVehicleItemHolder;
import group.flowbird.transit.di.TransitRepositoryModule;
import group.flowbird.transit.di.TransitUrlClickHandlerComponent;
import group.flowbird.transit.utils.PdfOrHtmlUrlClickHandler;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Written by hand in the shape of Dagger's generated component for FlowbirdComponent: every binding
 * is one DoubleCheck provider (one instance per component), built in dependency order from the
 * modules, and each inject method writes the fields through the *_MembersInjector helpers.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerFlowbirdComponent implements FlowbirdComponent {
  // Kept apart from applicationProvider so getApplication() can return it without a provider; it
  // is never null, because build() refuses a missing Application.
  private final Application application;

  // Wraps the same Application; the module lambdas and the factory classes below read it through
  // this provider.
  private Provider<Application> applicationProvider;

  private Provider<FlowbirdRepository> flowbirdRepositoryProvider;

  private Provider<ResourceHelper> resourceHelperProvider;

  private Provider<GATrackManager> gaTrackManagerProvider;

  private Provider<FATrackManager> faTrackManagerProvider;

  private Provider<ParkFacilityProvider> parkFacilityProvider;

  private Provider<SecureV2Params> secureV2ParamsProvider;

  private Provider<SplitInstallManager> splitInstallManagerProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private Provider<CredentialsKeeper> credentialsKeeperProvider;

  // The client already exists by the time the constructor returns, so later gets only hand back
  // the cached client.
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<FlowbirdDB> flowbirdDBProvider;

  private Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider;

  // The HK chain (database, DAO, repository) is built through the DBModule factory classes rather
  // than lambdas, but each step is still cached once per component.
  private Provider<HKDB> hkdbProvider;

  private Provider<HKDao> hkDaoProvider;

  private Provider<HKRepository> hkRepositoryProvider;

  private Provider<BookMarkRepository> bookMarkRepositoryProvider;

  private Provider<CountryRepository> countryRepositoryProvider;

  private Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider;

  private Provider<ParkFacilityRepository> parkFacilityRepositoryProvider;

  private Provider<ParkingRepository> parkingRepositoryProvider;

  private Provider<FontManager> fontManagerProvider;

  private Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider;

  // The component passes itself, typed as FlowbirdComponent, to this provider's factory; since
  // FlowbirdComponent extends EPurseFeature.Dependencies, the feature reads what it needs through
  // this class's accessor methods.
  private Provider<EPurseFeature> ePurseFeatureProvider;

  // Not wrapped in DoubleCheck, so this component caches no interactor; the two view model
  // factories below receive the provider object itself.
  private Provider<ParkingInteractor> parkingInteractorProvider;

  // Held as fields because they are also entries of viewModelProviderMap, which stores them
  // raw-cast to Provider<ViewModel>.
  private ParkingMapViewModel_Factory parkingMapViewModelFactory;

  private ProductViewModel_Factory productViewModelFactory;

  // A map of providers: looking up a key creates no view model, only asking that entry's provider
  // does.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMap;

  // Cached, so every fragment that is given a ViewModelFactory gets the same instance, built over
  // the same provider map.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<EasytickProxy> easytickProxyProvider;

  // Depends on easytickProxyProvider; the first get() makes the proxy first if it does not exist
  // yet.
  private Provider<UI> ticketingConnectionProvider;

  // Only Builder.build() calls this, after it has filled in the default modules, so none of the
  // builder's module fields is null here.
  private DaggerFlowbirdComponent(Builder builder) {
    this.application = builder.application;
    // Must come before the get() below: until initialize() assigns okHttpClientProvider, that
    // field is null and the call would throw a NullPointerException.
    initialize(builder);
    // The back end's client is made with the graph, so that Rest has its address (and token
    // refresh) before any screen calls it.
    okHttpClientProvider.get();
  }

  /**
   * One instance per component: the delegate runs on the first get() only.
   */
  private static <T> Provider<T> single(Provider<T> delegate) {
    // DoubleCheck locks on its first get(), so two threads asking at the same moment still share
    // one instance; later calls return the stored value without running the delegate.
    return DoubleCheck.provider(delegate);
  }

  // The Builder constructor is private, so this is the only way to start building a component.
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order: each is built only from providers assigned above it.
   * Nothing is created here; each object is made on its first get().
   */
  private void initialize(final Builder builder) {
    // The modules are copied into locals that the lambdas capture, so calling a builder setter
    // again after build() does not change which module this component uses.
    final FlowbirdModule module = builder.flowbirdModule;
    final DBModule dbModule = builder.dbModule;
    final DynamicUiModule dynamicUiModule = builder.dynamicUiModule;
    // A plain instance provider: get() returns the Application given to the builder; nothing needs
    // caching.
    this.applicationProvider = InstanceFactory.create(builder.application);
    this.flowbirdRepositoryProvider = single(() -> module.provideFlowbirdRepository());
    // The lambdas read the provider fields only when get() runs, so the order among lambda
    // bindings does not matter for them; only the create(...) calls further down take provider
    // objects at this moment.
    this.resourceHelperProvider = single(() -> module.provideResourceHelper(applicationProvider.get()));
    this.gaTrackManagerProvider = single(() -> module.provideGATrackManager(applicationProvider.get()));
    this.faTrackManagerProvider = single(() -> module.provideFATrackManager(applicationProvider.get()));
    this.parkFacilityProvider = single(() -> module.provideParkFacilityProvider(applicationProvider.get()));
    this.secureV2ParamsProvider = single(() -> module.provideSecureV2Params(applicationProvider.get()));
    this.splitInstallManagerProvider = single(() -> module.provideSplitInstallManager(applicationProvider.get()));
    this.sharedPreferencesProvider = single(() -> module.provideSharedPreferences(applicationProvider.get()));
    this.sharedPreferencesManagerProvider = single(() -> module.provideSharedPreferencesManager(applicationProvider.get()));
    this.credentialsKeeperProvider = single(() -> module.provideCredentialsKeeper(applicationProvider.get()));
    // get() here first gets the CredentialsKeeper, so the constructor's eager call makes the
    // keeper too. Example: build() → constructor → okHttpClientProvider.get() →
    // credentialsKeeperProvider.get() → provideCredentialsKeeper(application), then
    // provideOkHttpClient(application, keeper).
    this.okHttpClientProvider = single(() -> module.provideOkHttpClient(applicationProvider.get(), credentialsKeeperProvider.get()));
    // One FlowbirdDB per component; the DB repository and the bookmark, country, payment method
    // and park facility repositories below are all built on this same instance.
    this.flowbirdDBProvider = single(() -> dbModule.provideFlowbirdDB(applicationProvider.get()));
    this.flowbirdDBRepositoryProvider = single(() -> dbModule.provideRepository(flowbirdDBProvider.get()));
    // These create(...) calls take the provider objects now, so applicationProvider, hkdbProvider
    // and hkDaoProvider must already be assigned; moving a line above the one it depends on would
    // hand a null provider to the factory.
    this.hkdbProvider = DoubleCheck.provider(DBModule_ProvideHKDBFactory.create(dbModule, applicationProvider));
    this.hkDaoProvider = DoubleCheck.provider(DBModule_ProvideHKDaoFactory.create(dbModule, hkdbProvider));
    this.hkRepositoryProvider = DoubleCheck.provider(DBModule_ProvideHKRepositoryFactory.create(dbModule, hkDaoProvider));
    this.bookMarkRepositoryProvider = single(() -> module.provideBookMarkRepository(flowbirdDBProvider.get()));
    // Needs both the database and the FlowbirdRepository; the first get() makes whichever of them
    // does not exist yet.
    this.countryRepositoryProvider = single(() -> module.provideCountryRepository(flowbirdDBProvider.get(), flowbirdRepositoryProvider.get()));
    this.paymentMethodsRepositoryProvider = single(() -> module.providePaymentMethodsRepository(flowbirdDBProvider.get()));
    this.parkFacilityRepositoryProvider = single(() -> module.provideParkFacilityRepository(flowbirdDBProvider.get(), flowbirdRepositoryProvider.get()));
    // Takes no arguments, unlike the other repositories, so it pulls nothing else from the graph.
    this.parkingRepositoryProvider = single(() -> module.provideParkingRepository());
    // Both read the DynamicUiModule from the builder, which build() makes from the Application
    // when none was set.
    this.fontManagerProvider = DoubleCheck.provider(DynamicUiModule_FontManager$whoosh_hkemeterProdFactory.create(dynamicUiModule));
    this.dynamicUiParamsManagerProvider = DoubleCheck.provider(DynamicUiModule_ProvideDynamicUiParamsManager$whoosh_hkemeterProdFactory.create(dynamicUiModule));
    // Not cached here: DynamicFeatureObject keeps the feature once it has one.
    this.ePurseFeatureProvider = DynamicFeatureObject_ProvideEPurseFeatureFactory.create(InstanceFactory.<FlowbirdComponent>create(this));
    // Takes parkingRepositoryProvider as an object, so that field has to be assigned above this
    // line, as it is.
    this.parkingInteractorProvider = ParkingInteractor_Factory.create(parkingRepositoryProvider);
    // Not scoped: each lookup through the ViewModelFactory builds a new view model.
    this.parkingMapViewModelFactory = ParkingMapViewModel_Factory.create(applicationProvider, hkRepositoryProvider, flowbirdRepositoryProvider, parkingInteractorProvider);
    // Shares the interactor provider with the parking map factory; both hold the same Provider
    // object.
    this.productViewModelFactory = ProductViewModel_Factory.create(flowbirdRepositoryProvider, parkingInteractorProvider);
    // The keys are the classes ViewModelFactory is asked for.
    this.viewModelProviderMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(8)
        .put(ParkingMapViewModel.class, (Provider) parkingMapViewModelFactory)
        .put(ProductViewModel.class, (Provider) productViewModelFactory)
        .put(ManualZoneEnterViewModel.class, (Provider) ManualZoneEnterViewModel_Factory.create())
        .put(AccountInformationViewModel.class, (Provider) AccountInformationViewModel_Factory.create())
        .put(AccountNotificationViewModel.class, (Provider) AccountNotificationViewModel_Factory.create(flowbirdRepositoryProvider))
        .put(AddPickVehicleListViewModel.class, (Provider) AddPickVehicleListViewModel_Factory.create(flowbirdRepositoryProvider, flowbirdDBProvider))
        .put(VehicleViewModel.class, (Provider) VehicleViewModel_Factory.create(flowbirdRepositoryProvider))
        .put(PaymentTypeListViewModel.class, (Provider) PaymentTypeListViewModel_Factory.create(flowbirdRepositoryProvider))
        .put(SavePaymentMethodViewModel.class, (Provider) SavePaymentMethodViewModel_Factory.create(flowbirdRepositoryProvider, countryRepositoryProvider))
        .put(AddDirectDebitViewModel.class, (Provider) AddDirectDebitViewModel_Factory.create(flowbirdRepositoryProvider, countryRepositoryProvider))
        .build();
    // single() means the map provider's get() is called once, so the cached ViewModelFactory keeps
    // the one map it was built with.
    this.viewModelFactoryProvider = single(() -> module.provideViewModelFactory(viewModelProviderMap.get()));
    // Created here rather than taken from the builder, so callers cannot swap this module; the two
    // lambdas below capture this local.
    final TransitRepositoryModule transitRepositoryModule = new TransitRepositoryModule();
    this.easytickProxyProvider = single(() -> transitRepositoryModule.provideEasytickProxyForGenerate(applicationProvider.get()));
    // Built on the cached proxy, so the connection wraps the one proxy this component holds.
    this.ticketingConnectionProvider = single(() -> transitRepositoryModule.provideTicketingSdkConnection(applicationProvider.get(), easytickProxyProvider.get()));
  }

  @Override
  public DynamicUiParamsManager dynamicUiParamsManager() {
    // Each call returns the same manager, made on the first call from any accessor or inject
    // method.
    return dynamicUiParamsManagerProvider.get();
  }

  @Override
  public GATrackManager gaTrackManager() {
    return gaTrackManagerProvider.get();
  }

  @Override
  public FlowbirdRepository flowbirdRepository() {
    return flowbirdRepositoryProvider.get();
  }

  @Override
  public UI ticketingConnection() {
    // The first call makes the Easytick proxy and then the connection, both from the Application;
    // later calls return the same connection.
    return ticketingConnectionProvider.get();
  }

  @Override
  public TransitUrlClickHandlerComponent.Factory transitUrlClickHandlerComponent() {
    // Nothing is cached: each call to the returned factory with an activity and lifecycle gives a
    // new component, and each call on that component makes a new PdfOrHtmlUrlClickHandler for that
    // pair.
    return (activity, lifecycle) -> () -> new PdfOrHtmlUrlClickHandler(activity, lifecycle);
  }

  @Override
  public Application getApplication() {
    // Returns the field, not applicationProvider.get(); both hold the same object.
    return application;
  }

  @Override
  public SharedPreferencesManager getSharedPreferencesManager() {
    return sharedPreferencesManagerProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    // Creates nothing: the constructor already made the client, so this only returns it.
    return okHttpClientProvider.get();
  }

  @Override
  public String getApiUrl() {
    // Read from Rest on each call instead of held in the graph, so it gives whatever base URL Rest
    // has at that moment.
    return Rest.INSTANCE.getBaseUrl();
  }

  @Override
  public SecureV2Params getSecureV2Params() {
    return secureV2ParamsProvider.get();
  }

  @Override
  public void inject(AbstractActivity activity) {
    // The DynamicUIActivity injectors are passed the activity too, so they set the fields of that
    // base; the order of these lines only decides which shared objects are created first.
    DynamicUIActivity_MembersInjector.injectDynamicUiParamsManager(activity, dynamicUiParamsManagerProvider.get());
    DynamicUIActivity_MembersInjector.injectFontManager(activity, fontManagerProvider.get());
    AbstractActivity_MembersInjector.injectResourceHelper(activity, resourceHelperProvider.get());
    AbstractActivity_MembersInjector.injectGaTrackManager(activity, gaTrackManagerProvider.get());
    AbstractActivity_MembersInjector.injectFaTrackManager(activity, faTrackManagerProvider.get());
    AbstractActivity_MembersInjector.injectParkFacilityProvider(activity, parkFacilityProvider.get());
    AbstractActivity_MembersInjector.injectFlowbirdDBRepository(activity, flowbirdDBRepositoryProvider.get());
    AbstractActivity_MembersInjector.injectSecureV2Params(activity, secureV2ParamsProvider.get());
    // Hands over the component itself, so the activity holds this same graph instance rather than
    // another one.
    AbstractActivity_MembersInjector.injectFlowbirdComponent(activity, this);
    AbstractActivity_MembersInjector.injectFlowbirdRepository(activity, flowbirdRepositoryProvider.get());
  }

  @Override
  public void inject(AbstractFragment fragment) {
    // AbstractFragment, ScreenTrackAbstractFragment and HeaderAbstractFragment all get the same
    // field set through injectAbstractFragment.
    injectAbstractFragment(fragment);
  }

  @Override
  public void inject(ScreenTrackAbstractFragment fragment) {
    injectAbstractFragment(fragment);
  }

  @Override
  public void inject(HeaderAbstractFragment fragment) {
    injectAbstractFragment(fragment);
  }

  @Override
  public void inject(ViewBindingFragment fragment) {
    // Only the font manager and HK repository are set here; this overload does not go through
    // injectAbstractFragment.
    DynamicUiFragment_MembersInjector.injectFontManager(fragment, fontManagerProvider.get());
    RepositoryAbstractFragment_MembersInjector.injectHkRepository(fragment, hkRepositoryProvider.get());
  }

  @Override
  public void inject(AccountInformationViewFragment fragment) {
    injectAbstractFragment(fragment);
    // The fragment's own ViewModelFactory field gets the same cached instance that
    // injectAbstractFragment has just put in the AbstractFragment field; the other account and
    // vehicle fragments below follow the same two steps.
    AccountInformationViewFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
  }

  @Override
  public void inject(BaseAccountNotificationFragment fragment) {
    injectAbstractFragment(fragment);
    BaseAccountNotificationFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
  }

  @Override
  public void inject(PersonalDataEditFragment fragment) {
    injectAbstractFragment(fragment);
    PersonalDataEditFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
  }

  @Override
  public void inject(AccountFacebookFragment fragment) {
    injectAbstractFragment(fragment);
    AccountFacebookFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
  }

  @Override
  public void inject(AddPickVehicleListFragment fragment) {
    injectAbstractFragment(fragment);
    AddPickVehicleListFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
  }

  @Override
  public void inject(ConfirmationDialog dialog) {
    // The dialog receives only the ResourceHelper.
    ConfirmationDialog_MembersInjector.injectResourceHelper(dialog, resourceHelperProvider.get());
  }

  @Override
  public void inject(UpdatePaymentAccount updatePaymentAccount) {
    UpdatePaymentAccount_MembersInjector.injectDynamicUiParamsManager(updatePaymentAccount, dynamicUiParamsManagerProvider.get());
  }

  @Override
  public void inject(OrderConfirmationTracker tracker) {
    OrderConfirmationTracker_MembersInjector.injectGaTrackManager(tracker, gaTrackManagerProvider.get());
  }

  @Override
  public void inject(MTextInputLayout inputLayout) {
    // Written straight into the field instead of through a MembersInjector, so the field must stay
    // accessible from this class.
    inputLayout.dynamicUiParamsManager = dynamicUiParamsManagerProvider.get();
  }

  @Override
  public void inject(NewBusinessCustomerModifier modifier) {
    modifier.flowbirdRepository = flowbirdRepositoryProvider.get();
  }

  @Override
  public void inject(ThreeDSecureChecker checker) {
    checker.repository = flowbirdRepositoryProvider.get();
  }

  @Override
  public void inject(DynamicUiParamsCityHolder holder) {
    // Each of the six holder methods writes the same cached manager into the holder's field.
    holder.dynamicUiParamsManager = dynamicUiParamsManagerProvider.get();
  }

  @Override
  public void inject(DynamicUiParamsCountryHolder holder) {
    holder.dynamicUiParamsManager = dynamicUiParamsManagerProvider.get();
  }

  @Override
  public void inject(DynamicUiParamsHistoryHeaderHolder holder) {
    holder.dynamicUiParamsManager = dynamicUiParamsManagerProvider.get();
  }

  @Override
  public void inject(DynamicUiParamsListItemHolder holder) {
    holder.dynamicUiParamsManager = dynamicUiParamsManagerProvider.get();
  }

  @Override
  public void inject(DynamicUiParamsProductElementHolder holder) {
    holder.dynamicUiParamsManager = dynamicUiParamsManagerProvider.get();
  }

  @Override
  public void inject(DynamicUiParamsVehicleItemHolder holder) {
    holder.dynamicUiParamsManager = dynamicUiParamsManagerProvider.get();
  }

  /**
   * The members of AbstractFragment and its bases, shared by every fragment inject method.
   */
  private void injectAbstractFragment(AbstractFragment instance) {
    // Writes the fields of the DynamicUiFragment and RepositoryAbstractFragment bases before those
    // of AbstractFragment; each get() makes its object on first use, so the first fragment
    // injected can start the databases, preferences and other shared objects.
    DynamicUiFragment_MembersInjector.injectFontManager(instance, fontManagerProvider.get());
    RepositoryAbstractFragment_MembersInjector.injectHkRepository(instance, hkRepositoryProvider.get());
    AbstractFragment_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    AbstractFragment_MembersInjector.injectModuleManager(instance, splitInstallManagerProvider.get());
    // ePurseFeatureProvider is not wrapped in DoubleCheck here, so its get() runs again for each
    // fragment injected.
    AbstractFragment_MembersInjector.injectEPurseFeature(instance, ePurseFeatureProvider.get());
    AbstractFragment_MembersInjector.injectFlowbirdRepository(instance, flowbirdRepositoryProvider.get());
    AbstractFragment_MembersInjector.injectBookmarkRepository(instance, bookMarkRepositoryProvider.get());
    AbstractFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AbstractFragment_MembersInjector.injectFlowbirdDBRepository(instance, flowbirdDBRepositoryProvider.get());
    AbstractFragment_MembersInjector.injectSecureV2Params(instance, secureV2ParamsProvider.get());
    AbstractFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    AbstractFragment_MembersInjector.injectCredentialsKeeper(instance, credentialsKeeperProvider.get());
    AbstractFragment_MembersInjector.injectCountryRepository(instance, countryRepositoryProvider.get());
    AbstractFragment_MembersInjector.injectPaymentMethodsRep(instance, paymentMethodsRepositoryProvider.get());
    AbstractFragment_MembersInjector.injectParkFacilityRepository(instance, parkFacilityRepositoryProvider.get());
    AbstractFragment_MembersInjector.injectParkingRepository(instance, parkingRepositoryProvider.get());
    AbstractFragment_MembersInjector.injectParkFacilityProvider(instance, parkFacilityProvider.get());
  }

  // Collects the Application and the optional modules; each setter rejects null and returns this
  // for chaining.
  public static final class Builder implements FlowbirdComponent.Builder {
    private Application application;

    private FlowbirdModule flowbirdModule;

    private DBModule dbModule;

    private DynamicUiModule dynamicUiModule;

    private Builder() {
    }

    @Override
    public Builder application(Application application) {
      // Preconditions.checkNotNull throws a NullPointerException on null; an Application that is
      // never set is caught later, in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Optional: build() uses new FlowbirdModule() when this is not called.
     */
    public Builder flowbirdModule(FlowbirdModule flowbirdModule) {
      this.flowbirdModule = Preconditions.checkNotNull(flowbirdModule);
      return this;
    }

    public Builder dbModule(DBModule dbModule) {
      this.dbModule = Preconditions.checkNotNull(dbModule);
      return this;
    }

    public Builder dynamicUiModule(DynamicUiModule dynamicUiModule) {
      this.dynamicUiModule = Preconditions.checkNotNull(dynamicUiModule);
      return this;
    }

    /**
     * The Application must be set; the modules fall back to instances built from it.
     */
    @Override
    public FlowbirdComponent build() {
      // Checked before the defaults because the default DynamicUiModule needs the Application.
      // Example: builder().build() throws IllegalStateException with the message
      // "android.app.Application must be set".
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      if (flowbirdModule == null) {
        this.flowbirdModule = new FlowbirdModule();
      }
      if (dbModule == null) {
        this.dbModule = new DBModule();
      }
      if (dynamicUiModule == null) {
        this.dynamicUiModule = new DynamicUiModule(application);
      }
      // The constructor runs initialize() and then creates the OkHttpClient, so that work happens
      // on the thread that calls build().
      return new DaggerFlowbirdComponent(this);
    }
  }
}
