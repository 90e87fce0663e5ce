/*
 * Declares the suspend operations for fetching partner banks and banks, cash withdrawal, balance
 * enquiry and mini statement. Each takes a Payload, returns its response wrapped in Result, and is
 * declared to throw AppException.
 */
package aeps.service

import com.renreren.model.aeps.AepsBankList
import com.renreren.model.aeps.AepsPartnerBankList
import com.renreren.model.aeps.BalanceEnquiryResp
import com.renreren.model.aeps.CashWithdrawalResp
import com.renreren.model.aeps.MiniStatementResp
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

interface AepsService {
    @Throws(AppException::class)
    suspend fun fetchPartnerBanks(payload: Payload): Result<AepsPartnerBankList>

    @Throws(AppException::class)
    suspend fun fetchBanks(payload: Payload): Result<AepsBankList>

    @Throws(AppException::class)
    suspend fun withdrawCash(payload: Payload): Result<CashWithdrawalResp>

    @Throws(AppException::class)
    suspend fun enquireBalance(payload: Payload): Result<BalanceEnquiryResp>

    @Throws(AppException::class)
    suspend fun fetchMiniStatement(payload: Payload): Result<MiniStatementResp>
}
