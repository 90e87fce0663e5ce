package api2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.renreren.model.Theme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DataStorePreferenceStorage {

    /**
     * Must stay the first property: the derived flows below are initialised in declaration order
     * and would read it as null if moved above it.
     */
    private val referencePreferences: Flow<Preferences> = preferencesManager1.fetch()

    /**
     * Returns the write instead of performing it; nothing is stored until the caller applies the
     * lambda to MutablePreferences, for example inside a DataStore edit block.
     */
    fun leadAddressProofUploadedStatus(value: Boolean): suspend (MutablePreferences) -> Unit {
        return { it[PreferenceKeys.isAddressProofUploadedKey] = value }
    }

    fun leadAadhaarUploadedStatus(value: Boolean): suspend (MutablePreferences) -> Unit {
        return { it[PreferenceKeys.isAadhaarUploadedKey] = value }
    }

    fun leadPANUploadedStatus(value: Boolean): suspend (MutablePreferences) -> Unit {
        return { it[PreferenceKeys.isPanUploadedKey] = value }
    }

    fun leadEastZoneStatus(value: Boolean): suspend (MutablePreferences) -> Unit {
        return { it[PreferenceKeys.isEastZoneKey] = value }
    }

    /**
     * Emits the stored theme key, or Theme.SYSTEM's key while none is stored.
     */
    val darkModeFlow: Flow<String> = referencePreferences.mapToTheme()
    fun leadPersonCity(value: String): suspend (MutablePreferences) -> Unit {
        return { it[PreferenceKeys.leadPersonCityKey] = value }
    }

    val loginUserNameFlow: Flow<String?> = referencePreferences.mapToStringLoginUserName()

    // Falls back to the system theme when no choice has been stored
    private fun Flow<Preferences>.mapToTheme(): Flow<String> = map {
        it[PreferenceKeys.darkModeKey] ?: Theme.SYSTEM.storageKey
    }

    fun khataUUID(value: String): suspend (MutablePreferences) -> Unit {
        return { it[PreferenceKeys.khataUuidKey] = value }
    }

    /**
     * Emits null until a token has been stored.
     */
    fun Flow<Preferences>.mapToStringFirebaseToken(): Flow<String?> = this.map {
        it[PreferenceKeys.firebaseTokenKey]
    }

    fun Flow<Preferences>.mapToStringLoginUserName(): Flow<String?> = this.map {
        it[PreferenceKeys.loginUsernameKey]
    }

    // -1 when no account master id has been stored
    fun Flow<Preferences>.mapToIntMakerMasterID(): Flow<Int> = this.map {
        (it[PreferenceKeys.maKbAccountMasterIdKey] ?: -1)
    }

    val maKbAccountMasterIdFlow: Flow<Int> = referencePreferences.mapToIntMakerMasterID()

    fun MaKbAccountMasterIdSetter(value: Int): suspend (MutablePreferences) -> Unit {
        return { it[PreferenceKeys.maKbAccountMasterIdKey] = value }
    }

    val firebaseTokenFlow: Flow<String?> = referencePreferences.mapToStringFirebaseToken()
    val leadPersonNameFlow: Flow<String?> = referencePreferences.mapToleadPersonName()

    /**
     * Never emits null despite the type: a missing key reads as false, so an unset flag and a
     * false one look the same.
     */
    fun Flow<Preferences>.mapToBooleanPanUploaded(): Flow<Boolean?> = this.map {
        it[PreferenceKeys.isPanUploadedKey] ?: false
    }

    val isPanUploadedFlow: Flow<Boolean?> = referencePreferences.mapToBooleanPanUploaded()

    fun LeadPersonNameSetter(value: String): (MutablePreferences) -> Unit {
        return { it[PreferenceKeys.leadPersonNameKey] = value }
    }


    private fun Flow<Preferences>.mapToleadPersonName(): Flow<String?> = map {
        it[PreferenceKeys.leadPersonNameKey]
    }

    private fun Flow<Preferences>.mapToleadPersonCity(): Flow<String?> = map {
        it[PreferenceKeys.leadPersonCityKey]
    }

    val leadPersonCityFlow: Flow<String?> = referencePreferences.mapToleadPersonCity()
    val isEastZoneFlow: Flow<Boolean?> =
        referencePreferences.mapToBooleanUploadEastZoneAadhaarDocs()

    /**
     * Same rule as the other flags: a missing key emits false.
     */
    private fun Flow<Preferences>.mapToBooleanUploadEastZoneAadhaarDocs(): Flow<Boolean?> = map {
        it[PreferenceKeys.isEastZoneKey] ?: false
    }

    private fun Flow<Preferences>.mapToBooleanUploadAadhaarDocs(): Flow<Boolean?> = map {
        it[PreferenceKeys.isAadhaarUploadedKey] ?: false
    }

    val isAadhaarUploadedFlow: Flow<Boolean?> = referencePreferences.mapToBooleanUploadAadhaarDocs()

    private fun Flow<Preferences>.mapToBooleanUploadAddressProofDocs(): Flow<Boolean?> = map {
        it[PreferenceKeys.isAddressProofUploadedKey] ?: false
    }

    val isAddressProofUploadedFlow: Flow<Boolean?> =
        referencePreferences.mapToBooleanUploadAddressProofDocs()

    /**
     * Built from the same mapping as isPanUploadedFlow, so both emit identical values.
     */
    val panUploadedFlow: Flow<Boolean?> = referencePreferences.mapToBooleanPanUploaded()


}
