/*
 * Builds a gold registration form in Compose. The screen wraps a scaffold whose back action
 * reports RegisterEvent.Cancelled, collects the view model's uiState and hands it to the form. The
 * form keeps each input in saveable field state and passes the mobile number through the view
 * model's LiveData. When a success model carrying ExtCustomerDetails arrives, the form fills its
 * fields and stores a full copy of the record on the view model. The Next button is enabled only
 * while every field reports valid and a gender is set.
 */
package app.gold.register2

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.hilt.navigation.compose.hiltViewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.gold.register.GoldRegisterViewModel
import com.renreren.mahaepay_aeps.ui.model.gold.GoldRegisterCustomerDetails
import com.renreren.model.ExtCustomerDetails
import com.renreren.shared.result.UiModel
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.text.SimpleDateFormat
import java.util.Locale
import app.ui.EmailFieldState
import app.ui.FormField
import app.ui.LoaderOverlay as LoadingContent
import app.ui.PhoneFieldState
import app.ui.RegexField
import app.ui.Spacer as Space
import app.ui.Divider as divider
import app.ui.rememberFlowWithLifecycle
import app.ui.showDatePicker
import app.widget.Button
import app.widget.DateField as DateTextField
import androidx.compose.ui.text.input.KeyboardCapitalization
import app.widget.EmailTextField
import app.widget.ModifiedTextField
import app.widget.TextFieldWithLabel
import app.widget.TopAppBar

/**
 * Entry point of the screen, which takes the view model from Hilt by default and reports
 * navigation outcomes through onNavigation, such as Cancelled from the back arrow.
 */
@Composable
fun GoldRegisterScreen(
    viewModel: GoldRegisterViewModel = hiltViewModel(),
    onNavigation: (RegisterEvent) -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.text_gold),
                onBackClick = { onNavigation(RegisterEvent.Cancelled) }
            )
        },
        content = { padding ->
            val uiState by rememberFlowWithLifecycle(viewModel.uiState)
                .collectAsState(initial = UiModel<Any?>(loading = false))
            LoadingContent(
                modifier = Modifier.padding(padding),
                uiModel = uiState,
                loading = uiState.loading
            ) {
                // The same uiState passed to the overlay is handed down, so the form can read its
                // success flag and data.
                GoldRegisterContent(viewModel, uiState, onNavigation)
            }
        }
    )
}

/**
 * Holds all form state locally and reads and writes the view model for the mobile number, the
 * fetched customer record and the final submission handler.
 */
