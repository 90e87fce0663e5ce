/*
 * Builds a two-tab Compose screen for credit requests: a Scaffold titled by viewModel.userId, a
 * StateScreen driven by uiState, and a tab row and pager sharing one PagerState. Each tab shows a
 * paged list in an empty, error-with-retry, loading or list state. Above the list sits a filter
 * sheet that is swiped or tapped between a peek height and full height. The sheet's form hands its
 * date, transaction-id and status values to an apply action. In the approval list, accept and
 * reject go to the shared RequestCreditViewModel, whose resultFlow then opens a PIN or OTP
 * activity; RESULT_OK refreshes the list.
 */
package app.credit.request

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.items
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.otp.OtpActivity
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import com.renreren.mahaepay_aeps.ui.request.credit.RequestCreditViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown
import creditrequest.RequestCreditEvent as NavigationEvent
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.model.CreditRequestListItem
import com.renreren.model.makeCopy
import credit2.ApproveRejectCreditRequestPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.UiModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import app.quaritec.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import app.ui.RegexField as FormField
import app.ui.ProgressSpinner as LoadingView
import app.ui.showEmptyState as MessageView
import app.ui.UiModelContent as StateScreen
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import app.widget.DropDownField
import components.FilterBottomSheet
import app.widget.Button as PrimaryButton
import components.SelectableField as SelectorButton
import app.widget.topBarHeight
import app.widget.TopAppBar
import app.widget.ModifiedTextField
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Filter form shown in the approval tab's sheet. Its field holders are remembered, so they keep
 * their text across recompositions but start fresh if the form leaves composition. The date text
 * is pushed in from viewModel.dateRangeText and the status choices come from viewModel.statusList.
 * Apply hands the three holders plus onClose to ApprovalClickAction, which receives the holder
 * objects themselves rather than copies of their text.
 */
@Composable
fun RequestCreditForm(
    viewModel: RequestCreditViewModel,
    datePicker: () -> Unit,
    onClose: () -> Unit
) {
    // Transaction-id field holder, built with isOptional = true, unlike dateField below, which
    // uses the defaults.
    val formFields = remember { FormField(isOptional = true) }
    // Key of the status picked in the dropdown; it keeps its initial value until onSelect fires.
    val value = remember { mutableStateOf("") }
    // collectAsState with no initial value means statusList is a StateFlow; each new list
    // recomposes the dropdown with the new entries.
    val statusList by viewModel.statusList.collectAsState()
    Surface(modifier = Modifier.fillMaxSize()) {
        // The form scrolls on its own, so every field stays reachable when the sheet is shorter
        // than its content.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            val dateField = remember { FormField() }
            // observeAsState yields null until the LiveData has a value, so nothing is written to
            // dateField before the first range arrives.
            val handleDateText by viewModel.dateRangeText.observeAsState()
            // This runs during composition, so every recomposition while the text is non-null
            // writes the latest range into dateField again.
            handleDateText?.let {
                dateField.setText(it)
            }
            // Rebuilt on each recomposition; the holders it gets are the same remembered objects
            // that the fields below edit, and it is invoked with no arguments.
            val onApply = ApprovalClickAction(dateField, viewModel, formFields, value, onClose)
            VerticalSpacer(dimensionResource(R.dimen.margin_extra_large))
            VerticalSpacer(dimensionResource(R.dimen.margin_regular))
            // A tap only calls datePicker; the text this field shows is set from dateRangeText
            // above.
            SelectorButton(
                state = dateField,
                label = stringResource(R.string.text_select_date),
                padding = PaddingValues(
                    start = dimensionResource(R.dimen.margin_medium),
                    end = dimensionResource(R.dimen.margin_medium)
                ),
                onClick = { datePicker() }
            )
            VerticalSpacer(dimensionResource(R.dimen.margin_regular))
            // onValueChange does nothing, so typing triggers no work here; formFields is the only
            // handle on this text that ApprovalClickAction gets.
            ModifiedTextField(
                state = formFields,
                label = stringResource(R.string.text_transaction_id),
                padding = PaddingValues(
                    horizontal = dimensionResource(R.dimen.margin_medium),
                    vertical = dimensionResource(R.dimen.margin_regular)
                ),
                imeAction = ImeAction.Next,
                onValueChange = {}
            )
            VerticalSpacer(dimensionResource(R.dimen.margin_regular))
            // The menu lists the latest statusList; the chosen status's key is kept in the
            // remembered value.
            DropDownField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.margin_medium))
                    .border(
                        BorderStroke(1.dp, Color.Gray),
                        RoundedCornerShape(dimensionResource(R.dimen.round_corner_regular))
                    ),
                label = stringResource(R.string.text_request_status),
                items = statusList.map { UIDropDown(it.key, it.text) },
                onSelect = { value.value = it.key }
            )
            VerticalSpacer(dimensionResource(R.dimen.margin_medium))
            // Within this form, onClose is used only through ApprovalClickAction, which was given
            // it above.
            PrimaryButton(
                text = stringResource(R.string.text_apply),
                padding = PaddingValues(
                    start = dimensionResource(R.dimen.margin_medium),
                    end = dimensionResource(R.dimen.margin_medium)
                ),
                onClick = { onApply() }
            )
            VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        }
    }
}

