// Stand-in for the Cocos2d-x JavaScript bridge: there is no JavaScript engine here, so each
// script that Java hands to the game is logged under TAG, where a run reads what reached it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJsBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
