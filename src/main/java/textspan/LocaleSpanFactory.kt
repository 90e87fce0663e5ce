/*
 * Converts each entry of localeList with k0.y0_2.Z into an Android LocaleList, then either wraps
 * it in a LocaleSpan returned as Any or sets it on textPaint.
 */
package textspan

import android.os.LocaleList
import android.text.style.LocaleSpan

internal class LocaleSpanFactory {
    companion object {
        fun createLocaleSpan(localeList: j2.d_2): Any {
            return LocaleSpan(LocaleList(*localeList.map { k0.y0_2.Z(it) }.toTypedArray()))
        }

        fun setTextLocales(textPaint: k2.c_2, localeList: j2.d_2) {
            textPaint.setTextLocales(LocaleList(*localeList.map { k0.y0_2.Z(it) }.toTypedArray()))
        }
    }
}
