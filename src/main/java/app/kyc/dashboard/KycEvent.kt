/*
 * The five user actions the KYC document screen reports to its handler.
 */
package app.kyc.dashboard

sealed class KycEvent {
    object BackEvent : KycEvent()
    object PanCardEvent : KycEvent()
    object AddressProofEvent : KycEvent()
    object UploadStoreImageEvent : KycEvent()
    object SubmitEvent : KycEvent()
}
