/*
 * Builds the Compose screen where a user enters personal details, with a modal bottom sheet for
 * picking a state or a city from filtered lists. UserInfoScreen collects the view model's UI state
 * and one-off events: a Failed event leads to navigation, and the other two events choose which
 * list the shared sheet shows. UserInfoForm derives the initial gender and hands the view model,
 * loading flag and host activity to UserDetailsForm. CitySheet and StateSheet each keep their own
 * search field and report typing, selection and closing back through callbacks.
 */
package app.lead.userinfo

import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.lazy.LazyColumn
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.FormField
import app.ui.LoaderOverlay
import app.ui.MenuGrid
import app.ui.rememberFlowWithLifecycle
import cashin.deposit.TitleTopBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.details.UserInfoViewModel
import com.renreren.mahaepay_aeps.ui.model.common.RenrerenMenu
import com.renreren.mahaepay_aeps.util.Gender
import com.renreren.model.Cities
import com.renreren.model.StateCityListData
import com.renreren.shared.result.UiModel
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * User Info Screen
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UserInfoScreen(
    model: UserInfoViewModel = hiltViewModel(),
    onNavigationEvent: (UserInfoUiEvent) -> Unit
) {
    val isLoading = remember { mutableStateOf(false) }
    val uiModel by rememberFlowWithLifecycle(model.stateUiModel).collectAsState<UiModel<*>, UiModel<*>>(initial = UiModel<Any>(loading = false))
    // Assigned on every recomposition, so the button-loading flag passed to the form always
    // mirrors the latest buttonLoader value.
    isLoading.value = uiModel.buttonLoader

    val coroutineScope = rememberCoroutineScope()
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Saved with rememberSaveable, so the chosen sheet survives configuration changes; the initial
    // empty value renders the state sheet, because only "city" selects CitySheet.
    val bottomSheetType = rememberSaveable { mutableStateOf("") }

    // Handle events from ViewModel
    val events = rememberFlowWithLifecycle(model.eventFlow)
    // Keyed on the flow instance, so collection restarts only if that flow changes; collectLatest
    // cancels the handling of one event when a newer event arrives.
    LaunchedEffect(key1 = events) {
        events.collectLatest { event ->
            when (event) {
                is UserInfoViewModel.Event.Dismissed -> {
                    // The sheet type is set before setSheetVisible is called, so the sheet content
                    // recomposes to the matching list.
                    bottomSheetType.value = "state"
                    setSheetVisible(coroutineScope, modalBottomSheetState, true)
                }
                is UserInfoViewModel.Event.Submitted -> {
                    bottomSheetType.value = "city"
                    setSheetVisible(coroutineScope, modalBottomSheetState, true)
                }
                is UserInfoViewModel.Event.Failed -> {
                    // Navigation depends on the aadhaarDetails text: an empty string sends Retry,
                    // and any text, even one character, sends Confirm.
                    if (model.aadhaarDetails.length == 0) {
                        onNavigationEvent(UserInfoUiEvent.Retry)
                    } else {
                        onNavigationEvent(UserInfoUiEvent.Confirm)
                    }
                }
            }
        }
    }

    // Main UI
    ModalBottomSheetLayout(
        sheetContent = {
            Box(modifier = Modifier.fillMaxWidth()) {
                // Handle back press when bottom sheet is visible
                BackHandler(enabled = modalBottomSheetState.isVisible) {
                    // Clearing the filter and hiding the sheet run in order inside one coroutine,
                    // because hide() is a suspending call that can't run directly in the back
                    // callback.
                    coroutineScope.launch {
                        model.filterCities("")
                        modalBottomSheetState.hide()
                    }
                }

                // Show appropriate sheet content based on selection
                if (bottomSheetType.value == "city") {
                    // Selecting a city calls setSheetVisible with false and then passes the city
                    // to the view model; closing also resets the city query with an empty string
                    // so the next opening starts from the full list.
                    CitySheet(
                        model.filteredCities.collectAsState().value,
                        { model.filterCities(it) },
                        {
                            setSheetVisible(coroutineScope, modalBottomSheetState, false)
                            model.setSelectedCity(it)
                        },
                        {
                            setSheetVisible(coroutineScope, modalBottomSheetState, false)
                            model.filterCities("")
                        }
                    )
                } else {
                    // Mirrors the city branch: search text goes to filterStates, a picked item
                    // goes to getSelectedState, and closing resets the state query.
                    StateSheet(
                        model.filteredStates.collectAsState().value,
                        { model.filterStates(it) },
                        {
                            setSheetVisible(coroutineScope, modalBottomSheetState, false)
                            model.getSelectedState(it)
                        },
                        {
                            setSheetVisible(coroutineScope, modalBottomSheetState, false)
                            model.filterStates("")
                        }
                    )
                }
            }
        },
        sheetState = modalBottomSheetState
    ) {
        // Events from the top bar are forwarded unchanged to the caller's navigation handler.
        Scaffold(topBar = { PersonalDetailsTopBar { onNavigationEvent(it) } }) { paddingValues ->
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)) {
                UserInfoForm(model, isLoading)
                // This full-screen overlay follows uiModel.loading, which is separate from the
                // buttonLoader flag passed to the form.
                if (uiModel.loading) {
                    LoaderOverlay(isVisible = true) {}
                }
            }
        }
    }
}

