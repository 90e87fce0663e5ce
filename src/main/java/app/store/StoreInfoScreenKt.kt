/*
 * Builds the store-details entry screen: a form in the main body and a hidden bottom sheet whose
 * content is chosen by the string key in clickedState ("state", "city", "map" or "mcc").
 * StoreInfoScreen collects the view model's UI state and events, and hosts a BottomSheetScaffold
 * that passes the same state down through ScreenScaffold and SelectionContent to one picker. Each
 * picker writes its choice back into the view model's fields and then calls manageSheet with
 * false. A successful UI model carrying a Pair sets the key to "map" and expands the sheet, and a
 * loading model collapses it.
 */
package app.store

import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.UiModelContent as ScreenContent
import app.ui.FormField as TextFieldStateHolder
import app.ui.rememberFlowWithLifecycle
import app.ui.screenBackground as screenStyle
import app.widget.LocationPicker
import cashin.deposit.TitleTopBar
import sheet.BottomSheetContainer as SheetContainer
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel
import com.renreren.model.Cities
import com.renreren.model.MccInfo
import com.renreren.model.StateCityListData
import com.renreren.shared.result.UiModel
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Chooses the sheet body from clickedState.value. Any other key, including the empty string used
 * for "nothing chosen", renders nothing.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelectionContent(
    uiModel: UiModel<Any>,
    viewModel: StoreInfoViewModel,
    clickedState: MutableState<String>,
    mccList: MutableState<List<MccInfo>>,
    onClick: (MccInfo) -> Unit,
    scope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    onMapClick: (Pair<Double, Double>) -> Unit,
    manageSheet: (Boolean) -> Unit,
) {
    when (clickedState.value) {
        "state" -> StatePicker(viewModel, manageSheet = manageSheet)
        "city" -> CityPicker(viewModel, manageSheet = manageSheet)
        "map" -> {
            val modelData = uiModel.data
            // The map is drawn only when the model's data is a Pair. Both elements are passed on
            // through toString, so Pair(12.9, 77.6) becomes "12.9" and "77.6".
            if (modelData is Pair<*, *>) {
                MapPicker(
                    modelData.first.toString(),
                    modelData.second.toString(),
                ) { lat, long ->
                    scope.launch() {
                        // collapse suspends until the animation ends, so onMapClick runs only
                        // after the sheet has closed. It does not run if the coroutine is
                        // cancelled first.
                        bottomSheetScaffoldState.bottomSheetState.collapse()
                        onMapClick(Pair(lat, long))
                    }
                }
            }
        }

        "mcc" -> {
            MccList(mccList.value, onClick)
        }
    }
}

/**
 * Reads filteredCities through collectAsState, so typing into the search field recomposes the
 * list. A pick closes the sheet, stores the name and the id as a string, and then resets the
 * filters so the next opening starts from the full list.
 */
@Composable
fun CityPicker(
    viewModel: StoreInfoViewModel,
    manageSheet: (Boolean) -> Unit,
) {
    val cityList = viewModel.filteredCities.collectAsState().value

    CitiesList(cityList, onCityName = { query ->
        viewModel.filterCities(query)
    }, onCitySelected = { cityItem ->
        manageSheet(false)
        viewModel.cityInput.setText(cityItem.name)
        viewModel.cityId.value = cityItem.id.toString()
        viewModel.resetFilters()
    })
}

