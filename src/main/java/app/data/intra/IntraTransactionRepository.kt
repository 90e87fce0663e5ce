/*
 * Declares the repository contract for intra-transfer operations: fetching charges and merchant
 * details, and sending, resending and verifying an OTP. Every method suspends, takes an opaque
 * Payload and declares AppException for Java callers, so failures can arrive as thrown exceptions
 * as well as inside the Result.
 */
package app.data.intra

import com.renreren.model.intra.IntraResendOtp
import com.renreren.model.intra.IntraSendOtp
import com.renreren.model.intra.IntraTransferCharges
import com.renreren.model.intra.IntraTransferMerchantDetails
import com.renreren.model.intra.IntraVerifyOtp
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

interface IntraTransactionRepository {
    /**
     * Verification takes its own payload, separate from the transfer payload the other four
     * methods receive.
     */
    @Throws(AppException::class)
    suspend fun intraVerifyOtp(intraVerifyOtpModelPayload: Payload): Result<IntraVerifyOtp>

    @Throws(AppException::class)
    suspend fun intraTransactionCharges(intraTransferModelPayload: Payload): Result<IntraTransferCharges>

    @Throws(AppException::class)
    suspend fun intraSendOtp(intraTransferModelPayload: Payload): Result<IntraSendOtp>

    @Throws(AppException::class)
    suspend fun intraReSendOtp(intraTransferModelPayload: Payload): Result<IntraResendOtp>

    @Throws(AppException::class)
    suspend fun merchantDetails(intraTransferModelPayload: Payload): Result<IntraTransferMerchantDetails>
}
