/*
 * Interface annotated Singleton and Component that declares no methods, only an empty nested
 * Initializer.
 */
package com.norvavo.android.inject;

import ext.dagger.Component;
import ext.javax.inject.Singleton;

@Singleton
@Component
public interface PluginComponent {

    final class Initializer {
    }
}
