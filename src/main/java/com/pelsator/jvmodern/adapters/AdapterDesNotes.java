/*
 * Shows text notes in a RecyclerView. addAll appends parsed notes to the adapter's own list and
 * asks for a full redraw. Each row is inflated from row_des_notes, and onBindViewHolder copies the
 * note at that position into the row's title and description views.
 */
package com.pelsator.jvmodern.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsator.jvmodern.R;
import com.pelsator.jvmodern.activitys.ModelDesNotesGetSet;

import java.util.ArrayList;
import java.util.List;

public class AdapterDesNotes extends RecyclerView.Adapter<AdapterDesNotes.MyViewHolder> {

    private Context context;
    /**
     * Starts empty, so getItemCount is 0 until the first addAll; the caller's list is copied in,
     * not kept.
     */
    private List<ModelDesNotesGetSet.SNotice> list = new ArrayList<>();

    public AdapterDesNotes(Context context) {
        this.context = context;
    }

    /**
     * Appends without clearing, so passing the same notes twice shows each twice; a null argument
     * makes ArrayList.addAll throw NullPointerException.
     */
    public void addAll(List<ModelDesNotesGetSet.SNotice> notes) {
        list.addAll(notes);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.row_des_notes, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelDesNotesGetSet.SNotice note = list.get(position);
        holder.title.setText(note.Title);
        holder.description.setText(note.Description);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title, description;

        MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txt_title);
            description = view.findViewById(R.id.txt_description);
        }
    }
}
