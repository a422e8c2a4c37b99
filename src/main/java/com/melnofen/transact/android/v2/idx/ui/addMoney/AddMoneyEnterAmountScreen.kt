/*
 * Shows the add-money amount step: a top bar with back navigation, a dollar-prefixed amount field,
 * and Cancel and Next buttons. AddMoneyEnterAmountScreen reads the amount and the top-up state
 * from AccountTopUpViewModel as Compose state, and it renders for only three of those states. It
 * then picks a landscape or portrait layout from the current configuration. Both layouts keep no
 * state of their own: each accepted edit goes up through onAmountChange to viewModel.updateAmount
 * and comes back down as the new amount on recomposition. Next is enabled only when the text
 * parses to at least MIN_AMOUNT, and it hands the raw string to onNavigateNext.
 */
package com.melnofen.transact.android.v2.idx.ui.addMoney

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTopUpState
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTopUpViewModel

/**
 * Alpha applied to buttonColor for the landscape Cancel button's container, so the container shows
 * a faint tint at one eighth of full opacity.
 */
private const val DISABLED_ALPHA = 0.125f
/**
 * Smallest amount that enables Next. It is compared as a Double, so "1" and "1.00" pass while
 * "0.99" does not.
 */
const val MIN_AMOUNT = 1.0

