/*
 * Loads one merchant's details by putting the user ids, onboarding id and client id into a
 * parenthesised argument string. It passes that string to repository.merchantDetails under the
 * name "getCmsMerchantDetails", with a braced list of the fields to return, such as bank, PAN and
 * GST data. The result is unwrapped so that only Success returns a CMSMerchantDetails; Error and
 * Loading throw.
 */
package app.cms

import app.usecase.CoroutineUseCase
import cms.repository.CMSRepository as CmsRepository
import com.renreren.model.cms.CMSMerchantDetails
import com.renreren.model.cms.MerchantDetailsPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class MerchantDetailsUseCase(
    private val repository: CmsRepository, dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<MerchantDetailsPayload, CMSMerchantDetails>(dispatcherProvider) {

    override suspend fun execute(payload: MerchantDetailsPayload): CMSMerchantDetails {
        // The name shadows the parameter, so payload later means this string. clientId is
        // converted to text and then quoted; the numeric ids stay unquoted, with is_mobile fixed
        // at true.
        val payload =
            "(ma_user_id: ${payload.mid}, userid: ${payload.userId},cms_ma_user_id: ${payload.cmsUserId},ma_cms_merchant_on_boarding_id: ${payload.merchantOnBoardingId},client_id: ${JSONObject.quote(payload.clientId.toString())}, is_mobile:true)"
        val responseFormat =
            "{status,respcode,message,ma_cms_merchant_on_boarding_id,merchant_name,merchant_legal_name," +
                    "pan,gst_number,email,mobile,api_params,cms_ma_user_id,cms_userid,bank_name," +
                    "account_name,account_no,ifsc_code,company_reg_no,contact_name,api_params_json,gst_state_name}"
        // An Error passes the repository's exception straight through to the caller.
        return when (val result = repository.merchantDetails(
            Payload(
                payload, responseFormat, "getCmsMerchantDetails", false
            )
        )) {
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
            is Result.Success -> result.data
        }
    }
}
