/*
 * Builds the recharge plan picker screen. PlanPickerScreen collects the view model's operator
 * data, plan categories and plan results, and shows a loading overlay over PlanScaffold until the
 * categories stop loading. PlanContent shows an operator header card and a search field. While the
 * field is empty, each plan category becomes a tab whose pager page lists its plans; once text is
 * typed, the planResults list replaces the tabs. Tapping a plan card hands the plan to the view
 * model's select, and plan events go to onPlanEvent together with the context and an
 * activity-result launcher created in PlanContent.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.recharge

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.recharge.PhoneDthData
import com.renreren.mahaepay_aeps.ui.recharge.mobile.plan.PickPlanViewModel
import com.renreren.model.recharge.PlanItem
import com.renreren.model.recharge.RechargePlanItems
import com.renreren.shared.result.UiModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import app.ui.RegexField as InputFieldState
import kotlinx.coroutines.launch
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import app.recharge.PlanCard as PlanBodyContent
import app.ui.LoaderOverlay as LoadingContent
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import app.widget.ModifiedTextField
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.util.SheetType
import com.renreren.mahaepay_aeps.widget.SheetState
import components.UiListHandler

@Composable
fun PlanPickerScreen(viewModel: PickPlanViewModel, onEvent: (NavigationEvent) -> Unit) {
	val phoneDthState = viewModel.phoneDthState.collectAsState()
	// Only a type of exactly "DTH" picks the DTH title; any other value, including a different
	// letter case, falls back to the mobile title.
	val title = if (phoneDthState.value.type == "DTH") {
		stringResource(R.string.text_dth_recharge)
	} else {
		stringResource(R.string.text_mobile_recharge)
	}
	// Both plan flows start as loading UiModels, so the overlay shows until the first categories
	// arrive. Only the categories' loading flag drives the overlay, not the search results' flag.
	Scaffold(
		topBar = {
			TopAppBar(title = title, onBack = { onEvent(NavigationEvent.NavigateHome) })
		},
		content = { paddingValues ->
			val isLoading = remember { mutableStateOf(false) }
			val plans by rememberFlowWithLifecycle(viewModel.rechargePlans)
				.collectAsState(initial = UiModel(loading = true))
			val planResults by rememberFlowWithLifecycle(viewModel.planResults)
				.collectAsState(initial = UiModel(loading = true))
			isLoading.value = plans.loading
			LoadingContent(
				modifier = Modifier.padding(paddingValues),
				isLoading = plans.loading,
			) {
				PlanScaffold(viewModel, phoneDthState, plans, planResults, onEvent)
			}
		},
	)
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun RechargeTabs(tabs: List<PlanTabs>, pagerState: PagerState) {
	val primaryColor = MaterialTheme.colors.primary
	// Tab clicks need a coroutine because animateScrollToPage suspends; this scope is tied to the
	// composition.
	val coroutineScope = rememberCoroutineScope()
	// The selected tab is taken from the pager's current page, so swiping the pager and tapping a
	// tab stay in step.
	ScrollableTabRow(
		selectedTabIndex = pagerState.currentPage,
		backgroundColor = primaryColor,
	) {
		tabs.forEachIndexed { index, item ->
			Tab(
				selected = pagerState.currentPage == index,
				onClick = {
					coroutineScope.launch {
						pagerState.animateScrollToPage(index)
					}
				},
				modifier = Modifier.wrapContentWidth(),
			) {
				Text(item.title)
			}
		}
	}
}

@Composable
fun PlanList(
	model: UiModel<List<PlanItem>>,
	viewModel: PickPlanViewModel = viewModel(),
	onEvent: (NavigationEvent.NavigateHome) -> Unit
) {
	// UiListHandler decides what to show for the model's state; each result is drawn with
	// PlanItemCard, and its navigation event is forwarded to onEvent.
	UiListHandler(uiModel = model) { item ->
		PlanItemCard(item, viewModel) { onEvent(it) }
	}
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun PlanPager(tabs: List<PlanTabs>, pagerState: PagerState) {
	// There is one page per tab, in the same order as RechargeTabs, so a tab's index is its page
	// number; each page composes that tab's screen lambda.
	HorizontalPager(count = tabs.size, state = pagerState) { page ->
		tabs[page].screen()
	}
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun PlanContent(viewModel: PickPlanViewModel, phoneDthState: State<PhoneDthData>, model: UiModel<List<RechargePlanItems>>, planResultModel: UiModel<List<PlanItem>>, dialogState: MutableState<SheetType>, sheetState: SwipeableState<SheetState>, onEvent: (NavigationEvent) -> Unit) {

	val context = LocalContext.current
	// Remembered field state holds the search text; whether it is empty decides below between the
	// category tabs and the search results.
	val text = remember { InputFieldState() }

	// A paid recharge (RESULT_OK with the order id) opens its receipt.
	val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), PinResultHandler(onEvent))
	val coroutineScope = rememberCoroutineScope()
	Column(modifier = Modifier
		.fillMaxWidth()
		.wrapContentHeight()
		.padding(dimensionResource(R.dimen.margin_medium))
	) {
		Card(
			shape = RoundedCornerShape(dimensionResource(R.dimen.round_corner_medium)),
			elevation = dimensionResource(R.dimen.elevation_regular),
		) {
			// PhoneDthHeader is built with the shared dialog and sheet states and then invoked so
			// that it composes itself.
			PhoneDthHeader(phoneDthState, dialogState, coroutineScope, sheetState)()
		}
		// The header's change action asks for another operator.
		LaunchedEffect(dialogState.value) {
			if (dialogState.value == SheetType.OPERATOR) {
				// Resetting to NONE before navigating makes this fire once per request; the reset
				// re-keys the effect, and the second run finds NONE and does nothing.
				dialogState.value = SheetType.NONE
				onEvent(NavigationEvent.ChangeOperator)
			}
		}
		VerticalSpacer()
		// Every edit is passed to viewModel.search, while the typed text itself is read from the
		// field state below.
		ModifiedTextField(
			value = text,
			label = stringResource(R.string.text_plan_search),
			imeAction = ImeAction.Done,
			keyboardType = KeyboardType.Text,
			onValueChange = {
				viewModel.search(it)
			},
		)
		// It is remembered before the branch, so it is kept in composition and keeps its page
		// while the user types and then clears a search.
		val pagerState = rememberPagerState(initialPage = 0)
		if (text.text.isEmpty()) {
			// Tabs appear only when the category list is non-empty; an empty or null list shows
			// neither tabs nor pager.
			if (model.isSuccessEnabled || !model.data.isNullOrEmpty()) {
				val rechargePlans = model.data
				if (!rechargePlans.isNullOrEmpty()) {
					// Each category becomes a tab named by its title, and its page lists the
					// category's plans. Every plan event goes to onPlanEvent with the context and
					// launcher, so a result returned to the launcher reaches PinResultHandler.
					val items = rechargePlans.map { planItems ->
						PlanTabs(planItems.title) {
							PlanItemsList(list = planItems.planList, viewModel = viewModel) { event ->
								viewModel.onPlanEvent(event, context, launcher)
							}
						}
					}
					RechargeTabs(tabs = items, pagerState = pagerState)
					if (model.data != null) {
						PlanPager(tabs = items, pagerState = pagerState)
					}
				}
			}
		} else {
			// With search text present, the results replace the tabs and use the same event route
			// through onPlanEvent.
			PlanList(model = planResultModel, viewModel = viewModel) { event ->
				viewModel.onPlanEvent(event, context, launcher)
			}
		}

	}
}

@Composable
fun PlanItemsList(
	list: List<PlanItem>,
	viewModel: PickPlanViewModel = viewModel(),
	onEvent: (NavigationEvent.NavigateHome) -> Unit
) {

	LazyColumn(
		modifier = Modifier.fillMaxWidth(),
	) {
		// Rows are identified by position only, since no key is supplied.
		items(list) { planItem ->
			PlanItemCard(planItem, viewModel, onEvent)
		}
	}
}

@Composable
fun PlanItemCard(
	item: PlanItem?,
	viewModel: PickPlanViewModel = viewModel(),
	onEvent: (NavigationEvent.NavigateHome) -> Unit
) {
	// A null plan renders nothing; tapping a card passes the plan and the callback to
	// viewModel.select.
	item?.let { item ->
		Card(
			modifier = Modifier
				.padding(dimensionResource(R.dimen.margin_small))
				.clickable {
					viewModel.select(item, onEvent)
				},
		) {
			PlanBodyContent(item)
		}
	}
}

@Composable
fun PlanScaffold(viewModel: PickPlanViewModel, phoneDthState: State<PhoneDthData>, model: UiModel<List<RechargePlanItems>>, planResultModel: UiModel<List<PlanItem>>, onEvent: (NavigationEvent) -> Unit) {

	BoxWithConstraints {
		// The dialog and sheet states are remembered here, starting at NONE and Closed, so they
		// survive recomposition of PlanContent.
		PlanContent(
			viewModel = viewModel,
			phoneDthState = phoneDthState,
			model = model,
			planResultModel = planResultModel,
			dialogState = remember { mutableStateOf(SheetType.NONE) },
			sheetState = rememberSwipeableState(SheetState.Closed),
			onEvent = onEvent)
	}
}
