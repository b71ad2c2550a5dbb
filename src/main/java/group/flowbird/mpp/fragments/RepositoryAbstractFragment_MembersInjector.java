/*
 * A Dagger members injector that fills the font manager and repository fields of a
 * RepositoryAbstractFragment from two providers. Each injectMembers call asks both providers for a
 * value at that moment, so the injector holds providers rather than instances.
 */
package group.flowbird.mpp.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import group.flowbird.mpp.db.HKRepository;
import group.flowbird.mpp.whitebranding.FontManager;
import group.flowbird.mpp.whitebranding.ui.common.fragments.DynamicUiFragment_MembersInjector;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class RepositoryAbstractFragment_MembersInjector implements MembersInjector<RepositoryAbstractFragment> {
    private final Provider<FontManager> fontManagerProvider;
    private final Provider<HKRepository> hkRepositoryProvider;

    public RepositoryAbstractFragment_MembersInjector(Provider<FontManager> fontManagerProvider, Provider<HKRepository> hkRepositoryProvider) {
        this.fontManagerProvider = fontManagerProvider;
        this.hkRepositoryProvider = hkRepositoryProvider;
    }

    /**
     * Wraps the two providers in a new injector without calling them; nothing is injected until
     * injectMembers runs.
     */
    public static MembersInjector<RepositoryAbstractFragment> create(Provider<FontManager> fontManagerProvider, Provider<HKRepository> hkRepositoryProvider) {
        return new RepositoryAbstractFragment_MembersInjector(fontManagerProvider, hkRepositoryProvider);
    }

    @InjectedFieldSignature("group.flowbird.mpp.fragments.RepositoryAbstractFragment.hkRepository")
    public static void injectHkRepository(RepositoryAbstractFragment instance, HKRepository hkRepository) {
        instance.hkRepository = hkRepository;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(RepositoryAbstractFragment instance) {
        // The font manager goes in first, through the parent fragment's injector, then the
        // repository. Each provider is called once per injection.
        DynamicUiFragment_MembersInjector.injectFontManager(instance, this.fontManagerProvider.get());
        injectHkRepository(instance, this.hkRepositoryProvider.get());
    }
}
