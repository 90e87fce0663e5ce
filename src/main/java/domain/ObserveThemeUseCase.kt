package domain

import api2.DataStorePreferenceStorage
import com.renreren.model.Theme
import com.renreren.model.themeFromStorageKey
import com.renreren.shared.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Follows the stored theme: a new value each time the user picks another. */
class ObserveThemeUseCase(private val preferenceStorage: DataStorePreferenceStorage) {

    fun observe(): Flow<Result<Theme>> =
        preferenceStorage.darkModeFlow.map { Result.Success(themeFromStorageKey(it)) }
}