@Composable
fun StatePicker(
    viewModel: StoreInfoViewModel,
    manageSheet: (Boolean) -> Unit,
) {
    val stateList = viewModel.filteredStates.collectAsState().value

    StateList(stateList, onStateName = { query ->
        viewModel.filterStates(query)
    }, onStateSelected = { stateItem ->
        manageSheet(false)
        if (viewModel.stateId.value != stateItem.id) {
            viewModel.stateInput.setText(stateItem.name)
            viewModel.cityInput.setText("")
            viewModel.stateId.value = (stateItem.id)
            // The id is copied into a local before the launch, so the coroutine uses the state
            // that was clicked.
            val id = stateItem.id
            // viewModelScope lets the load outlive this composable, which the closing sheet
            // removes.
            viewModel.viewModelScope.launch {
                loadCityListCoroutine(viewModel, id)
            }
        }
        viewModel.resetFilters()
    })
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CitiesList(
    cities: List<Cities>,
    onCityName: (String) -> Unit,
    onCitySelected: (Cities) -> Unit,
) {
    // remember keeps the query across recompositions but not across configuration changes. Input
    // is capped at 30 characters.
    val textFieldState = remember { TextFieldStateHolder(maxLength = 30) }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.margin_medium)),
    ) {
        // stickyHeader, which needs the experimental foundation opt-in, keeps the search field
        // pinned while the list scrolls.
        stickyHeader {
            StoreSearchHeader(textFieldState) { query -> onCityName(query) }
        }
        // Rows are built by index. CityItemsRenderer returns a lambda that is invoked with the
        // item scope and that index.
        items(cities.size) { index -> CityItemsRenderer(cities, onCitySelected, textFieldState)(this, index) }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun StateList(
    cities: List<StateCityListData>,
    onStateName: (String) -> Unit,
    onStateSelected: (StateCityListData) -> Unit,
) {
    val textFieldState = remember { TextFieldStateHolder(maxLength = 30) }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.margin_medium)),
    ) {
        stickyHeader {
            // StoreSearchHeader2 returns a composable lambda, and the header scope is applied to
            // it here.
            StoreSearchHeader2(textFieldState) { query -> onStateName(query) }(this)
        }
        items(cities.size) { index -> StateItemsRenderer(cities, onStateSelected, textFieldState)(this, index) }
    }
}

/**
 * Wraps LocationPicker in a full-size surface painted with the theme background. The coordinates
 * are passed in as strings.
 */
@Composable
fun MapPicker(latitude: String, longitude: String, onLocationSelected: (Double, Double) -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
    ) {
        LocationPicker(
            modifier = Modifier.fillMaxSize(),
            latitude = latitude, longitude = longitude, true, onLocationSelected,
        )
    }
}


@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StoreInfoScreen(
    viewModel: StoreInfoViewModel = viewModel(),
    onNavigationEvent: (PickerEvent) -> Unit,
) {
    // Mirrors the UI model's loading flag on each recomposition so the body and the form share one
    // value. Before the first emission it is false, which comes from the initial UiModel.
    val loading = remember { mutableStateOf<Boolean>(false) }
    val uiModelState = rememberFlowWithLifecycle(viewModel.uiState)
        .collectAsState(initial = UiModel(loading = false)) as State<UiModel<Any>>
    loading.value = uiModelState.value.loading

    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()
    // rememberSaveable keeps the chosen sheet key across configuration changes.
    val clickedState = rememberSaveable { mutableStateOf("") }
    val scope = rememberCoroutineScope()

    val events = rememberFlowWithLifecycle(viewModel.eventFlow)
    // Keyed on the events flow. Only StoreEventDefault leads to a Confirm navigation, and every
    // other event is ignored.
    LaunchedEffect(events) {
        events.collectLatest { event ->
            when (event) {
                is StoreInfoViewModel.StoreEvent.StoreEventDefault -> onNavigationEvent(PickerEvent.Confirm)
                else -> {}
            }
        }
    }

    // Gestures are disabled and the peek height is 0, so the sheet stays fully hidden until code
    // expands it.
    BottomSheetScaffold(
        sheetContent = {
            BackHandler(bottomSheetScaffoldState.bottomSheetState.isExpanded) {
                clickedState.value = ""
                manageSheet(scope, bottomSheetScaffoldState, false)
            }
            ScreenScaffold(
                readUiModel(uiModelState),
                viewModel,
                { manageSheet(scope, bottomSheetScaffoldState, false) },
                scope,
                bottomSheetScaffoldState,
                clickedState,
                viewModel.mccList,
                {
                    // Stores the chosen code as a string, paired with its description, and then
                    // closes the sheet.
                    viewModel.mccState.value = Pair(it.mccCode.toString(), it.mccDescription)
                    manageSheet(scope, bottomSheetScaffoldState, false)
                },
                LocationChangedHandler(viewModel),
            ) {
                // Lets nested pickers open the sheet with true or close it with false.
                manageSheet(scope, bottomSheetScaffoldState, it)
            }
        },
        modifier = Modifier
            .fillMaxSize()
            .screenStyle(),
        scaffoldState = bottomSheetScaffoldState,
        topBar = {
            TitleTopBar(stringResource(R.string.title_store_details), showSelect = false, onClose = {
                onNavigationEvent(PickerEvent.Dismiss)
            })
        },
        sheetGesturesEnabled = false,
        sheetPeekHeight = 0.dp,
    ) { paddingValues ->
        ScreenContent(
            modifier = Modifier.padding(paddingValues),
            uiModel = readUiModel(uiModelState),
            showError = true,
            isLoading = loading.value,
        ) {
            // The form gets the same loading state object, so it reads the value mirrored above.
            InputContentScreen(
                readUiModel(uiModelState),
                scope,
                bottomSheetScaffoldState,
                viewModel,
                clickedState,
                loading,
            )
        }
    }
}


