package com.valvirel.almadar.evo;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Home screen and launcher. Its buttons open the recharge, bill payment and account screens,
 * which return here with their home buttons and the back key.
 */
public class Prepaid extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepaid);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
    }

    public void rechare(View view) {
        Intent in1 = new Intent(getApplicationContext(), Rechare.class);
        startActivity(in1);
    }

    public void billpayment(View view) {
        Intent in1 = new Intent(getApplicationContext(), Billpayment.class);
        startActivity(in1);
    }

    public void myaccount(View view) {
        Intent in1 = new Intent(getApplicationContext(), Myaccount.class);
        startActivity(in1);
    }
}
