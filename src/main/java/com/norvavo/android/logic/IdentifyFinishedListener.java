package com.norvavo.android.logic;

import com.norvavo.android.auth.AuthStorage;
import com.norvavo.android.navigation.NavigationCenter;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.session.LoginHandler;

public class IdentifyFinishedListener implements IdentifyHandler.OnIdentifyFinishedListener {

    public ApiResponseCache responseCache;
    public AuthStorage authStorage;
    public LoginHandler loginHandler;
    public NavigationCenter navigationCenter;

}
