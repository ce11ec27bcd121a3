/*
 * Loads up to two images with Glide and reports them together through a single Callback. loadImage
 * fetches the main image first. If there is no overlay URL it reports that image alone; otherwise
 * it chains to loadBitmap for the overlay. If the main load fails, it still tries the overlay,
 * with a null main image. loadBitmap passes on the main image it was given together with the
 * overlay, or with null if the overlay fails. The callback therefore sees either bitmap as null
 * when that load fails.
 */
package com.sdk.push.core.notification.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.Glide;

public class ImageLoader {

    public static void loadBitmap(final Context context, final Bitmap sourceImage,
        String imageUrl, final Callback callback) {
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    callback.onImagesLoaded(sourceImage, null);
                }

                @Override
                public void onResourceReady(Bitmap resource,
                    com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    callback.onImagesLoaded(sourceImage, resource);
                }

                // Nothing is released here because the bitmap goes to the callback rather than
                // into a view.
                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
    }

    public static void loadImage(final Context context, String imageUrl,
        final String overlayUrl, final Callback callback) {
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // A failed main image does not stop the overlay load. If the overlay also
                    // fails, the callback receives two nulls.
                    loadBitmap(context, null, overlayUrl, callback);
                }

                @Override
                public void onResourceReady(Bitmap resource,
                    com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    // Without an overlay URL, no second request is made and the overlay slot is
                    // null.
                    if (TextUtils.isEmpty(overlayUrl)) {
                        callback.onImagesLoaded(resource, null);
                        return;
                    }
                    loadBitmap(context, resource, overlayUrl, callback);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
    }

    public interface Callback {

        void onImagesLoaded(Bitmap image, Bitmap overlay);
    }
}
