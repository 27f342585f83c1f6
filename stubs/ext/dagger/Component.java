// Stand-in for the vendor copy of Dagger (ext.dagger / ext.javax.inject, Dagger 2.0-alpha under
// another package) that the bug-report SDK (com.norvavo) was built against; only what it names.
package ext.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an injector interface. */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Component {
}
