package com.ralvenor.lrmutils;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before initView sets the content.
        windowFeature();
        initView();
        initToolBar();
        init();
        initEvent();
        bundleInOnCreate(savedInstanceState);
    }

    /** Window set-up run before any content is set. Empty by default. */
    public void windowFeature() {
    }

    /** Sets the content view. */
    public abstract void initView();

    /** Title-bar set-up, run after initView. Empty by default. */
    public void initToolBar() {
    }

    /** Fills the views, run after initToolBar. */
    public abstract void init();

    /** Listeners and data loading, run after init. */
    public abstract void initEvent();

    /** Receives onCreate's saved state (may be null), run last. Empty by default. */
    public void bundleInOnCreate(Bundle savedInstanceState) {
    }
}
