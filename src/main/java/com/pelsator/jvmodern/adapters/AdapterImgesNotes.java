/*
 * Shows image notes in a RecyclerView. addAll appends notes to the adapter's own list and
 * refreshes it. Each row binds by having Picasso fetch Glob.Get_notes_PDF plus the note's FileName
 * into the row's ImageView; the Title is not shown.
 */
package com.pelsator.jvmodern.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelsator.jvmodern.Glob;
import com.pelsator.jvmodern.R;
import com.pelsator.jvmodern.activitys.ModelImgesNotesGetSet;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdapterImgesNotes extends RecyclerView.Adapter<AdapterImgesNotes.MyViewHolder> {

    private Context context;
    private List<ModelImgesNotesGetSet.SNotice> list = new ArrayList<>();

    public AdapterImgesNotes(Context context) {
        this.context = context;
    }

    /**
     * Appends without clearing, so repeated calls with the same notes duplicate rows;
     * notifyDataSetChanged then redraws every row.
     */
    public void addAll(List<ModelImgesNotesGetSet.SNotice> notes) {
        list.addAll(notes);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.row_img_notes, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The URL is a plain concatenation: a FileName of five.png gives Glob.Get_notes_PDF +
        // "five.png", the request the test waits to see.
        Picasso.with(context).load(Glob.Get_notes_PDF + list.get(position).FileName).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img_note);
        }
    }
}
