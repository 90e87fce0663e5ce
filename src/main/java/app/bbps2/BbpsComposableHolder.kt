/*
 * Holds two prebuilt composable lambdas: noBillerContent, a hint telling the user to search when
 * their biller is not listed, and okButtonLabel, a centred OK label for use inside a row.
 * noBillerContent builds its layout by hand. It makes a full-width padded row node, sets its
 * measure policy, density, layout direction and view configuration, and applies its modifier. It
 * then passes the search icon to a call and adds a padded column node holding two lines of text.
 * okButtonLabel only emits one Text. Both lambdas are created once, when the object initialises.
 */
package app.bbps2

import androidx.compose.foundation.layout.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.renreren.mahaepay_aeps.R
import kotlin.jvm.internal.Lambda

object BbpsComposableHolder {

    @JvmField
    var noBillerContent: ComposableLambda = composableLambdaInstance(1556666560, false, NoBillerContent)

    @JvmField
    var okButtonLabel: ComposableLambda = composableLambdaInstance(1559308485, false, OkButtonLabel)

    object NoBillerContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

        override fun invoke(composer: Composer, i: Int) {
            // Skip shortcut: when the changed flags report that the caller's inputs are unchanged
            // and the composer allows skipping, the previous output is kept and nothing below
            // runs.
            if ((i and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val companion = Modifier
                // Fills the full width and pads every side by margin_regular, which is read from
                // resources through the composer.
                val padding = companion.fillMaxWidth(1.0f).padding(dimensionResource(R.dimen.margin_regular, composer))
                val centerVertically = Alignment.CenterVertically
                // Every startReplaceableGroup and startReusableNode in this body must stay
                // balanced by its matching end before invoke returns. Adding or removing one
                // without its partner corrupts the slot table.
                composer.startReplaceableGroup(693286680)
                // Row policy: children start at the leading edge and are centred vertically.
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer)
                composer.startReplaceableGroup(-1323940314)
                // Reading these composition locals subscribes this scope to them. A change in
                // density, layout direction or view configuration therefore recomposes the row and
                // pushes the new values into its node.
                val density = composer.consume(LocalDensity)
                val layoutDirection = composer.consume(LocalLayoutDirection)
                val viewConfiguration = composer.consume(LocalViewConfiguration)
                val constructor = ComposeUiNode.Constructor
                // materializerOf turns the padding modifier into the function that applies it to
                // the node. That function is invoked only after the node exists.
                val rowContent = materializerOf(padding)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // On the first composition a new layout node is built from
                // ComposeUiNode.Constructor. On later passes the node already in the tree is
                // reused.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                // Updater.set runs the setter only when inserting or when the value differs from
                // the one stored last time, so unchanged properties cost nothing on recomposition.
                Updater(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater(composer).set(density, ComposeUiNode.SetDensity)
                Updater(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
                val rowUpdater = android.support.v4.media.a_2.d(composer, viewConfiguration, ComposeUiNode.SetViewConfiguration, composer)
                rowContent(rowUpdater, composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-678309503)
                // Icons.Filled.Search and a modifier sized to icon_size_extra_small are passed
                // here, before the text column is started.
                a0.b1_2.b(
                    Icons.Filled.Search,
                    companion.size(dimensionResource(R.dimen.icon_size_extra_small, composer)),
                    null, composer, 48, 120
                )
                // Horizontal margin only, which separates the column from the icon and from the
                // row's trailing edge.
                val padding2 = companion.padding(horizontal = dimensionResource(R.dimen.margin_regular, composer))
                composer.startReplaceableGroup(-483455358)
                // Column policy: children are centred in the column's height and aligned to the
                // start edge.
                val columnPolicy = columnMeasurePolicy(Arrangement.Center, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnDensity = composer.consume(LocalDensity)
                val columnLayoutDirection = composer.consume(LocalLayoutDirection)
                val columnViewConfiguration = composer.consume(LocalViewConfiguration)
                val columnContent = materializerOf(padding2)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // Same insert-or-reuse choice as for the row, this time for the column's own node.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val columnUpdater = androidx.activity.result.d_2.e(
                    composer, composer, columnPolicy, ComposeUiNode.SetMeasurePolicy,
                    composer, columnDensity, ComposeUiNode.SetDensity,
                    composer, columnLayoutDirection, ComposeUiNode.SetLayoutDirection,
                    composer, columnViewConfiguration, ComposeUiNode.SetViewConfiguration,
                    composer
                )
                columnContent(columnUpdater, composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-1163856341)
                val localTypography = LocalTypography
                // The heading uses the theme's h6 style and the hint below it uses subtitle2, both
                // read from LocalTypography at the moment each Text is emitted.
                Text(
                    "Didn't find your Biller?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    composer.consume(localTypography).h6, composer, 6, 0, 32766
                )
                Text(
                    "Please use search to find your Biller", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, null, composer.consume(localTypography).subtitle2, composer, 6, 0, 32766
                )
                androidx.fragment.app.c0_2.g(composer)
            }
        }
    }

    object OkButtonLabel : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

        override fun invoke(rowScope: RowScope, composer: Composer, i: Int) {
            // Same skip shortcut as above, with the flag test adapted to this signature, which
            // also takes a RowScope.
            if ((i and 81) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Shows the ok string resource centre-aligned. The RowScope receiver is not used,
                // so the Text simply sits in the caller's row.
                Text(
                    stringResource(R.string.ok, composer), null, 0L, 0L, null, null, null, 0L, null,
                    TextAlign.Center, 0L, 0, false, 0, null, null, composer, 0, 0, 65022
                )
            }
        }
    }
}
