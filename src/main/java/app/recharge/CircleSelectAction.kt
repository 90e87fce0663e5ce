/*
 * Callable that hands its stored circle details to the given selection callback whenever it is
 * invoked.
 */
package app.recharge

import com.renreren.model.recharge.CircleDetails

class CircleSelectAction(
    private val onCircleSelected: (CircleDetails) -> Unit,
    private val details: CircleDetails
) : () -> Unit {

    override fun invoke() {
        onCircleSelected.invoke(details)
    }
}
