/*
 * Fills the content area with a FileListFragment.
 */
package com.example.document.p006ui;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.FileListFragment;

/** Hosts the document list, which keeps the category sent in this screen's "IndexActivity" extra. */
public final class DocumentActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a first start: on recreation the fragment manager restores the existing
        // fragment, and a replace would swap in a fresh one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new FileListFragment()).commit();
        }
    }
}
