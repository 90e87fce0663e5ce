/*
 * Loads security questions for the current session, keeps one form item per question, and works
 * out which questions each slot may offer. On creation it reads userId and mid from
 * SessionPreferences and calls PinCheckUseCase. It then publishes loading, data or error through
 * questionUiState, and on success fills questionItems. Question lists for a slot go out on a
 * conflated channel, so a collector sees only the latest one. submitAnswers hands this model to
 * ValidateQuestionAction.
 */
package com.renreren.mahaepay_aeps.ui.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pin.QuestionItem
import app.pin.UserInputData
import app.pin.ValidateQuestionAction
import pin.PinCheckUseCase
import app.usecase.SubmitAnswersUseCase
import app.ui.FormField
import com.renreren.model.pin.SecurityQuestion
import com.renreren.model.pin.SecurityQuestionData
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import api2.SessionPreferences

class PinSecurityQuestionViewModel(
    private val preferenceStorage: SessionPreferences,
    val questionRepository: SubmitAnswersUseCase,
    private val questionUseCase: PinCheckUseCase
) : ViewModel() {

    private val _questionUiState = MutableStateFlow(UiModel<SecurityQuestionData>(loading = false))
    val questionUiState: StateFlow<UiModel<SecurityQuestionData>> get() = _questionUiState

    /**
     * Internal, so code in the same module can write submit state while other callers only read
     * submitUiState.
     */
    internal val _submitUiState = MutableStateFlow(UiModel<Any>(loading = false))
    val submitUiState: StateFlow<UiModel<Any>> get() = _submitUiState

    /**
     * CONFLATED keeps only the newest unread event. The loading placeholder sent first by
     * filterAvailableQuestions is replaced by the filtered list if no collector took it in
     * between.
     */
    private val _questionEvent = Channel<UiModel<Pair<Int, List<SecurityQuestion>>>>(Channel.CONFLATED)
    val questionEventFlow = _questionEvent.receiveAsFlow()

    /**
     * Assigned only after a successful load; reading it, or data, before then throws.
     */
    lateinit var securityQuestionData: SecurityQuestionData
    /**
     * filterAvailableQuestions matches entries here by questionId and index to see which question
     * another slot holds.
     */
    val answers = arrayListOf<UserInputData>()
    val questionItems = MutableStateFlow(mutableListOf<QuestionItem>())

    /** The loaded questions (set once they arrive). */
    val data: SecurityQuestionData get() = securityQuestionData

    /** Sends the answers given; on success they go on to the PIN screen. */
    fun submitAnswers() = ValidateQuestionAction(this)()


    init {
        viewModelScope.launch {
            _questionUiState.value = UiModel(loading = true)
            // first() suspends until each preference flow emits and takes a single value from
            // each, so the use case runs only once both are known.
            when (val result = questionUseCase.invoke(Pair( preferenceStorage.userId.first(), preferenceStorage.mid.first()))) {
                is Result.Success -> {
                    securityQuestionData = result.data
                    val uiModel = UiModel(loading = false, data = result.data)
                    // For example, a count of 3 adds items at indices 0, 1 and 2, each with an
                    // empty FormField.
                    for(i in 0 until result.data.count)
                        questionItems.value.add(i, QuestionItem(i, FormField()))
                    _questionUiState.value = uiModel
                }
                is Result.Error -> {
                    // The exception message may be null, in which case error is null but
                    // isErrorEnabled still marks the failure.
                    _questionUiState.value = UiModel<SecurityQuestionData>(loading = false, error = result.exception.message).apply {
                        isErrorEnabled = true
                    }
                }
                is Result.Loading -> Unit
            }
        }
    }

    /**
     * Sends an empty list for the slot, then the filtered one. Example: the list holds questions
     * 1, 2 and 3, and answers hold question 2 at index 0. For postion 1, question 2 is dropped and
     * [1, 3] is sent. For postion 0, that answer is the slot's own, so all three stay.
     */
    fun filterAvailableQuestions(postion: Int, list: List<SecurityQuestion>) {
        _questionEvent.trySend(UiModel(
            loading = true,
            data = Pair(postion, emptyList())
        ))
        var newData = arrayListOf<SecurityQuestion>()
        for(item in list){
            // A question is left out only when exactly one other slot has already picked it
            if (answers.singleOrNull { it.questionId == item.questionId  && it.index != postion} != null) continue
            newData.add(item)
        }
       // trySend never suspends on a conflated channel. isSuccessEnabled marks this second event
       // as the filtered result.
       _questionEvent.trySend(UiModel<Pair<Int, List<SecurityQuestion>>>(
           loading = true,
           data = Pair(postion, newData)
       ).apply {
           isSuccessEnabled = true
       })
    }

    /**
     * Builds a new list so the StateFlow receives a different value and emits. Example: index 1
     * with question 7 gives item 1 a FormField holding that question's title and id 7. Every item
     * is copied with index set to its position.
     */
    fun updateQuestion(index: Int, securityQuestion: SecurityQuestion) {
        questionItems.value = questionItems.value.mapIndexed { i, item ->
            when (i) {
                index -> {
                    val formField = FormField()
                    formField.setText(securityQuestion.questionTitle)
                    item.state = formField
                    item.copy(index = i, state = formField, id = securityQuestion.questionId)
                }
                else -> item.copy(index = i)
            }
        }.toMutableList()
    }
}
