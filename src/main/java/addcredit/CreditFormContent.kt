package addcredit

import androidx.compose.ui.platform.p0_2
import com.renreren.mahaepay_aeps.ui.addcredit.AddCreditViewModel
import components.CommonViewsKt
import d0.h1_2
import app.home.data.HomeMenu

/**
 * Renders one menu entry of the credit type grid as a column that holds a spacer and an avatar
 * item.
 */
class CreditFormContent(
  val selectedType: androidx.compose.runtime.State<String>,
  val viewModel: AddCreditViewModel
) : Function4<d0.j_2, HomeMenu, q0.g_2, Int, Unit> {
  override fun invoke(lazyItemScope: d0.j_2, menu: HomeMenu, composer: q0.g_2, flags: Int) {
    // The column is given the full fraction, 1.0f.
    val modifier = h1_2.h(c1.j_2.a_2.y, 1.0f)
    val alignment = c1.a_2.a_3.o
    val selected = this.selectedType
    val vm = this.viewModel
    // Inline column node: measure policy, composition locals and node setup
    composer.e(-483455358)
    val columnPolicy = d0.p_2.a(d0.c_2.d, alignment, composer)
    composer.e(-1323940314)
    val density = composer.C(p0_2.e_4)
    val direction = composer.C(p0_2.k_4)
    val viewConfiguration = composer.C(p0_2.o_3)
    val node = x1.a_2.a_3.b_4
    val materializer = v1.p_2.b(modifier)
    // If composer.x() is not a q0.d_2, the column is abandoned with a NullPointerException before
    // any node is set up.
    if (composer.x() !is q0.d_2) {
      ch.k_2.S()
      throw NullPointerException()
    }
    composer.u()
    if (composer.n()) {
      composer.z(node)
    } else {
      composer.G()
    }
    composer.w()
    // Measure policy, density and layout direction must be applied before the content runs,
    // because the materializer call below consumes this updater.
    hp.c_2.T(composer, columnPolicy, x1.a_2.a_3.e_4)
    hp.c_2.T(composer, density, x1.a_2.a_3.d_5)
    hp.c_2.T(composer, direction, x1.a_2.a_3.f)
    val updater = android.support.v4.media.a_2.d(composer, viewConfiguration, x1.a_2.a_3.g, composer)
    materializer(updater, composer, 0)
    composer.e(2058660585)
    composer.e(-1163856341)
    CommonViewsKt.Spacer(0.0f, composer, 0, 1)
    // A menu entry without an icon gets an empty subtitle, so MenuAvatarItem never receives null.
    val subtitle = menu.icon?.let { it } ?: ""
    // Reading the State here ties this item to changes of the selected value.
    val value = selected.getValue()
    // A new SelectOptionAction is built on every pass, bound to this entry's menu.
    CommonViewsKt.MenuAvatarItem(menu.name, subtitle, menu.key, value, SelectOptionAction(vm, menu), composer, 0, 0)
    a5.c_2.g(composer)
  }
}
