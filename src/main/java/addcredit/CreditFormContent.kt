/*
 * Draws one cell of the credit-type grid: a full-width, horizontally centred column holding a
 * spacer and a menu avatar item for the given HomeMenu. The shared selectedType state is read once
 * per composition and passed to each item together with that item's key. Tapping an item runs
 * SelectOptionAction, which writes the menu key into the view model's credit-type state. Every
 * cell reads the same selection, so a change to it reaches all of them.
 */
package addcredit

import com.renreren.mahaepay_aeps.ui.addcredit.AddCreditViewModel
import components.CommonViewsKt
import app.home.data.HomeMenu
import androidx.compose.foundation.layout.fillMaxWidth

class CreditFormContent(
  val selectedType: androidx.compose.runtime.State<String>,
  val viewModel: AddCreditViewModel
) : Function4<androidx.compose.foundation.lazy.grid.LazyGridItemScope, HomeMenu, androidx.compose.runtime.Composer, Int, Unit> {
  /**
   * modifier, alignment and the captured fields are read into locals before the column node is
   * built, so they are used unchanged inside it.
   */
  override fun invoke(lazyItemScope: androidx.compose.foundation.lazy.grid.LazyGridItemScope, menu: HomeMenu, composer: androidx.compose.runtime.Composer, flags: Int) {
    val modifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0f)
    val alignment = androidx.compose.ui.Alignment.CenterHorizontally
    val selected = this.selectedType
    val vm = this.viewModel
    // Inline column node: measure policy, composition locals and node setup
    composer.startReplaceableGroup(-483455358)
    val columnPolicy = d0.p_2.a(androidx.compose.foundation.layout.Arrangement.Top, alignment, composer)
    composer.startReplaceableGroup(-1323940314)
    val density = composer.consume(androidx.compose.ui.platform.LocalDensity)
    val direction = composer.consume(androidx.compose.ui.platform.LocalLayoutDirection)
    val viewConfiguration = composer.consume(androidx.compose.ui.platform.LocalViewConfiguration)
    val node = androidx.compose.ui.node.ComposeUiNode.Constructor
    val materializer = androidx.compose.ui.layout.materializerOf(modifier)
    // A composer whose applier is not a Compose Applier cannot host this node, so composition
    // stops here with an exception.
    if (composer.applier !is androidx.compose.runtime.Applier<*>) {
      androidx.compose.runtime.invalidApplier()
      throw NullPointerException()
    }
    composer.startReusableNode()
    // On first insertion a new UI node is created; on recomposition the existing node is reused
    // and only the properties set below are updated.
    if (composer.inserting) {
      composer.createNode(node)
    } else {
      composer.useNode()
    }
    composer.disableReusing()
    // Measure policy, density and layout direction are written to the node through Updater, which
    // applies a value only on insertion or when it differs from the remembered one.
    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(density, androidx.compose.ui.node.ComposeUiNode.SetDensity)
    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(direction, androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection)
    val updater = android.support.v4.media.a_2.d(composer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration, composer)
    materializer(updater, composer, 0)
    composer.startReplaceableGroup(2058660585)
    composer.startReplaceableGroup(-1163856341)
    CommonViewsKt.Spacer(0.0f, composer, 0, 1)
    // A null icon becomes an empty subtitle, so MenuAvatarItem always receives a String.
    val subtitle = menu.icon?.let { it } ?: ""
    val value = selected.getValue()
    // The click action is a fresh SelectOptionAction bound to this cell's menu, so tapping it
    // stores exactly this menu's key.
    CommonViewsKt.MenuAvatarItem(menu.name, subtitle, menu.key, value, SelectOptionAction(vm, menu), composer, 0, 0)
    a5.c_2.g(composer)
  }
}
