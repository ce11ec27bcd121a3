package com.sdk.push.core.notification.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import ctt.g2iaao21.Na2t25st.NaeepgVi.o21ois3.N2t2tttee;
import ctt.g2iaao21.Na2t25st.tio;

public class ImageLoader {

    public static void loadBitmap(final Context context, final Bitmap sourceImage,
        String imageUrl, final Callback callback) {
        tio.ei(context)
            .sga3()
            .o3og2po(imageUrl)
            .aoe5(new N2t2tttee<Bitmap>() {
                @Override
                public void g2iaao21(Drawable errorDrawable) {
                    super.g2iaao21(errorDrawable);
                    callback.onImagesLoaded(sourceImage, null);
                }

                @Override
                public void N2t2tttee(Bitmap resource,
                    ctt.g2iaao21.Na2t25st.NaeepgVi.ctt.tio<? super Bitmap> transition) {
                    callback.onImagesLoaded(sourceImage, resource);
                }

                @Override
                public void galnonix(Drawable placeholder) {

                }
            });
    }

    public static void loadImage(final Context context, String imageUrl,
        final String overlayUrl, final Callback callback) {
        tio.ei(context)
            .sga3()
            .o3og2po(imageUrl)
            .aoe5(new N2t2tttee<Bitmap>() {
                @Override
                public void g2iaao21(Drawable errorDrawable) {
                    super.g2iaao21(errorDrawable);
                    loadBitmap(context, null, overlayUrl, callback);
                }

                @Override
                public void N2t2tttee(Bitmap resource,
                    ctt.g2iaao21.Na2t25st.NaeepgVi.ctt.tio<? super Bitmap> transition) {
                    if (TextUtils.isEmpty(overlayUrl)) {
                        callback.onImagesLoaded(resource, null);
                        return;
                    }
                    loadBitmap(context, resource, overlayUrl, callback);
                }

                @Override
                public void galnonix(Drawable placeholder) {

                }
            });
    }

    public interface Callback {

        void onImagesLoaded(Bitmap image, Bitmap overlay);
    }
}
