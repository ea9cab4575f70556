/*
 * Shows the user's avatar and invitation code above three tabs of invited users, one per status.
 * Each tab is a MineInvitationFragment created with the status code "0", "1" or "2". The tabs are
 * built in initView and the header is filled in initData from the shared current user. The pager
 * adapter serves the prebuilt fragments by position, with titles taken from tabTitle at the same
 * index.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.base.BaseFragment;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.ui.mine.fragment.MineInvitationFragment;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 我的邀请
 */
public class MineInvitationActivity extends BaseActivity {
    @BindView(R.id.icon_iv)
    CircleImageView iconIv;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<BaseFragment> fragmentList;
    /**
     * Index i titles the fragment built with status i, so this array and fragmentList must keep
     * the same length and order.
     */
    private String[] tabTitle = new String[]{"未工作", "已工作", "已离职"};

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("我的邀请");
        return true;
    }

    @Override
    protected void initView() {
        fragmentList = new ArrayList<>();
        fragmentList.add(MineInvitationFragment.newInstance("0"));
        fragmentList.add(MineInvitationFragment.newInstance("1"));
        fragmentList.add(MineInvitationFragment.newInstance("2"));
        // A limit of 3 with only three pages keeps every tab's fragment alive, so switching tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList));
        // The adapter is attached first so the tab strip is linked to a pager that already holds
        // its three pages.
        tabLayout.setViewPager(viewPager, tabTitle);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Glide.with(mContext).load(MyApplication.CurrentUser.ui_headurl).apply(MyApplication.optionsCircle).into(iconIv);
        codeTv.setText("我的邀请码:"+MyApplication.CurrentUser.ui_invitation_code);
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_invitation;
    }


    /**
     * Returns the same prebuilt fragment objects by position rather than creating new ones in
     * getItem.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        List<BaseFragment> fragmentList;

        public MyPagerAdapter(FragmentManager fm, List<BaseFragment> data) {
            super(fm);
            this.fragmentList = data;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }
}
