/*
 * Stateless Runnable that makes one call, MetadataIndexer.a, whenever it runs.
 */
package app.metadata.task;

import com.facebook.appevents.aam.MetadataIndexer;

public final class MetadataIndexerRunnable implements Runnable {
    @Override
    public final void run() {
        MetadataIndexer.a();
    }
}
