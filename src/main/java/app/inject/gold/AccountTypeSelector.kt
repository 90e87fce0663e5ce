/*
 * Draws the account-type picker: a vertical column with a spacer, a "Select Account" title,
 * another spacer and a four-column MenuGrid of accountMenus. The class is itself the composable
 * body and emits the column's layout node by hand, closing every group it opens. The grid
 * highlights the type held in selectedTypeState. Clicks go through a remembered
 * BankTypeSelectedHandler that writes the clicked type back into that state, and because the body
 * reads that state, each write recomposes it with the new selection.
 */
package app.inject.gold

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.dimensionResource
import app.ui.MenuGrid
import app.ui.Spacer as VerticalSpacer
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.common.RenrerenMenu
import com.renreren.shared.util.GoldAddBankType

internal class AccountTypeSelector(
    private val accountMenus: List<RenrerenMenu<GoldAddBankType?>>,
    private val selectedTypeState: MutableState<GoldAddBankType?>,
) : (Composer, Int) -> Unit {

    @OptIn(InternalComposeApi::class)
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skips the whole body and keeps the last output when the flags report no change and the
        // composer allows skipping; for example, changed 2 gives 2 and 11 = 2 and skips, while
        // changed 1 gives 1 and recomposes.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Column with the default arrangement and alignment.
            composer.startReplaceableGroup(-483455358)
            // Children are placed top to bottom and aligned to the start edge.
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val content = materializerOf(Modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On the first composition a fresh layout node is created; on later passes the node
            // already at this position is reused.
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            // Pushes the measure policy, plus the density, direction and view configuration read
            // above, onto the node.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
            Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            Updater<ComposeUiNode>(composer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            content(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)
            VerticalSpacer(0.0F, composer, 0, 1)
            Text(
                text = "Select Account",
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_medium, composer)),
                style = composer.consume(LocalTypography).h6,
                composer = composer,
                changed = 6,
            )
            VerticalSpacer(0.0F, composer, 0, 1)
            val currentSelectedType = selectedTypeState.value
            // Composer.Empty means no handler is stored yet; a new one is built then or when
            // selectedTypeState is a different object, otherwise the stored one is reused across
            // recompositions.
            composer.startReplaceableGroup(1157296644)
            val invalid = composer.changed(selectedTypeState)
            var onMenuClick = composer.rememberedValue()
            if (invalid || onMenuClick === Composer.Empty) {
                onMenuClick = BankTypeSelectedHandler(typeState = selectedTypeState)
                composer.updateRememberedValue(onMenuClick)
            }
            composer.endReplaceableGroup()
            MenuGrid(
                menuItems = accountMenus,
                selectedItem = currentSelectedType,
                modifier = null,
                columns = 4,
                onMenuClick = onMenuClick as (GoldAddBankType) -> Unit,
                composer = composer,
                changed = 3072,
                default = 4,
            )
            // These calls close the two inner groups, then the node, then the two outer groups, in
            // reverse order of opening; a missing or reordered end breaks the composition's group
            // structure.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
