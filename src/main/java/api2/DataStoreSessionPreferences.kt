package api2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import api2.DataStorePreferenceStorage.PreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * SessionPreferences on the same DataStore as DataStorePreferenceStorage. The session values live
 * on the storage's own keys: mid and maUserId are both the merchant id, setTheme writes the company
 * name, setCountry the login user name, and authToken is the device's unique token. The rest have
 * keys of their own.
 */
class DataStoreSessionPreferences(
    private val dataStore: DataStore<Preferences>,
    private val storage: DataStorePreferenceStorage
) : SessionPreferences() {

    private fun string(key: Preferences.Key<String>): Flow<String> = dataStore.data.map { it[key] ?: "" }
    private fun int(key: Preferences.Key<Int>): Flow<Int> = dataStore.data.map { it[key] ?: 0 }
    private fun bool(key: Preferences.Key<Boolean>, default: Boolean = false): Flow<Boolean> =
        dataStore.data.map { it[key] ?: default }

    private suspend fun <T> put(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }

    override val authToken: Flow<String> = string(PreferenceKeys.uniqueTokenKey)
    override val userType: Flow<String> = string(PreferenceKeys.userTypeKey)
    override val sessionKey: Flow<String> = string(PreferenceKeys.sessionRqKey)
    override val token: Flow<String> = string(PreferenceKeys.tokenKey)
    override val connectedDevice: Flow<String> = string(PreferenceKeys.connectedDeviceKey)
    override val language: Flow<String> = string(languageKey)
    override val companyName: Flow<String> = string(PreferenceKeys.companyNameKey)
    override val mobileNumber: Flow<String> = string(PreferenceKeys.mobileNumberKey)
    override val firebaseToken: Flow<String> = string(PreferenceKeys.firebaseTokenKey)
    override val city: Flow<String> = string(PreferenceKeys.leadPersonCityKey)
    override val address: Flow<String> = string(addressKey)
    override val loginUsername: Flow<String> = string(PreferenceKeys.loginUsernameKey)
    override val mpinHash: Flow<String> = string(mpinHashKey)
    override val otpVerified: Flow<Boolean> = bool(PreferenceKeys.deviceAuthenticationKey)
    override val pinSet: Flow<Boolean> = bool(pinSetKey)
    override val mid: Flow<Int> = int(PreferenceKeys.midKey)
    override val userId: Flow<Int> = int(PreferenceKeys.userIdKey)
    override val deviceId: Flow<Int> = int(PreferenceKeys.deviceIdKey)
    override val biometricEnabled: Flow<Boolean> = bool(biometricKey)
    override val locationEnabled: Flow<Boolean> = bool(locationKey)
    override val isLogin: Flow<Boolean> = bool(PreferenceKeys.isLoginKey)
    override val firstLaunch: Flow<Boolean> = bool(firstLaunchKey, default = true)
    override val maUserId: Flow<Int> = int(PreferenceKeys.midKey)
    override val khataAccountId: Flow<Int> = int(khataAccountKey)
    override val khataCustomerUuid: Flow<String> = string(khataCustomerKey)

    override suspend fun setAuthToken(token: String) = put(PreferenceKeys.uniqueTokenKey, token)
    override suspend fun setUserType(userType: String) = put(PreferenceKeys.userTypeKey, userType)
    override suspend fun setSessionKey(key: String) = put(PreferenceKeys.sessionRqKey, key)
    override suspend fun setToken(token: String) = put(PreferenceKeys.tokenKey, token)
    override suspend fun setConnectedDevice(deviceSerial: String) = put(PreferenceKeys.connectedDeviceKey, deviceSerial)
    override suspend fun setLanguage(language: String) = put(languageKey, language)
    override suspend fun setMpinHash(hash: String) = put(mpinHashKey, hash)
    override suspend fun setOtpVerified(verified: Boolean) = put(PreferenceKeys.deviceAuthenticationKey, verified)
    override suspend fun setPinSet(hasSet: Boolean) = put(pinSetKey, hasSet)
    override suspend fun setMid(mid: Int) = put(PreferenceKeys.midKey, mid)
    override suspend fun setUserId(userId: Int) = put(PreferenceKeys.userIdKey, userId)
    override suspend fun setDeviceId(deviceId: Int) = put(PreferenceKeys.deviceIdKey, deviceId)
    override suspend fun setBiometricEnabled(enabled: Boolean) = put(biometricKey, enabled)
    override suspend fun setLocationEnabled(enabled: Boolean) = put(locationKey, enabled)
    override suspend fun setLoginState(isLogin: Boolean) = put(PreferenceKeys.isLoginKey, isLogin)
    override suspend fun setFirstLaunch(first: Boolean) = put(firstLaunchKey, first)
    override suspend fun setMaUserId(maUserId: Int) = put(PreferenceKeys.midKey, maUserId)
    override suspend fun setKhataAccountId(id: Int) = put(khataAccountKey, id)
    override suspend fun setKhataCustomerUuid(uuid: String) = put(khataCustomerKey, uuid)
    override suspend fun saveCompanyName(name: String) = put(PreferenceKeys.companyNameKey, name)
    override suspend fun setMobileNumber(mobileNumber: String) = put(PreferenceKeys.mobileNumberKey, mobileNumber)
    override suspend fun setFirebaseToken(token: String) = put(PreferenceKeys.firebaseTokenKey, token)
    override suspend fun setCity(city: String) = put(PreferenceKeys.leadPersonCityKey, city)
    override val leadName: Flow<String> = string(PreferenceKeys.leadPersonNameKey)
    override val leadEmail: Flow<String> = string(PreferenceKeys.leadPersonalEmailKey)
    override suspend fun setLeadName(name: String) = put(PreferenceKeys.leadPersonNameKey, name)
    override suspend fun setLeadEmail(email: String) = put(PreferenceKeys.leadPersonalEmailKey, email)
    override suspend fun setAddress(address: String) = put(addressKey, address)
    override suspend fun setLoginUsername(username: String) = put(PreferenceKeys.loginUsernameKey, username)
    override suspend fun setRegion(region: String) = put(regionKey, region)
    override suspend fun setCountry(country: String) = put(PreferenceKeys.loginUsernameKey, country)
    override suspend fun setTheme(theme: String) = put(PreferenceKeys.companyNameKey, theme)

    // Logout: the storage's reset, which keeps the Firebase token and the unique token.
    override suspend fun clearSession() = storage.clearData()

    private companion object {
        val languageKey = stringPreferencesKey("language")
        val addressKey = stringPreferencesKey("address")
        val mpinHashKey = stringPreferencesKey("mpin_hash")
        val regionKey = stringPreferencesKey("region")
        val pinSetKey = booleanPreferencesKey("pin_set")
        val biometricKey = booleanPreferencesKey("biometric_enabled")
        val locationKey = booleanPreferencesKey("location_enabled")
        val firstLaunchKey = booleanPreferencesKey("first_launch")
        val khataAccountKey = androidx.datastore.preferences.core.intPreferencesKey("khata_account_id")
        val khataCustomerKey = stringPreferencesKey("khata_customer_uuid")
    }
}
