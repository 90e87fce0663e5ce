/*
 * Submits a createBankAccount mutation built from a CWLAddBankPayload and returns the service's
 * CommonResponse. execute picks one of two query strings depending on whether orderId is set, and
 * escapes each quoted value with escapeGraphQlString. It passes the Payload to submitWithdrawal
 * and unwraps the Result, rethrowing errors and turning Loading into an AppException.
 */
package cashwithdrawal

import app.cashwithdrawal.CashWithdrawalService
import app.usecase.CoroutineUseCase
import com.renreren.model.CommonResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class CWLAddBankUseCase(
    private val repository: CashWithdrawalService,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<CWLAddBankPayload, CommonResponse?>(dispatcherProvider) {

    override suspend fun execute(parameters: CWLAddBankPayload): CommonResponse? {
        // The two branches differ only in orderid. A null or empty orderId leaves it out, and any
        // other value adds orderid just before otp.
        val payload = when {
            // account_type, bank_status and action are inserted as bare values without quotes.
            // Every other string field is quoted and escaped.
            parameters.orderId.isNullOrEmpty() -> Payload(
                query = "(ma_user_id:${parameters.maUserId},userid:${parameters.userId}," +
                        "mobile_number:\"${escapeGraphQlString(parameters.mobileNumber)}\"," +
                        "bank_name:\"${escapeGraphQlString(parameters.bankName)}\",account_type:${parameters.accountType},account_no:\"${escapeGraphQlString(parameters.accountNo)}\"," +
                        "account_name:\"${escapeGraphQlString(parameters.accountName)}\",ifsc_code:\"${escapeGraphQlString(parameters.ifscCode)}\",upi_address:\"${escapeGraphQlString(parameters.upiID)}\"," +
                        "bank_status:${parameters.bankStatus},action:${parameters.action}," +
                        "re_account_number:\"${escapeGraphQlString(parameters.reAccountNumber)}\",otp:\"${escapeGraphQlString(parameters.otp)}\")",
                response = "{status,respcode,message,orderid}",
                function = "createBankAccount",
                mutation = true
            )

            else -> Payload(
                query = "(ma_user_id:${parameters.maUserId},userid:${parameters.userId}," +
                        "mobile_number:\"${escapeGraphQlString(parameters.mobileNumber)}\"," +
                        "bank_name:\"${escapeGraphQlString(parameters.bankName)}\",account_type:${parameters.accountType},account_no:\"${escapeGraphQlString(parameters.accountNo)}\"," +
                        "account_name:\"${escapeGraphQlString(parameters.accountName)}\",ifsc_code:\"${escapeGraphQlString(parameters.ifscCode)}\",upi_address:\"${escapeGraphQlString(parameters.upiID)}\"," +
                        "bank_status:${parameters.bankStatus},action:${parameters.action}," +
                        "re_account_number:\"${escapeGraphQlString(parameters.reAccountNumber)}\",orderid:\"${escapeGraphQlString(parameters.orderId)}\",otp:\"${escapeGraphQlString(parameters.otp)}\")",
                response = "{status,respcode,message,orderid}",
                function = "createBankAccount",
                mutation = true
            )
        }
        // A Success may carry a null CommonResponse, which is returned as is.
        return when (val result = repository.submitWithdrawal(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Backslashes are replaced first so that the backslashes added for quotes and line breaks are
     * not doubled. For example, a"b becomes a\"b. If quotes were escaped first, the backslash pass
     * would then turn it into a\\\"b. A null value becomes the text null through toString.
     */
    private fun escapeGraphQlString(value: String?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")

}
