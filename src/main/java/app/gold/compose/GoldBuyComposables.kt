/*
 * Builds the Compose screen for buying gold either by rupee amount or by weight in grams.
 * GoldBuyScreen collects the buy view model's UI state and the home view model's rate state, wraps
 * everything in a loader overlay and hands both states to GoldBuySheet. The sheet copies the
 * current bullion rate into the buy view model and the minimum limits into two input fields. It
 * then shows either the amount or the weight section, whose Estimate button calls estimate on the
 * buy view model. A success carrying an estimate reveals the summary and Buy Now button; a success
 * carrying balance details builds the order payload and opens PIN verification, whose result
 * reaches onNavigate.
 */
package app.gold.compose

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.gold.GoldHomeViewModel
import com.renreren.mahaepay_aeps.ui.gold.buy.BuyType
import com.renreren.mahaepay_aeps.ui.gold.buy.GoldBuyViewModel
import com.renreren.mahaepay_aeps.ui.model.common.RenrerenMenu
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import com.renreren.mahaepay_aeps.util.LoaderType
import com.renreren.model.BalanceDetails
import com.renreren.model.BullionRateDetails
import com.renreren.model.EstimationBuyDetails
import com.renreren.shared.result.UiModel
import app.ui.LoaderOverlay
import app.ui.NumberInputField
import app.ui.ShimmerBox
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import app.widget.OutlinedButton
import app.widget.Button
import app.widget.TextFieldWithLabel
import app.theme.GoldGradientColors
import app.interceptor.StringUtils.parseAmount as parseAmountSafe
import app.interceptor.StringUtils.parseDoubleSafe
import java.util.Locale
import kotlinx.coroutines.launch

@Composable
fun GoldBuyScreen(
    model: GoldBuyViewModel = viewModel(),
    homeModel: GoldHomeViewModel = viewModel(),
    onSuccess: (String) -> Unit
) {
    // Both flows start from a UiModel with null data and loading set to false. Until a real state
    // arrives, the sheet renders without waiting on either view model.
    val balanceInfo by rememberFlowWithLifecycle(model.uiState).collectAsState(initial = UiModel<Any>(null, false))
    val goldPricesState by rememberFlowWithLifecycle(homeModel.rateState).collectAsState(initial = UiModel<com.renreren.model.BullionRateDetails>(null, false))

    // The overlay shows while either view model is loading or while a button action of the buy
    // view model runs. The rate state's button loader is not consulted.
    val isLoading = balanceInfo.loading || balanceInfo.buttonLoader || goldPricesState.loading
    // buttonLoader takes priority: when it is true, NON_CLICKABLE_FULLSCREEN is used even if a
    // page load is also running.
    val loaderType =
        if (balanceInfo.buttonLoader) {
            LoaderType.NON_CLICKABLE_FULLSCREEN
        } else {
            LoaderType.NON_CLICKABLE_FULLSCREEN_LOADER
        }

    // Only the buy view model's state is given to the overlay as its uiModel. The rate state
    // affects the overlay only through the combined isLoading flag.
    LoaderOverlay(uiModel = balanceInfo, isLoading = isLoading, loaderType = loaderType) {
        GoldBuySheet(
            model = model,
            homeModel = homeModel,
            uiModel = balanceInfo,
            rateModel = goldPricesState,
            onNavigate = onSuccess
        )
    }
}

/**
 * Wraps caller content in a full-width card of fixed height whose whole surface is clickable, with
 * the content drawn over the gold gradient.
 */
@Composable
fun ClickableCard(
    topContent: @Composable () -> Unit,
    height: Dp = dimensionResource(R.dimen.login_banner_size),
    onClick: () -> Unit
) {
    // Padding comes after clickable in the modifier chain, so the tap area includes the
    // margin_regular band around the visible card. The fixed height also includes that band.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .clickable { onClick() }
            .padding(dimensionResource(R.dimen.margin_regular)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.round_corner_medium)),
        elevation = dimensionResource(R.dimen.elevation_regular)
    ) {
        Column(
            modifier = Modifier
                .background(Brush.linearGradient(colors = GoldGradientColors))
                .padding(
                    horizontal = dimensionResource(R.dimen.margin_regular),
                    vertical = dimensionResource(R.dimen.margin_regular)
                )
        ) {
            topContent()
        }
    }
}

