/*
 * Turns live snapshot updates of the Firestore configs collection into a Flow of ConfigData
 * results. ConfigListener receives the flow's producer scope and a shared holder that starts as a
 * no-action config. The listener stays registered until the collector stops.
 */
package app.config

import com.renreren.shared.result.Result
import com.renreren.shared.util.Config
import com.google.firebase.firestore.FirebaseFirestore
import app.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.jvm.internal.Ref

class ConfigurationUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val fireStore: FirebaseFirestore
) : FlowUseCase<Unit, ConfigData>(dispatcher) {

    override fun createFlow(): Flow<Result<ConfigData>> = callbackFlow {

        // Holder shared with the listener, which replaces the current config
        val result = Ref.ObjectRef<ConfigData>()
        result.element = ConfigData(action = Config.NO_ACTION, title = null, message = null)
        val registration = fireStore.collection("configs").addSnapshotListener(
            ConfigListener(
                this,
                result
            )
        )

        // Runs when the collector cancels or the channel closes. Removing the registration stops
        // further snapshot callbacks.
        awaitClose {
            registration.remove()
            channel.close()
        }
    }
}
