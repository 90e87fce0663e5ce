/*
 * Submits e-sign requests and fetches their status through ESignApi, running each call inside the
 * inherited execute block. Both methods unwrap the nested response data on success and throw
 * instead of returning a Result.Error. Callers therefore only receive Result.Success or an
 * exception.
 */
package app.lead.data

import api2.ESignApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.ESignPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

internal class DefaultLeadESignRepository(
    private val dataSource: ESignApi,
    coroutineContextHolder: CoroutineContextHolder,
) : ESignRepository, RemoteRepository(coroutineContextHolder) {

    override suspend fun submitESignDocument(
        aadharNo: String,
        aadharName: String,
        authentication: String,
        explicitConsent: String,
        stageName: String,
        otpVal: String,
        loanAccountNo: String,
        mobileNumber: String
    ): Result<ESignPayload> {

        // The API call runs inside execute from RemoteRepository, and its outcome is matched below
        // as a Result rather than used as a raw response.
        val result = execute {
            dataSource.generateEsignRequest(
                aadharNo, aadharName, authentication, explicitConsent,
                stageName, otpVal, mobileNumber, loanAccountNo
            )
        }
        // Success holds the API response wrapper, so result.data.data pulls out the ESignPayload
        // inside it.
        return when (result) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> {
                // The stored exception is rethrown rather than passed back, so callers must catch
                // it.
                throw result.exception
            }

            else -> {
                // Any Result variant other than Success or Error is reported as having no
                // internet.
                throw AppException("Internet is not available")
            }
        }


    }

    override suspend fun fetchESignStatus(
        payload: String,
        aspInfo: String
    ): Result<ESignPayload> {
        val result = execute {
            dataSource.generateEsignResponse(payload, aspInfo)
        }
        // Uses the same unwrapping as submitESignDocument: only the inner payload is returned, and
        // both failure branches throw.
        return when (result) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> {
                throw result.exception
            }

            else -> {
                throw AppException("Internet is not available")
            }
        }


    }

}
