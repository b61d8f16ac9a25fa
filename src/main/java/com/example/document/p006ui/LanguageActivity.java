/*
 * A tap saves that language's code in the settings and reopens the home screen, which BaseActivity
 * then builds in that locale.
 */
package com.example.document.p006ui;

import android.content.Intent;
import android.os.Bundle;

import unnamed.AppUtils;
import unnamed.BaseActivity;

/** Offers the languages the app has strings for; a choice is saved and the home screen reopens in it. */
public final class LanguageActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.example.document.R.layout.language_activity);
        findViewById(com.example.document.R.id.english).setOnClickListener(view -> choose("en"));
        findViewById(com.example.document.R.id.spanish).setOnClickListener(view -> choose("es"));
    }

    private void choose(String language) {
        AppUtils.setLanguage(this, language);
        // With CLEAR_TOP, an existing home screen and every screen above it are finished and a new
        // one is created, so no screen keeps text in the old language.
        startActivity(new Intent(this, IndexActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }
}
