/*
 * Builds a GraphQL-style argument string from the payload's ids, amount and text fields and pairs
 * it with a fixed response selection in a Payload. It then asks the CMS repository to verify the
 * PIN, returning the data or throwing. Text fields are escaped before going inside quotes, while
 * numeric ids and amount are inserted as their toString form.
 */
package app.cms

import app.usecase.CoroutineUseCase
import cms.repository.CMSRepository as CmsRepository
import com.renreren.model.cms.CMSVerifyPin
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class VerifyPinUseCase(
    private val repository: CmsRepository,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<CmsSendOtpPayload, CMSVerifyPin>(dispatcherProvider) {
    override suspend fun execute(params: CmsSendOtpPayload): CMSVerifyPin {
        val query =
            "(ma_user_id: ${params.mid}, userid: ${params.userId}, cms_ma_user_id: ${params.cmsMid}, cms_userid: ${params.cmsUserId}, ma_cms_merchant_on_boarding_id: ${params.cmsMerchantOnBoardingId}, amount: ${params.amount}, mobile_number: \"${escapeGraphQlString(params.mobile)}\", bank_name: \"${escapeGraphQlString(params.bank)}\" cms_unique_id: \"${escapeGraphQlString(params.cmsUniqueId)}\", security_pin: \"${escapeGraphQlString(params.securityPin)}\", client_id: \"${escapeGraphQlString(params.clientId)}\",form_data: \"${escapeGraphQlString(params.formData)}\")"
        // Positional arguments follow the Payload order query, response, function, mutation, so
        // "sendOtp" is the function name and true marks a mutation.
        val payload = Payload(
            query,
            "{status,respcode,message,aggregator_order_id}",
            "sendOtp",
            true
        )
        // Loading carries no final answer, so it is turned into an AppException just as an error
        // is rethrown.
        return when (val result = repository.verifyPin(payload)) {
            is Result.Success -> result.data

            is Result.Error -> throw (result.exception)

            is Result.Loading -> throw (AppException("Something went wrong"))

        }
    }

    private fun escapeGraphQlString(value: Any?): String {
        val text = value.toString()
        val sb = StringBuilder(text.length)
        for (c in text) {
            when {
                c == '"' -> sb.append("\\\"")
                c == '\\' -> sb.append("\\\\")
                c == '\n' -> sb.append("\\n")
                c == '\r' -> sb.append("\\r")
                c == '\t' -> sb.append("\\t")
                c < ' ' -> sb.append(String.format("\\u%04x", c.code))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }


}
