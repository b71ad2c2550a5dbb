// Stand-in for Play Core's split install (com.google.android.play.core.splitinstall), which is
// not served: hands out the manager of a build whose modules are all installed.
package com.google.android.play.core.splitinstall;

import android.content.Context;

public class SplitInstallManagerFactory {

    private SplitInstallManagerFactory() {
    }

    public static SplitInstallManager create(Context context) {
        return new SplitInstallManager() {
        };
    }
}
