/*
 * Carries the Module annotation from ext.dagger but declares no members or provider methods.
 */
package com.norvavo.android.inject;

import ext.dagger.Module;

@Module
public class AndroidModule {


}