/**
 * Derives the sheet title from the same key that SelectionContent switches on. An unknown key
 * gives an empty title, and the close button calls onBack.
 */
@Composable
fun ScreenScaffold(
    uiModel: UiModel<Any>,
    viewModel: StoreInfoViewModel,
    onBack: () -> Unit,
    scope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    clickedState: MutableState<String>,
    mccList: MutableState<List<MccInfo>>,
    onMccClick: (MccInfo) -> Unit,
    onMapClick: (Pair<Double, Double>) -> Unit,
    manageSheet: (Boolean) -> Unit,
) {
    val path = clickedState.value
    val title = when (path) {
        "state" -> stringResource(R.string.text_select_your_state)
        "city" -> stringResource(R.string.text_select_your_city)
        "map" -> stringResource(R.string.text_pick_location)
        "mcc" -> stringResource(R.string.text_select_type_of_establishment)
        else -> ""
    }

    SheetContainer(title, showDivider = false, onClose = onBack) {
        SelectionContent(
            uiModel,
            viewModel,
            clickedState,
            mccList,
            onMccClick,
            scope,
            bottomSheetScaffoldState,
            onMapClick,
            manageSheet,
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InputContentScreen(
    uiModel: UiModel<Any>,
    scope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    viewModel: StoreInfoViewModel,
    clickedState: MutableState<String>,
    loading: MutableState<Boolean>,
) {
    val context = LocalContext.current
    // Requires the context to be a Hilt FragmentContextWrapper whose base context is an
    // AppCompatActivity. In any other host the cast throws.
    val activity = (context as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity

    // A success carrying a Pair sets the key to "map" first and then expands the sheet, so the
    // sheet opens on the map picker.
    if (uiModel.isSuccessEnabled && uiModel.data is Pair<*, *>) {
        // The key is the remembered coroutine scope, which stays stable, so this runs once each
        // time the branch enters composition rather than on every recomposition.
        LaunchedEffect(scope) {
            clickedState.value = "map"
            bottomSheetScaffoldState.bottomSheetState.expand()
        }
    } else if (uiModel.loading) {
        // While a request is loading, the sheet is collapsed.
        LaunchedEffect(scope) {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }
    }
    // The whole form sits in a single lazy item so that it scrolls as one block.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            StoreInfoFormItem(viewModel, loading, scope, clickedState, bottomSheetScaffoldState, activity)
        }
    }
}

/**
 * Emits one MccItem per entry. A click passes that entry to onClick.
 */
@Composable
fun MccList(mccList: List<MccInfo>, onClick: (MccInfo) -> Unit) {
    LazyColumn {
        items(mccList) { item ->
            MccItem(item, onClick)
        }
    }
}

/**
 * Reads state.value inside the caller's composition, so the caller recomposes when the model
 * changes.
 */
fun readUiModel(state: State<UiModel<Any>>): UiModel<Any> {
    val uiModel = state.value
    return uiModel
}
