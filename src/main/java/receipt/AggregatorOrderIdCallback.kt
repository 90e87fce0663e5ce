package receipt

import com.renreren.model.Receipt

internal class AggregatorOrderIdCallback(
    private val callback: (String) -> Unit,
    private val receipt: Receipt,
) : (String) -> Unit {
    /**
     * A null aggregator order id reaches the callback as empty text.
     */
    override fun invoke(value: String) {
        // The incoming text is ignored; the receipt's aggregator order id is passed on instead.
        callback(receipt.aggregatorOrderId ?: "")
    }
}
