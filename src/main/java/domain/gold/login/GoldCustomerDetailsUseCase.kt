/*
 * Builds a query for a gold customer's stored details and returns the ExtCustomerDetails that
 * GoldService produces. The user id and mid go into the filter bare. The external customer id is
 * escaped and quoted. The field selection is joined from three string pieces, and any result other
 * than success becomes an exception.
 */
package domain.gold.login

import app.gold.GoldService
import app.usecase.CoroutineUseCase
import com.renreren.model.ExtCustomerDetails
import com.renreren.model.GoldCustomerDetailsPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class GoldCustomerDetailsUseCase(
    private val repository: GoldService,
    dispatcherProvider: CoroutineDispatcher,
) : CoroutineUseCase<GoldCustomerDetailsPayload, ExtCustomerDetails>(
    dispatcherProvider,
) {
    override suspend fun execute(payload: GoldCustomerDetailsPayload): ExtCustomerDetails {
        val userId = payload.userId
        val renrerenId = payload.mid
        val extCustId = escapeGraphQL(payload.extCustomerId)
        // For userId 7, mid 3 and extCustomerId ab"c, the filter reads (userid: 7,ma_user_id:
        // 3,extCustomerId: "ab\"c").
        val filter =
            """(userid: $userId,ma_user_id: $renrerenId,extCustomerId: "$extCustId")"""

        // The pieces are joined with no separator, so each must end or begin on a field boundary.
        // trimIndent leaves these single-line pieces as written.
        val customerDetailsPayload = Payload(
            filter,
            """{status,message,respcode,customerData{customerName,dob,gender,mobile,addressLineOne,addressLineTwo,addressLineThree,email,mobile,documentId,""".trimIndent() +
                """documentType,accountNumber,ifsc,accountName,bankName,branchName,nomineeName,nomineeMobile,nomineeRelation,guardianName,guardianMobile,""".trimIndent() +
                """guardianRelation,extCustomerId,,upiAddress}}""".trimIndent(),
            "getGoldCustomerDetails",
            false
        )
        // Loading is not a final answer here, so it is turned into a generic AppException.
        return when (val output = repository.getCustomerDetails(customerDetailsPayload)) {
            is Result.Success -> output.data
            is Result.Error -> throw output.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Backslashes are doubled first, so the backslashes added for quotes and line breaks are not
     * doubled again. A null value becomes the text null.
     */
    private fun escapeGraphQL(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
