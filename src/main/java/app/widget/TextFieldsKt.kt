/*
 * Compose Material text fields that each read and write a shared ValidatedInput object. Each field
 * shows the object's text and filters every edit by length and character rules before calling
 * setText. Each one also copies focus into isFocused and calls showErrorIfLostFocus when focus is
 * lost, and the outlined border's error state comes from shouldShowError. Any errorMessage is
 * drawn beneath the field through ErrorText. Labels, focus flags and error calls are written
 * straight into the shared object during composition or in callbacks, and the showError flag lets
 * a parent re-run the error calls on the next composition.
 */
package app.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.renreren.mahaepay_aeps.R
import java.util.regex.Pattern
import app.ui.ValidatedInput
import app.interceptor.StringUtils.isAlphanumeric
import app.interceptor.StringUtils.isNumeric

/**
 * Numeric single-line field. The keyboard defaults to Number and maxLength to 8, and a maxLength
 * of 0 removes the length limit. allowDecimal is forwarded to isNumeric, and a separate check
 * refuses any text with more than one '.'. error() throws IllegalStateException when none of the
 * five state parameters is given.
 */
@Composable
fun TextFieldWithLabel(
    fieldState: ValidatedInput? = null,
    label: String,
    contentPadding: PaddingValues = PaddingValues(dimensionResource(R.dimen.zero_dp)),
    imeAction: ImeAction = ImeAction.Done,
    keyboardType: KeyboardType = KeyboardType.Number,
    requestFocus: Boolean = false,
    hint: String? = null,
    showError: Boolean = false,
    maxLength: Int = 8,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    allowDecimal: Boolean = false,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    state: ValidatedInput? = null,
    field: ValidatedInput? = null,
    inputState: ValidatedInput? = null,
    value: ValidatedInput? = null,
    onDone: () -> Unit = {},
    onNext: () -> Unit = {},
    onValueChange: (String) -> Unit = {},
    onFocusChange: (Boolean) -> Unit = {}
) {
    // Callers name the field state in several ways; the first one given is the field.
    val fieldState = fieldState ?: state ?: field ?: inputState ?: value ?: error("TextFieldWithLabel needs a field state")
    // A new requester is made on each composition and attached through the modifier below. The
    // effect further down asks it for focus when requestFocus becomes true.
    val focusRequester = FocusRequester()
    // The label is written into the state on every composition, so code reading fieldState.label
    // gets the label of the latest composition.
    fieldState.label = label
    // Read here so the keyboard action lambdas below can clear or move focus.
    val focusManager = LocalFocusManager.current

    OutlinedTextField(
        value = fieldState.text,
        onValueChange = { newText ->
            // Deleting is always allowed; typing must respect the length limit and the number format
            var accept = !(maxLength != 0 && maxLength <= fieldState.text.length)
            if (!isNumeric(newText, allowDecimal)) accept = false
            // At most one decimal point
            if (newText.count { it == '.' } > 1) accept = false
            if (fieldState.text.length > newText.length || accept) {
                // The length test looks at the text before the edit, not newText. With maxLength 8
                // and "1234567" stored, an eighth digit passes because 8 <= 7 is false, and a
                // ninth is then refused because 8 <= 8. Any edit that makes the text shorter is
                // stored even if it fails isNumeric. Whether or not the edit was stored,
                // onValueChange receives fieldState.text as read after this step.
                fieldState.setText(newText)
            }
            onValueChange(fieldState.text)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPadding)
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                val isFocused = focusState.isFocused
                // Focus is copied into the state before onFocusChange runs, so its callers read
                // the updated isFocused; the Next keyboard action below also sets isFocused to
                // false directly.
                fieldState.isFocused = isFocused
                onFocusChange(isFocused)
                // Only a loss of focus calls showErrorIfLostFocus; gaining focus changes nothing
                // else in the state.
                if (!isFocused) fieldState.showErrorIfLostFocus()
            },
        enabled = enabled,
        readOnly = readOnly,
        label = { Text(text = label) },
        isError = fieldState.shouldShowError(),
        keyboardOptions = KeyboardOptions(
            capitalization = capitalization,
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
                onDone()
            },
            onNext = {
                focusManager.moveFocus(FocusDirection.Down)
                fieldState.isFocused = false
                onNext()
            }
        ),
        maxLines = 1
    )

    // This runs when requestFocus changes, so focus is requested once rather than on each
    // recomposition.
    LaunchedEffect(requestFocus) {
        // A change from true to false restarts the effect but requests nothing.
        if (requestFocus) focusRequester.requestFocus()
    }

    // The hint and the error share one slot: the hint is drawn only while errorMessage is null or
    // empty, and an error replaces it.
    if (fieldState.errorMessage.isNullOrEmpty()) {
        if (hint != null) {
            // The hint uses caption style, onSurface at 0.95 alpha and full width, without
            // contentPadding.
            Text(
                text = hint,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.95f),
                style = MaterialTheme.typography.caption
            )
        }
    } else {
        // The non-null assertion holds because this branch is reached only when errorMessage is
        // neither null nor empty.
        ErrorText(fieldState.errorMessage!!, contentPadding)
    }

    // While showError is true these calls run on every composition of this field, in this order:
    // hideError first, then showErrorIfLostFocus, then shouldShowError.
    if (showError) {
        fieldState.hideError()
        fieldState.showErrorIfLostFocus()
        fieldState.shouldShowError()
    }
}

