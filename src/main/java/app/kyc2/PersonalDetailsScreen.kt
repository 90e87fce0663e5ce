/*
 * Renders an address form in a bottom sheet scaffold whose hidden sheet holds state and city
 * pickers. PersonalDetailsScreen collects the view model's UI state and turns a Boolean success
 * result into a Confirmed navigation event. It passes shared pieces down to both the form and the
 * sheet: the scaffold state, a saveable string naming the open picker, a coroutine scope and the
 * state/city view model. Tapping a field sets that string to "state" or "city" and expands the
 * sheet. Picking an item writes its name and id into PersonalInfoViewModel, then collapses the
 * sheet and resets the string to empty.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.kyc2

import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.store2.CityListContent as CityListScreen
import app.store2.StateListContent as StateListScreen
import app.store2.StateCityListLoader
import app.ui.MenuGrid
import com.renreren.model.Cities
import com.renreren.model.StateCityListData
import app.ui.FormField
import app.kyc2.GenderSelectedHandler
import app.ui.UiModelContent as UiStateContent
import app.ui.rememberFlowWithLifecycle
import app.widget.TopAppBar
import sheet.BottomSheetLayout
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.kyc.personal.PersonalInfoViewModel
import com.renreren.mahaepay_aeps.ui.lead.store.StateCityViewModel
import com.renreren.mahaepay_aeps.ui.model.common.RenrerenMenu
import com.renreren.mahaepay_aeps.util.Gender
import com.renreren.model.PersonalDetailsUpdate
import com.renreren.shared.result.UiModel
import app.kyc2.PersonalInfoEvent.Confirmed
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The sheet has zero peek height and gestures turned off, so it opens and closes only through the
 * expand and collapse calls made by the form, the pickers and the back handler.
 */
