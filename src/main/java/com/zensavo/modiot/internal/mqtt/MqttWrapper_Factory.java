/*
 * Assembles an MqttWrapper from three dependencies: an MqttFactory, Cognito credentials and a
 * Debugger. The credentials come from the concrete AwsModule_ProvideCredentialsFactory rather than
 * a Provider. get() casts that factory's result to CognitoCredentialsProvider before passing it
 * on.
 */
package com.zensavo.modiot.internal.mqtt;

import com.amazonaws.auth.CognitoCredentialsProvider;
import com.zensavo.modiot.api.debug.Debugger;
import com.zensavo.modiot.internal.di.AwsModule_ProvideCredentialsFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MqttWrapper_Factory implements Factory<MqttWrapper> {
  public final Provider<MqttFactory> factoryProvider;

  /**
   * Typed as the concrete module factory. Its result is cast in get(), so a value that is not a
   * CognitoCredentialsProvider fails there with ClassCastException.
   */
  public final AwsModule_ProvideCredentialsFactory credentialsProvider;

  public final Provider<Debugger> debuggerProvider;

  public MqttWrapper_Factory(Provider<MqttFactory> factoryProvider,
      AwsModule_ProvideCredentialsFactory credentialsProvider,
      Provider<Debugger> debuggerProvider) {
    this.factoryProvider = factoryProvider;
    this.credentialsProvider = credentialsProvider;
    this.debuggerProvider = debuggerProvider;
  }

  @Override
  public MqttWrapper get() {
    // Java evaluates the arguments left to right (factory, credentials, debugger), and every call
    // builds a new wrapper.
    return new MqttWrapper(factoryProvider.get(), (CognitoCredentialsProvider) credentialsProvider.get(), debuggerProvider.get());
  }
}
