/*
 * Each call returns a new UpiIdField built from null, 50 and 3.
 */
package app.inject.gold

import app.ui.UpiIdField

class DefaultLimitsProvider : () -> UpiIdField {
    override fun invoke(): UpiIdField =
        UpiIdField(null, 50, 3)
}
