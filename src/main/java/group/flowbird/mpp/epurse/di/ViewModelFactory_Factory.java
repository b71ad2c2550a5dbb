/*
 * Builds ViewModelFactory objects from a provider of the class-to-provider view-model map. get
 * resolves the map and passes it to the ViewModelFactory constructor, making a new factory on
 * every call. The component wraps this in DoubleCheck, so in practice one ViewModelFactory exists
 * per component.
 */
package group.flowbird.mpp.epurse.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsMapProvider;

  public ViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsMapProvider) {
    this.viewModelsMapProvider = viewModelsMapProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Creates a fresh ViewModelFactory each time; caching is left to the caller.
    return provideInstance(viewModelsMapProvider);
  }

  public static ViewModelFactory_Factory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsMapProvider) {
    return new ViewModelFactory_Factory(viewModelsMapProvider);
  }

  /**
   * For callers that already hold the map rather than a provider of it.
   */
  public static ViewModelFactory newViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelsMap) {
    return new ViewModelFactory(viewModelsMap);
  }

  public static ViewModelFactory provideInstance(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsMapProvider) {
    return new ViewModelFactory(viewModelsMapProvider.get());
  }
}
