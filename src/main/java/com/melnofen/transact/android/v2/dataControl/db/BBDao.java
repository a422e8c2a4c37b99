/*
 * Room data access object for the LoginPortalInfo and SignedInUser tables. The abstract methods
 * carry SQL that Room implements. The concrete @Transaction methods combine those calls so that
 * several steps commit together. Most statements match a portal row on the pair serviceId and
 * portalId. Methods that take an ILoginPortalInfo unpack its identity service id and portal id
 * into that pair. Both inserts use REPLACE, so a conflicting row is overwritten rather than
 * raising an error.
 */
package com.melnofen.transact.android.v2.dataControl.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;
import com.melnofen.transact.android.v2.model.roomCompatible.InstitutionFeatures;
import com.melnofen.transact.android.v2.model.roomCompatible.LoginPortalInfo;
import com.melnofen.transact.android.v2.model.roomCompatible.PortalResourcesEntity;
import com.melnofen.transact.android.v2.model.roomCompatible.SignedInUser;

import java.util.List;

import org.jetbrains.annotations.NotNull;

// Data Access Object
@Dao
public abstract class BBDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertLoginPortal(LoginPortalInfo loginPortalInfo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertSignedInUser(SignedInUser signedInUser);

    @Query("SELECT * from LoginPortalInfo")
    public abstract List<LoginPortalInfo> loadLoginPortals();

    /**
     * LIMIT 1 with no ORDER BY: if the table held several rows, which one is returned would not be
     * defined.
     */
    @Query("SELECT SignedInUser.* FROM SignedInUser LIMIT 1")
    public abstract SignedInUser readCurrentUser();

    @Query("DELETE FROM LoginPortalInfo")
    public abstract void clearLoginPortals();

    @Query("DELETE FROM SignedInUser")
    public abstract void clearSignedInUserTable();

    /**
     * Unlike the other portal statements, this matches on portalId alone and reads only the
     * procureMobileCredential column.
     */
    @Query("SELECT LoginPortalInfo.procureMobileCredential FROM LoginPortalInfo WHERE portalId = :portalId")
    public abstract Boolean isVerifyAuth(@NonNull String portalId);

    @Query("DELETE FROM LoginPortalInfo WHERE serviceId = :identityServiceId AND portalId = :portalId")
    public abstract void deleteByServiceId(@NonNull String identityServiceId, @NonNull String portalId);

    @Transaction
    public void deleteByServiceIdInLoginPortals(@NonNull String identityServiceId, @NonNull String portalId) {
        deleteByServiceId(identityServiceId, portalId);
    }

    /**
     * Both tables are cleared in one transaction, so a reader never sees the users removed while
     * the portals remain.
     */
    @Transaction
    public void clearDatabase() {
        clearSignedInUserTable();
        clearLoginPortals();
    }

    @Transaction
    public LoginPortalInfo updateSignedInUser(
            @NonNull SignedInUser signedInUser,
            @NonNull InstitutionFeatures institutionFeatures,
            @NonNull PortalResourcesEntity portalResources,
            boolean saveUsername,
            boolean useBioAuth,
            @Nullable String refreshToken) {
        // A LoginPortalInfo row for the user's serviceId and portalId must already exist, because
        // the following lines set fields on the object this read returns.
        LoginPortalInfo loginPortalInfo = readLoginPortal(signedInUser.serviceId, signedInUser.portalId);
        loginPortalInfo.institutionFeatures = institutionFeatures;
        loginPortalInfo.username = signedInUser.username;
        loginPortalInfo.refreshToken = refreshToken;
        loginPortalInfo.accessToken = signedInUser.accessToken;
        // The saveUsername flag is stored as displayUsername, and accessToken comes from the user
        // object rather than from a parameter.
        loginPortalInfo.displayUsername = saveUsername;
        loginPortalInfo.useBioAuth = useBioAuth;
        loginPortalInfo.portalResources = portalResources;
        // The user row is written first and then the portal row. Both writes sit inside the
        // surrounding transaction, so a failure leaves neither one changed.
        insertSignedInUser(signedInUser);
        insertLoginPortal(loginPortalInfo);

        // Re-reading returns the row as stored after the REPLACE, not the object that was modified
        // in memory.
        return readLoginPortal(signedInUser.serviceId, signedInUser.portalId);
    }

    @Transaction
    public void clearUserInfoForPortal(@NonNull ILoginPortalInfo portalInfo) {
        clearUserInfoForPortal(portalInfo.getIdentityService().getId(), portalInfo.getPortal().getId());
    }

    @Transaction
    public void setPortalToUseBioAuth(@NonNull String portalId, @NonNull String identityServiceId) {
        setBioAuth(identityServiceId, portalId, 1);
    }

    @Transaction
    public void clearBioAuth(@NonNull ILoginPortalInfo portal) {
        // Writing 0 switches biometric sign-in off for this portal's row.
        setBioAuth(portal.getIdentityService().getId(), portal.getPortal().getId(), 0);
    }

    @Query("SELECT * FROM LoginPortalInfo WHERE serviceId = :identityServiceId AND portalId = :portalId")
    public abstract LoginPortalInfo readLoginPortal(String identityServiceId, String portalId);

    /**
     * The enabled value is stored as an int: callers pass 1 to switch the flag on and 0 to switch
     * it off.
     */
    @Query(
            "UPDATE LoginPortalInfo SET useBioAuth = :enabled"
                    + " WHERE serviceId = :identityServiceId AND portalId = :portalId")
    public abstract void setBioAuth(
            @NonNull String identityServiceId, @NonNull String portalId, int enabled);

    @Query(
            "UPDATE LoginPortalInfo SET url = :url"
                    + " WHERE serviceId = :identityServiceId AND portalId = :portalId")
    public abstract void updatePortalInfoUrl(
            @NonNull String portalId, @NotNull String identityServiceId, @NotNull String url);

    /**
     * Clears the stored password, both tokens and the biometric flag, but keeps the row itself
     * along with its username and other columns.
     */
    @Query(
            "UPDATE LoginPortalInfo SET useBioAuth = 0, encryptedPassword = NULL,"
                    + " useBioAuth = 0, accessToken = NULL, refreshToken = NULL"
                    + " WHERE serviceId = :identityServiceId AND portalId = :portalId")
    public abstract void clearUserInfoForPortal(
            @NonNull String identityServiceId, @NonNull String portalId);

    /**
     * Both tokens are overwritten together. If no row matches the pair, nothing changes and no
     * error is raised.
     */
    @Query(
            "UPDATE LoginPortalInfo SET accessToken = :accessToken, refreshToken = :refreshToken"
                    + " WHERE serviceId = :identityServiceId AND portalId = :portalId")
    public abstract void setTokensForPortal(
            @NonNull String identityServiceId,
            @NonNull String portalId,
            @NonNull String accessToken,
            @NonNull String refreshToken);
}
