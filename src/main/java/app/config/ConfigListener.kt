package app.config

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.renreren.shared.result.Result
import com.renreren.shared.util.Config
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Ref

/**
 * Turns each snapshot of the `configs` collection into the current ConfigData: a document whose
 * `action` holds a Config code (with its `title` and `message`) replaces the held config; an empty
 * collection or an unknown code leaves NO_ACTION. Each snapshot sends the held config.
 */
class ConfigListener(
    private val scope: ProducerScope<Result<ConfigData>>,
    private val result: Ref.ObjectRef<ConfigData>
) : EventListener<QuerySnapshot> {

    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        if (error != null || value == null) return
        val document = value.documents.firstOrNull()
        val code = document?.getLong("action")?.toInt()
        val action = Config.values().firstOrNull { it.code == code } ?: Config.NO_ACTION
        result.element = ConfigData(action, document?.getString("title"), document?.getString("message"))
        scope.trySend(Result.Success(result.element))
    }
}
