/*
 * LiveData observer that runs the callback only the first time an Event's content is taken, so a
 * redelivered event is ignored.
 */
package com.renreren.shared.result

import androidx.lifecycle.Observer

class EventObserver<T>(
    private val onEventUnhandledContent: (T) -> Unit,
) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value?.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
