/*
 * Lists the CMS merchants for a user by sending an id pair to repository.merchantList under the
 * name "getCmsMerchantList". The response format nests the per-merchant fields inside
 * merchantList. On Success, only the list itself is returned, and the status and message are
 * dropped.
 */
package app.cms

import app.usecase.CoroutineUseCase
import cms.repository.CMSRepository as CmsRepository
import com.renreren.model.cms.MerchantItem
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class MerchantListUseCase(
    private val repository: CmsRepository, dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<Pair<Int, Int>, List<MerchantItem>>(dispatcherProvider) {

    override suspend fun execute(payload: Pair<Int, Int>): List<MerchantItem> {
        // The Pair order is reversed in the request: first becomes userid and second becomes
        // ma_user_id. For example, Pair(7, 3) sends ma_user_id: 3 and userid: 7.
        val payloadString = "(ma_user_id: ${payload.second}, userid: ${payload.first})"
        val responseFormat =
            "{status,respcode,message," + "merchantList{ma_cms_merchant_on_boarding_id,merchant_name,merchant_legal_name,client_id,cms_ma_user_id,cms_userid,merchant_type}}"
        // result.data is read as a MerchantList, so any other type throws ClassCastException;
        // Loading fails as well.
        return when (val result = repository.merchantList(
            Payload(
                payloadString, responseFormat, "getCmsMerchantList", false
            )
        )) {
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
            is Result.Success -> result.data.merchantList
        }
    }
}
