/*
 * Gives every screen built on it the chosen theme, a formatted toolbar title each time a layout is
 * set, and a fresh offline label each time it returns to the foreground.
 */
package com.obrevik.admission.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.obrevik.admission.R;
import com.obrevik.admission.util.Designer;
import com.obrevik.admission.util.Utils;

/**
 * The app's screens: the chosen theme, the toolbar's title font and its offline label.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the views inflated afterwards take it.
        setTheme(Designer.getCurrentTheme());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        Designer.formatActionBarTitle(this, (Toolbar) findViewById(R.id.toolbar));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.offlineVisibility(this);
    }
}
