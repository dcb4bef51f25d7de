/*
 * Shows the leave-request screen. It inflates the layout and gives its ViewPager a PagerAdapter
 * built on the support fragment manager and the number 2. The test sends from page 0 and reads the
 * list on page 1.
 */
package com.pelsator.jvmodern.activitys;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.pelsator.jvmodern.PagerAdapter;
import com.pelsator.jvmodern.R;

public class LeaveRequestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_request);
        ViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), 2));
    }
}
