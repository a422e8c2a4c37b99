/*
 * Title row contract that takes nullable large and small text.
 */
package com.melnofen.transact.android.v2.ui.view.Interface;

import androidx.annotation.Nullable;

public interface IRecyclerTitleRow {

  void setLargeText(@Nullable String text);

  void setSmallText(@Nullable String text);
}
