/*
 * Dagger factory that builds a PortalResourceTransformer from a Persister and an ImageFileWriter.
 * create() wraps the two given providers in a new factory. Each get() asks the persister provider
 * first and the writer provider second, then passes both values to newInstance, which calls the
 * constructor.
 */
package com.melnofen.transact.android.v2.model.transformer;

import com.melnofen.transact.android.v2.util.ImageFileWriter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.simpleframework.xml.core.Persister;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PortalResourceTransformer_Factory implements Factory<PortalResourceTransformer> {
  private final Provider<Persister> persisterProvider;

  private final Provider<ImageFileWriter> imageFileWriterProvider;

  public PortalResourceTransformer_Factory(Provider<Persister> persisterProvider,
      Provider<ImageFileWriter> imageFileWriterProvider) {
    this.persisterProvider = persisterProvider;
    this.imageFileWriterProvider = imageFileWriterProvider;
  }

  @Override
  public PortalResourceTransformer get() {
    // Nothing is cached here, so every call creates a new transformer. Whether the Persister and
    // writer are shared depends entirely on the providers.
    return newInstance(persisterProvider.get(), imageFileWriterProvider.get());
  }

  public static PortalResourceTransformer_Factory create(Provider<Persister> persisterProvider,
      Provider<ImageFileWriter> imageFileWriterProvider) {
    return new PortalResourceTransformer_Factory(persisterProvider, imageFileWriterProvider);
  }

  public static PortalResourceTransformer newInstance(Persister persister,
      ImageFileWriter imageFileWriter) {
    return new PortalResourceTransformer(persister, imageFileWriter);
  }
}
