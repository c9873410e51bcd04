// Stand-in for com.jaeger.library.StatusBarUtil (library com.jaeger.statusbarutil, which no registry here
// serves): only setTransparent, which the app calls before super.onCreate.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** Makes the status bar fully transparent. */
    public static void setTransparent(Activity activity) {
        // Unlike the library, this sets no layout-fullscreen UI flags.
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
