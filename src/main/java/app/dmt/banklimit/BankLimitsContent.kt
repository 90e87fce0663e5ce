/*
 * Draws a bank limits panel as one padded column: an image loaded from imageUrl, then an optional
 * status line with a tap target, a monthly limits row when showDetails is true, and a daily limits
 * row when limits.bankKycStatus is exactly "REGISTERED". All the work happens in invoke, which
 * receives a composer and a flags number and builds every layout node by hand through start, node
 * and end calls on that composer. Each optional section sits inside its own replaceable group,
 * which is opened and closed whether or not the section is drawn. Taps on the status line go to a
 * LimitsClickHandler built from limits and onClick.
 */
package app.dmt.banklimit

import a0.b1_2
import android.content.Context
import androidx.compose.ui.platform.ViewConfiguration as e2_2
import androidx.compose.ui.unit.LayoutDirection
import b0.h0_2
import com.renreren.mahaepay_aeps.R
import com.renreren.model.BankLimits
import d0.a1_2
import d0.h1_2
import d0.y0_2
import m0.s7_2
import androidx.compose.material.Colors as u0_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width

/**
 * Instances act as two-argument functions whose first argument must be a Composer and whose second
 * must be a Number; invoke casts both, so other types or null make the casts throw. statusText is
 * a mutable holder, so each composition reads whatever string its element holds at that moment,
 * not a value fixed at construction.
 */
