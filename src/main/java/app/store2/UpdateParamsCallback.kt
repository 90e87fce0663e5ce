/*
 * Forwards each UpdateBusinessParams it receives to the wrapped callback without changing it.
 */
package app.store2

import com.renreren.model.UpdateBusinessParams

class UpdateParamsCallback(private val callback: (UpdateBusinessParams) -> Unit) :
    (UpdateBusinessParams) -> Unit {
    override fun invoke(params: UpdateBusinessParams) {
        callback(params)
    }
}
