/*
 * Robolectric tests that drive the bill payment screen through its views and dialogs and check
 * what it dials, toasts and clears. A test picks a payment type with a radio button, fills the
 * target, code and amount fields, presses the pay button and answers the latest alert dialog. It
 * then idles the main looper so the dialog's work finishes before the started intent is read. The
 * 90% check box is tested alone and across a payment, and the home button and back key are checked
 * to lead to Prepaid.
 */
package com.valvirel.almadar.evo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.CheckBox;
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
public class BillpaymentTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own fully
     * set-up activity and no field text or dialog carries over.
     */
    private final Billpayment activity = Robolectric.buildActivity(Billpayment.class).setup().get();

    private EditText field(int id) {
        return (EditText) activity.findViewById(id);
    }

    /**
     * Runs one confirmed payment and returns the dialed URI. The type argument is the radio button
     * id, and the code and amount are fixed at 1234 and 50.
     */
    private String pay(int type, String target) {
        activity.findViewById(type).performClick();
        field(R.id.editText).setText(target);
        field(R.id.editText4).setText("1234");
        field(R.id.editText2).setText("50");
        activity.findViewById(R.id.recharge).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so a second pay call reads only
        // its own dial.
        return shadowOf(activity).getNextStartedActivity().getData().toString();
    }

    @Test
    public void ticketAndPhonePaymentsDialTheirCodes() {
        // The trailing hash is URI-encoded as %23 in the returned string.
        assertEquals("tel:*170*2*123456*50*1*1234%23", pay(R.id.radioButton3, "123456"));
        assertEquals("Paying the bill…", ShadowToast.getTextOfLatestToast());
        // Joining the two fields checks that both are empty after a confirmed payment.
        assertEquals("", field(R.id.editText).getText().toString() + field(R.id.editText2).getText());
        assertEquals("tel:*170*1*0912345678*50*1*1234%23", pay(R.id.radioButton4, "0912345678"));
    }

    @Test
    public void ninetyPercentBoxScalesTheAmountBothWays() {
        activity.findViewById(R.id.radioButton4).performClick();
        CheckBox box = (CheckBox) activity.findViewById(R.id.checkBox);
        field(R.id.editText2).setText("55");
        box.performClick();
        // Checking the box scales the amount to 90%: 55 × 0.9 = 49.5, shown as 49.
        assertEquals("49", field(R.id.editText2).getText().toString());
        field(R.id.editText2).setText("45");
        box.performClick();
        // Unchecking divides the current amount back: 45 / 0.9 = 50.
        assertEquals("50", field(R.id.editText2).getText().toString());
        // The box is checked again before paying, so the assertion after the dialog shows that a
        // confirmed payment also unchecks it.
        box.performClick();
        field(R.id.editText).setText("0912345678");
        field(R.id.editText4).setText("1234");
        activity.findViewById(R.id.recharge).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(box.isChecked());

        field(R.id.editText2).setText("");
        // With an empty amount the box refuses to stay checked and a toast asks for the amount
        // first.
        box.performClick();
        assertFalse(box.isChecked());
        assertEquals("Enter the bill amount before taking 90%", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelAndDeclineClearKeepingTheTypeAndHomeAndBackOpenPrepaid() {
        CheckBox box = (CheckBox) activity.findViewById(R.id.checkBox);
        activity.findViewById(R.id.radioButton3).performClick();
        field(R.id.editText).setText("123456");
        field(R.id.editText2).setText("50");
        box.performClick();
        // Cancel empties the fields and unchecks the box but leaves the ticket type selected.
        activity.findViewById(R.id.cancel).performClick();
        assertEquals("", field(R.id.editText).getText().toString() + field(R.id.editText2).getText());
        assertTrue(((RadioButton) activity.findViewById(R.id.radioButton3)).isChecked());
        assertFalse(box.isChecked());

        field(R.id.editText).setText("123456");
        field(R.id.editText4).setText("1234");
        field(R.id.editText2).setText("50");
        box.performClick();
        activity.findViewById(R.id.recharge).performClick();
        // Declining the dialog also unchecks the box.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(box.isChecked());

        activity.findViewById(R.id.home2).performClick();
        assertEquals(Prepaid.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second activity is built so the back key is tested on a screen that has not already
        // started Prepaid.
        Billpayment other = Robolectric.buildActivity(Billpayment.class).setup().get();
        other.onBackPressed();
        assertEquals(Prepaid.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }
}
