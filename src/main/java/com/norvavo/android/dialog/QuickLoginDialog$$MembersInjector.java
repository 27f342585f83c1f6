/*
 * Sets the injected fields of a QuickLoginDialog. It first lets the LoginDialog injector fill the
 * inherited fields, then assigns configuration and imageLoader from their providers.
 */
package com.norvavo.android.dialog;

import com.norvavo.android.config.Configuration;
import com.norvavo.android.ui.util.LocalAsyncImageLoader;

import ext.dagger.MembersInjector;
import ext.javax.inject.Provider;

public final class QuickLoginDialog$$MembersInjector implements MembersInjector<QuickLoginDialog> {
  private final MembersInjector<LoginDialog> supertypeInjector;
  private final Provider<Configuration> configurationProvider;
  private final Provider<LocalAsyncImageLoader> imageLoaderProvider;

  public QuickLoginDialog$$MembersInjector(MembersInjector<LoginDialog> supertypeInjector, Provider<Configuration> configurationProvider, Provider<LocalAsyncImageLoader> imageLoaderProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.configurationProvider = configurationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(QuickLoginDialog instance) {  
    // Rejects a null target before any provider is used, so a failed call leaves no half-injected
    // state.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }  
    // The superclass fields are filled first, then this class's own fields, so inherited members
    // are set before the subclass values.
    supertypeInjector.injectMembers(instance);
    instance.configuration = configurationProvider.get();  
    instance.imageLoader = imageLoaderProvider.get();  
  }

  /**
   * Factory that wraps the three collaborators without using them; the providers are called only
   * when injectMembers runs.
   */
  public static MembersInjector<QuickLoginDialog> create(MembersInjector<LoginDialog> supertypeInjector, Provider<Configuration> configurationProvider, Provider<LocalAsyncImageLoader> imageLoaderProvider) {  
      return new QuickLoginDialog$$MembersInjector(supertypeInjector, configurationProvider, imageLoaderProvider);
  }

}
