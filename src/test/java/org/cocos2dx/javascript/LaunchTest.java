package org.cocos2dx.javascript;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launch() {
        AppActivity a = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(a, AppActivity.app);
        System.out.println("px " + AppActivity.screenPXWidth + "x" + AppActivity.screenPXHeight + " bottom " + AppActivity.screenBottomMargin);
        System.out.println(Constants.getSdkConfigString(a, "platform_str"));
    }
}
