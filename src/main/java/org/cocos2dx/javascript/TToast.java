/*
 * Posts each toast to one static handler on the main looper, so the toast is made only when the
 * main thread runs the message, after the caller returns; tests see it once the looper is idled.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class TToast {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 短提示，总在主线程弹出，可在任意线程调用
     */
    public static void show(final Context context, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
