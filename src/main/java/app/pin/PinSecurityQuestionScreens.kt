/*
 * Compose screens for answering PIN security questions. The two entry composables collect three
 * view-model flows: the question list, the option set for choosing a question, and the submission
 * result. Both pass these to SecurityQuestionSheet, which shows the answer list above a swipeable
 * sheet that opens when options arrive. A successful submission carrying a String leaves the
 * screen, and an error shows a dismissible dialog. The two entries differ only in how they leave:
 * one emits PinEvent values, the other drives a NavController.
 */
package app.pin

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.pin.PinSecurityQuestionViewModel
import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import app.ui.rememberFlowWithLifecycle
import app.ui.screenInsets as screenPadding
import app.ui.UiModelContent as UiStateContainer
import app.widget.AlertDialog as ErrorDialog
import app.widget.TopAppBar as TopBarTitle
import app.widget.AnimatedTitledSheet
import app.widget.topBarHeight
import com.renreren.model.pin.SecurityQuestion
import com.renreren.model.pin.SecurityQuestionData
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

/**
 * Event-based entry: the back arrow emits PinEvent.Dismiss, and a successful submission is
 * reported as PinEvent.CreatePin with the returned string.
 */
@Composable
internal fun SecurityQuestionScreen(
    viewModel: PinSecurityQuestionViewModel = viewModel(),
    onEvent: (PinEvent) -> Unit
) {

    Scaffold(
        modifier = Modifier.fillMaxSize().screenPadding(),
        topBar = {
            TopBarTitle(
                stringResource(R.string.text_security_question),
                Icons.Filled.ArrowBack,
                onBack = { onEvent(PinEvent.Dismiss) }
            )
        }
    ) {
        // Each flow starts from UiModel(loading = false), so the first composition renders with no
        // data and no spinner until the view model emits.
        val uiModel by rememberFlowWithLifecycle(viewModel.questionUiState)
            .collectAsState(initial = UiModel(loading = false))
        val questionOptions by rememberFlowWithLifecycle(viewModel.questionEventFlow)
            .collectAsState(initial = UiModel(loading = false))
        val answer by rememberFlowWithLifecycle(viewModel.submitUiState)
            .collectAsState(initial = UiModel(loading = false))

        // The String check comes first, so a success whose data is not a String falls through to
        // the error check and triggers nothing.
        if (answer.data is String && answer.isSuccessEnabled) {
            // Consume the success so the event is sent only once
            answer.isSuccessEnabled = false
            onEvent(PinEvent.CreatePin(answer.data as String))
        } else if (answer.isErrorEnabled) {
            // The dismissed state is saved across configuration changes, but only while this
            // branch stays composed; it starts true again when a later error re-enters the branch.
            var showError by rememberSaveable { mutableStateOf(true) }
            if (showError) {
                // A null error message is shown as an empty string rather than skipping the
                // dialog.
                ErrorDialog(
                    message = answer.errorMessage() ?: "",
                    onDismiss = { showError = false }
                )
            }
        }

        // The State object itself is passed down rather than its value, so the read happens inside
        // the child composables that use it.
        val questions = viewModel.questionItems.collectAsState()
        // The container is told not to show errors, because submission errors are already shown by
        // the dialog above.
        UiStateContainer(
            modifier = Modifier.padding(it),
            uiModel = uiModel,
            showError = false,
            loading = uiModel.loading
        ) {
            // Each selection builds a new QuestionSelectedHandler around the view model and
            // invokes it immediately with the index and chosen question.
            SecurityQuestionSheet(
                uiModel = uiModel,
                uiData = questionOptions,
                answer = answer,
                question = questions,
                onClick = { index, list -> viewModel.filterAvailableQuestions(index, list) },
                submit = { viewModel.submitAnswers() },
                onSelectedItem = { index, selected -> QuestionSelectedHandler(viewModel)(index, selected) }
            )
        }
    }
}