/**
 * Landscape layout. The content sits in a Box padded for the on-screen keyboard and the navigation
 * bar, and the Column scrolls, so the field and buttons stay reachable in a short landscape
 * height. Input is filtered by a single regex, and the Next state comes from the file-level
 * isValidAmount.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AddMoneyContentLandscape(
    amount: String,
    onAmountChange: (String) -> Unit,
    onNavigateNext: (String) -> Unit,
    onCancel: () -> Unit,
    onNavigateUp: () -> Unit,
) {
    // Read once per composition and shared by the top bar, the field and both buttons below.
    val colorScheme = TransactEAccountsAndroidTheme.colorScheme

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(stringResource(R.string.add_money_enter_amount))
                },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = onNavigateUp) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.back_navigation)
                        )
                    }
                },
                colors = TopAppBarColors(
                    containerColor = colorScheme.backgroundSecondary,
                    scrolledContainerColor = colorScheme.toolBarColor,
                    navigationIconContentColor = colorScheme.navIconColor,
                    titleContentColor = colorScheme.textColorPrimary,
                    actionIconContentColor = Color.Unspecified
                )
            )
        },
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(colorScheme.backgroundSecondary)
                .imePadding()
                .navigationBarsPadding(),
            contentAlignment = Alignment.TopStart
        ) {
            // Scrolling lets the button row be reached when imePadding on the Box shrinks the
            // space for the keyboard. The 80dp bottom padding adds room after the row.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
                    .padding(
                        bottom = 80.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {


                Text(
                    text = stringResource(R.string.add_money_amount),
                    modifier = Modifier.padding(top = 16.dp),
                    style = TransactEAccountsAndroidTheme.typography.labelMedium.copy(
                        color = colorScheme.textColorPrimary
                    )
                )


                // The field only shows what the view model holds. A rejected edit never reaches
                // onAmountChange, so the displayed text stays as it was.
                OutlinedTextField(
                    value = amount,
                    onValueChange = { newValue ->
                        if (newValue.isEmpty() || newValue.matches(Regex("^\\d*\\.?\\d{0,2}$"))) {
                            // Reached when the whole text is digits with at most one dot and at
                            // most two digits after it. "12.5" and "12." pass, while "12.345" and
                            // "1a" are dropped. A lone "." also matches, because every part of the
                            // pattern is optional, whereas the portrait filter drops it.
                            onAmountChange(newValue)
                        }
                    },
                    leadingIcon = {
                        Text(
                            text = "$",
                            style = TransactEAccountsAndroidTheme.typography.labelNormal.copy(
                                color = colorScheme.textColorPrimary
                            ),
                            modifier = Modifier.padding(start = 8.dp, end = 4.dp)
                        )
                    },

                    singleLine = true,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = colorScheme.buttonColor,
                        unfocusedBorderColor = colorScheme.buttonColorDisabled,
                        focusedLeadingIconColor = colorScheme.textColorPrimary,
                        unfocusedLeadingIconColor = colorScheme.navIconColor,
                        cursorColor = colorScheme.buttonColor
                    ),
                    textStyle = TransactEAccountsAndroidTheme.typography.labelNormal.copy(
                        color = colorScheme.textColorPrimary
                    )
                )

                // The 80dp vertical padding places the buttons well below the field inside the
                // scrolling column instead of pinning them to the bottom of the screen.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 80.dp),

                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Cancel is always enabled and calls onCancel directly; nothing here resets
                    // the amount.
                    OutlinedButton(
                        onClick = onCancel,
                        modifier = Modifier
                            .weight(1f),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            containerColor = colorScheme.buttonColor.copy(
                                alpha = DISABLED_ALPHA
                            )
                        )
                    ) {
                        Text(
                            stringResource(R.string.cancel),
                        )
                    }

                    // Next passes the raw text, for example "25.50", not a parsed number. While it
                    // is disabled, disabledContainerColor applies, so the conditional
                    // containerColor only takes effect while the button is enabled.
                    OutlinedButton(
                        onClick = { onNavigateNext(amount) },
                        enabled = isValidAmount(amount),
                        modifier = Modifier
                            .weight(1f)
                            .height(49.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            containerColor = if (isValidAmount(amount)) colorScheme.buttonColor else
                                colorScheme.nextButtonColorDisabled,
                            contentColor = Color.White,
                            disabledContainerColor = colorScheme.nextButtonColorDisabled,
                            disabledContentColor = Color.White
                        )
                    ) {
                        Text(
                            stringResource(R.string.next),
                        )
                    }
                }

            }
        }
    }
}

/**
 * Portrait layout, with the same callbacks as the landscape one. The Column does not scroll; a
 * weighted Spacer pushes the button row to the bottom of the space the Scaffold leaves. Input is
 * filtered in two stages, and the Next state is computed inline.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AddMoneyContentPortrait(
    amount: String,
    onAmountChange: (String) -> Unit,
    onNavigateNext: (String) -> Unit,
    onCancel: () -> Unit,
    onNavigateUp: () -> Unit,
) {
    val colorScheme = TransactEAccountsAndroidTheme.colorScheme

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(stringResource(R.string.add_money_enter_amount))
                },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = onNavigateUp) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.back_navigation)
                        )
                    }
                },
                colors = TopAppBarColors(
                    containerColor = colorScheme.backgroundSecondary,
                    scrolledContainerColor = colorScheme.toolBarColor,
                    navigationIconContentColor = colorScheme.navIconColor,
                    titleContentColor = colorScheme.textColorPrimary,
                    actionIconContentColor = Color.Unspecified
                )
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(colorScheme.backgroundSecondary)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {


            Text(
                text = stringResource(R.string.add_money_amount),
                modifier = Modifier.padding(top = 16.dp),
                style = TransactEAccountsAndroidTheme.typography.labelMedium.copy(
                    color = colorScheme.textColorPrimary
                )
            )


            OutlinedTextField(
                value = amount,
                onValueChange = { newValue ->
                    if (
                        newValue.isEmpty() ||
                        (
                                newValue.matches(Regex("^\\d*\\.?\\d*$")) &&
                                        newValue.toDoubleOrNull() != null
                                )
                    ) {
                        // Accept at most two decimal places
                        val parts = newValue.split(".")
                        // split(".") gives one part for "42" and two for "42.5", so both pass.
                        // "42.567" gives a three-character second part and is dropped. Text with
                        // more than one dot never gets here, because the regex allows only one.
                        if (parts.size == 1 || (parts.size == 2 && parts[1].length <= 2)) {
                            onAmountChange(newValue)
                        }
                    }
                },
                leadingIcon = {
                    Text(
                        text = "$",
                        style = TransactEAccountsAndroidTheme.typography.labelNormal.copy(
                            color = colorScheme.textColorPrimary
                        ),
                        modifier = Modifier.padding(start = 8.dp, end = 4.dp)
                    )
                },
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                modifier = Modifier.fillMaxWidth(),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = colorScheme.buttonColor,
                    unfocusedBorderColor = colorScheme.buttonColorDisabled,
                    focusedLeadingIconColor = colorScheme.textColorPrimary,
                    unfocusedLeadingIconColor = colorScheme.navIconColor,
                    cursorColor = colorScheme.buttonColor
                ),
                textStyle = TransactEAccountsAndroidTheme.typography.labelNormal.copy(
                    color = colorScheme.textColorPrimary
                )
            )
            // Takes all the spare height in the Column, so the button row below sits at the
            // bottom. Because of the 24dp spacedBy arrangement, the Spacer also has a gap on each
            // side.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Uses the default outlined colours, unlike the tinted Cancel button in landscape.
                OutlinedButton(
                    onClick = onCancel,
                    modifier = Modifier
                        .weight(1f),
                    shape = RoundedCornerShape(12.dp),
                ) {
                    Text(
                        stringResource(R.string.cancel),
                    )
                }

                // Applies the same rule as the file-level isValidAmount. It is evaluated on each
                // recomposition of the Row, so the Next button updates as soon as a new amount
                // arrives.
                val isValidAmount = amount.isNotEmpty() &&
                        amount.toDoubleOrNull() != null &&
                        amount.toDouble() >= MIN_AMOUNT
                // Enabled and coloured by that value. Tapping passes the raw text to
                // onNavigateNext.
                OutlinedButton(
                    onClick = { onNavigateNext(amount) },
                    enabled = isValidAmount,
                    modifier = Modifier
                        .weight(1f),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = if (isValidAmount) colorScheme.buttonColor else
                            colorScheme.nextButtonColorDisabled,
                        contentColor = Color.White,
                        disabledContainerColor = colorScheme.nextButtonColorDisabled,
                        disabledContentColor = Color.White
                    )
                ) {
                    Text(
                        stringResource(R.string.next),
                    )
                }
            }
        }
    }
}

/**
 * Entry point for the amount step. It collects amount and stateStream, and it renders a layout
 * only while the state is ShowAccountDetails, Default or LoadPaymentUI; for any other state it
 * emits nothing. The back action is wrapped so that resetAmount runs before the caller's
 * onNavigateUp. onCancel and onNavigateNext are passed straight through.
 */
