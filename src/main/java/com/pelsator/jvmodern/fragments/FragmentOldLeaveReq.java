/*
 * A page that lists the class's earlier leave requests. It posts StandardID and div from MyPref to
 * Glob.GetLeave_Result with OkHttp. On the UI thread it parses the "Leave" array with Gson and
 * sets a fresh AdapterLeave on the list. The call is made from onCreateView while the page is
 * visible, and again whenever the pager shows the page after the view exists.
 */
package com.pelsator.jvmodern.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.pelsator.jvmodern.Glob;
import com.pelsator.jvmodern.R;
import com.pelsator.jvmodern.activitys.ModelLeaveGetSet;
import com.pelsator.jvmodern.adapters.AdapterLeave;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FragmentOldLeaveReq extends Fragment {

    RecyclerView recycler_leave;
    String responceapi = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_old_leave_req, container, false);
        recycler_leave = view.findViewById(R.id.recycler_leave);
        recycler_leave.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Covers a page that is already visible when its view is built; setUserVisibleHint would
        // have skipped the call then because recycler_leave was still null.
        if (getUserVisibleHint()) {
            LeaveList();
        }
        return view;
    }

    // The pager creates this page before it is shown: the list is asked for each time it is shown.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView, recycler_leave is null and the answer would have no list to fill,
        // so the call waits for the view.
        if (isVisibleToUser && recycler_leave != null) {
            LeaveList();
        }
    }

    public void LeaveList() {
        SharedPreferences pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        RequestBody body = new FormBody.Builder()
                .add("StandardID", pref.getString("StandardID", ""))
                .add("Division", pref.getString("div", ""))
                .build();
        Request request = new Request.Builder()
                .url(Glob.GetLeave_Result)
                .post(body)
                .build();

        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("responceleave", "fail");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read before the status check, so the body is logged even for an error answer.
                responceapi = response.body().string();
                Log.e("responceleave", responceapi);
                // Only a 2xx answer replaces the adapter; any other status leaves the previous
                // rows on screen.
                if (response.isSuccessful()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // {"Leave":[]} gives zero rows; each answer replaces the adapter
                            // rather than appending, so showing the page twice does not duplicate
                            // rows.
                            ModelLeaveGetSet model = new Gson().fromJson(responceapi, ModelLeaveGetSet.class);
                            recycler_leave.setAdapter(new AdapterLeave(getActivity(), model.leave));
                        }
                    });
                }
            }
        });
    }
}
