/*
 * Shows the account-picker step of adding funds and keeps the chosen account. The public entry
 * composable holds the selection in saveable state and passes it to a stateless content
 * composable. That composable lists the accounts as radio rows over a Cancel and Next button bar.
 * Each tap on a row updates the local selection and also calls the view model's
 * handleSelectedAccount, so the view model hears every tap, not only the last one. Next calls
 * onNavigateNext only once an account is chosen, and the choice survives configuration changes
 * because a custom Saver stores it as JSON through the shared Json instance.
 */
package com.melnofen.transact.android.v2.idx.ui.addMoney

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.model.AccountUI
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme.colorScheme
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme.typography
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTopUpViewModel
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Composable
fun AddMoneySelectAccountScreen(
    viewModel: AccountTopUpViewModel,
    accounts: List<AccountUI>,
    onNavigateNext: (AccountUI) -> Unit,
    onCancel: () -> Unit
) {
    // The selection starts as null. When there is no selection the Saver writes an empty string,
    // and on restore any string that fails to decode as AccountUI is caught by runCatching and
    // becomes null. So a failed or empty restore means no selection, not a crash.
    val selectedAccountState = rememberSaveable(saver = accountUIStateSaver) {
        mutableStateOf<AccountUI?>(null)
    }
    // State stays here and the content composable only reads it. Changing the selection must go
    // through onAccountSelected, which writes the state first and then notifies the view model.
    AccountTopUpScreenContent(
        accounts = accounts,
        selectedAccount = selectedAccountState.value,
        onAccountSelected = {
            selectedAccountState.value = it
            viewModel.handleSelectedAccount(it)
        },
        onNavigateNext = onNavigateNext,
        onCancel = onCancel
    )

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AccountTopUpScreenContent(
    accounts: List<AccountUI>,
    selectedAccount: AccountUI?,
    onAccountSelected: (AccountUI) -> Unit,
    onNavigateNext: (AccountUI) -> Unit,
    onCancel: () -> Unit
) {

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.add_funds_title),
                        style = typography.titleMedium,
                        textAlign = TextAlign.Center
                    )
                },
                modifier = Modifier.background(colorScheme.backgroundSecondary),
                navigationIcon = { AccountTopUpNavigationIcon(onCancel) },
                colors = TopAppBarColors(
                    containerColor = colorScheme.backgroundSecondary,
                    titleContentColor = colorScheme.textColorPrimary,
                    navigationIconContentColor = colorScheme.navIconColor,
                    actionIconContentColor = Color.Unspecified,
                    scrolledContainerColor = colorScheme.backgroundSecondary
                )
            )
        }) { padding ->
        Box(
            modifier = Modifier
                .background(colorScheme.backgroundSecondary)
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
        ) {
            // The outer 80dp bottom padding and the 80dp bottom content padding both keep the last
            // rows clear of the button bar. That bar is drawn over the list in the same Box at
            // BottomCenter. If the bar grows taller than about 49dp plus its 16dp vertical
            // padding, these values need to grow too.
            LazyColumn(
                modifier = Modifier
                    .padding(bottom = 80.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                contentPadding = PaddingValues(
                    bottom = 80.dp
                )
            ) {
                // A row is marked selected by == equality, not by identity. An account rebuilt
                // from JSON after a configuration change marks its row only if AccountUI's equals
                // treats matching fields as equal.
                items(accounts) { account ->
                    SelectableAccountRow(
                        account = account,
                        isSelected = account == selectedAccount,
                        onSelected = { onAccountSelected(account) }
                    )
                }
            }
            // The Row is a sibling of the list inside the Box, so it overlaps the list's bottom
            // edge instead of taking a place after it. Both buttons use weight 1f, so they split
            // the width evenly around the 16dp gap.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                OutlinedButton(
                    onClick = onCancel,
                    modifier = Modifier
                        .weight(1f)
                        .height(49.dp)
                        .background(colorScheme.backgroundSecondary),
                    shape = RoundedCornerShape(12.dp)
                ) {
                    Text(
                        text = stringResource(R.string.cancel),
                        style = typography.labelNormal,
                        textAlign = TextAlign.Center
                    )
                }
                // The button is disabled while nothing is selected, and the let guard also skips
                // the callback on null. Either check alone would stop onNavigateNext from getting
                // a null account.
                OutlinedButton(
                    onClick = {
                        selectedAccount?.let { onNavigateNext(it) }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(49.dp),
                    shape = RoundedCornerShape(12.dp),
                    enabled = selectedAccount != null,
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = if (selectedAccount == null) {
                            // This matches disabledContainerColor, so the null branch gives the
                            // same look the disabled state already gives.
                            colorScheme.nextButtonColorDisabled
                        } else {
                            colorScheme.buttonColor
                        },
                        contentColor = Color.White,
                        disabledContainerColor = colorScheme.nextButtonColorDisabled,
                        disabledContentColor = Color.White
                    )
                ) {
                    Text(
                        text = stringResource(R.string.next),
                        style = typography.labelNormal,
                        textAlign = TextAlign.Center
                    )
                }
            }

        }
    }
}

/**
 * Tapping anywhere on the row and tapping the radio button both call onSelected. Tapping a row
 * that is already selected calls it again, so handleSelectedAccount can get the same account more
 * than once in a row.
 */
@Composable
internal fun SelectableAccountRow(
    account: AccountUI,
    isSelected: Boolean,
    onSelected: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorScheme.backgroundSecondary)
            .clickable { onSelected() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = isSelected,
            onClick = { onSelected() },
        )
        Column(
            modifier = Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = account.displayName, style = typography.labelNormal.copy(
                    color = colorScheme.textColorPrimary
                )
            )
            // If storedValue or its balance is null, the second line shows an empty string instead
            // of being left out.
            Text(
                text = account.storedValue?.balance ?: "", style = typography.labelNormal.copy(
                    color = colorScheme.textColorPrimary
                )
            )
        }
    }
}

// Keeps the selected account across configuration changes by storing it as JSON.
private val accountUIStateSaver = Saver<MutableState<AccountUI?>, String>(
    save = { mutableState ->
        mutableState.value?.let { json.encodeToString(it) } ?: ""
    },
    restore = { jsonString ->
        mutableStateOf(runCatching { json.decodeFromString<AccountUI>(jsonString) }.getOrNull())
    }
)

/**
 * One Json instance is shared for saving and restoring. ignoreUnknownKeys lets decoding skip
 * fields that AccountUI does not declare, instead of failing and restoring no selection.
 */
internal val json = Json {
    ignoreUnknownKeys = true
}
