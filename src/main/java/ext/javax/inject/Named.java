/*
 * Declares an annotation with no elements that is kept at runtime, listed in generated docs and
 * marked as a Qualifier.
 */
package ext.javax.inject;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Named {
}
