/*
 * Agreement screen navigation events; only OnNext carries data, a document link.
 */
package evvevik

sealed class AgreementEvent {
    data class OnNext(val docLink: String) : AgreementEvent()
    object Close : AgreementEvent()
    object Back : AgreementEvent()
}
