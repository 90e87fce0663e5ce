/*
 * Lists the events the POS activation screen sends to its host: navigate to success with the
 * device details, retry, or go back.
 */
package app.pos

import com.renreren.mahaepay_aeps.ui.model.pos.ActivatedPOSDetails

sealed class PosActivateEvent {
    data class NavigateSuccess(val data: ActivatedPOSDetails) : PosActivateEvent()
    object RetryEvent : PosActivateEvent()
    object BackEvent : PosActivateEvent()
}
