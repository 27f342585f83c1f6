/*
 * Factory for PacketUploader; get throws a NullPointerException instead of returning an uploader.
 */
package com.norvavo.android.inject;

import com.norvavo.android.protocol.packet.PacketUploader;

import ext.dagger.Factory;

public final class DaggerModule$$ProvidePacketUploaderFactory implements Factory<PacketUploader> {

  @Override public PacketUploader get() {
    throw null;
  }
}
