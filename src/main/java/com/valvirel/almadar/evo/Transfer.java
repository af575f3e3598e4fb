/*
 * Asks for a 10-character number, a value and a code of at least 4 characters, and builds a
 * transfer code from them. It has no shared state: transfermoney reads the three inputs, checks
 * them and opens a confirmation dialog. The OK button shows the assembled code in a toast instead
 * of dialing it, and both buttons clear the inputs. Back and home23 return to Myaccount and close
 * this screen.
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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Transfer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //id all view design
        TextView tx =(TextView)findViewById(R.id.textView8);
        TextView tx1=(TextView)findViewById(R.id.textView10);
        TextView tx2=(TextView)findViewById(R.id.textView11);
        EditText e1=(EditText)findViewById(R.id.editText);
        EditText e2=(EditText)findViewById(R.id.editText2);
        // These ids are the ones transfermoney and cancel look up later, so the layout must keep
        // them.
        EditText e3=(EditText)findViewById(R.id.editText4);
        //set font
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/GE SS Two Medium.otf");
        tx.setTypeface(custom_font);
        tx1.setTypeface(custom_font);
        Typeface custom_font2 = Typeface.createFromAsset(getAssets(), "fonts/bein-ar-black-.otf");
        e1.setTypeface(custom_font2);
        e2.setTypeface(custom_font2);
        e3.setTypeface(custom_font2);
        tx2.setTypeface(custom_font2);
    }


    public void transfermoney(View view)
    {

        // The views are final so the dialog listeners, which run after this method returns, can
        // read and clear them.
        final   EditText editText = (EditText) findViewById(R.id.editText);
        final EditText editText1 = (EditText) findViewById(R.id.editText4);
        final EditText editText2 = (EditText) findViewById(R.id.editText2);
        // The required length is fixed at 10 here, because no radio button or filter sets it. The
        // single & evaluates all three length checks, which has no side effects and gives the same
        // result as &&.
        if (editText.getText().length()>=10 & editText1.getText().length()>= 4 & editText2.getText().length()!=0)
        {
            String alert1 =  getResources().getString(R.string.Transfer_Dealr_to_pos_or_Dealr);
            String alert2 = editText.getText().toString();
            // No space is added between The_value_of and the amount, so the spacing comes only
            // from the resource strings.
            String alert3 = getResources().getString(R.string.The_value_of)+editText2.getText().toString()+getResources().getString(R.string.D_L);
            String alert5 =  "  ";

            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setMessage(alert1 + "\n" + alert5 + "\n" + alert2 + alert5 + alert3 + alert5)
                    .setIcon(R.mipmap.ic_launcher).setTitle(R.string.attantion)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            String cad = Uri.encode("#");
                            // The code is only shown, not dialed, and Uri.encode makes the toast
                            // end in "%23"; for example editText 1234567890, value 5 and editText4
                            // 1234 give *202*5*1*1234567890*5*1234%23.
                            Toast.makeText(getApplicationContext(),"*202*5*1*"+editText.getText()+"*" + editText2.getText() + "*" +editText1.getText() + cad,Toast.LENGTH_LONG).show();
                            Toast.makeText(getApplicationContext(),R.string.recharge_now,Toast.LENGTH_LONG).show();
                            // Both buttons clear the inputs, so each transfer starts from empty
                            // fields.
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
     * Opens Myaccount and finishes this activity, so pressing back there does not return to this
     * screen.
     */
    @Override
    public void onBackPressed() {
        Intent in1 = new Intent(getApplicationContext(), Myaccount.class);
        startActivity(in1);
        finish();
    }
    /**
     * Home button handler with the same effect as onBackPressed.
     */
    public void home23(View view) {
        Intent in1 = new Intent(getApplicationContext(), Myaccount.class);
        startActivity(in1);
        finish(); }


    /**
     * Empties the three inputs without leaving the screen.
     */
    public void cancel(View view)
    {
        EditText E1=(EditText)findViewById(R.id.editText4);
        EditText E2=(EditText)findViewById(R.id.editText);
        EditText E3=(EditText)findViewById(R.id.editText2);
        E1.setText("");
        E2.setText("");
        E3.setText("");



    }
}
