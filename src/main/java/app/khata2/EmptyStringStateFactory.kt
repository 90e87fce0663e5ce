package app.khata2


/**
 * Stateless singleton; each call passes "" to h0_2.w0, result returned untyped.
 */
object EmptyStringStateFactory : () -> Any? {
    override fun invoke(): Any? = androidx.compose.runtime.mutableStateOf("")
}