/**
 * General text field whose character rule is picked by flags in priority order: allowOnlyLetters,
 * then allowAlphanumeric, then numericOnly or isNumber. With none of these set, every character is
 * accepted. The length limit is the maxLength parameter when positive, otherwise
 * fieldState.maxLength, and there is no limit when both are zero or less. Padding comes from
 * padding, then paddingValues, then contentPadding, the first non-null winning. readOnly is forced
 * on while fieldState.isReadOnly is true, and singleLine overrides maxLines with 1.
 */
@Composable
fun ModifiedTextField(
    modifier: Modifier = Modifier,
    fieldState: ValidatedInput? = null,
    label: String,
    contentPadding: PaddingValues = PaddingValues(dimensionResource(R.dimen.zero_dp)),
    imeAction: ImeAction = ImeAction.Done,
    keyboardType: KeyboardType = KeyboardType.Text,
    requestFocus: Boolean = false,
    hint: String? = null,
    showError: Boolean = false,
    allowSpaces: Boolean = true,
    readOnly: Boolean = false,
    allowAlphanumeric: Boolean = false,
    numericOnly: Boolean = false,
    allowOnlyLetters: Boolean = false,
    maxLines: Int = 1,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    state: ValidatedInput? = null,
    field: ValidatedInput? = null,
    input: ValidatedInput? = null,
    value: ValidatedInput? = null,
    textField: ValidatedInput? = null,
    textFieldValues: ValidatedInput? = null,
    textFieldState: ValidatedInput? = null,
    paddingValues: PaddingValues? = null,
    placeholder: String? = null,
    maxLength: Int = 0,
    singleLine: Boolean = false,
    padding: PaddingValues? = null,
    isNumber: Boolean = false,
    onDone: () -> Unit = {},
    onNext: () -> Unit = {},
    onValueChange: (String) -> Unit = {},
    onFocusChange: (Boolean) -> Unit = {}
) {
    // Callers name the field state in several ways; the first one given is the field.
    val fieldState = fieldState ?: state ?: field ?: input ?: value ?: textField ?: textFieldValues ?: textFieldState ?: error("ModifiedTextField needs a field state")
    val focusRequester = FocusRequester()
    fieldState.label = label
    val focusManager = LocalFocusManager.current

    OutlinedTextField(
        value = fieldState.text,
        onValueChange = { newText ->
            val limit = if (maxLength > 0) maxLength else fieldState.maxLength
            val withinLength = !(limit > 0 && limit <= fieldState.text.length)
            val valid = when {
                // Only ASCII letters match, plus a space when allowSpaces is set, so "ab cd"
                // passes while "ab1" fails. The * also lets the empty string match.
                allowOnlyLetters -> Pattern.matches(if (allowSpaces) "^[a-zA-Z ]*$" else "^[a-zA-Z]*$", newText)
                // allowSpaces is forwarded here, while the numeric branch below passes false to
                // isNumeric, so decimals are never allowed.
                allowAlphanumeric -> isAlphanumeric(newText, allowSpaces)
                else -> !(numericOnly || isNumber) || isNumeric(newText, false)
            }
            // Deleting is always allowed; typing must pass the length and format checks
            if (fieldState.text.length > newText.length || (valid && withinLength)) {
                // Limit example: maxLength 0 and fieldState.maxLength 6 give a limit of 6. With
                // six characters stored, any longer edit is refused, while deletions still go
                // through.
                fieldState.setText(newText)
            }
            onValueChange(fieldState.text)
        },
        modifier = modifier
            .fillMaxWidth()
            .padding(padding ?: paddingValues ?: contentPadding)
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                val isFocused = focusState.isFocused
                fieldState.isFocused = isFocused
                onFocusChange(isFocused)
                // Gaining focus only updates isFocused and notifies the caller.
                if (!isFocused) fieldState.showErrorIfLostFocus()
            },
        readOnly = if (fieldState.isReadOnly) fieldState.isReadOnly else readOnly,
        label = { Text(text = label) },
        placeholder = placeholder?.let { { Text(text = it) } },
        isError = fieldState.shouldShowError(),
        keyboardOptions = KeyboardOptions(
            capitalization = capitalization,
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
                onDone()
            },
            onNext = {
                focusManager.moveFocus(FocusDirection.Down)
                fieldState.isFocused = false
                onNext()
            }
        ),
        maxLines = if (singleLine) 1 else maxLines
    )

    LaunchedEffect(requestFocus) {
        // Same one-shot focus request as in TextFieldWithLabel, keyed on requestFocus.
        if (requestFocus) focusRequester.requestFocus()
    }

    // Unlike TextFieldWithLabel, the error shows whenever errorMessage is non-null, including an
    // empty string, and the hint below is drawn as well rather than replaced.
    fieldState.errorMessage?.let { ErrorText(it, contentPadding) }

    if (hint != null) {
        // The hint uses subtitle2 and the same contentPadding as the field.
        Text(
            text = hint,
            modifier = Modifier.fillMaxWidth().padding(contentPadding),
            color = MaterialTheme.colors.onSurface.copy(alpha = 0.95f),
            style = MaterialTheme.typography.subtitle2
        )
    }

    // Same call sequence as in TextFieldWithLabel, run on each composition while showError is
    // true.
    if (showError) {
        fieldState.hideError()
        fieldState.showErrorIfLostFocus()
        fieldState.shouldShowError()
    }
}

