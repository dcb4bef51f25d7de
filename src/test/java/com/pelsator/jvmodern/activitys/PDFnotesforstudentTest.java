/*
 * Tests the notes screen, PDFnotesforstudent, against the in-process school service. The tests
 * cover which class's notes it asks for, how empty and failed calls end, what a PDF row tap and an
 * image row bind do, and how the storage permission answer is shown. Most tests seed notes with
 * addNotes, start the activity with class extras, and wait until Status, Status2 and Status3 are
 * all non-empty before reading the three adapters.
 */
package com.pelsator.jvmodern.activitys;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelsator.jvmodern.Glob;
import com.pelsator.jvmodern.R;
import com.pelsator.jvmodern.ServiceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PDFnotesforstudentTest extends ServiceTest {

    /**
     * setup() runs onCreate, onStart and onResume before the activity is returned, so its calls
     * are already under way.
     */
    private PDFnotesforstudent start(String standardId, String division) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFnotesforstudent.class)
                .putExtra("StandardID", standardId)
                .putExtra("Division", division);
        return Robolectric.buildActivity(PDFnotesforstudent.class, intent).setup().get();
    }

    private void addNotes(String standardId, String division, String name) {
        // Seeds one row in each of the three lists the screen reads: the name five gives "five
        // pdf" with five.pdf, "five homework", and "five image" with five.png.
        service.add("GetSNotice", standardId, division, "Title", name + " pdf", "FileName", name + ".pdf");
        service.add("GetSNoticeDescription", standardId, division, "Title", name + " text", "Description", name + " homework");
        service.add("GetSNoticeImage", standardId, division, "Title", name + " image", "FileName", name + ".png");
    }

    private void waitForLists(PDFnotesforstudent activity) throws InterruptedException {
        // The wait covers all three calls at once; even a class with no notes sets the strings, as
        // aClassWithNoNotesLeavesTheListsEmpty shows.
        waitFor(() -> !activity.Status.isEmpty() && !activity.Status2.isEmpty() && !activity.Status3.isEmpty());
    }

    private static TextView row(RecyclerView list, int id) {
        return firstRow(list).findViewById(id);
    }

    @Test
    public void listsShowTheNotesOfTheIntentsClassOnly() throws Exception {
        // Notes for 6/B exist too, so exactly one row per adapter shows the calls carried the
        // intent's StandardID and Division.
        addNotes("5", "A", "five");
        addNotes("6", "B", "six");
        PDFnotesforstudent activity = start("5", "A");
        waitForLists(activity);
        assertEquals(1, activity.adapterPdfnotes.getItemCount());
        assertEquals(1, activity.adapterDesNotes.getItemCount());
        assertEquals(1, activity.adapterImgesNotes.getItemCount());
        assertEquals("five pdf", row(activity.recycler_view, R.id.txt_title).getText().toString());
        assertEquals("five homework", row(activity.recycler_des, R.id.txt_description).getText().toString());
    }

    @Test
    public void emptyExtrasAskForTheClassSavedInMyPref() throws Exception {
        addNotes("6", "B", "six");
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putString("StandardID", "6").putString("div", "B").commit();
        // Empty extras must lead to MyPref's StandardID and div, so 6/B's notes are the ones
        // expected.
        PDFnotesforstudent activity = start("", "");
        waitForLists(activity);
        assertEquals("six pdf", row(activity.recycler_view, R.id.txt_title).getText().toString());
    }

    @Test
    public void aClassWithNoNotesLeavesTheListsEmpty() throws Exception {
        addNotes("6", "B", "six");
        PDFnotesforstudent activity = start("7", "C");
        waitForLists(activity);
        // Class 7/C has no rows, so every list comes back empty; the summed counts check all three
        // adapters in one assertion.
        assertEquals("[]", activity.Status);
        assertEquals(0, activity.adapterPdfnotes.getItemCount() + activity.adapterDesNotes.getItemCount()
                + activity.adapterImgesNotes.getItemCount());
    }

    @Test
    public void theWaitDialogGoesAwayWhenTheServiceIsDown() throws Exception {
        // Stopping the service before start makes every call fail, so the dialog closing shows the
        // failure path dismisses it too.
        service.stop();
        start("5", "A");
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please wait...", shadowOf(dialog).getMessage().toString());
        waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void aPdfRowSavesItsFileAndAnImageRowLoadsItsImage() throws Exception {
        addNotes("5", "A", "five");
        // Only the image file is served; the PDF tap is checked through the shadow
        // DownloadManager, which records requests.
        service.addFile("five.png", new byte[]{1, 2, 3});
        PDFnotesforstudent activity = start("5", "A");
        waitForLists(activity);
        row(activity.recycler_view, R.id.txt_title).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals(Glob.Get_notes_PDF + "five.pdf", shadowOf(downloads.getRequest(0)).getUri().toString());
        // Laying out the image list binds row 0 and starts Picasso's load; the service's request
        // log shows when it arrives.
        firstRow(activity.recycler_img);
        waitFor(() -> service.requests.contains(Glob.Get_notes_PDF + "five.png"));
    }

    @Test
    public void theStoragePermissionIsAskedForAndItsAnswerShown() throws Exception {
        PDFnotesforstudent activity = start("5", "A");
        // The screen asks for WRITE_EXTERNAL_STORAGE on start; both answers are then fed straight
        // to onRequestPermissionsResult with request code 0.
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        activity.onRequestPermissionsResult(0, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Storage Permission Granted", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(0, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Storage permission required\nto save pdf images & videos", ShadowToast.getTextOfLatestToast());
    }
}
