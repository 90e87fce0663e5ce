/*
 * Builds the Compose screen for selling gold. GoldSellScreen collects the sell view model's
 * uiState and the home view model's rateState, and wraps SellContent in a loader overlay.
 * SellContent copies the home view model's rate details into the sell view model. From those
 * details it derives the payout destination text and the minimum and maximum weight limits for the
 * input field. It then draws a rate card, or a shimmer placeholder, above a card that hosts
 * SellGoldContent, and passes down a PIN verification launcher that leads to onSuccess.
 * SellEstimateSummary shows the quantity, rate per gram and payable amount from one estimate.
 */
package app.gold.sell

import android.app.Activity.RESULT_OK
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import androidx.lifecycle.viewmodel.compose.viewModel
import app.gold.compose.BullionRateCard
import app.gold.compose.ClickableCard
import app.ui.LoaderOverlay
import app.ui.NumberInputField
import app.ui.ShimmerBox
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.gold.GoldHomeViewModel
import com.renreren.mahaepay_aeps.ui.gold.sell.GoldSellViewModel
import com.renreren.mahaepay_aeps.util.LoaderType
import com.renreren.model.BullionRateDetails
import com.renreren.model.SellEstimateDetails
import com.renreren.shared.result.UiModel

@Composable
fun GoldSellScreen(
    viewModel: GoldSellViewModel = viewModel(),
    homeViewModel: GoldHomeViewModel = viewModel(),
    onSuccess: (String) -> Unit
) {
    // Collection starts from a model with loading false, so no loader shows before the flow first
    // emits.
    val uiState by rememberFlowWithLifecycle(viewModel.uiState).collectAsState(initial = UiModel<Any>(loading = false))

    val rateUiState by rememberFlowWithLifecycle(homeViewModel.rateState).collectAsState(initial = UiModel<Any>(loading = false))

    // A button action takes priority for the loader type. If buttonLoader is false but
    // uiState.loading or rateUiState.loading is true, the overlay still shows, using the
    // FULLSCREEN_LOADER variant.
    LoaderOverlay(
        showLoader = uiState.loading || uiState.buttonLoader || rateUiState.loading,
        loaderType = if (uiState.buttonLoader) LoaderType.NON_CLICKABLE_FULLSCREEN else LoaderType.NON_CLICKABLE_FULLSCREEN_LOADER,
        uiModel = uiState,
        content = {
            SellContent(viewModel, homeViewModel, uiState, rateUiState, onSuccess)
        }
    )
}

