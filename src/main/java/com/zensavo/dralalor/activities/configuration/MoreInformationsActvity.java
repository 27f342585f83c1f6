/*
 * Shows one of two fixed information screens, chosen by a WhatInformation value passed in the
 * launch Intent. The start method packs a screen title and the enum value into extras. onCreate
 * reads them back, sets the title, and inflates the layout that matches the enum. It then sets the
 * SebAna section label and element type for the same value. mWhatInformation must be read before
 * either switch runs.
 */
package com.zensavo.dralalor.activities.configuration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zensavo.dralalor.R;
import com.zensavo.dralalor.activities.AbsCustomActionBarActivity;

public class MoreInformationsActvity extends AbsCustomActionBarActivity {

    /**
     * Extra keys shared by start and onCreate; renaming one on only one side breaks the lookup.
     */
    public static final String ARGUMENT_TITLE = "argument_title";
    public static final String ARGUMENT_WHAT_INFORMATION = "argument_what_information";

    /**
     * Set once in onCreate and read by initSebAnaElement, which must run after it is assigned.
     */
    private WhatInformation mWhatInformation;

    public enum WhatInformation {
        BASE_EMPLACEMENT, TURN_ON
    }

    @Override
    protected boolean isDarkTheme() {
        return false;
    }

    public static void start(Context context, String screenTitle, WhatInformation whatInformation) {
        Intent i = new Intent(context, MoreInformationsActvity.class);
        i.putExtra(ARGUMENT_TITLE, screenTitle);
        // The enum goes into the Intent through the Serializable overload of putExtra, which is
        // why onCreate reads it back with bundle.get and a cast.
        i.putExtra(ARGUMENT_WHAT_INFORMATION, whatInformation);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if(bundle == null) {
            // Thrown when the activity is launched with no extras at all, for example by an Intent
            // not built through start.
            throw new RuntimeException("You must define the title and the content informations of this activity");
        }

        //Set up the screen title
        setScreenTitles(bundle.getString(ARGUMENT_TITLE));

        //Get the type of information to display
        mWhatInformation = (WhatInformation) bundle.get(ARGUMENT_WHAT_INFORMATION);

        //Set the view according to the type of information
        switch (mWhatInformation) {
            // Each enum value maps to its own layout. The default branch sets no content view. If
            // the WhatInformation extra is absent, the cast gives null and switching on a null
            // enum throws NullPointerException.
            case TURN_ON:
                setContentView(R.layout.activity_more_informations_turn_on);
                break;
            case BASE_EMPLACEMENT:
                setContentView(R.layout.activity_more_informations_advices);
                break;
            default:
                break;
        }

        // Runs after the layout switch, because it switches on the same mWhatInformation value.
        initSebAnaElement();
    }

    private void initSebAnaElement() {
        switch (mWhatInformation) {
            case TURN_ON:
                setSebAnaSectionLabel("pairing");
                setSebAnaElementType("pairing_switch_on_know_more");
                break;
            case BASE_EMPLACEMENT:
                setSebAnaSectionLabel("account");
                setSebAnaElementType("account_advice");
                break;
            default:
                break;
        }
    }

}
