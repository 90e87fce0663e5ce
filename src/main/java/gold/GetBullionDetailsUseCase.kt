/*
 * Asks the gold service for current bullion rate details for one customer and returns only the
 * nested rate record. It builds a getBullionDetails read query from the buyer payload, with a
 * fixed field selection that also asks for tax rates. Loading and Error both end in a throw, so
 * callers get either the details or an exception.
 */
package gold

import app.gold.GoldService
import app.usecase.CoroutineUseCase
import com.renreren.model.BullionRateDetails
import com.renreren.model.GoldBuyBullionPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

class GetBullionDetailsUseCase constructor(
    private val repository: GoldService,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<GoldBuyBullionPayload, BullionRateDetails>(dispatcherProvider) {

    override suspend fun execute(params: GoldBuyBullionPayload): BullionRateDetails {
       // Only extCustomerId is put in quotes; mid, userId and rateType are written bare, so they
       // must already be in a form the query accepts.
       val queryParams = "(ma_user_id:${params.mid},userid:${params.userId},extCustomerId:\"${params.extCustomerId}\", rateType: ${params.rateType})"
        val fields = "{status,respcode,message,bullionRateDetails{bullionId,bullionName,bullionShortName,purityDisplayValue,purityValue,rateType,ratePerGm,validUntil, rateId, extCustomerId,customerName,customerMobile,extAgentId,availableBalance,goldMinAmount,customerBankName, customerBranchName, customerAccountName,customerAccountNumber,customerBankIfsc,customerUpiAddress,minGoldWeight,availableBalance,taxRates{sTaxName,sTaxPercent,sTaxCode,cTaxName,cTaxCode,cTaxPercent}}}"
        val payload = Payload(query = queryParams, response = fields, function = "getBullionDetails", mutation = false)

       val result =  repository.getBullionDetails(payload)
       return when (result) {
            is Result.Success -> result.data.bullionRateDetails!!
            is Result.Loading -> throw AppException("Something went wrong")
            is Result.Error -> throw result.exception
        }
   }
}
