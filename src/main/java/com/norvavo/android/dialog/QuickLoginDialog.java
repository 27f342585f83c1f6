/*
 * Lists the users returned by identification and logs in either the configured default user or the
 * user tapped in the list. The constructor injects the fields. setIdentifyResponse then stores the
 * users and builds the adapter, and show binds the list and may log in the default user at once.
 * usersList is assigned only in show, so saveState and restoreState must run after it. A login
 * that does not come back OK raises a bad-credentials toast.
 */
package com.norvavo.android.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.zensavo.aspitefal.R;
import com.norvavo.android.common.User;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.identify.IdentifyResponse;
import com.norvavo.android.protocol.login.LoginResponse;
import com.norvavo.android.ui.UsersListAdapter;
import com.norvavo.android.ui.util.LocalAsyncImageLoader;

import ext.javax.inject.Inject;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog window for the quick login feature. It displays the list of available users; if a default user is
 * specified in @{Configuration}, the dialog immediately sends a login request for that user.
 */
public class QuickLoginDialog extends LoginDialog implements AdapterView.OnItemClickListener{

    @Inject
    LocalAsyncImageLoader imageLoader;

    @Inject
    Configuration configuration;

    ListView usersList;
    UsersListAdapter adapter;
    List<User> users = new ArrayList<User>();

    /**
     * Keys under which the list's scroll position is stored in and read back from the
     * BundleWrapper.
     */
    public static final String LASTPOSITION = "lastposition";
    public static final String TOP = "top";

    public QuickLoginDialog(Context context) {
        super(context, R.layout.applause_login_quick);
        // Injection runs in the constructor so that configuration and imageLoader are set before
        // setIdentifyResponse or show use them.
        DaggerInjector.get().inject(this);
    }

    @Override
    public void setIdentifyResponse(IdentifyResponse identifyResponse) {
        super.setIdentifyResponse(identifyResponse);
        // The adapter and the users field share one list, so a click position from the ListView
        // indexes the same user in onItemClick.
        users = identifyResponse.getUsers();
        adapter = new UsersListAdapter(getContext(), users);
    }

    /**
     * retrieve default user from list of users available on identification.
     * @param users list of users returned by identification request
     * @return default user, or null if it wasn't specified in @{link Configuration}
     */
    User getDefaultUser(List<User> users) {
        if (users == null) {
            return null;
        }
        // A null or empty configured default turns off auto-login, and the dialog waits for a tap.
        if (TextUtils.isEmpty(configuration.getDefaultUser())) {
            return null;
        }
        for (User user : users) {
            if (configuration.getDefaultUser().equalsIgnoreCase(user.getEmail())) {
                return user;
            }
        }
        return null;
    }

    @Override
    public void show() {
        // super.show runs first so the layout exists before findViewById looks up the list.
        super.show();
        usersList = (ListView) findViewById(R.id.applause_login_users_list);
        usersList.setAdapter(adapter);
        usersList.setOnItemClickListener(this);
        User defaultUser = getDefaultUser(this.users);
        if (defaultUser != null) {
            performQuickLogin(defaultUser);
        }
    }

    @Override
    void performQuickLogin(User user) {
        super.performQuickLogin(user);
        // Pending avatar image loads are cancelled once a login starts, whether it came from the
        // default user or from a tap.
        imageLoader.cancel();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        performQuickLogin(users.get(position));
    }

    @Override
    public BundleWrapper saveState() {
        BundleWrapper wrapper = super.saveState();
        // Stores the first visible row and the pixel offset of its top edge; the offset falls back
        // to 0 when the list has no children.
        wrapper.putInt(LASTPOSITION, usersList.getFirstVisiblePosition());
        View view = usersList.getChildAt(0);
        wrapper.putInt(TOP, view != null ? view.getTop() : 0);
        return wrapper;
    }

    @Override
    public void restoreState(BundleWrapper bundle) {
        super.restoreState(bundle);
        int top = bundle.getInt(TOP);
        int position = bundle.getInt(LASTPOSITION);
        // Restores both the row and its offset so the list returns to the same scroll position;
        // this needs usersList, which show assigns.
        usersList.setSelectionFromTop(position, top);
    }

    @Override
    public void onLoginFinished(LoginResponse response) {
        super.onLoginFinished(response);
        // Every non-OK status shows the same bad-credentials message, whatever the actual cause.
        if (response.status != LoginResponse.Status.OK) {
            Toast.makeText(getContext(), R.string.applause_login_error_BAD_CREDENTIALS, Toast.LENGTH_SHORT).show();
        }
    }

}
