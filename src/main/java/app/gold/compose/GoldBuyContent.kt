/*
 * Builds the gold buy form: a heading, a grid for choosing amount or weight buying, then either
 * the input field for that type or, while showDetails is true, an estimation box with Buy now and
 * Cancel buttons. Every piece of state is owned by the caller and passed in, so reading
 * showDetails.value and buyType.value here recomposes the column when they change. The grid and
 * the Cancel button write back into those same states through OnBuyTypeSelected and DismissAction,
 * which is how the screen moves between its two views.
 */
package app.gold.compose

import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.gold.buy.BuyType
import com.renreren.mahaepay_aeps.ui.gold.buy.GoldBuyViewModel
import com.renreren.mahaepay_aeps.ui.model.common.RenrerenMenu
import com.renreren.model.EstimationBuyDetails
import com.renreren.shared.result.UiModel
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.ui.MenuGrid
import app.ui.NumberInputField
import app.ui.Spacer
import app.widget.Button
import app.widget.OutlinedButton

class GoldBuyContent(
    private val menus: List<RenrerenMenu<BuyType>>,
    private val buyType: MutableState<BuyType>,
    private val showDetails: MutableState<Boolean>,
    private val amountInput: NumberInputField,
    private val goldInput: NumberInputField,
    private val buttonEnabled: MutableState<Boolean>,
    private val amountText: MutableState<String>,
    private val uiModel: UiModel<Any>,
    private val model: GoldBuyViewModel,
    private val goldText: MutableState<String>,
    private val details: EstimationBuyDetails?,
) {
    /**
     * Holds no state of its own; each recomposition reads whatever the caller's states currently
     * hold.
     */
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(dimensionResource(R.dimen.margin_regular))) {
            Spacer()
            Text(
                text = stringResource(R.string.text_select_buy_type),
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_medium)),
                style = MaterialTheme.typography.h3
            )

            // Remembered against the two state objects, so one handler is kept while the caller
            // passes the same states; it ignores taps while showDetails is true, locking the type
            // during review.
            val onSelectedId = remember(showDetails, buyType) {
                OnBuyTypeSelected(
                    isSubmitting = showDetails,
                    buyType = buyType
                )
            }
            // selectedId reads buyType.value, so a type stored by the handler highlights its menu
            // item on the next recomposition.
            MenuGrid(
                menus = menus,
                selectedId = buyType.value,
                onSelectedId = onSelectedId,
            )
            Spacer(dimensionResource(R.dimen.margin_large))

            when {
                // Review view: replaces the input field until Cancel sets showDetails back to
                // false.
                showDetails.value -> {

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(
                                BorderStroke(
                                    dimensionResource(R.dimen.stroke_small),
                                    MaterialTheme.colors.primaryVariant
                                ),
                                RoundedCornerShape(dimensionResource(R.dimen.round_corner_regular))
                            )
                            .padding(dimensionResource(R.dimen.margin_medium))
                    ) {
                        GoldBuy.EstimationSummary(details, buyType)
                    }
                    Spacer(dimensionResource(R.dimen.margin_medium))
                    // Enabled follows only the field matching the current type, so in AMOUNT mode
                    // a valid weight field does not enable it; buttonEnabled serves as
                    // loadingState, and a new OnBuyNowClick is built on every recomposition.
                    Button(
                        text = stringResource(R.string.text_buy_now),
                        enabled = if(buyType.value == BuyType.AMOUNT) amountInput.isValid() else goldInput.isValid(),
                        loadingState = buttonEnabled,
                        onClick = OnBuyNowClick(model)
                    )
                    Spacer(dimensionResource(R.dimen.margin_medium))
                    val cancelText = stringResource(R.string.text_cancel)
                    // Remembered against showDetails, so the same DismissAction is reused across
                    // recompositions.
                    val onDismiss = remember(showDetails) { DismissAction(showDetails) }
                    OutlinedButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(R.dimen.button_height_regular)),
                        text = cancelText,
                        enabled = true,
                        onClick = onDismiss
                    )
                }

                else -> {
                    // Input view: AMOUNT shows the amount field and WEIGHT the weight field, both
                    // sharing buttonEnabled as validated; any other type draws nothing below the
                    // grid.
                    when (buyType.value) {
                        BuyType.AMOUNT -> {

                            // enabled comes from uiModel.isErrorEnabled(), not from the review
                            // flag.
                            GoldBuy.AmountInputSection(
                                input = amountInput,
                                amountText = amountText,
                                validated = buttonEnabled,
                                enabled = uiModel.isErrorEnabled(),
                                model = model,
                                buyType = buyType
                            )

                        }
                        BuyType.WEIGHT -> {
                            GoldBuy.WeightInputSection(
                                input = goldInput,
                                weightText = goldText,
                                validated = buttonEnabled,
                                enabled = uiModel.isErrorEnabled(),
                                model = model,
                                buyType = buyType
                            )
                        }
                        else -> {}
                    }

                }
            }


            Spacer()
        }


    }
}
