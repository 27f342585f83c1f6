// Stand-in for the vendor copy of Dagger (ext.dagger / ext.javax.inject, Dagger 2.0-alpha under
// another package) that the bug-report SDK (com.norvavo) was built against; only what it names.
package ext.dagger;

/** A value computed on first use. */
public interface Lazy<T> {
}
