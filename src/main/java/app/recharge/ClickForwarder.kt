package app.recharge

/**
 * Click forwarding utility function
 */
private fun ClickForwarder(onClick: () -> Unit): () -> Unit = { onClick.invoke() }
