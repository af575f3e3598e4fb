/*
 * Builds and dials a bill-payment code. The radio buttons pick a payment type, which sets the dial
 * prefix in billpay, the required number length and the confirmation text. The 90 percent box
 * rescales the amount in place. recharge checks the inputs, shows a confirmation dialog and, on
 * confirm, places an ACTION_CALL to the assembled tel: URI. billpay, numberLength and massge are
 * shared only through fields, so selecttyprrechrge has to run before recharge for the prefix and
 * the length check to take effect; confirm, decline and the cancel handler each clear the three
 * inputs and untick the box.
 */
package com.valvirel.almadar.evo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

public class Billpayment extends AppCompatActivity {
    /**
     * Confirmation text for the chosen payment type, shown as the first line of the recharge
     * dialog.
     */
    String massge;
    /**
     * Dial prefix for the chosen type, placed in front of the entered number in the tel: URI.
     */
    String billpay;
    /**
     * Minimum number length checked in recharge and also the maximum length filter on editText: 6
     * for radioButton3 and 10 for radioButton4.
     */
    int numberLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billpayment);
        // Rotation is ignored, so it cannot recreate the activity and reset billpay, numberLength and
        // massge, which live only in fields and are not saved to the bundle.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RadioButton r1 = (RadioButton) findViewById(R.id.radioButton3);
        RadioButton r2 = (RadioButton) findViewById(R.id.radioButton4);
        CheckBox box = (CheckBox) findViewById(R.id.checkBox);
        TextView tx = (TextView) findViewById(R.id.textView8);
        TextView tx1 = (TextView) findViewById(R.id.textView10);
        TextView tx2 = (TextView) findViewById(R.id.textView11);
        EditText e1 = (EditText) findViewById(R.id.editText);
        EditText e2 = (EditText) findViewById(R.id.editText2);
        EditText e3 = (EditText) findViewById(R.id.editText4);

        // Labels and radio buttons get this asset font; the three input fields get the second one
        // below.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/GE SS Two Medium.otf");
        tx.setTypeface(custom_font);
        tx1.setTypeface(custom_font);
        tx2.setTypeface(custom_font);
        r1.setTypeface(custom_font);
        r2.setTypeface(custom_font);

        Typeface custom_font2 = Typeface.createFromAsset(getAssets(), "fonts/bein-ar-black-.otf");
        e1.setTypeface(custom_font2);
        e2.setTypeface(custom_font2);
        e3.setTypeface(custom_font2);
    }


    public void recharge(View view) {
        final EditText editText = (EditText) findViewById(R.id.editText);

        final EditText editText1 = (EditText) findViewById(R.id.editText4);
        final EditText editText2 = (EditText) findViewById(R.id.editText2);
        // Input rules: editText needs at least numberLength characters, editText4 at least 4, and the
        // amount must not be empty. While numberLength is 0 the first check always passes.
        if ((editText.getText().length() < numberLength) || (editText1.getText().length() < 4) || (editText2.getText().length() == 0)) {

            Toast.makeText(getApplicationContext(), R.string.massge_enter_number_in_right_way, Toast.LENGTH_SHORT).show();



        }

        else {


            // The dialog text stacks the type message, the entered number and the amount with its
            // labels, padded by two-space runs.
            String alert1 = massge;
            String alert2 = editText.getText().toString();


            String alert3 = getResources().getString(R.string.The_value_of) + " " + editText2.getText().toString()+getResources().getString(R.string.D_L);
            final String alert5 = "  ";

            // show() must come before findViewById, because the dialog's message view exists only
            // once the dialog is shown; the lookup is used only to change the message font.
            TextView textView = (TextView) new AlertDialog.Builder(this)
                    .setMessage(alert1 + "\n" +alert5+ "\n" + alert2  +alert5+alert3+alert5)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle(R.string.attantion)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            String encodedHash = Uri.encode("#");

                            // The listener looks the fields up again by id; they are the same
                            // views the outer final variables hold.
                            EditText editText = (EditText) findViewById(R.id.editText);
                            EditText editText1 = (EditText) findViewById(R.id.editText4);
                            EditText editText2 = (EditText) findViewById(R.id.editText2);
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_CALL);
                            // The dial string is billpay, the number, "*", the amount, "*1*", the
                            // editText4 code and an encoded "#". For example, prefix "*170*2*",
                            // number 123456, amount 50 and code 1234 give
                            // tel:*170*2*123456*50*1*1234%23. The # must be sent as %23, or
                            // Uri.parse would read it as the start of a fragment and drop it from
                            // the number.
                            sendIntent.setData(Uri.parse("tel:" + billpay + editText.getText() + "*" + editText2.getText() + "*1*" + editText1.getText() + encodedHash));
                            // ACTION_CALL places the call directly, without the dialer asking
                            // first, and needs the CALL_PHONE permission.
                            startActivity(sendIntent);
                            Toast.makeText(getApplicationContext(),R.string.payment_bill_is_in_way,Toast.LENGTH_LONG).show();
                            // The fields are cleared and the 90 percent box unticked on both confirm
                            // and decline, so each payment starts from empty input.
                            editText.setText("");
                            editText1.setText("");
                            editText2.setText("");
                            ((CheckBox) findViewById(R.id.checkBox)).setChecked(false);

                        }
                    })


                    .setNegativeButton(R.string.not_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                            // Decline only shows a toast and clears the fields; nothing is dialed.
                            Toast.makeText(getApplicationContext(), R.string.bill_payment_cancel, Toast.LENGTH_SHORT).show();
                            editText.setText("");
                            editText1.setText("");
                            editText2.setText("");
                            ((CheckBox) findViewById(R.id.checkBox)).setChecked(false);

                        }
                    })
                    .show()
                    .findViewById(android.R.id.message);
            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/bein-ar-black-.otf");
            textView.setTypeface(face);
        }

    }
    /**
     * Opens Prepaid and finishes this activity so it does not stay beneath it; onBackPressed below
     * does the same in place of the default pop.
     */
    public void home2(View view) {
        Intent in1 = new Intent(getApplicationContext(), Prepaid.class);
        startActivity(in1);
        finish( );
    }

    @Override
    public void onBackPressed() {
        Intent in1 = new Intent(getApplicationContext(), Prepaid.class);
        startActivity(in1);
        finish();
    }

    /**
     * Click handler shared by both radio buttons. The checked branch shows the inputs and sets
     * prefix, length, hint and message. The unchecked branch hides them and resets billpay to "0",
     * numberLength to 0 and massge to "".
     */
    public void selecttyprrechrge(View view) {
        // The clicked view is cast to RadioButton, so this handler must only be wired to radio
        // buttons.
        boolean checked = ((RadioButton) view).isChecked();
        TextView T2 = (TextView) findViewById(R.id.textView10);
        TextView T3 = (TextView) findViewById(R.id.textView11);
        EditText E1 = (EditText) findViewById(R.id.editText4);
        EditText E2 = (EditText) findViewById(R.id.editText);
        EditText E3 = (EditText) findViewById(R.id.editText2);
        CheckBox c1 = (CheckBox) findViewById(R.id.checkBox);
        ImageView B1 = (ImageView) findViewById(R.id.imageView14);
        ImageView B2 = (ImageView) findViewById(R.id.imageView15);
        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.radioButton3:
                if (checked) {
                    billpay = "*170*2*";
                    T2.setVisibility(View.VISIBLE);
                    T3.setVisibility(View.VISIBLE);
                    E1.setVisibility(View.VISIBLE);
                    E2.setVisibility(View.VISIBLE);
                    E3.setVisibility(View.VISIBLE);
                    B2.setVisibility(View.VISIBLE);
                    B1.setVisibility(View.VISIBLE);
                    c1.setVisibility(View.VISIBLE);
                    T2.setText(R.string.please_enter_ticket_number_to_bill_payment);
                    numberLength = 6;
                    // The filter caps editText at numberLength characters and recharge rejects
                    // anything shorter, so a number accepted for this type has exactly 6
                    // characters.
                    E2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(numberLength)});
                    E2.setHint(R.string.enter_ticket_number);
                    massge= getResources().getString(R.string.pay_bill_via_ticket);
                    T2.setText(R.string.please_enter_ticket_number);
                } else {
                    billpay = "0";
                    T2.setVisibility(View.INVISIBLE);
                    T3.setVisibility(View.INVISIBLE);
                    E3.setVisibility(View.INVISIBLE);
                    E1.setVisibility(View.INVISIBLE);
                    E2.setVisibility(View.INVISIBLE);
                    B1.setVisibility(View.INVISIBLE);
                    B2.setVisibility(View.INVISIBLE);
                    c1.setVisibility(View.INVISIBLE);

                    T2.setText("");

                    numberLength = 0;
                    E2.setHint("");
                    massge="";
                }
                break;
            case R.id.radioButton4:
                if (checked) {
                    billpay = "*170*1*";
                    T2.setVisibility(View.VISIBLE);
                    T3.setVisibility(View.VISIBLE);
                    E1.setVisibility(View.VISIBLE);
                    E2.setVisibility(View.VISIBLE);
                    E3.setVisibility(View.VISIBLE);
                    B1.setVisibility(View.VISIBLE);
                    B2.setVisibility(View.VISIBLE);
                    c1.setVisibility(View.VISIBLE);
                    // Here the cap and the minimum are both 10, so an accepted number has exactly
                    // 10 characters.
                    numberLength = 10;
                    E2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(numberLength)});
                    E2.setHint(R.string.enter_phone_number);
                    massge = getResources().getString(R.string.you_are_make_bill_payment_to_phone);

                    T2.setText(R.string.please_enter_number_to_want_to_pay_his_bill);
                } else {
                    billpay = "0";
                    T2.setVisibility(View.INVISIBLE);
                    T3.setVisibility(View.INVISIBLE);
                    E1.setVisibility(View.INVISIBLE);
                    E2.setVisibility(View.INVISIBLE);
                    E3.setVisibility(View.INVISIBLE);
                    B1.setVisibility(View.INVISIBLE);
                    B2.setVisibility(View.INVISIBLE);
                    c1.setVisibility(View.INVISIBLE);
                    T2.setText("");
                    numberLength = 0;
                    E2.setHint("");
                    massge="";
                }

                break;
        }
    }


    public void nintypercent(View view) {
        boolean checked = ((CheckBox) view).isChecked();
        final EditText editdsum = (EditText) findViewById(R.id.editText2);
        int per=90;
        double sum1;
        int val;
        int divt=100;
        // 100 / 90, restores the full amount from its 90 percent
        double f=1.1111111111111112;
        CheckBox c3 = (CheckBox) findViewById(R.id.checkBox);
        String sum = editdsum.getText().toString();

        // An empty amount cannot be scaled, so the tick is undone. setChecked does not call this
        // method again, because an onClick handler fires on clicks, not on programmatic check
        // changes.
        if (editdsum.getText().length()==0) {
            Toast.makeText(getApplicationContext(),R.string.cannot_colect_90_prcent_from_bill_amount,Toast.LENGTH_SHORT).show();
            c3.setChecked(false);
        }

        else {
            // Only R.id.checkBox is handled; for any other view nothing happens after the empty
            // check.
            switch (view.getId()) {

                case R.id.checkBox:
                {
                    if (checked) {

                        // Ticking replaces the amount with 90 percent of it, using integer math
                        // that truncates: 55 gives 55*90/100 = 4950/100 = 49. parseInt throws
                        // NumberFormatException for text that is not a whole number within int
                        // range.
                        val = Integer.parseInt(sum) * per / divt;
                        String fvalues=String.valueOf(val);
                        editdsum.setText(fvalues);
                    } else  {
                        // Unticking multiplies the amount now shown by f and truncates. 100 ticked
                        // to 90 comes back as 90*1.111... = 100, while 55 ticked to 49 comes back
                        // as 54.44... truncated to 54. An amount edited while the box is ticked is
                        // scaled as edited.
                        sum1=Double.parseDouble(sum)*f;
                        int value=(int)sum1;
                        String fvalues=String.valueOf(value);
                        editdsum.setText(fvalues);
                    }

                    break;
                }

            }

        }
    }

    /**
     * Clears the three input fields and unticks the 90 percent box, which scaled the cleared amount.
     * The chosen type and billpay stay as they are.
     */
    public void cancel(View view) {
        EditText E1 = (EditText) findViewById(R.id.editText4);
        EditText E2 = (EditText) findViewById(R.id.editText);
        EditText E3 = (EditText) findViewById(R.id.editText2);
        E1.setText("");
        E2.setText("");
        E3.setText("");
        ((CheckBox) findViewById(R.id.checkBox)).setChecked(false);
    }
}