/**
 * Lays the rate card out in two equal-width columns. The left column holds the customer identity
 * and the gold icon; the right holds the balance, the per-gram rate and the validity. Every value
 * is read from bullionDetails.value at composition, so a new rate assigned by GoldBuySheet shows
 * on the next recomposition.
 */
@Composable
fun BullionRateCard(bullionDetails: MutableState<BullionRateDetails?>) {
    val labelStyle = MaterialTheme.typography.caption.copy(fontWeight = FontWeight.Bold)
    Row {
        // Customer details with the gold icon
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Name, mobile and validity fall back to empty text when the details or the field are
            // null, so the card keeps its shape before rates load.
            Text(
                text = bullionDetails.value?.customerName ?: "",
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.margin_small),
                    end = dimensionResource(R.dimen.margin_regular)
                ),
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
            )
            Text(
                text = bullionDetails.value?.customerMobile ?: "",
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.margin_small),
                    end = dimensionResource(R.dimen.margin_regular)
                ),
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
            )
            Image(
                painter = painterResource(R.drawable.ic_gold_service),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.icon_size_extra_extra_large))
            )
        }

        // Balance, rate and validity
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceEvenly
        ) {
            // The rupee value of the holding is the per-gram rate times the grams held, with a
            // missing balance counting as 0.0. It is formatted with two decimals under Locale.US,
            // so the separator is always a dot. For example, a rate that parses to 6000 and a
            // balance of 1.5 grams give "9000.00".
            val balanceValue = String.format(
                Locale.US,
                "%.2f",
                parseDoubleSafe(bullionDetails.value?.ratePerGm) * (bullionDetails.value?.availableBalance ?: 0.0)
            )
            Column {
                Text(
                    text = stringResource(R.string.text_available_balance),
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.margin_small),
                        end = dimensionResource(R.dimen.margin_regular)
                    ),
                    color = MaterialTheme.colors.onPrimary,
                    style = labelStyle
                )
                val availableBalance = bullionDetails.value?.availableBalance
                val gm = stringResource(R.string.text_gm)
                val rupeesFormat = stringResource(R.string.symbol_rupees_amount)
                // Shows the grams held, then the computed two-decimal value passed through the
                // rupee format resource.
                Text(
                    text = "$availableBalance $gm  - ${String.format(rupeesFormat, balanceValue)}",
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.margin_small),
                        end = dimensionResource(R.dimen.margin_regular)
                    ),
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.caption
                )
            }
            Column {
                Text(
                    text = stringResource(R.string.gold_per_gm),
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.margin_small),
                        end = dimensionResource(R.dimen.margin_regular)
                    ),
                    color = MaterialTheme.colors.onPrimary,
                    style = labelStyle
                )
                val purity = bullionDetails.value?.purityDisplayValue
                val gm = stringResource(R.string.text_gm)
                val rupeesFormat = stringResource(R.string.symbol_rupees_amount)
                // The rate goes into the rupee format as the raw string from the details, unlike
                // the balance line, which uses the computed two-decimal value.
                Text(
                    text = "$purity $gm  - ${String.format(rupeesFormat, bullionDetails.value?.ratePerGm)}",
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.margin_small),
                        end = dimensionResource(R.dimen.margin_regular)
                    ),
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.caption
                )
            }
            Column {
                Text(
                    text = stringResource(R.string.text_price_valid_until),
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.margin_small),
                        end = dimensionResource(R.dimen.margin_regular)
                    ),
                    color = MaterialTheme.colors.onPrimary,
                    style = labelStyle
                )
                Text(
                    text = bullionDetails.value?.validUntil ?: "",
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.margin_small),
                        end = dimensionResource(R.dimen.margin_regular)
                    ),
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}