/**
 * Approval tab body: a paged list of requests with accept and reject actions, beneath a swipeable
 * filter sheet holding RequestCreditForm. It also wires the second step of an approve or reject:
 * results from viewModel.resultFlow open the PIN or OTP activity, and that activity's RESULT_OK
 * refreshes the list.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ApprovalScreen(
    viewModel: RequestCreditViewModel
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // The cast chain needs LocalContext to be a Hilt FragmentContextWrapper whose base context is
    // an AppCompatActivity; in any other host it throws ClassCastException. The activity is only
    // passed on to ToDatePickerAction.
    val activity =
        (LocalContext.current as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity
    // Paging items from creditListState; this same object is refreshed by resultLauncher and
    // retried from the error message below.
    val items = viewModel.creditListState.collectAsLazyPagingItems()
    // rememberLauncherForActivityResult keeps the registration across recompositions, so a result
    // arriving later still reaches this callback.
    val resultLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The list reloads only when the PIN or OTP screen reports RESULT_OK. On cancel or any
                // other result the list stays as loaded, so the acted-on request still shows its
                // old state.
                items.refresh()
            }
        }
    // An approval is confirmed with the PIN, a rejection with the OTP texted for it, before it is
    // sent.
    LaunchedEffect(viewModel.resultFlow) {
        // The PIN or OTP step has to succeed before an approve or reject is sent. Only events that
        // carry an ApproveRejectCreditRequestPayload with the success flag set open that step. All
        // other events are ignored here.
        viewModel.resultFlow.collect { uiModel ->
            if (uiModel.isSuccessEnabled && uiModel.data is ApproveRejectCreditRequestPayload) {
                // The flag is cleared on the emitted object itself. If the flow hands the same
                // UiModel again, as a StateFlow or replaying flow does when this effect restarts,
                // the check above fails and the PIN or OTP screen does not open a second time.
                uiModel.isSuccessEnabled = false
                val approvePayload = uiModel.data as ApproveRejectCreditRequestPayload
                // The payload is sent under "DATA" and its step under "TYPE": a payload carrying an
                // OTP order goes to the OTP step (13), any other to the PIN step (1). The result
                // comes back through resultLauncher.
                val otpReview = !approvePayload.otpOrderId.isNullOrEmpty()
                val intent = Intent(context, if (otpReview) OtpActivity::class.java else VerifyPINActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        "DATA" to approvePayload,
                        "TYPE" to if (otpReview) 13 else 1
                    )
                )
                resultLauncher.launch(intent)
            }
        }
    }
    // The first error found, in the order append, prepend, refresh, is the one shown. Example:
    // refresh NotLoading with append Error gives the append error and its retry action.
    val errorState = items.loadState.append as? LoadState.Error
        ?: items.loadState.prepend as? LoadState.Error
        ?: items.loadState.refresh as? LoadState.Error
    // BoxWithConstraints supplies the pixel height used for the sheet anchors and the size handed
    // to FilterBottomSheet.
    BoxWithConstraints {
        val sheetState = rememberSwipeableState(SheetState.Closed)
        // topBarHeight is converted to pixels with the current density, so the peek height, the
        // anchors and the swipe offset share one unit.
        val peekHeightPx = with(LocalDensity.current) { topBarHeight.toPx() }
        // Distance the sheet travels to open. Example: maxHeight 2000 px and a peek of 168 px give
        // 1832 px, so the Open anchor sits at -1832.
        val sheetMaxOffset = constraints.maxHeight - peekHeightPx
        // While the sheet is open, Back closes it instead of reaching the next back handler; while
        // closed this handler is disabled.
        BackHandler(enabled = sheetState.currentValue == SheetState.Open) {
            coroutineScope.launch { sheetState.animateTo(SheetState.Closed) }
        }
        // The filter sheet is dragged upwards from its peek height to open it.
        Box(
            modifier = Modifier.swipeable(
                state = sheetState,
                anchors = mapOf(
                    0f to SheetState.Closed,
                    -sheetMaxOffset to SheetState.Open
                ),
                orientation = Orientation.Vertical,
                thresholds = { _, _ -> FractionalThreshold(0.3f) }
            )
        ) {
            // Fraction of the way open: offset 0 gives 0, -916 of 1832 gives 0.5, and -1832 gives
            // 1. A NaN offset counts as 0, and coerceIn clamps any overshoot past either anchor.
            val progress = (
                if (sheetState.offset.value.isNaN()) 0f
                else -sheetState.offset.value / sheetMaxOffset
                ).coerceIn(0f, 1f)
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = dimensionResource(R.dimen.margin_regular),
                        end = dimensionResource(R.dimen.margin_regular)
                    )
                    .wrapContentSize(Alignment.Center)
            ) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    // This is checked before the error branch. With no items and a refresh that
                    // finished without error, the plain empty message shows. A failed refresh
                    // falls through to the retry message.
                    if (items.itemCount < 1 && items.loadState.refresh is LoadState.NotLoading) {
                        MessageView(showAction = false)
                    } else if (errorState != null) {
                        val error = errorState.error
                        // Only an AppException draws the retry message; an error of another type
                        // draws nothing in this branch.
                        if (error is AppException) {
                            // Retry asks the paging items to redo the failed load; once it
                            // succeeds, errorState is null on the next recomposition.
                            MessageView(
                                message = error.message ?: "",
                                onAction = { items.retry() }
                            )
                        }
                    } else if (items.loadState.refresh == LoadState.Loading) {
                        // Reached when there is no error and refresh is running, even with rows
                        // already loaded, so a refresh started by resultLauncher replaces the list
                        // with the spinner until it ends.
                        LoadingView()
                    } else {
                        LazyColumn(modifier = Modifier.fillMaxSize()) {
                            // A null entry is skipped by the let below, so rows not yet loaded
                            // draw nothing.
                            items(items) { item ->
                                item?.let {
                                    // Accept passes viewModel a copy made by makeCopy with the
                                    // request's amountRequested, plus the flag true; reject passes
                                    // the request unchanged to viewModel.reject. The PIN or OTP
                                    // step follows only when resultFlow later emits a matching
                                    // payload.
                                    RequestItemRow(
                                        item = it,
                                        onAccept = { request -> viewModel.approveRejectRequestedAmount(request.makeCopy(request.amountRequested), true) },
                                        onReject = { request -> viewModel.reject(request) },
                                        showActions = true
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Drawn after the list Column, so the sheet lies above the list in this Box. It gets
            // progress and the constraint width and height as float pixels.
            FilterBottomSheet(
                progress = progress,
                maxWidth = this@BoxWithConstraints.constraints.maxWidth.toFloat(),
                maxHeight = this@BoxWithConstraints.constraints.maxHeight.toFloat(),
                title = stringResource(R.string.text_filter),
                backgroundColor = MaterialTheme.colors.background,
                content = {
                    RequestCreditForm(
                        viewModel = viewModel,
                        datePicker = ToDatePickerAction(context, viewModel, activity),
                        onClose = { coroutineScope.launch { sheetState.animateTo(SheetState.Closed) } }
                    )
                },
                onHeaderClick = {
                    coroutineScope.launch {
                        // The header toggles by the settled state: from Open it animates to
                        // Closed, otherwise to Open.
                        if (sheetState.currentValue == SheetState.Open) {
                            sheetState.animateTo(SheetState.Closed)
                        } else {
                            sheetState.animateTo(SheetState.Open)
                        }
                    }
                }
            )
        }
    }
}

/**
 * Filter form for the request list's sheet. It matches RequestCreditForm except that its date text
 * comes from viewModel.requestDateRangeText, Apply goes to RequestClickAction, and the
 * transaction-id field has only start and end padding.
 */
