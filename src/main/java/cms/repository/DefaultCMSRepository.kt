/*
 * Implements the CMS calls over a CmsApi data source, with the coroutine context holder passed up
 * to the RemoteRepository base. Each method runs its API call through the inherited execute, then
 * unwraps the result. A success is returned as a new Result.Success holding the response's inner
 * data field, and an error rethrows its exception. Any other Result case throws an AppException
 * that reports no internet. Callers therefore either get Success back or see a thrown exception.
 */
package cms.repository

import api2.CmsApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.cms.CMSMerchantDetails
import com.renreren.model.cms.CMSVerifyOtp
import com.renreren.model.cms.CMSVerifyPin
import com.renreren.model.cms.CmsAmount
import com.renreren.model.cms.MerchantList
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class DefaultCMSRepository(
    private val dataSource: CmsApi,
    coroutineContextHolder: CoroutineContextHolder
) : RemoteRepository(coroutineContextHolder), CMSRepository {

    /**
     * res.data is the outer API response, and res.data.data is the CMSVerifyPin inside it that is
     * re-wrapped in Success.
     */
    @Throws(AppException::class)
    override suspend fun verifyPin(postDataAsDict: Payload): Result<CMSVerifyPin> =
        when (val res = execute { dataSource.verifyPin(postDataAsDict) }) {
            is Result.Success -> Result.Success(res.data.data)
            is Result.Error -> throw res.exception
            else -> throw AppException("Internet is not available")
        }

    /**
     * This uses the same unwrapping as verifyPin, but the interface's verifyOTP calls the data
     * source's verifyOtp.
     */
    @Throws(AppException::class)
    override suspend fun verifyOTP(postDataAsDict: Payload): Result<CMSVerifyOtp> =
        when (val res = execute { dataSource.verifyOtp(postDataAsDict) }) {
            is Result.Success -> Result.Success(res.data.data)
            is Result.Error -> throw res.exception
            else -> throw AppException("Internet is not available")
        }

    @Throws(AppException::class)
    override suspend fun merchantList(postDataAsDict: Payload): Result<MerchantList> =
        when (val res = execute { dataSource.fetchMerchantList(postDataAsDict) }) {
            is Result.Success -> Result.Success(res.data.data)
            is Result.Error -> throw res.exception
            else -> throw AppException("Internet is not available")
        }

    @Throws(AppException::class)
    override suspend fun amount(postDataAsDict: Payload): Result<CmsAmount> =
        when (val res = execute { dataSource.fetchCmsAmount(postDataAsDict) }) {
            is Result.Success -> Result.Success(res.data.data)
            is Result.Error -> throw res.exception
            else -> throw AppException("Internet is not available")
        }

    /**
     * The else branch covers any Result case other than Success and Error, and reports it as a
     * missing connection rather than passing on the original case.
     */
    @Throws(AppException::class)
    override suspend fun merchantDetails(postDataAsDict: Payload): Result<CMSMerchantDetails> =
        when (val res = execute { dataSource.fetchMerchantDetails(postDataAsDict) }) {
            is Result.Success -> Result.Success(res.data.data)
            is Result.Error -> throw res.exception
            else -> throw AppException("Internet is not available")
        }
}
