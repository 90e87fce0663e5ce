/*
 * Holds font maps, a default ".ttf" extension, a task queue and the AssetManager of the View that
 * hosts the drawable callback.
 */
package app.drawable.assets;

import android.view.View;

import java.util.HashMap;

import app.measurement.y3_2;

import s6.c_2;

public final class AssetStore {

    public final HashMap fontMap;
    public final android.content.res.AssetManager am;
    public final HashMap fontFamilies = new HashMap();
    public String defaultFontFileExtension = ".ttf";
    public final y3_2 taskQueue;

    public AssetStore(android.graphics.drawable.Drawable.Callback callback)
    {
        fontMap = new HashMap();
        taskQueue = new y3_2(2);
        // A callback that is not a View gives no Context to read assets from, so am is set to null
        // and the constructor returns early.
        if (!(callback instanceof View))
        {
            c_2.c("LottieDrawable must be inside of a view for images to work.");
            am = null;
            return;
        }
        am = ((View)callback).getContext().getAssets();
    }
}