/**
 * Email field with only a length rule: there is no character filter, and only the IME action is
 * set on the keyboard. Unlike most fields here, the limit is compared against the new text, and -1
 * means no limit. With maxLength 30, a 30-character address is stored and a 31-character one is
 * refused. The default onValueChange calls setText again with the already stored text, and the
 * Next action only moves focus, without touching isFocused or calling back.
 */
@Composable
fun EmailTextField(
    label: String = stringResource(R.string.text_email),
    contentPadding: PaddingValues = PaddingValues(dimensionResource(R.dimen.zero_dp)),
    emailState: ValidatedInput,
    imeAction: ImeAction = ImeAction.Done,
    showError: Boolean = false,
    onValueChange: (String) -> Unit = { emailState.setText(it) },
    onDone: () -> Unit = {},
) {
    // The label string is written into emailState.value on each composition.
    emailState.value = label
    val focusManager = LocalFocusManager.current

    OutlinedTextField(
        value = emailState.text,
        onValueChange = { text ->
            val withinLength = !(emailState.maxLength != -1 && emailState.maxLength < text.length)
            if (emailState.text.length > text.length || withinLength) {
                emailState.setText(text)
            }
            onValueChange(emailState.text)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPadding)
            .onFocusChanged { focusState ->
                val isFocused = focusState.isFocused
                emailState.isFocused = isFocused
                // Leaving the field calls showErrorIfLostFocus; there is no onFocusChange callback
                // here.
                if (!isFocused) emailState.showErrorIfLostFocus()
            },
        label = {
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                // The label is drawn at medium content alpha, as in PasswordTextField.
                Text(text = label)
            }
        },
        isError = emailState.shouldShowError(),
        keyboardOptions = KeyboardOptions(imeAction = imeAction),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
                onDone()
            },
            onNext = {
                focusManager.moveFocus(FocusDirection.Down)
            }
        ),
        maxLines = 1
    )

    // The error is drawn with zero padding whatever contentPadding is.
    emailState.errorMessage?.let { ErrorText(it, PaddingValues(dimensionResource(R.dimen.zero_dp))) }

    // Same call sequence as in TextFieldWithLabel, run on each composition while showError is
    // true.
    if (showError) {
        emailState.hideError()
        emailState.showErrorIfLostFocus()
        emailState.shouldShowError()
    }
}

