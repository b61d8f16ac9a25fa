/*
 * Shows the start layout, whose start button opens the home screen; this screen is not finished,
 * so it stays beneath the home screen in the task.
 */
package com.example.document.p006ui;

import android.content.Intent;
import android.os.Bundle;

import unnamed.BaseActivity;

/** The launcher screen: its button opens the home screen. */
public final class EnterAppActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.example.document.R.layout.start_activity);
        findViewById(com.example.document.R.id.start).setOnClickListener(view -> startActivity(new Intent(this, IndexActivity.class)));
    }
}
