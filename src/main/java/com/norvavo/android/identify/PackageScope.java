package com.norvavo.android.identify;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Scope of the objects that live as long as the package's component. */
@Retention(RetentionPolicy.RUNTIME)
@interface PackageScope {
}
