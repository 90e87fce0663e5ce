/*
 * Fetches customers for the payload's mobile number and pushes the outcome into the view model.
 * User id and mid are each read once from their preference flows before the repository call. On
 * success the first customer fills the view model's fields, has its dob rewritten in place and is
 * sent as a success UiModel. On error a UiModel with the mapped status and the exception message
 * is sent instead.
 */
package taltazo.personal.ui

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.taltazo.personal.PersonalInformationViewModel
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoDataPayload
import com.renreren.model.CommonPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

suspend fun loadCustomer(
    viewModel: PersonalInformationViewModel,
    payloadData: TaltazoDataPayload
) {
    viewModel.userRepository.invoke(
        CommonPayload(
            viewModel.preferenceStorage.userId.first(),
            viewModel.preferenceStorage.mid
                .first(), payloadData.mobile
        )
    )
        .also {
            item ->
            when (item) {
                is Result.Success -> {
                    // Only the first customer is used; a null or empty list leaves both fields as
                    // empty strings, and no dob rewrite happens.
                    viewModel.loading.value = item.data.customers?.firstOrNull()?.state ?: ""
                    viewModel.mobileState.value = item.data.customers?.firstOrNull()?.mobileNumber ?: ""
                    item.data.customers?.firstOrNull()?.let { customer ->
                        // Converts the date of birth from dd/MM/yyyy to the display format
                        try {
                            // Example: "05/03/1990" is parsed and stored as "05-03-1990"; text
                            // that doesn't match dd/MM/yyyy makes parse throw and lands in the
                            // catch.
                            customer.dob = SimpleDateFormat(
                                "dd-MM-yyyy",
                                Locale.US
                            ).format(
                                SimpleDateFormat(
                                    "dd/MM/yyyy",
                                    Locale.US
                                )
                                    .parse(customer.dob) ?: Date()
                            )
                        } catch (e: Exception) {
                            // A failed conversion blanks the dob rather than keeping the
                            // unconverted text.
                            customer.dob = ""
                            e.printStackTrace()
                        }
                    }

                    // trySend does not suspend, so if the channel cannot take the element it is
                    // not delivered.
                    viewModel.eventChannel.trySend(
                        UiModel<Any>(
                            isLoading = false,
                            data = item.data.customers?.firstOrNull()
                        ).apply {
                            successEnabled = true
                        })
                }

                is Result.Error -> {
                    viewModel.eventChannel.trySend(UiModel<Any>(
                        status = ErrorStatusMapper.map(item),
                        isLoading = false,
                        errorMessage = item.exception.message
                    ).apply {
                        errorEnabled = true
                    })
                }

                else -> {
                    Unit
                }
            }
        }
}
