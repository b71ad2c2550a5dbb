/*
 * Dagger members injector that fills the repository field of a FinePdfDownloader. injectMembers
 * takes a FlowbirdRepository from the provider on each call and assigns it through the static
 * injectRepository, which needs the field to be visible from this package.
 */
package group.flowbird.mpp.pdfDownload;

import dagger.MembersInjector;

import group.flowbird.mpp.di.FlowbirdRepository;

import javax.inject.Provider;

public final class FinePdfDownloader_MembersInjector implements MembersInjector<FinePdfDownloader> {
  private final Provider<FlowbirdRepository> repositoryProvider;

  public FinePdfDownloader_MembersInjector(Provider<FlowbirdRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FinePdfDownloader> create(
      Provider<FlowbirdRepository> repositoryProvider) {
    return new FinePdfDownloader_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FinePdfDownloader instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(FinePdfDownloader instance,
      FlowbirdRepository repository) {
    instance.repository = repository;
  }
}
