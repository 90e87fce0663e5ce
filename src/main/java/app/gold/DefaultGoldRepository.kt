/*
 * Bridges the GoldService operations onto GoldApi calls, running each call through the inherited
 * execute helper and unwrapping the response. Every method follows one path: pass the payload
 * unchanged to one GoldApi method, then map the Result that execute returns. A Success is
 * rewrapped around the body's inner data field, a Result.Error is rethrown as its exception, and
 * any other variant becomes an AppException. Callers therefore only ever receive Success values
 * and must catch exceptions for every failure.
 */
package app.gold

import api2.GoldApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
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
import com.renreren.shared.result.ResultData

/**
 * The coroutine context holder is not kept here; it is only handed to the RemoteRepository
 * constructor. The GoldApi instance is the single source every method calls.
 */
class DefaultGoldRepository(
    private val dataSource: GoldApi,
    coroutineContextHolder: CoroutineContextHolder,
) : RemoteRepository(coroutineContextHolder), GoldService {

    /**
     * Registers a customer through registerGoldCustomer and returns only the inner data of the
     * response, not the outer wrapper.
     */
    override suspend fun registerCustomer(payload: Payload): Result<RegisterCustomer> {
        // The when on execute's result is the shared mapping; adding a new Result variant would
        // fall into the else branch and surface as the no-internet AppException.
        return when (val result = execute { dataSource.registerGoldCustomer(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Fetches an order with getGoldOrder; a failed call never yields Result.Error here, because
     * the error's exception is thrown to the caller instead.
     */
    override suspend fun getOrder(payload: Payload): Result<GetOrder> {
        return when (val result = execute { dataSource.getGoldOrder(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Uploads customer documents via uploadGoldCustomerDoc; the payload is forwarded as is, so any
     * fields it needs must already be set by the caller.
     */
    override suspend fun uploadCustomerDoc(payload: Payload): Result<UploadCustomerDoc> {
        return when (val result = execute { dataSource.uploadGoldCustomerDoc(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Checks a UPI address with validateGoldUpiAddress and hands back the ValidateUpiAddress body
     * from the response's data field.
     */
    override suspend fun validateUpiAddress(payload: Payload): Result<ValidateUpiAddress> {
        return when (val result = execute { dataSource.validateGoldUpiAddress(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun getCustomerDetails(payload: Payload): Result<ExtCustomerDetails> {
        // Unlike the other methods, this one unwraps one more level, returning
        // data.data.customerData rather than data.data.
        return when (val result = execute { dataSource.getGoldCustomerDetails(payload) }) {
            is Result.Success -> Result.Success(result.data.data.customerData)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Loads passbook entries through getGoldPassbook, with the same success-or-throw mapping.
     */
    override suspend fun getPassbook(payload: Payload): Result<PassbookData> {
        return when (val result = execute { dataSource.getGoldPassbook(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Verifies an OTP via verifyGoldOtp; a rejected or failed call arrives as a thrown exception,
     * never as an error value.
     */
    override suspend fun verifyOtp(payload: Payload): Result<VerifyOTP> {
        return when (val result = execute { dataSource.verifyGoldOtp(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Requests an OTP through requestGoldOtp and returns the RequestOTP body.
     */
    override suspend fun requestOtp(payload: Payload): Result<RequestOTP> {
        return when (val result = execute { dataSource.requestGoldOtp(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Places a buy order through buyGold; the result is the BuyGoldOrder taken from the response's
     * data field.
     */
    override suspend fun buyGold(payload: Payload): Result<BuyGoldOrder> {
        return when (val result = execute { dataSource.buyGold(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Reads bullion details from getBullionDetails using the same mapping.
     */
    override suspend fun getBullionDetails(payload: Payload): Result<BullionDetails> {
        return when (val result = execute { dataSource.getBullionDetails(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun getCommonResponse(payload: Payload): Result<CommonResponse> {
        // The name differs from the call: this method invokes updateGoldCustomer and returns its
        // CommonResponse body.
        return when (val result = execute { dataSource.updateGoldCustomer(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Gets a buy cost estimate from estimateGoldCost.
     */
    override suspend fun estimateBuyCost(payload: Payload): Result<EstimateGoldCost> {
        return when (val result = execute { dataSource.estimateGoldCost(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Places a sell order through sellGold.
     */
    override suspend fun sellGold(payload: Payload): Result<SellGoldOrder> {
        return when (val result = execute { dataSource.sellGold(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Gets a sell cost estimate from estimateGoldSell, which yields the separate
     * EstimateGoldCostSell type.
     */
    override suspend fun estimateSellCost(payload: Payload): Result<EstimateGoldCostSell> {
        return when (val result = execute { dataSource.estimateGoldSell(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Reads the customer's gold balance through getGoldBalance.
     */
    override suspend fun getBalance(payload: Payload): Result<BalanceDetails> {
        return when (val result = execute { dataSource.getGoldBalance(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Fetches a customer invoice through getCustomerInvoice, using the same success-or-throw
     * mapping as every other method.
     */
    override suspend fun getInvoice(payload: Payload): Result<CustomerInvoice> {
        return when (val result = execute { dataSource.getCustomerInvoice(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }
}
