/*
 * Screen that computes the volume of a sawn piece from three typed numbers, height, width and
 * thickness, and shows it in Cft and Cum. onCreate sets the layout, locks portrait, starts the ads
 * library and loads a banner, then finds the views and registers this activity as the calculate1
 * button's listener. onClick parses all three fields, computes, fills both result views and hides
 * the keyboard; clear2 empties all five views. The options menu shares a text, opens the about
 * activity, or opens the store page for rating or updating.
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

public class saw_wood extends AppCompatActivity implements View.OnClickListener {

    private EditText height1;
    private EditText wide1;
    private EditText thick;
    private TextView result1;
    private TextView result2;
    private Button calculate1;
    private Button clear1;
    private Animation bottom;
    private AdView mAdView23;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saw_wood);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //Normal portrait view

        // Initialization starts with an empty callback, so the banner load below does not wait for
        // it to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView23 = findViewById(R.id.adView23);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView23.loadAd(adRequest);

        height1 = findViewById(R.id.height1Id);   //Create objects
        wide1 = findViewById(R.id.wideId);
        thick = findViewById(R.id.thicknessId);
        result1 = findViewById(R.id.result1Id);
        result2 = findViewById(R.id.result2Id);
        calculate1 = findViewById(R.id.calculate1Id);
        calculate1.setOnClickListener(this);

        bottom = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.sub_logo_anim);
        calculate1.setAnimation(bottom);
    }

    @Override
    public void onClick(View v1) {

        // All three fields are parsed before the id check; if any is empty or not a number,
        // parseDouble throws and the catch shows a Snackbar, leaving the previous results on
        // screen.
        try {
            String h2 = height1.getText().toString();  //Input convert to string
            String w2 = wide1.getText().toString();
            String t2 = thick.getText().toString();

            double h3 = Double.parseDouble(h2); //Convert to double
            double w3 = Double.parseDouble(w2);
            double t3 = Double.parseDouble(t2);

            // onCreate registers this listener on calculate1 alone, so clicks arriving through
            // that registration pass this check.
            if(v1.getId() == R.id.calculate1Id) {

                // Volume is the product of the three sizes over 144; for example height 12, width
                // 6 and thickness 4 give 288 / 144 = 2.0 Cft, shown as 2.0*0.0283168 = 0.0566336
                // Cum. Both results are written without rounding.
                double cubicFeet = (h3*w3*t3)/144.0;  //in cft
                result1.setText("= "+ cubicFeet + " Cft");
                result2.setText("= "+(cubicFeet*0.0283168) + " Cum");

                // Hiding happens only here, after a successful result; on a parse error the
                // keyboard stays up so the fields can be fixed.
                InputMethodManager imm3 = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm3.hideSoftInputFromWindow(v1.getWindowToken(), 0);     // Hide virtual keyboard after clicked on calculate.

            }
        }

        catch(Exception e2) {
            Snackbar.make(v1, "   Please input wide,thickness or height properly.    ", Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        }

    }

    /**
     * Has the public single-View form that a layout onClick attribute needs, and hides the
     * keyboard for that view's window.
     */
    public void hide(View v3) {
        InputMethodManager imm3 = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm3.hideSoftInputFromWindow(v3.getWindowToken(), 0);     // Hide virtual keyboard.
    }

    /**
     * Resets the two results and the three inputs; pressing calculate afterwards fails parsing and
     * shows the Snackbar.
     */
    public void clear2(View v) {
        result1.setText("");
        result2.setText("");
        height1.setText("");
        wide1.setText("");
        thick.setText("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_layout, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The menu checks are independent ifs, and the method always ends by returning the
        // superclass result, whichever option was chosen.
        if(item.getItemId() == R.id.shareId) {      //If share is clicked :-
            Intent ii = new Intent(Intent.ACTION_SEND);
            ii.setType("text/plain");
            ii.putExtra(Intent.EXTRA_SUBJECT, "Wood Measurement");
            ii.putExtra(Intent.EXTRA_TEXT, "\n " +
                    "\n[Wood Measurement]\n\n" +
                    "To measure your wood volume easy and fast.\n" +
                    "\n" +
                    "Download link:-  https://play.google.com/store/apps/details?id=com.garlelix.wood_measurement");

            // A chooser is used so the send target is picked on every share.
            startActivity(Intent.createChooser(ii, "Share now"));
        }

        if(item.getItemId() == R.id.aboutId) {      //If about is clicked :-
            startActivity(new Intent(saw_wood.this, about.class));    //Go to about activity.
        }

        if(item.getItemId() == R.id.rateId) {      //If rate us is clicked :-

            try {
                // If no app can open the market scheme, ActivityNotFoundException sends the user
                // to the http store page for this package instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())));
            }

            catch (ActivityNotFoundException n) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
            }
        }

        if(item.getItemId() == R.id.updateId) {      //If update is clicked :-  (Open playstore in browser if playstore is not available in device)

            try {
                // Update repeats the rate logic exactly, opening this package's listing through
                // getPackageName.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())));
            }

            catch (ActivityNotFoundException n) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
