/*
 * Builds the store details screen: a choice between company and individual, then either a company
 * form or an Aadhaar step, plus a bottom sheet for picking a state, city, map point or company
 * type. One string key, clickedState, decides the sheet body; NavigationStateCollector, the
 * company-type card and a found-place result set it, and toggleBottomSheet opens or closes the
 * sheet. Field values live in StoreDetailsViewModel, and the data type in each UiModel result
 * decides the reaction: Boolean clears the form and navigates, Pair opens the map. The file-wide
 * opt-in covers the experimental sheet and clickable Card APIs.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.store2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel
import com.renreren.model.Cities
import com.renreren.model.Companies
import com.renreren.model.StateCityListData
import com.renreren.shared.result.UiModel
import app.ui.LoaderOverlay as BaseScreen
import common.FlexSpacer
import common.GstFieldState
import app.ui.HorizontalSpacer
import app.ui.PanFieldState
import app.ui.ValidatedInput as TextFieldState
import app.ui.RegexField
import app.ui.rememberFlowWithLifecycle as rememberLifecycleFlow
import app.ui.screenInsets as safeScreenPadding
import app.widget.ModifiedTextField as InputTextField
import app.widget.LocationPicker
import app.widget.Button as PrimaryButton
import components.SearchField
import components.SelectableField
import cashin.deposit.TitleTopBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import sheet.BottomSheetLayout

/**
 * Results reach the screen on two paths. storeDetailsState drives loading, errors, the map and the
 * saved-form case directly, while viewModel.events goes through ValidationEventCollector for
 * navigation after Aadhaar validation. The sheet body and the form share one scaffold state and
 * one coroutine scope, so either of them can open or close the sheet.
 */
@Composable
fun StoreDetailsScreen(
    viewModel: StoreDetailsViewModel = viewModel(),
    onNavigationEvent: (StoreDetailsNavEvent) -> Unit
) {
    // Mirrors uiState.loading for BaseScreen and is rewritten on every composition of the scaffold
    // body.
    val isLoading = remember { mutableStateOf(false) }
    // Collected with the lifecycle and seeded with a model that is not loading, so the form shows
    // before the first real value arrives.
    val uiState by rememberLifecycleFlow(viewModel.storeDetailsState)
        .collectAsState(UiModel(loading = false))

    // state to track which bottom sheet should be displayed
    val clickedState = rememberSaveable(init = EmptyStringSupplier)

    // Keyed on the events flow itself, so collection starts once and restarts only if the view
    // model hands out a different flow.
    LaunchedEffect(viewModel.events) {
        viewModel.events.collect(ValidationEventCollector(onNavigationEvent, viewModel))
    }

    // The sheet starts collapsed. Gestures are off and the peek height is zero below, so only code
    // can open or close it.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed)
    )
    // This scope belongs to the composition, so sheet animations launched in it are cancelled when
    // the screen leaves.
    val scope = rememberCoroutineScope()

    // opens the state or city picker when the view model asks for it
    val eventFlow = rememberLifecycleFlow(viewModel.uiEvent)
    LaunchedEffect(eventFlow) {
        eventFlow.collect(NavigationStateCollector(clickedState, scope, bottomSheetScaffoldState))
    }

    // the pincode's place was found (findLocation): the map opens there to pick the shop's point
    if (uiState.isSuccessEnabled && uiState.data is Pair<*, *>) {
        // Only a new uiState value restarts this effect. The key is set before expanding so the
        // sheet composes the map as it opens.
        LaunchedEffect(uiState) {
            clickedState.value = "map"
            bottomSheetScaffoldState.bottomSheetState.expand()
        }
    }

    // The back handler is active only while the sheet is expanded. Back therefore first closes the
    // sheet and, with the sheet down, leaves the screen as usual.
    BottomSheetScaffold(
        sheetContent = {
            BackHandler(bottomSheetScaffoldState.bottomSheetState.isExpanded) {
                toggleBottomSheet(scope, bottomSheetScaffoldState, false)
            }
            storeScaffold(
                { toggleBottomSheet(scope, bottomSheetScaffoldState, false) },
                uiState,
                clickedState,
                viewModel,
                scope,
                bottomSheetScaffoldState,
                { location -> viewModel.onLocationPicked(location) },
                { openSheet -> toggleBottomSheet(scope, bottomSheetScaffoldState, openSheet) }
            )
        },
        modifier = Modifier.fillMaxSize().safeScreenPadding(),
        scaffoldState = bottomSheetScaffoldState,
        topBar = {
            TitleTopBar(
                title = stringResource(R.string.title_kyc_dashboard),
                showSelect = false,
                onClose = {
                    onNavigationEvent(StoreDetailsNavEvent.NavigateStart)
                })
        },
        sheetGesturesEnabled = false,
        sheetPeekHeight = 0.dp
    ) {
        // clear the value in success state once navigated
        if (uiState.isSuccessEnabled && uiState.data is Boolean) {
            uiState.isSuccessEnabled = false
            onNavigationEvent(StoreDetailsNavEvent.NavigateStart)
        }
        isLoading.value = uiState.loading
        BaseScreen(
            uiModel = uiState,
            showErrorDialog = true,
            isLoading = isLoading.value
        ) {
            // The form gets the sheet controls because picking a company type opens the sheet from
            // inside the form.
            storeContent(
                uiState,
                viewModel,
                bottomSheetScaffoldState,
                clickedState,
                scope,
                onNavigationEvent
            ) { openSheet -> toggleBottomSheet(scope, bottomSheetScaffoldState, openSheet) }
        }
    }
}

