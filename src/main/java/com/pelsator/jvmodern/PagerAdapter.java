/*
 * Feeds a ViewPager two leave-request pages: a new-request fragment at position 0 and an
 * old-requests fragment at position 1. The page count comes from the constructor.
 */
package com.pelsator.jvmodern;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pelsator.jvmodern.fragments.FragmentNewLeaveReq;
import com.pelsator.jvmodern.fragments.FragmentOldLeaveReq;

public class PagerAdapter extends FragmentStatePagerAdapter  {

    int mNumOfTabs;

    public PagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        // Only positions 0 and 1 map to a page, and each call builds a new fragment.
        switch (position) {
            case 0:
                return new FragmentNewLeaveReq();
            case 1:
                return new FragmentOldLeaveReq();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