@Composable
fun RequestCreditSummaryForm(
    viewModel: RequestCreditViewModel,
    datePicker: () -> Unit,
    onClose: () -> Unit
) {
    // A separate holder from the one in RequestCreditForm, since each form remembers its own, so
    // the two tabs keep separate transaction-id text.
    val formFields = remember { FormField(isOptional = true) }
    val value = remember { mutableStateOf("") }
    // Shares viewModel.statusList with the approval form, so both dropdowns list the same
    // statuses.
    val statusList by viewModel.statusList.collectAsState()
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            val dateField = remember { FormField() }
            val handleDateText by viewModel.requestDateRangeText.observeAsState()
            // Written on each recomposition while the LiveData holds a value; nothing is written
            // before the first range.
            handleDateText?.let {
                dateField.setText(it)
            }
            // RequestClickAction receives the remembered holders and onClose, as
            // ApprovalClickAction does in the other form.
            val onApply = RequestClickAction(dateField, viewModel, formFields, value, onClose)
            VerticalSpacer(dimensionResource(R.dimen.margin_extra_large))
            VerticalSpacer(dimensionResource(R.dimen.margin_regular))
            SelectorButton(
                state = dateField,
                label = stringResource(R.string.text_select_date),
                padding = PaddingValues(
                    start = dimensionResource(R.dimen.margin_medium),
                    end = dimensionResource(R.dimen.margin_medium)
                ),
                onClick = { datePicker() }
            )
            VerticalSpacer(dimensionResource(R.dimen.margin_regular))
            ModifiedTextField(
                state = formFields,
                label = stringResource(R.string.text_transaction_id),
                padding = PaddingValues(
                    start = dimensionResource(R.dimen.margin_medium),
                    end = dimensionResource(R.dimen.margin_medium)
                ),
                imeAction = ImeAction.Next,
                onValueChange = {}
            )
            VerticalSpacer(dimensionResource(R.dimen.margin_regular))
            // Picking a status stores only its key in value; the label text is not kept.
            DropDownField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.margin_medium))
                    .border(
                        BorderStroke(1.dp, Color.Gray),
                        RoundedCornerShape(dimensionResource(R.dimen.round_corner_regular))
                    ),
                label = stringResource(R.string.text_request_status),
                items = statusList.map { UIDropDown(it.key, it.text) },
                onSelect = { value.value = it.key }
            )
            VerticalSpacer(dimensionResource(R.dimen.margin_medium))
            PrimaryButton(
                text = stringResource(R.string.text_apply),
                padding = PaddingValues(
                    start = dimensionResource(R.dimen.margin_medium),
                    end = dimensionResource(R.dimen.margin_medium)
                ),
                onClick = { onApply() }
            )
            VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        }
    }
}

