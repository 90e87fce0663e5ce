package app.chooser

import m0.e4

class ResetUploadEffect(
    private val controller: e4
) {
    /**
     * Must be called from a coroutine; ResetUploadLauncher is what starts it.
     */
    suspend operator fun invoke() {
        controller.o()
    }
}
