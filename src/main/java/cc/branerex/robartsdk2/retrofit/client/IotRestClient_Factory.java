/*
 * Dagger-annotated class with no members, carrying only scope and qualifier metadata markers.
 */
package cc.branerex.robartsdk2.retrofit.client;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IotRestClient_Factory {
}
