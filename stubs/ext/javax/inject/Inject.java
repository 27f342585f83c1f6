// Stand-in for the vendor copy of Dagger (ext.dagger / ext.javax.inject, Dagger 2.0-alpha under
// another package) that the bug-report SDK (com.norvavo) was built against; only what it names.
package ext.javax.inject;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an injectable constructor, field or method. */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Inject {
}
