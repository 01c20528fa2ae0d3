/*
 * Shows two swipeable pages inside the shared tool frame: an EventListFragment first and a
 * DateCalmFrag second. The base class sets up the frame and adds the inflated activity_days layout
 * during super.onCreate, so the pager can be found right after that call. The fragment list is
 * handed to the adapter, which serves it page by page.
 */
package com.obtador.calendertool.ui.activity.tool;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obtador.calendertool.R;
import com.obtador.calendertool.ui.activity.account.Day.DateCalmFrag;
import com.obtador.calendertool.ui.activity.account.Day.EventListFragment;

import java.util.ArrayList;
import java.util.List;

public class DaysActivity extends ToolBaseActivity {


    private final List<Fragment> list=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager viewPager = findViewById(R.id.viewpager);
        list.add(new EventListFragment());
        list.add(new DateCalmFrag());
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(),list));
    }

    @Override
    protected View setRealContentView(FrameLayout frameLayout) {
        // Inflated with no parent; the base class adds it to its content frame.
        return LayoutInflater.from(this).inflate(R.layout.activity_days,null);
    }

    @Override
    protected String getToolName() {
        // The base class uses this name as the key when it looks up the favourite record.
        return "倒数日";
    }

    @Override
    protected Drawable setBackground() {
        // Null makes the base class keep the layout's own background.
        return null;
    }

    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> list;
        public ViewPagerAdapter(FragmentManager fm,List<Fragment> list) {
            // Only the visible page is moved to RESUMED; the other stays at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.list=list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }


    }
}
