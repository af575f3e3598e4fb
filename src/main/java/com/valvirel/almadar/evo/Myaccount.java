/*
 * Hub for account actions. Its buttons open the Pincode, Transfer and Help_evo screens, dial a
 * code built from an entered amount, and switch the app language. Picking a language stores
 * lang_code in the MyPref preferences and applies the locale at once. OK then dials a code for
 * that language and restarts this activity so its layout reloads in the new locale. Back and the
 * home button go to Prepaid and finish this screen, while the other screens open on top of it.
 */
package com.valvirel.almadar.evo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

public class Myaccount extends AppCompatActivity {
    /**
     * Reset to 0 at the start of each language dialog and set to 1 once a row is tapped; gates the
     * OK button.
     */
    int picked;
    /**
     * Dial code for the tapped language, used by the OK button.
     */
    String languageUssd;
    public String languageCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myaccount);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView tx = (TextView) findViewById(R.id.textView13);
        TextView tx1 = (TextView) findViewById(R.id.textView12);
        TextView tx2 = (TextView) findViewById(R.id.textView15);
        TextView tx3 = (TextView) findViewById(R.id.textView14);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/GE SS Two Medium.otf");
        tx.setTypeface(custom_font);
        tx1.setTypeface(custom_font);
        tx2.setTypeface(custom_font);
        tx3.setTypeface(custom_font);

    }


    public void pincode(View view) {
        Intent in1 = new Intent(getApplicationContext(), Pincode.class);
        startActivity(in1);
    }

    public void languge(View view) {
        // Resetting here keeps a pick from an earlier dialog from letting OK through without a new
        // choice.
        picked = 0;
        // # is percent-encoded so Uri.parse keeps it in the dialed number instead of reading it as
        // a fragment.
        String encodedHash = Uri.encode("#");
        CharSequence list[] = new CharSequence[]{"عربي - Arabic",


                "انجليزي - English"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.Choose_one_of_languge);

        builder.setSingleChoiceItems(list, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int item) {

                // MyPref is opened in private mode, and the commit calls below write the change
                // before returning.
                final SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();

                switch (item) {
                    case 0:

                        languageUssd = "*202" + "*" + "9*5*4" + "*" + "1";
                        picked = 1;
                        languageCode="ar";
                        editor.putString("lang_code", "ar"); // Storing string "ar"
                        editor.commit(); // commit changes
                        // The locale is applied as soon as a row is tapped, before OK, so Cancel
                        // does not undo it. setDefault changes the JVM default locale and
                        // updateConfiguration changes the base context resources, but views
                        // already inflated keep their text until the activity is recreated.
                        Locale locale = new Locale(pref.getString("lang_code", "ar"));
                        Locale.setDefault(locale);
                        Configuration conf = getBaseContext().getResources().getConfiguration();
                        conf.locale = locale;
                        getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());


                        break;
                    case 1:

                        languageUssd = "*170" + "*" + "9*5*4" + "*" + "2";
                        picked = 1;

                        editor.putString("lang_code", "en"); // Storing string
                        editor.commit(); // commit changes

                        Locale locale1 = new Locale(pref.getString("lang_code", "en"));
                        Locale.setDefault(locale1);
                        Configuration conf1 = getBaseContext().getResources().getConfiguration();
                        conf1.locale = locale1;
                        getBaseContext().getResources().updateConfiguration(conf1, getBaseContext().getResources().getDisplayMetrics());


                        break;
                }
            }
        });

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                if (picked == 0) {
                    Toast.makeText(getApplicationContext(), R.string.please_choose_one_of_option, Toast.LENGTH_SHORT).show();
                } else {


                    // Dials the code for the chosen language, with the # encoded.
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + languageUssd + encodedHash)));
                    Toast.makeText(getApplicationContext(), R.string.we_will_check_transfer_record, Toast.LENGTH_LONG).show();
                    // Finishing and restarting with the same intent recreates this screen, so its
                    // strings reload in the locale set when the row was tapped.
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);

                }
            }
        });


        builder.setNegativeButton(R.string.not_ok, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {


                // Cancel only shows a toast; the language stored when the row was tapped stays
                // stored and applied.
                Toast.makeText(getApplicationContext(), R.string.always_in_service, Toast.LENGTH_LONG).show();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    public void transfer(View view) {
        Intent in1 = new Intent(getApplicationContext(), Transfer.class);
        startActivity(in1);
    }

    @Override
    public void onBackPressed() {
        Intent in1 = new Intent(getApplicationContext(), Prepaid.class);
        startActivity(in1);
        finish();
    }

    public void ticket(View view) {
        String encodedHash = Uri.encode("#");
        final EditText edittext = new EditText(this);
        edittext.setHint(R.string.Enter_Amount_with_dinar);
        // The amount is capped at five characters.
        edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
        // setRawInputType switches the input class to phone so the phone keypad shows, without
        // replacing the digits-only key listener that setInputType installed.
        edittext.setRawInputType(InputType.TYPE_CLASS_PHONE);
        TextView textView = (TextView) new AlertDialog.Builder(this).setView(edittext).setMessage(R.string.enter_ticket_to_create).setTitle(R.string.Ticket).setIcon(R.mipmap.ic_launcher)

                .setPositiveButton(R.string.create, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // An empty amount only shows a toast; the dialog button dismisses the
                        // dialog anyway, so the user has to reopen it to try again.
                        if (edittext.getText().length() < 1) {
                            Toast.makeText(getApplicationContext(), R.string.please_enter_amount_with_dinar_to_crate_tcicket, Toast.LENGTH_SHORT).show();
                        } else {
                            // For example, amount 20 dials tel:*202*5*2*20%23.
                            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "*202*5*2*" + edittext.getText() + encodedHash)));
                            Toast.makeText(getApplicationContext(), R.string.create_Ticket, Toast.LENGTH_LONG).show();
                        }
                    }
                })

                .setNegativeButton(R.string.not_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })

                .show()
                .findViewById(android.R.id.message);
        // The message font is set after show(), once the dialog's message view exists.
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/bein-ar-black-.otf");
        textView.setTypeface(face);
    }

    /**
     * Same as back: opens Prepaid and finishes this activity.
     */
    public void home22(View view) {
        Intent in1 = new Intent(getApplicationContext(), Prepaid.class);
        startActivity(in1);
        finish();
    }

    /**
     * Opens Help_evo on top without finishing, so back there returns here.
     */
    public void callme(View view) {
        Intent in1 = new Intent(getApplicationContext(), Help_evo.class);
        startActivity(in1);
    }
}
