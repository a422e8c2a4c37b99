/*
 * Declares which features an institution offers as yes-or-no queries, plus a public partner id
 * returned as an Optional.
 */
package com.melnofen.transact.android.v2.model.roomCompatible;

import com.melnofen.transact.android.v2.util.Optional;

public interface IInstitutionFeatures {
  boolean canProcureMobileCredential();

  boolean canMakeDeposits();

  boolean hasBoardPlansView();

  boolean supportsChangePin();

  boolean supportsLostCard();

  boolean supportsFoundCard();

  boolean supportsSavedPayments();

  boolean supportsLowBalanceAlerts();

  boolean supportsPhotoUpload();

  boolean supportsAddPaymentMethod();

  Optional<String> getPublicPartnerId();
}
