package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavHostController

/**
 * Navigates to the fullscreen barcode.
 *
 * It will create a new [BarcodeRoute] passing in the necessary arguments needed to display the barcode.
 *
 * @param navController The [NavHostController] for the current app.
 * @param route The route holding the barcode info.
 */
class BarcodeNavAction (
    private val navController: NavHostController,
    private val route: CredentialMoreInformationNavRoute,
): (String, String) -> Unit {
    /**
     * Only format and value come from the caller. The barcode info is always taken from the route
     * given at construction.
     */
    override fun invoke(value: String, format: String) {
        navController.navigate(
            BarcodeRoute(
                barcodeInfo = route.barcodeInfo,
                format = format,
                value = value,
            )
        )
    }
}
