/*
 * Robolectric tests for the help screen's support actions: the email team picker, the call-center
 * call and the group page. Each button opens a dialog. Its positive button, after the main looper
 * idles, either starts an intent or only shows a toast. The resulting intent is then read from the
 * activity shadow.
 */
package com.valvirel.almadar.evo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Help_evoTest {
    private final Help_evo activity = Robolectric.buildActivity(Help_evo.class).setup().get();

    /**
     * Clicks a button, confirms its dialog and returns the intent it started. These dialogs are
     * fetched through the generic latest-dialog lookup and cast to the support-library AlertDialog
     * to reach the positive button.
     */
    private Intent supportDialogOk(int button) {
        activity.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void emailToPickedTeamOrToastWithoutPick() {
        activity.findViewById(R.id.email).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Pressing OK with no row picked starts nothing and only asks for a choice.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please choose one of the options", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.email).performClick();
        // The list's first row is East and its second is West, and picking index 1 must route the
        // mail to the West address.
        CharSequence[] rows = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        assertTrue(rows[0].toString().contains("الشرقية - East"));
        assertTrue(rows[1].toString().contains("الغربية - West"));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent comes wrapped in a chooser, so the inner ACTION_SEND intent is read from
        // EXTRA_INTENT. Its message/rfc822 type targets mail apps.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("message/rfc822", send.getType());
        assertArrayEquals(new String[]{"dealers.west@carrier.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void callCenterDialsAndGroupPageOpens() {
        Intent call = supportDialogOk(R.id.callcenter);
        // The call center starts ACTION_CALL, which places the call directly rather than opening
        // the dialer.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0910000000", call.getData().toString());

        Intent page = supportDialogOk(R.id.facebook);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // For the group page only an https view intent is checked, not the exact address.
        assertEquals("https", page.getData().getScheme());
    }
}
