package app.store

suspend fun runRetryIfNeeded(viewModel: m0.g0_2) {
    // b.l() runs only when b.o() returns true, and otherwise nothing happens.
    if (viewModel.b.o()) {
        viewModel.b.l()
    }
}
