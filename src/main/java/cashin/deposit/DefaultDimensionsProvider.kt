/*
 * Supplies a new FieldDimensions(0, 0, null, 15) on every call.
 */
package cashin.deposit

import app.ui.FieldDimensions

object DefaultDimensionsProvider : Function0<FieldDimensions> {
    override fun invoke(): FieldDimensions {
        return FieldDimensions(0, 0, null, 15)
    }
}
