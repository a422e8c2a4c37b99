/*
 * Dagger factory for BoardPlanTransactionSorter, which has a no-argument constructor. create hands
 * out one shared factory kept in InstanceHolder, which the JVM initializes on first access. get
 * and newInstance build a new sorter on every call.
 */
package com.melnofen.transact.android.v2.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BoardPlanTransactionSorter_Factory implements Factory<BoardPlanTransactionSorter> {
  @Override
  public BoardPlanTransactionSorter get() {
    return newInstance();
  }

  public static BoardPlanTransactionSorter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BoardPlanTransactionSorter newInstance() {
    return new BoardPlanTransactionSorter();
  }

  public static final class InstanceHolder {
    private static final BoardPlanTransactionSorter_Factory INSTANCE = new BoardPlanTransactionSorter_Factory();

    private InstanceHolder() {
    }
  }
}