/**
 * Shows the rupee amount field with a hint built from the parsed minimum amount. The Estimate
 * button is enabled only while the field reports itself valid. The field's minValue is set by
 * GoldBuySheet from the same minimum, so the hint and the check use one source.
 */
@Composable
fun AmountInputSection(
    amountInputField: NumberInputField,
    minAmount: MutableState<String>,
    isButtonLoading: MutableState<Boolean>,
    isEnabled: Boolean,
    model: GoldBuyViewModel,
    showEstimation: MutableState<Boolean>
) {
    val helperText = stringResource(R.string.helper_text_min_amount, parseAmountSafe(minAmount.value))
    TextFieldWithLabel(
        field = amountInputField,
        label = stringResource(R.string.text_amount),
        hint = helperText,
        enabled = isEnabled
    )

    VerticalSpacer(dimensionResource(R.dimen.margin_medium))

    // Clicking first hides any shown estimate, so a summary for an earlier amount is not left on
    // screen. GoldBuySheet shows it again once a success state with EstimationBuyDetails arrives.
    // The button shares isButtonLoading with Buy Now, so both show progress together.
    OutlinedButton(
        text = stringResource(R.string.text_estimate),
        enabled = amountInputField.isValid(),
        loading = isButtonLoading,
        onClick = {
            showEstimation.value = false
            model.estimate(BuyType.AMOUNT, amountInputField.text)
        }
    )
}

/**
 * Lays the estimate out as label rows over bold value rows in two equal columns. The first column
 * depends on buyType: AMOUNT shows the rupee amount to buy, WEIGHT shows the grams, and any other
 * type leaves title and value blank. Missing fields become empty strings inside their formats, so
 * a null estimate still renders the full layout.
 */
@Composable
fun EstimationSummary(details: EstimationBuyDetails?, buyType: MutableState<BuyType>) {
    val (title, value) = when (buyType.value) {
        BuyType.AMOUNT -> stringResource(R.string.text_amount_to_buy) to
            stringResource(R.string.symbol_rupees_amount, details?.amountToBuy ?: "")
        BuyType.WEIGHT -> stringResource(R.string.text_weight_in_gm) to (details?.weightInGrams ?: "")
        else -> "" to ""
    }
    val boldStyle = TextStyle(fontWeight = FontWeight.Bold)

    Column(modifier = Modifier.padding(bottom = dimensionResource(R.dimen.margin_medium))) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(text = title, modifier = Modifier.weight(1f))
            val rate = stringResource(R.string.text_rate)
            // The rate header is the rate text followed by the rupee-formatted per-gram rate,
            // wrapped by the bracket format resource.
            val rateValue = stringResource(
                R.string.text_in_bracket,
                stringResource(R.string.symbol_rupees_amount, details?.ratePerGram ?: "")
            )
            Text(text = "$rate $rateValue", modifier = Modifier.weight(1f))
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(text = value, modifier = Modifier.weight(1f), style = boldStyle)
            Text(
                text = stringResource(R.string.symbol_rupees_amount, details?.actualAmount ?: ""),
                modifier = Modifier.weight(1f),
                style = boldStyle
            )
        }
        VerticalSpacer()
        Row(modifier = Modifier.fillMaxWidth()) {
            // The GST label is a format resource filled with three strings, in order: the GST,
            // CGST and SGST names.
            val gstLabel = stringResource(R.string.text_gst_label)
            Text(
                text = String.format(
                    gstLabel,
                    stringResource(R.string.text_gst),
                    stringResource(R.string.text_cgst),
                    stringResource(R.string.text_sgst)
                ),
                modifier = Modifier.weight(1f)
            )
            Text(text = stringResource(R.string.text_payable_amount), modifier = Modifier.weight(1f))
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.symbol_rupees_amount, details?.totalGstTaxRate ?: ""),
                modifier = Modifier.weight(1f),
                style = boldStyle
            )
            Text(
                text = stringResource(R.string.symbol_rupees_amount, details?.amountPayable ?: ""),
                modifier = Modifier.weight(1f),
                style = boldStyle
            )
        }
    }
}

