package app.quaritec.checkout

class QuantityInputHandler(
    val onValueChange: (ProductDetailAction) -> Unit
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        // toIntOrNull returns null on empty or non-numeric text, such as "" or "2a"; such text is ignored.
        val quantity = value.toIntOrNull() ?: return
        onValueChange(ProductDetailAction.QuantityChanged(quantity))
    }
}
