package api2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Implements SessionPreferences on a single Preferences DataStore. Every property reads from that
 * one store, and every setter commits its own edit, so calling two setters in a row is never
 * atomic.
 */
class DataStorePreferenceStorage(private val dataStore: DataStore<Preferences>) : SessionPreferences {


    /**
     * These string names are what is persisted on disk. Renaming one leaves the old value stored
     * under the old name and makes the property read null.
     */
    object PreferenceKeys {
        val darkModeKey = stringPreferencesKey("pref_dark_mode")
        val tokenKey = stringPreferencesKey("token")
        val midKey = intPreferencesKey("mid")
        val userIdKey = intPreferencesKey("user_id")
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
        /**
         * Key names are case-sensitive, so the mixed case here must stay exactly as written to
         * keep reading existing data.
         */
        val khataUuidKey = stringPreferencesKey("khata_uuID")

        val loginUsernameKey = stringPreferencesKey("login_username")
        val userTypeKey = stringPreferencesKey("user_type")
        val connectedDeviceKey = stringPreferencesKey("connected_device")
        val deviceAuthenticationKey = booleanPreferencesKey("device_authentication")

    }


    /**
     * Each property is a cold map over dataStore.data. It emits null while its key is absent. It
     * emits again on every edit to any key, even when its own value is unchanged.
     */
    override val darkMode: Flow<String?> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.darkModeKey]
    }

    override val token: Flow<String?> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.tokenKey]
    }


    override val mid: Flow<Int?> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.midKey]
    }

    override val userId: Flow<Int?> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.userIdKey]
    }

    override val deviceId: Flow<Int?> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.deviceIdKey]
    }



    override val isLogin: Flow<Boolean?> = dataStore.data.map { it[PreferenceKeys.isLoginKey] }

    override val uniqueToken: Flow<String?> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.uniqueTokenKey]
    }

    override val firebaseToken: Flow<String?> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.firebaseTokenKey]
    }

    override val sessionRq: Flow<String?> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.sessionRqKey]
    }

    override val uic: Flow<String?> = dataStore.data.map { it[PreferenceKeys.uicKey] }

    override val dmtMobileNumber: Flow<String?> = dataStore.data.map { it[PreferenceKeys.dmtMobileNumberKey] }

    override val mobileNumber: Flow<String?> = dataStore.data.map { it[PreferenceKeys.mobileNumberKey] }

    override val companyName: Flow<String?> = dataStore.data.map { it[PreferenceKeys.companyNameKey] }

    override val isEastZone: Flow<Boolean?> = dataStore.data.map { it[PreferenceKeys.isEastZoneKey] }

    override val isPanUploaded: Flow<Boolean?> = dataStore.data.map { it[PreferenceKeys.isPanUploadedKey] }

    override val isAddressProofUploaded: Flow<Boolean?> = dataStore.data.map { it[PreferenceKeys.isAddressProofUploadedKey] }

    override val isStoreImageUploaded: Flow<Boolean?> = dataStore.data.map { it[PreferenceKeys.isStoreImageUploadedKey] }

    override val leadPersonalEmail: Flow<String?> = dataStore.data.map { it[PreferenceKeys.leadPersonalEmailKey] }

    val leadPersonName: Flow<String?> = dataStore.data.map { it[PreferenceKeys.leadPersonNameKey] }

    val leadPersonCity: Flow<String?> = dataStore.data.map { it[PreferenceKeys.leadPersonCityKey] }

    override val maKbAccountMasterId: Flow<Int?> = dataStore.data.map { it[PreferenceKeys.maKbAccountMasterIdKey] }

    override val khataUuid: Flow<String?> = dataStore.data.map { it[PreferenceKeys.khataUuidKey] }

    val isDeviceAuthenticated: Flow<Boolean?> = dataStore.data.map { it[PreferenceKeys.deviceAuthenticationKey] }

    override val loginUsername: Flow<String?> = dataStore.data.map { it[PreferenceKeys.loginUsernameKey] }

    override val userType: Flow<String?> = dataStore.data.map { it[PreferenceKeys.userTypeKey] }

    val connectedDevice: Flow<String?> = dataStore.data.map { it[PreferenceKeys.connectedDeviceKey] }

    override val isAadhaarUploaded: Flow<Boolean?> = dataStore.data.map { it[PreferenceKeys.isAadhaarUploadedKey] }


    // Resets the stored session but keeps the Firebase token and the unique token.
    override suspend fun clearData() {
        // Both values are read before the reset edit below overwrites them. first() suspends until
        // the store has loaded from disk.
        val currentToken = firebaseToken.first()
        val currentUniqueToken = uniqueToken.first()
        // The reset writes "", 0 or false instead of removing keys. After it, the flows emit those
        // defaults rather than null. leadPersonName, leadPersonCity, isAadhaarUploaded and
        // device_authentication are not written here and keep their values.
        dataStore.edit {
            it[PreferenceKeys.deviceIdKey] = 0
            it[PreferenceKeys.isLoginKey] = false
            it[PreferenceKeys.companyNameKey] = ""
            it[PreferenceKeys.tokenKey] = ""
            it[PreferenceKeys.uniqueTokenKey] = ""
            it[PreferenceKeys.maKbAccountMasterIdKey] = 0
            it[PreferenceKeys.dmtMobileNumberKey] = ""
            it[PreferenceKeys.uicKey] = ""
            it[PreferenceKeys.mobileNumberKey] = ""
            it[PreferenceKeys.darkModeKey] = ""
            it[PreferenceKeys.midKey] = 0
            it[PreferenceKeys.isEastZoneKey] = false
            it[PreferenceKeys.isPanUploadedKey] = false
            it[PreferenceKeys.isStoreImageUploadedKey] = false
            it[PreferenceKeys.leadPersonalEmailKey] = ""
            it[PreferenceKeys.khataUuidKey] = ""
            it[PreferenceKeys.sessionRqKey] = ""
            it[PreferenceKeys.loginUsernameKey] = ""
            it[PreferenceKeys.userIdKey] = 0
            it[PreferenceKeys.userTypeKey] = ""
            it[PreferenceKeys.isAddressProofUploadedKey] = false
            it[PreferenceKeys.uniqueTokenKey] = ""
            it[PreferenceKeys.connectedDeviceKey] = ""
            it[PreferenceKeys.companyNameKey] = ""

        }
        // The restore runs as separate edits after the reset has committed. A collector of
        // uniqueToken can therefore see "" before the saved value returns. If a token was never
        // stored, null becomes "", so the key exists afterwards and its flow emits "" instead of
        // null.
        saveFirebaseToken(currentToken ?: "")
        setUniqueToken(currentUniqueToken ?: "")
    }

    /**
     * Each setter replaces a single key and leaves every other key untouched.
     */
    override suspend fun setDeviceId(id: Int) {
        dataStore.edit { it[PreferenceKeys.deviceIdKey] = id }
    }

    override suspend fun saveCompanyName(name: String) {
        dataStore.edit { it[PreferenceKeys.companyNameKey] = name }
    }

    override suspend fun setLoginState(isLogin: Boolean) {
        dataStore.edit { it[PreferenceKeys.isLoginKey] = isLogin }
    }

    override suspend fun setTheme(theme: String) {
        dataStore.edit { it[PreferenceKeys.darkModeKey] = theme }
    }
    override suspend fun setUniqueToken(id: String) {
        dataStore.edit { it[PreferenceKeys.uniqueTokenKey] = id }
    }

    override suspend fun setMaKbAccountMasterId(name: Int) {
        dataStore.edit { it[PreferenceKeys.maKbAccountMasterIdKey] = name }
    }

    override suspend fun setDmtMobileNumber(name: String) {
        dataStore.edit { it[PreferenceKeys.dmtMobileNumberKey] = name }
    }


    override suspend fun setUic(uic: String) {
        dataStore.edit { it[PreferenceKeys.uicKey] = uic }
    }

    override suspend fun setMobileNumber(mobileNumber: String) {
        dataStore.edit { it[PreferenceKeys.mobileNumberKey] = mobileNumber }
    }

    override suspend fun setToken(token: String) {
        dataStore.edit { it[PreferenceKeys.tokenKey] = token }
    }

    override suspend fun setMid(mid: Int) {
        dataStore.edit { it[PreferenceKeys.midKey] = mid }
    }

    override suspend fun setIsEastZone(value: Boolean) {
        dataStore.edit { it[PreferenceKeys.isEastZoneKey] = value }
    }

    override suspend fun setIsPanUploaded(value: Boolean) {
        dataStore.edit { it[PreferenceKeys.isPanUploadedKey] = value }
    }

    override suspend fun setIsAddressProofUploaded(value: Boolean) {
        dataStore.edit { it[PreferenceKeys.isAddressProofUploadedKey] = value }
    }

    override suspend fun setIsStoreImageUploaded(value: Boolean) {
        dataStore.edit { it[PreferenceKeys.isStoreImageUploadedKey] = value }
    }

    override suspend fun setIsAadhaarUploaded(value: Boolean) {
        dataStore.edit { it[PreferenceKeys.isAadhaarUploadedKey] = value }
    }

    override suspend fun setLeadPersonalEmail(email: String) {
        dataStore.edit { it[PreferenceKeys.leadPersonalEmailKey] = email }
    }

    override suspend fun setLeadPersonName(name: String) {
        dataStore.edit { it[PreferenceKeys.leadPersonNameKey] = name }
    }

    override suspend fun setKhataUuid(uuid: String) {
        dataStore.edit { it[PreferenceKeys.khataUuidKey] = uuid }
    }

    override suspend fun setConnectedDevice(deviceSerial: String) {
        dataStore.edit { it[PreferenceKeys.connectedDeviceKey] = deviceSerial }
    }


    override suspend fun setFirebaseToken(token: String) {
        dataStore.edit { it[PreferenceKeys.leadPersonCityKey] = token }
    }

    override suspend fun setSessionRq(sessionRq: String) {
        dataStore.edit { it[PreferenceKeys.sessionRqKey] = sessionRq }
    }


    /**
     * clearData calls this to put back the Firebase token it read. It writes firebase_token, which
     * is the key the firebaseToken flow reads.
     */
    override suspend fun saveFirebaseToken(token: String) {
        dataStore.edit { it[PreferenceKeys.firebaseTokenKey] = token }
    }



    override suspend fun setUserId(userId: Int) {
        dataStore.edit { it[PreferenceKeys.userIdKey] = userId }
    }

    override suspend fun setUserType(userType: String) {
        dataStore.edit { it[PreferenceKeys.userTypeKey] = userType }
    }
    override suspend fun setLoginUsername(loginUsername: String) {
        dataStore.edit { it[PreferenceKeys.loginUsernameKey] = loginUsername }
    }
}
