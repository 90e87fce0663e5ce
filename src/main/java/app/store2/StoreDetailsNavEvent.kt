/*
 * Defines the navigation events of the store details screen: start, back, personal information
 * with an Aadhaar number and role, and OTP with Aadhaar details.
 */
package app.store2

import com.renreren.mahaepay_aeps.ui.model.lead.individual.ValidateAadhaarDetails

sealed class StoreDetailsNavEvent {

    object NavigateStart : StoreDetailsNavEvent()

    object NavigateBack : StoreDetailsNavEvent()

    data class NavigatePersonalInformation(val aadhaarNumber: String, val role: String) :
        StoreDetailsNavEvent()

    data class NavigateOtp(val aadhaarDetails: ValidateAadhaarDetails) : StoreDetailsNavEvent()

}
