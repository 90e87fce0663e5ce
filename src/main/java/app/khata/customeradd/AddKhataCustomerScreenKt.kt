/*
 * Builds the Compose screen that adds or edits a khata customer and links it to
 * AddKhataCustomerViewModel. The Contacts button goes through EnableSuccessAction, which sets
 * isExistingState to true. The content sees that flag, launches the phone contact picker, copies
 * the picked name and number into the view model, then sets the flag back to false. Form fields
 * copy view model LiveData on each recomposition and send edits back through setters, and submit
 * runs ImageUploadCoroutine in the view model scope. When uiState reports success, the flag is
 * cleared and EditStateEventAction emits SuccessNavigation.
 */
package app.khata.customeradd

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.ContactsContract
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.khata.customer.add.AddKhataCustomerViewModel
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import app.ui.RegexField
import app.ui.FormField
import app.ui.ProfileImage
import app.ui.ImageCropUtils
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.UiModelContent as UiStateContainer
import app.ui.ValidatedInput
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import app.widget.TopAppBar as AppTopBar
import app.widget.EmailTextField
import app.widget.DialogSurface
import app.widget.ModifiedTextField as InputTextField
import app.widget.AlertDialog as MessageDialog
import app.widget.PhoneNumberTextField as MobileNumberTextField
import app.widget.Button as PrimaryButton

/**
 * Hosts the scaffold. The title is chosen from isExist, the Contacts FAB's onClick is an
 * EnableSuccessAction, and the form sits inside UiStateContainer, driven by viewModel.uiState.
 */
@Composable
fun AddKhataCustomerScreen(
    viewModel: AddKhataCustomerViewModel = viewModel(),
    onNavigationEvent: (KhataNavEvent) -> Unit
) {
    // isLoading observes the view model's isExistingState, which is the contact-picker request
    // flag, and is passed down as isSaving. Both values default to false until LiveData emits.
    val isLoading = viewModel.isExistingState.observeAsState(false)
    // isExist observes viewModel.isLoading. When it is true the title uses the edit-customer
    // string, and the success navigation carries true.
    val isExist = viewModel.isLoading.observeAsState(false)

    // The FAB click only sets isExistingState to true. The picker itself is launched from
    // AddKhataCustomerContent once that flag reaches it as isSaving.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppTopBar(
                title = if (isExist.value) stringResource(R.string.text_edit_customer) else stringResource(
                    R.string.text_add_customer
                ),
                onBackNavigation = { onNavigationEvent(KhataNavEvent.Dismiss) }
            )
        },
        floatingActionButton = {
            ExtendedFloatingActionButton(
                text = { Text(text = "Contacts") },
                onClick = EnableSuccessAction(viewModel),
                icon = { Icon(imageVector = Icons.Default.Person, contentDescription = null) },
                backgroundColor = MaterialTheme.colors.primary,
                contentColor = Color.White
            )
        }
    ) {
        // Starts from a non-loading UiModel so the container renders the form before the flow's
        // first value arrives.
        val uiState by rememberFlowWithLifecycle(viewModel.uiState)
            .collectAsState(initial = UiModel<Any>(loading = false))
        // The container takes uiState.loading as its loading flag with showMessages on. The error
        // model that the content writes into viewModel.uiState is collected back through this same
        // uiState.
        UiStateContainer(
            modifier = Modifier.padding(it),
            uiModel = uiState,
            showMessages = true,
            isLoading = uiState.loading
        ) {
            // The content calls onAction once a success state arrives. EditStateEventAction reads
            // isExist when it is invoked, not when it is composed.
            AddKhataCustomerContent(
                viewModel = viewModel,
                uiModel = uiState,
                isSaving = isLoading.value,
                onAction = EditStateEventAction(onNavigationEvent, isExist)
            )
        }
    }
}

/**
 * Form body. It holds local image-selection state and two activity-result launchers, and its field
 * states are refreshed from view model LiveData on every recomposition.
 */
