/*
 * Verifies an OTP by building a parenthesised argument string from the user ids, order id and OTP.
 * It sends that string, together with a braced list of response fields, to repository.verifyOTP
 * under the name "verifyOtp". Only a Success result returns data; Error and Loading both throw.
 */
package app.cms

import app.usecase.CoroutineUseCase
import cms.repository.CMSRepository as CmsRepository
import com.renreren.model.cms.CMSVerifyOtp
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class CmsOtpVerifyUseCase(
    private val repository: CmsRepository, dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<CMSOtpVerifyPayload, CMSVerifyOtp>(dispatcherProvider) {

    override suspend fun execute(payload: CMSOtpVerifyPayload): CMSVerifyOtp {
        // This local string shadows the parameter, so every later use of payload in this method
        // refers to the request text. The order id and OTP are escaped with JSONObject.quote; the
        // ids are inserted as bare numbers.
        val payload =
            "(ma_user_id: ${payload.mid}, userid: ${payload.userId}, aggregator_order_id: ${JSONObject.quote(payload.orderId)}, otp: ${JSONObject.quote(payload.otp)})"
        val responseFormat =
            "{status,message,respcode,contact_name,mobile,merchant_name,amount,transaction_charge,aggregator_order_id,transaction_status,transaction_time,api_params}"
        // Unlike the other CMS calls, this one passes true as the fourth Payload argument.
        return when (val result = repository.verifyOTP(
            Payload(
                payload, responseFormat, "verifyOtp", true
            )
        )) {
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
            is Result.Success -> result.data
        }
    }
}
