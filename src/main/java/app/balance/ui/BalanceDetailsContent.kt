/*
 * Lays out the card's details inside a ConstraintLayoutScope: month balance, month-to-date label,
 * balance, available-balance label and, while stateZ is false, an icon. Five references are taken
 * from the scope, and each text or icon is placed against one of them. The constraint lambdas for
 * the labels and the icon are remembered, keyed on the reference they anchor to. The scope's b
 * value is read before and after composing, and onRefresh runs when it differs.
 */
package app.balance.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.renreren.model.home.BalancePoints
import app.interceptor.StringUtils as AmountFormatter
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.size

/**
 * layoutState is the scope remembered by the parent, so it persists across compositions; composer
 * is the parent's composer and wraps only the icon group, while everything else goes through p1.
 */
class BalanceDetailsContent(
    val layoutState: androidx.constraintlayout.compose.ConstraintLayoutScope,
    val onRefresh: () -> Unit,
    val points: BalancePoints,
    val composer: Composer,
    val stateZ: MutableState<Boolean>
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // (p2 and 0xb) xor 2 is 0 only when the masked bits equal 2. For example, p2 = 2 gives 2
        // xor 2 = 0, and the previous output is kept if the composer may skip.
        if ((p2 and 0xb xor 2) == 0 && p1.skipping) {
            p1.skipToGroupEnd()

        } else {
            // Compared after composing to report changed constraint helpers.
            val helpersHashCode = layoutState.b
            layoutState.d()
            val createdRefs = layoutState.c()

            // The five refs anchor, in order, the month balance, the month label, the balance, the
            // available label and the icon.
            val createdRef = createdRefs.a()
            val createdRef2 = createdRefs.b()
            val createdRef3 = createdRefs.c()
            val createdRef4 = createdRefs.d()
            val createdRef5 = createdRefs.e()

            val monthBalanceModifier = layoutState.a(Modifier, createdRef, MonthBalanceConstraints)
            // formatAmount turns each raw amount into display text. Both amounts use bold white 16
            // sp text, while both labels use white 14 sp text with no weight.
            val monthBalance = AmountFormatter.formatAmount(points.monthBalance)
            val monthBalanceSize = androidx.compose.ui.unit.TextUnit(16f, androidx.compose.ui.unit.TextUnitType.Sp)
            val boldWeight = androidx.compose.ui.text.font.FontWeight.Bold
            val textColor = androidx.compose.ui.graphics.Color.White
            m0.s7_2.c(
                monthBalance, monthBalanceModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                androidx.compose.ui.text.TextStyle(textColor, monthBalanceSize, boldWeight, androidx.compose.ui.text.font.FontStyle(0), null, 0L, null, null, 0L, 262128),
                p1, 0, 0, 32764
            )

            p1.startReplaceableGroup(1157296644)
            // The month label's constraints depend on createdRef, so they are rebuilt only when
            // that ref changes or nothing is stored yet; otherwise the stored lambda is reused.
            val firstRefChanged = p1.changed(createdRef)
            var monthTotalConstraints = p1.rememberedValue()
            if (firstRefChanged || monthTotalConstraints === Composer.Empty) {
                monthTotalConstraints = MonthTotalConstraints(createdRef)
                p1.updateRememberedValue(monthTotalConstraints)
            }
            p1.endReplaceableGroup()
            val monthTotalModifier = layoutState.a(Modifier, createdRef2, monthTotalConstraints as (Any?) -> Unit)
            val monthTotalLabel = b0.h0_2.Q0(com.renreren.mahaepay_aeps.R.string.text_month_to_date_total, p1)
            val monthTotalSize = androidx.compose.ui.unit.TextUnit(14f, androidx.compose.ui.unit.TextUnitType.Sp)
            m0.s7_2.c(
                monthTotalLabel, monthTotalModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                androidx.compose.ui.text.TextStyle(textColor, monthTotalSize, null, androidx.compose.ui.text.font.FontStyle(0), null, 0L, null, null, 0L, 262132),
                p1, 0, 0, 32764
            )

            // BalanceConstraints, like MonthBalanceConstraints, takes no reference and is passed
            // as is, without being remembered.
            val balanceModifier = layoutState.a(Modifier, createdRef3, BalanceConstraints)
            val balance = AmountFormatter.formatAmount(points.balance)
            val balanceSize = androidx.compose.ui.unit.TextUnit(16f, androidx.compose.ui.unit.TextUnitType.Sp)
            m0.s7_2.c(
                balance, balanceModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                androidx.compose.ui.text.TextStyle(textColor, balanceSize, boldWeight, androidx.compose.ui.text.font.FontStyle(0), null, 0L, null, null, 0L, 262128),
                p1, 0, 0, 32764
            )

            p1.startReplaceableGroup(1157296644)
            // The available-balance label is placed against createdRef3, the balance text, and its
            // constraints are rebuilt only when that ref changes.
            val thirdRefChanged = p1.changed(createdRef3)
            var availableBalanceConstraints = p1.rememberedValue()
            if (thirdRefChanged || availableBalanceConstraints === Composer.Empty) {
                availableBalanceConstraints = AvailableBalanceConstraints(createdRef3)
                p1.updateRememberedValue(availableBalanceConstraints)
            }
            p1.endReplaceableGroup()
            val availableBalanceModifier =
                layoutState.a(Modifier, createdRef4, availableBalanceConstraints as (Any?) -> Unit)
            val availableBalanceLabel = b0.h0_2.Q0(com.renreren.mahaepay_aeps.R.string.text_available_balance, p1)
            val availableBalanceSize = androidx.compose.ui.unit.TextUnit(14f, androidx.compose.ui.unit.TextUnitType.Sp)
            m0.s7_2.c(
                availableBalanceLabel, availableBalanceModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                androidx.compose.ui.text.TextStyle(textColor, availableBalanceSize, null, androidx.compose.ui.text.font.FontStyle(0), null, 0L, null, null, 0L, 262132),
                p1, 0, 0, 32764
            )

            // The icon is only shown while the flag is not set.
            composer.startReplaceableGroup(632513552)
            if (!stateZ.value) {
                val iconResource = oc.z0_2.r()
                // Despite its name, primary holds the secondary colour from LocalColors, and that
                // colour is passed to the icon call.
                val primary = p1.consume(androidx.compose.material.LocalColors).secondary
                // Modifier.size with a single value makes width and height equal, so the icon is
                // square.
                val iconModifier = Modifier.size(d0.y0_2.B(com.renreren.mahaepay_aeps.R.dimen.margin_extra_large, p1))
                p1.startReplaceableGroup(1157296644)
                // The icon is placed at createdRef5, with constraints keyed on createdRef4, the
                // available-balance label.
                val fourthRefChanged = p1.changed(createdRef4)
                var iconConstraints = p1.rememberedValue()
                if (fourthRefChanged || iconConstraints === Composer.Empty) {
                    iconConstraints = IconConstraints(createdRef4)
                    p1.updateRememberedValue(iconConstraints)
                }
                p1.endReplaceableGroup()
                m0.w2_2.b(
                    iconResource,
                    null,
                    layoutState.a(iconModifier, createdRef5, iconConstraints as (Any?) -> Unit),
                    primary,
                    p1,
                    48,
                    0
                )
            }
            // The group opens and closes on the parent's composer whether or not the icon is
            // drawn, so the slot structure stays balanced when stateZ flips.
            composer.endReplaceableGroup()

            // onRefresh runs at most once per composition, and only on a mismatch.
            if (layoutState.b != helpersHashCode) {
                onRefresh()
            }
        }
    }
}
