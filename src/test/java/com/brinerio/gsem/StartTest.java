package com.brinerio.gsem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brinerio.gsem.profile.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): the backend stand-in on loopback, then the app from its launcher. A new
 * device goes from the splash through Remote Config, AA/user-verification and
 * AA/get-client-app-components to the mobile-number step.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newDeviceReachesTheMobileStep() throws Exception {
        Activity splash = AppRun.launch();
        System.out.println("screen: " + AppRun.describe(splash));
        Activity next = AppRun.next();
        assertNotNull("the splash started no screen", next);
        System.out.println("screen: " + AppRun.describe(next));
        assertTrue(next instanceof HomeActivity);
        assertEquals("MOBILE", next.getIntent().getStringExtra("STEP_NAME"));
        assertTrue(AppRun.server().calls.contains("AA/user-verification"));
        assertTrue(AppRun.server().calls.contains("AA/get-client-app-components"));
    }

    @Test
    public void signedInUserReachesTheDashboard() throws Exception {
        AppRun.signIn("9000000001");
        Activity splash = AppRun.launch();
        Activity next = AppRun.next();
        assertNotNull("the splash started no screen", next);
        System.out.println("screen: " + AppRun.describe(next));
        assertTrue(next instanceof TabbedDashboardActivity);
    }
}
