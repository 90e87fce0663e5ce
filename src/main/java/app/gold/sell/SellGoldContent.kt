/*
 * Renders the gold sell screen in two modes chosen by dialogVisible: an entry form that requests a
 * sell estimate, and a summary view that turns the stored estimate into an order and starts PIN
 * verification. The Estimate button first checks the entered grams against viewModel.bullionRate's
 * balance. It then builds a GoldGetEstimateCostSellPayload in viewModelScope, calls sellRepository
 * and publishes the result through viewModel.uiState, keeping a success in viewModel.sellEstimate.
 * The Sell now button reads that sellEstimate back, so an estimate must succeed before it does
 * anything; it stores a GoldSellOrderPayload in viewModel.sellDataSource and then launches
 * VerifyPINActivity through verifyLauncher. Both buttons share enabledState as their loading flag
 * and are enabled only while inputs is valid.
 */
package app.gold.sell

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.gold.sell.GoldSellViewModel
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import com.renreren.model.GoldGetEstimateCostSellPayload
import com.renreren.model.SellEstimateDetails
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mapper.ErrorStatusMapper
import gold.sell.GoldSellOrderPayload
import app.ui.Spacer
import app.ui.ValidatedInput
import app.interceptor.StringUtils.parseFloatSafe
import app.widget.Button
import app.widget.OutlinedButton
import app.widget.TextFieldWithLabel

/**
 * State holders come from the caller, so changes made here, such as closing the summary, persist
 * across recompositions; the estimate parameter feeds only the summary box, while orders are built
 * from viewModel.sellEstimate.
 */
