/*
 * Implements the ext.dagger Factory contract for TutorialDialog, one of the numbered
 * Dagger_PackageComponent factory classes.
 */
package com.norvavo.android.identify;

import com.norvavo.android.dialog.tutorial.TutorialDialog;

import ext.dagger.Factory;

class Dagger_PackageComponent$8 implements Factory<TutorialDialog> {
    
    @Override
    public final TutorialDialog get() {
        throw null;
    }
}
