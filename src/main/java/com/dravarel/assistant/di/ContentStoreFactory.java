/*
 * Adapts AppModule.provideContentStore to a Dagger Factory: get() first resolves the Context from
 * contextProvider, then asks the module for a repository and rejects a null result. It caches
 * nothing itself; DaggerAppComponent wraps it in DoubleCheck, so the repository is built once per
 * component.
 */
package com.dravarel.assistant.di;

import android.content.Context;

import com.dravarel.assistant.data.BoardingPassRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentStoreFactory implements Factory<BoardingPassRepository> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ContentStoreFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BoardingPassRepository get() {
    return proxyProvideContentStore(module, contextProvider.get());
  }

  public static ContentStoreFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ContentStoreFactory(module, contextProvider);
  }

  public static BoardingPassRepository proxyProvideContentStore(AppModule instance, Context context) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideContentStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
