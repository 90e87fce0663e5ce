package order

import android.os.Bundle

/** The order receipt's arguments: the order, and whether it was opened read-only (from_history). */
data class OrderReceiptArgs(val orderId: String, val isReadOnly: Boolean = false) {
    companion object {
        fun fromBundle(bundle: Bundle): OrderReceiptArgs {
            bundle.classLoader = OrderReceiptArgs::class.java.classLoader
            val orderId = bundle.getString("orderId")
                ?: throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            return OrderReceiptArgs(orderId, bundle.getBoolean("from_history", false))
        }
    }
}
