package api2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps one Preferences DataStore. Every write is its own edit transaction, and every read is a
 * flow that follows the stored snapshot.
 */
class DataStorePreferenceStorage(
    private val dataStore: DataStore<Preferences>
) {

    /**
     * These flows are cold. Each collector starts its own collection of dataStore.data, and
     * nothing is read until collect is called.
     */
    val isEastZoneFlow: Flow<Boolean> =
        dataStore.data.isEastZoneFlow(isEastZoneKey)

    val isPanUploadedFlow: Flow<Boolean> =
        dataStore.data.isPanUploadedFlow(isPanUploadedKey)

    val isAddressProofUploadedFlow: Flow<Boolean> =
        dataStore.data.isAddressProofUploadedFlow(isAddressProofUploadedKey)

    val isStoreImageUploadedFlow: Flow<Boolean> =
        dataStore.data.isStoreImageUploadedFlow(isStoreImageUploadedKey)

    val isAadhaarUploadedFlow: Flow<Boolean> =
        dataStore.data.isAadhaarUploadedFlow(isAadhaarUploadedKey)

    val leadPersonalEmailFlow: Flow<String?> =
        api2.StringPreferenceFlow(leadPersonalEmailKey)

    /**
     * edit runs its block atomically and returns only after the change is persisted. If the block
     * throws, nothing is written.
     */
    suspend fun isLogin(isLogin: Boolean) {
        dataStore.edit { SaveLoginStateAction(isLogin)(it) }
    }

    suspend fun companyName(companyName: String) {
        dataStore.edit { SaveCompanyNameAction(companyName)(it) }
    }

    suspend fun dmtMobileNumber(dmtMobileNumber: String) {
        dataStore.edit { SaveDmtMobileNumberAction(dmtMobileNumber)(it) }
    }

    suspend fun firebaseToken(firebaseToken: String) {
        dataStore.edit { SaveFirebaseTokenAction(firebaseToken)(it) }
    }

    suspend fun deviceId(deviceId: Int) {
        dataStore.edit { SaveDeviceIdAction(deviceId)(it) }
    }

    /**
     * This removes every key in this DataStore, not only the ones written here. Afterwards the
     * boolean flows emit false and the string flow emits null.
     */
    suspend fun clearData() {
        dataStore.edit { ClearDataAction()(it) }
    }
}

/**
 * Every Preferences snapshot is passed through the collector, so a change to any key re-emits the
 * current flag even when the flag itself did not change.
 */
private fun Flow<Preferences>.isEastZoneFlow( key: Preferences.Key<Boolean>) =
    object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) =
            this@isEastZoneFlow.collect(BoolPreferenceCollector(collector, key))
    }

private fun Flow<Preferences>.StringPreferenceFlow(key: Preferences.Key<String>) =
    object : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) =
            this@StringPreferenceFlow.collect(StringPreferenceCollector(collector, key))
    }

private fun Flow<Preferences>.isPanUploadedFlow( key: Preferences.Key<Boolean>) =
    object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) =
            this@isPanUploadedFlow.collect(BoolPreferenceCollectorB(collector, key))
    }

private fun Flow<Preferences>.isAddressProofUploadedFlow( key: Preferences.Key<Boolean>) =
    object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) =
            this@isAddressProofUploadedFlow.collect(BoolPreferenceCollectorC(collector, key))
    }

private fun Flow<Preferences>.isStoreImageUploadedFlow( key: Preferences.Key<Boolean>) =
    object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) =
            this@isStoreImageUploadedFlow.collect(BoolPreferenceCollectorD(collector, key))
    }

private fun Flow<Preferences>.isAadhaarUploadedFlow( key: Preferences.Key<Boolean>) =
    object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) =
            this@isAadhaarUploadedFlow.collect(BoolPreferenceCollectorE(collector, key))
    }

/**
 * These action classes run inside edit. Each one sets a single key and leaves all other keys as
 * they were.
 */
private class SaveLoginStateAction(private val isLogin: Boolean) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[isLoginKey] = isLogin
    }
}


private class SaveCompanyNameAction(private val companyName: String) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[companyNameKey] = companyName
    }
}

private class SaveDmtMobileNumberAction(private val dmtMobileNumber: String) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[dmtMobileNumberKey] = dmtMobileNumber
    }
}

private class SaveFirebaseTokenAction(private val firebaseToken: String) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[firebaseTokenKey] = firebaseToken
    }
}

private class ClearDataAction {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences.clear()
    }
}

private class SaveDeviceIdAction(private val deviceId: Int) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[deviceIdKey] = deviceId
    }
}


// Boolean collectors emit false when the key has no stored value.
private class BoolPreferenceCollector(
    private val collector: FlowCollector<Boolean>,
    private val key: Preferences.Key<Boolean>
) : FlowCollector<Preferences> {
    /**
     * A missing key and a stored false give the same result, and nothing suppresses repeats. For
     * example, writing companyName makes this emit the unchanged flag again.
     */
    override suspend fun emit(value: Preferences) {
        val isLogin = value[key] ?: false
        collector.emit(isLogin)
    }
}

private class BoolPreferenceCollectorB(
    private val collector: FlowCollector<Boolean>,
    private val key: Preferences.Key<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val isLogin = value[key] ?: false
        collector.emit(isLogin)
    }
}

private class BoolPreferenceCollectorC(
    private val collector: FlowCollector<Boolean>,
    private val key: Preferences.Key<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val isLogin = value[key] ?: false
        collector.emit(isLogin)
    }
}

private class BoolPreferenceCollectorD(
    private val collector: FlowCollector<Boolean>,
    private val key: Preferences.Key<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val isLogin = value[key] ?: false
        collector.emit(isLogin)
    }
}

private class BoolPreferenceCollectorE(
    private val collector: FlowCollector<Boolean>,
    private val key: Preferences.Key<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val isLogin = value[key] ?: false
        collector.emit(isLogin)
    }
}

private class StringPreferenceCollector(
    private val collector: FlowCollector<String?>,
    private val key: Preferences.Key<String>
) : FlowCollector<Preferences> {
    /**
     * Emits null both before the key is first written and after clearData.
     */
    override suspend fun emit(value: Preferences) {
        val firebaseToken = value[key]
        collector.emit(firebaseToken)
    }
}
