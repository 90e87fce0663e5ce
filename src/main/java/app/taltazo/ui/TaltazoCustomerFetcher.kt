/*
 * Suspending lookup of a TaltaZo customer by id, returned as a Result.
 */
package app.taltazo.ui

import com.renreren.model.TaltazoCustomer
import com.renreren.shared.result.Result

interface TaltazoCustomerFetcher {
    suspend fun fetchCustomer(customerId: String) : Result<TaltazoCustomer>
}
