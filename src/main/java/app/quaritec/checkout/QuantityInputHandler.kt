package app.quaritec.checkout

class QuantityInputHandler(
    val onValueChange: (ProductDetailAction) -> Unit
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        // toInt throws NumberFormatException on empty or non-numeric text, such as "" or "2a".
        onValueChange(ProductDetailAction.QuantityChanged(value.toInt()))
    }
}
