/*
 * Forwards a tapped order id unchanged to the wrapped callback.
 */
package app.history2

class OrderIdClickHandler(private val onClick: (String) -> Unit) : (String) -> Unit
{
    override fun invoke(orderId: String)
    {
        onClick(orderId)
    }
}
