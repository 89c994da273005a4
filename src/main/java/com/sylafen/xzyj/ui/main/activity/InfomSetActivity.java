/*
 * Shows the activity_infom_set layout when created; it adds no listeners, data or other behavior.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.app.Activity;
import android.os.Bundle;

import com.sylafen.xzyj.R;

public class InfomSetActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_infom_set);
    }
}
