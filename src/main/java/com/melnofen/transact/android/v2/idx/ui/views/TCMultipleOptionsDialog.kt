/*
 * Shows a themed alert dialog that lists the options as radio-button rows and lets the user pick
 * one. The chosen index lives in local state that starts at -1. Each tap reports the index to the
 * caller and then stores it locally. The Confirm button stays disabled, with a gray label, until
 * some index is stored. Confirm and Cancel only call the supplied callbacks, so a caller that
 * needs the choice must record it from onOptionSelected. A light-mode preview drives the dialog
 * with sample options.
 */
package com.melnofen.transact.android.v2.idx.ui.views

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme

@Composable
fun TCMultipleOptionsDialogWithSelections(
    title: String,
    options: List<String>,
    confirmActionText: String = "Remove",
    cancelActionText: String = "Cancel",
    onOptionSelected: (Int) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // -1 means nothing is chosen; any value from 0 up is a valid position in options. The state is
    // remembered only while this dialog stays in composition, so a freshly composed dialog starts
    // with nothing chosen again.
    val selectedOption = remember { mutableIntStateOf(-1) }
    // Paints the same colour as containerColor, so the modifier's background and the dialog
    // surface match.
    val dialogModifier = Modifier.background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
    val containerColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary
    val titleContentColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary

    // Material3 calls onDismissRequest when the user taps outside the dialog or presses back, so
    // those gestures behave exactly like the Cancel button.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            // Confirm is only enabled once an option has been picked
            Button(
                onClick = onConfirm,
                enabled = selectedOption.intValue >= 0,
                shape = RectangleShape,
                colors =
                    ButtonColors(
                        containerColor = Color.Transparent,
                        contentColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
                        disabledContainerColor = Color.Transparent,
                        disabledContentColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary
                    )
            ) {
                // The label colour uses the same >= 0 test as enabled, so the text turns from gray
                // to the primary text colour at the moment Confirm becomes clickable. The button's
                // content colour matches the background, so this explicit colour is what keeps the
                // label visible.
                Text(
                    text = confirmActionText,
                    color = if (selectedOption.intValue >= 0) {
                        TransactEAccountsAndroidTheme.colorScheme.textColorPrimary
                    } else {
                        Color.Gray
                    },
                    style = TransactEAccountsAndroidTheme.typography.labelNormal
                )
            }
        },
        modifier = dialogModifier,
        dismissButton = {
            Button(
                onClick = onDismiss,
                shape = RectangleShape,
                colors =
                    ButtonColors(
                        containerColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
                        contentColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
                        disabledContainerColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
                        disabledContentColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary
                    )
            ) {
                // The button's content colour also matches the background here, so the label
                // relies on this explicit primary text colour to be seen.
                Text(
                    text = cancelActionText,
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    style = TransactEAccountsAndroidTheme.typography.labelNormal
                )
            }
        },
        title = {
            Text(
                text = title,
                fontWeight = FontWeight.Bold,
                style = TransactEAccountsAndroidTheme.typography.titleNormal
            )
        },
        text = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each row's index is its position in the list, so two identical strings still get
                // different indices. With an empty list no rows appear and Confirm can never be
                // enabled.
                options.forEachIndexed { index, option ->
                    val rowOnClick = remember(index, onOptionSelected) { 
                        {
                            onOptionSelected(index)
                            selectedOption.intValue = index
                        }
                    }

                    // The whole padded row is clickable, not only the radio button, so tapping the
                    // label also selects the option.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = rowOnClick)
                            .padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Reading the state here makes the rows recompose when the selection
                        // moves. For example, tapping the second row stores 1, which marks that
                        // row as selected and unmarks the others.
                        val isSelected = selectedOption.intValue == index
                        // Repeats the row's handler, so tapping the radio button gives the same
                        // result as tapping its row: the callback receives the index, then local
                        // state is set to it.
                        val radioOnClick = remember(index, onOptionSelected) {
                            {
                                onOptionSelected(index)
                                selectedOption.intValue = index
                            }
                        }
                        RadioButton(
                            selected = isSelected,
                            onClick = radioOnClick
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = option,
                            style = TransactEAccountsAndroidTheme.typography.labelNormal.copy(
                                color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary
                            )
                        )
                    }
                }
            }
        },
        containerColor = containerColor,
        titleContentColor = titleContentColor
    )
}

@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Composable
fun TCMultipleOptionsDialogLightPreview() {
    val options = listOf(
        "Mark as found",
        "Mark as damaged",
        "Mark as lost"
    )
    // The preview keeps its own copy of the chosen index through onOptionSelected, the way a real
    // caller would track the choice for its confirm action.
    var selectedOption by remember { mutableStateOf(-1) }
    TCMultipleOptionsDialogWithSelections(
        title = "Credential Status Options",
        options = options,
        onOptionSelected = { index -> selectedOption = index },
        onDismiss = {},
        onConfirm = {
            selectedOption
        }
    )
}