/**
 * Keeps the screen's local state in remembered values that survive recomposition. On each
 * composition it syncs rate data and limits into the view model and fields and reacts once to each
 * success event. It then renders the rate card, the mode tabs and the input and estimate area.
 */
@Composable
fun GoldBuySheet(
    model: GoldBuyViewModel,
    homeModel: GoldHomeViewModel,
    uiModel: UiModel<*>,
    rateModel: UiModel<*>,
    onNavigate: (String) -> Unit
) {
    val context = LocalContext.current
    // The PIN step returns the order (EXTRA_DATA) on RESULT_OK.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(onNavigate))
    // Each mode keeps its own remembered field, so switching between AMOUNT and WEIGHT leaves the
    // text typed in the other field intact.
    val amountInputField = remember { NumberInputField() }
    val weightInputField = remember { NumberInputField() }
    val isButtonLoading = remember { mutableStateOf(false) }
    val selectedType = remember { mutableStateOf(BuyType.AMOUNT) }
    val minAmount = remember { mutableStateOf("") }
    val minWeight = remember { mutableStateOf("") }
    val showEstimation = remember { mutableStateOf(false) }
    // Mirrors the button loader from the latest state on every recomposition, which drives the
    // progress shown on the Estimate and Buy Now buttons.
    isButtonLoading.value = uiModel.buttonLoader

    val bullionDetails = remember { mutableStateOf<BullionRateDetails?>(null) }
    // Reread from homeModel.rateDetails on every recomposition, not from rateModel. When non-null,
    // the rate goes into the buy view model and the minimums go into both the hint states and each
    // field's minValue; a goldMinAmount of "100" makes the amount field's minValue 100f. When
    // null, the earlier limits stay as they were.
    bullionDetails.value = homeModel.rateDetails
    bullionDetails.value?.let { value ->
        model.bullionRate = value
        minAmount.value = value.goldMinAmount ?: ""
        minWeight.value = value.minGoldWeight ?: ""
        amountInputField.minValue = parseDoubleSafe(minAmount.value).toFloat()
        weightInputField.minValue = parseDoubleSafe(minWeight.value).toFloat()
    }

    val estimation = model.estimation
    val menus = listOf(
        RenrerenMenu("AMOUNT", R.drawable.ic_amount, BuyType.AMOUNT),
        RenrerenMenu("WEIGHT", R.drawable.ic_weight, BuyType.WEIGHT)
    )

    // isSuccessEnabled acts as a one-shot flag: it is cleared before acting on the event. A later
    // recomposition with the same UiModel therefore neither reveals the summary again nor opens a
    // second PIN screen.
    if (uiModel.isSuccessEnabled) {
        uiModel.isSuccessEnabled = false
        // An EstimationBuyDetails result only reveals the summary. The summary reads
        // model.estimation, captured above, not uiModel.data.
        when (uiModel.data) {
            is EstimationBuyDetails -> {
                uiModel.data as EstimationBuyDetails
                showEstimation.value = true
            }
            is BalanceDetails -> {
                // Balance confirmed: build the order from the estimate, then ask for the PIN
                model.estimation?.let { details ->
                    model.viewModelScope.launch {
                        // The payload builder runs in the view model's scope, and
                        // model.buyOrderPayload is read only after it returns. With no stored
                        // estimate or no payload, no PIN screen opens. Otherwise the PIN activity
                        // receives the payload as DATA together with TYPE 3.
                        GenerateBuyPayloadCoroutine(model, details)()
                        model.buyOrderPayload?.let { data ->
                            val intent = Intent(context, VerifyPINActivity::class.java)
                            intent.putExtras(bundleOf("DATA" to data, "TYPE" to 3))
                            launcher.launch(intent)
                        }
                    }
                }
            }
        }
    }

    // The column scrolls vertically, so the rate card, tabs, fields and summary together may
    // exceed the screen height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(dimensionResource(R.dimen.margin_regular))
    ) {
        VerticalSpacer()
        // The rate card appears only once the rate state is neither loading nor in error.
        // Otherwise a shimmer box of the same height holds its place, so the layout below does not
        // jump. The card's onClick does nothing.
        if (!rateModel.loading && !rateModel.isErrorEnabled) {
            ClickableCard(
                topContent = { BullionRateCard(bullionDetails) },
                height = dimensionResource(R.dimen.dp_180),
                onClick = { }
            )
        } else {
            ShimmerBox {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.dp_180))
                )
            }
        }

        Card(
            shape = RoundedCornerShape(dimensionResource(R.dimen.margin_regular)),
            elevation = dimensionResource(R.dimen.margin_regular)
        ) {
            Column(modifier = Modifier.padding(dimensionResource(R.dimen.margin_regular))) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Tapping a tab switches the input mode and hides the summary, because the
                    // shown estimate belongs to the previous mode.
                    menus.forEach { menu ->
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .clickable {
                                    selectedType.value = menu.type
                                    showEstimation.value = false
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(painter = painterResource(menu.icon), contentDescription = null)
                            Text(text = menu.name)
                        }
                    }
                }

                VerticalSpacer(dimensionResource(R.dimen.margin_medium))

                // Both sections are disabled while the rate state is in error. Their Estimate
                // buttons call the same model.estimate and differ only in the BuyType and the
                // field text they pass.
                when (selectedType.value) {
                    BuyType.AMOUNT -> AmountInputSection(
                        amountInputField = amountInputField,
                        minAmount = minAmount,
                        isButtonLoading = isButtonLoading,
                        isEnabled = !rateModel.isErrorEnabled,
                        model = model,
                        showEstimation = showEstimation
                    )
                    BuyType.WEIGHT -> WeightInputSection(
                        weightInputField = weightInputField,
                        minWeight = minWeight,
                        isButtonLoading = isButtonLoading,
                        isEnabled = !rateModel.isErrorEnabled,
                        model = model,
                        showEstimation = showEstimation
                    )
                    else -> Unit
                }

                // The summary and Buy Now button appear only after an estimate succeeds. They
                // disappear again on any new Estimate click or tab change. Buy Now's click handler
                // is built by OnBuyNowClick from the buy view model.
                if (showEstimation.value) {
                    VerticalSpacer(dimensionResource(R.dimen.margin_medium))
                    EstimationSummary(estimation, selectedType)
                    Button(
                        text = stringResource(R.string.text_buy_now),
                        loading = isButtonLoading,
                        onClick = OnBuyNowClick(model)
                    )
                }
            }
        }
    }
}

