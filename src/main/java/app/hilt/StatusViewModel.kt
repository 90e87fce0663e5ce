/*
 * Base ViewModel with three observable LiveData fields for subclasses to post to: a loading flag,
 * Event-wrapped status and message pairs, and Event-wrapped navigation payloads.
 */
package app.hilt

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renreren.shared.result.ActionStatus
import com.renreren.shared.result.Event

open class StatusViewModel : ViewModel() {

    val loading = MutableLiveData<Boolean>()

    val resultEvent = MutableLiveData<Event<Pair<ActionStatus, String>>>()

    val navigationEvent = MutableLiveData<Event<Any>>()

}
