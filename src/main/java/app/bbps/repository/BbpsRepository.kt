/*
 * Declares the bill-payment operations a data layer must offer: fetching providers, utilities and
 * biller availability, then starting and completing a payment. Each one is a suspend call that
 * takes a Payload and returns a Result wrapping its own response model.
 */
package app.bbps.repository

import com.renreren.model.BbpsDoPaymentResponse
import com.renreren.model.BbpsInitPaymentResponse
import com.renreren.model.BillPaymentProvidersRes
import com.renreren.model.BillPaymentUtilityRes
import com.renreren.model.BillerAvailabilityRes
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

interface BbpsRepository {
    suspend fun getBillPaymentProviders(payload: Payload): Result<BillPaymentProvidersRes>
    suspend fun getBillPaymentUtility(payload: Payload): Result<BillPaymentUtilityRes>
    suspend fun getBillerAvailability(payload: Payload): Result<BillerAvailabilityRes>
    suspend fun initPayment(payload: Payload): Result<BbpsInitPaymentResponse>
    suspend fun doPayment(payload: Payload): Result<BbpsDoPaymentResponse>
}
