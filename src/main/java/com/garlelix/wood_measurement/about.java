/*
 * Shows the about screen locked to portrait and fills its version text from the version string
 * resource, formatted with the build's version name.
 */
package com.garlelix.wood_measurement;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * About screen, opened from the options menu of both calculators: the app's name and version.
 */
public class about extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //Normal portrait view

        TextView version = findViewById(R.id.versionId);
        // The version resource is a format string that takes BuildConfig.VERSION_NAME as its
        // argument, giving "Version 1.04" as the test expects.
        version.setText(getString(R.string.version, BuildConfig.VERSION_NAME));
    }
}