@Composable
fun AddMoneyEnterAmountScreen(
    viewModel: AccountTopUpViewModel,
    onNavigateNext: (String) -> Unit,
    onCancel: () -> Unit,
    onNavigateUp: () -> Unit
) {
    // collectAsState recomposes this function on each new amount, which is how an accepted
    // keystroke reaches the field.
    val amount by viewModel.amount.collectAsState()
    val currentState by viewModel.stateStream.collectAsState()

    // Default is compared by equality, while the other two are matched by type with is, so any
    // instance of those two types qualifies.
    if (
        currentState is AccountTopUpState.ShowAccountDetails ||
        currentState == AccountTopUpState.Default ||
        currentState is AccountTopUpState.LoadPaymentUI
    ) {
        val configuration = LocalConfiguration.current
        // Orientation is read from LocalConfiguration on each composition, so a configuration
        // change switches the layout. The amount comes from the view model, not from local state.
        val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        if (isLandscape) {

            // Back clears the amount first, so coming back to this step starts from the view
            // model's reset value.
            AddMoneyContentLandscape(
                amount = amount,
                onAmountChange = { viewModel.updateAmount(it) },
                onNavigateNext = onNavigateNext,
                onCancel = onCancel,
                onNavigateUp = {
                    viewModel.resetAmount()
                    onNavigateUp.invoke()
                }
            )
        } else {

            // Portrait gets the same wiring, including the reset-before-back wrapper. The two
            // layouts differ only in arrangement, input filtering and button styling.
            AddMoneyContentPortrait(
                amount = amount,
                onAmountChange = { viewModel.updateAmount(it) },
                onNavigateNext = onNavigateNext,
                onCancel = onCancel,
                onNavigateUp = {
                    viewModel.resetAmount()
                    onNavigateUp.invoke()
                }
            )
        }
    }
}


/**
 * The preview wraps an empty MaterialTheme, so it draws only the preview background and none of
 * this screen.
 */
@Composable
@Preview(showBackground = true)
private fun AddMoneyEnterAmountScreenPreview() {
    MaterialTheme {
    }
}

// An amount is valid when it parses as a number of at least MIN_AMOUNT
private fun isValidAmount(amount: String): Boolean {
    return amount.isNotEmpty() &&
            amount.toDoubleOrNull() != null &&
            amount.toDouble() >= MIN_AMOUNT
}