/**
 * Holds the two tabs in order, approval at index 0 and the request list at 1, with a pager that
 * opens on page 0. Both tab items get the same loading state and view model, and their trailing
 * lambdas are empty.
 */
@Composable
@OptIn(ExperimentalPagerApi::class)
fun RequestCreditTabs(
    loading: MutableState<Boolean>,
    viewModel: RequestCreditViewModel
) {
    val tabs = listOf(
        CreditTabItem.ApproveRequest(loading, viewModel) {},
        CreditTabItem.RequestCredit(loading, viewModel) {}
    )
    // Page 0 is the first entry of tabs, the approval tab.
    val pagerState = rememberPagerState(0)
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Tab row and pager share pagerState: a tab tap scrolls the pager, and a swipe moves the
        // selection and the indicator.
        RequestCreditTabRow(tabs, pagerState)
        RequestCreditPager(tabs, pagerState)
    }
}

/**
 * Screen entry: a Scaffold whose top bar title depends on viewModel.userId and whose body is
 * wrapped by StateScreen before the tabs appear. Back in the top bar sends NavigationEvent.Back to
 * onNavigationEvent.
 */
@Composable
fun RequestCreditScreen(
    viewModel: RequestCreditViewModel = viewModel(),
    onNavigationEvent: (NavigationEvent) -> Unit
) {
    // Only "SUPERDISTRIBUTORUSER" gets the approve-request title; every other value, listed or
    // not, gets the request-credit title.
    Scaffold(
        topBar = {
            val title = when (viewModel.userId) {
                "RETAILER" -> stringResource(id = R.string.title_request_credit)
                "DISTRIBUTOR" -> stringResource(id = R.string.title_request_credit)
                "SUPERDISTRIBUTORUSER" -> stringResource(id = R.string.text_approve_request)
                else -> stringResource(id = R.string.title_request_credit)
            }
            TopAppBar(
                title = title,
                onBack = { onNavigationEvent(NavigationEvent.Back) }
            )
        }
    ) { paddingValues ->
        val uiState = rememberFlowWithLifecycle(viewModel.uiState)
            .collectAsState(initial = UiModel(isLoading = true))
        // uiState starts as a UiModel with isLoading = true, so StateScreen gets that loading
        // model until the flow first emits.
        StateScreen(
            modifier = Modifier.padding(paddingValues),
            uiModel = uiState.value,
            content = {
                RequestCreditTabs(remember { mutableStateOf(uiState.value.loading) }, viewModel)
            }
        )
    }
}