@Composable
fun GoldRegisterContent(
    viewModel: GoldRegisterViewModel,
    model: UiModel<Any?>,
    onNavigation: (RegisterEvent) -> Unit,
) {
    // The local context must be a Hilt fragment context wrapper whose base context is an
    // AppCompatActivity, otherwise either cast throws. The activity is needed later to show the
    // date picker.
    val context = (LocalContext.current as ViewComponentManager.FragmentContextWrapper)
        .baseContext as AppCompatActivity

    val customerName = rememberSaveable { FormField() }
    val customerMobile = rememberSaveable { PhoneFieldState() }
    val mobile by viewModel.mobile.observeAsState("")
    // Runs on every recomposition, so the field always mirrors the LiveData. Typing calls setValue
    // on the LiveData, which emits, recomposes and writes the text back here.
    customerMobile.setText(mobile)
    val emailId = rememberSaveable { EmailFieldState() }
    val dob = rememberSaveable { FormField() }
    val address1 = rememberSaveable { RegexField() }
    val address2 = rememberSaveable { RegexField() }
    val pincode = rememberSaveable { FormField() }
    val gender = rememberSaveable { mutableStateOf("") }

    val navigateToRegisterScreen = rememberSaveable { mutableStateOf(false) }

    // Prefill the form once with the fetched customer details
    if (model.isSuccessEnabled) {
        // Clearing the flag on the shared model makes later recompositions skip this block.
        // Without it, every recomposition would overwrite what the user has since typed with the
        // fetched values.
        model.isSuccessEnabled = false

        // When the success data is some other type, the flag is still consumed and nothing is
        // prefilled.
        if (model.data is ExtCustomerDetails) {
            val customerDetails = model.data as ExtCustomerDetails
            navigateToRegisterScreen.value = true
            customerName.setText(customerDetails.customerName ?: "")
            emailId.setText(customerDetails.email ?: "")
            dob.setText(customerDetails.dob ?: "")
            // A null gender becomes "Female". The radio buttons compare ignoring case, so "MALE"
            // selects Male, while a value such as "Other" selects neither button and still counts
            // as a non-empty gender.
            gender.value = customerDetails.gender ?: "Female"
            address1.setText(customerDetails.addressLineOne ?: "")
            address2.setText(customerDetails.addressLineTwo ?: "")
            // The pincode field is filled from addressLineThree of the fetched record.
            pincode.setText(customerDetails.addressLineThree ?: "")
            // Stores a snapshot of the whole fetched record, including bank, nominee and guardian
            // fields that this form neither shows nor edits.
            viewModel.customerDetails = GoldRegisterCustomerDetails(
                goldCustomerId = customerDetails.goldCustomerId,
                customerName = customerDetails.customerName,
                extCustomerId = customerDetails.extCustomerId,
                dob = customerDetails.dob,
                gender = customerDetails.gender,
                mobile = customerDetails.mobile,
                email = customerDetails.email,
                userStatus = customerDetails.userStatus,
                addressLineOne = customerDetails.addressLineOne,
                addressLineTwo = customerDetails.addressLineTwo,
                addressLineThree = customerDetails.addressLineThree,
                bankName = customerDetails.bankName,
                accountName = customerDetails.accountName,
                accountNo = customerDetails.accountNo,
                ifscCode = customerDetails.ifscCode,
                branchName = customerDetails.branchName,
                upiAddress = customerDetails.upiAddress,
                nomineeName = customerDetails.nomineeName,
                nomineeMobile = customerDetails.nomineeMobile,
                nomineeRelation = customerDetails.nomineeRelation,
                guardianName = customerDetails.guardianName,
                guardianMobile = customerDetails.guardianMobile,
                guardianRelation = customerDetails.guardianRelation,
            )
        }
    }


    Column(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.margin_medium))
            .verticalScroll(rememberScrollState())
    ) {
        // Edits go only to the LiveData. The displayed text comes back through the setText call
        // above.
        TextFieldWithLabel(
            value = customerMobile,
            label = stringResource(R.string.text_customer_mobile),
            enabled = true,
            onValueChange = {
                viewModel.mobile.setValue(it)
            })
        divider()
        ModifiedTextField(
            value = customerName,
            label = stringResource(R.string.text_customer_name),
            imeAction = ImeAction.Next,
            capitalization = KeyboardCapitalization.Words
        )
        divider()
        EmailTextField(emailState = emailId, imeAction = ImeAction.Next)
        divider()
        DateTextField(
            value = dob,
            label = stringResource(R.string.text_date_of_birth),
            icon = Icons.Default.DateRange,
            onClick = {
                showDatePicker(context) { date ->
                    val firstDate = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date)
                    dob.setText(firstDate)
                }
            }
        )
        divider()
        Row(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier.clickable { }) {
                // Selection is a case-insensitive match on the stored string, and clicking writes
                // the canonical "Male" spelling.
                RadioButton(
                    selected = gender.value.equals("Male", ignoreCase = true),
                    onClick = {
                        gender.value = "Male"
                    },
                    colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary)
                )
                Text(text = "Male", style = MaterialTheme.typography.subtitle1)
            }
            Space(dimensionResource(R.dimen.margin_medium))
            Row(modifier = Modifier.clickable { }) {
                // Same as the Male option, but it matches and writes "Female".
                RadioButton(
                    selected = gender.value.equals("Female", ignoreCase = true),
                    onClick = {
                        gender.value = "Female"
                    },
                    colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary)
                )
                Text(text = "Female", style = MaterialTheme.typography.subtitle1)
            }
        }
        divider()
        ModifiedTextField(
            value = address1, label = stringResource(R.string.text_address_line1), imeAction = ImeAction.Next
        )
        divider()
        ModifiedTextField(
            value = address2, label = stringResource(R.string.text_address_line2), imeAction = ImeAction.Next
        )
        divider()
        // The field is numeric only and its IME action is Done, since it is the last input before
        // the button.
        ModifiedTextField(
            value = pincode,
            label = stringResource(R.string.text_pincode),
            imeAction = ImeAction.Done,
            numericOnly = true
        )
        Space(dimensionResource(R.dimen.margin_large))
        // The check is recomputed on each recomposition from all eight conditions. The gender part
        // stays false only until a radio button is picked or a prefill sets a value.
        val enabled = customerName.isValid() &&
                customerMobile.isValid() &&
                emailId.isValid() && dob.isValid() &&
                gender.value.isNotEmpty() &&
                address1.isValid() && address2.isValid() && pincode.isValid()

        // The click handler is built from the field state holders and the gender state themselves,
        // together with the view model and onNavigation, rather than from copies of their current
        // text.
        Button(
            text = stringResource(R.string.text_next),
            onClick = SubmitRegistrationLambda(
                viewModel, customerMobile, customerName, emailId, dob, gender, address1, address2, pincode, onNavigation
            ),
            enabled = enabled
        )
    }

}
