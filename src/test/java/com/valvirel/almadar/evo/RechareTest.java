/*
 * Robolectric tests for the recharge screen. fill picks a recharge type, types the number, code
 * and amount, and presses recharge. That shows a confirmation dialog, or only a toast when the
 * input is refused. answer clicks a dialog button and idles the main looper, and the tests then
 * check the dial string, the toasts, the cleared fields and navigation back to Prepaid.
 */
package com.valvirel.almadar.evo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RechareTest {
    private final Rechare activity = Robolectric.buildActivity(Rechare.class).setup().get();

    /**
     * type is the radio button id. Selecting it before typing matters because the ticket type
     * limits the number field's length.
     */
    private void fill(int type, String number, String code, String amount) {
        activity.findViewById(type).performClick();
        ((EditText) activity.findViewById(R.id.editText)).setText(number);
        ((EditText) activity.findViewById(R.id.editText4)).setText(code);
        ((EditText) activity.findViewById(R.id.editText2)).setText(amount);
        activity.findViewById(R.id.recharge).performClick();
    }

    private String text(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * The looper idle lets the button's work run before toasts and started intents are read.
     */
    private void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void phoneRechargeConfirmedDialsAndClears() {
        fill(R.id.radioButton4, "0912345678", "1234", "5");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        // The confirmation message must show both the number and the amount before anything is
        // dialed.
        assertTrue(message, message.contains("0912345678") && message.contains(" 5 LD"));
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dial string carries the number, then the amount, then the code, with the hash
        // encoded as %23.
        assertEquals("tel:*202*1*0912345678*5*1234%23", call.getData().toString());
        assertEquals("Recharging…", ShadowToast.getTextOfLatestToast());
        // All three fields are emptied after a confirmed recharge.
        assertEquals("", text(R.id.editText) + text(R.id.editText4) + text(R.id.editText2));
    }

    @Test
    public void ticketRechargeCapsTheNumberAtSix() {
        // Ticket type caps the number field at six characters, so the typed 1234567890 is stored
        // as 123456 and only those digits are dialed.
        fill(R.id.radioButton3, "1234567890", "1234", "5");
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("tel:*202*2*123456*5*1234%23", shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void shortCodeOnlyToasts() {
        fill(R.id.radioButton4, "0912345678", "123", "5");
        // A three-digit code is refused before any dialog is created.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Enter the number, amount and code the right way", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void declineToastsClearsAndDialsNothing() {
        fill(R.id.radioButton4, "0912345678", "1234", "5");
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Declining dials nothing, shows a cancel toast and still clears the fields.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.editText) + text(R.id.editText4) + text(R.id.editText2));
    }

    @Test
    public void cancelClearsAndKeepsTheType() {
        fill(R.id.radioButton3, "123456", "1234", "5");
        activity.findViewById(R.id.cancel).performClick();
        assertEquals("", text(R.id.editText) + text(R.id.editText4) + text(R.id.editText2));
        // Cancel keeps the ticket type selected, and its six-character cap still applies:
        // 1234567890 is stored as 123456.
        assertTrue(((RadioButton) activity.findViewById(R.id.radioButton3)).isChecked());
        ((EditText) activity.findViewById(R.id.editText)).setText("1234567890");
        assertEquals("123456", text(R.id.editText));
    }

    @Test
    public void homeAndBackOpenPrepaid() {
        activity.findViewById(R.id.home2).performClick();
        assertEquals(Prepaid.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The home button opens Prepaid and also finishes this screen.
        assertTrue(activity.isFinishing());
        // A new screen is needed because the first one is already finishing.
        Rechare other = Robolectric.buildActivity(Rechare.class).setup().get();
        other.onBackPressed();
        assertEquals(Prepaid.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }
}
