package com.pelsator.jvmodern;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
    public void stopService() throws Exception {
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

    /** Lays a list out, which binds its rows, and gives its first row. */
    protected static View firstRow(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }
}
