/*
 * Shows leave requests in a RecyclerView, each row inflated from row_leave with a date range and a
 * reason. Unlike the notes adapters it keeps the list it is given instead of copying it.
 * FragmentOldLeaveReq builds a new one for every answer.
 */
package com.pelsator.jvmodern.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsator.jvmodern.R;
import com.pelsator.jvmodern.activitys.ModelLeaveGetSet;

import java.util.List;

public class AdapterLeave extends RecyclerView.Adapter<AdapterLeave.MyViewHolder> {

    private Context context;
    private List<ModelLeaveGetSet.Leave> list;

    /**
     * The list is kept by reference; the caller's later changes show only after a notify call.
     */
    public AdapterLeave(Context context, List<ModelLeaveGetSet.Leave> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.row_leave, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelLeaveGetSet.Leave leave = list.get(position);
        // Joins the two dates with " - ": a FromDate of "A" and a ToDate of "B" show as "A - B".
        holder.dates.setText(leave.FromDate + " - " + leave.ToDate);
        holder.reason.setText(leave.Reason);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView dates, reason;

        MyViewHolder(View view) {
            super(view);
            dates = view.findViewById(R.id.txt_dates);
            reason = view.findViewById(R.id.txt_reason);
        }
    }
}
