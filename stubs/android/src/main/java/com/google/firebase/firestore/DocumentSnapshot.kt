// Stand-in for Cloud Firestore: one stored document.
package com.google.firebase.firestore

class DocumentSnapshot internal constructor(val id: String, private val fields: Map<String, Any?>) {

    val data: Map<String, Any?> get() = fields

    fun exists(): Boolean = true

    fun get(field: String): Any? = fields[field]

    fun getString(field: String): String? = fields[field]?.toString()

    fun getLong(field: String): Long? = when (val value = fields[field]) {
        is Number -> value.toLong()
        is String -> value.toLongOrNull()
        else -> null
    }
}
