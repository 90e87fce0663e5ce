package app.ui2

/**
 * data may be null. The empty companion object gives extension functions a place to attach.
 */
data class BtQrFragmentArgs(val data: String?) {
    companion object
}
