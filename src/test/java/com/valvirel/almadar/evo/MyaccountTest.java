/*
 * Robolectric tests for the account screen: the ticket amount dialog, the language picker and the
 * buttons that open other screens. Dialogs are answered with their positive button and a main
 * looper idle. Started intents are then read from the activity shadow, latest first. The language
 * tests also check that the choice is stored under a shared preference key and that string
 * resources switch to the chosen language.
 */
package com.valvirel.almadar.evo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyaccountTest {
    private final Myaccount activity = Robolectric.buildActivity(Myaccount.class).setup().get();

    /**
     * Idling after the click lets the handler's queued work, such as a toast or a restart, finish
     * before any assertion.
     */
    private void ok() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The ticket dialog's custom view is the amount EditText itself, so it is cast and filled
     * directly.
     */
    private void ticket(String amount) {
        activity.findViewById(R.id.ticket).performClick();
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(amount);
        ok();
    }

    /**
     * The screen is a parameter because the second language check runs on a newly built screen.
     */
    private String language(Myaccount screen, int row) {
        screen.findViewById(R.id.languge).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
        ok();
        // OK restarts the screen to show the new language: the restart is the latest start.
        assertEquals(Myaccount.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The call intent sits under the restart in the started list, so it was started first and
        // is read second.
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getData().toString();
    }

    private String opened(int button) {
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void ticketWithAmountDialsAndWithoutOnlyToasts() {
        ticket("250");
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The typed amount 250 appears in the dialed code, before the encoded hash.
        assertEquals("tel:*202*5*2*250%23", call.getData().toString());

        ticket("");
        // With an empty amount no intent is started at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please enter the amount in dinars to create a ticket", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void languagePickStoresDialsAndSwitchesStrings() {
        // Row 0 stores "ar", and string resources then resolve in Arabic.
        assertEquals("tel:*202*9*5*4*1%23", language(activity, 0));
        assertEquals("ar", activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("lang_code", null));
        assertEquals("حسابي", activity.getString(R.string.my_account));

        // A fresh screen is built for row 1. It stores "en", dials its own code and switches the
        // strings back to English.
        Myaccount restarted = Robolectric.buildActivity(Myaccount.class).setup().get();
        assertEquals("tel:*170*9*5*4*2%23", language(restarted, 1));
        assertEquals("en", restarted.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("lang_code", null));
        assertEquals("My account", restarted.getString(R.string.my_account));
    }

    @Test
    public void languageOkWithoutPickOnlyToasts() {
        activity.findViewById(R.id.languge).performClick();
        ok();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please choose one of the options", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksOpenTheirScreens() {
        assertEquals(Pincode.class.getName(), opened(R.id.pincode));
        // Pincode is also built to confirm it has a support action bar for its up arrow.
        assertNotNull(Robolectric.buildActivity(Pincode.class).setup().get().getSupportActionBar());
        assertEquals(Transfer.class.getName(), opened(R.id.transfer));
        assertEquals(Help_evo.class.getName(), opened(R.id.callme));
        assertEquals(Prepaid.class.getName(), opened(R.id.home22));
        // The back key opens Prepaid as well instead of only finishing.
        activity.onBackPressed();
        assertEquals(Prepaid.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
