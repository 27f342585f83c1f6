/*
 * Defines the application-wide Singleton component: provision methods return shared SDK objects,
 * such as the API interface, response cache, session, database and preference store, along with
 * Android types like Context, Handler and LayoutInflater. Callers obtain these dependencies
 * through the getters instead of constructing them. QuickLoginDialog is the one type that gets its
 * fields filled through inject.
 */
package com.norvavo.android.inject;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import com.norvavo.android.auth.AuthStorage;
import com.norvavo.android.common.AppInfo;
import com.norvavo.android.common.SdkProperties;
import com.norvavo.android.logic.ConditionWatcher;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.db.DbInterface;
import com.norvavo.android.dialog.QuickLoginDialog;
import com.norvavo.android.dialog.tutorial.TutorialDialog;
import com.norvavo.android.logic.Client;
import com.norvavo.android.model.BugModel;
import com.norvavo.android.navigation.NavigationCenter;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.protocol.model.Permission;
import com.norvavo.android.session.Session;
import com.norvavo.android.util.PreferencesStore;
import com.norvavo.android.util.bitmap.BitmapUtils;

import ext.dagger.Component;
import ext.javax.inject.Singleton;

@Component
@Singleton
public interface DaggerAppComponent {

    ApiInterface getApiInterface();

    ApiResponseCache getApiResponseCache();

    AppInfo getAppInfo();

    Permission getPermission();

    BugModel getBugModel();

    Client getClient();

    Configuration getConfiguration();

    Context getContext();

    /**
     * Handler is the type UiExecutorImpl posts UI runnables through.
     */
    Handler getHandler();

    NavigationCenter getNavigationCenter();

    SdkProperties getSdkProperties();

    Session getSession();

    TutorialDialog getTutorialDialog();

    LayoutInflater getLayoutInflater();

    BitmapUtils getBitmapUtils();

    ConditionWatcher getConditionWatcher();

    AuthStorage getAuthStorage();

    DbInterface getDbInterface();

    PreferencesStore getPreferencesStore();

    /**
     * Members injection: fills the fields of an existing dialog instead of returning a new object.
     */
    void inject(QuickLoginDialog quickLoginDialog);


    final class Initializer {

    }
}
