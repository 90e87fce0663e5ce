/*
 * Composes the balance card as a clickable column with a header block, a details block and a final
 * section, all driven by one remembered boolean, stateZ. stateZ starts false and is created once.
 * The same instance goes to BalanceCardClickAction, which is the card's click handler, and to
 * BalanceDetailsContent. Its current value goes to the final call, together with
 * BalanceExpandedContent. The header and details blocks each remember their own Measurer,
 * ConstraintLayoutScope and remeasure flag, and take a measure policy and a callback from e0_2.z.
 * Remembered slots are read in a fixed order, so groups must stay balanced and in the same
 * sequence on every composition.
 */
package app.balance.ui

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.renreren.model.home.BalancePoints
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.background
import androidx.compose.ui.semantics.semantics

/**
 * points feeds the header, the details and the expanded content, while onEvent and flagZ are
 * passed only to BalanceHeaderContent.
 */
class BalanceCardContent2(
    val points: BalancePoints,
    val onEvent: (HomeEvent) -> Unit,
    val flagZ: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // When this check passes and the composer reports it may skip, the whole body is skipped
        // and the card already emitted stays unchanged.
        if (p2 and 0xb == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            } else {
            p1.startReplaceableGroup(-492369756)
            // rememberedValue returns Composer.Empty only the first time this slot is read, so the
            // state is created once and later compositions get the same instance; building a new
            // mutableStateOf on each pass would reset it to false.
            var rememberedValue = p1.rememberedValue()
            val empty = Composer.Empty
            if (rememberedValue === empty) {
                rememberedValue = androidx.compose.runtime.mutableStateOf(false)
                p1.updateRememberedValue(rememberedValue)
            }
            p1.endReplaceableGroup()
            // A change to this state made through the click action reaches the details content and
            // the final call, because all of them hold this same instance or read its value.
            val stateZ = rememberedValue as MutableState<Boolean>

            val modifier = androidx.appcompat.widget.g0_2.b(
                com.renreren.mahaepay_aeps.R.dimen.margin_regular,
                p1,
                Modifier.background(gradientBrush),
                1157296644
            )
            // A new BalanceCardClickAction is stored only when stateZ differs from the last
            // composition or the slot is empty; otherwise the stored lambda is reused, so
            // clickable receives the same instance each time.
            val stateChanged = p1.changed(stateZ)
            var onClick = p1.rememberedValue()
            if (stateChanged || onClick === empty) {
                onClick = BalanceCardClickAction(stateZ)
                p1.updateRememberedValue(onClick)
            }
            p1.endReplaceableGroup()
            // clickable is added to the modifier returned by g0_2.b, so a click anywhere on the
            // card runs the stored action.
            val clickableModifier = modifier.clickable(onClick = onClick as () -> Unit)

            // Column holding the header, the details and the expandable section.
            p1.startReplaceableGroup(-483455358)
            // Built from Arrangement.Top and Alignment.Start, and later written into the node as
            // its measure policy.
            val columnPolicy = d0.p_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, p1)
            p1.startReplaceableGroup(-1323940314)
            // Density, layout direction and view configuration are read from composition locals
            // and written into the node below, so the column follows the values in effect where
            // the card is composed.
            val density = p1.consume(androidx.compose.ui.platform.LocalDensity)
            val direction = p1.consume(androidx.compose.ui.platform.LocalLayoutDirection)
            val viewConfiguration = p1.consume(androidx.compose.ui.platform.LocalViewConfiguration)
            val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            val materializer = androidx.compose.ui.layout.materializerOf(clickableModifier)
            // Nodes can only be emitted through an Applier; any other applier type aborts through
            // invalidApplier.
            if (p1.applier !is Applier<*>) {
                androidx.compose.runtime.invalidApplier()
            }
            p1.startReusableNode()
            // On first composition a layout node is created from ComposeUiNode.Constructor; on
            // recomposition the node already at this position is reused.
            if (p1.inserting) {
                p1.createNode(constructor)
            } else {
                p1.useNode()
            }
            p1.disableReusing()
            // Updater.set writes a value into the node on insertion or when it differs from the
            // previous one.
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(p1).set(columnPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(p1).set(density, androidx.compose.ui.node.ComposeUiNode.SetDensity)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(p1).set(direction, androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection)
            val updater = android.support.v4.media.a_2.d(p1, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration, p1)
            // Applies clickableModifier, including the click handler, to the node just set up.
            materializer.invoke(updater, p1, 0)
            p1.startReplaceableGroup(2058660585)
            p1.startReplaceableGroup(-1163856341)
            val columnScope = androidx.compose.foundation.layout.ColumnScopeInstance

            val headerModifier = Modifier.fillMaxWidth(1.0f)
            p1.startReplaceableGroup(-270266961)
            p1.startReplaceableGroup(-3687241)
            // The Measurer, scope and remeasure flag are each created only when their slot is
            // empty, so every composition of the header works with the same instances.
            var headerMeasurer = p1.rememberedValue()
            if (headerMeasurer === empty) {
                headerMeasurer = androidx.constraintlayout.compose.Measurer()
                p1.updateRememberedValue(headerMeasurer)
            }
            p1.endReplaceableGroup()
            val measurer = headerMeasurer as androidx.constraintlayout.compose.Measurer
            p1.startReplaceableGroup(-3687241)
            var headerScope = p1.rememberedValue()
            if (headerScope === empty) {
                headerScope = androidx.constraintlayout.compose.ConstraintLayoutScope()
                p1.updateRememberedValue(headerScope)
            }
            p1.endReplaceableGroup()
            val scope = headerScope as androidx.constraintlayout.compose.ConstraintLayoutScope
            p1.startReplaceableGroup(-3687241)
            var headerRemeasure = p1.rememberedValue()
            if (headerRemeasure === empty) {
                headerRemeasure = androidx.compose.runtime.mutableStateOf(false)
                p1.updateRememberedValue(headerRemeasure)
            }
            p1.endReplaceableGroup()
            // The pair's first element becomes the header's measure policy. The second is handed
            // to BalanceHeaderContent, in the same position that BalanceDetailsContent uses as
            // onRefresh.
            val headerPolicy = androidx.compose.ui.platform.e0_2.z(
                scope,
                headerRemeasure as MutableState<Boolean>,
                measurer,
                p1
            )
            val headerMeasurePolicy = headerPolicy.first
            val onHeaderHelpersChanged = headerPolicy.second
            // The header's semantics lambda captures the same measurer that built its policy, and
            // its content receives scope, the callback, points, onEvent and flagZ.
            v1.p_2.a(
                headerModifier.semantics(false, HeaderSemanticsBlock(measurer)),
                androidx.compose.runtime.internal.composableLambda(p1, -819890232, true, BalanceHeaderContent(scope, onHeaderHelpersChanged, points, onEvent, flagZ)),
                headerMeasurePolicy,
                p1,
                48,
                0
            )
            p1.endReplaceableGroup()

            // The details block repeats the header setup with its own Measurer, scope and
            // remeasure flag. The group keys are identical to the header's, so only position in
            // slot order keeps the two blocks' remembered values apart.
            val detailsModifier = Modifier.fillMaxWidth(1.0f)
            p1.startReplaceableGroup(-270266961)
            p1.startReplaceableGroup(-3687241)
            var detailsMeasurer = p1.rememberedValue()
            if (detailsMeasurer === empty) {
                detailsMeasurer = androidx.constraintlayout.compose.Measurer()
                p1.updateRememberedValue(detailsMeasurer)
            }
            p1.endReplaceableGroup()
            val measurer2 = detailsMeasurer as androidx.constraintlayout.compose.Measurer
            p1.startReplaceableGroup(-3687241)
            var detailsScope = p1.rememberedValue()
            if (detailsScope === empty) {
                detailsScope = androidx.constraintlayout.compose.ConstraintLayoutScope()
                p1.updateRememberedValue(detailsScope)
            }
            p1.endReplaceableGroup()
            val scope2 = detailsScope as androidx.constraintlayout.compose.ConstraintLayoutScope
            p1.startReplaceableGroup(-3687241)
            var detailsRemeasure = p1.rememberedValue()
            if (detailsRemeasure === empty) {
                detailsRemeasure = androidx.compose.runtime.mutableStateOf(false)
                p1.updateRememberedValue(detailsRemeasure)
            }
            p1.endReplaceableGroup()
            val detailsPolicy = androidx.compose.ui.platform.e0_2.z(
                scope2,
                detailsRemeasure as MutableState<Boolean>,
                measurer2,
                p1
            )
            val detailsMeasurePolicy = detailsPolicy.first
            val onDetailsHelpersChanged = detailsPolicy.second
            v1.p_2.a(
                detailsModifier.semantics(false, SemanticsBlock(measurer2)),
                androidx.compose.runtime.internal.composableLambda(p1, -819890232, true, BalanceDetailsContent(scope2, onDetailsHelpersChanged, points, p1, stateZ)),
                detailsMeasurePolicy,
                p1,
                48,
                0
            )
            p1.endReplaceableGroup()

            // stateZ.value is read here during composition, so changing the state recomposes this
            // call; BalanceExpandedContent captures only points.
            y.c_2.c(
                columnScope,
                stateZ.value,
                null,
                null,
                null,
                null,
                androidx.compose.runtime.internal.composableLambda(p1, -594735876, true, BalanceExpandedContent(points)),
                p1,
                1572870,
                30
            )
            a5.c_2.g(p1)
        }
    }
}
