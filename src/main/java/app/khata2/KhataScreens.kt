/*
 * Compose screens for adding, renaming and choosing a khata business. AddKhataScreen collects the
 * view model's paged business list and UI state and wraps ScreenContent in a state screen that
 * handles loading and errors. ScreenContent keeps the edit id, the name text and the validated
 * field. Editing from a card fills all three, and a successful UiModel clears them again.
 * BusinessSelectionContent draws each paged item as a KhataBusinessCard, whose row tap and menu
 * icon both report the business id and name. AddKhataScreenUpdate draws a single held business
 * with the same card.
 */
package app.khata2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.LaunchedEffect
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.khata.business.AddKhataViewModel
import com.renreren.model.Khatadata
import com.renreren.shared.result.UiModel
import app.widget.TitleText
import app.widget.TopAppBar
import androidx.compose.runtime.livedata.observeAsState
import ui.InitialsAvatar
import app.ui.RegexField as OnboardingValidatedInput
import app.ui.UiModelContent as UiStateScreen
import app.ui.rememberFlowWithLifecycle
import app.interceptor.StringUtils

@Composable
fun AddKhataScreen(
    model: AddKhataViewModel = viewModel(),
    onNavigationEvent: (KhataEvent) -> Unit
) {
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            TopAppBar(
                title = stringResource(R.string.text_khata),
                onBackClick = { onNavigationEvent(KhataEvent.Dismiss) }
            )
        },
    ) { padding ->
        @Suppress("UNCHECKED_CAST")
        val khataListFlow = (model.khataListFlow as Flow<PagingData<Khatadata>>).collectAsLazyPagingItems()
        // Until the flow emits, uiState is a UiModel with loading false, so the screen first
        // composes without a spinner.
        val uiState by rememberFlowWithLifecycle(model.uiState).collectAsState(UiModel<Any>(loading = false))
        // The holder is remembered, but the next line writes to it on every recomposition, so any
        // value a child writes into it is replaced by uiState.loading the next time this block
        // recomposes.
        val loadingState = remember { mutableStateOf(false) }
        loadingState.value = uiState.loading
        // observeAsState starts at false, so nothing navigates before the LiveData delivers a
        // value.
        val isRefreshing by model.isRefreshing.observeAsState(false)
        // Back to a fresh dashboard once the chosen business is the default
        LaunchedEffect(isRefreshing) {
            // The effect restarts only when isRefreshing changes, so Confirm is sent once each
            // time the value turns true, not on every recomposition.
            if (isRefreshing) onNavigationEvent(KhataEvent.Confirm)
        }

        UiStateScreen(
            modifier = Modifier.padding(padding),
            uiModel = uiState,
            showError = true,
            loading = loadingState.value
        ) {
            ScreenContent(
                model,
                khataListFlow,
                loadingState,
                uiState,
                onNavigationEvent
            )
        }
    }
}

@Suppress("UNUSED_PARAMETER")
@Composable
fun ScreenContent(
    model: AddKhataViewModel = viewModel(),
    pagingItems: LazyPagingItems<Khatadata>,
    loadingState: MutableState<Boolean>,
    uiModel: UiModel<Any>,
    onNavigationEvent: (KhataEvent) -> Unit,
) {
    // -1 adds a new business; the id of a business edits that one (SubmitKhataAction).
    val editId = remember { mutableStateOf(-1) }
    val nameText = remember { mutableStateOf("") }
    // Remembered so that typed text survives recomposition; the bounds 50 and 3 are handed to the
    // field as its limits.
    val formState = remember {
        OnboardingValidatedInput(maxLength = 50, minLength = 3)
    }
    // A business added or renamed leaves the form empty for the next one.
    LaunchedEffect(uiModel) {
        // The effect is keyed on uiModel, so it runs again only for a new, unequal model. Setting
        // editId back to -1 also switches the title back to the add text.
        if (uiModel.isSuccessEnabled) {
            editId.value = -1
            nameText.value = ""
            formState.text = ""
        }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        // For example, after the edit icon on a business with id 12 is tapped, editId is 12, which
        // is not below 0, so the edit title is shown.
        TitleText(stringResource(if (editId.value < 0) R.string.text_add_business else R.string.text_edit_business))
        // remember(model) keeps one SubmitKhataAction per view model, built around the editId
        // holder. The trailing () invokes whatever AddKhataFormContent returns.
        AddKhataFormContent(formState, nameText, loadingState, remember(model) { SubmitKhataAction(editId, model) })()
        // onEditClick writes the id into editId and the name into both nameText and the field's
        // text, so the title and the form switch to editing together.
        BusinessSelectionContent(
            pagingItems = pagingItems,
            listState = rememberLazyListState(),
            onEditClick = { id, name ->
                editId.value = id
                nameText.value = name
                formState.text = name
            },
            onSelect = remember(model) { KhataSelectionHandler(model) }
        )
    }
}