/**
 * Navigation entry: back pops the back stack, and success navigates to the create-pin destination
 * instead of emitting an event.
 */
@Composable
internal fun SecurityQuestionRoute(
    viewModel: PinSecurityQuestionViewModel = viewModel(),
    navController: NavController
) {

    Scaffold(
        modifier = Modifier.fillMaxSize().screenPadding(),
        topBar = {
            TopBarTitle(
                stringResource(R.string.text_security_question),
                Icons.Filled.ArrowBack,
                onBack = { navController.popBackStack() }
            )
        }
    ) {
        val uiModel by rememberFlowWithLifecycle(viewModel.questionUiState)
            .collectAsState(initial = UiModel(loading = false))
        val questionOptions by rememberFlowWithLifecycle(viewModel.questionEventFlow)
            .collectAsState(initial = UiModel(loading = false))
        val answer by rememberFlowWithLifecycle(viewModel.submitUiState)
            .collectAsState(initial = UiModel(loading = false))

        if (answer.data is String && answer.isSuccessEnabled) {
            // Consume the success so the navigation happens only once
            answer.isSuccessEnabled = false
            // Uri.encode escapes the answer for use as a path segment, so "a b/c" becomes
            // "a%20b%2Fc" and cannot split the route.
            navController.navigate("create-pin/${Uri.encode(answer.data as String)}")
        } else if (answer.isErrorEnabled) {
            var showError by rememberSaveable { mutableStateOf(true) }
            if (showError) {
                ErrorDialog(
                    message = answer.errorMessage() ?: "",
                    onDismiss = { showError = false }
                )
            }
        }

        val questions = viewModel.questionItems.collectAsState()
        UiStateContainer(
            modifier = Modifier.padding(it),
            uiModel = uiModel,
            showError = false,
            loading = uiModel.loading
        ) {
            SecurityQuestionSheet(
                uiModel = uiModel,
                uiData = questionOptions,
                answer = answer,
                question = questions,
                onClick = { index, list -> viewModel.filterAvailableQuestions(index, list) },
                submit = { viewModel.submitAnswers() },
                onSelectedItem = { index, selected -> QuestionSelectedHandler(viewModel)(index, selected) }
            )
        }
    }
}

