/*
 * Package-private class with no fields or methods, so it adds no behavior.
 */
package ext.dagger.internal;

final class Collections {
}
