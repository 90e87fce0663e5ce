package com.renreren.mahaepay_aeps.ui.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renreren.model.Theme
import com.renreren.shared.result.getData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.CONFLATED
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.more.theme.ApplyThemeAction
import app.more.theme.MoreEvent
import app.login.SignInViewModelDelegate
import service.ServiceRepository
import domain.ThemeService
import app.settings.format.DateFormatOrThemeUseCase
import sharing.WhileViewSubscribed

class MoreViewModel(
    val repository: ServiceRepository,
    themeService: ThemeService,
    dateFormatOrThemeUseCase: DateFormatOrThemeUseCase,
    loginViewModelDelegate: SignInViewModelDelegate
) : ViewModel(), SignInViewModelDelegate by loginViewModelDelegate {

    /** Screen events (MoreEvent.Success: the theme row was tapped, open the theme dialog). */
    val loadDataChannel = Channel<MoreEvent>(CONFLATED)
    val loadDataReceiver = loadDataChannel.receiveAsFlow()

    /** A SharedFlow is used instead of a StateFlow to not drop an emission just because the new value is the same as the old value */
    val refreshSignal = MutableSharedFlow<Unit>()

    /**
     * One value is emitted at once, so the first collector loads without waiting for a refresh.
     * Each later refreshSignal emission triggers a reload.
     */
    private val loadDataSignal: Flow<Unit> = flow {
        emit(Unit)
        emitAll(refreshSignal)
    }

    /**
     * mapLatest cancels an unfinished load when a new signal arrives. A missing result falls back
     * to Theme.SYSTEM, which is also the starting value.
     */
    val theme = loadDataSignal.mapLatest { themeService(Unit).getData() ?: Theme.SYSTEM }
        .stateIn(viewModelScope, WhileViewSubscribed, Theme.SYSTEM)

    val availableThemes = loadDataSignal.mapLatest {
        (dateFormatOrThemeUseCase(Unit).getData() as? List<*>)?.filterIsInstance<Theme>() ?: emptyList()
    }.stateIn(viewModelScope, WhileViewSubscribed, emptyList())

    /** Stores the picked theme, then reloads theme and list. */
    fun applyTheme(theme: Theme) {
        viewModelScope.launch { ApplyThemeAction(this@MoreViewModel, theme)() }
    }
}
