/*
 * Dagger factory for ImageFileWriter. Each get resolves the Context provider and constructs a new
 * writer, and create returns a new factory each time it is called.
 */
package com.melnofen.transact.android.v2.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageFileWriter_Factory implements Factory<ImageFileWriter> {
  private final Provider<Context> contextProvider;

  public ImageFileWriter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageFileWriter get() {
    return newInstance(contextProvider.get());
  }

  public static ImageFileWriter_Factory create(Provider<Context> contextProvider) {
    return new ImageFileWriter_Factory(contextProvider);
  }

  public static ImageFileWriter newInstance(Context context) {
    return new ImageFileWriter(context);
  }
}