@Composable
fun AddKhataCustomerContent(
    viewModel: AddKhataCustomerViewModel,
    uiModel: UiModel<Any>,
    isSaving: Boolean,
    onAction: () -> Unit
) {

    val context = LocalContext.current
    // Only the dialog flag uses rememberSaveable; the message, bitmap, path and placeholder below
    // use plain remember.
    var showImageDialog by rememberSaveable { mutableStateOf(false) }
    // Set only when no app handles the gallery pick intent, and then shown under the Gallery
    // entry.
    var dialogMessage by remember { mutableStateOf<String?>(null) }
    var selectedBitmap by remember { mutableStateOf<Bitmap?>(null) }
    var selectedImagePath by remember { mutableStateOf<String?>(null) }
    // Holds a drawable resource id for the image placeholder; Remove resets it to ic_dp_upload.
    var photoPath by remember { mutableStateOf(R.drawable.ic_dp_upload) }

    // Result handler for the contact picker; it reads the display name and number of the chosen
    // row.
    val contactResultLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val contactUri = result.data?.data
        // Cancelled picks and results without a data Uri are ignored, which leaves name and mobile
        // unchanged.
        if (result.resultCode == Activity.RESULT_OK && contactUri != null) {
            // The projection order fixes the column indices that getString relies on: 0 is
            // DISPLAY_NAME and 1 is NUMBER. If query returns null nothing happens, and use closes
            // the cursor.
            context.contentResolver.query(
                contactUri,
                arrayOf(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER
                ),
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // Pushing the values into the view model makes name and mobileInput emit, and
                    // the setText calls further down copy them into the fields.
                    viewModel.setName(cursor.getString(0))
                    viewModel.setMobile(cursor.getString(1))
                }
            }
        }
    }

    // Gallery result handler. It closes the chooser dialog first, whatever the result.
    val contactFileLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        showImageDialog = false
        val imageUri = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && imageUri != null) {
            // openInputStream can return null and decodeStream returns null for undecodable data.
            // Either way selectedBitmap becomes null, and that null is passed to saveBitmapToFile.
            selectedBitmap = context.contentResolver.openInputStream(imageUri)?.use {
                BitmapFactory.decodeStream(it)
            }
            // The submit button hands this saved file path to ImageUploadCoroutine, not the
            // bitmap.
            selectedImagePath = ImageCropUtils.saveBitmapToFile(context, selectedBitmap)
        }
    }

    // Opens the phone contact picker while the view model asks for it
    if (isSaving) {
        // Runs during composition whenever isSaving is true. The finally block resets
        // isExistingState to false so the next recomposition does not launch the picker again.
        try {
            val intent = Intent(Intent.ACTION_PICK)
            // The phone_v2 directory type asks the picker for a phone data row, which matches the
            // Phone columns queried in the result handler.
            intent.type = "vnd.android.cursor.dir/phone_v2"
            contactResultLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            val message = stringResource(R.string.text_feature_not_available)
            val errorModel = UiModel<Any>(status = Status.ERROR, loading = false, message = message)
            errorModel.isErrorEnabled = true
            // Writes an error UiModel with isErrorEnabled set straight into the view model's
            // uiState, so the outer container receives the not-available message.
            viewModel.uiState.value = errorModel
        } finally {
            viewModel.isExistingState.value = false
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Name state is wrapped in a MutableState, while phone and email states are held directly;
        // the email RegexField is created with isOptional = true.
        val nameState = rememberSaveable { mutableStateOf(FormField()) }
        val phoneState = rememberSaveable { ValidatedInput() }
        val emailState = rememberSaveable { RegexField(isOptional = true) }

        val customerName by viewModel.name.observeAsState("")
        val mobileValue by viewModel.mobileInput.observeAsState("")
        val emailValue by viewModel.email.observeAsState(null)
        val imagePath by viewModel.image.observeAsState(null)

        // Overwrites the field text with view model values on every recomposition, so typed text
        // persists only after the onValueChange setters update LiveData. A null email becomes an
        // empty string.
        nameState.value.setText(customerName)
        phoneState.setText(mobileValue)
        emailState.setText(emailValue ?: "")

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(dimensionResource(R.dimen.margin_medium))
        ) {
            // A remembered State handed to the button. The next line copies uiModel.loading into
            // it on each recomposition, so the same object follows the latest value.
            val loadingState = remember { mutableStateOf(uiModel.loading) }
            loadingState.value = uiModel.loading

            // The success flag is set to false before onAction runs, so one success model triggers
            // navigation once even if the content recomposes again.
            if (uiModel.isSuccessEnabled) {
                uiModel.isSuccessEnabled = false
                onAction()
            }

            VerticalSpacer(dimensionResource(R.dimen.margin_extra_large))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Receives both the freshly picked bitmap and the view model's stored image URL,
                // plus the placeholder. Tapping it opens the gallery dialog.
                ProfileImage(
                    bitmap = selectedBitmap,
                    imageUrl = imagePath,
                    placeholder = painterResource(photoPath),
                    editable = true,
                    onClick = { showImageDialog = true }
                )
                // The Remove link appears only after a gallery image has been saved to a path.
                // Clearing the path and the bitmap means the next submit passes a null path.
                if (!selectedImagePath.isNullOrEmpty()) {
                    VerticalSpacer(dimensionResource(R.dimen.margin_extra_small))
                    Text(
                        text = stringResource(R.string.text_remove),
                        modifier = Modifier.clickable {
                            selectedImagePath = null
                            selectedBitmap = null
                            photoPath = R.drawable.ic_dp_upload
                        },
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.subtitle1
                    )
                }
            }

            VerticalSpacer(dimensionResource(R.dimen.margin_extra_large))
            InputTextField(
                state = nameState.value,
                label = stringResource(id = R.string.text_customer_name),
                imeAction = ImeAction.Next,
                singleLine = true,
                onValueChange = { viewModel.setName(it) }
            )

            VerticalSpacer(dimensionResource(R.dimen.margin_medium))
            MobileNumberTextField(
                phoneNumberState = phoneState,
                label = stringResource(id = R.string.text_mobile_number),
                onValueChange = { viewModel.setMobile(it) }
            )

            VerticalSpacer(dimensionResource(R.dimen.margin_medium))
            val optionalLabel = stringResource(R.string.optional_fields)
            // optional_fields is a format string filled with the email label. Edits go to
            // viewModel.emailInput, while the field text is refreshed from viewModel.email.
            EmailTextField(
                label = String.format(optionalLabel, stringResource(R.string.text_email)),
                emailState = emailState,
                onValueChange = { viewModel.emailInput.value = it }
            )

            VerticalSpacer(dimensionResource(R.dimen.margin_large))
            // Enabled only when the name, phone and email states all report valid; addLoading
            // passes loadingState to the button.
            PrimaryButton(
                text = stringResource(R.string.text_submit),
                enabled = nameState.value.isValid() && phoneState.isValid() && emailState.isValid(),
                addLoading = loadingState,
                onClick = {
                    viewModel.viewModelScope.launch {
                        // Launched in the view model scope with the picked path (which may be
                        // null), the current field texts and an empty string as the last argument.
                        ImageUploadCoroutine(viewModel, selectedImagePath, nameState.value.text, phoneState.text, emailState.text, "").run()
                    }
                }
            )
            VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        }

        // Gallery chooser. Dismissing it only hides it, and a pick result arrives in
        // contactFileLauncher.
        if (showImageDialog) {
            DialogSurface(
                onDismiss = { showImageDialog = false },
                content = {
                    Column {
                        Text(
                            text = "Gallery",
                            modifier = Modifier.clickable {
                                try {
                                    contactFileLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
                                } catch (e: ActivityNotFoundException) {
                                    dialogMessage = context.getString(R.string.text_feature_not_available)
                                }
                            }
                        )
                        dialogMessage?.let { Text(text = it) }
                    }
                }
            )
        }

        // validationResult pairs a show flag with the message text. Dismissing writes back (false,
        // "") to hide the dialog.
        val dialogState by viewModel.validationResult.observeAsState(Pair(false, ""))
        if (dialogState.first) {
            MessageDialog(
                message = dialogState.second,
                onDismiss = { viewModel.validationResult.value = Pair(false, "") }
            )
        }
    }
}
