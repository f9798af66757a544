/*
 * Shows the feature introduction layout and wires its single start button. btnStart is looked up
 * in init and used in initEvent, so init has to run first. A tap starts MainActivity and then
 * finishes this screen, so going back from MainActivity does not return here.
 */
package com.zalrerix.dituo.ui;

import android.content.Intent;
import android.view.View;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;

/**
 * Shown once, on the first start (WelcomeActivity). "立即体验" goes on to MainActivity.
 */
public class FeatureActivity extends BaseGeneralSpokenActivity {

    private View btnStart;

    @Override
    public void initView() {
        setContentView(R.layout.activity_feature);
    }

    @Override
    public void init() {
        btnStart = findViewById(R.id.btn_start);
    }

    @Override
    public void initEvent() {
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FeatureActivity.this, MainActivity.class));
                finishAndAnimation();
            }
        });
    }
}