/**
 * Wraps the sheet body in BottomSheetLayout, with a title taken from the same key that
 * bottomSheetContent switches on. onClose collapses the sheet.
 */
@Composable
fun storeScaffold(
    onClose: () -> Unit,
    uiModel: UiModel<*>,
    clickedState: MutableState<String>,
    viewModel: StoreDetailsViewModel,
    scope: CoroutineScope,
    sheetState: BottomSheetScaffoldState,
    onMapClick: (Pair<Double, Double>) -> Unit,
    manageSheet: (Boolean) -> Unit
) {
    // An unknown or empty key gives an empty title, for example after a map pick clears the key.
    val title = when (clickedState.value) {
        "state" -> stringResource(R.string.text_select_your_state)
        "city" -> stringResource(R.string.text_select_your_city)
        "map" -> stringResource(R.string.text_pick_location)
        "company_type" -> stringResource(R.string.title_select_company)

        else -> ""
    }
    BottomSheetLayout(title, false, false, onClose) {
        bottomSheetContent(
            uiModel,
            viewModel,
            clickedState,
            scope,
            sheetState,
            onMapClick,
            manageSheet
        )
    }
}

/**
 * Wires the view model's fields and flows into storeForm. defaultRole carries the individual's
 * role or a picked company id, and selectedRole carries the company-type choice. onNext starts
 * Aadhaar validation and onSubmit saves the company details.
 */
@Composable
fun storeContent(
    uiModel: UiModel<*>,
    viewModel: StoreDetailsViewModel,
    sheetState: BottomSheetScaffoldState,
    clickedState: MutableState<String>,
    scope: CoroutineScope,
    onNavigationEvent: (StoreDetailsNavEvent) -> Unit,
    manageSheet: (Boolean) -> Unit
) {
    BoxWithConstraints {
        storeForm(
            viewModel,
            uiModel,
            viewModel.stateField,
            viewModel.selectedStateId,
            viewModel.cityField,
            viewModel.location,
            viewModel.pinCodeField,
            viewModel.defaultRole.collectAsState(),
            viewModel.selectedRole.collectAsState(),
            onNext = { showAadhaar -> viewModel.validateAadhaar(showAadhaar) },
            onSubmit = { details -> viewModel.submitStoreDetails(details) },
            onCompanyTypeClick = {
                clickedState.value = "company_type"
                manageSheet(true)
            }
        )
    }
}

