/*
 * Logs a user in and resets local state on success. It makes sure an auth token is stored, falling
 * back to the Firebase token, then builds a request string that carries a dated MD5 checksum. It
 * sends that string through the repository's login call. Only a Success result goes on to wipe the
 * database and save the returned device id.
 */
package app.login3

import api2.SessionPreferences
import app.interceptor.CryptoUtils
import app.login2.LoginRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.LoginPayload
import com.renreren.model.UserCredentialsData
import com.renreren.shared.data.db.AppDatabase
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.first
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LoginUseCase(
    private val repository: LoginRepository,
    private val preferenceStorage: SessionPreferences,
    private val appDatabase: AppDatabase,
    private val crashlytics: FirebaseCrashlytics,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<LoginPayload, UserCredentialsData>(dispatcherProvider) {

    override suspend fun execute(params: LoginPayload): UserCredentialsData {
        // Store the username as the crash report user id and persist it in the background
        crashlytics.setUserId(params.username)

        // A null or empty auth token is replaced by the Firebase token, which is also stored as
        // the auth token when it is not null.
        var gcmId = preferenceStorage.authToken.first()
        if (gcmId.isNullOrEmpty()) {
            gcmId = preferenceStorage.firebaseToken.first()
            gcmId?.let {
                preferenceStorage.setAuthToken(it)
            }
        }

        val trimmedUserName = params.username.trim()
        val trimmedPassword = params.password.trim()

        // The checksum covers the trimmed credentials and the current day as eight digits in the
        // default time zone, so the same credentials give a different checksum on another day;
        // Locale.ENGLISH keeps the digits ASCII.
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
        val createdDate = sdf.format(Date())
        val md5TokenCheckSum =
            CryptoUtils.md5("CHECKSUM_SALT_PLACEHOLDER~$trimmedUserName~$trimmedPassword~$createdDate")

        gcmId = preferenceStorage.authToken.first()
        val deviceToken = preferenceStorage.firebaseToken.first()

        val payloadString = "(checksum: \"$md5TokenCheckSum\"," +
                "action: SEND, deviceos: \"android\", deviceimei: \"$gcmId\"," +
                "gcm_id:\"$deviceToken\"," +
                "username:\"${escapeQuoted(params.username)}\"," +
                "password:\"${escapeQuoted(params.password)}\" ," +
                "isMobile:true)"
        val payload =
            Payload(payloadString, responseFields, "checkUserLogin", true)

        // Both Error and Loading end in an exception, so the database is cleared and the device id
        // stored only after a successful login.
        val result = when (val data = repository.login(payload)) {
            is Result.Success -> data.data
            is Result.Error -> throw data.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
        appDatabase.clearAllTables()
        preferenceStorage.setDeviceId(result.deviceId)
        return result.data
    }

    /**
     * Backslashes are escaped before quotes, because in the other order the backslash added before
     * each quote would itself be doubled.
     */
    private fun escapeQuoted(value: String): String =
        value.replace("\\", "\\\\").replace("\"", "\\\"")

    companion object {
        private const val responseFields =
            "{status,action_code,respcode,orderid,message,deviceid,data}"
    }
}
