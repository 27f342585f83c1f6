/*
 * Sets the six injected collaborators of a QaIdentifyHandler, which are used for identification:
 * the request, the API interface, a UI handler, the finished listener, an executor and the client.
 * Unlike the other injectors it has no supertype injector, so only these fields are assigned. Each
 * one is read from its provider when injectMembers is called, not when the injector is built, so
 * values reflect the providers' state at injection time.
 */
package com.norvavo.android.logic;

import android.os.Handler;

import com.norvavo.android.executors.SdkExecutor;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.protocol.identify.IdentifyRequest;

import ext.dagger.MembersInjector;
import ext.javax.inject.Provider;

public final class QaIdentifyHandler$$MembersInjector implements MembersInjector<QaIdentifyHandler> {
  private final Provider<IdentifyRequest> identifyRequestProvider;
  private final Provider<ApiInterface> apiInterfaceProvider;
  private final Provider<Handler> uiHandlerProvider;
  private final Provider<IdentifyFinishedListener> identifyFinishedListenerProvider;
  private final Provider<SdkExecutor> applauseExecutorProvider;
  private final Provider<AbstractClient> abstractClientProvider;

  public QaIdentifyHandler$$MembersInjector(Provider<IdentifyRequest> identifyRequestProvider, Provider<ApiInterface> apiInterfaceProvider, Provider<Handler> uiHandlerProvider, Provider<IdentifyFinishedListener> identifyFinishedListenerProvider, Provider<SdkExecutor> applauseExecutorProvider, Provider<AbstractClient> abstractClientProvider) {  
    this.identifyRequestProvider = identifyRequestProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.uiHandlerProvider = uiHandlerProvider;
    this.identifyFinishedListenerProvider = identifyFinishedListenerProvider;
    this.applauseExecutorProvider = applauseExecutorProvider;
    this.abstractClientProvider = abstractClientProvider;
  }

  @Override
  public void injectMembers(QaIdentifyHandler instance) {  
    // A null target fails fast with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }  
    // Fields are assigned in declaration order from one get() call each; if a provider throws, the
    // fields after it are left unset.
    instance.identifyRequest = identifyRequestProvider.get();  
    instance.apiInterface = apiInterfaceProvider.get();  
    instance.uiHandler = uiHandlerProvider.get();  
    instance.identifyFinishedListener = identifyFinishedListenerProvider.get();  
    instance.applauseExecutor = applauseExecutorProvider.get();  
    instance.abstractClient = abstractClientProvider.get();  
  }

  /**
   * Factory that stores the six providers without calling them; nothing is resolved until
   * injectMembers runs.
   */
  public static MembersInjector<QaIdentifyHandler> create(Provider<IdentifyRequest> identifyRequestProvider, Provider<ApiInterface> apiInterfaceProvider, Provider<Handler> uiHandlerProvider, Provider<IdentifyFinishedListener> identifyFinishedListenerProvider, Provider<SdkExecutor> applauseExecutorProvider, Provider<AbstractClient> abstractClientProvider) {  
      return new QaIdentifyHandler$$MembersInjector(identifyRequestProvider, apiInterfaceProvider, uiHandlerProvider, identifyFinishedListenerProvider, applauseExecutorProvider, abstractClientProvider);
  }

}