@Composable
fun storeForm(
    viewModel: StoreDetailsViewModel,
    uiModel: UiModel<*>,
    stateField: TextFieldState,
    selectedStateId: MutableState<String>,
    cityField: TextFieldState,
    location: MutableState<String>,
    pincodeField: TextFieldState,
    roleState: State<String>,
    companyTypeState: State<String>,
    onNext: (Boolean) -> Unit,
    onSubmit: (List<String>) -> Unit,
    onCompanyTypeClick: () -> Unit
) {
    // These local copies exist because the selectors take MutableState. Each composition
    // overwrites them from the view model's flows, so the flows stay the source of truth.
    val selectedRole = rememberSaveable { mutableStateOf(roleState.value) }
    val selectedCompanyType = remember { mutableStateOf(companyTypeState.value) }
    selectedCompanyType.value = companyTypeState.value
    selectedRole.value = roleState.value
    // Mirrors uiModel.loading for the Next button of the Aadhaar step.
    val loading = remember { mutableStateOf(false) }
    loading.value = uiModel.loading
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(dimensionResource(R.dimen.margin_regular))
    ) {
        // Any value other than "company", including an empty one, shows the role selector and the
        // Aadhaar step. For example, with "individual" selected the user sees the distributor and
        // retailer cards and the Aadhaar switch.
        item {
            // A company, or an individual (who picks a role and goes on with Aadhaar)
            companyTypeSelector(selectedCompanyType, viewModel.selectedRole) {}
            if (selectedCompanyType.value != "company") roleSelector(selectedRole, viewModel.defaultRole)
            if (selectedCompanyType.value == "company") {
                companyDetailsForm(
                    viewModel,
                    uiModel,
                    stateField,
                    selectedStateId,
                    location,
                    cityField,
                    selectedRole,
                    pincodeField,
                    onSubmit
                )
            } else {
                aadhaarConsent(viewModel, loading, onNext)
            }
        }
    }
}

/**
 * A click updates the local selection, which redraws the cards at once, and also the view-model
 * flow, which storeForm reads back on the next composition. onSelected runs last.
 */
@Composable
fun companyTypeSelector(
    selection: MutableState<String>,
    companyTypeFlow: MutableStateFlow<String>,
    onSelected: () -> Unit
) {
    // Index 0 is "company" and index 1 is "individual". storeForm compares against the literal
    // "company", so these strings must stay in step with it.
    val types = listOf("company", "individual")
    // Splits the state into its current value and its setter. selected is read at composition, so
    // each card's highlight follows the latest choice.
    val (selected, setSelected) = selection
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_regular))
    ) {
        selectionCard(
            Modifier.weight(1f),
            R.drawable.ic_company,
            stringResource(R.string.text_company),
            types[0] == selected,
            onClick = {
                setSelected(types[0])
                companyTypeFlow.value = types[0]
                onSelected()
            }
        )
        HorizontalSpacer()
        selectionCard(
            Modifier.weight(1f),
            R.drawable.ic_individual,
            stringResource(R.string.text_individual),
            types[1] == selected,
            onClick = {
                setSelected(types[1])
                companyTypeFlow.value = types[1]
                onSelected()
            }
        )
    }
}

/**
 * Works like companyTypeSelector, for "distributor" and "retailer" and without a callback. The
 * chosen role goes into the defaultRole flow, which ValidationEventCollector later sends along
 * with personal-information navigation.
 */
@Composable
fun roleSelector(
    selection: MutableState<String>,
    roleFlow: MutableStateFlow<String>
) {
    val roles = listOf("distributor", "retailer")
    val (selected, setSelected) = selection
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_regular))
    ) {
        selectionCard(
            Modifier.weight(1f),
            R.drawable.ic_distributor,
            stringResource(R.string.text_distributor),
            roles[0] == selected,
            onClick = {
                setSelected(roles[0])
                roleFlow.value = roles[0]
            }
        )
        HorizontalSpacer()
        selectionCard(
            Modifier.weight(1f),
            R.drawable.ic_retailer,
            stringResource(R.string.text_retailer),
            roles[1] == selected,
            onClick = {
                setSelected(roles[1])
                roleFlow.value = roles[1]
            }
        )
    }
}

/**
 * The card does not track selection itself; the caller passes it in, and it only changes the
 * border width and the background colour.
 */
@Composable
fun selectionCard(
    modifier: Modifier = Modifier,
    icon: Int,
    text: String,
    selected: Boolean = false,
    onClick: () -> Unit = NoOpAction
) {
    // a selected card has no border
    val borderWidth = dimensionResource(if (selected) R.dimen.zero_dp else R.dimen.stroke_small)
    // Card with onClick is an experimental Material API, covered by the file-wide opt-in.
    // Elevation is zero, so unselected cards are marked by their border alone.
    Card(
        onClick = { onClick() },
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.margin_small)),
        backgroundColor = if (selected) MaterialTheme.colors.secondary else MaterialTheme.colors.surface,
        contentColor = MaterialTheme.colors.onSurface,
        border = BorderStroke(borderWidth, MaterialTheme.colors.primary),
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_regular)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.load_image_normal))
            )
            HorizontalSpacer()
            Text(text)
        }
    }
}

