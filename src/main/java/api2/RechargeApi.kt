/*
 * Retrofit suspend calls for recharges, insurance and electricity payments, spread over three
 * paths. Five methods use recharge, three use bbpsinsurance and four use electricity. Within each
 * path the requests differ only in the Payload passed in. Each call returns the raw Response, so
 * an HTTP error status reaches the caller instead of throwing.
 */
package api2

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
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RechargeApi {

    /**
     * Plans, point bank payment, operator, circle and biller response all post here. The reply
     * type each method declares is what the body is parsed into.
     */
    @POST("recharge")
    suspend fun fetchRechargePlans(
        @Body payload: Payload
    ): Response<ResultData<RechargePlans>>

    @POST("recharge")
    suspend fun payPointBank(
        @Body payload: Payload
    ): Response<ResultData<PointBankPayment>>

    /**
     * Insurance providers, LIC details and insurance payment share this path.
     */
    @POST("bbpsinsurance")
    suspend fun fetchInsuranceProviders(
        @Body payload: Payload
    ): Response<ResultData<InsuranceProviders>>

    @POST("bbpsinsurance")
    suspend fun fetchLicDetails(
        @Body payload: Payload
    ): Response<ResultData<LicDetails>>

    /**
     * Providers, bill, payment and states for electricity share this path. fetchElectricityStates
     * returns the States type from the recharge model package.
     */
    @POST("electricity")
    suspend fun fetchElectricityProviders(
        @Body payload: Payload
    ): Response<ResultData<ElectricityProviders>>

    @POST("bbpsinsurance")
    suspend fun payInsurance(
        @Body payload: Payload
    ): Response<ResultData<InsurancePayment>>

    @POST("electricity")
    suspend fun payElectricity(
        @Body payload: Payload
    ): Response<ResultData<ElectricityPayment>>

    @POST("electricity")
    suspend fun fetchElectricityBill(
        @Body payload: Payload
    ): Response<ResultData<ElectricityBill>>

    @POST("recharge")
    suspend fun fetchRechargeOperator(
        @Body payload: Payload
    ): Response<ResultData<RechargeOperator>>

    @POST("recharge")
    suspend fun fetchRechargeCircle(
        @Body payload: Payload
    ): Response<ResultData<RechargeCircle>>

    @POST("recharge")
    suspend fun fetchBillerResponse(
        @Body payload: Payload
    ): Response<ResultData<BillerResponse>>

    @POST("electricity")
    suspend fun fetchElectricityStates(
        @Body payload: Payload
    ): Response<ResultData<States>>
}
