/*
 * Package-scoped component interface for identify, declaring no provision methods.
 */
package com.norvavo.android.identify;

import ext.dagger.Component;

@Component
@PackageScope
interface PackageComponent {
}
