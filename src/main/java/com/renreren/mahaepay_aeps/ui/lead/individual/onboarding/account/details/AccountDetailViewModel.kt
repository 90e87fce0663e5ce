/*
 * Holds the account detail form's state: Compose state for the entered values, LiveData for the
 * chosen bank and branch, and field formats. Bank and branch lookups come from the delegate, and
 * its methods are also exposed through this class by delegation. Navigation events, bank or branch
 * actions and messages go out through conflated channels, which are read as flows.
 */
package com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.account.details

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.AccountNoFieldState
import app.ui.AccountNoMatchFieldState
import app.ui.BankDetailsField
import app.ui.FormField
import app.lead.LeadBankInfoUseCase
import app.lead.LeadBankUpdateUseCase
import app.leadsearch.BankSearchDelegate
import accountdetail.LoadBranchListTask
import accountdetail.StoreInfoCoroutine
import app.interceptor.BankBranchAction
import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown
import com.renreren.model.Bank
import com.renreren.model.Branch
import com.renreren.shared.result.UiModel
import api2.SessionPreferences
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class AccountDetailViewModel(
    val repository: LeadBankInfoUseCase,
    val bankRepository: LeadBankUpdateUseCase,
    val preferenceStorage: SessionPreferences,
    internal val searchBankDelegate: BankSearchDelegate
) :
    ViewModel(),BankSearchDelegate by searchBankDelegate {
    private val _uiState = MutableStateFlow(UiModel(isLoading = false, content = ""))
    /**
     * The star projection lets a UiModel of any content type be published.
     */
    val uiState = MutableStateFlow<UiModel<*>>(UiModel<Any>(isLoading = false))

    /**
     * CONFLATED keeps only the latest unread event, and send never suspends. Two sends before the
     * screen collects drop the first one.
     */
    val eventChannel = Channel<NavigationEvent>(Channel.CONFLATED)
    /**
     * receiveAsFlow gives each event to one collector only, so two collectors would split the
     * events between them.
     */
    val eventFlow = eventChannel.receiveAsFlow()
    /** The bank or branch picked in the search sheet; the sheet opens its branch list on each. */
    val actionChannel = Channel<BankBranchAction>(Channel.CONFLATED)
    val formState = actionChannel.receiveAsFlow()
    private val messageChannel = Channel<String>(Channel.CONFLATED)
    val messageFlow = messageChannel.receiveAsFlow()
    val banks = searchBankDelegate.observeBanks(viewModelScope)
    val branches = searchBankDelegate.observeBranches(viewModelScope)
    val selectedBank = MutableLiveData<Bank>()
    val selectedBranch = MutableLiveData<Branch>()
    /**
     * Min and max are both 11, so only an 11-character value fits both bounds.
     */
    val accountNumberFormat = BankDetailsField(minLength = 11, maxLength = 11)
    // maxLength -1 (none): TextFieldWithIcon takes no typing into a field whose maxLength is FormField's 0.
    val nameFormat = FormField(minLength = 100, maxLength = -1)
    internal val ifscFormat = AccountNoFieldState(null, 18, 9)
    internal val ifscValidator = AccountNoMatchFieldState(ifscFormat)

    sealed class NavigationEvent {
        object OpenEvveVikEvent : NavigationEvent()
        object BackEvent : NavigationEvent()
    }

    /**
     * Compose snapshot state, so composables that read these values recompose when they change.
     */
    val bankNameState = mutableStateOf(Pair("", ""))
    val accountNumberState = mutableStateOf("")
    val ifscState = mutableStateOf("")
    val consentState = mutableStateOf(false)


    /** Searches the selected bank's branches for [query]. */
    fun searchBranch(query: String) {
        // Each call launches its own coroutine, and earlier searches are not cancelled here.
        viewModelScope.launch { LoadBranchListTask(this@AccountDetailViewModel, query) }
    }

    fun getAccountTypes(): List<UIDropDown> = listOf(
        UIDropDown("C", "Current"),
        UIDropDown("S", "Savings")
    )

    init {
        // StoreInfoCoroutine serves as launch's suspend CoroutineScope block and runs once per
        // instance. This init comes after every property initializer, so all fields are set before
        // the block runs.
        viewModelScope.launch(block = StoreInfoCoroutine(this@AccountDetailViewModel))
    }

}