@Composable
fun BusinessSelectionContent(
    pagingItems: LazyPagingItems<Khatadata>,
    listState: LazyListState,
    emptyContent: @Composable () -> Unit = {},
    onEditClick: (Int, String) -> Unit,
    onSelect: (Int, String) -> Unit
) {
    Column {
        TitleText(stringResource(R.string.text_select_business))

        // emptyContent runs whenever the count is zero, which includes before the first page
        // arrives. The list below is still composed, and the default emptyContent draws nothing.
        if (pagingItems.itemCount == 0) emptyContent()
        LazyColumn(state = listState) {
            items(pagingItems.itemCount) { index ->
                pagingItems[index]?.let {
                    KhataBusinessCard(
                        khata = it,
                        onPrimaryAction = onSelect,
                        onSecondaryAction = onEditClick
                    )
                }
            }
        }
    }
}

@Composable
fun AddKhataScreenUpdate(
    changedState: MutableState<Boolean>,
    businessOnHold: MutableState<Khatadata?>,
    formState: OnboardingValidatedInput = remember { OnboardingValidatedInput(maxLength = 50, minLength = 3) },
    onSelect: (Khatadata) -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        // When no business is held, the Surface stays empty. The primary action ignores the id and
        // name and passes the whole held Khatadata.
        businessOnHold.value?.let { khata ->
            KhataBusinessCard(
                khata = khata,
                onPrimaryAction = { _, _ -> onSelect(khata) },
                onSecondaryAction = { _, _ -> changedState.value = true }
            )
        }
    }
}

@Composable
fun KhataBusinessCard(
    khata: Khatadata,
    onPrimaryAction: (Int, String) -> Unit,
    onSecondaryAction: (Int, String) -> Unit
) {
    // Only the avatar uses the value from valueOrNa; the text and both callbacks use the raw
    // businessName.
    val businessName = StringUtils.valueOrNa(khata.businessName)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onPrimaryAction(khata.maKbAccountMasterId, khata.businessName)
            }
            .padding(
                top = dimensionResource(R.dimen.margin_medium),
                bottom = dimensionResource(R.dimen.margin_medium)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(3f, true) gives this row all the width the fixed-size icon leaves.
        // wrapContentWidth then keeps the avatar and name at the start.
        Row(
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.margin_medium))
                .weight(3f, true)
                .wrapContentWidth(Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            InitialsAvatar(dimensionResource(R.dimen.icon_size_extra_large), false, text = businessName)
            // Business Info
            Text(
                text = khata.businessName,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.margin_medium)),
                style = MaterialTheme.typography.body1
            )
        }
        // The icon's own clickable handles taps on it, so pressing the menu calls
        // onSecondaryAction and not the row's primary action.
        Icon(
            Icons.Default.MoreVert,
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(R.dimen.icon_size_regular))
                .padding(end = dimensionResource(R.dimen.margin_medium))
                .clickable {
                    onSecondaryAction(khata.maKbAccountMasterId, khata.businessName)
                }
        )
    }
}
