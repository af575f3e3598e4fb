/*
 * Offers three ways to reach dealer support, each behind an AlertDialog opened from a click
 * handler. The user can pick a team and send mail through an app chooser, call a fixed number with
 * ACTION_CALL, or open a Facebook group page. The email dialog passes its choice to the OK button
 * through the picked and email fields. picked starts at 0 and this class only ever sets it to 1,
 * so it and the last chosen address carry over into later email dialogs.
 */
package com.valvirel.almadar.evo;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class Help_evo extends AppCompatActivity {
    /**
     * Set to 1 when a team row is tapped; the OK button checks it before sending.
     */
    int picked = 0;
    /**
     * Address of the last tapped team, read by the OK button for EXTRA_EMAIL.
     */
    String email ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_evo);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView tx = (TextView) findViewById(R.id.textView12);
        TextView tx1 = (TextView) findViewById(R.id.textView13);
        TextView tx3 = (TextView) findViewById(R.id.textView14);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/GE SS Two Medium.otf");
        tx.setTypeface(custom_font);
        tx1.setTypeface(custom_font);
        tx3.setTypeface(custom_font);

    }

    public void email(View view) {
        CharSequence list[] = new CharSequence[]{
                "فريق دعم الوكلاء المنطقة الشرقية - East Dealer Support Team",

                "فريق دعم الوكلاء المنطقة الغربية - West Dealer Support Team",

                "فريق الخاص بدعم الشركات - Company Dealer Support Team"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.mail);

        // -1 starts the list with no row checked. Tapping a row only records the choice and leaves
        // the dialog open; only the buttons close it.
        builder.setSingleChoiceItems(list, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int item) {
                // The item index follows the list order, so 0, 1 and 2 map to the three teams in
                // the array above.
                switch (item) {

                    case 0:
                        // east


                       email = "dealers.east@carrier.example";
                        picked = 1;

                        break;
                    case 1:
                        email = "dealers.west@carrier.example";
                        picked = 1;

                        break;
                    case 2:
                        email = "dealers.company@carrier.example";
                        picked = 1;
                        break;
                }
            }
        });

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                if (picked == 0) {
                    Toast.makeText(getApplicationContext(), R.string.please_choose_one_of_option, Toast.LENGTH_SHORT).show();
                } else {

                    Intent i = new Intent(Intent.ACTION_SEND);
                    // The message/rfc822 type narrows the chooser to apps that handle mail, and
                    // EXTRA_EMAIL must be a String array even for a single address.
                    i.setType("message/rfc822");
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                    i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.welome));
                    i.putExtra(Intent.EXTRA_TEXT, getString(R.string.emailsub));
                    try {
                        // startActivity throws ActivityNotFoundException when nothing can take the
                        // intent; the catch turns that into a toast.
                        startActivity(Intent.createChooser(i, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(Help_evo.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        // Cancel has an empty listener; the standard button behavior still dismisses the dialog.
        builder.setNegativeButton(R.string.not_ok, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {

            }
        });
        final AlertDialog alert = builder.create();
        alert.show();




    }


    public void callcenter(View view) {
        // Uses the support-library AlertDialog, unlike email, which uses the framework one; either
        // button dismisses it.
        new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage(R.string.DealerCall)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.Call_center).setPositiveButton(R.string.call, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {

                Toast.makeText(getApplicationContext(),"سيتم الاتصال بمركز خدمات الوكلاء..", Toast.LENGTH_SHORT).show();
                // Calls the fixed support number directly with ACTION_CALL, which needs the
                // CALL_PHONE permission.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "0910000000")));


            }
        })

                .setNegativeButton(R.string.not_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();


    }

        public void facebook(View view) {
            new android.support.v7.app.AlertDialog.Builder(this)
                    .setMessage(R.string.DealerFace)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle(R.string.facebook).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int id) {


                    {
                        // The BROWSABLE category limits handlers to apps that accept opening
                        // links, such as a browser or the Facebook app.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(Uri.parse("https://www.facebook.com/groups/ExampleDealersGroup"));
                        startActivity(intent);
                    }

                }
            })

                    .setNegativeButton(R.string.not_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();

        }

}