/**
 * This is the read-only list. Approve and reject are no-ops, and the row hides their buttons
 * because showActions is false.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RequestListScreen(
    viewModel: RequestCreditViewModel
) {
    // context goes to FromDatePickerAction; activity comes from the same Hilt
    // FragmentContextWrapper cast as in ApprovalScreen and throws ClassCastException in any other
    // host.
    val context = LocalContext.current
    val activity =
        (LocalContext.current as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity
    // Paged from requestListState, apart from the approval list's creditListState, so each tab
    // loads, retries and shows errors on its own.
    val items = viewModel.requestListState.collectAsLazyPagingItems()
    // Same order as the approval list: an append error wins over prepend, and prepend over
    // refresh.
    val errorState = items.loadState.append as? LoadState.Error
        ?: items.loadState.prepend as? LoadState.Error
        ?: items.loadState.refresh as? LoadState.Error
    BoxWithConstraints {
        val sheetState = rememberSwipeableState(SheetState.Closed)
        val peekHeightPx = with(LocalDensity.current) { topBarHeight.toPx() }
        val sheetMaxOffset = constraints.maxHeight - peekHeightPx
        // This scope lives inside BoxWithConstraints; Back, the sheet's onClose and the header tap
        // all launch their animations in it, and they are cancelled if the box leaves composition.
        val coroutineScope = rememberCoroutineScope()
        BackHandler(enabled = sheetState.currentValue == SheetState.Open) {
            coroutineScope.launch { sheetState.animateTo(SheetState.Closed) }
        }
        // The filter sheet is dragged upwards from its peek height to open it.
        Box(
            modifier = Modifier.swipeable(
                state = sheetState,
                anchors = mapOf(
                    0f to SheetState.Closed,
                    -sheetMaxOffset to SheetState.Open
                ),
                orientation = Orientation.Vertical,
                thresholds = { _, _ -> FractionalThreshold(0.3f) }
            )
        ) {
            // Same mapping as in ApprovalScreen: 0 when closed or when the offset is NaN, 1 when
            // fully open.
            val progress = (
                if (sheetState.offset.value.isNaN()) 0f
                else -sheetState.offset.value / sheetMaxOffset
                ).coerceIn(0f, 1f)
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = dimensionResource(R.dimen.margin_regular),
                        end = dimensionResource(R.dimen.margin_regular)
                    )
                    .wrapContentSize(Alignment.Center)
            ) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    // With no items and a refresh that finished without error, the plain empty
                    // message shows. A failed refresh falls through to the retry message.
                    if (items.itemCount < 1 && items.loadState.refresh is LoadState.NotLoading) {
                        MessageView(showAction = false)
                    } else if (errorState != null) {
                        val error = errorState.error
                        if (error is AppException) {
                            MessageView(
                                message = error.message ?: "",
                                onAction = { items.retry() }
                            )
                        }
                    } else if (items.loadState.refresh == LoadState.Loading) {
                        // As in ApprovalScreen, a refresh with rows already loaded replaces the
                        // list with the spinner.
                        LoadingView()
                    } else {
                        LazyColumn(modifier = Modifier.fillMaxSize()) {
                            items(items) { item ->
                                item?.let {
                                    RequestItemRow(
                                        item = it,
                                        onAccept = {},
                                        onReject = {},
                                        showActions = false
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Hosts RequestCreditSummaryForm with FromDatePickerAction, where the approval tab
            // uses RequestCreditForm with ToDatePickerAction.
            FilterBottomSheet(
                progress = progress,
                maxWidth = this@BoxWithConstraints.constraints.maxWidth.toFloat(),
                maxHeight = this@BoxWithConstraints.constraints.maxHeight.toFloat(),
                title = stringResource(R.string.text_filter),
                backgroundColor = MaterialTheme.colors.background,
                content = {
                    RequestCreditSummaryForm(
                        viewModel = viewModel,
                        datePicker = FromDatePickerAction(context, viewModel, activity),
                        onClose = { coroutineScope.launch { sheetState.animateTo(SheetState.Closed) } }
                    )
                },
                onHeaderClick = {
                    coroutineScope.launch {
                        // The header toggles by the settled state, as in ApprovalScreen.
                        if (sheetState.currentValue == SheetState.Open) {
                            sheetState.animateTo(SheetState.Closed)
                        } else {
                            sheetState.animateTo(SheetState.Open)
                        }
                    }
                }
            )
        }
    }
}

/**
 * Tab strip for the pager. The selected tab and the indicator both read pagerState, and
 * pagerTabIndicatorOffset moves the indicator with the pager's scroll. Tapping a tab launches
 * animateScrollToPage in a remembered scope, so that animation is cancelled if the row leaves
 * composition.
 */
