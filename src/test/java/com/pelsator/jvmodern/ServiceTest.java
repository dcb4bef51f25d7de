package com.pelsator.jvmodern;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

import school.SchoolWebService;

/** Starts the stand-in school service in process for each test, and waits for the app's answers. */
public abstract class ServiceTest {

    protected final SchoolWebService service = new SchoolWebService();

    @Before
    public void startService() throws Exception {
        service.start();
    }

    @After
    public void stopService() {
        service.stop();
    }

    /** Runs the main looper until what OkHttp's threads hand to it makes done true, 10 s at most. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
