/*
 * Gson target for the leave list: the "Leave" array's FromDate, ToDate and Reason keys fill the
 * fields of exactly those names.
 */
package com.pelsator.jvmodern.activitys;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelLeaveGetSet {

    @SerializedName("Leave")
    public List<Leave> leave;

    public static class Leave {
        public String FromDate;
        public String ToDate;
        public String Reason;
    }
}
