/*
 * CashInScreen collects paged Evalue records from the view model and wraps their content in a
 * state layout that handles errors, retry and pull-to-refresh. EvalueStatusItem turns a record's
 * raw approve-status code into display text and a status-label type, then stacks the detail card
 * and either a receipt button or a spacer. EvalueDetailCard arranges the record's fields in a
 * ConstraintLayout using this package's constraint classes, each one anchored to a reference
 * created in the same layout. Navigation and URL opening leave these composables only through the
 * callbacks passed in.
 */
package app.cashin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.cashIn.CashInHomeViewModel
import com.renreren.model.Evalue
import app.theme.ColorPalette
import app.ui.HorizontalSpacer
import app.ui.UiModelContent as StateLayout
import app.ui.Spacer as VerticalSpacer
import app.common.getStatusColor as approveStatusColor
import app.interceptor.StringUtils.formatAmount
import app.widget.TopAppBar as PagingListTopBar

/**
 * The whole card is one tap target; the gradient box inside holds a centred icon-and-text row and
 * a separate arrow pinned to the end.
 */
@Composable
fun GradientActionCard(
    text: String,
    onClick: () -> Unit
) {

    Card(
        modifier = Modifier.clickable { onClick() },
        elevation = dimensionResource(R.dimen.elevation_regular),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.round_corner_medium))
    ) {

        // A Box is used so the centred row and the end-aligned arrow can each take their own
        // alignment within the same area.
        Box(
            modifier = Modifier
                .background(Brush.linearGradient(ColorPalette.gradientStart))
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.card_height_small))
                .padding(dimensionResource(R.dimen.margin_medium))
        ) {

            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Image(
                    painterResource(R.drawable.ic_arrow_transfer),
                    null,
                    colorFilter = ColorFilter.tint(Color.White)
                )

                HorizontalSpacer()

                Text(text, color = Color.White, style = MaterialTheme.typography.body1)
            }

            Image(
                painter = painterResource(R.drawable.ic_arrow_right_24),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterEnd),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    }
}


@Composable
fun CashInScreen(
    model: CashInHomeViewModel = viewModel(),
    onNavigationEvent: (CashInHomeNavigation) -> Unit
) {

    // The scroll state is remembered outside the Scaffold content, so it survives recomposition of
    // that content.
    val listState = rememberLazyListState()

    Scaffold(
        topBar = {
            PagingListTopBar(
                title = stringResource(R.string.text_cash_in),
                onBack = { onNavigationEvent(CashInHomeNavigation.NavigateBack) }
            )
        }
    ) { padding ->

        val items = model.cashInListState.collectAsLazyPagingItems()

        // First load error found, looking at append, then prepend, then refresh
        val errorState = items.loadState.append as? LoadState.Error
            ?: items.loadState.prepend as? LoadState.Error
            ?: items.loadState.refresh as? LoadState.Error

        // isError is true if any one of append, prepend or refresh has failed; tapping the message
        // calls items.retry(), which re-runs the failed load. If the error has no localized
        // message, the text is empty. Refresh is routed to the view model, not to the paging
        // items.
        StateLayout(
            modifier = Modifier.padding(padding),
            isRefreshEnabled = true,
            isError = errorState != null,
            errorContent = {
                Text(
                    text = errorState?.error?.localizedMessage ?: "",
                    modifier = Modifier.clickable { items.retry() }
                )
            },
            onRefresh = { model.refresh() }
        ) {

            // The trailing () calls the value that CashInEvalueContent returns, so that call must
            // produce a function, and that function draws the list.
            CashInEvalueContent(items, listState, onNavigationEvent)()
        }
    }
}


/**
 * Layout chain: the bank name starts at the top left and stretches up to the amount. The amount
 * sits at the right of that row, with the status below the bank name. The date sits at the right
 * of the status row, the UTR row below the status, and the comments row below the UTR row.
 */
