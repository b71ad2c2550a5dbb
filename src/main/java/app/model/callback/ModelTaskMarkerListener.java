/*
 * Acts as either a file-download completion callback or a map marker click listener over one
 * stored pair of objects. onComplete() casts them to ModelManager.TaskHandler and Model and passes
 * them, with the downloaded File, to ModelManager.TaskHandler.Companion.b. onMarkerClick() casts
 * them to Renderer and Layer.OnFeatureClickListener for Renderer.c.
 */
package app.model.callback;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.data.Layer;
import com.google.maps.android.data.Renderer;

import java.io.File;

public final class ModelTaskMarkerListener implements FileDownloadTask.Callback, GoogleMap.OnMarkerClickListener {
    public final Object target;
    public final Object argument;

    public ModelTaskMarkerListener(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onComplete(File file) {
        ModelManager.TaskHandler.Companion.b((ModelManager.TaskHandler) target, (Model) argument, file);
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        Renderer.c((Renderer) target, (Layer.OnFeatureClickListener) argument, marker);
        // Returning false leaves the click unconsumed, so GoogleMap still applies its default
        // marker-click behaviour.
        return false;
    }
}
