package com.zensavo.modiot.internal.services;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PlatformStatusService_MembersInjector implements MembersInjector<PlatformStatusService> {

    /**
     * Nothing is injected here; PlatformStatusService_Factory sets the fields itself.
     */
    @Override
    public void injectMembers(PlatformStatusService instance) {
    }
}