@Composable
fun EvalueDetailCard(
    evalue: Evalue,
    approveStatusText: String
) {

    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
    ) {

        // All six references are always created, even when the comments row is skipped below.
        val (bankName, amount, status, addedOn, utrRow, commentsRow) = createRefs()

        // remember keyed on the reference keeps the same constraint object across recompositions
        // until that reference changes.
        Text(
            text = evalue.bankName ?: "",
            modifier = Modifier.constrainAs(bankName, remember(amount) { BankNameConstraints(amount) }),
            style = MaterialTheme.typography.body2
        )

        Text(
            text = formatAmount(evalue.evalueAmount, stringResource(R.string.symbol_rupees)),
            modifier = Modifier.constrainAs(amount, remember(bankName) { AmountConstraints(bankName) }),
            style = MaterialTheme.typography.body2
        )

        // The colour comes from the raw approveStatus code, while the text is the mapped label
        // passed in by the caller.
        Text(
            text = approveStatusText,
            modifier = Modifier.constrainAs(status, remember(bankName) { ApproveStatusConstraints(bankName) }),
            style = MaterialTheme.typography.subtitle2.copy(color = approveStatusColor(evalue.approveStatus))
        )

        Text(
            text = evalue.addedon,
            modifier = Modifier.constrainAs(addedOn, remember(status) { AddedOnConstraints(status) }),
            style = MaterialTheme.typography.subtitle2
        )

        // ModeOfPaymentConstraints gives this row a fixed span, so SpaceBetween puts the UTR on
        // the left and the payment mode at the right edge.
        Row(
            modifier = Modifier.constrainAs(utrRow, remember(status) { ModeOfPaymentConstraints(status) }),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            // A null mappedUtr leaves just the label followed by a space.
            Text(
                text = "${stringResource(R.string.text_utr)} ${evalue.mappedUtr ?: ""}",
                style = TextStyle(fontSize = 14.sp, fontStyle = FontStyle.Normal)
            )

            Text(evalue.modeOfPayment, style = MaterialTheme.typography.subtitle2)
        }

        // A null or empty comment skips the row entirely, so the commentsRow reference gets no
        // constraints and no content.
        if (!evalue.comments.isNullOrEmpty()) {

            Row(
                modifier = Modifier.constrainAs(commentsRow, remember(utrRow) { CommentsConstraints(utrRow) }),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Long comments are cut to two lines with an ellipsis and drawn in onSurface at
                // 30% alpha.
                Text(
                    text = evalue.comments ?: "",
                    modifier = Modifier,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.body2.copy(
                        color = MaterialTheme.colors.onSurface.copy(alpha = 0.3f)
                    )
                )
            }
        }
    }
}

/**
 * The row is right-aligned and holds one icon button; tapping it passes the record's receiptPath
 * to onUrlClick, or an empty string if the path is null.
 */
@Composable
fun ReceiptButton(
    evalue: Evalue,
    onUrlClick: (String) -> Unit = NoOpStringHandler,
    onNavigate: (CashInHomeNavigation) -> Unit
) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // size is applied before padding, so the padding is taken from inside the fixed icon size
        // and shrinks the drawn icon.
        IconButton(
            onClick = { onUrlClick(evalue.receiptPath ?: "") },
            modifier = Modifier
                .size(dimensionResource(R.dimen.icon_size_regular))
                .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 8.dp)
        ) {
            Icon(painterResource(R.drawable.ic_arrow_transfer),null)
        }
    }
}

/**
 * Example: code "R" maps to "PENDING" and then to type "pending", and "MR" maps to "REJECTED" and
 * then to "failed". Any other code, including lower-case variants, gives "" for both values.
 */
@Composable
fun EvalueStatusItem(
    evalue: Evalue,
    onUrlClick: (String) -> Unit = NoOpStringHandler,
    onNavigate: (CashInHomeNavigation) -> Unit
) {

    val approveStatusText =
        when (evalue.approveStatus) {

            "A", "R", "P" -> "PENDING"

            "D" -> "COMPLETED"

            "MR" -> "REJECTED"

            else -> ""
        }

    // The label type is derived from the mapped text rather than from the raw code, so the label
    // and the status text always agree.
    val statusType =
        when (approveStatusText) {

            "COMPLETED" -> "success"

            "PENDING" -> "pending"

            "REJECTED" -> "failed"

            else -> ""
        }

    Column(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.margin_regular),
                end = dimensionResource(R.dimen.margin_regular)
            )
    ) {

        Row(
            modifier = Modifier.fillMaxWidth()
        ) {

            app.ui.StatusLabel(statusType)

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            ) {

                EvalueDetailCard(
                    evalue,
                    approveStatusText
                )

                // The receipt button shows for any non-null path, even an empty one. Otherwise a
                // spacer keeps the bottom gap between entries.
                if (evalue.receiptPath != null) {

                    ReceiptButton(
                        evalue,
                        onUrlClick,
                        onNavigate
                    )

                } else {

                    VerticalSpacer(dimensionResource(R.dimen.margin_medium))
                }
            }
        }

        // A one-dp divider closes each entry, separating consecutive records in the list.
        Divider(
            modifier = Modifier.height(1.dp)
        )
    }
}


/**
 * Each index is read through items[index], which reports the access to Paging and can start
 * further loads. A null placeholder at that index draws nothing.
 */
@Composable
fun ScreenContainer(
    items: LazyPagingItems<Evalue>,
    listState: LazyListState,
    onNavigate: (CashInHomeNavigation) -> Unit,
    onUrlClick: (String) -> Unit
) {

    Box {

        Column(
            modifier = Modifier.fillMaxSize()
        ) {

            app.ui.PagingList(
                items = items,
                itemContent = { index ->
                    items[index]?.let { EvalueStatusItem(it, onUrlClick, onNavigate) }
                }
            )
        }
    }
}
