/*
 * Sets the injected context on a ContextualFeedbackReceiver, after the BroadcastReceiver-level
 * injector has handled the inherited members.
 */
package com.norvavo.android.logic;

import android.content.BroadcastReceiver;
import android.content.Context;

import ext.dagger.MembersInjector;
import ext.javax.inject.Provider;

public final class ContextualFeedbackReceiver$$MembersInjector implements MembersInjector<ContextualFeedbackReceiver> {
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<Context> contextProvider;

  public ContextualFeedbackReceiver$$MembersInjector(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<Context> contextProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(ContextualFeedbackReceiver instance) {  
    // A null target fails fast before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }  
    // The supertype injector runs first; the context is then taken fresh from its provider on each
    // call.
    supertypeInjector.injectMembers(instance);
    instance.context = contextProvider.get();  
  }

  public static MembersInjector<ContextualFeedbackReceiver> create(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<Context> contextProvider) {  
      return new ContextualFeedbackReceiver$$MembersInjector(supertypeInjector, contextProvider);
  }

}
