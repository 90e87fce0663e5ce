/*
 * Fetches one customer for the signed-in session and normalises its date of birth. It reads the
 * current user id and mid from the session preferences and wraps them with the customer id in a
 * CommonPayload. It then calls the use case with that payload. On success it keeps the first
 * customer and rewrites its dob from dd/MM/yyyy to dd-MM-yyyy; error and loading results are
 * returned unchanged.
 */
package app.taltazo.ui

import com.renreren.model.CommonPayload
import com.renreren.model.TaltazoCustomer
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import api2.SessionPreferences
import valmebex.TaltazoCustomerUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Delegate class responsible for fetching customer data from the service.
 */
internal class TaltazoCustomerDelegate(
    private val service: TaltazoCustomerUseCase,
    private val repository: SessionPreferences,
) : TaltazoCustomerFetcher {

    private val uiState = MutableStateFlow<UiModel<TaltazoCustomer>>(UiModel(isLoading = false))

    override suspend fun fetchCustomer(customerId: String): Result<TaltazoCustomer> {

        // first() suspends until each preference flow emits, then takes that single value rather
        // than collecting further updates.
        val userId = repository.userId.first()
        val mid = repository.mid.first()

        val payLoad = CommonPayload(userId, mid, customerId)


        return when (val result = service.invoke(payLoad)) {
            is Result.Success -> {
                // Only the first customer is used. A null or empty list gives the error Result
                // below.
                result.data.customers?.firstOrNull()
                    ?.also { customer ->
                        // Convert the date of birth from dd/MM/yyyy to dd-MM-yyyy
                        val outputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
                        val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                        // The ParsePosition overload returns null instead of throwing when the
                        // text does not match, so "31/12/1990" becomes a Date while "1990-12-31"
                        // yields null.
                        val date = inputFormat.parse(customer.dob, ParsePosition(0))
                        // A null parse falls back to today's date, so an unparseable dob is
                        // replaced rather than kept.
                        val formattedDate = outputFormat.format(date ?: Date())
                        // Mutates the returned customer object in place, so callers holding the
                        // same instance see the new format.
                        customer.dob = formattedDate


                    }.let { customers: TaltazoCustomer? ->
                        if (customers != null) {
                            Result.Success(data = customers)
                        } else {
                            Result.Error.NonRecoverableError(AppException(message = "Something went wrong"))
                        }
                    }

            }

            is Result.Error -> result

            is Result.Loading -> result
        }
    }
}
