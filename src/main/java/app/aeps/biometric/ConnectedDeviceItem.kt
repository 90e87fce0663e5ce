/*
 * Draws a lazy-list item for the connected device: a spacer, then a full-width box with centered
 * alignment holding one text label, then a final Spacer call. The box node is built directly on
 * the Composer, created on the first pass and reused afterwards. Its measure policy, density,
 * layout direction and view configuration are written in before its content. Reading deviceName
 * here makes the label recompose when the name changes.
 */
package app.aeps.biometric

import androidx.appcompat.widget.g0_2
import b0.h0_2
import com.renreren.mahaepay_aeps.R
import app.ui.Spacer
import d0.y0_2
import androidx.compose.foundation.lazy.LazyItemScope as h_2
import m0.s7_2
import androidx.compose.runtime.State as g2_2
import androidx.compose.runtime.Composer as g_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding

class ConnectedDeviceItem(
    private val deviceName: g2_2<String?>
) : (h_2, g_2, Int) -> Unit {

    override fun invoke(scope: h_2, composer: g_2, changed: Int) {
        if (changed and 81 == 16 && composer.skipping) composer.skipToGroupEnd()
        else {
            Spacer(y0_2.B(R.dimen.margin_large, composer), composer, 0, 0)
            val companion = androidx.compose.ui.Modifier
            val modifier = companion.fillMaxWidth(1.0f)
            val boxAlignment = androidx.compose.ui.Alignment.Center
            val deviceNameState = deviceName

            // full-width box holding the connected device label
            val measurePolicy = g0_2.i(composer, 733328855, boxAlignment, false, composer, -1323940314)
            val density = composer.consume(androidx.compose.ui.platform.LocalDensity)
            val layoutDirection = composer.consume(androidx.compose.ui.platform.LocalLayoutDirection)
            val viewConfiguration = composer.consume(androidx.compose.ui.platform.LocalViewConfiguration)
            val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            val materializer = androidx.compose.ui.layout.materializerOf(modifier)
            // The node update calls below require an Applier; otherwise the method stops with
            // invalidApplier.
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                androidx.compose.runtime.invalidApplier()
            }
            composer.startReusableNode()
            // On the first pass the node is created with ComposeUiNode.Constructor; on later
            // passes the existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            // Each Updater.set writes its value into the node only when inserting or when it
            // differs from the stored one.
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(density, androidx.compose.ui.node.ComposeUiNode.SetDensity)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(layoutDirection, androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection)
            val updater = android.support.v4.media.a_2.d(composer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration, composer)
            materializer(updater, composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-2137368960)
            // The label formats text_connected_device with the current device name, which must be
            // non-null at this point. It is centered, padded by the large margin and styled from
            // the theme's h5 typography and onSurface colour.
            s7_2.c(
                h0_2.R0(R.string.text_connected_device, arrayOf<Any>(deviceNameState.value!!), composer),
                companion.padding(horizontal = y0_2.B(R.dimen.margin_large, composer)),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                androidx.compose.ui.text.style.TextAlign.Center,
                0L,
                0,
                false,
                0,
                null,
                androidx.compose.ui.text.TextStyle.a(composer.consume(androidx.compose.material.LocalTypography).h5, composer.consume(androidx.compose.material.LocalColors).onSurface, 0L, null, null, null, null, 262142),
                composer,
                0,
                0,
                32252
            )
            // The ends run in reverse order of the starts: the two inner groups, then the node,
            // then the enclosing groups. A changed count or order leaves the composer's group
            // stack unbalanced.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            Spacer(0.0f, composer, 0, 1)
        }
    }
}
