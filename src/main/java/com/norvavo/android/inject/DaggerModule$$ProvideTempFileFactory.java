/*
 * Factory for a File; get throws a NullPointerException instead.
 */
package com.norvavo.android.inject;

import ext.dagger.Factory;

import java.io.File;

public final class DaggerModule$$ProvideTempFileFactory implements Factory<File> {

  @Override public File get() {
    throw null;
  }
}
