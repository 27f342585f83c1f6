/*
 * Dagger factory that creates the debugger the IoT component hands to the AWS, MQTT, shadow and
 * appliance services.
 */
package com.zensavo.modiot.internal.di;

import com.zensavo.modiot.api.debug.Debugger;
import com.zensavo.modiot.internal.debug.DelegateDebugger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * <p>Provides the debugger of the {@link DebugModule}</p>
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebugModule_ProvideDebuggerFactory implements Factory<Debugger> {

    public final DebugModule module;

    public DebugModule_ProvideDebuggerFactory(DebugModule module) {
        this.module = module;
    }

    @Override
    public final Debugger get() {
        // getClass serves only as a null check on the module, throwing NullPointerException if it
        // is null; the module is not otherwise consulted, and each call returns a new
        // DelegateDebugger.
        module.getClass();
        return new DelegateDebugger();
    }
}
