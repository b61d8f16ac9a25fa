/*
 * Builds its layout in code: a vertical column with the intent's name and path extras as two text
 * lines, then a CustomPDFView at full width and height.
 */
package com.example.document.p006ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.shared.pdf.viewer.widget.core.render.view.impl.custom.CustomPDFView;

import unnamed.BaseActivity;

/** The PDF screen: the file's name and path above the PDF view. */
public final class ViewerScreen extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        // A missing extra gives null, which the TextView shows as an empty line.
        name.setText(getIntent().getStringExtra("name"));
        layout.addView(name);
        TextView path = new TextView(this);
        path.setText(getIntent().getStringExtra("path"));
        layout.addView(path);
        layout.addView(new CustomPDFView(this), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        setContentView(layout);
    }
}
