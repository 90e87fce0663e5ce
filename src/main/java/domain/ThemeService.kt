package domain

import api2.DataStorePreferenceStorage
import app.usecase.CoroutineUseCase
import com.renreren.model.Theme
import com.renreren.model.themeFromStorageKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

/** Reads the theme the user picked (Theme.SYSTEM until one is stored). */
class ThemeService(
    private val preferenceStorage: DataStorePreferenceStorage,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Theme>(dispatcher) {

    override suspend fun execute(param: Unit): Theme =
        themeFromStorageKey(preferenceStorage.darkModeFlow.first())
}
