/*
 * Subclasses supply getItem(container, position), and instantiateItem records the container so the
 * framework's single-argument getItem can pass it on.
 */
package com.lanvaren.bestrecruitment.utils.lazyviewpager;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Fragment 的 PagerAdapter，页面在 ViewPager 需要时才创建，并收到 setUserVisibleHint
 */
public abstract class LazyFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Last container seen by instantiateItem; it is null until the first instantiateItem call.
     */
    private ViewGroup mContainer;

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    protected abstract Fragment getItem(ViewGroup container, int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Stored before super.instantiateItem, because the superclass calls getItem(position) from
        // inside that call when no fragment exists yet for the position.
        mContainer = container;
        return super.instantiateItem(container, position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return getItem(mContainer, position);
    }
}
