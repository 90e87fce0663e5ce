/*
 * Fetches CMS amount details by turning a CMSAmountDetailsPayload into a request string and
 * passing it to repository.amount. The API params are serialised to JSON and Base64-encoded, then
 * placed in a parenthesised argument list along with the numeric ids and quoted strings. A braced
 * list names the response fields to return. The Result is then unwrapped: Success yields the
 * CmsAmount, and every other case throws.
 */
package app.cms

import android.util.Base64
import app.usecase.CoroutineUseCase
import cms.repository.CMSRepository as CmsRepository
import com.renreren.model.cms.CMSAmountDetailsPayload
import com.renreren.model.cms.CmsAmount
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class CmsAmountDetailsUseCase(
    private val repository: CmsRepository,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<CMSAmountDetailsPayload, CmsAmount>(dispatcherProvider) {

    override suspend fun execute(payload: CMSAmountDetailsPayload): CmsAmount {
        // API params as JSON, Base64-encoded on a single line
        val encApiParams = Base64.encodeToString(
            JSONObject(payload.apiParams).toString().trim().toByteArray(),
            Base64.DEFAULT
        ).trim().replace("\n", "")
        // Numbers go in unquoted, while clientId and mobileNumber go through JSONObject.quote so
        // that quotes and backslashes are escaped. encApiParams can be wrapped in plain quotes
        // because Base64 output contains only letters, digits, '+', '/' and '='.
        val payloadString =
            "(ma_user_id: ${payload.mid}, userid: ${payload.userId},cms_ma_user_id: ${payload.cmsUserId},form_data:\"${encApiParams}\",client_id: ${JSONObject.quote(payload.clientId.toString())},mobile_number:${JSONObject.quote(payload.mobileNumber)}, is_mobile:true)"
        val responseFormat =
            "{status,respcode,message,api_params_iframe,ma_cms_merchant_on_boarding_id,merchant_legal_name," +
                    "api_params,api_params_json,api_params_view,api_params_view_json," +
                    "cms_unique_id,redirect_flag}"
        // Loading is treated as a failure, because execute must return a finished value. An Error
        // rethrows the repository's own exception unchanged.
        return when (val result = repository.amount(
            Payload(
                payloadString, responseFormat, "getCmsAmount", false
            )
        )) {
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
            is Result.Success -> result.data
        }
    }
}
