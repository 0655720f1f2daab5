/*
 * Entry screen. It checks the static TOKEN before showing anything, and when TOKEN is null or
 * empty it hands off to LoginActivity and closes. Otherwise it shows its layout with MineFragment
 * inside.
 */
package com.melsatra.bowen.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.melsatra.bowen.R;
import com.melsatra.bowen.base.MyApplication;
import com.melsatra.bowen.ui.login.LoginActivity;

/**
 * The start: hosts the Mine tab, or opens the login screen when no token is saved.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.isEmpty(MyApplication.TOKEN)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            // Returning here skips setContentView, so a finished screen never inflates its layout.
            return;
        }
        setContentView(R.layout.activity_main);
        // After a rebuild the fragment manager restores MineFragment itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, new MineFragment()).commit();
        }
    }
}
