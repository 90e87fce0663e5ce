package app.chooser

import m0.e4

class UploadScreenFirstEffect(
    private val controller: e4
) {
    /**
     * Must be called from a coroutine; UploadScreenFirstLauncher starts it with scope.launch.
     */
    suspend operator fun invoke() {
        controller.m()
    }
}
