package app.taltazo.rc

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.ActivityResult
import androidx.compose.ui.platform.e2_2
import androidx.compose.ui.platform.p0_2
import androidx.compose.ui.unit.LayoutDirection
import app.widget.FileSelectionUi
import app.util.FinishHelper
import com.renreren.mahaepay_aeps.R
import d0.y0_2
import k.j_2
import m0.s7_2
import m0.v0_2
import m0.v7_2
import m0.w7_2
import q0.g_2
import q0.u0_2

class ImagePickerContent(
    val selectionState: u0_2<Int?>,
    val bitmapState: u0_2<Bitmap?>,
    val loadingState: u0_2<Boolean>,
    val context: Context,
    val launcher: j_2<Intent, ActivityResult>
) : Function2<g_2, Int, Unit> {
    override fun invoke(composer: g_2, i: Int) {
        if ((i and 11) == 2 && composer.v()) {
            composer.B()
        } else {
            val companion = c1.j_2.a_2.y
            // Padding comes from dimension resources, so it follows the resource values rather
            // than literal sizes.
            val modifier = gk.f_2.K0(companion, 0.0f, y0_2.B(R.dimen.margin_large, composer), 0.0f,
                y0_2.B(R.dimen.margin_regular, composer), 5)
            composer.e(-483455358)
            val measurePolicy = d0.p_2.a(d0.c_2.d, c1.a_2.a_3.n, composer)
            composer.e(-1323940314)
            val density = composer.C(p0_2.e_4) as q2.b_2
            val direction = composer.C(p0_2.k_4) as LayoutDirection
            val viewConfiguration = composer.C(p0_2.o_3) as e2_2
            val constructor = x1.a_2.a_3.b_4
            val content = v1.p_2.b(modifier)
            // The column node can only be emitted into the expected applier.
            if (composer.x() !is q0.d_2) {
                ch.k_2.S()
                throw NullPointerException()
            }
            // Creates the column node on first insertion and reuses the existing node on
            // recomposition.
            composer.u()
            if (composer.n()) {
                composer.z(constructor)
            } else {
                composer.G()
            }
            composer.w()
            // The measure policy, density, layout direction and view configuration are written
            // onto the node, so layout uses the current values.
            hp.c_2.T(composer, measurePolicy, x1.a_2.a_3.e_4)
            hp.c_2.T(composer, density, x1.a_2.a_3.d_5)
            hp.c_2.T(composer, direction, x1.a_2.a_3.f)
            val updater = android.support.v4.media.a_2.d(composer, viewConfiguration, x1.a_2.a_3.g, composer)
            content.invoke(updater, composer, 0)
            // The string is resolved through the composer, so it follows the current
            // configuration.
            val stringResource = androidx.appcompat.widget.y0_2.d(composer, 2058660585, -1163856341,
                R.string.text_choose_from, composer)
            val textStyle = (composer.C(w7_2.a_5) as v7_2).f
            val textColor = (composer.C(v0_2.a_5) as m0.u0_2).g()
            val textModifier = gk.f_2.I0(companion, y0_2.B(R.dimen.margin_large, composer), 0.0f, 2)
            val textAlign = n2.d_2(3)
            s7_2.c(stringResource, textModifier, textColor, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, null, textStyle, composer, 0, 0, 32248)
            val defaultCallback = DefaultSelectionCallback
            // Remembers the selection handler, recreated when any of the three states changes.
            composer.e(1618982084)
            val changed = composer.P(selectionState) or composer.P(bitmapState) or composer.P(loadingState)
            var selectionHandler = composer.g()
            // An empty slot means first composition, so a handler is built then, even when no
            // state changed.
            if (changed || selectionHandler === g_2.a_2.b) {
                // The handler writes to the same three states this content was given, so the
                // picked file reaches the shown bitmap and the loading flag.
                selectionHandler = PdfSelectedHandler(selectionState, bitmapState, loadingState)
                composer.H(selectionHandler)
            }
            composer.L()
            @Suppress("UNCHECKED_CAST")
            FileSelectionUi.Content(false, defaultCallback, selectionHandler as Function1<Any?, Unit>, CropImageHandler(context, launcher), composer, 54, 0)
            FinishHelper.finish(composer)
        }
    }
}
