/*
 * Declares the gold-account operations as one interface in which every member is a suspend
 * function that takes a single Payload and returns a Result around its own model type. Each member
 * is also annotated as throwing AppException, so a failure can reach the caller either as a Result
 * carrying the error or as a thrown exception, and Java callers see AppException as a checked
 * exception. The interface holds no state, and its code imposes no order between calls.
 */
package app.gold

import com.renreren.model.BalanceDetails
import com.renreren.model.BullionDetails
import com.renreren.model.BuyGoldOrder
import com.renreren.model.CommonResponse
import com.renreren.model.CustomerInvoice
import com.renreren.model.EstimateGoldCost
import com.renreren.model.EstimateGoldCostSell
import com.renreren.model.ExtCustomerDetails
import com.renreren.model.GetOrder
import com.renreren.model.PassbookData
import com.renreren.model.RegisterCustomer
import com.renreren.model.RequestOTP
import com.renreren.model.SellGoldOrder
import com.renreren.model.UploadCustomerDoc
import com.renreren.model.ValidateUpiAddress
import com.renreren.model.VerifyOTP
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

interface GoldService {
    @Throws(AppException::class)
    suspend fun getCustomerDetails(payload: Payload): Result<ExtCustomerDetails>

    @Throws(AppException::class)
    suspend fun registerCustomer(payload: Payload): Result<RegisterCustomer>

    @Throws(AppException::class)
    suspend fun getInvoice(payload: Payload): Result<CustomerInvoice>

    @Throws(AppException::class)
    suspend fun requestOtp(payload: Payload): Result<RequestOTP>

    @Throws(AppException::class)
    suspend fun verifyOtp(payload: Payload): Result<VerifyOTP>

    @Throws(AppException::class)
    suspend fun uploadCustomerDoc(payload: Payload): Result<UploadCustomerDoc>

    @Throws(AppException::class)
    suspend fun getPassbook(payload: Payload): Result<PassbookData>

    @Throws(AppException::class)
    suspend fun getBalance(payload: Payload): Result<BalanceDetails>

    @Throws(AppException::class)
    suspend fun getBullionDetails(payload: Payload): Result<BullionDetails>

    @Throws(AppException::class)
    suspend fun buyGold(payload: Payload): Result<BuyGoldOrder>

    @Throws(AppException::class)
    suspend fun sellGold(payload: Payload): Result<SellGoldOrder>

    /**
     * Both estimate members return their own estimate models, separate from the BuyGoldOrder and
     * SellGoldOrder that buyGold and sellGold return.
     */
    @Throws(AppException::class)
    suspend fun estimateBuyCost(payload: Payload): Result<EstimateGoldCost>

    @Throws(AppException::class)
    suspend fun estimateSellCost(payload: Payload): Result<EstimateGoldCostSell>

    @Throws(AppException::class)
    suspend fun getOrder(payload: Payload): Result<GetOrder>

    @Throws(AppException::class)
    suspend fun validateUpiAddress(payload: Payload): Result<ValidateUpiAddress>

    /**
     * Returns the generic CommonResponse model rather than an operation-specific one.
     */
    @Throws(AppException::class)
    suspend fun getCommonResponse(payload: Payload): Result<CommonResponse>
}