class BankLimitsContent(
    val statusText: kotlin.jvm.internal.Ref.ObjectRef<String>,
    val showDetails: Boolean,
    val limits: BankLimits,
    val imageUrl: String,
    onClick: Function1<in Int, Unit>,
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * The constructor accepts a callback with a contravariant Int parameter and stores it as a
     * plain Function1<Int, Unit>; generic arguments are erased at runtime, so this cast does no
     * check and cannot fail, and only this narrowed copy reaches LimitsClickHandler.
     */
    @Suppress("UNCHECKED_CAST")
    val onClick: Function1<Int, Unit> = onClick as Function1<Int, Unit>

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as androidx.compose.runtime.Composer
        // Skipping needs both conditions: the flags masked with 11 must equal exactly 2, and the
        // composer must report skipping. With flags 2, 2 and 11 is 2, so a skipping composer jumps
        // to the group end and nothing below runs; with flags 3 the mask gives 3 and with 0 it
        // gives 0, so the whole panel is composed.
        if (((o1 as Number).toInt() and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.ui.Modifier
            // The column fills the parent's width and is padded by the value y0_2.B returns for
            // R.dimen.margin_regular; the padded modifier then goes through h1_2.q before
            // materializerOf uses it.
            val columnModifier = h1_2.q(modifier.fillMaxWidth(1f).padding(y0_2.B(R.dimen.margin_regular, composer)))
            // Every startReplaceableGroup here needs a matching endReplaceableGroup in reverse
            // order on the same path; an unmatched call leaves the composer's groups unbalanced.
            composer.startReplaceableGroup(-483455358)
            // The policy comes from d0.p_2.a given Top arrangement and Start alignment, and is
            // written to the column node through SetMeasurePolicy once the node exists.
            val columnPolicy = d0.p_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            // These three composition-local keys are looked up once here and reused as keys for
            // every later consume call, so the image box, both rows and all six limit boxes read
            // density, layout direction and view configuration from the same locals.
            val localDensity = androidx.compose.ui.platform.LocalDensity
            val columnDensity = composer.consume(localDensity) as androidx.compose.ui.unit.Density
            val localLayoutDirection = androidx.compose.ui.platform.LocalLayoutDirection
            val columnLayoutDirection = composer.consume(localLayoutDirection) as LayoutDirection
            val localViewConfiguration = androidx.compose.ui.platform.LocalViewConfiguration
            val columnViewConfiguration = composer.consume(localViewConfiguration) as e2_2
            // One node constructor serves every layout node in this panel: the column, the image
            // box, both rows and all six limit boxes.
            val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            // materializerOf turns the modifier into a composable lambda, which is invoked only
            // after the node exists and its four properties are set.
            val columnContent = androidx.compose.ui.layout.materializerOf(columnModifier)
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // inserting is true when this content is composed for the first time, so a new node is
            // created; on recomposition the node already at this position is reused instead.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // disableReusing is called only here, for the column; none of the inner nodes call it.
            composer.disableReusing()
            // The four setter objects collected here are reused unchanged for every later node,
            // each paired with the value it writes: measure policy, density, layout direction,
            // then view configuration.
            val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setDensity = androidx.compose.ui.node.ComposeUiNode.SetDensity
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnDensity, setDensity)
            val setLayoutDirection = androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnLayoutDirection, setLayoutDirection)
            val setViewConfiguration = androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration
            // The view configuration and its setter go through android.support.v4.media.a_2.d
            // along with the composer, and its result is the first argument given to the column's
            // materialized modifier.
            val columnSkippable = android.support.v4.media.a_2.d(composer, columnViewConfiguration, setViewConfiguration, composer)
            (columnContent as androidx.compose.runtime.internal.ComposableLambda).invoke(columnSkippable, composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)

            // Image loaded from imageUrl
            val imageAlignment = androidx.compose.ui.Alignment.Center
            // The image slot has a fixed size from the R.dimen.dp_80 width and R.dimen.dp_28
            // height resources, so its size does not depend on the loaded image.
            val imageBoxModifier = modifier.width(y0_2.B(R.dimen.dp_80, composer)).height(y0_2.B(R.dimen.dp_28, composer))
            composer.startReplaceableGroup(733328855)
            // The box policy uses center alignment and false for propagating minimum constraints;
            // the same call with TopStart builds each limit box's policy.
            val imageBoxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(imageAlignment, false)
            composer.startReplaceableGroup(-1323940314)
            val imageBoxDensity = composer.consume(localDensity) as androidx.compose.ui.unit.Density
            val imageBoxLayoutDirection = composer.consume(localLayoutDirection) as LayoutDirection
            val imageBoxViewConfiguration = composer.consume(localViewConfiguration) as e2_2
            val imageBoxContent = androidx.compose.ui.layout.materializerOf(imageBoxModifier)
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The policy, density, layout direction and view configuration are handed to
            // androidx.activity.result.d_2.e, each next to the matching setter from the column,
            // with the composer between pairs; its result is passed into the box's materialized
            // modifier.
            val imageBoxSkippable = androidx.activity.result.d_2.e(
                composer, composer, imageBoxPolicy, setMeasurePolicy, composer, imageBoxDensity, setDensity,
                composer, imageBoxLayoutDirection, setLayoutDirection, composer, imageBoxViewConfiguration,
                setViewConfiguration, composer
            )
            (imageBoxContent as androidx.compose.runtime.internal.ComposableLambda).invoke(imageBoxSkippable, composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-2137368960)
            val imageLoader = hp.c_2.H(r5.i_2.a, composer)
            composer.startReplaceableGroup(604401387)
            // A new request is built on each composition of this group, using the Context from
            // LocalContext and imageUrl as its only configured data; other options keep the Coil
            // builder defaults.
            val requestBuilder = coil.request.ImageRequest.Builder(composer.consume(androidx.compose.ui.platform.LocalContext) as Context)
            requestBuilder.data(imageUrl)
            val painter = r5.h_2.a(requestBuilder.build(), imageLoader, composer)
            // Closing calls run in reverse order of the opens: the group opened before the
            // request, the two groups opened after the box's content, the box node itself, then
            // the two groups opened before the box.
            composer.endReplaceableGroup()
            // The painter from r5.h_2.a is given a null second argument, a modifier filling the
            // whole fixed slot and CenterStart alignment.
            b1_2.a(painter, null, modifier.fillMaxSize(1f), androidx.compose.ui.Alignment.CenterStart, null, 0f, null, composer, 3504, 112)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Status text followed by a clickable "click here" part
            composer.startReplaceableGroup(-30335060)
            // Shown only when statusText's element has at least one character: "" skips the whole
            // section, including the spacing call, while "Pending" draws it.
            if ((statusText.element as CharSequence).length > 0) {
                // oc.k_2.P is called with the margin_medium dimension at the top of each optional
                // section, so it runs only when that section is drawn.
                oc.k_2.P(y0_2.B(R.dimen.margin_medium, composer), composer, 0, 0)
                // The clickable modifier covers the full-width text, so a tap anywhere on the
                // line, status words included, reaches the LimitsClickHandler, not just the "click
                // here" words.
                val linkModifier = modifier.fillMaxWidth(1f).clickable(onClick = LimitsClickHandler(limits, onClick))
                val fontSize = androidx.compose.ui.unit.TextUnit(20f, androidx.compose.ui.unit.TextUnitType.Sp)
                composer.startReplaceableGroup(-30333679)
                // The text is built as two styled segments joined by one space: the status string
                // with the theme's onSurface color, then the click-here string with the theme's
                // primary color, both colors read from LocalColors during composition.
                val builder = androidx.compose.ui.text.AnnotatedString.Builder()
                val localColors = androidx.compose.material.LocalColors
                val statusStyle = builder.e(
                    androidx.compose.ui.text.SpanStyle(
                        (composer.consume(localColors) as u0_2).onSurface, 0L, null, null, null, null, null, 0L, null,
                        null, null, 0L, null, null, 16382
                    )
                )
                // try/finally makes sure the handle returned by builder.e is passed back to
                // builder.d even if builder.c throws, so every opened style handle is handed back
                // before the builder moves on.
                try {
                    builder.c(statusText.element)
                } finally {
                    builder.d(statusStyle)
                }
                builder.c(" ")
                val linkStyle = builder.e(
                    androidx.compose.ui.text.SpanStyle(
                        (composer.consume(localColors) as u0_2).primary, 0L, null, null, null, null, null, 0L, null,
                        null, null, 0L, null, null, 16382
                    )
                )
                // Same pairing as the status segment, using the handle from the primary-color
                // style.
                try {
                    builder.c(h0_2.Q0(R.string.text_click_here, composer))
                } finally {
                    builder.d(linkStyle)
                }
                // builder.f runs only after both handles are handed back, and its result is the
                // text given to s7_2.b with linkModifier and the fixed 20 sp size.
                val text = builder.f()
                composer.endReplaceableGroup()
                val textAlign = androidx.compose.ui.text.style.TextAlign.a()
                s7_2.b(
                    text, linkModifier, 0L, 0L, null, null, null, 0L, null, textAlign, fontSize, 0, false, 0,
                    null, null, null, composer, 0, 6, 129532
                )
            }
            // Closed outside the if, so the group opened before the length check exists whether
            // the status line is shown or not; moving this inside the branch would leave the group
            // open when statusText is empty.
            composer.endReplaceableGroup()

            // Monthly limits row
            composer.startReplaceableGroup(-30333140)
            // Drawn only when showDetails is true; the daily row below has its own separate
            // condition, so the panel may show both rows, one of them, or neither.
            if (showDetails) {
                oc.k_2.P(y0_2.B(R.dimen.margin_medium, composer), composer, 0, 0)
                val rowModifier = modifier.fillMaxWidth(1f)
                // The row policy comes from a1_2.a with SpaceEvenly and Top alignment; the three
                // boxes inside use the bare modifier with no size of their own.
                val rowArrangement = androidx.compose.foundation.layout.Arrangement.SpaceEvenly
                composer.startReplaceableGroup(693286680)
                val rowPolicy = a1_2.a(rowArrangement, androidx.compose.ui.Alignment.Top, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowDensity = composer.consume(localDensity) as androidx.compose.ui.unit.Density
                val rowLayoutDirection = composer.consume(localLayoutDirection) as LayoutDirection
                val rowViewConfiguration = composer.consume(localViewConfiguration) as e2_2
                val rowContent = androidx.compose.ui.layout.materializerOf(rowModifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val rowSkippable = androidx.activity.result.d_2.e(
                    composer, composer, rowPolicy, setMeasurePolicy, composer, rowDensity, setDensity,
                    composer, rowLayoutDirection, setLayoutDirection, composer, rowViewConfiguration,
                    setViewConfiguration, composer
                )
                (rowContent as androidx.compose.runtime.internal.ComposableLambda).invoke(rowSkippable, composer, 0)
                a5.c_2.h(composer, 2058660585, -678309503, 733328855)
                val boxAlignment = androidx.compose.ui.Alignment.TopStart
                // All three monthly boxes use TopStart alignment with propagation off, and each
                // holds exactly one LimitItem.
                val monthlyBoxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(boxAlignment, false)
                composer.startReplaceableGroup(-1323940314)
                val monthlyBoxDensity = composer.consume(localDensity) as androidx.compose.ui.unit.Density
                val monthlyBoxLayoutDirection = composer.consume(localLayoutDirection) as LayoutDirection
                val monthlyBoxViewConfiguration = composer.consume(localViewConfiguration) as e2_2
                val monthlyBoxContent = androidx.compose.ui.layout.materializerOf(modifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val monthlyBoxSkippable = androidx.activity.result.d_2.e(
                    composer, composer, monthlyBoxPolicy, setMeasurePolicy, composer, monthlyBoxDensity,
                    setDensity, composer, monthlyBoxLayoutDirection, setLayoutDirection, composer,
                    monthlyBoxViewConfiguration, setViewConfiguration, composer
                )
                (monthlyBoxContent as androidx.compose.runtime.internal.ComposableLambda).invoke(monthlyBoxSkippable, composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-2137368960)
                // A null monthlyLimit becomes an empty string and any other value is converted
                // with toString, so 50000 gives "50000"; LimitItem also gets null as its first
                // argument and the label from h0_2.Q0 for R.string.text_monthly_limit.
                val monthlyLimit = limits.monthlyLimit
                LimitItem(
                    null, (monthlyLimit ?: "").toString(),
                    h0_2.Q0(R.string.text_monthly_limit, composer), composer, 0, 1
                )
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // The consumed box repeats the monthly box's sequence with its own group opened
                // here, matched by the last endReplaceableGroup after its endNode.
                composer.startReplaceableGroup(733328855)
                val consumedBoxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(boxAlignment, false)
                composer.startReplaceableGroup(-1323940314)
                val consumedBoxDensity = composer.consume(localDensity) as androidx.compose.ui.unit.Density
                val consumedBoxLayoutDirection = composer.consume(localLayoutDirection) as LayoutDirection
                val consumedBoxViewConfiguration = composer.consume(localViewConfiguration) as e2_2
                val consumedBoxContent = androidx.compose.ui.layout.materializerOf(modifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val consumedBoxSkippable = androidx.activity.result.d_2.e(
                    composer, composer, consumedBoxPolicy, setMeasurePolicy, composer, consumedBoxDensity,
                    setDensity, composer, consumedBoxLayoutDirection, setLayoutDirection, composer,
                    consumedBoxViewConfiguration, setViewConfiguration, composer
                )
                (consumedBoxContent as androidx.compose.runtime.internal.ComposableLambda).invoke(consumedBoxSkippable, composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-2137368960)
                // Same null-to-empty conversion, applied to consumedLimit.
                val consumedLimit = limits.consumedLimit
                LimitItem(
                    null, (consumedLimit ?: "").toString(),
                    h0_2.Q0(R.string.text_consumed_limit, composer), composer, 0, 1
                )
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(733328855)
                val remainingBoxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(boxAlignment, false)
                composer.startReplaceableGroup(-1323940314)
                val remainingBoxDensity = composer.consume(localDensity) as androidx.compose.ui.unit.Density
                val remainingBoxLayoutDirection = composer.consume(localLayoutDirection) as LayoutDirection
                val remainingBoxViewConfiguration = composer.consume(localViewConfiguration) as e2_2
                val remainingBoxContent = androidx.compose.ui.layout.materializerOf(modifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val remainingBoxSkippable = androidx.activity.result.d_2.e(
                    composer, composer, remainingBoxPolicy, setMeasurePolicy, composer, remainingBoxDensity,
                    setDensity, composer, remainingBoxLayoutDirection, setLayoutDirection, composer,
                    remainingBoxViewConfiguration, setViewConfiguration, composer
                )
                (remainingBoxContent as androidx.compose.runtime.internal.ComposableLambda).invoke(remainingBoxSkippable, composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-2137368960)
                // A null remainingLimit also gives an empty string, so the box and its label are
                // still emitted when the value is missing.
                val remainingLimit = limits.remainingLimit
                LimitItem(
                    null, (remainingLimit ?: "").toString(),
                    h0_2.Q0(R.string.text_remaining_limit, composer), composer, 0, 1
                )
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // These closing calls follow all three boxes and finish the row, with endNode for
                // the row's own node in the middle; a new box in this row must be added before
                // them.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            // Closed outside the if for the same reason as the status group: the row's group
            // exists whether showDetails is true or false.
            composer.endReplaceableGroup()

            // Daily limits row, shown once the bank KYC is registered
            composer.startReplaceableGroup(-30331760)
            // The comparison is exact and case-sensitive: "REGISTERED" shows the daily row, while
            // "registered", "PENDING" or a null status all hide it.
            if ((limits.bankKycStatus == "REGISTERED")) {
                oc.k_2.P(y0_2.B(R.dimen.margin_medium, composer), composer, 0, 0)
                val rowModifier = modifier.fillMaxWidth(1f)
                val rowArrangement = androidx.compose.foundation.layout.Arrangement.SpaceEvenly
                composer.startReplaceableGroup(693286680)
                val rowPolicy = a1_2.a(rowArrangement, androidx.compose.ui.Alignment.Top, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowDensity = composer.consume(localDensity) as androidx.compose.ui.unit.Density
                val rowLayoutDirection = composer.consume(localLayoutDirection) as LayoutDirection
                val rowViewConfiguration = composer.consume(localViewConfiguration) as e2_2
                val rowContent = androidx.compose.ui.layout.materializerOf(rowModifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val rowSkippable = androidx.activity.result.d_2.e(
                    composer, composer, rowPolicy, setMeasurePolicy, composer, rowDensity, setDensity,
                    composer, rowLayoutDirection, setLayoutDirection, composer, rowViewConfiguration,
                    setViewConfiguration, composer
                )
                (rowContent as androidx.compose.runtime.internal.ComposableLambda).invoke(rowSkippable, composer, 0)
                a5.c_2.h(composer, 2058660585, -678309503, 733328855)
                val boxAlignment = androidx.compose.ui.Alignment.TopStart
                val dailyBoxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(boxAlignment, false)
                composer.startReplaceableGroup(-1323940314)
                val dailyBoxDensity = composer.consume(localDensity) as androidx.compose.ui.unit.Density
                val dailyBoxLayoutDirection = composer.consume(localLayoutDirection) as LayoutDirection
                val dailyBoxViewConfiguration = composer.consume(localViewConfiguration) as e2_2
                val dailyBoxContent = androidx.compose.ui.layout.materializerOf(modifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val dailyBoxSkippable = androidx.activity.result.d_2.e(
                    composer, composer, dailyBoxPolicy, setMeasurePolicy, composer, dailyBoxDensity,
                    setDensity, composer, dailyBoxLayoutDirection, setLayoutDirection, composer,
                    dailyBoxViewConfiguration, setViewConfiguration, composer
                )
                (dailyBoxContent as androidx.compose.runtime.internal.ComposableLambda).invoke(dailyBoxSkippable, composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-2137368960)
                // Daily values use the same null-to-empty conversion as the monthly row, here
                // under the R.string.text_daily_limit label.
                val dailyLimit = limits.dailyLimit
                LimitItem(
                    null, (dailyLimit ?: "").toString(),
                    h0_2.Q0(R.string.text_daily_limit, composer), composer, 0, 1
                )
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(733328855)
                val dailyConsumedBoxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(boxAlignment, false)
                composer.startReplaceableGroup(-1323940314)
                val dailyConsumedBoxDensity = composer.consume(localDensity) as androidx.compose.ui.unit.Density
                val dailyConsumedBoxLayoutDirection = composer.consume(localLayoutDirection) as LayoutDirection
                val dailyConsumedBoxViewConfiguration = composer.consume(localViewConfiguration) as e2_2
                val dailyConsumedBoxContent = androidx.compose.ui.layout.materializerOf(modifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val dailyConsumedBoxSkippable = androidx.activity.result.d_2.e(
                    composer, composer, dailyConsumedBoxPolicy, setMeasurePolicy, composer,
                    dailyConsumedBoxDensity, setDensity, composer, dailyConsumedBoxLayoutDirection,
                    setLayoutDirection, composer, dailyConsumedBoxViewConfiguration, setViewConfiguration, composer
                )
                (dailyConsumedBoxContent as androidx.compose.runtime.internal.ComposableLambda).invoke(dailyConsumedBoxSkippable, composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-2137368960)
                // This box passes the same R.string.text_consumed_limit id as the monthly consumed
                // box; only the value, dailyConsumedLimit, differs.
                val dailyConsumedLimit = limits.dailyConsumedLimit
                LimitItem(
                    null, (dailyConsumedLimit ?: "").toString(),
                    h0_2.Q0(R.string.text_consumed_limit, composer), composer, 0, 1
                )
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(733328855)
                val dailyRemainingBoxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(boxAlignment, false)
                composer.startReplaceableGroup(-1323940314)
                val dailyRemainingBoxDensity = composer.consume(localDensity) as androidx.compose.ui.unit.Density
                val dailyRemainingBoxLayoutDirection = composer.consume(localLayoutDirection) as LayoutDirection
                val dailyRemainingBoxViewConfiguration = composer.consume(localViewConfiguration) as e2_2
                val dailyRemainingBoxContent = androidx.compose.ui.layout.materializerOf(modifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val dailyRemainingBoxSkippable = androidx.activity.result.d_2.e(
                    composer, composer, dailyRemainingBoxPolicy, setMeasurePolicy, composer,
                    dailyRemainingBoxDensity, setDensity, composer, dailyRemainingBoxLayoutDirection,
                    setLayoutDirection, composer, dailyRemainingBoxViewConfiguration, setViewConfiguration, composer
                )
                (dailyRemainingBoxContent as androidx.compose.runtime.internal.ComposableLambda).invoke(dailyRemainingBoxSkippable, composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-2137368960)
                // Likewise the R.string.text_remaining_limit id is shared with the monthly
                // remaining box, with dailyRemainingLimit as the value.
                val dailyRemainingLimit = limits.dailyRemainingLimit
                LimitItem(
                    null, (dailyRemainingLimit ?: "").toString(),
                    h0_2.Q0(R.string.text_remaining_limit, composer), composer, 0, 1
                )
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            // Closed whether or not the KYC check passed, so the daily row's group is present in
            // both cases.
            composer.endReplaceableGroup()
            // a5.c_2.g runs once, after all three optional groups are closed, and only on the path
            // that composes the panel.
            a5.c_2.g(composer)
        }
        // Both branches return Unit, including the skipped one.
        return Unit
    }
}
