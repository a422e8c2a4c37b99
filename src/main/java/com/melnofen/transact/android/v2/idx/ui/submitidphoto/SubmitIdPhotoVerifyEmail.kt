/*
 * Renders a screen that asks for an email address and submits it to SubmitIdPhotoViewModel. Two
 * flows from the view model drive it: the already-registered flag and the last attempted email. It
 * also keeps two local states, the typed text and its validity. The text field updates both local
 * states on each keystroke and picks which error to show. The Continue button checks the text
 * again through isValidEmail and sends it as a SubmitPhoto action. When the view model reports the
 * address as taken, the effect fills an empty field with that address so the user can correct it.
 */
package com.melnofen.transact.android.v2.idx.ui.submitidphoto

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.viewmodels.SubmitIdPhotoViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubmitIdPhotoVerifyEmail(
    onNavigationUp: () -> Unit,
    viewModel: SubmitIdPhotoViewModel
) {
    val context = LocalContext.current
    // Collected from the view model, so a change in the flag recomposes the screen and restarts
    // the prefill effect keyed on it.
    val isShowEmailAlreadyRegistered by viewModel.isShowEmailAlreadyRegistered.collectAsState()
    // Used for the prefill and for the case-insensitive check of whether the typed text is still
    // the rejected address.
    val currentEmail by viewModel.lastAttemptedEmail.collectAsState()
    // The typed text lives only in the composition through remember, so it is lost if the
    // composition is recreated, for example on a configuration change.
    var email by remember { mutableStateOf("") }
    // Starts as true so the field is not marked as an error before the user types anything.
    var isEmailValid by remember { mutableStateOf(true) }

    // Prefill the field with the last attempted email when it is reported as already registered
    LaunchedEffect(isShowEmailAlreadyRegistered, currentEmail) {
        // The field is filled only while it is empty, so text the user has typed is never
        // overwritten. If currentEmail is itself empty, the assignment leaves the field unchanged.
        if (isShowEmailAlreadyRegistered && email.isEmpty()) {
            email = currentEmail
        }
    }

    // Accepted email format
    val emailRegex =
        """^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\.[A-Za-z]{2,64}$""".toRegex()

    fun isValidEmail(email: String): Boolean {
        // The emptiness check is redundant with the regex, since every character class requires at
        // least one character. It is kept separate only so it shows in the log.
        val isNotEmpty = email.isNotEmpty()
        val matchesRegex = emailRegex.matches(email)
        val result = isNotEmpty && matchesRegex
        Log.d("EmailDebug", "Email: '$email', isNotEmpty: $isNotEmpty, matchesRegex: $matchesRegex, result: $result")
        return result
    }

    // Scaffold supplies innerPadding for the top bar, and the Box below applies it so the content
    // starts beneath the bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = context.getString(R.string.submit_id_photo_verify_email_title),
                        color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                        textAlign = TextAlign.Start,
                        fontSize = 17.sp,
                        style = TransactEAccountsAndroidTheme.typography.labelMedium
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onNavigationUp) {
                        // The back icon only calls onNavigationUp. Nothing is sent to the view
                        // model on back.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_back_icon),
                            contentDescription = context.getString(R.string.content_desc_go_back_button),
                            tint = TransactEAccountsAndroidTheme.colorScheme.navIconColor
                        )
                    }
                },
                colors = TopAppBarColors(
                    containerColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
                    actionIconContentColor = Color.Unspecified,
                    titleContentColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    scrolledContainerColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
                    navigationIconContentColor = TransactEAccountsAndroidTheme.colorScheme.navIconColor,
                )
            )
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary),
            contentAlignment = Alignment.TopStart
        ) {
            // verticalScroll comes before padding in the modifier chain, so the 16dp side padding
            // applies to the scrolled content, not to the scroll viewport.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
                ,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(16.dp))

                // The empty semantics block with mergeDescendants set to false adds a node with no
                // extra properties.
                Text(
                    text = context.getString(R.string.submit_id_photo_verify_email),
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = false) {},
                    style = TransactEAccountsAndroidTheme.typography.labelMedium
                )

                Spacer(modifier = Modifier.height(8.dp))

                // This inner 16dp padding adds to the Column's own 16dp, so the disclaimer is
                // inset 32dp from each screen edge.
                Text(
                    text = context.getString(R.string.submit_id_photo_verify_email_disclaimer),
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                )

                Spacer(modifier = Modifier.height(24.dp))

                // onValueChange stores the text and recomputes validity in the same step, using
                // the same rule as isValidEmail but without logging. Clearing the field therefore
                // sets isEmailValid to false, so isError becomes true and the label turns the
                // error colour. The border stays textColorPrimary because errorBorderColor uses
                // that colour.
                OutlinedTextField(
                    value = email,
                    onValueChange = {
                        email = it
                        isEmailValid = email.isNotEmpty() && email.matches(emailRegex)
                    },
                    label = { Text(context.getString(R.string.submit_id_photo_verify_email_title)) },
                    supportingText = {
                        when {
                            // The format error is checked first, so it takes precedence over the
                            // registered message. It is hidden for an empty field, so clearing the
                            // text shows no supporting message even though isError is set.
                            !isEmailValid && email.isNotEmpty() -> {
                                Text(
                                    text = context.getString(R.string.error_please_enter_a_valid_email_address),
                                    color = TransactEAccountsAndroidTheme.colorScheme.error
                                )
                            }
                            isShowEmailAlreadyRegistered &&
                            (currentEmail.isNotEmpty() && email.equals(currentEmail, ignoreCase = true))-> {
                                Text(
                                    text = context.getString(R.string.email_is_already_registered),
                                    color = TransactEAccountsAndroidTheme.colorScheme.error
                                )
                            }
                        }
                    },
                    singleLine = true,
                    isError = !isEmailValid,
                    modifier = Modifier.fillMaxWidth(),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                        unfocusedTextColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                        errorTextColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                        focusedBorderColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                        unfocusedBorderColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                        focusedLabelColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                        unfocusedLabelColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                        cursorColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                        errorBorderColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                        errorLabelColor = TransactEAccountsAndroidTheme.colorScheme.error,
                        errorSupportingTextColor = TransactEAccountsAndroidTheme.colorScheme.error
                    )
                )

                Spacer(modifier = Modifier.weight(1f))

                // The view model stores the new email before it submits it. The button stays
                // disabled unless isValidEmail passes, so only a matching address is submitted.
                OutlinedButton(
                    onClick = {
                        viewModel.handleAction(SubmitIdPhotoViewModel.Action.SubmitPhoto(email))
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(49.dp),
                    enabled = isValidEmail(email),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = if (isValidEmail(email))
                            TransactEAccountsAndroidTheme.colorScheme.buttonColor
                        else
                            TransactEAccountsAndroidTheme.colorScheme.nextButtonColorDisabled,
                        contentColor = Color.White,
                        disabledContainerColor = TransactEAccountsAndroidTheme.colorScheme.nextButtonColorDisabled,
                        disabledContentColor = Color.White
                    )
                ) {
                    // Row centres the label inside the button. The label colour is fixed to white,
                    // so it is the same whether the button is enabled or not.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = context.getString(R.string.continue_string),
                            color = Color.White,
                            letterSpacing = (-0.1).sp,
                            fontSize = 16.sp,
                            style = TransactEAccountsAndroidTheme.typography.labelMedium
                        )
                    }
                }

                // Leaves a 16dp gap after the button at the end of the scrolled content.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
