/*
 * Implements DaggerAppComponent by answering each getter and the inject method directly, with no
 * fields and no caching. Thirteen getters, ApiInterface through TutorialDialog, throw a
 * NullPointerException; the other six build a new factory on every call and return that factory's
 * get result. inject assembles a QuickLoginDialog members injector from a LoginDialog injector and
 * two factories, then applies it to the given dialog. The nested Builder is empty and configures
 * nothing.
 */
package com.norvavo.android.inject;

import android.content.Context;
import android.os.Handler;

import com.norvavo.android.common.AppInfo;
import com.norvavo.android.common.SdkProperties;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.dialog.tutorial.TutorialDialog;
import com.norvavo.android.logic.Client;
import com.norvavo.android.model.BugModel;
import com.norvavo.android.navigation.NavigationCenter;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.protocol.model.Permission;
import com.norvavo.android.session.Session;
import android.view.LayoutInflater;
import com.norvavo.android.util.bitmap.BitmapUtils;
import com.norvavo.android.logic.ConditionWatcher;
import com.norvavo.android.auth.AuthStorage;
import com.norvavo.android.db.DbInterface;
import com.norvavo.android.dialog.LoginDialog$$MembersInjector;
import com.norvavo.android.dialog.QuickLoginDialog;
import com.norvavo.android.dialog.QuickLoginDialog$$MembersInjector;
import com.norvavo.android.util.PreferencesStore;

public final class Dagger_DaggerAppComponent implements DaggerAppComponent {

  public static final class Builder {

  }

  /**
   * This and the twelve getters after it end in throw null, so callers get a NullPointerException
   * rather than an instance.
   */
  @Override public ApiInterface getApiInterface() {
    throw null;
  }

  @Override public ApiResponseCache getApiResponseCache() {
    throw null;
  }

  @Override public AppInfo getAppInfo() {
    throw null;
  }

  @Override public Permission getPermission() {
    throw null;
  }

  @Override public BugModel getBugModel() {
    throw null;
  }

  @Override public Client getClient() {
    throw null;
  }

  @Override public Configuration getConfiguration() {
    throw null;
  }

  @Override public Context getContext() {
    throw null;
  }

  @Override public Handler getHandler() {
    throw null;
  }

  @Override public NavigationCenter getNavigationCenter() {
    throw null;
  }

  @Override public SdkProperties getSdkProperties() {
    throw null;
  }

  @Override public Session getSession() {
    throw null;
  }

  @Override public TutorialDialog getTutorialDialog() {
    throw null;
  }

  /**
   * No factory instance is kept between calls; each call constructs a fresh
   * AndroidModule$$ProvideLayoutInflaterFactory and returns whatever its get yields.
   */
  @Override public LayoutInflater getLayoutInflater() {
    return new AndroidModule$$ProvideLayoutInflaterFactory().get();
  }

  /**
   * The DaggerModule factories used by this getter and the next four all throw from get, so each
   * of these calls propagates a NullPointerException.
   */
  @Override public BitmapUtils getBitmapUtils() {
    return new DaggerModule$$ProvideBitmapUtilsFactory().get();
  }

  @Override public ConditionWatcher getConditionWatcher() {
    return new DaggerModule$$ProvideConditionWatcherFactory().get();
  }

  @Override public AuthStorage getAuthStorage() {
    return new DaggerModule$$ProvideAuthFactory().get();
  }

  @Override public DbInterface getDbInterface() {
    return new DaggerModule$$ProvideDbInterfaceFactory().get();
  }

  @Override public PreferencesStore getPreferencesStore() {
    return new DaggerModule$$ProvidePreferencesStoreFactory().get();
  }

  /**
   * Fills the quick login dialog's fields through its members injector, with the module's
   * configuration and image loader factories.
   */
  @Override public void inject(QuickLoginDialog quickLoginDialog) {
    // The injector and both factories are created anew on each call, so nothing is shared between
    // two injected dialogs; both factories throw from get if the injector invokes it.
    QuickLoginDialog$$MembersInjector.create(new LoginDialog$$MembersInjector(),
        new DaggerModule$$ProvideConfigurationFactory(), new DaggerModule$$ProvideLocalAsyncTaskLoaderFactory())
        .injectMembers(quickLoginDialog);
  }
}
