package app.inject.gold

import app.ui.UpiIdField

class DefaultLimitsProvider : () -> UpiIdField {
    /**
     * The arguments are positional and must follow the UpiIdField constructor order.
     */
    override fun invoke(): UpiIdField =
        UpiIdField(minLength = 3, maxLength = 50)
}
