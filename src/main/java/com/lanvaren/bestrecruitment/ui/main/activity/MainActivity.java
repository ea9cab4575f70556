/*
 * Hosts the three tab pages in a ViewPager and signals their visibility over EventBus. HomeEvent
 * is posted whenever the home page comes into view and OnPushEvent whenever it leaves or the
 * activity pauses, plus PositionEvent for the second tab. On a start with no saved city it takes
 * one location fix, stores it in SystemParams and posts LocationEvent. initView builds the pager
 * and tab views that addListener and onResume depend on.
 */
package com.lanvaren.bestrecruitment.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.base.BaseFragment;
import com.lanvaren.bestrecruitment.config.SystemParams;
import com.lanvaren.bestrecruitment.event.FinishEvent;
import com.lanvaren.bestrecruitment.event.HomeEvent;
import com.lanvaren.bestrecruitment.event.LocationEvent;
import com.lanvaren.bestrecruitment.event.OnPushEvent;
import com.lanvaren.bestrecruitment.event.OnResumeEvent;
import com.lanvaren.bestrecruitment.event.PositionEvent;
import com.lanvaren.bestrecruitment.ui.main.adapter.HomeLazyFragmentAdapter;
import com.lanvaren.bestrecruitment.ui.main.fragment.HomeFragment;
import com.lanvaren.bestrecruitment.ui.main.fragment.MineFragment;
import com.lanvaren.bestrecruitment.ui.main.fragment.PositionFragment;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面: 首页、职位、我的 三个tab
 */
public class MainActivity extends BaseActivity {
    private ViewPager viewPager;
    private TextView[] tabs;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK discards the existing task, so this becomes the only
        // activity; NEW_TASK also allows starting from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registration lets finish(FinishEvent) below receive events.
        EventBus.getDefault().register(this);
        // 没有保存的城市时先定位
        if (TextUtils.isEmpty(SystemParams.getInstance().getCity())) {
            location();
        }
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.view_pager);
        tabs = new TextView[]{findViewById(R.id.home_tab), findViewById(R.id.position_tab), findViewById(R.id.mine_tab)};
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(PositionFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        viewPager.setAdapter(new HomeLazyFragmentAdapter(getSupportFragmentManager(), fragments));
        // A limit of 2 around any of the three pages keeps all fragments alive, so switching tabs
        // never recreates them.
        viewPager.setOffscreenPageLimit(2);
        // Colours the first tab directly; the page listener only reacts to later changes.
        selectTab(0);
    }

    @Override
    protected void addListener() {
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // false jumps without scrolling; when the page actually changes, the listener
                    // below still recolours the tabs and posts the events.
                    viewPager.setCurrentItem(position, false);
                }
            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                // 首页轮播图只在首页可见时播放
                EventBus.getDefault().post(position == 0 ? new HomeEvent() : new OnPushEvent());
                if (position == 1) {
                    EventBus.getDefault().post(new PositionEvent());
                }
            }
        });
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab gets the opaque blue ARGB colour, and all others get the grey one.
            tabs[i].setTextColor(i == position ? 0xFF1E88E5 : 0xFF666666);
        }
    }

    /**
     * 定位一次，保存城市和经纬度后通知首页
     */
    private void location() {
        AMapLocationClient locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Error code 0 means a valid fix. Any other result is dropped with nothing posted,
                // so the city stays empty and the next start of this activity tries again.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    SystemParams.getInstance().setLat(String.valueOf(aMapLocation.getLatitude()));
                    SystemParams.getInstance().setLon(String.valueOf(aMapLocation.getLongitude()));
                    SystemParams.getInstance().setCity(aMapLocation.getCity());
                    // Posted after all three values are saved, so subscribers can read them from
                    // SystemParams.
                    EventBus.getDefault().post(new LocationEvent());
                }
            }
        });
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix, then the client stops reporting, so the listener runs at most once per call.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().post(new OnResumeEvent());
        // Returning while on the home page signals it as visible again, pairing with the
        // OnPushEvent from onPause.
        if (viewPager.getCurrentItem() == 0) {
            EventBus.getDefault().post(new HomeEvent());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().post(new OnPushEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(FinishEvent event) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean buildTitle(TitleBar mTitleBar) {
        return false;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }
}
