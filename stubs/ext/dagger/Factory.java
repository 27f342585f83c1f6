// Stand-in for the vendor copy of Dagger (ext.dagger / ext.javax.inject, Dagger 2.0-alpha under
// another package) that the bug-report SDK (com.norvavo) was built against; only what it names.
package ext.dagger;

import ext.javax.inject.Provider;

/** A provider made by the injector for one type. */
public interface Factory<T> extends Provider<T> {
}
