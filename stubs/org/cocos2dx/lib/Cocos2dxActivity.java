// Stand-in for the Cocos2d-x engine's activity: no engine and no GL thread here. It shows the
// view of onCreateView() inside a FrameLayout as the content, as the engine does.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public abstract class Cocos2dxActivity extends Activity {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract Cocos2dxGLSurfaceView onCreateView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.addView(onCreateView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(frameLayout);
    }

    /** There is no GL thread here: the runnable is posted to the main thread. */
    public void runOnGLThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
