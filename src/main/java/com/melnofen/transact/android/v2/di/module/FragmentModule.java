package com.melnofen.transact.android.v2.di.module;

/**
 * A Module for Fragment components
 */
@dagger.Module
public class FragmentModule {
}
