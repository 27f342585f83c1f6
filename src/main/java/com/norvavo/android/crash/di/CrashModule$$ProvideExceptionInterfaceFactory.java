/*
 * Supplies CaughtExceptionInterface to dependency injection through the get method of Dagger's
 * Factory interface.
 */
package com.norvavo.android.crash.di;

import com.norvavo.android.crash.CaughtExceptionInterface;

import ext.dagger.Factory;

/**
 * Factory for providing instance of CaughtExceptionInterface.
 */
public final class CrashModule$$ProvideExceptionInterfaceFactory implements Factory<CaughtExceptionInterface> {

    @Override
    public final CaughtExceptionInterface get() {
        throw null;
    }

}
