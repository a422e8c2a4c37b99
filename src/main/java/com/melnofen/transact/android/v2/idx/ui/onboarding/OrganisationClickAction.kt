/*
 * Turns an organisation row tap into a no-argument handler reporting idpKey, a site slug and
 * organisation id.
 */
package com.melnofen.transact.android.v2.idx.ui.onboarding

import com.melnofen.transact.android.v2.idx.network.models.Site
import com.melnofen.transact.android.v2.idx.network.models.UserOrganisation

/**
 * Click action for an organisation item in the list
 */
internal class OrganisationClickAction(
    private val onOrganisationSelected: (String, String, String) -> Unit,
    private val org: UserOrganisation,
    private val itemsInSection: List<Site>
) : () -> Unit {
    override fun invoke() {
        // Takes the first site's slug; an empty itemsInSection throws IndexOutOfBoundsException.
        onOrganisationSelected(org.idpKey, itemsInSection[0].slug, org.id)
    }
}
