package com.melsatra.bowen.view;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that shows the given layout in the given theme.
 */
public class CustomerDialog extends Dialog {
    public CustomerDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