@Composable
fun SellGoldContent(
    dialogVisible: MutableState<Boolean>,
    inputs: ValidatedInput,
    enabledState: MutableState<Boolean>,
    weightField: MutableState<String>,
    amountField: MutableState<String>,
    estimate: SellEstimateDetails?,
    viewModel: GoldSellViewModel,
    context: android.content.Context,
    verifyLauncher: ActivityResultLauncher<Intent>
) {


        Column(modifier = Modifier.padding(dimensionResource(R.dimen.margin_regular))) {
            Spacer()
            // True shows the estimate summary with Sell now and Cancel; false shows the quantity
            // form. Nothing in this function sets it to true.
            if (dialogVisible.value) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            dimensionResource(R.dimen.stroke_small),
                            MaterialTheme.colorScheme.outline,
                            RoundedCornerShape(
                                dimensionResource(R.dimen.round_corner_regular)
                            )
                        )
                        .padding(all = dimensionResource(R.dimen.margin_medium))
                ) {
                    // Shows the estimate argument, which can be null; keep it in step with
                    // viewModel.sellEstimate, because that is what the order uses.
                    SellEstimateSummary(
                        estimateData = estimate
                    )
                }
                Spacer(dimen = dimensionResource(R.dimen.margin_medium))
                // onClick does nothing when viewModel.sellEstimate is null, even though the button
                // stays enabled whenever inputs is valid.
                Button(
                    text = stringResource(R.string.text_sell_now),
                    enabled = inputs.isValid(),
                    loading = enabledState,
                    onClick = {
                        val weightInGms = inputs.getText()
                        // The order payload is built asynchronously from the current estimate
                        viewModel.sellEstimate?.let { estimateDetails ->
                            viewModel.viewModelScope.launch {
                                // first() suspends until each preference flow emits once and takes
                                // that value, which is why the payload is built inside a coroutine
                                // rather than directly in the click handler.
                                val mid = viewModel.preferenceStorage.mid.first()
                                val userId = viewModel.preferenceStorage.userId.first()
                                // Eleven of the sixteen order values come from the estimate, so
                                // the order repeats the quoted rate, rateId and amountPayable
                                // rather than fetching fresh figures.
                                val customerId = estimateDetails.extCustomerId
                                val coinCode = estimateDetails.bullionId
                                val coinName = estimateDetails.bullionName
                                val shortName = estimateDetails.bullionShortName
                                val ratePerGm = estimateDetails.ratePerGram
                                // Re-binds the text captured when the button was clicked, not the
                                // weightInGms stored on the estimate; if the field changed after
                                // estimating, the two can differ.
                                val weightInGms = weightInGms
                                val amount = estimateDetails.amountPayable
                                val rateId = estimateDetails.rateId
                                val rateTypeValue = estimateDetails.rateTypeValue
                                // Customer name and mobile come from bullionRate instead and are
                                // null if bullionRate is null.
                                val customerName = viewModel.bullionRate?.customerName
                                val customerPhone = viewModel.bullionRate?.customerMobile
                                val purityValue = estimateDetails.purityValue
                                val purityDisplayValue = estimateDetails.purityDisplayValue
                                val extAgentId = estimateDetails.extAgentId
                                // securityPin is left null and sellType is fixed to "Regular"; the
                                // payload is stored on the view model before the PIN screen opens.
                                viewModel.sellDataSource = GoldSellOrderPayload(
                                    mid = mid,
                                    userId = userId,
                                    sellType = "Regular",
                                    securityPin = null,
                                    extCustomerId = customerId,
                                    bullionId = coinCode,
                                    bullionName = coinName,
                                    ratePerGram = ratePerGm,
                                    weightInGrams = weightInGms,
                                    totalOrderAmount = amount,
                                    rateTypeValue = rateTypeValue,
                                    rateId = rateId,
                                    customerName = customerName,
                                    customerMobile = customerPhone,
                                    bullionShortName = shortName,
                                    purityDisplayValue = purityDisplayValue,
                                    purityValue = purityValue,
                                    extAgentId = extAgentId
                                )



                        // Reads back the payload just assigned; this runs inside the same
                        // coroutine, after the preference reads have completed.
                        viewModel.sellDataSource?.let {
                            val intent = Intent(
                                context,
                                VerifyPINActivity::class.java
                            )
                            // bundleOf throws IllegalArgumentException for value types a Bundle
                            // cannot hold, so the payload type must stay storable in a Bundle.
                            intent.putExtras(
                                bundleOf(
                                    "DATA" to it,
                                    "TYPE" to 4
                                )
                            )

                            // The activity's result returns through verifyLauncher's registered
                            // callback, not to this lambda.
                            verifyLauncher.launch(intent)

                        }
                            }
                        }


                    }
                )
                Spacer(dimen = dimensionResource(R.dimen.margin_medium))
                // Cancel only hides the summary; viewModel.sellEstimate and sellDataSource keep
                // their values.
                OutlinedButton(
                    text = stringResource(R.string.text_cancel),
                    enabled = true,
                    onClick = {
                        dialogVisible.value = false
                    },
                )
            } else {
                // Editing here updates inputs, whose isValid() is read to enable both Estimate and
                // Sell now.
                TextFieldWithLabel(

                    state = inputs,

                    label = (stringResource(R.string.text_enter_sell_quantity) + stringResource(
                        R.string.text_in_bracket,
                        stringResource(R.string.text_in_gm)
                    )),


                    )
                Spacer(dimen = dimensionResource(R.dimen.margin_medium))
                // Shows amountField as given by the caller; this function never writes it.
                Text(
                    text = amountField.value,
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontStyle = FontStyle.Normal
                    ),
                )
                Spacer(dimen = dimensionResource(R.dimen.margin_medium))
                Button(
                    text = stringResource(R.string.text_estimate),
                    enabled = inputs.isValid(),
                    loading = enabledState,
                    onClick = {
                        val weightInGms = inputs.getText()
                        val availableQty = viewModel.bullionRate?.availableBalance ?: 0.0
                        // The quantity to sell must stay below the available balance
                        if (availableQty <= weightInGms.parseFloatSafe()) {
                            // With an available balance of 2.0, entering 2 or more is rejected
                            // here, while 1.5 goes on to the estimate call; with no bullionRate
                            // the balance counts as 0.0, so any non-negative entry is rejected.
                            viewModel.uiState.value = UiModel<SellEstimateDetails>(
                                status = Status.ERROR,
                                isLoading = false,
                                message = "Sell quantity should be less than available quantity",
                                data = null
                            ).apply { errorEnabled = true }
                        } else {
                            viewModel.viewModelScope.launch {
                                // If bullionRate is null by now, the coroutine returns before
                                // showing progress, leaving uiState unchanged.
                                val nonNullBullionRate = viewModel.bullionRate ?: return@launch
                                // Progress is shown before the suspending preference reads and
                                // repository call.
                                viewModel.uiState.value = UiModel(isLoading = false, showProgress = true)
                                val customerId = nonNullBullionRate.extCustomerId
                                val coinCode = nonNullBullionRate.bullionId
                                val coinName = nonNullBullionRate.bullionName
                                val shortName = nonNullBullionRate.bullionShortName
                                val ratePerGm = nonNullBullionRate.ratePerGm
                                val rateTypeValue = nonNullBullionRate.rateType
                                val rateId = nonNullBullionRate.rateId
                                val purityDisplayValue = nonNullBullionRate.purityDisplayValue
                                val purityValue = nonNullBullionRate.purityValue
                                val extAgentId = nonNullBullionRate.extAgentId
                                // The weight is sent as the raw entered text; mid and userId are
                                // read from preferences while the payload is built.
                                val getBalPayload = GoldGetEstimateCostSellPayload(
                                    mid = viewModel.preferenceStorage.mid
                                        .first(),
                                    userId = viewModel.preferenceStorage.userId.first(),
                                    extCustomerId = customerId,
                                    weightInGrams = weightInGms,
                                    bullionId = coinCode,
                                    bullionName = coinName,
                                    ratePerGram = ratePerGm,
                                    rateType = rateTypeValue,
                                    rateId = rateId,
                                    bullionShortName = shortName,
                                    purityDisplayValue = purityDisplayValue,
                                    purityValue = purityValue,
                                    extAgentId = extAgentId,
                                )
                                // Suspends until the repository returns; the outcome is published
                                // only through uiState.
                                val result = viewModel.sellRepository(getBalPayload)
                                // Any Result other than Error or Success leaves uiState as set
                                // before the call.
                                when (result) {
                                    is Result.Error -> viewModel.uiState.value =
                                        UiModel<SellEstimateDetails>(
                                            status = ErrorStatusMapper.mapStatus(result),
                                            isLoading = false,
                                            message = result.exception.message,
                                            data = null
                                        ).apply { errorEnabled = true }

                                    is Result.Success -> {
                                        // Stamps the entered weight onto the returned estimate and
                                        // keeps it as sellEstimate, which Sell now needs; a
                                        // Success with null data throws NullPointerException here.
                                        result.data!!.weightInGms = weightInGms
                                        viewModel.sellEstimate = result.data!!
                                        viewModel.uiState.value =
                                            UiModel(
                                                status = Status.SUCCESS,
                                                isLoading = false,
                                                data = result.data
                                            ).apply { successEnabled = true }
                                    }

                                    else -> {}
                                }
                            }
                        }
                    }
                )
            }
            // Closes the column with the same default Spacer used at its top.
            Spacer()
        }
}