/**
 * The switch decides whether an Aadhaar number is given. The number is held in
 * viewModel.retryPolicy, and onNext receives the switch value, which storeContent passes to
 * validateAadhaar.
 */
@Composable
fun aadhaarConsent(
    viewModel: StoreDetailsViewModel,
    loading: MutableState<Boolean>,
    onNext: (Boolean) -> Unit
) {
    // Both start true, so the number field and a ticked terms box show at first.
    val showAadhaar = remember { mutableStateOf(true) }
    val termsAccepted = remember { mutableStateOf(true) }
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(PaddingValues(dimensionResource(R.dimen.margin_regular))),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(R.string.text_provide_aadhaar_card))
            FlexSpacer()
            // Turning the switch off also unticks the terms, and turning it on ticks them again,
            // so an earlier untick does not carry over. Whether the switch is enabled comes from
            // the view model.
            Switch(
                checked = showAadhaar.value,
                onCheckedChange = { checked ->
                    showAadhaar.value = checked
                    termsAccepted.value = checked
                },
                enabled = viewModel.isEnabled.value
            )
        }
        // The number field and the terms row exist only while the switch is on.
        if (showAadhaar.value) {
            InputTextField(
                state = viewModel.retryPolicy,
                label = stringResource(R.string.text_aadhaar_number),
                padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                imeAction = ImeAction.Done,
                keyboardType = KeyboardType.Number
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(PaddingValues(dimensionResource(R.dimen.margin_regular))),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(
                    checked = termsAccepted.value,
                    onCheckedChange = { termsAccepted.value = it }
                )
                Text(
                    stringResource(R.string.text_uiai_terms_and_condition),
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.margin_regular)),
                    style = MaterialTheme.typography.caption
                )
            }
        }
        // without Aadhaar the user may go on, otherwise the terms and a valid number are needed
        PrimaryButton(
            text = stringResource(R.string.text_next),
            padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
            enabled = termsAccepted.value && viewModel.retryPolicy.isValid() || !showAadhaar.value,
            loading = loading,
            onClick = { onNext(showAadhaar.value) }
        )
    }
}

/**
 * Name, GST, PAN and address are held here. State, city, pincode and location come from the view
 * model, so the pickers and the map can write them.
 */
