/*
 * Sends each recharge, bill and insurance request as one call on the RechargeApi data source, run
 * through the execute wrapper inherited from RemoteRepository. Each method unwraps the envelope
 * held in a Result.Success and hands the caller only its inner data field, wrapped in a new
 * Result.Success. Failures never come back as a Result. A Result.Error has its exception rethrown,
 * and any other Result variant is replaced by an AppException with a fixed message. Callers must
 * therefore catch exceptions rather than branch on Result.Error, and the methods share no state,
 * so they can be called in any order.
 */
package app.recharge.data

import api2.RechargeApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.recharge.BillerResponse
import com.renreren.model.recharge.ElectricityBill
import com.renreren.model.recharge.ElectricityPayment
import com.renreren.model.recharge.ElectricityProviders
import com.renreren.model.recharge.InsurancePayment
import com.renreren.model.recharge.InsuranceProviders
import com.renreren.model.recharge.LicDetails
import com.renreren.model.recharge.PointBankPayment
import com.renreren.model.recharge.RechargeCircle
import com.renreren.model.recharge.RechargeOperator
import com.renreren.model.recharge.RechargePlans
import com.renreren.model.recharge.States
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

/**
 * The coroutine context holder is passed only to the RemoteRepository constructor, so dataSource
 * is the only property this class keeps.
 */
class DefaultRechargeRepository(
    private val dataSource: RechargeApi,
    coroutineContextHolder: CoroutineContextHolder
) : RemoteRepository(
    coroutineContextHolder
),
    RechargeRepository {
    /**
     * The payload goes to the data source unchanged. If the Success envelope holds plans P, the
     * caller gets Result.Success(P), so a normal return always carries Success.
     */
    override suspend fun fetchRechargePlans(payload: Payload): Result<RechargePlans> {
        // Binding result in the when subject lets each branch smart-cast it, to read data in one
        // branch and exception in the other.
        return when (val result = execute { dataSource.fetchRechargePlans(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Because errors are thrown here, a failed payment reaches the caller as an exception from
     * this call, not as a returned value.
     */
    override suspend fun payPointBank(payload: Payload): Result<PointBankPayment> {
        return when (val result = execute { dataSource.payPointBank(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Follows the same unwrap-or-throw steps as the other methods; only the data source call and
     * the inner model type change.
     */
    override suspend fun payInsurance(payload: Payload): Result<InsurancePayment> {
        return when (val result = execute { dataSource.payInsurance(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun fetchElectricityBill(payload: Payload): Result<ElectricityBill> {
        return when (val result = execute { dataSource.fetchElectricityBill(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun fetchRechargeOperator(payload: Payload): Result<RechargeOperator> {
        return when (val result = execute { dataSource.fetchRechargeOperator(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun fetchRechargeCircle(payload: Payload): Result<RechargeCircle> {
        return when (val result = execute { dataSource.fetchRechargeCircle(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun fetchBillerResponse(payload: Payload): Result<BillerResponse> {
        return when (val result = execute { dataSource.fetchBillerResponse(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * The public name differs from the data source method it calls, payElectricity, so a search
     * for one name will not find the other.
     */
    override suspend fun payElectricityBill(payload: Payload): Result<ElectricityPayment> {
        return when (val result = execute { dataSource.payElectricity(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun fetchLicDetails(payload: Payload): Result<LicDetails> {
        return when (val result = execute { dataSource.fetchLicDetails(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Delegates to fetchElectricityStates on the data source, so the States returned are whatever
     * that endpoint yields.
     */
    override suspend fun fetchStates(payload: Payload): Result<States> {
        return when (val result = execute { dataSource.fetchElectricityStates(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun fetchElectricityProviders(payload: Payload): Result<ElectricityProviders> {
        return when (val result = execute { dataSource.fetchElectricityProviders(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * As in every method here, any Result that is neither Success nor Error is reported with the
     * same fixed no-internet message, whatever that variant actually signalled.
     */
    override suspend fun fetchInsuranceProviders(payload: Payload): Result<InsuranceProviders> {
        return when (val result = execute { dataSource.fetchInsuranceProviders(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

}
