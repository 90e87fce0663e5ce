/*
 * When invoked, reads this khata's maKbAccountMasterId and businessName and hands them to
 * onSelect.
 */
package app.khata2

import com.renreren.model.Khatadata

class KhataItemSelectAction(
    private val onSelect: (Int, String) -> Unit,
    private val khata: Khatadata
) : () -> Unit {
    override fun invoke() {
        onSelect(khata.maKbAccountMasterId, khata.businessName)
    }
}
