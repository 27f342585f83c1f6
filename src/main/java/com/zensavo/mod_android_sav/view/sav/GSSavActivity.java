package com.zensavo.mod_android_sav.view.sav;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.zensavo.aspitefal.R;
import com.zensavo.mod_android_sav.GSSavBaseActivity;
import com.zensavo.modcore.ui.extension.ViewExtensionsKt;

/**
 * Screen that hosts a single GSSavFragment inside R.id.fragment_container.
 */
public class GSSavActivity extends GSSavBaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sav);

        setSupportActionBar(findViewById(R.id.tb_sav));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Set base fragment
        if (getSupportFragmentManager().findFragmentByTag("GSSavFragment") == null) {
            GSSavFragment fragment = new GSSavFragment();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The tag must match the lookup above, or the guard never finds the fragment and adds
            // a new one each time.
            transaction.replace(R.id.fragment_container, fragment, "GSSavFragment");
            // Commit the transaction
            transaction.commit();
        }

        // Runs after setContentView, since findViewById returns null before the layout is
        // inflated.
        ViewExtensionsKt.setupRootView(findViewById(R.id.rl_sav));
    }

}
