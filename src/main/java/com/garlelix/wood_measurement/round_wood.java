/*
 * Screen that computes a round log's volume from two typed numbers, girth and height, and shows it
 * in Cft and Cum. onCreate locks the screen to portrait, starts the ads library, loads a banner,
 * finds the views and makes this activity the calculate button's click listener, so onClick can
 * only run after that setup. onClick parses both fields, computes, fills both result views and
 * hides the keyboard; clear empties all four views. The options menu shares a text, opens the
 * about activity, or opens this app's store page for rating or updating.
 */
package com.garlelix.wood_measurement;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.snackbar.Snackbar;

public class round_wood extends AppCompatActivity implements View.OnClickListener{

    private EditText height;
    private EditText girth;
    private TextView result1;
    private TextView result2;
    private Button calculate;
    private Button clear;
    private Animation bottom;
    private AdView mAdView22;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_round_wood);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //Normal portrait view

        // The completion callback is empty, so nothing waits for initialization; the banner
        // request below is sent straight away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView22 = findViewById(R.id.adView22);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView22.loadAd(adRequest);

        height = findViewById(R.id.heightId);    //Create objects
        girth = findViewById(R.id.girthId);
        result1 = findViewById(R.id.result1Id);
        result2 = findViewById(R.id.result2Id);
        calculate = findViewById(R.id.calculateId);
        calculate.setOnClickListener(this);

        bottom = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.sub_logo_anim);
        calculate.setAnimation(bottom);
    }

    @Override
    public void onClick(View v) {

        // Both fields are parsed before the view id is checked, so an empty or non-numeric field
        // throws and lands in the catch below, which shows a short Snackbar and leaves any earlier
        // results on screen.
        try {
            String h = height.getText().toString();    //Input convert to string
            String g = girth.getText().toString();

            double h1 = Double.parseDouble(h);    //Convert to double
            double g1 = Double.parseDouble(g);

            if(v.getId() == R.id.calculateId) {

                // Volume is girth squared times height over 2304; for example girth 48 and height
                // 10 give 48*48*10 = 23040, / 2304 = 10.0 Cft, then 10.0*0.0283168 = 0.283168 Cum.
                // The doubles are printed unrounded, so results can show many decimal digits.
                double cubicFeet = (g1*g1*h1)/2304.0;  //In cft:-
                result1.setText("= "+ cubicFeet + " Cft");
                result2.setText("= "+(cubicFeet*0.0283168) + " Cum");

                // The keyboard is hidden only after a successful calculation; after a parse
                // failure it stays open for correcting the input.
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);     // Hide virtual keyboard after clicked on calculate.

            }
        }

        catch(Exception e1) {
            Snackbar.make(v, "   Please input girth or height properly.    ", Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        }

    }

    /**
     * Public with a single View parameter, the form a layout onClick attribute needs; hides the
     * keyboard for that view's window.
     */
    public void hide(View v2) {
        InputMethodManager imm2 = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm2.hideSoftInputFromWindow(v2.getWindowToken(), 0);     // Hide virtual keyboard.
    }

    /**
     * Empties both results and both inputs, so pressing calculate right after this fails parsing
     * and shows the Snackbar.
     */
    public void clear(View v) {
        result1.setText("");
        result2.setText("");
        height.setText("");
        girth.setText("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_layout, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each option is tested in its own if rather than else-if, and every path ends at the
        // superclass call whose result is returned.
        if(item.getItemId() == R.id.shareId) {      //If share is clicked :-
            // Plain-text send intent wrapped in a chooser, so the user picks the target app on
            // each share.
            Intent ii = new Intent(Intent.ACTION_SEND);
            ii.setType("text/plain");
            ii.putExtra(Intent.EXTRA_SUBJECT, "Wood Measurement");
            ii.putExtra(Intent.EXTRA_TEXT, "\n " +
                    "\n[Wood Measurement]\n\n" +
                    "To measure your wood volume easy and fast.\n" +
                    "\n" +
                    "Download link:-  https://play.google.com/store/apps/details?id=com.garlelix.wood_measurement");

            startActivity(Intent.createChooser(ii, "Share now"));
        }

        if(item.getItemId() == R.id.aboutId) {      //If about is clicked :-
            startActivity(new Intent(round_wood.this, about.class));    //Go to about activity.
        }

        if(item.getItemId() == R.id.rateId) {      //If rate us is clicked :-

            // The market scheme is tried first; if no installed app handles it,
            // ActivityNotFoundException switches to the http store page for this package.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())));
            }

            catch (ActivityNotFoundException n) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
            }
        }

        // Same two-step store launch as rate, opening this package's listing through
        // getPackageName.
        if(item.getItemId() == R.id.updateId) {      //If update is clicked :-  (Open playstore in browser if playstore is not available in device)

            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())));
            }

            catch (ActivityNotFoundException n) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
            }
        }

        return super.onOptionsItemSelected(item);
    }

}
