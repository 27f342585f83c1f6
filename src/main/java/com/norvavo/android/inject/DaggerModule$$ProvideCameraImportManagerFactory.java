/*
 * Factory for CameraImportManager whose get throws a NullPointerException instead of returning a
 * manager.
 */
package com.norvavo.android.inject;

import com.norvavo.android.report.camera.CameraImportManager;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideCameraImportManagerFactory implements Factory<CameraImportManager> {

  @Override public CameraImportManager get() {
    throw null;
  }
}
