/*
 * Implements Factory<ContentResolver>, so it can be passed wherever that factory type is expected.
 */
package com.norvavo.android.inject;

import android.content.ContentResolver;

import ext.dagger.Factory;

public final class AndroidModule$$ProvideContentResolverFactory implements Factory<ContentResolver> {

    @Override
    public ContentResolver get() {
        throw null;
    }

}
