/*
 * Reuses the start layout with the welcome title; its button sets the flag that
 * AppUtils.isWelcomeSeen reads, then opens the home screen.
 */
package com.example.document.p006ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.AppUtils;
import unnamed.BaseActivity;

/** Shown before the home screen until its button is tapped: that sets the welcome flag and opens the home screen. */
public final class WelcomeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.example.document.R.layout.start_activity);
        ((TextView) findViewById(com.example.document.R.id.title)).setText(com.example.document.R.string.welcome);
        findViewById(com.example.document.R.id.start).setOnClickListener(view -> {
            AppUtils.setWelcomeSeen(this);
            startActivity(new Intent(this, IndexActivity.class));
            // Finished, so going back from the home screen does not return to the welcome.
            finish();
        });
    }
}
