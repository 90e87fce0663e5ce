package app.gold.register2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.gold.register.GoldRegistrationSuccessViewModel
import com.renreren.mahaepay_aeps.ui.model.gold.GoldRegisterCustomerDetails
import com.renreren.shared.result.UiModel
import app.ui.UiModelContent as UiStateHandler
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import app.widget.TopAppBar as AppTopBar

/**
 * Hosts the success screen: the top bar's back action reports UiEvent.Dismissed through
 * onNavigation, and the body shows the latest value of the view model's resultState flow.
 */
@Composable
fun ScreenScaffold(
    model: GoldRegistrationSuccessViewModel = hiltViewModel(),
    onNavigation: (UiEvent) -> Unit
) {
  Scaffold(
      topBar = {
        AppTopBar(
            stringResource(id = R.string.text_gold),
            onBackClick = { onNavigation(UiEvent.Dismissed) })
      }) {
        // The initial UiModel with isLoading = false is what the first frame gets before
        // resultState emits, so the body has a value to render straight away.
        val uiModel by
            rememberFlowWithLifecycle(model.resultState)
                .collectAsState(initial = UiModel(isLoading = false))
        // Passing the Scaffold's content padding as the modifier keeps the body below the top bar;
        // the same uiModel is handed to both the handler and SuccessContent.
        UiStateHandler(Modifier.padding(it), uiModel) { SuccessContent(uiModel) }
      }
}

/**
 * Shows a bordered, scrolling summary of the registered customer, with one section per group of
 * fields, all read from a single remembered holder of the details.
 */
@Composable
fun SuccessContent(model: UiModel<*>) {
  // The holder is remembered without a key, so it keeps the last captured details across
  // recompositions and across new UiModel values, until this composable leaves the composition.
  val state = remember {
    return@remember mutableStateOf<GoldRegisterCustomerDetails?>(null)
  }
  // Take the customer details from a successful result once, or again while nothing is stored
  if (model.isSuccessEnabled || state.value == null) {
    // Clearing the flag on the shared model means this copy runs once while details are stored.
    // Later passes of the same model leave the stored details alone.
    model.isSuccessEnabled = false
    // Data of any other type, including null, leaves the holder unchanged; while nothing is
    // stored, the outer check keeps passing, so each later recomposition tries again.
    if (model.data is GoldRegisterCustomerDetails) {
      state.value = model.data as GoldRegisterCustomerDetails
    }
  }
  // Modifier order sets the frame: padding before the border insets the border from the screen
  // edges, and padding after it insets the content from the border, both by margin_medium.
  Box(
      modifier =
          Modifier.fillMaxSize()
              .verticalScroll(rememberScrollState())
              .padding(all = dimensionResource(id = R.dimen.margin_medium))
              .border(
                  BorderStroke(
                      dimensionResource(id = R.dimen.stroke_small), MaterialTheme.colors.primary),
                  RoundedCornerShape(dimensionResource(id = R.dimen.round_corner_regular)))
              .padding(all = dimensionResource(id = R.dimen.margin_medium))) {
        // Children are centred across the width; sections whose rows fill the width still spread
        // edge to edge.
        Column(
            Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
              VerticalSpacer(dimensionResource(id = R.dimen.margin_medium))
              // Success icon and message
              Image(
                  painterResource(id = R.drawable.ic_success_green),
                  contentDescription = null,
                  modifier = Modifier.size(dimensionResource(id = R.dimen.icon_size_large)))
              VerticalSpacer()
              // Success Message
              Text(text = stringResource(id = R.string.text_kyc_updated_successfully))
              VerticalSpacer()
              // Each section gets the holder itself rather than its value and reads state.value,
              // so every section shows the same stored details.
              PersonalDetailsSection(state)
              // Read once into a local so the null check and the emptiness check both see the same
              // value.
              val guardianName = state.value?.guardianName
              // The guardian section appears only when a guardian name is present; a null holder,
              // a null name or an empty name all skip it.
              if (!guardianName.isNullOrEmpty()) {
                GuardianDetailsSection(state)
              }
              // Nominee, bank and KYC sections are always shown; with no stored details, their
              // value lines render as empty strings.
              NomineeDetailsSection(state)
              BankDetailsSection(state)
              KycDetailsSection(state)
            }
      }
}

