/*
 * Composable content for choosing a file. It emits a padded column holding a centred heading from
 * R.string.text_choose_from, followed by FileSelectionUi.Content. The three MutableState holders
 * go to a remembered PdfSelectedHandler, which is rebuilt whenever any of them changes.
 * CropImageHandler receives the context and the activity-result launcher. The column's node,
 * measure policy, density, layout direction and view configuration are set up by hand before its
 * children are emitted.
 */
package app.taltazo.rc

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.ActivityResult
import androidx.compose.ui.platform.ViewConfiguration as e2_2
import androidx.compose.ui.unit.LayoutDirection
import app.widget.FileSelectionUi
import app.util.FinishHelper
import com.renreren.mahaepay_aeps.R
import d0.y0_2
import androidx.activity.compose.ManagedActivityResultLauncher as j_2
import m0.s7_2
import androidx.compose.material.Typography as v7_2
import androidx.compose.runtime.Composer as g_2
import androidx.compose.runtime.MutableState as u0_2
import androidx.compose.foundation.layout.padding

/**
 * The three states are never read here; they are only checked for change and passed to
 * PdfSelectedHandler.
 */
class ImagePickerContent(
    val selectionState: u0_2<Int?>,
    val bitmapState: u0_2<Bitmap?>,
    val loadingState: u0_2<Boolean>,
    val context: Context,
    val launcher: j_2<Intent, ActivityResult>
) : Function2<g_2, Int, Unit> {
    override fun invoke(composer: g_2, i: Int) {
        // The group is skipped only when the change bits show unchanged parameters and the
        // composer allows skipping.
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = androidx.compose.ui.Modifier
            // Top padding is margin_large and bottom padding is margin_regular, both taken from
            // dimension resources.
            val modifier = companion.padding(top = y0_2.B(R.dimen.margin_large, composer), bottom = y0_2.B(R.dimen.margin_regular, composer))
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = d0.p_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            // Density, layout direction and view configuration are read from the composition
            // locals, so the node follows the nearest providers.
            val density = composer.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
            val direction = composer.consume(androidx.compose.ui.platform.LocalLayoutDirection) as LayoutDirection
            val viewConfiguration = composer.consume(androidx.compose.ui.platform.LocalViewConfiguration) as e2_2
            val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            val content = androidx.compose.ui.layout.materializerOf(modifier)
            // The column node can only be emitted into the expected applier.
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new node is created only while the composer is inserting; on recomposition the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            // Updater.set writes a value into the node only on insertion or when it differs from
            // the stored value, so recompositions with the same values do no work.
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(density, androidx.compose.ui.node.ComposeUiNode.SetDensity)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(direction, androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection)
            val updater = android.support.v4.media.a_2.d(composer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration, composer)
            content.invoke(updater, composer, 0)
            val stringResource = androidx.appcompat.widget.y0_2.d(composer, 2058660585, -1163856341,
                R.string.text_choose_from, composer)
            val textStyle = (composer.consume(androidx.compose.material.LocalTypography) as v7_2).h2
            val textColor = (composer.consume(androidx.compose.material.LocalColors) as androidx.compose.material.Colors).onSurface
            val textModifier = companion.padding(horizontal = y0_2.B(R.dimen.margin_large, composer))
            val textAlign = androidx.compose.ui.text.style.TextAlign.Center
            s7_2.c(stringResource, textModifier, textColor, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, null, textStyle, composer, 0, 0, 32248)
            val defaultCallback = DefaultSelectionCallback
            // Remembers the selection handler, recreated when any of the three states changes.
            composer.startReplaceableGroup(1618982084)
            val changed = composer.changed(selectionState) or composer.changed(bitmapState) or composer.changed(loadingState)
            var selectionHandler = composer.rememberedValue()
            // Empty marks a slot with nothing remembered yet, so the first composition always
            // creates the handler.
            if (changed || selectionHandler === g_2.Empty) {
                selectionHandler = PdfSelectedHandler(selectionState, bitmapState, loadingState)
                composer.updateRememberedValue(selectionHandler)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            FileSelectionUi.Content(false, defaultCallback, selectionHandler as Function1<Any?, Unit>, CropImageHandler(context, launcher), composer, 54, 0)
            FinishHelper.finish(composer)
        }
    }
}
