/*
 * Keeps the app's session and onboarding state in an AndroidX DataStore of Preferences, with a
 * Flow for reading each key and suspend functions for writing it. Every read starts from
 * dataStore.data, the stream of Preferences snapshots, and maps each snapshot to one key's value,
 * through Flow.map, small Flow/FlowCollector classes or top-level extension functions; some of
 * these emit null for a missing key and others substitute false, -1 or a theme default. Every
 * write goes through dataStore.edit, either directly, through invoke-operator action classes, or
 * through functions and classes that build a MutablePreferences block to hand to edit.
 * PreferenceKeys is the one set of keys all of these share, so helpers with different names but
 * the same key read and overwrite the same stored entry. clearData resets the session in one edit
 * and carries over the Firebase and unique tokens.
 */
package api2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import api2.DataStorePreferenceStorage.PreferenceKeys.companyNameKey
import api2.DataStorePreferenceStorage.PreferenceKeys.deviceIdKey
import api2.DataStorePreferenceStorage.PreferenceKeys.dmtMobileNumberKey
import api2.DataStorePreferenceStorage.PreferenceKeys.firebaseTokenKey
import api2.DataStorePreferenceStorage.PreferenceKeys.isAadhaarUploadedKey
import api2.DataStorePreferenceStorage.PreferenceKeys.isAddressProofUploadedKey
import api2.DataStorePreferenceStorage.PreferenceKeys.isEastZoneKey
import api2.DataStorePreferenceStorage.PreferenceKeys.isLoginKey
import api2.DataStorePreferenceStorage.PreferenceKeys.isPanUploadedKey
import api2.DataStorePreferenceStorage.PreferenceKeys.isStoreImageUploadedKey
import api2.DataStorePreferenceStorage.PreferenceKeys.leadPersonalEmailKey
import com.renreren.model.Theme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import preferences.PreferenceStorage

/**
 * Flows built from dataStore.data are cold, so each collector starts its own subscription and gets
 * the current snapshot first, then a new one after each later edit.
 */