@Composable
fun companyDetailsForm(
    viewModel: StoreDetailsViewModel,
    uiModel: UiModel<*>,
    stateField: TextFieldState,
    selectedStateId: MutableState<String>,
    location: MutableState<String>,
    cityField: TextFieldState,
    selectedRole: MutableState<String>,
    pincodeField: TextFieldState,
    onSubmit: (List<String>) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // rememberSaveable keeps these four field states across configuration changes.
        val companyName = rememberSaveable { TextFieldState() }
        val gstNumber = rememberSaveable { GstFieldState() }
        val panNumber = rememberSaveable { PanFieldState() }
        val address = rememberSaveable { TextFieldState() }

        // clear the form once the details were saved (Boolean data; a found place is a Pair).
        // The screen clears isSuccessEnabled before this form is composed, so only the data is read.
        val saved = uiModel.data is Boolean
        // Keyed on uiModel, so it runs once for each new model. Any model carrying Boolean data
        // clears every field, the state id and storeForm's role copy.
        LaunchedEffect(uiModel) {
            if (saved) {
                companyName.setText("")
                gstNumber.setText("")
                panNumber.setText("")
                address.setText("")
                stateField.setText("")
                cityField.setText("")
                pincodeField.setText("")
                selectedStateId.value = ""
                selectedRole.value = ""
            }
        }

        Column {
            InputTextField(
                state = companyName,
                label = stringResource(R.string.text_store_company_name),
                padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                imeAction = ImeAction.Next,
                keyboardType = KeyboardType.Text,
                capitalization = KeyboardCapitalization.Words
            )
            InputTextField(
                state = gstNumber,
                label = stringResource(R.string.text_gst_number),
                padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                imeAction = ImeAction.Next,
                keyboardType = KeyboardType.Text,
                capitalization = KeyboardCapitalization.Characters
            )
            InputTextField(
                state = panNumber,
                label = stringResource(R.string.text_pan_number),
                padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                imeAction = ImeAction.Next,
                keyboardType = KeyboardType.Text,
                capitalization = KeyboardCapitalization.Characters
            )
            InputTextField(
                state = address,
                label = stringResource(R.string.text_address),
                padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                imeAction = ImeAction.Next,
                keyboardType = KeyboardType.Text,
                capitalization = KeyboardCapitalization.Sentences
            )
            // Tapping only asks the view model to fetch states; statePicker fills this field
            // later.
            SelectableField(
                state = stateField,
                label = stringResource(R.string.text_state),
                padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                onClick = { viewModel.fetchStates() }
            )
            // a city can only be picked once a state is set
            SelectableField(
                state = cityField,
                label = stringResource(R.string.text_city),
                padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                enabled = stateField.isValid(),
                onClick = { viewModel.fetchCities(viewModel.selectedStateId.value) }
            )
            // The validity of this field decides whether the location field below is enabled.
            InputTextField(
                state = pincodeField,
                label = stringResource(R.string.text_pincode),
                padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                imeAction = ImeAction.Done,
                keyboardType = KeyboardType.Number,
                numericOnly = true
            )
            // The map opens at the pincode's place; the point picked there shows here.
            val locationField = remember { TextFieldState() }
            // Copies the view-model location into the local field whenever location.value changes.
            LaunchedEffect(location.value) { locationField.setText(location.value) }
            // findLocation with the pincode text can succeed with Pair data; StoreDetailsScreen
            // then opens the map sheet at that place.
            SelectableField(
                state = locationField,
                label = stringResource(R.string.text_location),
                padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                enabled = pincodeField.isValid(),
                onClick = { viewModel.findLocation(pincodeField.text) }
            )
        }
        // Mirrors uiModel.loading for the submit button.
        val loading = remember { mutableStateOf(false) }
        loading.value = uiModel.loading
        FlexSpacer()
        // Enabled only when all seven fields are valid and a location is set. The list is
        // positional: name, location, address, PAN, role, state id, GST, pincode. The receiver
        // gets no names, so the order must not change. The role entry is storeForm's copy of
        // defaultRole, which holds the company id after a company-type pick.
        PrimaryButton(
            text = stringResource(R.string.text_submit),
            padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
            enabled = companyName.isValid() && gstNumber.isValid() && panNumber.isValid() &&
                address.isValid() && stateField.isValid() && cityField.isValid() &&
                pincodeField.isValid() && location.value.isNotEmpty(),
            loading = loading,
            onClick = {
                onSubmit(
                    listOf(
                        companyName.text,
                        location.value,
                        address.text,
                        panNumber.text,
                        selectedRole.value,
                        selectedStateId.value,
                        gstNumber.text,
                        pincodeField.text
                    )
                )
            }
        )
    }
}

/**
 * The first row is the search field and each later row is a full-width clickable name. Filtering
 * happens outside, through onSearch; the list shows whatever it is given.
 */
@Composable
fun stateList(
    states: List<StateCityListData>,
    onSearch: (String) -> Unit,
    onStateClick: (StateCityListData) -> Unit
) {
    // Remembered, so typed search text survives recomposition.
    val searchField = remember { RegexField(maxLength = 30, isOptional = true) }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.margin_medium))
    ) {
        item {
            SearchField(searchField, onSearch)
        }
        items(states) { state ->
            Text(
                state.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onStateClick(state) }
                    .padding(dimensionResource(R.dimen.margin_regular))
            )
        }
    }
}

/**
 * Same layout and search behaviour as stateList, for cities.
 */
@Composable
fun cityList(
    cities: List<Cities>,
    onSearch: (String) -> Unit,
    onCityClick: (Cities) -> Unit
) {
    val searchField = remember { RegexField(maxLength = 30, isOptional = true) }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.margin_medium))
    ) {
        item {
            SearchField(searchField, onSearch)
        }
        items(cities) { city ->
            Text(
                city.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onCityClick(city) }
                    .padding(dimensionResource(R.dimen.margin_regular))
            )
        }
    }
}

/**
 * Feeds the view model's filtered states into stateList. A pick closes the sheet first, then
 * updates the fields.
 */
