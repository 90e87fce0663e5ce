package preferences

import kotlinx.coroutines.flow.Flow

/** The stored session state that screens watch; api2.DataStorePreferenceStorage keeps it. */
interface PreferenceStorage {
    /** Emits whether a user is logged in, false while nothing is stored. */
    fun isLoggedIn(): Flow<Boolean>
}
