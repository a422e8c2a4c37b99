/*
 * Stores login portal records and the signed-in user in SQLite through the Room library. Each
 * LoginPortalInfo and its four nested parts (identity service, portal, institution features and
 * portal resources) are flattened onto the columns of a single LoginPortalInfo table. The
 * constructor builds two insert-or-replace adapters and seven reusable prepared statements once,
 * all against the shared database handle. Each write acquires its statement, runs it in its own
 * transaction and releases it afterwards. Reads build fresh objects from a cursor and leave a
 * nested part null when every one of its columns is null. Several overrides run a base-class body
 * inside one transaction, so its steps commit or roll back together.
 */
package com.melnofen.transact.android.v2.dataControl.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;
import com.melnofen.transact.android.v2.model.roomCompatible.IdentityService;
import com.melnofen.transact.android.v2.model.roomCompatible.InstitutionFeatures;
import com.melnofen.transact.android.v2.model.roomCompatible.LoginPortalInfo;
import com.melnofen.transact.android.v2.model.roomCompatible.Portal;
import com.melnofen.transact.android.v2.model.roomCompatible.PortalResourcesEntity;
import com.melnofen.transact.android.v2.model.roomCompatible.SignedInUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every field is final and assigned only in the constructor. Each shared statement is used through
 * an acquire and release pair inside a single method call, so no bound arguments carry over from
 * one call to the next.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BBDao_Impl extends BBDao {
  // This is the one database handle that every adapter, prepared statement, transaction and read
  // query in this class works against.
  private final RoomDatabase __db;

  // Writes one LoginPortalInfo as a flat row of 33 columns, spreading its nested parts across
  // fixed bind positions.
  private final EntityInsertionAdapter<LoginPortalInfo> __insertionAdapterOfLoginPortalInfo;

  // Writes a SignedInUser as a six-column row. Because the statement uses OR REPLACE, inserting a
  // user whose key is already present overwrites the earlier row.
  private final EntityInsertionAdapter<SignedInUser> __insertionAdapterOfSignedInUser;

  // Deletes the row that matches both serviceId and portalId. It is shared across calls to
  // deleteByServiceId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByServiceId;

  // Empties the SignedInUser table completely. It takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfClearSignedInUserTable;

  // Clears the stored password, both tokens and the bio-auth flag for one portal. The row itself
  // stays, so username and the other columns are kept.
  private final SharedSQLiteStatement __preparedStmtOfClearUserInfoForPortal;

  // Overwrites both tokens for the portal that matches serviceId and portalId, and changes no
  // other column.
  private final SharedSQLiteStatement __preparedStmtOfSetTokensForPortal;

  // Removes every LoginPortalInfo row. It takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfClearLoginPortals;

  // Writes the bio-auth flag as whatever integer the caller passes, not a value forced to 0 or 1.
  private final SharedSQLiteStatement __preparedStmtOfSetBioAuth;

  // Replaces only the url column of the matching row. That column holds the nested Portal's url.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePortalInfoUrl;

  // The SQL for each adapter and statement is supplied through a createQuery callback rather than
  // run here. Nothing touches the database until a method acquires a statement.
  public BBDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginPortalInfo = new EntityInsertionAdapter<LoginPortalInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The 33 names and the 33 placeholders line up one to one, and bind below writes positions
        // 1 to 33 in this same order. Adding or moving a column therefore means changing this list
        // and every index in bind together. OR REPLACE deletes any row that conflicts on a key and
        // inserts the new one. Re-inserting a portal thus overwrites all of its columns, and
        // fields that are null on the new object become NULL.
        return "INSERT OR REPLACE INTO `LoginPortalInfo` (`serviceId`,`portalId`,`username`,`institutionName`,`encryptedPassword`,`refreshToken`,`accessToken`,`useBioAuth`,`displayUsername`,`referenceText`,`id`,`identityServiceType`,`name`,`ServicePortalId`,`url`,`procureMobileCredential`,`canMakeDeposits`,`hasBoardPlansView`,`supportsChangePin`,`supportsLostCard`,`supportsFoundCard`,`supportsSavedPayments`,`supportsLowBalanceAlerts`,`supportsPhotoUpload`,`supportsAddPaymentMethod`,`publicPartnerId`,`accentColor`,`darkAccentColor`,`fullLogo`,`darkFullLogo`,`backgroundColor`,`fontColor`,`avatarLogo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Nullable strings are bound as NULL or as text, the password as a blob, and booleans as 1
      // or 0. Each nested part either fills its whole block of positions or binds NULL to all of
      // it.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final LoginPortalInfo value) {
        if (value.serviceId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.serviceId);
        }
        if (value.portalId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.portalId);
        }
        if (value.username == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.username);
        }
        if (value.institutionName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.institutionName);
        }
        if (value.encryptedPassword == null) {
          stmt.bindNull(5);
        } else {
          // The password is stored as raw bytes in a BLOB column and is read back with getBlob, so
          // no text encoding is applied.
          stmt.bindBlob(5, value.encryptedPassword);
        }
        if (value.refreshToken == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.refreshToken);
        }
        if (value.accessToken == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.accessToken);
        }
        final int _tmp;
        // A boolean becomes an integer, so true binds 1 and false binds 0. The readers treat any
        // nonzero value as true.
        _tmp = value.useBioAuth ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.displayUsername ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        // The identity service fills positions 10 to 12. When the object is null, all three are
        // bound NULL, and the readers turn that back into a null identityService instead of an
        // empty one.
        final IdentityService _tmpIdentityService = value.identityService;
        if (_tmpIdentityService != null) {
          if (_tmpIdentityService.referenceText == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpIdentityService.referenceText);
          }
          if (_tmpIdentityService.id == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpIdentityService.id);
          }
          if (_tmpIdentityService.type == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpIdentityService.type);
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // The nested Portal fills positions 13 to 15. Its portalId goes to the ServicePortalId
        // column, which is separate from the top-level portalId at position 2.
        final Portal _tmpPortal = value.portal;
        if (_tmpPortal != null) {
          if (_tmpPortal.name == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpPortal.name);
          }
          if (_tmpPortal.portalId == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpPortal.portalId);
          }
          if (_tmpPortal.url == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpPortal.url);
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // The institution features fill positions 16 to 26: ten flags stored as 1 or 0, then
        // publicPartnerId. A null features object binds all eleven as NULL.
        final InstitutionFeatures _tmpInstitutionFeatures = value.institutionFeatures;
        if (_tmpInstitutionFeatures != null) {
          final int _tmp_2;
          _tmp_2 = _tmpInstitutionFeatures.procureMobileCredential ? 1 : 0;
          stmt.bindLong(16, _tmp_2);
          final int _tmp_3;
          _tmp_3 = _tmpInstitutionFeatures.canMakeDeposits ? 1 : 0;
          stmt.bindLong(17, _tmp_3);
          final int _tmp_4;
          _tmp_4 = _tmpInstitutionFeatures.hasBoardPlansView ? 1 : 0;
          stmt.bindLong(18, _tmp_4);
          final int _tmp_5;
          _tmp_5 = _tmpInstitutionFeatures.supportsChangePin ? 1 : 0;
          stmt.bindLong(19, _tmp_5);
          final int _tmp_6;
          _tmp_6 = _tmpInstitutionFeatures.supportsLostCard ? 1 : 0;
          stmt.bindLong(20, _tmp_6);
          final int _tmp_7;
          _tmp_7 = _tmpInstitutionFeatures.supportsFoundCard ? 1 : 0;
          stmt.bindLong(21, _tmp_7);
          final int _tmp_8;
          _tmp_8 = _tmpInstitutionFeatures.supportsSavedPayments ? 1 : 0;
          stmt.bindLong(22, _tmp_8);
          final int _tmp_9;
          _tmp_9 = _tmpInstitutionFeatures.supportsLowBalanceAlerts ? 1 : 0;
          stmt.bindLong(23, _tmp_9);
          final int _tmp_10;
          _tmp_10 = _tmpInstitutionFeatures.supportsPhotoUpload ? 1 : 0;
          stmt.bindLong(24, _tmp_10);
          final int _tmp_11;
          _tmp_11 = _tmpInstitutionFeatures.supportsAddPaymentMethod ? 1 : 0;
          stmt.bindLong(25, _tmp_11);
          if (_tmpInstitutionFeatures.publicPartnerId == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpInstitutionFeatures.publicPartnerId);
          }
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
        // The portal resources fill positions 27 to 33 in the accentColor to avatarLogo columns.
        // accentColor, backgroundColor and fontColor are bound with bindLong and no null check.
        // darkAccentColor and the three logo paths may be NULL.
        final PortalResourcesEntity _tmpPortalResources = value.portalResources;
        if (_tmpPortalResources != null) {
          stmt.bindLong(27, _tmpPortalResources.getSchoolColorLight());
          if (_tmpPortalResources.getSchoolColorDark() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmpPortalResources.getSchoolColorDark());
          }
          if (_tmpPortalResources.getLightLogoPath() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpPortalResources.getLightLogoPath());
          }
          if (_tmpPortalResources.getDarkLogoPath() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpPortalResources.getDarkLogoPath());
          }
          stmt.bindLong(31, _tmpPortalResources.getSecondaryColor());
          stmt.bindLong(32, _tmpPortalResources.getTextColor());
          if (_tmpPortalResources.getAvatarLogoPath() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpPortalResources.getAvatarLogoPath());
          }
        } else {
          // With no resources, all seven columns are NULL, so a later read sets portalResources to
          // null.
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
      }
    };
    this.__insertionAdapterOfSignedInUser = new EntityInsertionAdapter<SignedInUser>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Six columns and six placeholders, matched by position in bind below. The object's
        // accessToken field is stored in the authToken column.
        return "INSERT OR REPLACE INTO `SignedInUser` (`primaryKey`,`serviceId`,`portalId`,`authToken`,`username`,`customerId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final SignedInUser value) {
        // primaryKey is bound as a number with no null check. Inserting a second user with the
        // same primaryKey replaces the first one because of OR REPLACE.
        stmt.bindLong(1, value.primaryKey);
        if (value.serviceId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.serviceId);
        }
        if (value.portalId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.portalId);
        }
        // Position 4 is the authToken column, so the accessToken field lands there.
        // readCurrentUser maps it back the same way.
        if (value.accessToken == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.accessToken);
        }
        if (value.username == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.username);
        }
        if (value.customerId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.customerId);
        }
      }
    };
    this.__preparedStmtOfDeleteByServiceId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // In SQL, a comparison with NULL is never true. If either argument is bound NULL, this
        // delete matches no row and removes nothing.
        final String _query = "DELETE FROM LoginPortalInfo WHERE serviceId = ? AND portalId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearSignedInUserTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM SignedInUser";
        return _query;
      }
    };
    this.__preparedStmtOfClearUserInfoForPortal = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Password and tokens become NULL and bio auth becomes 0. username, institutionName and
        // all nested-part columns keep their values.
        final String _query = "UPDATE LoginPortalInfo SET useBioAuth = 0, encryptedPassword = NULL, useBioAuth = 0, accessToken = NULL, refreshToken = NULL WHERE serviceId = ? AND portalId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetTokensForPortal = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The two token placeholders come before the two key placeholders, and setTokensForPortal
        // binds them in that order even though its parameters list the keys first.
        final String _query = "UPDATE LoginPortalInfo SET accessToken = ?, refreshToken = ? WHERE serviceId = ? AND portalId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearLoginPortals = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so every stored portal is removed whatever its ids.
        final String _query = "DELETE FROM LoginPortalInfo";
        return _query;
      }
    };
    this.__preparedStmtOfSetBioAuth = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first placeholder takes the flag and the next two take serviceId and portalId.
        final String _query = "UPDATE LoginPortalInfo SET useBioAuth = ? WHERE serviceId = ? AND portalId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePortalInfoUrl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first placeholder is the new url and the next two are the keys. updatePortalInfoUrl
        // binds them in that order no matter how its parameters are ordered.
        final String _query = "UPDATE LoginPortalInfo SET url = ? WHERE serviceId = ? AND portalId = ?";
        return _query;
      }
    };
  }

  // The single insert runs inside a transaction. If insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the write back, so no partial row is left behind.
  @Override
  public void insertLoginPortal(final LoginPortalInfo portal) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginPortalInfo.insert(portal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the same transaction pattern as insertLoginPortal. A failed insert is rolled back by
  // endTransaction in the finally block.
  @Override
  public void insertSignedInUser(final SignedInUser signedInUser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSignedInUser.insert(signedInUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The base-class body runs inside one transaction. Writes it makes on this database commit
  // together, or they roll back if it throws before setTransactionSuccessful.
  @Override
  public void deleteByServiceIdInLoginPortals(final String serviceId, final String portalId) {
    __db.beginTransaction();
    try {
      super.deleteByServiceIdInLoginPortals(serviceId, portalId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base clearing logic as a single transaction, so a failure partway through leaves the
  // tables as they were before the call.
  @Override
  public void clearDatabase() {
    __db.beginTransaction();
    try {
      super.clearDatabase();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The base result is captured and the transaction is marked successful before returning. The
  // finally block then ends the transaction, which commits it. If the base body throws, nothing is
  // returned and the transaction rolls back.
  @Override
  public LoginPortalInfo updateSignedInUser(final SignedInUser signedInUser,
      final InstitutionFeatures institutionFeatures, final PortalResourcesEntity portalResources,
      final boolean saveUsername, final boolean useBioAuth, final String refreshToken) {
    __db.beginTransaction();
    try {
      LoginPortalInfo _result = super.updateSignedInUser(signedInUser, institutionFeatures, portalResources, saveUsername, useBioAuth, refreshToken);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // This overload takes a portal object. Its base body runs inside one transaction that is
  // committed only if the body returns normally.
  @Override
  public void clearUserInfoForPortal(final ILoginPortalInfo portal) {
    __db.beginTransaction();
    try {
      super.clearUserInfoForPortal(portal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The parameters come as portalId first, then serviceId. The base body runs inside one
  // transaction.
  @Override
  public void setPortalToUseBioAuth(final String portalId, final String serviceId) {
    __db.beginTransaction();
    try {
      super.setPortalToUseBioAuth(portalId, serviceId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the base logic that clears bio auth for the given portal in a single transaction, with
  // rollback if it throws.
  @Override
  public void clearBioAuth(final ILoginPortalInfo portal) {
    __db.beginTransaction();
    try {
      super.clearBioAuth(portal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Acquires the shared DELETE, binds serviceId to position 1 and portalId to position 2, runs it
  // in a transaction and then releases the statement. The release sits in the outer finally, so
  // the statement can be handed out again even when execution throws.
  @Override
  public void deleteByServiceId(final String serviceId, final String portalId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByServiceId.acquire();
    int _argIndex = 1;
    if (serviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serviceId);
    }
    _argIndex = 2;
    if (portalId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portalId);
    }
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is not used. A key that matches nothing is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByServiceId.release(_stmt);
    }
  }

  // Acquires the parameterless DELETE, runs it inside a transaction, and releases it whether or
  // not it succeeds.
  @Override
  public void clearSignedInUserTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSignedInUserTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearSignedInUserTable.release(_stmt);
    }
  }

  // This overload takes the two keys directly. A null key binds NULL, matches no row, and changes
  // nothing.
  @Override
  public void clearUserInfoForPortal(final String serviceId, final String portalId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserInfoForPortal.acquire();
    int _argIndex = 1;
    if (serviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serviceId);
    }
    _argIndex = 2;
    if (portalId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portalId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearUserInfoForPortal.release(_stmt);
    }
  }

  // The binding order differs from the parameter order. Positions are accessToken 1, refreshToken
  // 2, serviceId 3 and portalId 4, matching the placeholders in the shared UPDATE. A null token is
  // written as NULL, which clears that token.
  @Override
  public void setTokensForPortal(final String serviceId, final String portalId,
      final String accessToken, final String refreshToken) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetTokensForPortal.acquire();
    int _argIndex = 1;
    if (accessToken == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accessToken);
    }
    _argIndex = 2;
    if (refreshToken == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, refreshToken);
    }
    _argIndex = 3;
    if (serviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serviceId);
    }
    _argIndex = 4;
    if (portalId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portalId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetTokensForPortal.release(_stmt);
    }
  }

  // Deletes every portal row in one transaction and releases the statement afterwards.
  @Override
  public void clearLoginPortals() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearLoginPortals.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearLoginPortals.release(_stmt);
    }
  }

  // The integer is stored unchanged. Readers map it back with != 0, so 1 reads as true, 0 as
  // false, and 2 also reads as true.
  @Override
  public void setBioAuth(final String serviceId, final String portalId, final int useBioAuth) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetBioAuth.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, useBioAuth);
    _argIndex = 2;
    if (serviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serviceId);
    }
    _argIndex = 3;
    if (portalId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portalId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetBioAuth.release(_stmt);
    }
  }

  // The parameters arrive as portalId, serviceId, url, but the bindings are url at 1, serviceId at
  // 2 and portalId at 3. Swapping the two ids at a call site would match no row.
  @Override
  public void updatePortalInfoUrl(final String portalId, final String serviceId,
      final String url) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePortalInfoUrl.acquire();
    int _argIndex = 1;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    _argIndex = 2;
    if (serviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serviceId);
    }
    _argIndex = 3;
    if (portalId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portalId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdatePortalInfoUrl.release(_stmt);
    }
  }

  // Reads every stored portal. Column positions are looked up by name once, before the loop. The
  // list is sized to the cursor's row count, so an empty table returns an empty list rather than
  // null.
  @Override
  public List<LoginPortalInfo> loadLoginPortals() {
    final String _sql = "SELECT * from LoginPortalInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs with no cancellation signal and is not asked to copy the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a named column is absent from the result, so a table
      // lacking any of these 33 columns fails here before any row is read.
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfPortalId = CursorUtil.getColumnIndexOrThrow(_cursor, "portalId");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfInstitutionName = CursorUtil.getColumnIndexOrThrow(_cursor, "institutionName");
      final int _cursorIndexOfEncryptedPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedPassword");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfUseBioAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "useBioAuth");
      final int _cursorIndexOfDisplayUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "displayUsername");
      final int _cursorIndexOfReferenceText = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceText");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // IdentityService.type comes from the identityServiceType column, and the nested
      // Portal.portalId comes from ServicePortalId. That is why a second portalId index with a _1
      // suffix exists.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "identityServiceType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPortalId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ServicePortalId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfProcureMobileCredential = CursorUtil.getColumnIndexOrThrow(_cursor, "procureMobileCredential");
      final int _cursorIndexOfCanMakeDeposits = CursorUtil.getColumnIndexOrThrow(_cursor, "canMakeDeposits");
      final int _cursorIndexOfHasBoardPlansView = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBoardPlansView");
      final int _cursorIndexOfSupportsChangePin = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsChangePin");
      final int _cursorIndexOfSupportsLostCard = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsLostCard");
      final int _cursorIndexOfSupportsFoundCard = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsFoundCard");
      final int _cursorIndexOfSupportsSavedPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsSavedPayments");
      final int _cursorIndexOfSupportsLowBalanceAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsLowBalanceAlerts");
      final int _cursorIndexOfSupportsPhotoUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsPhotoUpload");
      final int _cursorIndexOfSupportsAddPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsAddPaymentMethod");
      final int _cursorIndexOfPublicPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicPartnerId");
      // The resource fields are read from differently named columns. schoolColorLight comes from
      // accentColor, schoolColorDark from darkAccentColor, lightLogoPath from fullLogo,
      // darkLogoPath from darkFullLogo, secondaryColor from backgroundColor, textColor from
      // fontColor, and avatarLogoPath from avatarLogo.
      final int _cursorIndexOfSchoolColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "accentColor");
      final int _cursorIndexOfSchoolColorDark = CursorUtil.getColumnIndexOrThrow(_cursor, "darkAccentColor");
      final int _cursorIndexOfLightLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fullLogo");
      final int _cursorIndexOfDarkLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "darkFullLogo");
      final int _cursorIndexOfSecondaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
      final int _cursorIndexOfAvatarLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarLogo");
      final List<LoginPortalInfo> _result = new ArrayList<LoginPortalInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LoginPortalInfo _item;
        final IdentityService _tmpIdentityService;
        // An IdentityService is built when at least one of its three columns is non-null. For
        // example, referenceText set with id and type NULL yields an object whose id and type are
        // null. All three NULL yields a null identityService.
        if (! (_cursor.isNull(_cursorIndexOfReferenceText) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType))) {
          final String _tmpReferenceText;
          if (_cursor.isNull(_cursorIndexOfReferenceText)) {
            _tmpReferenceText = null;
          } else {
            _tmpReferenceText = _cursor.getString(_cursorIndexOfReferenceText);
          }
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          _tmpIdentityService = new IdentityService(_tmpReferenceText,_tmpId,_tmpType);
        } else {
          _tmpIdentityService = null;
        }
        final Portal _tmpPortal;
        if (! (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPortalId_1) && _cursor.isNull(_cursorIndexOfUrl))) {
          // Portal is created empty and filled through its public fields, unlike IdentityService,
          // which receives its values through the constructor.
          _tmpPortal = new Portal();
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpPortal.name = null;
          } else {
            _tmpPortal.name = _cursor.getString(_cursorIndexOfName);
          }
          if (_cursor.isNull(_cursorIndexOfPortalId_1)) {
            _tmpPortal.portalId = null;
          } else {
            _tmpPortal.portalId = _cursor.getString(_cursorIndexOfPortalId_1);
          }
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpPortal.url = null;
          } else {
            _tmpPortal.url = _cursor.getString(_cursorIndexOfUrl);
          }
        } else {
          _tmpPortal = null;
        }
        final InstitutionFeatures _tmpInstitutionFeatures;
        // The features object exists if any of its eleven columns is non-null. Each flag is then
        // read with getInt and compared with zero, with no separate null check per flag.
        if (! (_cursor.isNull(_cursorIndexOfProcureMobileCredential) && _cursor.isNull(_cursorIndexOfCanMakeDeposits) && _cursor.isNull(_cursorIndexOfHasBoardPlansView) && _cursor.isNull(_cursorIndexOfSupportsChangePin) && _cursor.isNull(_cursorIndexOfSupportsLostCard) && _cursor.isNull(_cursorIndexOfSupportsFoundCard) && _cursor.isNull(_cursorIndexOfSupportsSavedPayments) && _cursor.isNull(_cursorIndexOfSupportsLowBalanceAlerts) && _cursor.isNull(_cursorIndexOfSupportsPhotoUpload) && _cursor.isNull(_cursorIndexOfSupportsAddPaymentMethod) && _cursor.isNull(_cursorIndexOfPublicPartnerId))) {
          _tmpInstitutionFeatures = new InstitutionFeatures();
          final boolean _tmpProcureMobileCredential;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfProcureMobileCredential);
          _tmpProcureMobileCredential = _tmp != 0;
          _tmpInstitutionFeatures.procureMobileCredential = _tmpProcureMobileCredential;
          final boolean _tmpCanMakeDeposits;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfCanMakeDeposits);
          _tmpCanMakeDeposits = _tmp_1 != 0;
          _tmpInstitutionFeatures.canMakeDeposits = _tmpCanMakeDeposits;
          final boolean _tmpHasBoardPlansView;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfHasBoardPlansView);
          _tmpHasBoardPlansView = _tmp_2 != 0;
          _tmpInstitutionFeatures.hasBoardPlansView = _tmpHasBoardPlansView;
          final boolean _tmpSupportsChangePin;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfSupportsChangePin);
          _tmpSupportsChangePin = _tmp_3 != 0;
          _tmpInstitutionFeatures.supportsChangePin = _tmpSupportsChangePin;
          final boolean _tmpSupportsLostCard;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfSupportsLostCard);
          _tmpSupportsLostCard = _tmp_4 != 0;
          _tmpInstitutionFeatures.supportsLostCard = _tmpSupportsLostCard;
          final boolean _tmpSupportsFoundCard;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfSupportsFoundCard);
          _tmpSupportsFoundCard = _tmp_5 != 0;
          _tmpInstitutionFeatures.supportsFoundCard = _tmpSupportsFoundCard;
          final boolean _tmpSupportsSavedPayments;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfSupportsSavedPayments);
          _tmpSupportsSavedPayments = _tmp_6 != 0;
          _tmpInstitutionFeatures.supportsSavedPayments = _tmpSupportsSavedPayments;
          final boolean _tmpSupportsLowBalanceAlerts;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfSupportsLowBalanceAlerts);
          _tmpSupportsLowBalanceAlerts = _tmp_7 != 0;
          _tmpInstitutionFeatures.supportsLowBalanceAlerts = _tmpSupportsLowBalanceAlerts;
          final boolean _tmpSupportsPhotoUpload;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfSupportsPhotoUpload);
          _tmpSupportsPhotoUpload = _tmp_8 != 0;
          _tmpInstitutionFeatures.supportsPhotoUpload = _tmpSupportsPhotoUpload;
          final boolean _tmpSupportsAddPaymentMethod;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfSupportsAddPaymentMethod);
          _tmpSupportsAddPaymentMethod = _tmp_9 != 0;
          _tmpInstitutionFeatures.supportsAddPaymentMethod = _tmpSupportsAddPaymentMethod;
          if (_cursor.isNull(_cursorIndexOfPublicPartnerId)) {
            _tmpInstitutionFeatures.publicPartnerId = null;
          } else {
            _tmpInstitutionFeatures.publicPartnerId = _cursor.getString(_cursorIndexOfPublicPartnerId);
          }
        } else {
          _tmpInstitutionFeatures = null;
        }
        final PortalResourcesEntity _tmpPortalResources;
        // The resources object is built when any of its seven columns is non-null. The constructor
        // takes the first four values, and the last three are applied afterwards through setters.
        if (! (_cursor.isNull(_cursorIndexOfSchoolColorLight) && _cursor.isNull(_cursorIndexOfSchoolColorDark) && _cursor.isNull(_cursorIndexOfLightLogoPath) && _cursor.isNull(_cursorIndexOfDarkLogoPath) && _cursor.isNull(_cursorIndexOfSecondaryColor) && _cursor.isNull(_cursorIndexOfTextColor) && _cursor.isNull(_cursorIndexOfAvatarLogoPath))) {
          final int _tmpSchoolColorLight;
          _tmpSchoolColorLight = _cursor.getInt(_cursorIndexOfSchoolColorLight);
          final Integer _tmpSchoolColorDark;
          if (_cursor.isNull(_cursorIndexOfSchoolColorDark)) {
            _tmpSchoolColorDark = null;
          } else {
            _tmpSchoolColorDark = _cursor.getInt(_cursorIndexOfSchoolColorDark);
          }
          final String _tmpLightLogoPath;
          if (_cursor.isNull(_cursorIndexOfLightLogoPath)) {
            _tmpLightLogoPath = null;
          } else {
            _tmpLightLogoPath = _cursor.getString(_cursorIndexOfLightLogoPath);
          }
          final String _tmpDarkLogoPath;
          if (_cursor.isNull(_cursorIndexOfDarkLogoPath)) {
            _tmpDarkLogoPath = null;
          } else {
            _tmpDarkLogoPath = _cursor.getString(_cursorIndexOfDarkLogoPath);
          }
          // schoolColorDark is passed as an Integer, so a NULL column stays null. schoolColorLight
          // is read with getInt directly.
          _tmpPortalResources = new PortalResourcesEntity(_tmpSchoolColorLight,_tmpSchoolColorDark,_tmpLightLogoPath,_tmpDarkLogoPath);
          _tmpPortalResources.setSecondaryColor(_cursor.getInt(_cursorIndexOfSecondaryColor));
          _tmpPortalResources.setTextColor(_cursor.getInt(_cursorIndexOfTextColor));
          final String _tmpAvatarLogoPath;
          if (_cursor.isNull(_cursorIndexOfAvatarLogoPath)) {
            _tmpAvatarLogoPath = null;
          } else {
            _tmpAvatarLogoPath = _cursor.getString(_cursorIndexOfAvatarLogoPath);
          }
          _tmpPortalResources.setAvatarLogoPath(_tmpAvatarLogoPath);
        } else {
          _tmpPortalResources = null;
        }
        // The top-level row fields are filled after the nested parts have been decoded. Each value
        // comes from its own column, so this order does not change the result.
        _item = new LoginPortalInfo();
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _item.serviceId = null;
        } else {
          _item.serviceId = _cursor.getString(_cursorIndexOfServiceId);
        }
        if (_cursor.isNull(_cursorIndexOfPortalId)) {
          _item.portalId = null;
        } else {
          _item.portalId = _cursor.getString(_cursorIndexOfPortalId);
        }
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _item.username = null;
        } else {
          _item.username = _cursor.getString(_cursorIndexOfUsername);
        }
        if (_cursor.isNull(_cursorIndexOfInstitutionName)) {
          _item.institutionName = null;
        } else {
          _item.institutionName = _cursor.getString(_cursorIndexOfInstitutionName);
        }
        if (_cursor.isNull(_cursorIndexOfEncryptedPassword)) {
          _item.encryptedPassword = null;
        } else {
          _item.encryptedPassword = _cursor.getBlob(_cursorIndexOfEncryptedPassword);
        }
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _item.refreshToken = null;
        } else {
          _item.refreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _item.accessToken = null;
        } else {
          _item.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        final boolean _tmpUseBioAuth;
        final int _tmp_10;
        // The stored flag becomes a boolean by comparing it with zero, so any nonzero value reads
        // as true.
        _tmp_10 = _cursor.getInt(_cursorIndexOfUseBioAuth);
        _tmpUseBioAuth = _tmp_10 != 0;
        _item.useBioAuth = _tmpUseBioAuth;
        final boolean _tmpDisplayUsername;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfDisplayUsername);
        _tmpDisplayUsername = _tmp_11 != 0;
        _item.displayUsername = _tmpDisplayUsername;
        _item.identityService = _tmpIdentityService;
        _item.portal = _tmpPortal;
        _item.institutionFeatures = _tmpInstitutionFeatures;
        _item.portalResources = _tmpPortalResources;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads at most one row from SignedInUser and returns null when the table is empty. The
  // authToken column is mapped back into the accessToken field.
  @Override
  public SignedInUser readCurrentUser() {
    final String _sql = "SELECT SignedInUser.* FROM SignedInUser LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfPortalId = CursorUtil.getColumnIndexOrThrow(_cursor, "portalId");
      final int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "authToken");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final SignedInUser _result;
      if(_cursor.moveToFirst()) {
        _result = new SignedInUser();
        // primaryKey is read with getInt and no null check, mirroring the way it is bound as a
        // plain number on insert.
        _result.primaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _result.serviceId = null;
        } else {
          _result.serviceId = _cursor.getString(_cursorIndexOfServiceId);
        }
        if (_cursor.isNull(_cursorIndexOfPortalId)) {
          _result.portalId = null;
        } else {
          _result.portalId = _cursor.getString(_cursorIndexOfPortalId);
        }
        if (_cursor.isNull(_cursorIndexOfAuthToken)) {
          _result.accessToken = null;
        } else {
          _result.accessToken = _cursor.getString(_cursorIndexOfAuthToken);
        }
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _result.username = null;
        } else {
          _result.username = _cursor.getString(_cursorIndexOfUsername);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _result.customerId = null;
        } else {
          _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Decodes the row the same way loadLoginPortals does, but only the first match. If no row
  // matches, including when a key is null and binds NULL, the result is null.
  @Override
  public LoginPortalInfo readLoginPortal(final String serviceId, final String portalId) {
    final String _sql = "SELECT * FROM LoginPortalInfo WHERE serviceId = ? AND portalId = ?";
    // The 2 reserves room for the two bound arguments in the pooled query object, which is
    // released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (serviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceId);
    }
    _argIndex = 2;
    if (portalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, portalId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfPortalId = CursorUtil.getColumnIndexOrThrow(_cursor, "portalId");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfInstitutionName = CursorUtil.getColumnIndexOrThrow(_cursor, "institutionName");
      final int _cursorIndexOfEncryptedPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedPassword");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfUseBioAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "useBioAuth");
      final int _cursorIndexOfDisplayUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "displayUsername");
      final int _cursorIndexOfReferenceText = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceText");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "identityServiceType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPortalId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ServicePortalId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfProcureMobileCredential = CursorUtil.getColumnIndexOrThrow(_cursor, "procureMobileCredential");
      final int _cursorIndexOfCanMakeDeposits = CursorUtil.getColumnIndexOrThrow(_cursor, "canMakeDeposits");
      final int _cursorIndexOfHasBoardPlansView = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBoardPlansView");
      final int _cursorIndexOfSupportsChangePin = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsChangePin");
      final int _cursorIndexOfSupportsLostCard = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsLostCard");
      final int _cursorIndexOfSupportsFoundCard = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsFoundCard");
      final int _cursorIndexOfSupportsSavedPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsSavedPayments");
      final int _cursorIndexOfSupportsLowBalanceAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsLowBalanceAlerts");
      final int _cursorIndexOfSupportsPhotoUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsPhotoUpload");
      final int _cursorIndexOfSupportsAddPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsAddPaymentMethod");
      final int _cursorIndexOfPublicPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicPartnerId");
      final int _cursorIndexOfSchoolColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "accentColor");
      final int _cursorIndexOfSchoolColorDark = CursorUtil.getColumnIndexOrThrow(_cursor, "darkAccentColor");
      final int _cursorIndexOfLightLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fullLogo");
      final int _cursorIndexOfDarkLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "darkFullLogo");
      final int _cursorIndexOfSecondaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
      final int _cursorIndexOfAvatarLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarLogo");
      final LoginPortalInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new LoginPortalInfo();
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _result.serviceId = null;
        } else {
          _result.serviceId = _cursor.getString(_cursorIndexOfServiceId);
        }
        if (_cursor.isNull(_cursorIndexOfPortalId)) {
          _result.portalId = null;
        } else {
          _result.portalId = _cursor.getString(_cursorIndexOfPortalId);
        }
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _result.username = null;
        } else {
          _result.username = _cursor.getString(_cursorIndexOfUsername);
        }
        if (_cursor.isNull(_cursorIndexOfInstitutionName)) {
          _result.institutionName = null;
        } else {
          _result.institutionName = _cursor.getString(_cursorIndexOfInstitutionName);
        }
        if (_cursor.isNull(_cursorIndexOfEncryptedPassword)) {
          _result.encryptedPassword = null;
        } else {
          _result.encryptedPassword = _cursor.getBlob(_cursorIndexOfEncryptedPassword);
        }
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _result.refreshToken = null;
        } else {
          _result.refreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _result.accessToken = null;
        } else {
          _result.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        final boolean _tmpUseBioAuth;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUseBioAuth);
        _tmpUseBioAuth = _tmp != 0;
        _result.useBioAuth = _tmpUseBioAuth;
        final boolean _tmpDisplayUsername;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayUsername);
        _tmpDisplayUsername = _tmp_1 != 0;
        _result.displayUsername = _tmpDisplayUsername;
        final IdentityService _tmpIdentityService;
        // Uses the same null-block rule as in the list read: the identity service is null only
        // when all three of its columns are NULL.
        if (! (_cursor.isNull(_cursorIndexOfReferenceText) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType))) {
          final String _tmpReferenceText;
          if (_cursor.isNull(_cursorIndexOfReferenceText)) {
            _tmpReferenceText = null;
          } else {
            _tmpReferenceText = _cursor.getString(_cursorIndexOfReferenceText);
          }
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          _tmpIdentityService = new IdentityService(_tmpReferenceText,_tmpId,_tmpType);
        } else {
          _tmpIdentityService = null;
        }
        _result.identityService = _tmpIdentityService;
        final Portal _tmpPortal;
        if (! (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPortalId_1) && _cursor.isNull(_cursorIndexOfUrl))) {
          _tmpPortal = new Portal();
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpPortal.name = null;
          } else {
            _tmpPortal.name = _cursor.getString(_cursorIndexOfName);
          }
          if (_cursor.isNull(_cursorIndexOfPortalId_1)) {
            _tmpPortal.portalId = null;
          } else {
            _tmpPortal.portalId = _cursor.getString(_cursorIndexOfPortalId_1);
          }
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpPortal.url = null;
          } else {
            _tmpPortal.url = _cursor.getString(_cursorIndexOfUrl);
          }
        } else {
          _tmpPortal = null;
        }
        _result.portal = _tmpPortal;
        final InstitutionFeatures _tmpInstitutionFeatures;
        // The features object is created if any of its eleven columns is non-null, and missing
        // flags are read with getInt alone.
        if (! (_cursor.isNull(_cursorIndexOfProcureMobileCredential) && _cursor.isNull(_cursorIndexOfCanMakeDeposits) && _cursor.isNull(_cursorIndexOfHasBoardPlansView) && _cursor.isNull(_cursorIndexOfSupportsChangePin) && _cursor.isNull(_cursorIndexOfSupportsLostCard) && _cursor.isNull(_cursorIndexOfSupportsFoundCard) && _cursor.isNull(_cursorIndexOfSupportsSavedPayments) && _cursor.isNull(_cursorIndexOfSupportsLowBalanceAlerts) && _cursor.isNull(_cursorIndexOfSupportsPhotoUpload) && _cursor.isNull(_cursorIndexOfSupportsAddPaymentMethod) && _cursor.isNull(_cursorIndexOfPublicPartnerId))) {
          _tmpInstitutionFeatures = new InstitutionFeatures();
          final boolean _tmpProcureMobileCredential;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfProcureMobileCredential);
          _tmpProcureMobileCredential = _tmp_2 != 0;
          _tmpInstitutionFeatures.procureMobileCredential = _tmpProcureMobileCredential;
          final boolean _tmpCanMakeDeposits;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfCanMakeDeposits);
          _tmpCanMakeDeposits = _tmp_3 != 0;
          _tmpInstitutionFeatures.canMakeDeposits = _tmpCanMakeDeposits;
          final boolean _tmpHasBoardPlansView;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasBoardPlansView);
          _tmpHasBoardPlansView = _tmp_4 != 0;
          _tmpInstitutionFeatures.hasBoardPlansView = _tmpHasBoardPlansView;
          final boolean _tmpSupportsChangePin;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfSupportsChangePin);
          _tmpSupportsChangePin = _tmp_5 != 0;
          _tmpInstitutionFeatures.supportsChangePin = _tmpSupportsChangePin;
          final boolean _tmpSupportsLostCard;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfSupportsLostCard);
          _tmpSupportsLostCard = _tmp_6 != 0;
          _tmpInstitutionFeatures.supportsLostCard = _tmpSupportsLostCard;
          final boolean _tmpSupportsFoundCard;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfSupportsFoundCard);
          _tmpSupportsFoundCard = _tmp_7 != 0;
          _tmpInstitutionFeatures.supportsFoundCard = _tmpSupportsFoundCard;
          final boolean _tmpSupportsSavedPayments;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfSupportsSavedPayments);
          _tmpSupportsSavedPayments = _tmp_8 != 0;
          _tmpInstitutionFeatures.supportsSavedPayments = _tmpSupportsSavedPayments;
          final boolean _tmpSupportsLowBalanceAlerts;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfSupportsLowBalanceAlerts);
          _tmpSupportsLowBalanceAlerts = _tmp_9 != 0;
          _tmpInstitutionFeatures.supportsLowBalanceAlerts = _tmpSupportsLowBalanceAlerts;
          final boolean _tmpSupportsPhotoUpload;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfSupportsPhotoUpload);
          _tmpSupportsPhotoUpload = _tmp_10 != 0;
          _tmpInstitutionFeatures.supportsPhotoUpload = _tmpSupportsPhotoUpload;
          final boolean _tmpSupportsAddPaymentMethod;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfSupportsAddPaymentMethod);
          _tmpSupportsAddPaymentMethod = _tmp_11 != 0;
          _tmpInstitutionFeatures.supportsAddPaymentMethod = _tmpSupportsAddPaymentMethod;
          if (_cursor.isNull(_cursorIndexOfPublicPartnerId)) {
            _tmpInstitutionFeatures.publicPartnerId = null;
          } else {
            _tmpInstitutionFeatures.publicPartnerId = _cursor.getString(_cursorIndexOfPublicPartnerId);
          }
        } else {
          _tmpInstitutionFeatures = null;
        }
        _result.institutionFeatures = _tmpInstitutionFeatures;
        final PortalResourcesEntity _tmpPortalResources;
        // The resources object is built when any of its seven columns is non-null, through the
        // constructor and then the three setters.
        if (! (_cursor.isNull(_cursorIndexOfSchoolColorLight) && _cursor.isNull(_cursorIndexOfSchoolColorDark) && _cursor.isNull(_cursorIndexOfLightLogoPath) && _cursor.isNull(_cursorIndexOfDarkLogoPath) && _cursor.isNull(_cursorIndexOfSecondaryColor) && _cursor.isNull(_cursorIndexOfTextColor) && _cursor.isNull(_cursorIndexOfAvatarLogoPath))) {
          final int _tmpSchoolColorLight;
          _tmpSchoolColorLight = _cursor.getInt(_cursorIndexOfSchoolColorLight);
          final Integer _tmpSchoolColorDark;
          if (_cursor.isNull(_cursorIndexOfSchoolColorDark)) {
            _tmpSchoolColorDark = null;
          } else {
            _tmpSchoolColorDark = _cursor.getInt(_cursorIndexOfSchoolColorDark);
          }
          final String _tmpLightLogoPath;
          if (_cursor.isNull(_cursorIndexOfLightLogoPath)) {
            _tmpLightLogoPath = null;
          } else {
            _tmpLightLogoPath = _cursor.getString(_cursorIndexOfLightLogoPath);
          }
          final String _tmpDarkLogoPath;
          if (_cursor.isNull(_cursorIndexOfDarkLogoPath)) {
            _tmpDarkLogoPath = null;
          } else {
            _tmpDarkLogoPath = _cursor.getString(_cursorIndexOfDarkLogoPath);
          }
          _tmpPortalResources = new PortalResourcesEntity(_tmpSchoolColorLight,_tmpSchoolColorDark,_tmpLightLogoPath,_tmpDarkLogoPath);
          _tmpPortalResources.setSecondaryColor(_cursor.getInt(_cursorIndexOfSecondaryColor));
          _tmpPortalResources.setTextColor(_cursor.getInt(_cursorIndexOfTextColor));
          final String _tmpAvatarLogoPath;
          if (_cursor.isNull(_cursorIndexOfAvatarLogoPath)) {
            _tmpAvatarLogoPath = null;
          } else {
            _tmpAvatarLogoPath = _cursor.getString(_cursorIndexOfAvatarLogoPath);
          }
          _tmpPortalResources.setAvatarLogoPath(_tmpAvatarLogoPath);
        } else {
          _tmpPortalResources = null;
        }
        _result.portalResources = _tmpPortalResources;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on portalId alone, so rows for several services sharing that portal id all match and
  // the first one is used. The result has three states: 1 gives TRUE, 0 gives FALSE, and a NULL
  // column or no matching row gives null.
  @Override
  public Boolean isVerifyAuth(final String currentPortalId) {
    final String _sql = "SELECT LoginPortalInfo.procureMobileCredential FROM LoginPortalInfo WHERE portalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentPortalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentPortalId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        // The SELECT lists a single column, so it is read at index 0 without a name lookup.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column here is bound and read as text, integer or blob
  // without any type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
