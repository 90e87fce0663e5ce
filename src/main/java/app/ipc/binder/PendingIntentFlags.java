/*
 * Computes once, when the class loads, a flag value of 0x2000000 on newer platform releases and 0
 * otherwise.
 */
package app.ipc.binder;

import android.os.Build;

public final class PendingIntentFlags {
    // 0x2000000 on API 31+ or on API 30 with an S..Z preview codename, else 0
    public static final int flags;

    public PendingIntentFlags() {
    }

    static {
        int s;
        boolean isSnowCancePlus;
        // True from API 30 up; it only admits the preview-codename case.
        isSnowCancePlus = Build.VERSION.SDK_INT >= 30;
        s = 0x2000000;
        if (Build.VERSION.SDK_INT < 31 && !(isSnowCancePlus &&
                Build.VERSION.CODENAME.length() == 1 &&
                Build.VERSION.CODENAME.charAt(0) >= 83 &&
                Build.VERSION.CODENAME.charAt(0) <= 90)) {
            s = 0;
        }

        flags = s;
    }
}
