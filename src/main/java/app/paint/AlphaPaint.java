/*
 * Paint subclass whose setAlpha first converts its argument through AlphaUtil.toAlpha and whose
 * setTextLocales does nothing. The constructors optionally take flags and a PorterDuff transfer
 * mode.
 */
package app.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import graphics.AlphaUtil;

public final class AlphaPaint extends Paint {
    @Override
    public final void setAlpha(int alpha) {
        // Below API 30 the alpha goes straight into the color's top byte. If toAlpha returns 0x80,
        // the color 0xFF336699 becomes 0x80336699, and the RGB bits stay as they were.
        if (Build.VERSION.SDK_INT < 30) {
            int currentColor = getColor();
            int newAlpha = AlphaUtil.toAlpha(alpha);
            setColor((newAlpha << 24) | (currentColor & 0xFFFFFF));
        } else {
            super.setAlpha(AlphaUtil.toAlpha(alpha));
        }
    }

    // Text locales are deliberately ignored.
    @Override
    public final void setTextLocales(LocaleList locales) {

    }

    public AlphaPaint() {
    }

    public AlphaPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }


    public AlphaPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    public AlphaPaint(int flags) {
        super(flags);
    }

}
