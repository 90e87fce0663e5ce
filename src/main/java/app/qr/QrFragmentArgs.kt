/*
 * Carries an optional string argument that defaults to null.
 */
package app.qr

data class QrFragmentArgs(
    val data: String? = null
) {
    companion object {}
}
