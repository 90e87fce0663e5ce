package api2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DataStorePreferenceStorage {
    /**
     * Each of these flows wraps prefsFlow without sharing it, so every collect call starts a
     * separate collection of prefsFlow.
     */
    val midFlow: Flow<Int> = MappedMidFlow(prefsFlow)

    val uniqueTokenFlow: Flow<String?> = MappedUniqueTokenFlow(prefsFlow)
    val userTypeKeyFlow: Flow<String?> = MappedUserTypeFlow(prefsFlow)
    val khataUuidKeyFlow: Flow<String?> = MappedKhataUuidFlow(prefsFlow)
    val userIdKeyFlow: Flow<Int> = MappedUserIdFlow(prefsFlow)

    val connectedDeviceKeyFlow: Flow<String?> = MappedConnectedDeviceFlow(prefsFlow)

    /**
     * Each writer sets exactly one key on the given prefs and replaces any value already stored
     * under it.
     */
    private class MidWriter(private val mid: Int) {
        suspend operator fun invoke(prefs: MutablePreferences) {
            // midFlow reads this same key, so once this value is stored midFlow emits mid instead
            // of -1.
            prefs[PreferenceKeys.midKey] = mid
        }
    }

    private class LoginUsernameWriter(private val loginUsername: String) {
        suspend operator fun invoke(prefs: MutablePreferences) {
            prefs[PreferenceKeys.loginUsernameKey] = loginUsername
        }
    }

    private class LeadPersonNameWriter(private val leadPersonName: String) {
        suspend operator fun invoke(prefs: MutablePreferences) {
            prefs[PreferenceKeys.leadPersonNameKey] = leadPersonName
        }
    }

    private class LeadPersonalEmailWriter(private val leadPersonalEmail: String) {
        suspend operator fun invoke(prefs: MutablePreferences) {
            prefs[PreferenceKeys.leadPersonalEmailKey] = leadPersonalEmail
        }
    }

    private class MaKbAccountMasterIdWriter(private val maKbAccountMasterId: Int) {
        suspend operator fun invoke(prefs: MutablePreferences) {
            prefs[PreferenceKeys.maKbAccountMasterIdKey] = maKbAccountMasterId
        }
    }

    private class LeadStoreImageUploadedWriter(private val leadStoreImageUploaded: Boolean) {
        suspend operator fun invoke(prefs: MutablePreferences) {
            prefs[PreferenceKeys.isStoreImageUploadedKey] = leadStoreImageUploaded
        }
    }
    private class MappedUserTypeFlow(
        private val flow: Flow<Preferences>,
    ) : Flow<String?> {
        /**
         * A new collector wrapper is made per collect call, so concurrent collectors keep no
         * shared state.
         */
        override suspend fun collect(collector: FlowCollector<String?>) {
            flow.collect(UserTypeCollector(collector))
        }

        private class UserTypeCollector(
            private val collector: FlowCollector<String?>,
        ) : FlowCollector<Preferences> {
            /**
             * Every upstream Preferences value yields one emission even when this key is
             * unchanged, so collectors can see repeated values; a missing key emits null.
             */
            override suspend fun emit(value: Preferences) {
                val mapped: String? = value[PreferenceKeys.userTypeKey]
                collector.emit(mapped)
            }
        }
    }

    private class MappedKhataUuidFlow(
        private val flow: Flow<Preferences>,
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            flow.collect(KhataUuidCollector(collector))
        }

        private class KhataUuidCollector(
            private val collector: FlowCollector<String?>,
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                val mapped: String? = value[PreferenceKeys.khataUuidKey]
                collector.emit(mapped)
            }
        }
    }

    private class MappedConnectedDeviceFlow(
        private val flow: Flow<Preferences>,
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            flow.collect(ConnectedDeviceCollector(collector))
        }

        private class ConnectedDeviceCollector(
            private val collector: FlowCollector<String?>,
        ) : FlowCollector<Preferences> {
            /**
             * An exception thrown by the downstream collector propagates out of flow.collect and
             * ends the upstream collection.
             */
            override suspend fun emit(value: Preferences) {
                val mapped: String? = value[PreferenceKeys.connectedDeviceKey]
                collector.emit(mapped)
            }
        }
    }

    private class MappedUniqueTokenFlow(
        private val flow: Flow<Preferences>,
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            flow.collect(UniqueTokenCollector(collector))
        }

        private class UniqueTokenCollector(
            private val collector: FlowCollector<String?>,
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                val mapped: String? = value[PreferenceKeys.uniqueTokenKey]
                collector.emit(mapped)
            }
        }
    }

    private class MappedUserIdFlow(
        private val flow: Flow<Preferences>,
    ) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            flow.collect(UserIdCollector(collector))
        }

        private class UserIdCollector(
            private val collector: FlowCollector<Int>,
        ) : FlowCollector<Preferences> {
            /**
             * A stored -1 reaches collectors exactly like a missing key, so the two cannot be told
             * apart.
             */
            override suspend fun emit(value: Preferences) {
                // -1 when no value is stored
                val mapped: Int = value[PreferenceKeys.userIdKey] ?: -1
                collector.emit(mapped)
            }
        }
    }

    private class MappedMidFlow(
        private val flow: Flow<Preferences>,
    ) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            flow.collect(MidCollector(collector))
        }

        private class MidCollector(
            private val collector: FlowCollector<Int>,
        ) : FlowCollector<Preferences> {
            /**
             * As with userId, a stored -1 and an absent mid both arrive as -1.
             */
            override suspend fun emit(value: Preferences) {
                // -1 when no value is stored
                val mapped: Int = value[PreferenceKeys.midKey] ?: -1
                collector.emit(mapped)
            }
        }
    }
}
