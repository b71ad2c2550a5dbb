/*
 * Provider that captures a FirebaseApp at construction and builds a new IidStore for that app each
 * time get is called.
 */
package installations;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.local.IidStore;

public final class IidStoreProvider implements Provider {
    public final FirebaseApp firebaseApp;

    public IidStoreProvider(FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        int n = FirebaseInstallations.n;
        // Each call creates a fresh IidStore, so callers that need one shared store must hold on
        // to it themselves.
        return new IidStore(this.firebaseApp);
    }
}
