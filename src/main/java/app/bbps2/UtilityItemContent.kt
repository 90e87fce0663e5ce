/*
 * Renders one utility provider as a clickable column that takes 95% of the available width. A
 * click sends the provider's key and name to onSelect through SelectUtilityAction. The column's
 * layout node is built directly, then given its measure policy and the current density, layout
 * direction and view configuration. Inside, a small vertical gap is followed by ProfileImage with
 * the provider's icon and name.
 */
package app.bbps2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.bbps.SelectedBbps
import com.renreren.model.UtilityData
import components.ValidatedInputKt
import app.bbps2.ResetStateAction
import composeutil.SpacingHelper

class UtilityItemContent(
    val onSelect: (SelectedBbps) -> Unit,
    val utility: UtilityData
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        i: Int
    ) {
        // When the changed flags report unchanged inputs and the composer can skip, the whole body
        // is skipped.
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A new SelectUtilityAction is built on every pass from the current onSelect and
            // utility, so a click always reports the item that is currently displayed.
            val itemModifier = Modifier.fillMaxWidth(0.95f).clickable(
                onClick = SelectUtilityAction(onSelect, utility)
            )
            val horizontal = Alignment.CenterHorizontally
            val vertical = Arrangement.SpaceEvenly
            val utilityData = utility
            // Groups and the node opened from here on must be balanced by matching end calls
            // before invoke returns.
            composer.startReplaceableGroup(-483455358)
            // Children are spread evenly along the height and centred horizontally.
            val measurePolicy = columnMeasurePolicy(vertical, horizontal, composer)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val constructor = ComposeUiNode.Constructor
            val content = materializerOf(itemModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // The first composition creates the node from ComposeUiNode.Constructor. Recomposition
            // reuses it, and Updater rewrites only the properties whose values changed.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            Updater(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater(composer).set(density, ComposeUiNode.SetDensity)
            Updater(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            val updater = android.support.v4.media.a_2.d(composer, viewConfiguration, ComposeUiNode.SetViewConfiguration, composer)
            content(updater, composer, 0)
            ValidatedInputKt.VerticalSpace(
                SpacingHelper.startGroupsWithDimension(composer, 2058660585, -1163856341, R.dimen.margin_small, composer),
                composer, 0, 0
            )
            val appIcon = utilityData.appIcon
            // The image flag is true only for a non-null, non-empty icon string. For example,
            // appIcon = "logo.png" gives true and that source. A null appIcon gives false, and the
            // elvis below substitutes an empty source.
            val showImageValue = appIcon != null && appIcon.length > 0
            val appIconValue = utilityData.appIcon ?: ""
            ValidatedInputKt.ProfileImage(
                showImageValue,
                appIconValue,
                utilityData.providerName,
                false,
                composer,
                3072,
                0
            )
            ResetStateAction.closeGroups(composer)
        }
    }
}
