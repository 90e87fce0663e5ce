/*
 * Hosts the Umang history sheet in a fragment and connects its events to navigation and a
 * date-range picker. Dismissing the sheet pops the back stack. Expanding it opens a picker preset
 * to the ViewModel's current start and end dates, with limits at now and six months earlier. A
 * picked range is written back to the ViewModel, which then reloads the paged history.
 */
package com.renreren.mahaepay_aeps.ui.umang.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.Navigation.findNavController
import app.inject.umang.SheetEvent
import app.inject.umang.UmangHistoryFragmentBase
import app.inject.umang.UmangHistoryScreen
import app.theme.AppTheme
import app.ui.showDateRangePickerForFragment
import com.renreren.mahaepay_aeps.R
import java.util.Calendar
import androidx.fragment.app.createViewModelLazy

class UmangHistoryFragment : UmangHistoryFragmentBase() {

    private val viewModel: UmangHistoryViewModel by createViewModelLazy(UmangHistoryViewModel::class, { viewModelStore }, factoryProducer = { defaultViewModelProviderFactory })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent {
            AppTheme.ThemedContent(false) {
                UmangHistoryScreen(viewModel) { event ->
                    when (event) {
                        is SheetEvent.Dismissed -> findNavController(view).popBackStack()
                        is SheetEvent.Expanded -> {
                            // One Calendar gives both limits, so the current time must be read
                            // into todayTimestamp before the instance is moved back.
                            val today = Calendar.getInstance()
                            val todayTimestamp = today.timeInMillis

                            // Lower bound of the picker: six months back
                            today.add(Calendar.MONTH, -6)
                            // Calendar.add clamps the day to the target month, so six months back
                            // from the 31st lands on the last day of a shorter month.
                            val sixMonthsBackTimestamp = today.timeInMillis

                            // In the callback, updateDateRange must run before applyFilter,
                            // because applyFilter builds its payload from startDate and endDate,
                            // and only updateDateRange changes them.
                            showDateRangePickerForFragment(
                                view.context.getString(R.string.text_select_date),
                                viewModel.startDate.timeInMillis,
                                viewModel.endDate.timeInMillis,
                                todayTimestamp,
                                sixMonthsBackTimestamp
                            ) { startDate, endDate ->
                                viewModel.updateDateRange(startDate, endDate); viewModel.applyFilter()
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
        return view
    }
}
