/*
 * Declares the remote operations that the recharge and bill payment use cases depend on. Each is a
 * suspend function that takes a Payload and returns a Result wrapping the matching model type.
 * Failures may arrive either as Result.Error or as a thrown AppException, as the @Throws
 * annotations declare, so callers must handle both.
 */
package app.recharge.data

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

interface RechargeRepository {
    @Throws(AppException::class)
    suspend fun fetchRechargePlans(payload: Payload): Result<RechargePlans>

    @Throws(AppException::class)
    suspend fun payPointBank(payload: Payload): Result<PointBankPayment>

    /**
     * Called by LicBillPayUseCase for the doInsurancePayment operation; that caller treats
     * Result.Loading as a failure.
     */
    @Throws(AppException::class)
    suspend fun payInsurance(payload: Payload): Result<InsurancePayment>

    @Throws(AppException::class)
    suspend fun fetchElectricityBill(payload: Payload): Result<ElectricityBill>

    @Throws(AppException::class)
    suspend fun fetchRechargeOperator(payload: Payload): Result<RechargeOperator>

    @Throws(AppException::class)
    suspend fun fetchRechargeCircle(payload: Payload): Result<RechargeCircle>

    @Throws(AppException::class)
    suspend fun fetchBillerResponse(payload: Payload): Result<BillerResponse>

    @Throws(AppException::class)
    suspend fun payElectricityBill(payload: Payload): Result<ElectricityPayment>

    /**
     * Called by LicDetailsUseCase, which returns only the insuranceDetails list of Field from the
     * result.
     */
    @Throws(AppException::class)
    suspend fun fetchLicDetails(payload: Payload): Result<LicDetails>

    @Throws(AppException::class)
    suspend fun fetchStates(payload: Payload): Result<States>

    @Throws(AppException::class)
    suspend fun fetchElectricityProviders(payload: Payload): Result<ElectricityProviders>

    /**
     * Called by LicProviderUseCase, which returns only the providers list from the result.
     */
    @Throws(AppException::class)
    suspend fun fetchInsuranceProviders(payload: Payload): Result<InsuranceProviders>
}
