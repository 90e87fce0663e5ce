package service

import api2.DataStorePreferenceStorage
import app.usecase.CoroutineUseCase
import com.renreren.model.Theme
import kotlinx.coroutines.CoroutineDispatcher

/** Stores the theme the user picked (domain.ThemeService reads it back). */
class ServiceRepository(
    private val preferenceStorage: DataStorePreferenceStorage,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<Theme, Unit>(dispatcher) {

    override suspend fun execute(param: Theme) {
        preferenceStorage.setTheme(param.storageKey)
    }
}
