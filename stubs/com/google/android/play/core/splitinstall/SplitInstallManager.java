// Stand-in for Play Core's split install (com.google.android.play.core.splitinstall), which is
// not served. The e-purse module is part of this build, so it is always installed: the manager
// has nothing to download.
package com.google.android.play.core.splitinstall;

public interface SplitInstallManager {
}