@Composable
fun PersonalDetailsScreen(
    model: PersonalInfoViewModel = viewModel(),
    onNavigationEvent: (PersonalInfoEvent) -> Unit
) {
    // Collection pauses and resumes with the lifecycle. Until the flow emits, a non-loading
    // UiModel stands in as the initial value.
    val uiState = rememberFlowWithLifecycle(model.uiState).collectAsState(UiModel(loading = false))
    val loading = remember { mutableStateOf(false) }

    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()

    // Empty means no picker is open, while "state" and "city" pick the sheet's title and content.
    // rememberSaveable keeps the choice across activity recreation.
    var clickedState = rememberSaveable { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    // This single StateCityViewModel is shared by the form, which triggers city loading, and by
    // the sheet, which shows the lists. Both therefore see the same filter and request flags.
    val stateCityViewModel: StateCityViewModel = viewModel()
    BottomSheetScaffold(
        content = {
            loading.value = uiState.asUiModel().loading
            if (uiState.asUiModel().successEnabled) {
                // This check runs during composition. Only a Boolean payload counts as
                // confirmation; other data types leave the screen in place.
                val data = uiState.asUiModel().data
                if (data is Boolean) {
                    onNavigationEvent(Confirmed)
                    // Resetting the flag on the same UiModel object stops a later recomposition
                    // with unchanged state from sending Confirmed a second time.
                    uiState.asUiModel().successEnabled = false
                }
            }

            UiStateContent(
                modifier = Modifier.padding(it),
                uiModel = uiState.asUiModel(),
                showContent = true,
                isLoading = loading.value
            ) {
                // Each submit builds a fresh UpdateDetailsHandler over the view model and calls it
                // with the update.
                PersonalDetailsContent(uiModel = uiState.asUiModel(),
                    model,
                    stateCityViewModel,
                    bottomSheetScaffoldState,
                    clickedState,
                    scope,
                    onSubmit = {
                        UpdateDetailsHandler(model)(it)
                    })
            }
        },
        sheetContent = {
            // Back press closes the picker while the sheet is open
            BackHandler(bottomSheetScaffoldState.bottomSheetState.isExpanded) {
                // collapse suspends until the animation ends, so it needs a coroutine. Clearing
                // the picker type on the next line happens at once, so the title and list empty
                // while the sheet is still closing.
                scope.launch {
                    bottomSheetScaffoldState.bottomSheetState.collapse()
                }
                clickedState.value = ""
            }
            PickerSheet(
                {
                    // This is the same close path as the back handler, used by the sheet's own
                    // back action.
                    scope.launch {
                        bottomSheetScaffoldState.bottomSheetState.collapse()
                    }
                    clickedState.value = ""
                },
                uiState.asUiModel(),
                clickedState,
                stateCityViewModel,
                model,
                scope,
                bottomSheetScaffoldState
            )
        },
        scaffoldState = bottomSheetScaffoldState,
        topBar = {
            TopAppBar(
                title = stringResource(R.string.title_personal_details),
                onBack = {
                    onNavigationEvent(PersonalInfoEvent.Dismissed)
                })
        },
        sheetGesturesEnabled = false,
        sheetPeekHeight = 0.dp)
}

/**
 * Wraps StateCityPicker in a titled sheet layout; the title follows the picker type, and any
 * unmatched value, including empty, gives an empty title.
 */
@Composable
fun PickerSheet(
    onBack: () -> Unit,
    uiModel: UiModel<*>,
    type: MutableState<String>,
    stateCityViewModel: StateCityViewModel,
    personalInfoViewModel: PersonalInfoViewModel,
    scope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
) {
    val title = when (type.value) {
        "state" -> {
            stringResource(R.string.text_select_your_state)
        }
        "city" -> {
            stringResource(R.string.text_select_your_city)
        }
        "map" -> {
            stringResource(R.string.text_pick_location)
        }
        else -> {
            ""
        }
    }
    BottomSheetLayout(
        title,
        false,
        false,
        onBack,
        content = {
            StateCityPicker(
                type,
                stateCityViewModel,
                personalInfoViewModel,
                uiModel,
                scope,
                bottomSheetScaffoldState
            )
        }
    )
}

/**
 * Chooses the list shown in the sheet from the picker type; any value other than "state" or "city"
 * renders nothing.
 */
@Composable
fun StateCityPicker(
    type: MutableState<String>,
    stateCityViewModel: StateCityViewModel,
    personalInfoViewModel: PersonalInfoViewModel,
    uiModel: UiModel<*>,
    scope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState
) {
    when (type.value) {
        "state" -> {
            // The list state starts as loading until the flow emits. The three lambdas handle
            // reload, filter text and selection, in that order.
            StateListScreen(
                rememberFlowWithLifecycle(stateCityViewModel.stateListState)
                    .collectAsState(UiModel(loading = true)).value as UiModel<List<StateCityListData>>,
                {
                    // The reload runs in the view model's own scope, so it continues even if this
                    // sheet content leaves composition.
                    stateCityViewModel.viewModelScope.launch {
                        StateCityListLoader(stateCityViewModel, null)(this)
                    }
                },
                {
                    stateCityViewModel.filterStates(it)
                },
                {
                    // Choosing a state also clears the city name and id, so a city from the
                    // previous state can't stay paired with the new one.
                    personalInfoViewModel.provinceState.setText(it.name)
                    personalInfoViewModel.provinceId.value = it.id
                    personalInfoViewModel.cityState.setText("")
                    personalInfoViewModel.cityId.value = ""
                    // The sheet collapses before the type resets, so the list stays visible until
                    // the sheet has closed.
                    scope.launch(Dispatchers.Main) {
                        bottomSheetScaffoldState.bottomSheetState.collapse()
                        type.value = ""
                        stateCityViewModel.cityListRequested = true
                    }
                })
        }
        "city" -> {
            // This flag is set on every composition of the city branch, before the list is drawn.
            stateCityViewModel.cityListRequested = true
            CityListScreen(
                rememberFlowWithLifecycle(stateCityViewModel.cityListState)
                    .collectAsState(UiModel(loading = true)).value as UiModel<List<Cities>>, {
                stateCityViewModel.cityListRequested = true
                // Reloading uses whatever provinceId holds now, so the cities follow the most
                // recently chosen state.
                stateCityViewModel.loadCities(personalInfoViewModel.provinceId.value)
            }, {
                stateCityViewModel.filterCities(it)
            }, {
                personalInfoViewModel.cityState.setText(it.name)
                // The city id is stored as a string because cityId is a MutableState<String>.
                personalInfoViewModel.cityId.value = it.id.toString()
                scope.launch(Dispatchers.Main) {
                    bottomSheetScaffoldState.bottomSheetState.collapse()
                    type.value = ""
                    stateCityViewModel.cityListRequested = true
                }
            })
        }
    }
}

/**
 * Connects the form's state and city taps to the picker type and the sheet, and forwards submit
 * unchanged.
 */
@Composable
fun PersonalDetailsContent(
    uiModel: UiModel<*>,
    viewModel: PersonalInfoViewModel,
    stateCityViewModel: StateCityViewModel,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    clickedState: MutableState<String>,
    scope: CoroutineScope,
    onSubmit: (PersonalDetailsUpdate) -> Unit
) {
    BoxWithConstraints {
        // The effect enters composition each time loading turns true and closes the sheet, so no
        // picker stays open over a running request.
        if (uiModel.loading) LaunchedEffect(scope) {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }
        Box {
            AddressSelectionContent(
                uiModel,
                viewModel.provinceState,
                viewModel.provinceId,
                viewModel.cityState,
                viewModel.cityId,
                viewModel.pinCode,
                {
                    // The type is set before expanding, so the sheet already has its title and
                    // list when it opens.
                    clickedState.value = "state"
                    scope.launch {
                        bottomSheetScaffoldState.bottomSheetState.expand()
                    }
                },
                {
                    // City loading starts for the current provinceId before the sheet opens, so
                    // the list may already be filling when it appears.
                    stateCityViewModel.cityListRequested = true
                    stateCityViewModel.loadCities(viewModel.provinceId.value)
                    clickedState.value = "city"
                    scope.launch {
                        bottomSheetScaffoldState.bottomSheetState.expand()
                    }
                },
                onSubmit
            )
        }
    }
}

@Composable
fun AddressSelectionContent(
    uiModel: UiModel<*>,
    provinceState: FormField,
    provinceId: MutableState<String>,
    cityState: FormField,
    cityId: MutableState<String>,
    pinCode: FormField,
    onStateClick: () -> Unit,
    onCityClick: () -> Unit,
    onSubmit: (PersonalDetailsUpdate) -> Unit
) {
    // The Hilt fragment context wraps the hosting activity
    val context = (LocalContext.current as ViewComponentManager.FragmentContextWrapper)
        .baseContext as AppCompatActivity

    LazyColumn(Modifier.fillMaxSize(1f)) {
        item {
            // PersonalDetailsForm returns a function that is applied to this item's scope through
            // this, and the form's fields are drawn inside that single lazy item.
            PersonalDetailsForm(
                uiModel as UiModel<Any>,
                provinceState,
                onStateClick,
                0,
                cityState,
                onCityClick,
                pinCode,
                provinceId,
                cityId,
                context,
                onSubmit
            )(this)
        }
    }
}

/**
 * Offers three fixed gender options as a menu grid. Tapping one writes its Gender into the given
 * state, and MenuGrid highlights it because that same value is passed back as selectedItem.
 */
@Composable
fun GenderPicker(type: MutableState<Gender>) {
    val getdata = listOf(
        RenrerenMenu("Male", R.drawable.ic_gender_male, Gender.MALE),
        RenrerenMenu("Female", R.drawable.ic_gender_female, Gender.FEMALE),
        RenrerenMenu("Other", R.drawable.ic_gender_other, Gender.OTHER),
    )

    MenuGrid(menuList = getdata, selectedItem = type.value, selectedCallback = {
        type.value = it
    })
}

/**
 * Reads the current value, so calling it inside a composable subscribes that composable to later
 * changes of the collected state.
 */
fun State<UiModel<*>>.asUiModel(): UiModel<*> {
    return this.value
}
