/*
 * Three composable preview lambdas, each built once and kept in an object field. evaluePreview
 * fills an Evalue with fixed sample values and renders it with EvalueDetailCard under the status
 * "COMPLETED". snackbarPreview passes evaluePreview to x5_2.a as a content lambda, so it needs
 * evaluePreview initialised first, which the declaration order ensures. iconPreview passes the
 * ic_receipt drawable resource to w2_2.a.
 */
package app.cashin

import b0.h0_2
import com.renreren.mahaepay_aeps.R
import com.renreren.model.Evalue
import k0.y0_2
import m0.w2_2
import m0.x5_2
import androidx.compose.runtime.Composer as g_2
import androidx.compose.runtime.internal.ComposableLambda as b_2

object PreviewScreens {

    // Each lambda skips its group when nothing changed and the composer can skip.
    val evaluePreview: b_2 = h0_2.O(-1545856897, false) { composer: g_2, i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            // The sample record is not remembered, so it is rebuilt on every recomposition that
            // does not skip.
            val evalue = Evalue("230928430923209", "17-09-2021 12:30:58", "P", "Hdfc Bank", null, "Wish you a happy birthday!! We hope that you have a great year and accomplish all the fabulous goals you have set. May the coming years be filled with happiness, peace, and love", "12-09-2021", "200.00", 12, 1018, null, null, "474784949443", "IMPS", null, 28791, "https://receipts.example/Evalue/receipt/Evalue1631862009.jpg", null, "465674748484", "Allahabad Bank", "\u00a0VASHI BRANCH, Mumbai")
            val upperCase = "COMPLETED"
            EvalueDetailCardKt.EvalueDetailCard(evalue, upperCase, composer, 56)
        } else {
            composer.skipToGroupEnd()
        }
    } as b_2

    val snackbarPreview: b_2 = h0_2.O(-794186685, false) { composer: g_2, i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            x5_2.a(null, null, 0L, 0L, null, 0.0f, evaluePreview, composer, 1572864, 63)
        } else {
            composer.skipToGroupEnd()
        }
    } as b_2

    val iconPreview: b_2 = h0_2.O(1801576878, false) { composer: g_2, i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            w2_2.a(y0_2.Q(R.drawable.ic_receipt, composer), null, null, 0L, composer, 56, 12)
        } else {
            composer.skipToGroupEnd()
        }
    } as b_2

}
