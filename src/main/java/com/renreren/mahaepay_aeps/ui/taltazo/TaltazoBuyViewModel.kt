/*
 * Keeps the session preferences and a customer-check use case, with an unbounded queue of UI
 * events for the buy screen.
 */
package com.renreren.mahaepay_aeps.ui.taltazo

import androidx.lifecycle.ViewModel
import api2.SessionPreferences
import com.renreren.shared.result.UiModel
import valmebex.CheckCustomerUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class TaltazoBuyViewModel(
  val preferenceStorage: SessionPreferences,
  val repository: CheckCustomerUseCase,
) : ViewModel() {
  /**
   * UNLIMITED capacity means trySend never fails for want of buffer room.
   */
  val eventChannel = Channel<UiModel<Any>>(Channel.UNLIMITED)
  val eventFlow = eventChannel.receiveAsFlow()
}
