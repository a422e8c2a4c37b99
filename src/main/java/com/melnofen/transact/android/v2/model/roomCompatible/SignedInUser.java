/*
 * Stores the signed-in user as a Room row whose service and portal ids must match an existing
 * LoginPortalInfo row through a foreign key. The primary key defaults to 1, so every row saved
 * with the default shares key 1 and the table can hold only one such user.
 */
package com.melnofen.transact.android.v2.model.roomCompatible;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

@Entity(foreignKeys = @ForeignKey(entity = LoginPortalInfo.class,
        parentColumns = {
                "serviceId",
                "portalId"
        },
        childColumns = {
                "serviceId",
                "portalId"
        }))
public class SignedInUser {
  @NonNull
  public String serviceId;

  @PrimaryKey
  public int primaryKey = 1;

  @NonNull
  public String portalId;

  @NonNull
  public String customerId;

  // The stored column is authToken rather than the field name, so queries must use authToken.
  @NonNull
  @ColumnInfo(name = "authToken")
  public String accessToken;

  @NonNull
  public String username;
}