/**
 * User Info Form
 * Contains all input fields for user information
 */
@Composable
fun UserInfoForm(
    viewModel: UserInfoViewModel,
    loading: MutableState<Boolean>
) {
    val activity = (LocalContext.current as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity
    val selectedGender = remember { mutableStateOf(Gender.MALE) }
    // Preselect the gender already entered in the form
    val gender = viewModel.lastName.getText()
    // Maps the stored text to a Gender: "Male" gives MALE, "Female" gives FEMALE, and any other
    // value, including an empty string or "male" in lowercase, gives OTHER; this runs on each
    // recomposition, overriding the remembered MALE default.
    selectedGender.value = if (gender == "Male") {
        Gender.MALE
    } else if (gender == "Female") {
        Gender.FEMALE
    } else {
        Gender.OTHER
    }

    // The whole form sits in one lazy item, so it scrolls as a single block.
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        item {
            UserDetailsForm(
                viewModel,
                selectedGender,
                loading,
                activity
            )
        }
    }
}

/**
 * City Selection Sheet
 */
@Composable
fun CitySheet(
    list: List<Cities>,
    onSearch: (String) -> Unit,
    onSelect: (Cities) -> Unit,
    onClose: () -> Unit
) {
    // Remembered for as long as this sheet stays in composition; maxLength 30 caps the query, and
    // minLength 0 allows an empty query.
    val searchField = remember {
        FormField(
            maxLength = 30,
            minLength = 0
        )
    }

    // Closing runs the caller's onClose first and then blanks the search text, so a reopened sheet
    // shows no stale query.
    TitleTopBar(
        title = stringResource(id = R.string.text_city),
        onClose = {
            onClose()
            searchField.setText("")
        }
    ) {
        // CityListScreen supplies the list content, receiving the cities, the search field and
        // both callbacks.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.margin_medium)),
            content = CityListScreen(list, searchField, onSearch, onSelect)
        )
    }
}

/**
 * State Selection Sheet
 */
@Composable
fun StateSheet(
    list: List<StateCityListData>,
    onSearch: (String) -> Unit,
    onSelect: (StateCityListData) -> Unit,
    onClose: () -> Unit
) {
    // A separate remembered field from the city sheet's, so the two searches don't share text.
    val searchField = remember {
        FormField(
            maxLength = 30,
            minLength = 0
        )
    }

    TitleTopBar(
        title = stringResource(id = R.string.text_state),
        onClose = {
            onClose()
            searchField.setText("")
        }
    ) {
        // StateListScreen supplies the list content, receiving the states, the search field and
        // both callbacks.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.margin_medium)),
            content = StateListScreen(list, searchField, onSearch, onSelect)
        )
    }
}

/**
 * Gender Selection Menu Grid
 */
@Composable
fun GenderSelector(
    selectedGender: MutableState<Gender>,
    isEnabled: Boolean = true,
    onGenderSelected: (Gender) -> Unit
) {
    // Rebuilt on each composition; each entry pairs a label and icon with the Gender value that
    // MenuGrid passes back when it is tapped.
    val genderOptions = listOf(
        RenrerenMenu("Male", R.drawable.ic_gender_male, Gender.MALE),
        RenrerenMenu("Female", R.drawable.ic_gender_female, Gender.FEMALE),
        RenrerenMenu("Other", R.drawable.ic_gender_other, Gender.OTHER)
    )

    MenuGrid(
        menuList = genderOptions,
        selectedItem = selectedGender.value,
        selectedCallback = { gender ->
            if (isEnabled) {
                selectedGender.value = gender
                onGenderSelected(gender)
            }
        }
    )
}
