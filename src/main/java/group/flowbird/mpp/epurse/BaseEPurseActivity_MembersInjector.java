/*
 * Fills the five dependency fields of a BaseEPurseActivity from Dagger Providers. The injector
 * holds one Provider per field, and injectMembers takes one value from each and passes it to a
 * matching static setter that writes the field directly. The setters are public and static so
 * other generated code can assign a single field without a Provider. Because they write fields
 * directly, those fields cannot be private. The caller must run injectMembers before the activity
 * reads any of these fields; until then they keep their default null.
 */
package group.flowbird.mpp.epurse;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import group.flowbird.mpp.features.ePurse.EPurseFeature;
import group.flowbird.mpp.translation.SharedPreferencesManager;
import group.flowbird.mpp.whitebranding.FontManager;
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager;

import javax.inject.Provider;

public final class BaseEPurseActivity_MembersInjector implements MembersInjector<BaseEPurseActivity> {
  private final Provider<EPurseFeature> ePurseProvider;

  private final Provider<FontManager> fontManagerProvider;

  private final Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public BaseEPurseActivity_MembersInjector(Provider<EPurseFeature> ePurseProvider,
      Provider<FontManager> fontManagerProvider,
      Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.ePurseProvider = ePurseProvider;
    this.fontManagerProvider = fontManagerProvider;
    this.dynamicUiParamsManagerProvider = dynamicUiParamsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  /**
   * Static factory that only forwards to the constructor. The five Providers must be passed in the
   * same order as the fields they fill.
   */
  public static MembersInjector<BaseEPurseActivity> create(Provider<EPurseFeature> ePurseProvider,
      Provider<FontManager> fontManagerProvider,
      Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new BaseEPurseActivity_MembersInjector(ePurseProvider, fontManagerProvider, dynamicUiParamsManagerProvider, viewModelFactoryProvider, sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(BaseEPurseActivity instance) {
    // Fields are set in this fixed order. If a Provider's get() throws, the fields before it are
    // already assigned and the rest stay unset.
    injectEPurse(instance, ePurseProvider.get());
    injectFontManager(instance, fontManagerProvider.get());
    injectDynamicUiParamsManager(instance, dynamicUiParamsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  /**
   * Each setter assigns without a null check, so passing null simply leaves the field null.
   */
  public static void injectEPurse(BaseEPurseActivity instance, EPurseFeature ePurse) {
    instance.ePurse = ePurse;
  }

  public static void injectFontManager(BaseEPurseActivity instance, FontManager fontManager) {
    instance.fontManager = fontManager;
  }

  public static void injectDynamicUiParamsManager(BaseEPurseActivity instance,
      DynamicUiParamsManager dynamicUiParamsManager) {
    instance.dynamicUiParamsManager = dynamicUiParamsManager;
  }

  public static void injectViewModelFactory(BaseEPurseActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedPreferencesManager(BaseEPurseActivity instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
