package app.ui2

/**
 * data may be null. The empty companion object gives extension functions a place to attach.
 */
data class BtQrFragmentArgs(val data: String?) {
    companion object {
        /** The navigation arguments: "data" is present, possibly null (the home tile passes null). */
        @JvmStatic
        fun fromBundle(bundle: android.os.Bundle): BtQrFragmentArgs = BtQrFragmentArgs(bundle.getString("data"))
    }
}