@Composable
@OptIn(ExperimentalPagerApi::class)
fun RequestCreditTabRow(
    tabs: List<CreditTabItem>,
    pagerState: PagerState
) {
    val coroutineScope = rememberCoroutineScope()
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        backgroundColor = MaterialTheme.colors.surface,
        contentColor = MaterialTheme.colors.primary,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(Modifier.pagerTabIndicatorOffset(pagerState, tabPositions))
        }
    ) {
        // Titles come from each tab's titleResId, and index order matches the pager's pages.
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    coroutineScope.launch { pagerState.animateScrollToPage(index) }
                },
                text = { Text(text = stringResource(id = tab.titleResId)) }
            )
        }
    }
}

@Composable
@OptIn(ExperimentalPagerApi::class)
fun RequestCreditPager(
    tabs: List<CreditTabItem>,
    pagerState: PagerState
) {
    // Pages map one-to-one to tabs: page n composes tabs[n].content(). count is tabs.size, so
    // every page index falls inside the list.
    HorizontalPager(count = tabs.size, state = pagerState) { page ->
        tabs[page].content()
    }
}

@Composable
fun ApproveRequestContent(viewModel: RequestCreditViewModel) {
    // Wraps ApprovalScreen and adds no state of its own.
    ApprovalScreen(viewModel)
}

/**
 * A TextButton that stacks value above label, both centered horizontally; onClick and modifier go
 * straight to the TextButton.
 */
@Composable
fun ActionButton(
    modifier: Modifier,
    label: String,
    value: String,
    onClick: () -> Unit
) {
    TextButton(onClick = onClick, modifier = modifier) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = value)
            Text(text = label)
        }
    }
}

/**
 * Card for one request, whose text is item.toString(). Approve and reject icon buttons appear only
 * when showActions is true, which is not the default, and each passes the same item to its
 * callback.
 */
@Composable
fun CreditRequestCard(
    item: CreditRequestListItem,
    onApprove: (CreditRequestListItem) -> Unit,
    onReject: (CreditRequestListItem) -> Unit,
    showActions: Boolean = false
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_small)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.margin_regular)),
        border = BorderStroke(0.8.dp, MaterialTheme.colors.primary)
    ) {
        Column(modifier = Modifier.padding(dimensionResource(R.dimen.margin_regular))) {
            Text(text = item.toString())
            if (showActions) {
                Row {
                    IconButton(onClick = { onApprove(item) }) {
                        Icon(imageVector = Icons.Filled.Check, contentDescription = null)
                    }
                    IconButton(onClick = { onReject(item) }) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                }
            }
        }
    }
}

@Composable
fun RequestListContent(viewModel: RequestCreditViewModel) {
    // Wraps RequestListScreen and adds no state of its own.
    RequestListScreen(viewModel)
}