@Composable
fun PersonalDetailsSection(state: MutableState<GoldRegisterCustomerDetails?>) {
  // Bottom padding alone separates this section from the next one.
  Column(Modifier.padding(bottom = dimensionResource(R.dimen.margin_medium))) {
    Text(text = stringResource(id = R.string.title_personal_details))
    VerticalSpacer()
    // Both label columns use weight(1f), so each takes half the row; the value row below uses the
    // same weights, so each value sits under its label.
    Row(Modifier.fillMaxWidth()) {
      Text(
          text = stringResource(id = R.string.text_customer_name),
          modifier = Modifier.weight(1f))
      Text(text = stringResource(id = R.string.text_mobile_number), modifier = Modifier.weight(1f))
    }
    Row(Modifier.fillMaxWidth()) {
      // A missing holder or a null field falls back to an empty string, so the text is never null.
      Text(
          text = state.value?.customerName ?: "",
          modifier = Modifier.weight(1f),
          style = TextStyle(fontWeight = FontWeight.Bold))
      Text(
          text = state.value?.mobile ?: "",
          modifier = Modifier.weight(1f),
          style = TextStyle(fontWeight = FontWeight.Bold))
    }

    VerticalSpacer(dimensionResource(R.dimen.margin_medium))

    /* DOB and Gender */
    Row(Modifier.fillMaxWidth()) {
      Text(text = stringResource(id = R.string.text_date_of_birth), modifier = Modifier.weight(1f))
      Text(text = stringResource(id = R.string.text_gender), modifier = Modifier.weight(1f))
    }
    Row(Modifier.fillMaxWidth()) {
      Text(
          text = state.value?.dob ?: "",
          modifier = Modifier.weight(1f),
          style = TextStyle(fontWeight = FontWeight.Bold))
      Text(
          text = state.value?.gender ?: "",
          modifier = Modifier.weight(1f),
          style = TextStyle(fontWeight = FontWeight.Bold))
    }

    VerticalSpacer(dimensionResource(R.dimen.margin_medium))

    /* email and address lines */
    Text(text = stringResource(id = R.string.text_email))
    Text(text = state.value?.email ?: "", style = TextStyle(fontWeight = FontWeight.Bold))
    VerticalSpacer(dimensionResource(R.dimen.margin_medium))
    Text(text = stringResource(id = R.string.text_address))
    // Each address line is its own Text, so the three lines stack and an empty line still gets a
    // slot.
    Text(text = state.value?.addressLineOne ?: "", style = TextStyle(fontWeight = FontWeight.Bold))
    Text(text = state.value?.addressLineTwo ?: "", style = TextStyle(fontWeight = FontWeight.Bold))
    Text(
        text = state.value?.addressLineThree ?: "",
        style = TextStyle(fontWeight = FontWeight.Bold))
    // A larger gap and a divider close the section, matching the end of every other section.
    VerticalSpacer(dimensionResource(R.dimen.margin_large))
    Divider()
  }
}

@Composable
fun GuardianDetailsSection(state: MutableState<GoldRegisterCustomerDetails?>) {
  Column(Modifier.padding(bottom = dimensionResource(R.dimen.margin_medium))) {
    Text(text = stringResource(id = R.string.text_guardian_details))
    VerticalSpacer()
    Row(Modifier.fillMaxWidth()) {
      Text(
          text = stringResource(id = R.string.text_guardian_name),
          modifier = Modifier.weight(1f))
      Text(text = stringResource(id = R.string.text_guardian_mobile), modifier = Modifier.weight(1f))
    }
    Row(Modifier.fillMaxWidth()) {
      Text(
          text = state.value?.guardianName ?: "",
          modifier = Modifier.weight(1f),
          style = TextStyle(fontWeight = FontWeight.Bold))
      Text(
          text = state.value?.guardianMobile ?: "",
          modifier = Modifier.weight(1f),
          style = TextStyle(fontWeight = FontWeight.Bold))
    }

    VerticalSpacer(dimensionResource(R.dimen.margin_medium))
    // Uses the same relationship label string as the nominee section.
    Text(text = stringResource(id = R.string.text_relationship))
    Text(
        text = state.value?.guardianRelation ?: "",
        style = TextStyle(fontWeight = FontWeight.Bold))

    VerticalSpacer(dimensionResource(R.dimen.margin_large))
    Divider()
  }

}

