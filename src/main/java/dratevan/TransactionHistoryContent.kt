/*
 * Lays out the transaction history screen inside a box that has constraints: either a list or a
 * placeholder, plus a draggable filter bottom sheet sized to the box. The sheet's SwipeableState
 * is anchored at offset 0 for Closed and at minus sheetMaxHeight for Open. Its current offset
 * becomes the progress value passed to LabeledBottomSheet. One remembered coroutine scope is
 * shared by the open-sheet action, the filter content's hide action and the state-change listener,
 * so all three animate the same state.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package dratevan

import android.content.Context
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.SwipeableState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.LayoutDirection
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.retailer.transaction.history.RetailerTransactionHistoryViewModel
import com.renreren.mahaepay_aeps.widget.SheetState
import retailer.history.UiDrateVanData
import kotlinx.coroutines.CoroutineScope
import placeholder.Placeholder
import sheet.LabeledSheet
import kotlin.coroutines.EmptyCoroutineContext

class TransactionHistoryContent(
    private val pagingItems: androidx.paging.compose.LazyPagingItems<UiDrateVanData>,
    private val viewModel: RetailerTransactionHistoryViewModel,
    private val onEvent: (HistoryEvent) -> Unit,
    private val changed: Int,
    private val context: Context,
) :
    Function3<androidx.compose.foundation.layout.BoxWithConstraintsScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(boxScope: androidx.compose.foundation.layout.BoxWithConstraintsScope, composer: androidx.compose.runtime.Composer, changedFlags: Int) {
        var dirty = changedFlags
        // When the low flag bits are zero, the caller did not report whether boxScope changed, so
        // the composer is asked directly: 4 marks it changed and 2 marks it unchanged.
        if (changedFlags and 14 == 0) {
            dirty = changedFlags or (if (composer.changed(boxScope)) 4 else 2)
        }
        // Skip recomposition when nothing this content reads has changed
        if (dirty and 91 == 18 && composer.skipping) {
            // Returning here keeps the previously emitted layout and runs none of the steps below.
            composer.skipToGroupEnd()
            return
        }
        val closed: SheetState = SheetState.Closed
        val sheetAnimatable: SwipeableState<SheetState> = ch.k_2.Y(composer)
        val density = composer.consume(LocalDensity) as androidx.compose.ui.unit.Density
        val labelTopBarHeight = LabeledSheet.LabeledTopBarHeight
        val labelTopBarHeightInPixels = density.Y(labelTopBarHeight)
        // The open height is the box's maximum height minus labelTopBarHeightInPixels. For
        // example, 2000 - 168 = 1832, which puts the Open anchor at -1832.
        val sheetMaxHeight = boxScope.constraints.maxHeight - labelTopBarHeightInPixels
        composer.startReplaceableGroup(773894976)

        composer.startReplaceableGroup(-492369756)
        // The object is created only while the slot still holds Composer.Empty. Later
        // recompositions therefore reuse the remembered object, and all sheet callbacks keep
        // getting the same coroutine scope.
        var obj: Any? = composer.rememberedValue()
        if (obj == androidx.compose.runtime.Composer.Empty) {
            val coroutineContext = ch.k_2.I(EmptyCoroutineContext, composer)
            obj = androidx.fragment.app.c0_2.d(coroutineContext, composer)
        }
        composer.endReplaceableGroup()
        val coroutineScope: CoroutineScope = (obj as q0.w_2).y
        composer.endReplaceableGroup()

        val sheetState = sheetAnimatable.currentValue
        val open: SheetState = SheetState.Open
        // True only while the settled state is Open; during a drag, currentValue stays at the last
        // settled anchor.
        val showButton: Boolean = sheetState == open
        k.e_2.a(showButton, (OpenSheetLambda(coroutineScope, sheetAnimatable)), composer, 0, 0)
        val modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
        val dragOrientation: Orientation = Orientation.Vertical
        val enabled: Boolean = false
        val consumeAllTouchEvents: Boolean = false
        val onSheetCollapsed = null
        val onAnchorDragStopped = DefaultSheetPropertiesLambda.INSTANCE
        val dragEffectThreshold: Float = 0.0f
        // Zero maps to Closed and the negative height maps to Open, so opening moves the sheet
        // upward. With sheetMaxHeight 1832, the two anchors are 0 and -1832.
        val modifierWithPointerInput = ch.k_2.a0(
            modifier,
            sheetAnimatable,
            mapOf(
                0.0f to closed,
                -sheetMaxHeight to open
            ),
            dragOrientation,
            enabled,
            consumeAllTouchEvents,
            onSheetCollapsed,
            onAnchorDragStopped,
            dragEffectThreshold,
            440
        )
        var pagingItems = pagingItems
        var viewModel = viewModel
        var onEvent = onEvent
        var changed = changed
        var context = context
        composer.startReplaceableGroup(733328855)
        val measurePolicy: androidx.compose.ui.layout.MeasurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
        composer.startReplaceableGroup(-1323940314)
        val layoutDensity = composer.consume(LocalDensity) as androidx.compose.ui.unit.Density
        val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
        val viewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
        val composeNode = androidx.compose.ui.node.ComposeUiNode.Constructor
        val children = androidx.compose.ui.layout.materializerOf(modifierWithPointerInput)
        // invalidApplier throws, so layout never continues with a composer whose applier is of the
        // wrong kind.
        if (composer.applier !is androidx.compose.runtime.Applier<*>) {
            androidx.compose.runtime.invalidApplier()
        }
        composer.startReusableNode()
        // A new layout node is created only on first insertion; on recomposition the existing node
        // is reused and only its properties are updated.
        if (composer.inserting) {
            composer.createNode(composeNode)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        // The measure policy, density, layout direction and view configuration are all set on the
        // node before its children are materialized.
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(layoutDensity, androidx.compose.ui.node.ComposeUiNode.SetDensity)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(layoutDirection, androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection)
        val updater = android.support.v4.media.a_2.d(composer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration, composer)
        children.invoke(updater, composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-2137368960)
        val realOffset = sheetAnimatable.offset.value
        // A NaN offset is read as 0. Otherwise the negated offset is divided by the open height,
        // so an offset of -916 with sheetMaxHeight 1832 gives 0.5.
        val dragPercentage =
            if (java.lang.Float.isNaN(realOffset)) 0.0f else -sheetAnimatable.offset.value / sheetMaxHeight
        val dragToClosePercentage = b0.h0_2.E(
            dragPercentage,
            0.0f,
            1.0f
        )
        // LoadState.NotLoading compares by its end-of-pagination flag. With zero items, a refresh
        // that is Loading, Error or NotLoading(true) shows the placeholder, while
        // NotLoading(false) still shows the list.
        if (pagingItems.itemCount < 1 && pagingItems.loadState.refresh != androidx.paging.LoadState.NotLoading(false)) {
            composer.startReplaceableGroup(-1792584676)

            Placeholder.show(
                null,
                null,
                null,
                false,
                null,
                composer,
                3072,
                23
            )

            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-1792584591)
            // The list content gets the same view model, paging items, event callback, change
            // flags and context as this screen.
            e0.g_2.b(
                null,
                null,
                gk.f_2.m(
                    0f,
                    0f,
                    0f,
                    d0.y0_2.B(R.dimen.margin_double_extra_large, composer),
                    7
                ),
                false,
                null,
                null,
                null,
                false,
                (LazyListContentLambda(viewModel, pagingItems, onEvent, changed, context)),
                composer,
                0,
                251
            )

            composer.endReplaceableGroup()
        }
        val boxMaxWidth = boxScope.constraints.maxWidth.toFloat()
        val boxMaxHeight = boxScope.constraints.maxHeight.toFloat()
        val filterTitle: String =
            b0.h0_2.Q0(R.string.text_filter, composer)
        val color: Long = (composer.consume(androidx.compose.material.LocalColors) as androidx.compose.material.Colors).primary
        val sheetProgress: Float = dragToClosePercentage
        // The sheet takes the full maximum width and height of the box, while its drag range stops
        // short of the top by the labeled top-bar height.
        val sheetWidth = boxMaxWidth
        val sheetHeight = boxMaxHeight
        val titleText: String = filterTitle
        val titleBarBackgroundColor: Long = color
        val navigateUp: Float = 0.0f
        val titleFontSize: Float = 0.0f
        val filterContent = FilterSheetContent(
            viewModel,
            onEvent,
            changed,
            coroutineScope,
            sheetAnimatable
        )
        // Wraps FilterSheetContent as a tracked composable lambda under a fixed key, so Compose
        // finds the same group across recompositions.
        val cardAlignment = androidx.compose.runtime.internal.composableLambda(composer, 1276401967, true, filterContent)
        // Uses the same scope and swipeable state as the open and hide actions, so sheet-driven
        // changes animate the single shared state instead of a separate one.
        val onSheetStateChange: (SheetState) -> Unit = SheetStateChangeListener(coroutineScope, sheetAnimatable)
        LabeledSheet.LabeledBottomSheet(
            sheetProgress,
            sheetWidth,
            sheetHeight,
            titleText,
            titleBarBackgroundColor,
            navigateUp,
            titleFontSize,
            cardAlignment,
            onSheetStateChange,
            composer,
            12582912,
            96,
        )
        a5.c_2.g(composer)

    }
}