/**
 * Text field with a search button drawn over its right end inside a Box; tapping the button only
 * calls onIconClick. Capitalization defaults to Characters. A state maxLength of -1 means no
 * limit, and the test looks at the stored length, so with maxLength 10 and ten characters stored
 * only deletions are taken. After each stored edit, isValid is checked, and onValidInput gets the
 * new text only when it passes.
 */
@Composable
fun TextFieldWithIcon(
    fieldState: ValidatedInput? = null,
    label: String,
    contentPadding: PaddingValues = PaddingValues(dimensionResource(R.dimen.zero_dp)),
    imeAction: ImeAction = ImeAction.Done,
    keyboardType: KeyboardType = KeyboardType.Text,
    showError: Boolean = false,
    singleLine: Boolean = false,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.Characters,
    onValueChange: (String) -> Unit = {},
    state: ValidatedInput? = null,
    onDone: () -> Unit = {},
    onNext: () -> Unit = {},
    onIconClick: () -> Unit = {},
    onValidInput: (String) -> Unit = {}
) {
    // Callers name the field state in several ways; the first one given is the field.
    val fieldState = fieldState ?: state ?: error("TextFieldWithIcon needs a field state")
    fieldState.label = label
    val focusManager = LocalFocusManager.current

    Column {
        // The Box stacks the button on top of the text field so it can be aligned to the field's
        // end.
        Box {
            OutlinedTextField(
                value = fieldState.text,
                onValueChange = { newText ->
                    val withinLength = !(fieldState.maxLength != -1 && fieldState.maxLength <= fieldState.text.length)
                    if (fieldState.text.length > newText.length || withinLength) {
                        // Only stored edits reach the validity check below. showErrorIfLostFocus
                        // is then called after every edit, accepted or not, even though the field
                        // is being edited.
                        fieldState.setText(newText)
                        if (fieldState.isValid()) {
                            // This fires on each stored edit that leaves the state valid, so every
                            // further valid edit fires it again.
                            onValidInput(newText)
                        }
                    }
                    onValueChange(fieldState.text)
                    fieldState.showErrorIfLostFocus()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(contentPadding)
                    .onFocusChanged { focusState ->
                        val isFocused = focusState.isFocused
                        fieldState.isFocused = isFocused
                        if (!isFocused) fieldState.showErrorIfLostFocus()
                    },
                label = { Text(text = label) },
                isError = fieldState.shouldShowError(),
                keyboardOptions = KeyboardOptions(
                    capitalization = capitalization,
                    keyboardType = keyboardType,
                    imeAction = imeAction
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                        onDone()
                    },
                    onNext = {
                        focusManager.moveFocus(FocusDirection.Down)
                        fieldState.isFocused = false
                        onNext()
                    }
                ),
                maxLines = 1
            )

            TextButton(
                onClick = { onIconClick() },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(dimensionResource(R.dimen.margin_regular))
            ) {
                Icon(imageVector = Icons.Filled.Search, contentDescription = null)
            }
        }

        // The error text sits inside the Column, directly under the Box.
        fieldState.errorMessage?.let { ErrorText(it, contentPadding) }
    }

    // Same call sequence as in TextFieldWithLabel, placed outside the Column.
    if (showError) {
        fieldState.hideError()
        fieldState.showErrorIfLostFocus()
        fieldState.shouldShowError()
    }
}