@Composable
fun NomineeDetailsSection(state: MutableState<GoldRegisterCustomerDetails?>) {
  Column(Modifier.padding(bottom = dimensionResource(R.dimen.margin_medium))) {
    Text(text = stringResource(id = R.string.text_nominee_details))
    VerticalSpacer()
    Row(Modifier.fillMaxWidth()) {
      Text(
          text = stringResource(id = R.string.text_nominee_name),
          modifier = Modifier.weight(1f))
      Text(text = stringResource(id = R.string.text_nominee_mobile), modifier = Modifier.weight(1f))
    }
    Row(Modifier.fillMaxWidth()) {
      Text(
          text = state.value?.nomineeName ?: "",
          modifier = Modifier.weight(1f),
          style = TextStyle(fontWeight = FontWeight.Bold))
      Text(
          text = state.value?.nomineeMobile ?: "",
          modifier = Modifier.weight(1f),
          style = TextStyle(fontWeight = FontWeight.Bold))
    }

    VerticalSpacer(dimensionResource(R.dimen.margin_medium))
    Text(text = stringResource(id = R.string.text_relationship))
    Text(
        text = state.value?.nomineeRelation ?: "",
        style = TextStyle(fontWeight = FontWeight.Bold))

    VerticalSpacer(dimensionResource(R.dimen.margin_large))
    Divider()
  }

}

@Composable
fun BankDetailsSection(state: MutableState<GoldRegisterCustomerDetails?>) {
  Column(Modifier.padding(bottom = dimensionResource(R.dimen.margin_medium))) {
    Text(text = stringResource(id = R.string.text_bank_details))
    VerticalSpacer()

    val details = state.value
    // A non-empty UPI address takes priority and hides every bank account field. For example,
    // upiAddress "" or a null holder falls to the else branch, which shows the account lines, each
    // of them empty when the holder is null.
    if (!details?.upiAddress.isNullOrEmpty()) {
      Text(text = stringResource(id = R.string.text_upi_id))
      Text(text = state.value?.upiAddress ?:"", style = TextStyle(fontWeight = FontWeight.Bold))
    } else {
      // Account lines carry no labels and use Medium weight rather than the Bold used for values
      // elsewhere, in the fixed order name, number, IFSC, bank, branch.
      Text(text = state.value?.accountName ?:"", style = TextStyle(fontWeight = FontWeight.Medium))
      Text(text = state.value?.accountNo ?:"", style = TextStyle(fontWeight = FontWeight.Medium))
      Text(text = state.value?.ifscCode ?:"", style = TextStyle(fontWeight = FontWeight.Medium))
      Text(text = state.value?.bankName ?:"", style = TextStyle(fontWeight = FontWeight.Medium))
      Text(text = state.value?.branchName ?:"", style = TextStyle(fontWeight = FontWeight.Medium))
    }

    VerticalSpacer(dimensionResource(R.dimen.margin_large))
    Divider()
  }
}

@Composable
fun KycDetailsSection(state: MutableState<GoldRegisterCustomerDetails?>) {
  // Unlike the other sections, this one pads both top and bottom by margin_large, so the last
  // section keeps space after its divider at the end of the scroll.
  Column(
      Modifier.padding(
          vertical = dimensionResource(R.dimen.margin_large),
      )) {
        Text(text = stringResource(id = R.string.text_kyc_details))
        VerticalSpacer()

        // The document type is in plain weight, like a label, above the bold document id.
        Text(text = state.value?.documentType ?: "")
        Text(text = state.value?.documentId ?: "", style = TextStyle(fontWeight = FontWeight.Bold))

        VerticalSpacer(dimensionResource(R.dimen.margin_large))
        Divider()
      }
}
