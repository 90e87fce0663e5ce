package api2

import kotlinx.coroutines.flow.Flow

/**
 * Values are exposed as Flows. Read one snapshot with first(), or collect the Flow to follow
 * changes. Writes are suspend calls.
 */
abstract class SessionPreferences {
    abstract val authToken: Flow<String>
    abstract val refreshToken: Flow<String>
    abstract val sessionKey: Flow<String>
    abstract val merchantId: Flow<String>
    abstract val deviceId: Flow<String>
    abstract val language: Flow<String>
    abstract val userName: Flow<String>
    abstract val mobileNumber: Flow<String>
    abstract val email: Flow<String>
    abstract val city: Flow<String>
    abstract val address: Flow<String>
    abstract val pincode: Flow<String>
    abstract val mpinHash: Flow<String>

    abstract val otpVerified: Flow<Boolean>
    abstract val pinSet: Flow<Boolean>
    abstract val retryCount: Flow<Int>
    /**
     * Stored as an Int. The QR activation submit reads it together with attemptCount for
     * CommonPayload.
     */
    abstract val lastSyncTime: Flow<Int>
    abstract val versionCode: Flow<Int>
    abstract val biometricEnabled: Flow<Boolean>
    abstract val locationEnabled: Flow<Boolean>
    abstract val notificationsEnabled: Flow<Boolean>

    abstract val firstLaunch: Flow<Boolean>

    abstract val attemptCount: Flow<Int>
    /** The khata book business the khata dashboard opened (its ma_kb_account_master_id). */
    abstract val khataAccountId: Flow<Int>
    /** The khata customer whose ledger the khata screens show (its uuid). */
    abstract val khataCustomerUuid: Flow<String>

    abstract suspend fun setAuthToken(token: String)

    abstract suspend fun setRefreshToken(token: String)

    abstract suspend fun setSessionKey(key: String)

    abstract suspend fun setMerchantId(id: String)

    abstract suspend fun setDeviceId(deviceId: String)

    abstract suspend fun setLanguage(language: String)

    abstract suspend fun setMpinHash(hash: String)

    abstract suspend fun setOtpVerified(verified: Boolean)

    abstract suspend fun setPinSet(hasSet: Boolean)

    abstract suspend fun setRetryCount(count: Int)

    abstract suspend fun setLastSyncTime(time: Int)

    abstract suspend fun setVersionCode(version: Int)

    abstract suspend fun setBiometricEnabled(enabled: Boolean)

    abstract suspend fun setLocationEnabled(enabled: Boolean)

    abstract suspend fun setNotificationsEnabled(enabled: Boolean)

    abstract suspend fun setFirstLaunch(first: Boolean)

    abstract suspend fun setAttemptCount(count: Int)
    abstract suspend fun setKhataAccountId(id: Int)
    abstract suspend fun setKhataCustomerUuid(uuid: String)

    abstract suspend fun setUserName(userName: String)

    abstract suspend fun setMobileNumber(mobileNumber: String)

    abstract suspend fun setEmail(email: String)

    abstract suspend fun setCity(city: String)

    abstract suspend fun setAddress(address: String)

    abstract suspend fun setPincode(pincode: String)

    /**
     * setRegion, setCountry and setTheme have no matching read Flow in this interface.
     */
    abstract suspend fun setRegion(region: String)

    abstract suspend fun setCountry(country: String)

    abstract suspend fun setTheme(theme: String)

    abstract suspend fun clearSession()

    // The same flows under the getter names some callers use, e.g. getRetryCount() for retryCount.
    @JvmName("authTokenFlow") fun getAuthToken(): Flow<String> = authToken
    @JvmName("sessionKeyFlow") fun getSessionKey(): Flow<String> = sessionKey
    @JvmName("merchantIdFlow") fun getMerchantId(): Flow<String> = merchantId
    @JvmName("languageFlow") fun getLanguage(): Flow<String> = language
    @JvmName("userNameFlow") fun getUserName(): Flow<String> = userName
    @JvmName("emailFlow") fun getEmail(): Flow<String> = email
    @JvmName("cityFlow") fun getCity(): Flow<String> = city
    @JvmName("pincodeFlow") fun getPincode(): Flow<String> = pincode
    @JvmName("mpinHashFlow") fun getMpinHash(): Flow<String> = mpinHash
    @JvmName("retryCountFlow") fun getRetryCount(): Flow<Int> = retryCount
    @JvmName("lastSyncTimeFlow") fun getLastSyncTime(): Flow<Int> = lastSyncTime
    @JvmName("versionCodeFlow") fun getVersionCode(): Flow<Int> = versionCode
    @JvmName("notificationsEnabledFlow") fun getNotificationsEnabled(): Flow<Boolean> = notificationsEnabled
    @JvmName("attemptCountFlow") fun getAttemptCount(): Flow<Int> = attemptCount
    // The merchant lead being registered (onboarding runs before any login): the mobile number
    // verified by OTP is the one every later lead call sends as mobile_no. The onboarding screens
    // read it as mobileNumber or as authToken (no session token exists before login).
    open suspend fun saveOtpSession(mobile: String) {
        setMobileNumber(mobile)
        setAuthToken(mobile)
    }
}