/**
 * Password field that masks its text unless the eye icon has been tapped. The visibility flag is
 * held in remember, so it survives recomposition and starts hidden each time the field enters
 * composition. Edits are stored only if isAlphanumeric(newText, false) passes and the stored text
 * is shorter than maxLength, where 0 removes the limit; deletions are always stored. passwordState
 * defaults to state, and there is no onValueChange callback, so callers read the result from the
 * state.
 */
@Composable
fun PasswordTextField(
    label: String,
    state: ValidatedInput, passwordState: ValidatedInput = state,
    hint: String? = null,
    imeAction: ImeAction = ImeAction.Done,
    maxLength: Int = 0,
    minLength: Int = 0,
    onDone: () -> Unit = {},
) {
    passwordState.label = label
    val focusManager = LocalFocusManager.current
    var passwordVisible by remember { mutableStateOf(false) }

    Column {
        OutlinedTextField(
            value = passwordState.text,
            onValueChange = { newText ->
                val withinLength = !(maxLength != 0 && maxLength <= passwordState.text.length)
                val accept = isAlphanumeric(newText, false) && withinLength
                if (passwordState.text.length > newText.length || accept) {
                    // Example: with maxLength 12 and twelve characters stored, any longer edit is
                    // refused, and so is any edit that isAlphanumeric rejects with spaces
                    // disallowed by the false argument.
                    passwordState.setText(newText)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { focusState ->
                    val isFocused = focusState.isFocused
                    passwordState.isFocused = isFocused
                    if (!isFocused) passwordState.showErrorIfLostFocus()
                },
            textStyle = MaterialTheme.typography.body1,
            label = {
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                    Text(text = label)
                }
            },
            trailingIcon = {
                if (passwordVisible) {
                    // The icon shows the action on offer: VisibilityOff while the text is visible,
                    // and tapping it masks the text again.
                    IconButton(onClick = { passwordVisible = false }) {
                        Icon(imageVector = Icons.Filled.VisibilityOff, contentDescription = null)
                    }
                } else {
                    // Visibility while masked; tapping it switches visualTransformation to None
                    // and reveals the text.
                    IconButton(onClick = { passwordVisible = true }) {
                        Icon(imageVector = Icons.Filled.Visibility, contentDescription = null)
                    }
                }
            },
            isError = passwordState.shouldShowError(),
            visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = imeAction
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    onDone()
                },
                onNext = {
                    focusManager.moveFocus(FocusDirection.Down)
                }
            )
        )

        // Empty hint strings are skipped as well as null ones.
        if (!hint.isNullOrEmpty()) {
            Text(
                text = hint,
                style = MaterialTheme.typography.caption.copy(
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.95f)
                )
            )
        }
    }

    // The error is placed after the Column, with zero padding.
    passwordState.errorMessage?.let { ErrorText(it, PaddingValues(dimensionResource(R.dimen.zero_dp))) }
}

