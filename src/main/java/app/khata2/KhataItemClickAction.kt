/*
 * Click handler that passes this khata's maKbAccountMasterId and businessName to onSelect.
 */
package app.khata2

import com.renreren.model.Khatadata

class KhataItemClickAction(
    private val onSelect: (Int, String) -> Unit,
    private val khata: Khatadata
) : () -> Unit {
    override fun invoke() {
        onSelect(khata.maKbAccountMasterId, khata.businessName)
    }
}
