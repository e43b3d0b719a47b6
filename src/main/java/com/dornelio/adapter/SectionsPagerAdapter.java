/*
 * A ViewPager adapter over four ListViews that the constructor creates up front. getListView1 to
 * getListView4 let the caller give each page its adapter. Pages are never rebuilt: instantiateItem
 * adds the same ListView back into the container and destroyItem only removes it, so each list
 * keeps its adapter.
 */
package com.dornelio.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * The catalog's four category pages, each a list.
 */
public class SectionsPagerAdapter extends PagerAdapter {
    /**
     * The array length is the page count that getCount returns; getListView1 to getListView4 map
     * to indexes 0 to 3.
     */
    private ListView[] _listViews = new ListView[4];

    public SectionsPagerAdapter(Context context) {
        for (int i = 0; i < _listViews.length; i++) {
            _listViews[i] = new ListView(context);
        }
    }

    public ListView getListView1() {
        return _listViews[0];
    }

    public ListView getListView2() {
        return _listViews[1];
    }

    public ListView getListView3() {
        return _listViews[2];
    }

    public ListView getListView4() {
        return _listViews[3];
    }

    @Override
    public int getCount() {
        return _listViews.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(_listViews[position]);
        return _listViews[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as its key.
        return view == object;
    }
}
