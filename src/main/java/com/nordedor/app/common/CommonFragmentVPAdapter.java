/*
 * Pages a ViewPager through fragments given as class names, building each fragment by reflection
 * when the pager asks for that position.
 */
package com.nordedor.app.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment class name, created with its no-argument constructor.
 */
public class CommonFragmentVPAdapter extends FragmentPagerAdapter {
    private List<String> mFragmentNames;

    public CommonFragmentVPAdapter(FragmentManager fm, List<String> fragmentNames) {
        super(fm);
        mFragmentNames = fragmentNames;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // Each name must be the full name of a Fragment subclass with a public no-argument
            // constructor; any reflection failure becomes a RuntimeException.
            return (Fragment) Class.forName(mFragmentNames.get(position)).newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getCount() {
        return mFragmentNames.size();
    }
}
