/*
 * Robolectric tests for the transfer screen. fill types a number with a fixed code of 1234 and an
 * amount of 5, then presses the transfer button. After confirmation the transfer code appears as a
 * toast and the fields are cleared. A nine-digit number is refused before any dialog, and back
 * opens the account screen.
 */
package com.valvirel.almadar.evo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    private final Transfer activity = Robolectric.buildActivity(Transfer.class).setup().get();

    private EditText field(int id) {
        return (EditText) activity.findViewById(id);
    }

    private void fill(String number) {
        field(R.id.editText).setText(number);
        field(R.id.editText4).setText("1234");
        field(R.id.editText2).setText("5");
        activity.findViewById(R.id.transfermoney).performClick();
    }

    @Test
    public void confirmedTransferShowsTheCodeAndClears() {
        fill("0912345678");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // showedToast matches any toast shown in the test, not only the latest, so a later toast
        // cannot hide this one.
        assertTrue(ShadowToast.showedToast("*202*5*1*0912345678*5*1234%23"));
        // All three fields must be empty after the confirmed transfer.
        assertEquals("", field(R.id.editText).getText().toString() + field(R.id.editText4).getText()
                + field(R.id.editText2).getText());
    }

    @Test
    public void nineDigitNumberOnlyToasts() {
        // Nine digits, one short of the ten-digit number that is accepted, so no dialog is
        // created.
        fill("091234567");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Enter the number, amount and code the right way", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensMyaccount() {
        // Back leads to Myaccount, the screen that opens Transfer, not to Prepaid.
        activity.onBackPressed();
        assertEquals(Myaccount.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