/**
 * Phone number field that stores only edits passing isNumeric(newText, false), with a default
 * limit of 10, where 0 removes the limit. The default onValueChange refers to the earlier
 * phoneNumberState and maxLength parameters and repeats the same filter. Because it is given the
 * already stored text, its setText at most writes back the same value. readOnly is forced on while
 * the state's isReadOnly is true.
 */
@Composable
fun PhoneNumberTextField(
    phoneNumberState: ValidatedInput,
    label: String,
    contentPadding: PaddingValues = PaddingValues(dimensionResource(R.dimen.zero_dp)),
    maxLines: Int = 1,
    imeAction: ImeAction = ImeAction.Done,
    keyboardType: KeyboardType = KeyboardType.Phone,
    maxLength: Int = 10,
    showError: Boolean = false,
    readOnly: Boolean = false,
    onDone: () -> Unit = {},
    onValueChange: (String) -> Unit = { newText ->
        val withinLength = !(maxLength != 0 && maxLength <= phoneNumberState.text.length)
        val accept = isNumeric(newText, false) && withinLength
        if (phoneNumberState.text.length > newText.length || accept) {
            // A caller passing its own onValueChange replaces this block, but the filter in the
            // field's own onValueChange below still runs first.
            phoneNumberState.setText(newText)
        }
    },
    onNext: () -> Unit = {},
) {
    phoneNumberState.label = label
    val focusManager = LocalFocusManager.current

    OutlinedTextField(
        value = phoneNumberState.text,
        onValueChange = { newText ->
            // Deleting is always allowed; typing must respect the length limit and contain only digits
            val withinLength = !(maxLength != 0 && maxLength <= phoneNumberState.text.length)
            val accept = isNumeric(newText, false) && withinLength
            if (phoneNumberState.text.length > newText.length || accept) {
                // Example with the default limit: with "987654321" stored, a tenth digit passes
                // because 10 <= 9 is false, and an eleventh is refused because 10 <= 10.
                phoneNumberState.setText(newText)
            }
            onValueChange(phoneNumberState.text)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPadding)
            .onFocusChanged { focusState ->
                val isFocused = focusState.isFocused
                phoneNumberState.isFocused = isFocused
                // Leaving the field calls showErrorIfLostFocus; the Next action, unlike the other
                // fields, does not set isFocused.
                if (!isFocused) phoneNumberState.showErrorIfLostFocus()
            },
        readOnly = if (phoneNumberState.isReadOnly) phoneNumberState.isReadOnly else readOnly,
        label = { Text(text = label) },
        isError = phoneNumberState.shouldShowError(),
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
                onDone()
            },
            onNext = {
                focusManager.moveFocus(FocusDirection.Down)
                onNext()
            }
        ),
        maxLines = maxLines
    )

    // The error uses the same contentPadding as the field.
    phoneNumberState.errorMessage?.let { ErrorText(it, contentPadding) }

    // Same call sequence as in TextFieldWithLabel, run on each composition while showError is
    // true.
    if (showError) {
        phoneNumberState.hideError()
        phoneNumberState.showErrorIfLostFocus()
        phoneNumberState.shouldShowError()
    }
}

/**
 * Error line in the theme's error color, set on top of the current LocalTextStyle. The fields
 * above pass their own padding or zero, so the margin_medium default applies only when no padding
 * is given.
 */
@Composable
fun ErrorText(
    textError: String,
    contentPadding: PaddingValues = PaddingValues(dimensionResource(R.dimen.margin_medium))
) {
    Row(modifier = Modifier.fillMaxWidth().padding(contentPadding)) {
        // The spacer indents the message by margin_medium in addition to contentPadding.
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.margin_medium)))
        Text(
            text = textError,
            modifier = Modifier.fillMaxWidth(),
            style = LocalTextStyle.current.copy(color = MaterialTheme.colors.error)
        )
    }
}
