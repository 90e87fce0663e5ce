/*
 * Wraps the AEPS remote API calls for partner banks, the bank list, cash withdrawal, balance
 * enquiry and mini statements behind AepsService. Every method takes the same path: it passes its
 * API call to the inherited execute, strips the outer response wrapper on success, and turns
 * failures into thrown exceptions. Callers therefore only receive Result.Success and must catch
 * errors themselves.
 */
package aeps.service

import api2.AepsApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.aeps.AepsBankList
import com.renreren.model.aeps.AepsPartnerBankList
import com.renreren.model.aeps.BalanceEnquiryResp
import com.renreren.model.aeps.CashWithdrawalResp
import com.renreren.model.aeps.MiniStatementResp
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import com.renreren.shared.result.ResultData

/**
 * The coroutine context holder is only forwarded to RemoteRepository, and dataSource is the only
 * API this class calls.
 */
class DefaultAepsRepository(
    private val dataSource: AepsApi,
    coroutineContextHolder: CoroutineContextHolder
) : RemoteRepository(coroutineContextHolder), AepsService {

    override suspend fun fetchPartnerBanks(payload: Payload): Result<AepsPartnerBankList> {
        return when (val result = execute { dataSource.fetchPartnerBanks(payload) }) {
            is Result.Success -> {
                // result.data is the response body, and the caller gets only that body's own data
                // field, so any other fields are dropped.
                Result.Success(result.data.data)
            }
            is Result.Error -> {
                // The error is rethrown, not returned, so callers never see a Result.Error from
                // this method.
                throw result.exception
            }
            else -> {
                // Any Result variant other than Success or Error is reported as a connectivity
                // failure.
                throw AppException("Internet is not available")
            }
        }
    }

    override suspend fun fetchBanks(payload: Payload): Result<AepsBankList> {
        return when (val result = execute { dataSource.fetchBankList(payload) }) {
            is Result.Success -> {
                Result.Success(result.data.data)
            }
            is Result.Error -> {
                throw result.exception
            }
            else -> {
                throw AppException("Internet is not available")
            }
        }
    }

    override suspend fun withdrawCash(payload: Payload): Result<CashWithdrawalResp> {
        return when (val result = execute { dataSource.withdrawCash(payload) }) {
            is Result.Success -> {
                // A failed withdrawal also reaches the caller as a thrown exception, not as a
                // Result.Error.
                Result.Success(result.data.data)
            }
            is Result.Error -> {
                throw result.exception
            }
            else -> {
                throw AppException("Internet is not available")
            }
        }
    }

    override suspend fun enquireBalance(payload: Payload): Result<BalanceEnquiryResp> {
        return when (val result = execute { dataSource.enquireBalance(payload) }) {
            is Result.Success -> {
                Result.Success(result.data.data)
            }
            is Result.Error -> {
                throw result.exception
            }
            else -> {
                throw AppException("Internet is not available")
            }
        }
    }

    override suspend fun fetchMiniStatement(payload: Payload): Result<MiniStatementResp> {
        return when (val result = execute { dataSource.fetchMiniStatement(payload) }) {
            is Result.Success -> {
                Result.Success(result.data.data)
            }
            is Result.Error -> {
                throw result.exception
            }
            else -> {
                // This fallback message is the same in all five methods.
                throw AppException("Internet is not available")
            }
        }
    }

}
