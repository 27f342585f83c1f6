/*
 * Dagger members injector for PacketUploader; injectMembers first rejects a null instance by
 * throwing a NullPointerException with a fixed message.
 */
package com.norvavo.android.protocol.packet;

import ext.dagger.MembersInjector;

public final class PacketUploader$$MembersInjector implements MembersInjector<PacketUploader> {
    @Override
    public final void injectMembers(PacketUploader instance) {

        final PacketUploader target = (PacketUploader) instance;
        if (target == null) {
            throw new NullPointerException("Cannot javax.inject members into a null reference");
        }
        throw null;

    }
}