/**
 * Mirrors AmountInputSection for grams. The field accepts decimals, the label appends the in-gram
 * unit through the bracket format, and the hint parses the minimum weight with parseDoubleSafe
 * instead of the amount parser. Its Estimate click hides the summary and calls estimate with
 * BuyType.WEIGHT and the typed text.
 */
@Composable
fun WeightInputSection(
    weightInputField: NumberInputField,
    minWeight: MutableState<String>,
    isButtonLoading: MutableState<Boolean>,
    isEnabled: Boolean,
    model: GoldBuyViewModel,
    showEstimation: MutableState<Boolean>
) {
    val helperText = stringResource(R.string.helper_text_min_weight, parseDoubleSafe(minWeight.value))
    val weightLabel = stringResource(R.string.text_weight)
    val bracketFormat = stringResource(R.string.text_in_bracket)
    TextFieldWithLabel(
        field = weightInputField,
        label = weightLabel + String.format(bracketFormat, stringResource(R.string.text_in_gm)),
        hint = helperText,
        enabled = isEnabled,
        allowDecimal = true
    )

    VerticalSpacer(dimensionResource(R.dimen.margin_medium))

    OutlinedButton(
        text = stringResource(R.string.text_estimate),
        enabled = weightInputField.isValid(),
        loading = isButtonLoading,
        onClick = {
            showEstimation.value = false
            model.estimate(BuyType.WEIGHT, weightInputField.text)
        }
    )
}
