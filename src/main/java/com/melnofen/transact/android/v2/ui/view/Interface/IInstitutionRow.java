/*
 * Row view contract: set nullable text and toggle a divider.
 */
package com.melnofen.transact.android.v2.ui.view.Interface;

import androidx.annotation.Nullable;

public interface IInstitutionRow {

  void setText(@Nullable String text);

  void showDivider(boolean show);
}
