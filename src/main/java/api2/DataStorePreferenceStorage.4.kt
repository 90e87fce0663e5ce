package api2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns one DataStore Preferences flow into per-key flows, and supplies transforms that each set a
 * single key.
 */
class DataStorePreferenceStorage {

    class IntFlowMapper(
        private val source: Flow<Preferences>
    ) : Flow<Int> {
        class IntFlowCollector(
            private val collector: FlowCollector<Int>
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // A missing key emits -1, so downstream code cannot tell a stored -1 from an
                // absent value.
                val number = value[PreferenceKeys.deviceIdKey] ?: -1
                collector.emit(number)
            }
        }

        /**
         * Each Preferences snapshot from source gives one emission, even when this key is
         * unchanged, because nothing filters out repeats.
         */
        override suspend fun collect(collector: FlowCollector<Int>) = source.collect(IntFlowCollector(collector))
    }

    class BooleanFlowMapper(
        private val source: Flow<Preferences>
    ) : Flow<Boolean> {
        class BooleanFlowCollector(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // A missing key reads as false.
                val theme = value[PreferenceKeys.isLoginKey] ?: false
                collector.emit(theme)
            }
        }

        override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(BooleanFlowCollector(collector))
    }

    class TokenFlowMapper(
        private val source: Flow<Preferences>
    ) : Flow<String?> {
        class TokenFlowCollector(
            private val collector: FlowCollector<String?>
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // Emits null until a token has been written, so collectors must handle null.
                collector.emit(value[PreferenceKeys.tokenKey])
            }
        }

        override suspend fun collect(collector: FlowCollector<String?>) = source.collect(TokenFlowCollector(collector))
    }

    class MobileNumberFlowMapper(
        private val source: Flow<Preferences>
    ) : Flow<String?> {
        class MobileNumberFlowCollector(
            private val collector: FlowCollector<String?>
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                collector.emit(value[PreferenceKeys.mobileNumberKey])
            }
        }

        override suspend fun collect(collector: FlowCollector<String?>) = source.collect(MobileNumberFlowCollector(collector))
    }


    /**
     * Each writer has the shape DataStore's edit block accepts. It overwrites one key and never
     * removes it.
     */
    class MobileNumberWriter(private val mobileNumber: String) : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(prefs: MutablePreferences) {
            prefs[PreferenceKeys.mobileNumberKey] = mobileNumber
        }
    }

    class ThemeWriter(private val theme: String) : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(prefs: MutablePreferences) {
            // The theme is stored as a string under darkModeKey, not as a boolean.
            prefs[PreferenceKeys.darkModeKey] = theme
        }
    }

    class TokenWriter(private val token: String) : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(prefs: MutablePreferences) {
            prefs[PreferenceKeys.tokenKey] = token
        }
    }

    class SessionRqWriter(private val sessionRq: String) : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(prefs: MutablePreferences) {
            prefs[PreferenceKeys.sessionRqKey] = sessionRq
        }
    }

    class UicWriter(private val uic: String) : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(prefs: MutablePreferences) {
            prefs[PreferenceKeys.uicKey] = uic
        }
    }

    class ConnectedDeviceWriter(private val connectedDevice: String) : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(prefs: MutablePreferences) {
            prefs[PreferenceKeys.connectedDeviceKey] = connectedDevice
        }
    }

    class UniqueTokenWriter(private val uniqueToken: String) : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(prefs: MutablePreferences) {
            prefs[PreferenceKeys.uniqueTokenKey] = uniqueToken
        }
    }

    /**
     * This is the only writer that stores an Int, so its key must be typed Int.
     */
    class UserIdWriter(private val userId: Int) : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(prefs: MutablePreferences) {
            prefs[PreferenceKeys.userIdKey] = userId
        }
    }

    class UserTypeWriter(private val userType: String) : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(prefs: MutablePreferences) {
            prefs[PreferenceKeys.userTypeKey] = userType
        }
    }
}
