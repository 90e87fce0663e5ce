/*
 * Puts a span on a range of a Spannable. invoke reads the f, c, d and e fields of spanStyle and
 * fills defaults for missing ones. It then asks fontResolver for a Typeface and sets an f2.j_2
 * span built from it from start to end.
 */
package textspan

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import ui.text.style.q_2
import h2.k_2
import h2.r_2
import h2.s_2
import h2.t_2

class SpanStyleApplier(
    private val spannable: Spannable,
    private val fontResolver: (k_2?, t_2, r_2, s_2) -> Typeface,
) : (q_2, Int, Int) -> Unit {
    override fun invoke(
        spanStyle: q_2,
        start: Int,
        end: Int,
    ) {
        val fontFamily = spanStyle.f
        val fontWeight = spanStyle.c ?: t_2.E

        // A null d falls back to 0 before wrapping in r_2, and a null e falls back to 1 before
        // wrapping in s_2.
        val fontStyleInt = spanStyle.d?.a ?: 0
        val fontStyle = r_2(fontStyleInt)

        val fontSynthesisInt = spanStyle.e?.a ?: 1
        val fontSynthesis = s_2(fontSynthesisInt)

        val typeface: Typeface = fontResolver(fontFamily, fontWeight, fontStyle, fontSynthesis)
        spannable.setSpan(
            f2.j_2(typeface),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
