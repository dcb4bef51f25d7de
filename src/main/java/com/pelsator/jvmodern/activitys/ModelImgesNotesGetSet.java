/*
 * Gson target for an "SNotice" array of image notes; AdapterImgesNotes appends each FileName to
 * Glob.Get_notes_PDF to load the image.
 */
package com.pelsator.jvmodern.activitys;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelImgesNotesGetSet {

    @SerializedName("SNotice")
    public List<SNotice> sNotice;

    public static class SNotice {
        public String Title;
        public String FileName;
    }
}
