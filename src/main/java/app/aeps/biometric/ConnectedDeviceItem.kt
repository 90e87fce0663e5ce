package app.aeps.biometric

import androidx.appcompat.widget.g0_2
import androidx.compose.ui.platform.p0_2
import b0.h0_2
import com.renreren.mahaepay_aeps.R
import common.Spacer
import d0.h1_2
import d0.y0_2
import e0.h_2
import m0.s7_2
import m0.v0_2
import m0.w7_2
import q0.g2_2
import q0.g_2

/**
 * Full-width box that shows the connected device name, with spacers before and after it.
 */
class ConnectedDeviceItem(
    private val deviceName: g2_2<String?>
) : (h_2, g_2, Int) -> Unit {

    override fun invoke(scope: h_2, composer: g_2, changed: Int) {
        if (changed and 81 == 16 && composer.v()) composer.B()
        else {
            Spacer(y0_2.B(R.dimen.margin_large, composer), composer, 0, 0)
            val companion = c1.j_2.a_2.y
            val modifier = h1_2.h(companion, 1.0f)
            val boxAlignment = c1.a_2.a_3.f
            val deviceNameState = deviceName

            // full-width box holding the connected device label
            val measurePolicy = g0_2.i(composer, 733328855, boxAlignment, false, composer, -1323940314)
            val density = composer.C(p0_2.e_4)
            val layoutDirection = composer.C(p0_2.k_4)
            val viewConfiguration = composer.C(p0_2.o_3)
            val constructor = x1.a_2.a_3.b_4
            val materializer = v1.p_2.b(modifier)
            // The composer's applier type is checked before a layout node is emitted.
            if (composer.x() !is q0.d_2) {
                ch.k_2.S()
            }
            composer.u()
            // While inserting, a new node is built from the constructor; otherwise the existing
            // node is reused.
            if (composer.n()) {
                composer.z(constructor)
            } else {
                composer.G()
            }
            composer.w()
            // Measure policy, density and layout direction are written to the node before its
            // content is materialized.
            hp.c_2.T(composer, measurePolicy, x1.a_2.a_3.e_4)
            hp.c_2.T(composer, density, x1.a_2.a_3.d_5)
            hp.c_2.T(composer, layoutDirection, x1.a_2.a_3.f)
            val updater = android.support.v4.media.a_2.d(composer, viewConfiguration, x1.a_2.a_3.g, composer)
            materializer(updater, composer, 0)
            composer.e(2058660585)
            composer.e(-2137368960)
            // deviceName must hold a value here; a null name throws at the `!!`.
            s7_2.c(
                h0_2.R0(R.string.text_connected_device, arrayOf<Any>(deviceNameState.value!!), composer),
                gk.f_2.I0(companion, y0_2.B(R.dimen.margin_large, composer), 0.0f, 2),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                n2.d_2(3),
                0L,
                0,
                false,
                0,
                null,
                c2.w_2.a(composer.C(w7_2.a_5).i, composer.C(v0_2.a_5).g(), 0L, null, null, null, null, 262142),
                composer,
                0,
                0,
                32252
            )
            // These closing calls must mirror the groups and the node opened above, in reverse
            // order.
            composer.L()
            composer.L()
            composer.M()
            composer.L()
            composer.L()

            Spacer(0.0f, composer, 0, 1)
        }
    }
}
