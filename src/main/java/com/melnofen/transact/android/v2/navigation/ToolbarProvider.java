/*
 * Lets an implementer hand out its ToolbarManager through a single getter.
 */
package com.melnofen.transact.android.v2.navigation;

public interface ToolbarProvider {
    ToolbarManager getToolbarManager();
}
