package cc.branerex.robartsdk2.di.scopes;

import dagger.MapKey;

/**
 * The key used in a {@linkplain javax.inject.Provider} map in the dagger DataFactory object.
 */
@MapKey
public @interface StringAppKey {

    /**
     * The string this entry is stored under; DataFactory lookups must use exactly this value.
     */
    String value();

}
