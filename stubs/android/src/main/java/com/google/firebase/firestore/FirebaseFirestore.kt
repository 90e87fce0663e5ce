// Stand-in for Cloud Firestore (not served on Maven Central): an in-memory document store with
// snapshot listeners, holding only what the app writes into it. Nothing is fetched from a server;
// an empty collection is what the app sees unless something was stored.
package com.google.firebase.firestore

class FirebaseFirestore private constructor() {

    private val collections = HashMap<String, CollectionReference>()

    @Synchronized
    fun collection(collectionPath: String): CollectionReference =
        collections.getOrPut(collectionPath) { CollectionReference(collectionPath) }

    companion object {
        private val default by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = default
    }
}
