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
 * SessionPreferences on the same DataStore as DataStorePreferenceStorage. The session values the
 * callers store under these names live on the storage's own keys: lastSyncTime is the user id,
 * retryCount and attemptCount the merchant id (mid), merchantId the login token, refreshToken the
 * user type, versionCode the server's device id, notificationsEnabled the logged-in flag, theme and userName
 * the merchant name, country and pincode the login user name, authToken the device's unique token,
 * email the Firebase token. The rest have keys of their own.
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
    override val refreshToken: Flow<String> = string(PreferenceKeys.userTypeKey)
    override val sessionKey: Flow<String> = string(PreferenceKeys.sessionRqKey)
    override val merchantId: Flow<String> = string(PreferenceKeys.tokenKey)
    override val deviceId: Flow<String> = string(PreferenceKeys.connectedDeviceKey)
    override val language: Flow<String> = string(languageKey)
    override val userName: Flow<String> = string(PreferenceKeys.companyNameKey)
    override val mobileNumber: Flow<String> = string(PreferenceKeys.mobileNumberKey)
    override val email: Flow<String> = string(PreferenceKeys.firebaseTokenKey)
    override val city: Flow<String> = string(PreferenceKeys.leadPersonCityKey)
    override val address: Flow<String> = string(addressKey)
    override val pincode: Flow<String> = string(PreferenceKeys.loginUsernameKey)
    override val mpinHash: Flow<String> = string(mpinHashKey)
    override val otpVerified: Flow<Boolean> = bool(PreferenceKeys.deviceAuthenticationKey)
    override val pinSet: Flow<Boolean> = bool(pinSetKey)
    override val retryCount: Flow<Int> = int(PreferenceKeys.midKey)
    override val lastSyncTime: Flow<Int> = int(PreferenceKeys.userIdKey)
    override val versionCode: Flow<Int> = int(PreferenceKeys.deviceIdKey)
    override val biometricEnabled: Flow<Boolean> = bool(biometricKey)
    override val locationEnabled: Flow<Boolean> = bool(locationKey)
    override val notificationsEnabled: Flow<Boolean> = bool(PreferenceKeys.isLoginKey)
    override val firstLaunch: Flow<Boolean> = bool(firstLaunchKey, default = true)
    override val attemptCount: Flow<Int> = int(PreferenceKeys.midKey)
    override val khataAccountId: Flow<Int> = int(khataAccountKey)
    override val khataCustomerUuid: Flow<String> = string(khataCustomerKey)

    override suspend fun setAuthToken(token: String) = put(PreferenceKeys.uniqueTokenKey, token)
    override suspend fun setRefreshToken(token: String) = put(PreferenceKeys.userTypeKey, token)
    override suspend fun setSessionKey(key: String) = put(PreferenceKeys.sessionRqKey, key)
    override suspend fun setMerchantId(id: String) = put(PreferenceKeys.tokenKey, id)
    override suspend fun setDeviceId(deviceId: String) = put(PreferenceKeys.connectedDeviceKey, deviceId)
    override suspend fun setLanguage(language: String) = put(languageKey, language)
    override suspend fun setMpinHash(hash: String) = put(mpinHashKey, hash)
    override suspend fun setOtpVerified(verified: Boolean) = put(PreferenceKeys.deviceAuthenticationKey, verified)
    override suspend fun setPinSet(hasSet: Boolean) = put(pinSetKey, hasSet)
    override suspend fun setRetryCount(count: Int) = put(PreferenceKeys.midKey, count)
    override suspend fun setLastSyncTime(time: Int) = put(PreferenceKeys.userIdKey, time)
    override suspend fun setVersionCode(version: Int) = put(PreferenceKeys.deviceIdKey, version)
    override suspend fun setBiometricEnabled(enabled: Boolean) = put(biometricKey, enabled)
    override suspend fun setLocationEnabled(enabled: Boolean) = put(locationKey, enabled)
    override suspend fun setNotificationsEnabled(enabled: Boolean) = put(PreferenceKeys.isLoginKey, enabled)
    override suspend fun setFirstLaunch(first: Boolean) = put(firstLaunchKey, first)
    override suspend fun setAttemptCount(count: Int) = put(PreferenceKeys.midKey, count)
    override suspend fun setKhataAccountId(id: Int) = put(khataAccountKey, id)
    override suspend fun setKhataCustomerUuid(uuid: String) = put(khataCustomerKey, uuid)
    override suspend fun setUserName(userName: String) = put(PreferenceKeys.companyNameKey, userName)
    override suspend fun setMobileNumber(mobileNumber: String) = put(PreferenceKeys.mobileNumberKey, mobileNumber)
    override suspend fun setEmail(email: String) = put(PreferenceKeys.firebaseTokenKey, email)
    override suspend fun setCity(city: String) = put(PreferenceKeys.leadPersonCityKey, city)
    override suspend fun setAddress(address: String) = put(addressKey, address)
    override suspend fun setPincode(pincode: String) = put(PreferenceKeys.loginUsernameKey, pincode)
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
