/*
 * Lets an implementer hand out its NavigationManager through a single getter.
 */
package com.melnofen.transact.android.v2.navigation;

public interface NavigationProvider {
    NavigationManager getNavigationManager();
}
