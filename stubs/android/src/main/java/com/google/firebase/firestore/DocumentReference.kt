// Stand-in for Cloud Firestore: a document of an in-memory collection.
package com.google.firebase.firestore

class DocumentReference internal constructor(
    private val collection: CollectionReference,
    val id: String
) {
    fun set(data: Map<String, Any?>) = collection.write(id, data)

    fun delete() = collection.write(id, null)
}
