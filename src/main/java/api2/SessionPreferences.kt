package api2

import kotlinx.coroutines.flow.Flow

/**
 * Values are exposed as Flows. Read one snapshot with first(), or collect the Flow to follow
 * changes. Writes are suspend calls.
 */
abstract class SessionPreferences {
    abstract val authToken: Flow<String>
    abstract val userType: Flow<String>
    abstract val sessionKey: Flow<String>
    abstract val token: Flow<String>
    abstract val connectedDevice: Flow<String>
    abstract val language: Flow<String>
    abstract val companyName: Flow<String>
    abstract val mobileNumber: Flow<String>
    abstract val firebaseToken: Flow<String>
    abstract val city: Flow<String>
    abstract val address: Flow<String>
    abstract val loginUsername: Flow<String>
    abstract val mpinHash: Flow<String>

    abstract val otpVerified: Flow<Boolean>
    abstract val pinSet: Flow<Boolean>
    abstract val mid: Flow<Int>
    /**
     * Stored as an Int. The QR activation submit reads it together with maUserId for
     * CommonPayload.
     */
    abstract val userId: Flow<Int>
    abstract val deviceId: Flow<Int>
    abstract val biometricEnabled: Flow<Boolean>
    abstract val locationEnabled: Flow<Boolean>
    abstract val isLogin: Flow<Boolean>

    abstract val firstLaunch: Flow<Boolean>

    abstract val maUserId: Flow<Int>
    /** The khata book business the khata dashboard opened (its ma_kb_account_master_id). */
    abstract val khataAccountId: Flow<Int>
    /** The khata customer whose ledger the khata screens show (its uuid). */
    abstract val khataCustomerUuid: Flow<String>

    abstract suspend fun setAuthToken(token: String)

    abstract suspend fun setUserType(userType: String)

    abstract suspend fun setSessionKey(key: String)

    abstract suspend fun setToken(token: String)

    abstract suspend fun setConnectedDevice(deviceSerial: String)

    abstract suspend fun setLanguage(language: String)

    abstract suspend fun setMpinHash(hash: String)

    abstract suspend fun setOtpVerified(verified: Boolean)

    abstract suspend fun setPinSet(hasSet: Boolean)

    abstract suspend fun setMid(mid: Int)

    abstract suspend fun setUserId(userId: Int)

    abstract suspend fun setDeviceId(deviceId: Int)

    abstract suspend fun setBiometricEnabled(enabled: Boolean)

    abstract suspend fun setLocationEnabled(enabled: Boolean)

    abstract suspend fun setLoginState(isLogin: Boolean)

    abstract suspend fun setFirstLaunch(first: Boolean)

    abstract suspend fun setMaUserId(maUserId: Int)
    abstract suspend fun setKhataAccountId(id: Int)
    abstract suspend fun setKhataCustomerUuid(uuid: String)

    abstract suspend fun saveCompanyName(name: String)

    abstract suspend fun setMobileNumber(mobileNumber: String)

    abstract suspend fun setFirebaseToken(token: String)

    abstract suspend fun setCity(city: String)

    /** The lead's personal details: its name and e-mail (the eSign request sends both). */
    abstract val leadName: Flow<String>
    abstract val leadEmail: Flow<String>
    abstract suspend fun setLeadName(name: String)
    abstract suspend fun setLeadEmail(email: String)

    abstract suspend fun setAddress(address: String)

    abstract suspend fun setLoginUsername(username: String)

    /**
     * setRegion, setCountry and setTheme have no matching read Flow in this interface.
     */
    abstract suspend fun setRegion(region: String)

    abstract suspend fun setCountry(country: String)

    abstract suspend fun setTheme(theme: String)

    abstract suspend fun clearSession()

    // The same flows under the getter names some callers use, e.g. getMid() for mid.
    @JvmName("authTokenFlow") fun getAuthToken(): Flow<String> = authToken
    @JvmName("sessionKeyFlow") fun getSessionKey(): Flow<String> = sessionKey
    @JvmName("tokenFlow") fun getToken(): Flow<String> = token
    @JvmName("languageFlow") fun getLanguage(): Flow<String> = language
    @JvmName("companyNameFlow") fun getCompanyName(): Flow<String> = companyName
    @JvmName("firebaseTokenFlow") fun getFirebaseToken(): Flow<String> = firebaseToken
    @JvmName("cityFlow") fun getCity(): Flow<String> = city
    @JvmName("loginUsernameFlow") fun getLoginUsername(): Flow<String> = loginUsername
    @JvmName("mpinHashFlow") fun getMpinHash(): Flow<String> = mpinHash
    @JvmName("midFlow") fun getMid(): Flow<Int> = mid
    @JvmName("userIdFlow") fun getUserId(): Flow<Int> = userId
    @JvmName("deviceIdFlow") fun getDeviceId(): Flow<Int> = deviceId
    @JvmName("isLoginFlow") fun getIsLogin(): Flow<Boolean> = isLogin
    @JvmName("maUserIdFlow") fun getMaUserId(): Flow<Int> = maUserId
    // The merchant lead being registered (onboarding runs before any login): the mobile number
    // verified by OTP is the one every later lead call sends as mobile_no. The onboarding screens
    // read it as mobileNumber or as authToken (no session token exists before login).
    open suspend fun saveOtpSession(mobile: String) {
        setMobileNumber(mobile)
        setAuthToken(mobile)
    }
}
