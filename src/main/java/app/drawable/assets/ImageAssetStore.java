/*
 * Keeps the image asset map and Context for a drawable whose callback is a View. updateBitmap()
 * replaces the bitmap of one named asset under a lock that every instance shares, because the lock
 * field is static.
 */
package app.drawable.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import f6.a_2;
import f6.p_2;

import java.util.HashMap;
import java.util.Map;

import s6.c_2;

public final class ImageAssetStore {

    public static final Object lock = new Object();
    public final Context context;
    public a_2 drawablecallback;
    public final Map<String, p_2> imageAssets;
    public final String str;

    public ImageAssetStore(Drawable.Callback callback, Map map)
    {
        str = null;
        if (!TextUtils.isEmpty(str))
            throw null;
        // Without a View there is no Context, so the passed map is ignored and an empty map is
        // used.
        if (!(callback instanceof View))
        {
            c_2.c("LottieDrawable must be inside of a view for images to work.");
            imageAssets = new HashMap();
            context = null;
            return;
        } else
        {
            context = ((View)callback).getContext();
            imageAssets = map;
            drawablecallback = null;
            return;
        }
    }


    public final Bitmap updateBitmap(String s, Bitmap bitmap)
    {
        // A key missing from imageAssets makes get return null, and the assignment then throws
        // NullPointerException.
        synchronized (lock)
        {
            imageAssets.get(s).d = bitmap;
        }
        return bitmap;
    }
}
