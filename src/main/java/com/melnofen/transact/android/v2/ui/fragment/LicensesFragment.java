/*
 * Shows the bundled open-source licenses page in a WebView for a signed-in user. onCreateView
 * inflates the layout, sets the toolbar title and loads a local HTML asset. The overrides choose
 * the toolbar style and a close-style up button.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.di.component.SignedInComponent;
import com.melnofen.transact.android.v2.navigation.ToolbarManager;
import com.melnofen.transact.android.v2.navigation.ToolbarStyle;

public class LicensesFragment extends SignedInFragment {

  @SuppressWarnings("unused")
  public static final String TAG = LicensesFragment.class.getName();

  public class Views {
    WebView webView;

    public Views(@NonNull View rootView) {
      webView = rootView.findViewById(R.id.licenses_webview);
    }
  }

  public static LicensesFragment newInstance() {
    LicensesFragment fragment = new LicensesFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }

  private Views views;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    View rootView = inflater.inflate(R.layout.fragment_licenses, container, false);
    views = new LicensesFragment.Views(rootView);

    getToolbarManager().setTitle(getString(R.string.settings_open_source));
    views.webView.loadUrl("file:///android_asset/licenses.html");

    return rootView;
  }

  @Override
  public void resolveSignedInDependencies(@NonNull SignedInComponent signedInComponent) {
    signedInComponent.inject(this);
  }

  @NonNull
  @Override
  public ToolbarStyle getToolbarStyle() {
    return ToolbarStyle.Intro.INSTANCE;
  }

  /**
   * CLOSE makes the up button dismiss the screen instead of showing a back arrow.
   */
  @Override
  public ToolbarManager.UpMode shouldShowUpButton() {
    return ToolbarManager.UpMode.CLOSE;
  }
}
