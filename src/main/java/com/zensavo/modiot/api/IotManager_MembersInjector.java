/*
 * Dagger members injector for IotManager whose injectMembers leaves the instance untouched, while
 * DaggerIotComponent's inject method sets the manager's fields.
 */
package com.zensavo.modiot.api;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class IotManager_MembersInjector implements MembersInjector<IotManager> {

    @Override
    public void injectMembers(IotManager instance) {
    }
}
