package cc.branerex.robartsdk2.scopes;

import com.squareup.moshi.JsonQualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a Date that the robot sends as formatted text ("yyyy-MM-dd'T'HH:mm:ss'Z'").
 */
@Retention(RetentionPolicy.RUNTIME)
@JsonQualifier
public @interface FormattedTimeScope {
}
