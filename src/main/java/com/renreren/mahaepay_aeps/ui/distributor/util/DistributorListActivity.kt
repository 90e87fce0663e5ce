/*
 * Shows a themed retailer list screen and returns the chosen retailer to the caller as an activity
 * result. On creation it watches the stored login flag and closes if the flag is false. If the
 * launching intent carries a "DATA" string, it runs DistributorListInitCoroutine with that string
 * in the view model's scope, and it copies any "EXTRA_DATA" string into the view model's
 * extraData. The Compose screen uses the same view model and reports events back to this activity.
 * A select request closes the screen without a result. A retailer selection puts a
 * RetailersListItem under "DATA" and finishes with RESULT_OK.
 */
package com.renreren.mahaepay_aeps.ui.distributor.util

import app.distributor.DistributorListActivityBase
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import app.distributor.retailers.DistributorListInitCoroutine
import app.distributor.retailers.DistributorScreen
import app.distributor.retailers.RetailerEvent
import app.theme.AppTheme.ThemedContent
import com.renreren.mahaepay_aeps.ui.model.retailer.RetailersListItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DistributorListActivity : DistributorListActivityBase() {

    @Inject
    lateinit var preferenceStorage: SessionPreferences

    /**
     * The screen and the setup code in onCreate both reach this instance through
     * getDistributorViewModel, so the values set here are visible to the UI.
     */
    private val viewModel: DistributorListViewModel by viewModels()

    fun getDistributorViewModel(): DistributorListViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Close the screen as soon as the stored flag turns false
        lifecycleScope.launchWhenCreated {
            preferenceStorage.isLogin.collectLatest { isLogin ->
                if (!isLogin) {
                    finish()
                }
            }
        }

        val data = intent.extras

        // "EXTRA_DATA" is read only inside this branch, so without "DATA" neither the
        // initialisation nor extraData is set.
        if (data?.containsKey("DATA") == true) {

            intent.extras?.getString("DATA")?.let { it ->
                getDistributorViewModel().viewModelScope.launch {
                    DistributorListInitCoroutine(getDistributorViewModel(), it)()
                }
            }


            // GET VALUES
            val amount = intent.extras?.getString("EXTRA_DATA")
            amount?.let {
                getDistributorViewModel().extraData.value = it
            }
        
        }

        setContent {
            ThemedContent {
                DistributorScreen(
                    viewModel = getDistributorViewModel(),
                ) {
                    when (it) {
                        is RetailerEvent.SelectRequested -> finish()
                        is RetailerEvent.RetailerSelected -> {
                            val result = RetailersListItem(
                                it.item.amount,
                                it.item.company,
                                it.item.fullName,
                                it.item.profileId
                            )
                            // The activity writes to its own launching intent, so the selected
                            // item replaces the incoming "DATA" string under the same key.
                            intent.putExtra("DATA", result)
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }
        }

    }


}
