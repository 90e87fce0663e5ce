@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package androidx.activity.result

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * A layout node's whole update that R8 outlined out of the decompiled composables (it is no
 * activity-result class): with reusing off, sets the measure policy, density, layout direction
 * and view configuration, turns reusing back on and hands back the updater for the node's
 * modifier content.
 */
object d_2 {
    @JvmStatic
    fun e(
        composer: Composer,
        policyComposer: Composer,
        measurePolicy: MeasurePolicy,
        setMeasurePolicy: ComposeUiNode.(MeasurePolicy) -> Unit,
        densityComposer: Composer,
        density: Density,
        setDensity: ComposeUiNode.(Density) -> Unit,
        layoutDirectionComposer: Composer,
        layoutDirection: LayoutDirection,
        setLayoutDirection: ComposeUiNode.(LayoutDirection) -> Unit,
        viewConfigurationComposer: Composer,
        viewConfiguration: ViewConfiguration,
        setViewConfiguration: ComposeUiNode.(ViewConfiguration) -> Unit,
        content: Composer,
    ): SkippableUpdater<ComposeUiNode> {
        composer.disableReusing()
        Updater<ComposeUiNode>(policyComposer).set(measurePolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(densityComposer).set(density, setDensity)
        Updater<ComposeUiNode>(layoutDirectionComposer).set(layoutDirection, setLayoutDirection)
        Updater<ComposeUiNode>(viewConfigurationComposer).set(viewConfiguration, setViewConfiguration)
        composer.enableReusing()
        return SkippableUpdater(content)
    }
}
