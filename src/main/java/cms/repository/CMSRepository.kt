/*
 * Declares five suspend calls for CMS data: each takes a Payload of request fields, returns a
 * typed Result and is marked as able to throw AppException.
 */
package cms.repository

import com.renreren.model.cms.CMSMerchantDetails
import com.renreren.model.cms.CMSVerifyOtp
import com.renreren.model.cms.CMSVerifyPin
import com.renreren.model.cms.CmsAmount
import com.renreren.model.cms.MerchantList
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

interface CMSRepository {
    @Throws(AppException::class)
    suspend fun verifyPin(postDataAsDict: Payload): Result<CMSVerifyPin>

    @Throws(AppException::class)
    suspend fun verifyOTP(postDataAsDict: Payload): Result<CMSVerifyOtp>

    @Throws(AppException::class)
    suspend fun merchantList(postDataAsDict: Payload): Result<MerchantList>

    @Throws(AppException::class)
    suspend fun amount(postDataAsDict: Payload): Result<CmsAmount>

    @Throws(AppException::class)
    suspend fun merchantDetails(postDataAsDict: Payload): Result<CMSMerchantDetails>
}
