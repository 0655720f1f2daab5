package com.melsatra.bowen.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.melsatra.bowen.R;

/**
 * Base of the app's screens: sets getLayout() as the content, binds ButterKnife, then calls init().
 * Screens with the shared top bar call initTopBar().
 */
public abstract class BaseActivity extends Activity {
    protected Context mContext;
    protected TextView mTopbarTitleTv;
    private ProgressDialog mLoadingDialog;
    private RequestQueue queue;

    protected abstract int getLayout();

    protected abstract void init();

    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isApplyKitKatTranslucency()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(getLayout());
        ButterKnife.bind(this);
        mContext = this;
        init();
    }

    @Override
    protected void onDestroy() {
        // The queue's threads would otherwise outlive the screen.
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }

    /**
     * The screen's one request queue, made on its first request and stopped with the screen.
     */
    protected RequestQueue requestQueue() {
        if (queue == null) {
            queue = Volley.newRequestQueue(this);
        }
        return queue;
    }

    /**
     * Finds the shared top bar: its title, and the back control that finishes the screen.
     */
    protected void initTopBar() {
        mTopbarTitleTv = findViewById(R.id.topbar_title);
        findViewById(R.id.topbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void showLoadingDialog(String message) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
        }
        mLoadingDialog.setMessage(message);
        mLoadingDialog.show();
    }

    protected void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
