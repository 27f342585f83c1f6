package com.norvavo.android.inject;

import ext.dagger.Component;
import ext.javax.inject.Singleton;

@Component
@Singleton
public interface DaggerAppComponent {

    final class Initializer {

    }
}
