/*
 * Lays out one lazy-list item of the cash withdrawal limit screen from top to bottom, with spacers
 * between the parts. Most visibility and enabled decisions read withdrawalType. The bank list
 * header appears only once withdrawalType is valid, and the amount card receives it as its form,
 * so the amount field follows it. The submit button needs both a valid withdrawalType and a valid
 * amount. Bank rows come from BankListContent, which receives the selection states and callbacks,
 * and submit clicks post through SubmitClickAction.
 */
package app.cash.withdrawal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel
import com.renreren.model.CWAccountDetailsRes
import app.ui.AmountField
import app.widget.DropDownField
import app.ui.Spacer as VerticalSpacer
import app.widget.Button as PrimaryButton
import components.PrimaryDropDownV2
import kotlin.jvm.internal.Lambda

/**
 * List item with the withdrawal type drop-down, the bank list row, the amount card and the submit button.
 */
public class WithdrawalLimitItemContent
  (
    val form: DropDownField,
    val onViewAllClick: () -> Unit,
    val changedFlags: Int,
    val withdrawalType: DropDownField,
    val listState: LazyListState,
    val submitEnabled: MutableState<Boolean>,
    val viewModel: CashWithdrawalLimitViewModel,
    val onBankListClick: () -> Unit,
    val selectedIndex: Int,
    val selectedBank: MutableState<String>,
    val onItemSelect: (ListOption) -> Unit,
    val expanded: State<Boolean>,
    val onAccountSelect: (CWAccountDetailsRes, Int) -> Unit,
    val bankName: MutableState<String>,
    val formState: AmountField,
    val amount: String?,
    val limitType: State<Int>,

  ) : Lambda<Unit>(3),
  Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
    // When changed masked with 0x51 equals 16 and the composer may skip, the whole item is skipped
    // and its previous layout is kept.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      VerticalSpacer(dimensionResource(R.dimen.margin_medium))
      val withdrawalTypeLabel = stringResource(R.string.text_withdrawal_type)
      // This drop-down shows form, while the checks below use withdrawalType. The click wrapper is
      // remembered per onViewAllClick, so the same lambda is reused across recompositions until
      // the callback changes.
      PrimaryDropDownV2(
        form,
        withdrawalTypeLabel,
        onClick = remember(onViewAllClick) { { onViewAllClick() } },
      )

      if (withdrawalType.isValid()) {
        VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
          verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
          // Any selected value other than STD shows the bank list heading with its link or icon.
          // STD shows the distributor details heading and no control for opening the bank list.
          if (withdrawalType.selectedValue() != "STD") {
            Text(
              text = stringResource(R.string.text_bank_list),
              maxLines = 1,
              style = androidx.compose.material.MaterialTheme.typography.h3,
            )

            // When bankAccounts is null or empty, only the heading is shown and nothing opens the
            // list.
            if (!viewModel.bankAccounts.isNullOrEmpty()) {
              // More than five accounts get a "view all" link, otherwise an icon opens the list.
              if (viewModel.bankAccounts!!.size > 5) {
                val viewAllModifier = Modifier.clickable(
                  onClick = remember(onBankListClick) { { onBankListClick() } },
                )
                Text(
                  text = stringResource(R.string.text_view_all),
                  modifier = viewAllModifier,
                  maxLines = 1,
                  style = androidx.compose.material.MaterialTheme.typography.h3.copy(color = androidx.compose.material.MaterialTheme.colors.primary),
                )
              } else {
                // Both branches call onBankListClick and differ only in how it is offered.
                val iconModifier = Modifier
                  .size(dimensionResource(R.dimen.icon_size_extra_smaller))
                  .clickable(
                    onClick = remember(onBankListClick) { { onBankListClick() } },
                  )
                Icon(k0.y0_2.z(), null, iconModifier, androidx.compose.material.MaterialTheme.colors.primary)
              }
            }

          } else {
            Text(
              text = stringResource(R.string.text_distributor_details),
              maxLines = 1,
              style = androidx.compose.material.MaterialTheme.typography.h3,
            )
          }
        }
      }

      VerticalSpacer(dimensionResource(R.dimen.margin_regular))
      // Items are produced by BankListContent. listState comes from the caller, so the scroll
      // position is held outside this item.
      LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        content = BankListContent(
          withdrawalType,
          viewModel,
          selectedBank,
          onItemSelect,
          selectedIndex,
          expanded,
          onAccountSelect,
          bankName,
        ),
      )
      VerticalSpacer(dimensionResource(R.dimen.margin_medium))
      val elevation = dimensionResource(R.dimen.elevation_regular)
      val shape = RoundedCornerShape(dimensionResource(R.dimen.round_corner_medium))
      // The card content is AmountLimitContent wrapped as a composable lambda. withdrawalType is
      // passed in its form slot, so the amount field stays disabled until a withdrawal type is
      // valid.
      androidx.compose.material.Card(
        Modifier.fillMaxWidth(),
        shape,
        0L,
        null,
        elevation,
        androidx.compose.runtime.internal.composableLambda(composer, 1968356131, true, AmountLimitContent(withdrawalType, formState, amount, viewModel, limitType)),
        composer,
        1572870,
        28,
      )
      VerticalSpacer(dimensionResource(R.dimen.margin_large))
      val textSubmit = stringResource(R.string.text_submit)
      // Submit needs both a valid amount field and a valid withdrawal type. The submitEnabled
      // state is passed as isLoading, not as the enabled flag.
      val withdrawalTypeValid = withdrawalType.isValid()
      PrimaryButton(
        text = textSubmit,
        enabled = formState.isValid() && withdrawalTypeValid,
        isLoading = submitEnabled,
        onClick = SubmitClickAction(viewModel),
      )
    }
  }
}
