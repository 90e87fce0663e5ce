/*
 * Sends the user's OTP and its order id to GoldService for verification. It reduces the reply to a
 * pair of external customer id and user status. Both string inputs are escaped before they are
 * quoted into the filter. The caller receives only the Pair, not the rest of the response.
 */
package domain.gold.login

import app.gold.GoldService
import app.usecase.CoroutineUseCase
import com.renreren.model.GoldVerifyOtpPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class GoldVerifyOtpUseCase(
    private val repository: GoldService,
    dispatcherProvider: CoroutineDispatcher,
) : CoroutineUseCase<GoldVerifyOtpPayload, Pair<String, String>>(dispatcherProvider) {
    override suspend fun execute(payload: GoldVerifyOtpPayload): Pair<String, String> {
        val mid = payload.mid
        val userId = payload.userId
        val otp = escapeGraphQL(payload.otp)
        val orderId = escapeGraphQL(payload.orderId)

        // With mid 3, userId 7, otp 1234 and orderId A1, the filter is (ma_user_id:3,
        // userid:7,otp:"1234", orderid:"A1",action:VERIFY).
        val filter = "(ma_user_id:$mid, userid:$userId,otp:\"$otp\", orderid:\"${orderId}\",action:VERIFY)"

        // Field names in this selection are snake_case, unlike the camelCase selection used for
        // customer details.
        val verifyOTPPayload = Payload(
            filter,
            "{status,respcode,message,userStatus,orderid,customerDetails{ma_gold_customer_id," +
                "customer_name,ext_customer_id,dob,gender,mobile,email,user_status,address_line_one,address_line_two," +
                "address_line_three,bank_name,account_name,account_no,ifsc_code,branch_name,upi_address,nominee_name,nominee_mobile,nominee_relation," +
                "guardian_name,guardian_mobile,guardian_relation}}",
            "verifyOtp",
            true
        )
        // A missing extCustomerId yields an empty string, so the first element is never null.
        // userStatus is passed through unchanged. Error and Loading throw as in the other gold use
        // cases.
        return when (val output = repository.verifyOtp(verifyOTPPayload)) {
            is Result.Success -> output.data.run {
                // external customer id paired with the user's status
                Pair(
                    first = customerDetails.extCustomerId.orEmpty(),
                    second = userStatus
                )
            }
            is Result.Error -> throw output.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Backslashes are doubled first, so escapes added for quotes and line breaks stay single. A
     * null otp or order id becomes the text null.
     */
    private fun escapeGraphQL(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
