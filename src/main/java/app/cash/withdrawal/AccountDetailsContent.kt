/*
 * Draws the body of one account card. A box with a horizontal gradient background holds a column
 * of four lines: the account name, the bank name with the IFSC code, the account number and a UPI
 * line. A check mark is added when this account's number equals the shared selection state.
 * AccountItemsContent builds one instance per list row and passes it to a Card as its content. The
 * composer group, node and updater calls must stay paired and in this order, because Compose
 * matches groups by position and key on every recomposition.
 */
package app.cash.withdrawal

import androidx.compose.ui.platform.ViewConfiguration as e2_2
import androidx.compose.ui.unit.LayoutDirection

import com.renreren.mahaepay_aeps.R
import com.renreren.model.CWAccountDetailsRes

import kotlin.jvm.internal.Lambda

import m0.s7_2
import androidx.compose.material.Typography as v7_2
import m0.w2_2

import theme.cardGradientColors
import theme.cardTextColor
import theme.checkMarkColor
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.foundation.background

/**
 * Holds the selection state and the account to draw. accountNoState is read during composition, so
 * writing it elsewhere recomposes this card and can add or remove its check mark.
 */
class AccountDetailsContent(
    @JvmField val accountNoState: androidx.compose.runtime.MutableState<String>,
    @JvmField val accountDetails: CWAccountDetailsRes
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // The masked bits equal 2 only when the caller reports the inputs as unchanged. In that
        // case, if the composer is skipping, the whole body is skipped and the card drawn earlier
        // is kept.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.ui.Modifier
            val start = androidx.compose.ui.geometry.Offset(0.0f, 0.0f)
            // With an end x of positive infinity, the gradient runs from x 0 across whatever width
            // the box is given.
            val end = androidx.compose.ui.geometry.Offset(Float.POSITIVE_INFINITY, 0.0f)
            // Card background: horizontal gradient, padded by the regular margin
            val boxModifier = modifier.background(h1.y_2(cardGradientColors, start, end, 3)).padding(d0.y0_2.B(R.dimen.margin_regular, composer))
            val accountNoState = this.accountNoState
            val accountDetails = this.accountDetails
            // Opens the box's groups. Each start here is matched by an end further down, and the
            // keys must stay fixed or Compose treats the content as new.
            composer.startReplaceableGroup(733328855)
            // TopStart alignment with propagateMinConstraints false places children at the
            // top-left and lets them be smaller than the box.
            val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
            composer.startReplaceableGroup(-1323940314)
            val densityLocal = androidx.compose.ui.platform.LocalDensity
            // Density, layout direction and view configuration are read once from composition
            // locals and written onto the box node below, so the box uses the values of the
            // surrounding screen.
            val density = composer.consume(densityLocal) as androidx.compose.ui.unit.Density
            val directionLocal = androidx.compose.ui.platform.LocalLayoutDirection
            val direction = composer.consume(directionLocal) as LayoutDirection
            val viewConfigurationLocal = androidx.compose.ui.platform.LocalViewConfiguration
            val viewConfiguration = composer.consume(viewConfigurationLocal) as e2_2
            val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
            val boxContent = androidx.compose.ui.layout.materializerOf(boxModifier)
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A node is created only on first insertion. On recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
            // Updater.set writes only when inserting or when the value differs from the one
            // already stored, so repeating these calls on recomposition costs little.
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            val setDensity = androidx.compose.ui.node.ComposeUiNode.SetDensity
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(density, setDensity)
            val setLayoutDirection = androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(direction, setLayoutDirection)
            val setViewConfiguration = androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration
            val boxUpdater = android.support.v4.media.a_2.d(composer, viewConfiguration, setViewConfiguration, composer)
            boxContent.invoke(boxUpdater, composer, 0)
            a5.c_2.h(composer, 2058660585, -2137368960, -483455358)
            // The inner column stacks its lines from the top, aligned to the start edge.
            val columnPolicy = d0.p_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            val columnDensity = composer.consume(densityLocal) as androidx.compose.ui.unit.Density
            val columnDirection = composer.consume(directionLocal) as LayoutDirection
            val columnViewConfiguration = composer.consume(viewConfigurationLocal) as e2_2
            val columnContent = androidx.compose.ui.layout.materializerOf(modifier)
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val columnUpdater = androidx.activity.result.d_2.e(
                composer, composer, columnPolicy, setMeasurePolicy, composer, columnDensity, setDensity,
                composer, columnDirection, setLayoutDirection, composer, columnViewConfiguration,
                setViewConfiguration, composer
            )
            columnContent.invoke(columnUpdater, composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)
            val accountName = accountDetails.accountName
            val typographyLocal = androidx.compose.material.LocalTypography
            val nameStyle = (composer.consume(typographyLocal) as v7_2).h6
            val textColor = cardTextColor
            // The name uses the h6 style of the current Typography, the bank and number lines use
            // h3, and every line passes cardTextColor.
            s7_2.c(
                accountName, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, null,
                nameStyle, composer, 384, 3072, 24570
            )
            // Bank name and IFSC code are joined with a comma and a space. A null field would be
            // written by the template as the word null.
            s7_2.c(
                "${accountDetails.bankName}, ${accountDetails.ifscCode}", null, textColor, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 1, null, (composer.consume(typographyLocal) as v7_2).h3, composer, 384,
                3072, 24570
            )
            s7_2.c(
                accountDetails.accountNo, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1,
                null, (composer.consume(typographyLocal) as v7_2).h3, composer, 384, 3072, 24570
            )
            composer.startReplaceableGroup(1282496605)
            val upi = accountDetails.upi
            val upiText: String
            // A null or empty UPI falls back to text built from R.string.text_upi_id followed by "
            // : N/A". A present UPI is shown on its own, without that label.
            if (upi == null || upi.length == 0) {
                upiText = b0.h0_2.Q0(R.string.text_upi_id, composer) + " : N/A"
            } else {
                upiText = accountDetails.upi!!
            }
            composer.endReplaceableGroup()
            // The UPI line gets a fixed 10 sp size and no typography style.
            s7_2.c(
                upiText, null, textColor, androidx.compose.ui.unit.TextUnit(10f, androidx.compose.ui.unit.TextUnitType.Sp), null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                null, composer, 3456, 0, 65522
            )
            // These ends close, in reverse order, the column content groups, the column node and
            // the column's layout groups opened above. Removing or reordering one leaves the
            // composer unbalanced.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // Check mark on the currently selected account
            if (accountNoState.value == accountDetails.accountNo) {
                val icon = Icons.Filled.Check
                val tint = checkMarkColor
                val alignment = androidx.compose.ui.Alignment.TopEnd
                w2_2.b(icon, null, d0.g_2(alignment, false), tint, composer, 3120, 0)
            }
            a5.c_2.g(composer)
        }
    }
}
