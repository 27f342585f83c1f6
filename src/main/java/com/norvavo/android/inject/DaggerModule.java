/*
 * Empty class carrying the ext.dagger Module annotation; it declares no provider methods.
 */
package com.norvavo.android.inject;

@ext.dagger.Module
public class DaggerModule {
}