@Composable
fun SellContent(
    viewModel: GoldSellViewModel,
    homeViewModel: GoldHomeViewModel,
    uiModel: UiModel<*>,
    rateUiModel: UiModel<*>,
    onSuccess: (String) -> Unit
) {
    val context = LocalContext.current
    val verificationResultContracts = androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()

    // Only a RESULT_OK result reaches onSuccess, with what the PIN step returned (the order).
    val verifyPinLauncher = rememberLauncherForActivityResult(
        verificationResultContracts, onResult = PinResultHandler(onSuccess)
    )

    // Remembered, so the same field keeps the min and max values assigned below across
    // recompositions.
    val sellInputField = remember { NumberInputField() }
    val success = remember { mutableStateOf(false) }
    val enableButtonLoader = remember { mutableStateOf(false) }
    // Reassigned on every recomposition, so this state always mirrors the latest buttonLoader flag
    // for SellGoldContent.
    enableButtonLoader.value = uiModel.buttonLoader

    val bankDetails = remember { mutableStateOf("") }
    val minMaxValues = remember { mutableStateOf("") }
    val rateDetails = remember { mutableStateOf<BullionRateDetails?>(null) }
    val sellEstimateDetails = viewModel.sellEstimate

    // Overwritten on every recomposition, so this state follows homeViewModel.rateDetails rather
    // than holding a value of its own.
    rateDetails.value = homeViewModel.rateDetails

    // Runs only once rate details exist; it also hands them to the sell view model as bullionRate.
    rateDetails.value?.let { result ->
        viewModel.bullionRate = result
        // A non-blank UPI address gives the heading plus that address. Otherwise the heading is
        // followed by account name, account number, bank, branch and IFSC, each on its own line.
        bankDetails.value =
            result.customerUpiAddress.takeIf { !it.isNullOrBlank() }?.let { upi ->
                stringResource(R.string.text_amount_will_be_transferred_to) + "\n" + result.customerUpiAddress
            } ?: (stringResource(R.string.text_amount_will_be_transferred_to) + "\n" + result.customerAccountName + "\n" + result.customerAccountNumber + "\n" + result.customerBankName + "\n" + result.customerBranchName + "\n" + result.customerBankIfsc)
        // Each limit changes only when its source is non-null; a null keeps the field's previous
        // value.
        result.availableBalance?.let {
            sellInputField.maxValue = it.toFloat()
        }
        result.minGoldWeight?.let {
            sellInputField.minValue = it.toFloat()
        }
        // With min 0.1 and max 2.5 the text is "<min> 0.1 <gm>  - <max> 2.5 <gm>". A limit that is
        // zero or below drops its own part.
        val maxText = if (sellInputField.maxValue > 0f) stringResource(R.string.text_max) + " " + sellInputField.maxValue + " " + stringResource(R.string.text_gm) else ""
        val minText = if (sellInputField.minValue > 0f) stringResource(R.string.text_min) + " " + sellInputField.minValue + " " + stringResource(R.string.text_gm) + "  - " else ""
        minMaxValues.value = "$minText$maxText"
    }

    // The flag is cleared on the shared model itself, so the same result does not switch success
    // on again at the next recomposition.
    if(uiModel.isSuccessEnabled){
        uiModel.isSuccessEnabled = false
        // Only an estimate result sets success; other data types leave it unchanged.
        if (uiModel.data is SellEstimateDetails) {
            val data = uiModel.data as SellEstimateDetails
            success.value = true
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(dimensionResource(R.dimen.margin_regular)),
    ) {
        VerticalSpacer()
        // A placeholder replaces the rate card while rates load or after a rate error.
        if (rateUiModel.loading || rateUiModel.isErrorEnabled) {
            ShimmerBox { }
        } else {
            ClickableCard(
                height = dimensionResource(R.dimen.dp_180),
                onClick = {},
                topContent = {
                    BullionRateCard(rateDetails)
                }
            )
        }
        Card(
            shape = RoundedCornerShape(dimensionResource(R.dimen.margin_regular)),
            elevation = dimensionResource(R.dimen.margin_regular)
        ) {
            SellGoldContent(
                success,
                sellInputField,
                enableButtonLoader,
                bankDetails,
                minMaxValues,
                sellEstimateDetails,
                viewModel,
                context,
                verifyPinLauncher
            )
        }
    }
}

/**
 * Each row splits into two equal columns through weight(1f), placing every heading above its
 * value. A null estimate, or a missing field, leaves an empty value, while the rupee template is
 * still applied.
 */
@Composable
fun SellEstimateSummary(
    estimateData: SellEstimateDetails?
) {
    Column(
        modifier = Modifier
            .padding(bottom = dimensionResource(R.dimen.margin_medium))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.text_quantity) + " " + stringResource(R.string.text_in_bracket, stringResource(R.string.text_in_gm))
            )
            // The rate label is inserted into the per-gram template, giving the second column
            // heading.
            Text(
                modifier = Modifier.weight(1f),
                text = String.format(stringResource(R.string.text_per_gm), stringResource(R.string.text_rate))
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = estimateData?.weightInGms ?: "",
                style = TextStyle(fontWeight = FontWeight.Medium)
            )
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.symbol_rupees_amount, estimateData?.ratePerGram ?: ""),
                style = TextStyle(fontWeight = FontWeight.Medium)
            )
        }
        VerticalSpacer()
        Text(
            text = stringResource(R.string.text_you_will_get)
        )
        Text(
            text = stringResource(
                R.string.symbol_rupees_amount,
                estimateData?.amountPayable ?: ""
            ),
            style = TextStyle(fontWeight = FontWeight.Medium)
        )
    }
}
