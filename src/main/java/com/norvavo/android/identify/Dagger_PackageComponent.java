/*
 * Concrete implementation of PackageComponent, holding only an empty nested Builder class.
 */
package com.norvavo.android.identify;

public final class Dagger_PackageComponent implements PackageComponent {


    public static final class Builder {
    }
}
