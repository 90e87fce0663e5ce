@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package android.support.v4.media

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ViewConfiguration

/**
 * The tail of a layout node's update that R8 outlined out of the decompiled composables (it is no
 * media class): sets the node's view configuration, turns reusing back on and hands back the
 * updater that the node's modifier content is applied through.
 */
object a_2 {
    @JvmStatic
    fun d(
        composer: Composer,
        viewConfiguration: ViewConfiguration,
        setViewConfiguration: ComposeUiNode.(ViewConfiguration) -> Unit,
        content: Composer,
    ): SkippableUpdater<ComposeUiNode> {
        Updater<ComposeUiNode>(composer).set(viewConfiguration, setViewConfiguration)
        composer.enableReusing()
        return SkippableUpdater(content)
    }
}
