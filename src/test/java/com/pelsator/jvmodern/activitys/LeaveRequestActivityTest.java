/*
 * An end-to-end test of the leave screen against the in-process school service that ServiceTest
 * starts. It saves class 5/A in MyPref and sends a request from the form page. It waits for the
 * confirmation toast and the service's record of the call. It then moves the pager to page 1 and
 * checks that the list holds only the request just sent.
 */
package com.pelsator.jvmodern.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsator.jvmodern.R;
import com.pelsator.jvmodern.ServiceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeaveRequestActivityTest extends ServiceTest {

    @Test
    public void aRequestSentOnPageZeroShowsOnPageOneForItsClassOnly() throws Exception {
        // A leave for class 6/B is seeded first, so a count of 1 later shows the list is filtered
        // by the saved class.
        service.add("GetLeave_Result", "6", "B", "FromDate", "01/02/2027", "ToDate", "03/02/2027", "Reason", "Trip");
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putString("StandardID", "5").putString("div", "A").commit();
        LeaveRequestActivity activity = Robolectric.buildActivity(LeaveRequestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeaveRequestActivity.class)).setup().get();

        ((EditText) activity.findViewById(R.id.edt_from_date)).setText("05/01/2027");
        ((EditText) activity.findViewById(R.id.edt_to_date)).setText("06/01/2027");
        ((EditText) activity.findViewById(R.id.edt_reason)).setText("Fever");
        activity.findViewById(R.id.btn_send).performClick();
        // The service answers LeaveRequest_Form with this Message, so the toast proves the reply
        // was parsed and shown.
        waitFor(() -> "Leave request sent".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(service.requests.contains("https://campus.eduportal.example//webservice/WebServiceAndroid.asmx/LeaveRequest_Form"));

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        RecyclerView list = activity.findViewById(R.id.recycler_leave);
        // The adapter is set only when the list call answers, so its presence marks the end of
        // that round trip.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        // firstRow lays the list out, which binds row 0 with the joined dates and the reason.
        View row = firstRow(list);
        assertEquals("05/01/2027 - 06/01/2027", ((TextView) row.findViewById(R.id.txt_dates)).getText().toString());
        assertEquals("Fever", ((TextView) row.findViewById(R.id.txt_reason)).getText().toString());
    }
}
