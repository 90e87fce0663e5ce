/*
 * Wraps a click callback as a function object that passes each document item on unchanged.
 */
package app.lead.document

import com.renreren.model.GalraVikTypeData

class DocumentClickListener(
    private val onClick: (GalraVikTypeData) -> Unit
) : (GalraVikTypeData) -> Unit {
    override fun invoke(data: GalraVikTypeData) {
        onClick(data)
    }
}
