package com.renreren.mahaepay_aeps.csk

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import com.renreren.mahaepay_aeps.JobTest

/** Opens a home tile of a lower group: the home list composes only what it shows, so scroll to it first. */
fun JobTest.openLowerTile(title: String) {
    waitForText("Banking")
    val homeList = hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
    compose.onNode(homeList).performScrollToNode(hasText(title))
    openTile(title)
}
