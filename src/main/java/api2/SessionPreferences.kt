package api2

import kotlinx.coroutines.flow.Flow

/**
 * Values are exposed as Flows. Read one snapshot with first(), or collect the Flow to follow
 * changes. Writes are suspend calls.
 */
interface SessionPreferences {
    val authToken: Flow<String>
    val refreshToken: Flow<String>
    val sessionKey: Flow<String>
    val merchantId: Flow<String>
    val deviceId: Flow<String>
    val language: Flow<String>
    val userName: Flow<String>
    val mobileNumber: Flow<String>
    val email: Flow<String>
    val city: Flow<String>
    val address: Flow<String>
    val pincode: Flow<String>
    val mpinHash: Flow<String>

    val otpVerified: Flow<Boolean>
    val pinSet: Flow<Boolean>
    val retryCount: Flow<Int>
    /**
     * Stored as an Int. The QR activation submit reads it together with attemptCount for
     * CommonPayload.
     */
    val lastSyncTime: Flow<Int>
    val versionCode: Flow<Int>
    val biometricEnabled: Flow<Boolean>
    val locationEnabled: Flow<Boolean>
    val notificationsEnabled: Flow<Boolean>

    val firstLaunch: Flow<Boolean>

    val attemptCount: Flow<Int>

    suspend fun setAuthToken(token: String)

    suspend fun setRefreshToken(token: String)

    suspend fun setSessionKey(key: String)

    suspend fun setMerchantId(id: String)

    suspend fun setDeviceId(deviceId: String)

    suspend fun setLanguage(language: String)

    suspend fun setMpinHash(hash: String)

    suspend fun setOtpVerified(verified: Boolean)

    suspend fun setPinSet(hasSet: Boolean)

    suspend fun setRetryCount(count: Int)

    suspend fun setLastSyncTime(time: Int)

    suspend fun setVersionCode(version: Int)

    suspend fun setBiometricEnabled(enabled: Boolean)

    suspend fun setLocationEnabled(enabled: Boolean)

    suspend fun setNotificationsEnabled(enabled: Boolean)

    suspend fun setFirstLaunch(first: Boolean)

    suspend fun setAttemptCount(count: Int)

    suspend fun setUserName(userName: String)

    suspend fun setMobileNumber(mobileNumber: String)

    suspend fun setEmail(email: String)

    suspend fun setCity(city: String)

    suspend fun setAddress(address: String)

    suspend fun setPincode(pincode: String)

    /**
     * setRegion, setCountry and setTheme have no matching read Flow in this interface.
     */
    suspend fun setRegion(region: String)

    suspend fun setCountry(country: String)

    suspend fun setTheme(theme: String)

    suspend fun clearSession()
}