/**
 * Hosts the answer list and a bottom sheet of question choices that shares the screen's
 * BoxWithConstraints measurements.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SecurityQuestionSheet(
    uiModel: UiModel<out Any>,
    uiData: UiModel<Pair<Int, List<SecurityQuestion>>>,
    answer: UiModel<Any>,
    question: State<List<QuestionItem>>,
    onClick: (Int, List<SecurityQuestion>) -> Unit,
    submit: () -> Unit,
    onSelectedItem: (Int, SecurityQuestion) -> Unit,
) {
    // This is overwritten from answer.loading on every composition, so it only mirrors the
    // submission's loading flag for the list's submit control.
    var loading by remember {
        mutableStateOf(false)
    }

    BoxWithConstraints {

        // Closed is both the initial value and the anchor at offset 0f.
        val state = SheetState.Closed
        val swipeableState = rememberSwipeableState(initialValue = state)
        val density = LocalDensity.current
        // The bar height is converted to pixels because constraints.maxHeight is in pixels, and
        // the open sheet stops below the top bar.
        val topBarHeight = density.run { topBarHeight.toPx() }


        // Calculate maximum sheet height using available dimensions
        val maxSheetHeight = (constraints.maxHeight - topBarHeight)

        // Sheet animations are started from click and back callbacks, which are not composable, so
        // they need this scope.
        val scope = rememberCoroutineScope()

        loading = answer.loading


        // Back is intercepted only while the sheet is fully open; otherwise it reaches the normal
        // back handling.
        BackHandler(enabled = swipeableState.currentValue == SheetState.Open) {
            scope.launch { swipeableState.animateTo(SheetState.Closed) }
        }

        // Define the sheet states!
        // Here we map our heights (the numbers) to each state (Open/Closed)
        val draggableModifier = Modifier.swipeable(
            state = swipeableState,
            anchors = mapOf(
                0f to state,
                -maxSheetHeight to SheetState.Open
            ),
            thresholds = { _, _ -> FractionalThreshold(0.5f) },
            orientation = Orientation.Vertical
        )

        // The anchors place Closed at 0 and Open at -maxSheetHeight, so dragging up opens the
        // sheet. With the 0.5 fractional threshold, a release past halfway moves it to the other
        // state.
        Box(modifier = draggableModifier) {

            // Calculate the ratio between the heights for our animations etc.
            val heightRatio = (if (swipeableState.offset.value.isNaN()) 0f
            else -swipeableState.offset.value / maxSheetHeight).coerceIn(0f, 1f)


            // The answer list appears only when the loaded data is SecurityQuestionData; any other
            // payload leaves just the sheet.
            if (uiModel.data is SecurityQuestionData) {
                SecurityQuestionItems(
                    uiModel.data as SecurityQuestionData,
                    question,
                    submit,
                    loading,
                    onClick
                )
            }


            // The sheet is composed only once the option set has arrived.
            if (uiData.data != null) {
                val data = uiData.data
                // heightRatio is the negated offset divided by maxSheetHeight, clamped to 0..1,
                // and 0 while the offset is still NaN. For example, a 1000px max height and an
                // offset of -250 give 0.25.
                AnimatedTitledSheet(
                    heightRatio,
                    this@BoxWithConstraints.constraints.maxWidth.toFloat(),
                    this@BoxWithConstraints.constraints.maxHeight.toFloat(),
                    stringResource(R.string.text_security_question),
                    content = {

                        if (data != null) {
                            // The pair's first value is the index of the slot being filled and its
                            // second value is the list of choices. Picking one forwards both and
                            // closes the sheet.
                            QuestionList(
                                data.first,
                                data.second
                            ) { index, selected ->
                                onSelectedItem(index, selected)
                                scope.launch { swipeableState.animateTo(SheetState.Closed) }
                            }
                        }

                    },
                    updateSheet = {
                        scope.launch { swipeableState.animateTo(SheetState.Closed) }
                    }
                )


                // The key is the remembered scope, which does not change, so this runs once per
                // entry into the branch. The flag is cleared only after the open animation
                // finishes, which stops later recompositions from reopening the sheet.
                if (uiData.isSuccessEnabled) {
                    LaunchedEffect(scope) {
                        swipeableState.animateTo(SheetState.Open)
                        uiData.isSuccessEnabled = false
                    }
                }
            }
        }

    }


}

/**
 * Full-size, padded list of selectable questions for the sheet. It hands the current slot index to
 * the shared list content as the selected index.
 */
@Composable
internal fun QuestionList(
    index: Int,
    questions: List<SecurityQuestion>,
    onSelectedItem: (Int, SecurityQuestion) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .padding(dimensionResource(R.dimen.margin_regular))
    ) {
        // QuestionsLazyListContent returns a LazyListScope builder that is applied here to the
        // column's scope.
        QuestionsLazyListContent(
            questions = questions,
            onSelect = onSelectedItem,
            selectedIndex = index
        )(this)
    }
}

/**
 * Main answer list. The submit action doubles as the retry action for the shared list content.
 */
@Composable
internal fun SecurityQuestionItems(
    data: SecurityQuestionData,
    questions: State<List<QuestionItem>>,
    onSubmit: () -> Unit,
    loading: Boolean,
    onClick: (Int, List<SecurityQuestion>) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .background(MaterialTheme.colors.background, RectangleShape)
            .fillMaxWidth()
    ) {
        // The builder is invoked with this LazyListScope, and changedFlags is passed as 0.
        QuestionListContent(
            data = data,
            questions = questions,
            onSelect = onClick,
            loading = loading,
            onRetry = onSubmit,
            changedFlags = 0
        )(this)
    }
}
