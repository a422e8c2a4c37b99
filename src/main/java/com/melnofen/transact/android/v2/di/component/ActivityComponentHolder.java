/*
 * Lets code reach the current ActivityComponent without knowing which class built it.
 */
package com.melnofen.transact.android.v2.di.component;

public interface ActivityComponentHolder {
    ActivityComponent getActivityComponent();
}
