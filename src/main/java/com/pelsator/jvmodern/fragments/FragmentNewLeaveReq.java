/*
 * A form page that posts a new leave request. The send button calls SendLeave. SendLeave takes the
 * class from MyPref and the three text fields and posts them as a form to Glob.LeaveRequest_Form
 * with OkHttp. When the answer arrives on OkHttp's thread, it hops to the UI thread to toast the
 * reply's Message. A failed call is only logged.
 */
package com.pelsator.jvmodern.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.pelsator.jvmodern.Glob;
import com.pelsator.jvmodern.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentNewLeaveReq extends Fragment {

    EditText edt_from_date, edt_to_date, edt_reason;
    String responceapi = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_leave_req, container, false);
        edt_from_date = view.findViewById(R.id.edt_from_date);
        edt_to_date = view.findViewById(R.id.edt_to_date);
        edt_reason = view.findViewById(R.id.edt_reason);
        view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendLeave();
            }
        });
        return view;
    }

    public void SendLeave() {
        // Missing preferences fall back to empty strings, so the request is still sent with an
        // empty StandardID or Division.
        SharedPreferences pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Division comes from the preference key "div", which FragmentOldLeaveReq also reads, so a
        // sent request and the listed ones agree on the class.
        RequestBody body = new FormBody.Builder()
                .add("StandardID", pref.getString("StandardID", ""))
                .add("Division", pref.getString("div", ""))
                .add("FromDate", edt_from_date.getText().toString())
                .add("ToDate", edt_to_date.getText().toString())
                .add("Reason", edt_reason.getText().toString())
                .build();
        Request request = new Request.Builder()
                .url(Glob.LeaveRequest_Form)
                .post(body)
                .build();

        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("responceleave", "fail");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once, so it is kept in responceapi for the
                // Runnable below.
                responceapi = response.body().string();
                Log.e("responceleave", responceapi);
                // Toast.makeText needs the UI thread, so the parsing and the toast run in a
                // Runnable posted there.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // e.g. {"Message":"Leave request sent"} toasts Leave request sent; a
                            // reply that is not JSON or lacks Message raises JSONException, which
                            // is only printed.
                            Toast.makeText(getActivity(), new JSONObject(responceapi).getString("Message"), Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
