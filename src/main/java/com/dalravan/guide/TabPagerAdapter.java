/*
 * Supplies two tab pages, with titles from the titles array and a new fragment built for each
 * position. The page count comes from the array length, so adding a title adds a page.
 */
package com.dalravan.guide;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public static final String[] titles = new String[] {
            "安装篇", "使用篇" 
};
    private int pageCount = titles.length;

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = ContactFragment.newInstance();
                break;
            case 1:
                fragment = UsageFragment.newInstance();
                break;
            case 2:
                fragment = FaqFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
