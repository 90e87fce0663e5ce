package app.login2

import com.renreren.model.VerifyUserLogin
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

/**
 * login sends checkUserLogin or verifyUserLogin, whichever the payload names; resendOtp sends
 * resendLoginOtp and hands back the server's message.
 */
interface LoginRepository {
    @Throws(AppException::class)
    suspend fun login(payload: Payload): Result<VerifyUserLogin>

    @Throws(AppException::class)
    suspend fun resendOtp(payload: Payload): Result<String>
}
