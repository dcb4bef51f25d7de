/*
 * Loads three lists of class notes (PDF notes, descriptions and images) for one standard and
 * division from a web service and shows each list in its own single-column RecyclerView. onCreate
 * resolves StandardID and Division, then starts three asynchronous OkHttp GET requests. Each
 * callback stores the response body in a field and posts the parsing to the UI thread, where Gson
 * maps the body to a model whose sNotice list is appended to the matching adapter. A progress
 * dialog covers only the first request, and write access to external storage is requested at
 * start-up.
 */
package com.pelsator.jvmodern.activitys;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelsator.jvmodern.R;
import com.pelsator.jvmodern.adapters.AdapterDesNotes;
import com.pelsator.jvmodern.adapters.AdapterImgesNotes;
import com.pelsator.jvmodern.adapters.AdapterPdfnotes;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PDFnotesforstudent extends BaseActivity {

    /**
     * Both values are set in onCreate before any request starts and are put into every request
     * URL.
     */
    String StandardID, Division;
    RecyclerView recycler_view, recycler_des, recycler_img;
    AdapterPdfnotes adapterPdfnotes;
    AdapterDesNotes adapterDesNotes;
    AdapterImgesNotes adapterImgesNotes;
    /**
     * Created in Noticelist; showpDialog and hidepDialog use it without a null check, so
     * Noticelist must run before either is called.
     */
    private ProgressDialog pDialog;
    /**
     * Holds the raw body of the PDF-notes response, written on the OkHttp thread and read in the
     * UI-thread runnable; Status holds the SNotice value of that body as text.
     */
    String responceapi = "";
    String Status = "";


    /**
     * Same roles as responceapi and Status, for the description request.
     */
    String responceapi2 = "";
    String Status2 = "";

    /**
     * Same roles again, for the image request.
     */
    String responceapi3 = "";
    String Status3 = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfnotesforstudent);

        // Runs before the lists load; the permission prompt does not hold back the three requests.
        check();
        //Toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        StandardID = getIntent().getStringExtra("StandardID");
        // An empty extra falls back to the value saved under "StandardID" in the "MyPref"
        // preferences, or an empty string if none was saved.
        if (StandardID.equals("")) {
            StandardID = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("StandardID", "");
        } else {
            StandardID = getIntent().getStringExtra("StandardID");
        }
        Division = getIntent().getStringExtra("Division");
        // Same fallback for the division, but the preference key here is "div".
        if (Division.equals("")) {
            Division = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("div", "");
        } else {
            Division = getIntent().getStringExtra("Division");
        }

        // adapterPdfnotes is only assigned in the lines below, but the callback posts its parsing
        // to the UI thread, and that thread runs it only after onCreate returns, so the adapter
        // exists by then.
        Noticelist();

        recycler_view = findViewById(R.id.recycler_view);
        adapterPdfnotes = new AdapterPdfnotes(this);
        // A span count of 1 makes the grid lay its items out as a plain vertical list.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(adapterPdfnotes);

        NoticeDes();

        recycler_des = findViewById(R.id.recycler_des);
        adapterDesNotes = new AdapterDesNotes(this);
        GridLayoutManager mLayoutManager1 = new GridLayoutManager(this, 1);
        recycler_des.setLayoutManager(mLayoutManager1);
        recycler_des.setNestedScrollingEnabled(false);
        recycler_des.setItemAnimator(new DefaultItemAnimator());
        recycler_des.setAdapter(adapterDesNotes);

        NoticeImges();

        recycler_img = findViewById(R.id.recycler_img);
        adapterImgesNotes = new AdapterImgesNotes(this);
        GridLayoutManager mLayoutManager2 = new GridLayoutManager(this, 1);
        recycler_img.setLayoutManager(mLayoutManager2);
        recycler_img.setNestedScrollingEnabled(false);
        recycler_img.setItemAnimator(new DefaultItemAnimator());
        recycler_img.setAdapter(adapterImgesNotes);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button, made visible by the action bar settings above, acts as back navigation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void Noticelist() {
        OkHttpClient client = new OkHttpClient();
        JSONObject obj = new JSONObject();
        try {
            obj.put("", "");
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Please wait...");
            // Cancelable, so the user can close the dialog with back while the request keeps
            // running.
            pDialog.setCancelable(true);
            showpDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://notes.school.example//webservice/WebServiceAndroid.asmx/GetSNotice?StandardID=" + StandardID + "&Division=" + Division;
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        // enqueue returns at once; both callbacks then run on an OkHttp worker thread, not the UI
        // thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("responcenoties", "fail");
                // On a network failure the dialog closes and the list stays empty, with no message
                // to the user.
                hidepDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                Log.e("urlnotes", "http://notes.school.example//webservice/WebServiceAndroid.asmx/GetSNotice?StandardID=" + StandardID + "&Division=" + Division);
                // A response body can be read only once, so it is kept in a field for the runnable
                // below.
                responceapi = response.body().string();

                // The dialog is hidden before the success check, so it also closes for HTTP error
                // responses.
                hidepDialog();

                Log.e("responcenoties", responceapi);
                // For a non-2xx status nothing is parsed and the list stays empty.
                if (response.isSuccessful()) {
                    try {
                        // Adapter changes must happen on the UI thread, so parsing and addAll are
                        // posted there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject jdone = new JSONObject(responceapi);
                                    // getString turns a JSON array into its text, so
                                    // {"SNotice":[]} gives "[]" and nothing is added; a body
                                    // without an SNotice key throws JSONException and shows the
                                    // toast.
                                    Status = jdone.getString("SNotice");
                                    if (!Status.equals("[]")) {
                                        // The whole body is parsed a second time, now into the
                                        // model, whose sNotice field holds the list items.
                                        ModelSetGetStudentpdf model = new Gson().fromJson(responceapi, new TypeToken<ModelSetGetStudentpdf>() {
                                        }.getType());
                                        // addAll appends, so items from this response are added to
                                        // whatever the adapter already holds.
                                        adapterPdfnotes.addAll(model.sNotice);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(PDFnotesforstudent.this, "Notes could not be read", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Only catches failures from posting the runnable; exceptions inside run
                        // other than JSONException are not caught here.
                        e.printStackTrace();
                        hidepDialog();
                    }
                }
            }
        });
    }


    /**
     * Same request-and-parse steps as Noticelist, for the description endpoint, but without the
     * progress dialog.
     */
    public void NoticeDes() {
        OkHttpClient client = new OkHttpClient();
        JSONObject obj = new JSONObject();
        try {
            obj.put("", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://notes.school.example//webservice/WebServiceAndroid.asmx/GetSNoticeDescription?StandardID=" + StandardID + "&Division=" + Division;
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        // Failures and non-2xx responses leave the description list empty, with no message to the
        // user.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("responcenoties", "fail");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                Log.e("urldes", "http://notes.school.example//webservice/WebServiceAndroid.asmx/GetSNoticeDescription?StandardID=" + StandardID + "&Division=" + Division);
                responceapi2 = response.body().string();

                Log.e("responcenoties", responceapi2);
                if (response.isSuccessful()) {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject jdone = new JSONObject(responceapi2);
                                    // An empty SNotice array ("[]") skips the Gson step, as in
                                    // Noticelist.
                                    Status2 = jdone.getString("SNotice");
                                    if (!Status2.equals("[]")) {
                                        // ModelDesNotesGetSet gives the sNotice list that
                                        // AdapterDesNotes takes.
                                        ModelDesNotesGetSet model = new Gson().fromJson(responceapi2, new TypeToken<ModelDesNotesGetSet>() {
                                        }.getType());
                                        adapterDesNotes.addAll(model.sNotice);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(PDFnotesforstudent.this, "Notes could not be read", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Same steps again, for the image endpoint, also without the progress dialog.
     */
    public void NoticeImges() {
        OkHttpClient client = new OkHttpClient();
        JSONObject obj = new JSONObject();
        try {
            obj.put("", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://notes.school.example//webservice/WebServiceAndroid.asmx/GetSNoticeImage?StandardID=" + StandardID + "&Division=" + Division;
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("responcenoties", "fail");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                Log.e("urldes", "http://notes.school.example//webservice/WebServiceAndroid.asmx/GetSNoticeImage?StandardID=" + StandardID + "&Division=" + Division);
                // Kept in responceapi3 for the same one-read reason as in Noticelist.
                responceapi3 = response.body().string();

                Log.e("responcenoties", responceapi3);
                if (response.isSuccessful()) {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject jdone = new JSONObject(responceapi3);
                                    Status3 = jdone.getString("SNotice");
                                    if (!Status3.equals("[]")) {
                                        // ModelImgesNotesGetSet gives the sNotice list that
                                        // AdapterImgesNotes takes.
                                        ModelImgesNotesGetSet model = new Gson().fromJson(responceapi3, new TypeToken<ModelImgesNotesGetSet>() {
                                        }.getType());
                                        adapterImgesNotes.addAll(model.sNotice);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(PDFnotesforstudent.this, "Notes could not be read", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * Asks for WRITE_EXTERNAL_STORAGE only when it is not yet granted; if it is granted, nothing
     * happens.
     */
    public void check(){
        if (ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission();
        }

    }
    private void requestStoragePermission() {
        // Both branches send the same request; when Android reports that a rationale should be
        // shown, a toast explaining the need is also shown.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE)){
            // Request code 0 is the code onRequestPermissionsResult matches below.
            ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, 0);
            Toast.makeText(this,"Permission needed to save status images and videos pdf file",Toast.LENGTH_SHORT).show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, 0);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode==0) {
            // An empty grantResults array, which Android gives when the request is interrupted, is
            // treated as a denial.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Storage Permission Granted", Toast.LENGTH_SHORT).show();

            } else {
                    Toast.makeText(this, "Storage permission required\nto save pdf images & videos", Toast.LENGTH_SHORT).show();
            }
        }else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * The isShowing check stops a second show call on a dialog that is already visible.
     */
    public void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Dismisses only a visible dialog, so calling this after the user has cancelled the dialog
     * does nothing.
     */
    private void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}
