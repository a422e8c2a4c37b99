/*
 * Injectable wrapper around the WebView CookieManager; its one method removes session cookies and
 * passes a null callback.
 */
package com.melnofen.transact.android.v2.util;

import android.webkit.CookieManager;

import javax.inject.Inject;

public class CookieWrapper
{
    @Inject
    public CookieWrapper()
    {

    }

    public void clearSessionCookies()
    {
        CookieManager.getInstance().removeSessionCookies(null);
    }
}
