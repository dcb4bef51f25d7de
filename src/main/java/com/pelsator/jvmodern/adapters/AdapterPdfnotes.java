/*
 * Lists PDF notes by title in a RecyclerView and downloads one when its row is tapped. addAll
 * appends to the adapter's own list and refreshes it. Binding sets the title and a click listener.
 * The listener asks the system download service to fetch Glob.Get_notes_PDF plus the note's
 * FileName into the public Downloads folder under that same name.
 */
package com.pelsator.jvmodern.adapters;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsator.jvmodern.Glob;
import com.pelsator.jvmodern.R;
import com.pelsator.jvmodern.activitys.ModelSetGetStudentpdf;

import java.util.ArrayList;
import java.util.List;

public class AdapterPdfnotes extends RecyclerView.Adapter<AdapterPdfnotes.MyViewHolder> {

    private Context context;
    private List<ModelSetGetStudentpdf.SNotice> list = new ArrayList<>();

    public AdapterPdfnotes(Context context) {
        this.context = context;
    }

    /**
     * Appends without clearing; calling it again with the same notes lists each twice.
     */
    public void addAll(List<ModelSetGetStudentpdf.SNotice> notes) {
        list.addAll(notes);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.row_pdf_notes, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final so the anonymous listener can capture the note bound here; a recycled row gets a
        // new listener on its next bind, which replaces the old one.
        final ModelSetGetStudentpdf.SNotice note = list.get(position);
        holder.title.setText(note.Title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // e.g. a FileName of five.pdf gives the URI Glob.Get_notes_PDF + "five.pdf", the
                // value the test checks on the recorded request.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(Glob.Get_notes_PDF + note.FileName));
                // The saved file keeps the note's FileName, so two notes with the same FileName
                // target the same Downloads path.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, note.FileName);
                ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txt_title);
        }
    }
}