class DataStorePreferenceStorage(
    private val dataStore: DataStore<Preferences>
) : PreferenceStorage {

    /**
     * Emits false when is_login was never written, through BooleanFlowMapper; the nullable isLogin
     * property reads the same key without that default.
     */
    override fun isLoggedIn(): Flow<Boolean> = BooleanFlowMapper(dataStore.data)



    /**
     * A key is found by its name string and value type, so renaming a string here leaves values
     * stored under the old name in place but no longer read by this class.
     */
    object PreferenceKeys {
        val darkModeKey = stringPreferencesKey("pref_dark_mode")
        val tokenKey = stringPreferencesKey("token")
        val midKey = intPreferencesKey("mid")
        val userIdKey = intPreferencesKey("user_id")
        // setDeviceId, deviceId(Int) and SaveDeviceIdAction all write this key, and IntFlowMapper
        // reads it with -1 as its default when the key is missing.
        val deviceIdKey = intPreferencesKey("device_id")
        val isLoginKey = booleanPreferencesKey("is_login")
        val uniqueTokenKey = stringPreferencesKey("unique_token")
        val firebaseTokenKey = stringPreferencesKey("firebase_token")
        val sessionRqKey = stringPreferencesKey("session_rq")
        val uicKey = stringPreferencesKey("uic")
        val dmtMobileNumberKey = stringPreferencesKey("dmt_mobile_number")
        val mobileNumberKey = stringPreferencesKey("mobile_number")
        val companyNameKey = stringPreferencesKey("company_name")
        val isEastZoneKey = booleanPreferencesKey("is_east_zone")
        val isPanUploadedKey = booleanPreferencesKey("is_pan_uploaded")
        val isAddressProofUploadedKey = booleanPreferencesKey("is_address_proof_uploaded")
        val isStoreImageUploadedKey = booleanPreferencesKey("is_store_image_uploaded")
        val isAadhaarUploadedKey = booleanPreferencesKey("is_aadhaar_uploaded")
        val leadPersonalEmailKey = stringPreferencesKey("lead_personal_email")
        val leadPersonNameKey = stringPreferencesKey("lead_person_name")
        val leadPersonCityKey = stringPreferencesKey("lead_person_city")
        val maKbAccountMasterIdKey = intPreferencesKey("ma_kb_account_master_id")
        val khataUuidKey = stringPreferencesKey("khata_uuID")

        val loginUsernameKey = stringPreferencesKey("login_username")
        val userTypeKey = stringPreferencesKey("user_type")
        val connectedDeviceKey = stringPreferencesKey("connected_device")
        val deviceAuthenticationKey = booleanPreferencesKey("device_authentication")

    }


    /**
     * These map-based flows pass the raw stored value through, so they emit null before a key is
     * first written and the reset value ("", 0 or false) after clearData. map adds no
     * de-duplication, so a write to an unrelated key can make them emit the same value again.
     */
    val darkMode: Flow<String?> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.darkModeKey]
    }

    val token: Flow<String?> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.tokenKey]
    }


    val mid: Flow<Int?> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.midKey]
    }

    val userId: Flow<Int?> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.userIdKey]
    }

    val deviceId: Flow<Int?> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.deviceIdKey]
    }



    /**
     * Here null means is_login was never written; isLoggedIn reports that same state as false.
     */
    val isLogin: Flow<Boolean?> = dataStore.data.map { it[PreferenceKeys.isLoginKey] }

    val uniqueToken: Flow<String?> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.uniqueTokenKey]
    }

    val firebaseToken: Flow<String?> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.firebaseTokenKey]
    }

    val sessionRq: Flow<String?> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.sessionRqKey]
    }

    val uic: Flow<String?> = dataStore.data.map { it[PreferenceKeys.uicKey] }

    val dmtMobileNumber: Flow<String?> = dataStore.data.map { it[PreferenceKeys.dmtMobileNumberKey] }

    val mobileNumber: Flow<String?> = dataStore.data.map { it[PreferenceKeys.mobileNumberKey] }

    val companyName: Flow<String?> = dataStore.data.map { it[PreferenceKeys.companyNameKey] }

    val isEastZone: Flow<Boolean?> = dataStore.data.map { it[PreferenceKeys.isEastZoneKey] }

    val isPanUploaded: Flow<Boolean?> = dataStore.data.map { it[PreferenceKeys.isPanUploadedKey] }

    val isAddressProofUploaded: Flow<Boolean?> = dataStore.data.map { it[PreferenceKeys.isAddressProofUploadedKey] }

    val isStoreImageUploaded: Flow<Boolean?> = dataStore.data.map { it[PreferenceKeys.isStoreImageUploadedKey] }

    val leadPersonalEmail: Flow<String?> = dataStore.data.map { it[PreferenceKeys.leadPersonalEmailKey] }

    val leadPersonName: Flow<String?> = dataStore.data.map { it[PreferenceKeys.leadPersonNameKey] }

    val leadPersonCity: Flow<String?> = dataStore.data.map { it[PreferenceKeys.leadPersonCityKey] }

    val maKbAccountMasterId: Flow<Int?> = dataStore.data.map { it[PreferenceKeys.maKbAccountMasterIdKey] }

    val khataUuid: Flow<String?> = dataStore.data.map { it[PreferenceKeys.khataUuidKey] }

    val isDeviceAuthenticated: Flow<Boolean?> = dataStore.data.map { it[PreferenceKeys.deviceAuthenticationKey] }

    val loginUsername: Flow<String?> = dataStore.data.map { it[PreferenceKeys.loginUsernameKey] }

    val userType: Flow<String?> = dataStore.data.map { it[PreferenceKeys.userTypeKey] }

    val connectedDevice: Flow<String?> = dataStore.data.map { it[PreferenceKeys.connectedDeviceKey] }

    val isAadhaarUploaded: Flow<Boolean?> = dataStore.data.map { it[PreferenceKeys.isAadhaarUploadedKey] }


    // Resets the stored session but keeps the Firebase token and the unique token.
    suspend fun clearData() {
        // The reset writes "", 0 or false instead of removing keys. After it, the flows emit those
        // defaults rather than null.
        dataStore.edit {
            // Both values are read inside the same edit, before the reset below overwrites them.
            val currentToken = it[PreferenceKeys.firebaseTokenKey]
            val currentUniqueToken = it[PreferenceKeys.uniqueTokenKey]
            // After the reset IntFlowMapper reads 0 here, not its -1 missing default, so a reset
            // device id and a never-written one look different to collectors.
            it[PreferenceKeys.deviceIdKey] = 0
            it[PreferenceKeys.isLoginKey] = false
            it[PreferenceKeys.companyNameKey] = ""
            it[PreferenceKeys.tokenKey] = ""
            // This "" does not last: the restore at the end of the same edit writes back the value
            // read into currentUniqueToken.
            it[PreferenceKeys.uniqueTokenKey] = ""
            it[PreferenceKeys.maKbAccountMasterIdKey] = 0
            it[PreferenceKeys.dmtMobileNumberKey] = ""
            it[PreferenceKeys.uicKey] = ""
            it[PreferenceKeys.mobileNumberKey] = ""
            it[PreferenceKeys.darkModeKey] = ""
            // midFlow emits 0 after a reset; its -1 appears only while the key is absent.
            it[PreferenceKeys.midKey] = 0
            it[PreferenceKeys.isEastZoneKey] = false
            it[PreferenceKeys.isPanUploadedKey] = false
            it[PreferenceKeys.isStoreImageUploadedKey] = false
            it[PreferenceKeys.leadPersonalEmailKey] = ""
            it[PreferenceKeys.khataUuidKey] = ""
            it[PreferenceKeys.sessionRqKey] = ""
            it[PreferenceKeys.loginUsernameKey] = ""
            // userIdKeyFlow follows the same rule: for example, setUserId(42) then clearData makes
            // it emit 42 and then 0, never -1.
            it[PreferenceKeys.userIdKey] = 0
            it[PreferenceKeys.userTypeKey] = ""
            it[PreferenceKeys.isAddressProofUploadedKey] = false
            it[PreferenceKeys.uniqueTokenKey] = ""
            it[PreferenceKeys.connectedDeviceKey] = ""
            it[PreferenceKeys.companyNameKey] = ""
            it[PreferenceKeys.isAadhaarUploadedKey] = false
            it[PreferenceKeys.leadPersonNameKey] = ""
            it[PreferenceKeys.leadPersonCityKey] = ""
            it[PreferenceKeys.deviceAuthenticationKey] = false
            // The restore runs in this same edit, so collectors never see "" in between. If a token
            // was never stored, null becomes "", so the key exists afterwards and its flow emits ""
            // instead of null.
            it[PreferenceKeys.firebaseTokenKey] = currentToken ?: ""
            it[PreferenceKeys.uniqueTokenKey] = currentUniqueToken ?: ""
        }
    }

    /**
     * Each setter runs its own edit, so calling several in a row gives separate writes and
     * collectors may see the states in between; values that must change together belong in one
     * edit, as clearData does.
     */
    suspend fun setDeviceId(id: Int) {
        dataStore.edit { it[PreferenceKeys.deviceIdKey] = id }
    }

    suspend fun saveCompanyName(name: String) {
        dataStore.edit { it[PreferenceKeys.companyNameKey] = name }
    }

    /**
     * Writes the same key as isLogin(Boolean) and SaveLoginStateAction, so whichever runs last
     * decides what isLoggedIn emits.
     */
    suspend fun setLoginState(isLogin: Boolean) {
        dataStore.edit { it[PreferenceKeys.isLoginKey] = isLogin }
    }

    /**
     * Any non-empty string stored here comes out of darkModeFlow unchanged; an empty one makes
     * darkModeFlow emit the system theme key.
     */
    suspend fun setTheme(theme: String) {
        dataStore.edit { it[PreferenceKeys.darkModeKey] = theme }
    }
    suspend fun setUniqueToken(id: String) {
        dataStore.edit { it[PreferenceKeys.uniqueTokenKey] = id }
    }

    suspend fun setMaKbAccountMasterId(name: Int) {
        dataStore.edit { it[PreferenceKeys.maKbAccountMasterIdKey] = name }
    }

    suspend fun setDmtMobileNumber(name: String) {
        dataStore.edit { it[PreferenceKeys.dmtMobileNumberKey] = name }
    }


    suspend fun setUic(uic: String) {
        dataStore.edit { it[PreferenceKeys.uicKey] = uic }
    }

    suspend fun setMobileNumber(mobileNumber: String) {
        dataStore.edit { it[PreferenceKeys.mobileNumberKey] = mobileNumber }
    }

    suspend fun setToken(token: String) {
        dataStore.edit { it[PreferenceKeys.tokenKey] = token }
    }

    suspend fun setMid(mid: Int) {
        dataStore.edit { it[PreferenceKeys.midKey] = mid }
    }

    suspend fun setIsEastZone(value: Boolean) {
        dataStore.edit { it[PreferenceKeys.isEastZoneKey] = value }
    }

    suspend fun setIsPanUploaded(value: Boolean) {
        dataStore.edit { it[PreferenceKeys.isPanUploadedKey] = value }
    }

    suspend fun setIsAddressProofUploaded(value: Boolean) {
        dataStore.edit { it[PreferenceKeys.isAddressProofUploadedKey] = value }
    }

    suspend fun setIsStoreImageUploaded(value: Boolean) {
        dataStore.edit { it[PreferenceKeys.isStoreImageUploadedKey] = value }
    }

    suspend fun setIsAadhaarUploaded(value: Boolean) {
        dataStore.edit { it[PreferenceKeys.isAadhaarUploadedKey] = value }
    }

    suspend fun setLeadPersonalEmail(email: String) {
        dataStore.edit { it[PreferenceKeys.leadPersonalEmailKey] = email }
    }

    suspend fun setLeadPersonName(name: String) {
        dataStore.edit { it[PreferenceKeys.leadPersonNameKey] = name }
    }

    suspend fun setKhataUuid(uuid: String) {
        dataStore.edit { it[PreferenceKeys.khataUuidKey] = uuid }
    }

    suspend fun setConnectedDevice(deviceSerial: String) {
        dataStore.edit { it[PreferenceKeys.connectedDeviceKey] = deviceSerial }
    }


    /**
     * setFirebaseToken, saveFirebaseToken and firebaseToken(String) all write firebase_token, so
     * the latest of them decides what firebaseTokenFlow emits.
     */
    suspend fun setFirebaseToken(token: String) {
        dataStore.edit { it[PreferenceKeys.firebaseTokenKey] = token }
    }

    suspend fun setSessionRq(sessionRq: String) {
        dataStore.edit { it[PreferenceKeys.sessionRqKey] = sessionRq }
    }


    /**
     * Writes firebase_token, which is the key the firebaseToken flow reads.
     */
    suspend fun saveFirebaseToken(token: String) {
        dataStore.edit { it[PreferenceKeys.firebaseTokenKey] = token }
    }



    suspend fun setUserId(userId: Int) {
        dataStore.edit { it[PreferenceKeys.userIdKey] = userId }
    }

    suspend fun setUserType(userType: String) {
        dataStore.edit { it[PreferenceKeys.userTypeKey] = userType }
    }
    suspend fun setLoginUsername(loginUsername: String) {
        dataStore.edit { it[PreferenceKeys.loginUsernameKey] = loginUsername }
    }


    /**
     * Unlike the nullable properties above, these flows emit false for a missing key. Each
     * extension takes the key as an argument, so which key is read is fixed here at the call, not
     * by the extension used.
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

    /**
     * Emits null for a missing key, because StringPreferenceCollector substitutes no default.
     */
    val leadPersonalEmailFlow: Flow<String?> =
        dataStore.data.StringPreferenceFlow(leadPersonalEmailKey)

    /**
     * This and the four methods below build an invoke-operator action object and call it with the
     * edit's MutablePreferences, so the write is part of that edit's transaction.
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
     * Same stream as dataStore.data; properties that read it must be declared after this one,
     * since property initializers run from top to bottom.
     */
    private val referencePreferences: Flow<Preferences> = dataStore.data

    /**
     * These functions only build an edit block; nothing is stored until the result is passed to
     * edit, e.g. dataStore.edit(leadEastZoneStatus(true)) sets is_east_zone to true.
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
     * Non-null, unlike darkMode, which passes a missing value or "" straight through.
     */
    val darkModeFlow: Flow<String> = referencePreferences.mapToTheme()
    fun leadPersonCity(value: String): suspend (MutablePreferences) -> Unit {
        return { it[PreferenceKeys.leadPersonCityKey] = value }
    }

    val loginUserNameFlow: Flow<String?> = referencePreferences.mapToStringLoginUserName()

    // Falls back to the system theme when no choice has been stored (a logout resets it to "")
    private fun Flow<Preferences>.mapToTheme(): Flow<String> = map {
        // takeUnless turns "" into null so the elvis applies: a missing key or "" yields the
        // system key, and any other string is emitted as it is.
        it[PreferenceKeys.darkModeKey]?.takeUnless { key -> key.isEmpty() } ?: Theme.SYSTEM.storageKey
    }

    fun khataUUID(value: String): suspend (MutablePreferences) -> Unit {
        return { it[PreferenceKeys.khataUuidKey] = value }
    }

    /**
     * Declared as member extensions, so these need a DataStorePreferenceStorage in scope as
     * dispatch receiver, e.g. inside this class or within with(storage) { ... }.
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

    /**
     * Emits -1 only while the key is absent; after clearData it emits 0, so -1 means never written
     * and 0 means reset.
     */
    val maKbAccountMasterIdFlow: Flow<Int> = referencePreferences.mapToIntMakerMasterID()

    /**
     * Same key as setMaKbAccountMasterId and MaKbAccountMasterIdWriter; the block takes effect
     * only when passed to edit.
     */
    fun MaKbAccountMasterIdSetter(value: Int): suspend (MutablePreferences) -> Unit {
        return { it[PreferenceKeys.maKbAccountMasterIdKey] = value }
    }

    val firebaseTokenFlow: Flow<String?> = referencePreferences.mapToStringFirebaseToken()
    val leadPersonNameFlow: Flow<String?> = referencePreferences.mapToleadPersonName()

    /**
     * Typed Boolean?, but the elvis means it never emits null; false covers both a never-written
     * key and a reset one.
     */
    fun Flow<Preferences>.mapToBooleanPanUploaded(): Flow<Boolean?> = this.map {
        it[PreferenceKeys.isPanUploadedKey] ?: false
    }


    /**
     * Returns a non-suspending block; call it inside an edit lambda, as in dataStore.edit {
     * LeadPersonNameSetter(name)(it) }.
     */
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

    /**
     * Reads is_east_zone and defaults to false, like isEastZoneFlow.
     */
    private fun Flow<Preferences>.mapToBooleanUploadEastZoneAadhaarDocs(): Flow<Boolean?> = map {
        it[PreferenceKeys.isEastZoneKey] ?: false
    }

    private fun Flow<Preferences>.mapToBooleanUploadAadhaarDocs(): Flow<Boolean?> = map {
        it[PreferenceKeys.isAadhaarUploadedKey] ?: false
    }


    private fun Flow<Preferences>.mapToBooleanUploadAddressProofDocs(): Flow<Boolean?> = map {
        it[PreferenceKeys.isAddressProofUploadedKey] ?: false
    }


    /**
     * Emits the same values as isPanUploadedFlow, only typed Boolean?.
     */
    val panUploadedFlow: Flow<Boolean?> = referencePreferences.mapToBooleanPanUploaded()

    /**
     * Another handle on dataStore.data; the Mapped* flows below take it as their source, so it
     * must stay declared above them.
     */
    private val prefsFlow: Flow<Preferences> = dataStore.data

    /**
     * Emits -1 until mid is first written, and 0 after clearData.
     */
    val midFlow: Flow<Int> = MappedMidFlow(prefsFlow)

    val uniqueTokenFlow: Flow<String?> = MappedUniqueTokenFlow(prefsFlow)
    val userTypeKeyFlow: Flow<String?> = MappedUserTypeFlow(prefsFlow)
    val khataUuidKeyFlow: Flow<String?> = MappedKhataUuidFlow(prefsFlow)
    val userIdKeyFlow: Flow<Int> = MappedUserIdFlow(prefsFlow)

    val connectedDeviceKeyFlow: Flow<String?> = MappedConnectedDeviceFlow(prefsFlow)

    /**
     * Has an invoke operator but is not a function type, so it can't be passed to edit directly;
     * call it inside the block: dataStore.edit { MidWriter(5)(it) } stores 5 under mid.
     */
    private class MidWriter(private val mid: Int) {
        suspend operator fun invoke(prefs: MutablePreferences) {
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
    /**
     * Each collect call wraps the downstream collector in a new UserTypeCollector, so separate
     * collectors share no state, and values are forwarded in the coroutine that runs the upstream
     * collect.
     */
    private class MappedUserTypeFlow(
        private val flow: Flow<Preferences>,
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            flow.collect(UserTypeCollector(collector))
        }

        /**
         * Maps one snapshot to user_type, null when missing; emit suspends until the downstream
         * collector has taken the value, so a slow collector also holds up the upstream
         * collection.
         */
        private class UserTypeCollector(
            private val collector: FlowCollector<String?>,
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                val mapped: String? = value[PreferenceKeys.userTypeKey]
                collector.emit(mapped)
            }
        }
    }

    /**
     * Same pattern as MappedUserTypeFlow, for khata_uuID: null before any write, "" after
     * clearData.
     */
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

    /**
     * Same pattern, for connected_device; no default is applied.
     */
    private class MappedConnectedDeviceFlow(
        private val flow: Flow<Preferences>,
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            flow.collect(ConnectedDeviceCollector(collector))
        }

        private class ConnectedDeviceCollector(
            private val collector: FlowCollector<String?>,
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                val mapped: String? = value[PreferenceKeys.connectedDeviceKey]
                collector.emit(mapped)
            }
        }
    }

    /**
     * Same pattern, for unique_token; since clearData writes the old token back, this keeps
     * emitting it across a reset.
     */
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

    /**
     * Like MappedMidFlow, but for user_id, with -1 for a missing key.
     */
    private class MappedUserIdFlow(
        private val flow: Flow<Preferences>,
    ) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            flow.collect(UserIdCollector(collector))
        }

        private class UserIdCollector(
            private val collector: FlowCollector<Int>,
        ) : FlowCollector<Preferences> {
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
            override suspend fun emit(value: Preferences) {
                // -1 when no value is stored
                val mapped: Int = value[PreferenceKeys.midKey] ?: -1
                collector.emit(mapped)
            }
        }
    }


    /**
     * Reads device_id, with -1 when the key is missing and 0 after clearData.
     */
    class IntFlowMapper(
        private val source: Flow<Preferences>
    ) : Flow<Int> {
        class IntFlowCollector(
            private val collector: FlowCollector<Int>
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                val number = value[PreferenceKeys.deviceIdKey] ?: -1
                collector.emit(number)
            }
        }

        override suspend fun collect(collector: FlowCollector<Int>) = source.collect(IntFlowCollector(collector))
    }

    /**
     * Backs isLoggedIn: is_login as a Boolean, false when missing and after clearData.
     */
    class BooleanFlowMapper(
        private val source: Flow<Preferences>
    ) : Flow<Boolean> {
        class BooleanFlowCollector(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                val theme = value[PreferenceKeys.isLoginKey] ?: false
                collector.emit(theme)
            }
        }

        override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(BooleanFlowCollector(collector))
    }

    /**
     * Emits the token as stored, so null (never written) and "" (after clearData) are different
     * states for collectors.
     */
    class TokenFlowMapper(
        private val source: Flow<Preferences>
    ) : Flow<String?> {
        class TokenFlowCollector(
            private val collector: FlowCollector<String?>
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                collector.emit(value[PreferenceKeys.tokenKey])
            }
        }

        override suspend fun collect(collector: FlowCollector<String?>) = source.collect(TokenFlowCollector(collector))
    }

    /**
     * Emits mobile_number as stored, with the same null versus "" split as TokenFlowMapper.
     */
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
     * Implements the suspend function type itself, so an instance can go straight to edit:
     * dataStore.edit(MobileNumberWriter(number)).
     */
    class MobileNumberWriter(private val mobileNumber: String) : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(prefs: MutablePreferences) {
            prefs[PreferenceKeys.mobileNumberKey] = mobileNumber
        }
    }

    /**
     * Storing "" through this writer makes darkModeFlow emit the system theme key.
     */
    class ThemeWriter(private val theme: String) : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(prefs: MutablePreferences) {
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

/**
 * For each collect, the anonymous Flow sends the receiver's snapshots through a
 * BoolPreferenceCollector for the given key; the Boolean extensions below do the same with their
 * own collector classes, whose mapping is the same.
 */
private fun Flow<Preferences>.isEastZoneFlow( key: Preferences.Key<Boolean>) =
    object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) =
            this@isEastZoneFlow.collect(BoolPreferenceCollector(collector, key))
    }

/**
 * Same shape for String keys; values stay nullable and no default is applied.
 */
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
 * These top-level actions use the keys imported from PreferenceKeys, so they write the same
 * entries as the class's setters; invoke them inside an edit block.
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

/**
 * clear() removes every key in the store, including firebase_token and unique_token, which
 * clearData keeps; after it the nullable flows emit null and the defaulted ones their fallbacks,
 * e.g. -1 from midFlow.
 */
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
    override suspend fun emit(value: Preferences) {
        val isLogin = value[key] ?: false
        collector.emit(isLogin)
    }
}

/**
 * Same mapping as BoolPreferenceCollector; isPanUploadedFlow creates it with the key its caller
 * passes.
 */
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

/**
 * Forwards the stored String or null with no default; the key is whatever StringPreferenceFlow was
 * given, which in this class is lead_personal_email.
 */
private class StringPreferenceCollector(
    private val collector: FlowCollector<String?>,
    private val key: Preferences.Key<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val firebaseToken = value[key]
        collector.emit(firebaseToken)
    }
}
