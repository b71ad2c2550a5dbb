package com.batch.android.images;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.batch.android.gif.GifDrawableFactory;
import com.batch.android.logging.Logger;

public class ImageViewBinder {

    /**
     * Synchronous access to a cache of downloaded images.
     */
    public interface ImageCache {

        /**
         * Caches the specified image.
         *
         * @param image image to cache
         */
        void put(@NonNull com.batch.android.download.AsyncImageDownloadTask.Result image);

        /**
         * Returns a cached image if it exists.
         *
         * @param url key of the image
         *
         * @return A cached image or null if there is no matching cached image.
         */
        @Nullable
        com.batch.android.download.AsyncImageDownloadTask.Result get(@NonNull String url);
    }

    /**
     * Displays the specified image in an ImageView.
     *
     * @param target The ImageView to bind the image.
     * @param result Result of an AsyncImageDownloadTask.
     */
    public static void setImage(@NonNull ImageView target, @NonNull com.batch.android.download.AsyncImageDownloadTask.Result result) {
        // Only the two known result kinds are displayed; the view is left untouched for anything
        // else.
        if (result instanceof com.batch.android.download.AsyncImageDownloadTask.BitmapResult) {
            target.setImageBitmap(((com.batch.android.download.AsyncImageDownloadTask.BitmapResult) result).getBitmap());
        } else if (result instanceof com.batch.android.download.AsyncImageDownloadTask.GifResult) {
            // Any exception from reading the bytes or building the drawable is logged and
            // swallowed. The ImageView then keeps whatever it showed before.
            try {
                byte[] gifBytes = ((com.batch.android.download.AsyncImageDownloadTask.GifResult) result).getGifBytes();
                target.setImageDrawable(GifDrawableFactory.create(target.getContext(), gifBytes, true));
            } catch (Exception e) {
                Logger.log("Messaging", "Could not start GIF", e);
            }
        } else {
            // No image is set here, so the view keeps its previous content and only this log line
            // records the failure.
            Logger.log("Messaging", "Could not display AsyncImageDownloadTask.Result: unknown type");
        }
    }
}
