/*
 * Builds the home screen header from the first stored institution record and a theme color. On
 * ShowHeader it reads that row's name and slugs on an IO coroutine and asks ThemeManager for a
 * color for those slugs. A non-blank color is written back to the database and then emitted.
 * Otherwise the first row's saved color, or a fixed hex fallback, is emitted. Both paths end in a
 * ShowHeaderUI state carrying the name and the color.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import androidx.lifecycle.viewModelScope
import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.manager.ThemeManager
import kotlinx.coroutines.launch

class HomeViewModel(
    private val idxDatabase: IdxDatabase,
    private val themeManager: ThemeManager
) : IDXBaseViewModel<HomeViewState, HomeViewAction>(HomeViewState.Default) {


    private fun handleShowHeaderViewWithPrimaryColor(
        institutionSlug: String,
        siteSlug: String,
        primaryColor: String,
        institutionName: String,
    ) {
        // Saving before emitting lets a later blank theme lookup reuse this color through the
        // default path, as long as this row stays first in getAll.
        idxDatabase.institutionInfoDao().updatePrimaryColor(
            institutionSlug = institutionSlug,
            siteSlug = siteSlug,
            primaryColor = primaryColor
        )
        emitState(
            HomeViewState.ShowHeaderUI(
                institutionName = institutionName,
                primaryColor = primaryColor
            )
        )
    }

    private fun handleShowHeaderWithDefaultPColor(
       institutionName: String,
    ) {
        // With no rows, or a null stored color, the fixed hex string is used.
        val savePColor = idxDatabase.institutionInfoDao().getAll().firstOrNull()?.primaryColor ?: "#0D2D4E"
        emitState(
            HomeViewState.ShowHeaderUI(
                institutionName = institutionName,
                primaryColor = savePColor
            )
        )
    }


    override fun handleAction(action: HomeViewAction) {
        super.handleAction(action)
        if (action is HomeViewAction.ShowHeader) {
            // The DAO is called directly inside this coroutine, so the work runs on the IO
            // dispatcher from dispatcherProvider.
            viewModelScope.launch(dispatcherProvider.io()) {

                // Each getAll call reloads the full list; with no rows, all three values become
                // empty strings and the theme lookup gets empty slugs.
                val iName = idxDatabase.institutionInfoDao().getAll().firstOrNull()?.institutionName ?: ""
                val sSlug = idxDatabase.institutionInfoDao().getAll().firstOrNull()?.siteSlug ?: ""
                val insSlug = idxDatabase.institutionInfoDao().getAll().firstOrNull()?.institutionSlug ?: ""
                val primaryColor = themeManager.getPrimaryColorHexCode(insSlug,sSlug)
                // A null, empty or whitespace-only color takes the fallback path.
                if (primaryColor.isNullOrBlank()) {
                    //Step 1: Show header with the saved primary color of the first institution, or the default color
                   handleShowHeaderWithDefaultPColor(iName)
                } else {
                    //Step2: Update the institution info and show header UI with primaryColor
                    handleShowHeaderViewWithPrimaryColor(
                        institutionSlug = insSlug,
                        siteSlug = sSlug,
                        primaryColor = primaryColor,
                        institutionName = iName
                    )
                }
            }
        }
    }

}
