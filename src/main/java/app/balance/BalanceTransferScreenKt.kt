/*
 * Renders the balance transfer screen: a top bar, a row that opens a network transfer, a search
 * field and a list of retailers with their balances. The screen collects model.retailers through a
 * lifecycle-aware flow into Compose state, and each change in the search field goes to
 * model.search, so the list shows whatever the view model emits next. Every user action leaves
 * through the single onNavigation callback as a BalanceTransferNavigation value. RetailerList
 * turns one RetailersWithBalance into a tappable row that hands a RetailersDataItem to that
 * callback.
 */
package app.balance

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atLeastWrapContent
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.balance.transfer.BalanceTransferViewModel
import com.renreren.mahaepay_aeps.ui.model.retailer.RetailersDataItem
import com.renreren.model.RetailersWithBalance
import com.renreren.shared.result.UiModel
import app.dialog.StatusDialog
import app.ui.RegexField as InputFieldState
import app.ui.UiModelContent as ResultContent
import app.ui.Spacer as SectionSpacer
import app.ui.avatarColor
import app.ui.rememberFlowWithLifecycle
import app.widget.TopAppBar as AppBarText
import app.widget.TextButtonRow
import app.widget.ModifiedTextField as TextFields

/**
 * The model defaults to viewModel(), so it is scoped to the nearest ViewModelStoreOwner and is
 * kept across recompositions; callers may pass their own instance instead.
 */
@Composable
fun BalanceTransferScreen(
    model: BalanceTransferViewModel = viewModel(),
    onNavigation: (BalanceTransferNavigation) -> Unit
) {
    // Until the flow emits, uiModel starts as UiModel(isLoading = false), so the first frame shows
    // no loading state and an empty list.
    Scaffold(topBar = {
        AppBarText(text = stringResource(R.string.text_balance_transfer),
            onBack = {
                onNavigation(BalanceTransferNavigation.Back)
            })
    }) { padding ->
        val uiModel by rememberFlowWithLifecycle(model.retailers)
            .collectAsState(initial = UiModel(isLoading = false))
        // Remembered so the typed search text survives recomposition; without remember the field
        // would reset each time uiModel changes.
        val searchState = remember { InputFieldState() }
        // Kept here and passed to StatusDialog together with the same uiModel, so the flag
        // outlives each recomposition of the screen.
        val showDialog = remember { mutableStateOf(false) }
        StatusDialog(uiModel, showDialog)

        // The Scaffold padding reserves the space the top bar takes, and it is applied before the
        // medium margin so the content starts below the bar.
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(dimensionResource(R.dimen.margin_medium))
                .fillMaxWidth()
        ) {
            TextButtonRow(
                text = stringResource(R.string.text_transfer_to_network),
                onClick = {
                    onNavigation(BalanceTransferNavigation.TransferToNetwork)
                })
            // onValueChange forwards every change straight to model.search with no debounce in
            // this screen, so the view model gets one call per edit.
            TextFields(
                state = searchState,
                label = stringResource(id = R.string.text_search_by_name),
                imeAction = ImeAction.Next,
                keyboardType = KeyboardType.Text,
                onValueChange = {
                    model.search(it)
                })
            SectionSpacer()
            // Loading display is switched off here; when data is null, orEmpty() renders no rows
            // instead of failing.
            ResultContent(
                uiModel = uiModel,
                showLoading = false,
                content = {
                    uiModel.data.orEmpty().forEach { retailer ->
                        RetailerList(data = retailer, onItem = {
                            onNavigation(BalanceTransferNavigation.Retailer(it))
                        })
                    }
                })
        }
    }
}

/**
 * Shows one retailer as an avatar, a details column and a balance, and builds a RetailersDataItem
 * for onItem when tapped.
 */
@Composable
fun RetailerList(data: RetailersWithBalance, onItem: (RetailersDataItem) -> Unit) {
    Column(modifier = Modifier
        .padding(vertical = dimensionResource(R.dimen.margin_small))
        .fillMaxWidth()
        .clickable {
            // Builds the item from the row's fields, using the derived displayName() and
            // shortName() rather than raw names, and passes amount as its raw string.
            onItem(RetailersDataItem(
                data.amount,
                data.company,
                data.displayName(),
                data.profileId,
                data.shortName(),
                data.mobileNumber
            ))
        }) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.margin_small))
                .clickable {
                    // Builds the same item as the outer handler. Because this Row is the innermost
                    // clickable, it takes taps inside the row, and the outer Column only gets taps
                    // on its vertical padding, divider and spacer.
                    onItem(RetailersDataItem(
                        data.amount,
                        data.company,
                        data.displayName(),
                        data.profileId,
                        data.shortName(),
                        data.mobileNumber
                    ))
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                // Three references: the avatar at the start, the details between the avatar and
                // the amount, and the amount pinned to the end.
                val (image, details, amount) = createRefs()

                // Avatar with the retailer's short name
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.load_image_normal))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.load_image_normal)))
                        .background(Color(avatarColor()))
                        .constrainAs(image) {
                            top.linkTo(parent.top, 8.dp)
                            start.linkTo(parent.start)
                            bottom.linkTo(parent.bottom, 8.dp)
                            // The avatar height stretches to the row height minus the 8.dp top and
                            // bottom margins, and never below its own size, which gives the row its height.
                            height = Dimension.fillToConstraints.atLeastWrapContent
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = data.shortName(),
                        color = Color.LightGray,
                        fontSize = 14.sp
                    )
                }

                Column(modifier = Modifier.constrainAs(details) {
                    top.linkTo(parent.top, 8.dp)
                    // The details are placed 8.dp after the avatar and 8.dp before the amount,
                    // with the same 8.dp top and bottom margins as the other two items.
                    start.linkTo(image.end, 8.dp)
                    end.linkTo(amount.start, 8.dp)
                    bottom.linkTo(parent.bottom, 8.dp)
                    // The details take the height between the row's top and bottom margins, which
                    // the avatar sets, rather than adding height of their own.
                    height = Dimension.fillToConstraints
                }) {
                    Text(
                        text = data.displayName(),
                        style = MaterialTheme.typography.body2.copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    // A null company becomes an empty string, so this line still takes its text
                    // height and the retailer id stays third.
                    Text(
                        text = data.company ?: "",
                        style = MaterialTheme.typography.body2.copy(
                            color = colorResource(id = R.color.ads_gray),
                            fontSize = 12.sp
                        )
                    )
                    // The profile id is inserted into the text_retailer_id format string rather
                    // than shown bare.
                    Text(
                        text = stringResource(R.string.text_retailer_id, data.profileId),
                        style = MaterialTheme.typography.body2.copy(
                            color = colorResource(id = R.color.ads_gray),
                            fontSize = 12.sp
                        )
                    )
                }

                Box(modifier = Modifier.constrainAs(amount) {
                    top.linkTo(parent.top, 8.dp)
                    bottom.linkTo(parent.bottom, 8.dp)
                    end.linkTo(parent.end)
                    height = Dimension.fillToConstraints
                }) {
                    // An empty amount string shows N/A. Otherwise the amount goes into the rupee
                    // format resource, so an amount of "250" fills that format with 250.
                    Text(
                        text = if (data.amount.isEmpty()) "N/A" else stringResource(
                            R.string.symbol_rupees_amount,
                            data.amount
                        ),
                        textAlign = TextAlign.End
                    )
                }
            }
        }
        // The divider and spacer sit below the Row but inside the outer clickable Column,
        // separating each retailer from the next.
        Divider()
        SectionSpacer()
    }
}
