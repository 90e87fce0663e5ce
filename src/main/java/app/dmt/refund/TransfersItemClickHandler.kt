/*
 * A no-argument callback that passes the bound transfer's `maTransfersId` to `onClick`.
 */
package app.dmt.refund

import com.renreren.model.TransfersData

class TransfersItemClickHandler(
    private val onClick: (Int) -> Unit,
    private val data: TransfersData
) : () -> Unit {
    override
    fun invoke() {
        onClick(data.maTransfersId)
    }
}
