/*
 * An Android screen that builds a recharge code from three inputs and dials it as a tel: URI after
 * the user confirms. Clicking a radio button calls selecttyprrechrge, which shows the form and
 * sets three shared fields: the dial prefix rechcall, the required length numberLength and the
 * dialog text massge. recharge then checks the inputs against numberLength and opens a
 * confirmation dialog. Its OK button joins rechcall and the inputs into a call intent. A type must
 * be chosen before recharge runs, because recharge reads all three fields.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

public class Rechare extends AppCompatActivity {

    /**
     * Dial prefix written by selecttyprrechrge as "*202*2*" or "*202*1*", or "0" on the unchecked
     * path; it stays null until a radio button is clicked and is the first part of the tel: URI.
     */
    String rechcall ;
   /**
    * Minimum length recharge requires of editText, also used as the LengthFilter cap; it is 0
    * until a type is chosen, so before that any length of editText passes the check.
    */
   int numberLength ;
/**
 * First line of the confirmation dialog, read from string resources when the type is chosen.
 */
String massge ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rechare);
        // Ignoring the sensor stops rotation from recreating the activity. A restart would reset
        // rechcall, numberLength and massge, since they are not saved.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        //enable back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //id all view design
        RadioButton r1=(RadioButton)findViewById(R.id.radioButton3);
        RadioButton r2=(RadioButton)findViewById(R.id.radioButton4);
        TextView tx =(TextView)findViewById(R.id.textView8);
        TextView tx1=(TextView)findViewById(R.id.textView10);
       TextView tx2=(TextView)findViewById(R.id.textView11);
        EditText e1=(EditText)findViewById(R.id.editText);
        EditText e2=(EditText)findViewById(R.id.editText2);
        EditText e3=(EditText)findViewById(R.id.editText4);
        //set font
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/GE SS Two Medium.otf");
        tx.setTypeface(custom_font);
        tx1.setTypeface(custom_font);
        r1.setTypeface(custom_font);
        r2.setTypeface(custom_font);
        Typeface custom_font2 = Typeface.createFromAsset(getAssets(), "fonts/bein-ar-black-.otf");
        e1.setTypeface(custom_font2);
        e2.setTypeface(custom_font2);
        e3.setTypeface(custom_font2);
        tx2.setTypeface(custom_font2);
    }
    public void recharge(View view)
    {
        // The views are final so the dialog listeners, which run after recharge returns, can still
        // read and clear them.
        final   EditText editText = (EditText) findViewById(R.id.editText);
       final EditText editText1 = (EditText) findViewById(R.id.editText4);
        final EditText editText2 = (EditText) findViewById(R.id.editText2);
        // editText's LengthFilter caps input at numberLength, so ">= numberLength" means exactly
        // numberLength characters, e.g. 6 for a ticket. editText4 needs at least 4 characters and
        // editText2 must not be empty.
        if (editText.getText().length()>=numberLength & editText1.getText().length()>= 4 & editText2.getText().length()!=0)
        {
            // The message is massge, then a line of spaces, then the number followed by the value;
            // for example ticket 123456 and value 10 give "123456   " + The_value_of + " 10" +
            // D_L.
            String alert1 = massge;
           String alert2 = editText.getText().toString();
           String alert3 = getResources().getString(R.string.The_value_of)+" "+editText2.getText().toString()+getResources().getString(R.string.D_L);
            String alert5 =  "   ";

            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setMessage(alert1 + "\n" + alert5 + "\n" + alert2 + alert5 + alert3 + alert5)
                    .setIcon(R.mipmap.ic_launcher).setTitle(R.string.attantion)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // A raw "#" in a tel: URI would begin a fragment and be cut from the
                            // dialed string, so it is passed as "%23".
                            String cad = Uri.encode("#");

                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_CALL);
                            // Example: ticket mode with editText 123456, editText2 10 and
                            // editText4 1234 gives tel:*202*2*123456*10*1234%23.
                            sendIntent.setData(Uri.parse("tel:"+rechcall+editText.getText()+"*" + editText2.getText() + "*" +editText1.getText() + cad ));
                            startActivity(sendIntent);
                            Toast.makeText(getApplicationContext(), R.string.recharge_now, Toast.LENGTH_LONG).show();
                            // Both buttons clear the three inputs, but the chosen type, rechcall
                            // and numberLength stay, so the next entry uses the same mode.
                            editText.setText("");
                            editText1.setText("");
                            editText2.setText("");
                        }
                    })
                    .setNegativeButton(R.string.not_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            Toast.makeText(getApplicationContext(), R.string.recharge_was_cancel, Toast.LENGTH_LONG).show();
                            editText.setText("");
                            editText1.setText("");
                            editText2.setText("");
                        }
                    })
                    .show();
            //set font in dilog
            TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
            Typeface face=Typeface.createFromAsset(getAssets(), "fonts/bein-ar-black-.otf");
            textView.setTypeface(face);
        }
        else
        {
            Toast.makeText(getApplicationContext(), R.string.massge_enter_number_in_right_way, Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Like onBackPressed, this opens Prepaid and finishes this activity, so it is not left under
     * Prepaid on the back stack.
     */
    public void home2(View view) {
        Intent in1 = new Intent(getApplicationContext(), Prepaid.class);
        startActivity(in1);
        finish(); }
    @Override
    public void onBackPressed() {
        Intent in1 = new Intent(getApplicationContext(), Prepaid.class);
        startActivity(in1);
        finish();
    }


    /**
     * onClick handler shared by both radio buttons, with checked read from the clicked button. The
     * else branches hide the form and reset rechcall, numberLength and massge.
     */
    public void selecttyprrechrge(View view) {

        boolean checked = ((RadioButton) view).isChecked();
        TextView T2 = (TextView)findViewById(R.id.textView10) ;
        TextView T3 = (TextView)findViewById(R.id.textView11) ;

        EditText E1=(EditText)findViewById(R.id.editText4);
        EditText E2=(EditText)findViewById(R.id.editText);
        EditText E3=(EditText)findViewById(R.id.editText2);
        ImageView B1=(ImageView)findViewById(R.id.imageView16);
        ImageView B2=(ImageView)findViewById(R.id.imageView17);
        // Check which radio button was clicked
        switch(view.getId()) {
            // Ticket mode: prefix "*202*2*" and a 6-character number. T2's text is set twice here,
            // and the ticket prompt set last is the one shown.
            case R.id.radioButton3:
                if (checked)
                {
                    rechcall="*202*2*";
                    T2.setVisibility(View.VISIBLE);
                    T3.setVisibility(View.VISIBLE);
                    E1.setVisibility(View.VISIBLE);
                    E2.setVisibility(View.VISIBLE);
                    E3.setVisibility(View.VISIBLE);
                    B1.setVisibility(View.VISIBLE);
                    B2.setVisibility(View.VISIBLE);
                    T2.setText(R.string.enter_ticket_num_to_recharge_to_phone);
                    numberLength=6;
                    // setFilters replaces any earlier filter, so switching from phone to ticket
                    // mode swaps the cap of 10 for 6.
                    E2.setFilters(new InputFilter[] { new InputFilter.LengthFilter(numberLength) });//put 6 number to ticket number
                    E2.setHint(R.string.enter_ticket_number);
                    massge=getResources().getString(R.string.recharge_number_by_ticket);
                    T2.setText(R.string.please_enter_ticket_number);
                }
                else
                {
                    rechcall="0";
                    T2.setVisibility(View.INVISIBLE);
                    T3.setVisibility(View.INVISIBLE);
                    E3.setVisibility(View.INVISIBLE);
                    E1.setVisibility(View.INVISIBLE);
                    E2.setVisibility(View.INVISIBLE);
                    B1.setVisibility(View.INVISIBLE);
                    B2.setVisibility(View.INVISIBLE);
                    T2.setText("");
                    numberLength=0;
                    E2.setHint("");
                    massge="";
                }

                break;
            // Phone mode: prefix "*202*1*" and a 10-character number, with the same layout as
            // ticket mode.
            case R.id.radioButton4:
                if (checked)
                {
                    rechcall="*202*1*";
                    T2.setVisibility(View.VISIBLE);
                    T3.setVisibility(View.VISIBLE);
                    E1.setVisibility(View.VISIBLE);
                    E2.setVisibility(View.VISIBLE);
                    E3.setVisibility(View.VISIBLE);
                    B1.setVisibility(View.VISIBLE);
                    B2.setVisibility(View.VISIBLE);
                    // The check in recharge uses this same value, so the cap and the required
                    // length always match.
                    numberLength=10;
                    E2.setFilters(new InputFilter[] { new InputFilter.LengthFilter(numberLength) });//put 10 number to phone number
                    E2.setHint(R.string.enter_phone_number);
                    massge=getResources().getString(R.string.rechargeToPhoneNumber);
                    T2.setText(R.string.enter_phonenumber_to_recharge);
                }
                else
                {
                    rechcall="0";
                    T2.setVisibility(View.INVISIBLE);
                    T3.setVisibility(View.INVISIBLE);
                    E1.setVisibility(View.INVISIBLE);
                    E2.setVisibility(View.INVISIBLE);
                    E3.setVisibility(View.INVISIBLE);
                    B1.setVisibility(View.INVISIBLE);
                    B2.setVisibility(View.INVISIBLE);
                    T2.setText("");
                    numberLength=0;
                    E2.setHint("");
                    massge="";
                }
                break;

        }
    }



    /**
     * Clears only the three inputs; the chosen type, filter, hint and shared fields stay as they
     * are.
     */
    public void cancel(View view) {

        EditText E1=(EditText)findViewById(R.id.editText4);
        EditText E2=(EditText)findViewById(R.id.editText);
        EditText E3=(EditText)findViewById(R.id.editText2);
        E1.setText("");
        E2.setText("");
        E3.setText("");


    }


}