@Composable
fun statePicker(
    viewModel: StoreDetailsViewModel,
    manageSheet: (Boolean) -> Unit
) {
    stateList(
        viewModel.filteredStates.collectAsState().value,
        { viewModel.filterStates(it) }
    ) { state ->
        manageSheet(false)
        // only a changed state resets the city and reloads the cities
        if (viewModel.selectedStateId.value != state.id) {
            viewModel.stateField.setText(state.name)
            viewModel.cityField.setText("")
            viewModel.selectedStateId.value = state.id
            // The id is copied to a local before the launch. The fetch runs in viewModelScope, so
            // it carries on after the sheet closes and this composable leaves. Picking the same
            // state again keeps the city text and starts no fetch.
            val id = state.id
            viewModel.viewModelScope.launch { viewModel.fetchCities(id) }
        }
        // Runs on every pick, whether or not the state changed.
        viewModel.resetFilters()
    }
}

/**
 * A pick closes the sheet, writes the name into cityField and the id as a string into
 * selectedCityId, then resets the filters.
 */
@Composable
fun cityPicker(
    viewModel: StoreDetailsViewModel,
    manageSheet: (Boolean) -> Unit
) {
    cityList(
        viewModel.filteredCities.collectAsState().value,
        { viewModel.filterCities(it) }
    ) { city ->
        manageSheet(false)
        viewModel.cityField.setText(city.name)
        viewModel.selectedCityId.value = city.id.toString()
        viewModel.resetFilters()
    }
}

@Composable
fun bottomSheetContent(
    uiModel: UiModel<*>,
    viewModel: StoreDetailsViewModel,
    clickedState: MutableState<String>,
    scope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    onMapClick: (Pair<Double, Double>) -> Unit,
    manageSheet: (Boolean) -> Unit
) {
    // The when has no else branch, so an empty or unknown key shows nothing in the sheet.
    when (clickedState.value) {

        "state" -> statePicker(viewModel, manageSheet)

        "city" -> cityPicker(viewModel, manageSheet)

        "map" -> {
            // The map is drawn only when the current model carries a Pair, and the two parts are
            // passed on as text.
            val data = uiModel.data
            if (data is Pair<*, *>) {
                mapPreview(data.first.toString(), data.second.toString()) { latitude, longitude ->
                    scope.launch {
                        // collapse suspends until the sheet is down, so the map stays in place
                        // while the sheet closes. The picked point then goes to onMapClick, and
                        // the key is cleared last.
                        bottomSheetScaffoldState.bottomSheetState.collapse()
                        onMapClick(Pair(latitude, longitude))
                        clickedState.value = ""
                    }
                }
            }
        }

        "company_type" -> {
            // Reads storeDetailsState a second time, seeded as loading, and treats its data as the
            // company list. The first callback launches companyTypeCoroutine in viewModelScope,
            // and search text is ignored. A pick writes the company type into nameField and the
            // company id into defaultRole.
            showCompanyList(
                rememberLifecycleFlow(viewModel.storeDetailsState)
                    .collectAsState(UiModel(loading = true)).value as UiModel<List<Companies>>,
                { viewModel.viewModelScope.launch { companyTypeCoroutine(viewModel) } },
                StringNoOpHandler
            ) { companyInfo: Companies ->
                viewModel.nameField.setText(companyInfo.type)
                // The company id goes into defaultRole, which storeForm mirrors and
                // companyDetailsForm submits as the role entry.
                viewModel.defaultRole.value = companyInfo.id.toString()
                // Collapses on the main dispatcher. Unlike the map branch, this branch leaves the
                // key as it is.
                scope.launch(Dispatchers.Main) {
                    bottomSheetScaffoldState.bottomSheetState.collapse()
                }
            }
        }
    }
}

/**
 * A full-size surface around LocationPicker, which gets the coordinates as strings and reports the
 * chosen point as two doubles.
 */
@Composable
fun mapPreview(
    lat: String,
    lng: String,
    onLocationSelected: (Double, Double) -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface)
    ) {
        LocationPicker(
            Modifier.fillMaxSize(),
            lat,
            lng,
            true,
            onLocationSelected
        )
    }
}

/**
 * Opens or closes the sheet without blocking the caller: expand and collapse suspend, so they run
 * in a coroutine in the given scope. Only true expands; false and null both collapse.
 */
fun toggleBottomSheet(
    scope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    expand: Boolean?
) {
    scope.launch {
        if (expand == true) {
            bottomSheetScaffoldState.bottomSheetState.expand()
        } else {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }
    }
}
