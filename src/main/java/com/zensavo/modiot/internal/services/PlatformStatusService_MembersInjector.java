package com.zensavo.modiot.internal.services;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PlatformStatusService_MembersInjector implements MembersInjector<PlatformStatusService> {
}
