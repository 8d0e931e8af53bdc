/*
 * Checks that FrameUtils logs the not-supported message under its own tag on a device where Google
 * Play services report missing, as the GoogleApiAvailability stub always does.
 */
package com.mitanix.tools.runtime;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FrameUtilsTest {

    @Test
    public void deviceWithoutGooglePlayGetsTheNotSupportedTip() {
        FrameUtils.checkGooglePlayServicesAvailable(RuntimeEnvironment.getApplication());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FrameUtils");
        // Only the latest entry for the tag is read, so earlier logs under that tag do not affect
        // the result.
        assertEquals("当前设备不支持谷歌支付框架 STATE:0", logs.get(logs.size() - 1).msg);
    }
}
