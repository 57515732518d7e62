package com.brinerio.gsem.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The session log that the re-engagement alarm (BootReceiver) reads back. */
@RunWith(RobolectricTestRunner.class)
public class ProfileLogStoreTest {

    @Test
    public void savedLogDatesAreReadBackAfterReopening() {
        Context context = RuntimeEnvironment.getApplication();
        ProfileLogStore store = new ProfileLogStore(context);
        assertTrue(store.getLogs().isEmpty());
        store.saveLog("2026-12-01");
        store.saveLog("2026-12-02");
        // getLogs closes the helper; the next write reopens it
        ArrayList<String> logs = store.getLogs();
        assertEquals(2, logs.size());
        assertTrue(logs.contains("2026-12-01") && logs.contains("2026-12-02"));
        store.saveLog("2026-12-03");
        assertEquals(3, new ProfileLogStore(context).getLogs().size());
    }
}
