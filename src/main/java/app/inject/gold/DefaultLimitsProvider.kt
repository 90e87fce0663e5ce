package app.inject.gold

import app.ui.UpiIdField

class DefaultLimitsProvider : () -> UpiIdField {
    /**
     * The arguments are positional and must follow the UpiIdField constructor order.
     */
    override fun invoke(): UpiIdField =
        UpiIdField(50, 3, null, 9)
}
