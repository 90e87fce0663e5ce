/*
 * Fills a lazy list with one row per company in the loaded result, passing each company and the
 * selection callback to showCompanyItem.
 */
package app.store2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.renreren.model.Companies
import com.renreren.shared.result.UiModel

internal class CompanyListContent(
    private val companiesResult: UiModel<List<Companies>>,
    private val onCompanySelected: (Companies) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(
        scope: LazyListScope,
    ) {
        // The !! throws when the result carries no data, so invoke only after data has loaded.
        val companies = companiesResult.data!!
        scope.items(companies) { company ->
            showCompanyItem(company, onCompanySelected)
        }
    }
}
