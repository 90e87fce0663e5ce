// Stand-in for Cloud Firestore: one in-memory collection. Listeners get the current snapshot at
// once and a new one after each change.
package com.google.firebase.firestore

class CollectionReference internal constructor(val path: String) {

    private val documents = LinkedHashMap<String, Map<String, Any?>>()
    private val listeners = ArrayList<EventListener<QuerySnapshot>>()

    fun document(documentPath: String): DocumentReference = DocumentReference(this, documentPath)

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration {
        synchronized(this) { listeners.add(listener) }
        listener.onEvent(snapshot(), null)
        return ListenerRegistration { synchronized(this) { listeners.remove(listener) } }
    }

    internal fun write(id: String, data: Map<String, Any?>?) {
        val current = synchronized(this) {
            if (data == null) documents.remove(id) else documents[id] = HashMap(data)
            ArrayList(listeners)
        }
        val snapshot = snapshot()
        current.forEach { it.onEvent(snapshot, null) }
    }

    @Synchronized
    internal fun snapshot(): QuerySnapshot =
        QuerySnapshot(documents.map { (id, data) -> DocumentSnapshot(id, data) })
}
