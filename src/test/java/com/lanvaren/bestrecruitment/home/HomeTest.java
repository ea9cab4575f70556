package com.lanvaren.bestrecruitment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.TestSupport;
import com.lanvaren.bestrecruitment.config.SystemParams;
import com.lanvaren.bestrecruitment.ui.home.activity.AddressHomeActivity;
import com.lanvaren.bestrecruitment.ui.home.activity.AddressThreeActivity;
import com.lanvaren.bestrecruitment.ui.home.activity.AnnouncementActivity;
import com.lanvaren.bestrecruitment.ui.home.activity.AnnouncementDetailActivity;
import com.lanvaren.bestrecruitment.ui.home.activity.CompanyDetailsActivity;
import com.lanvaren.bestrecruitment.ui.home.activity.HomeTopOneActivity;
import com.lanvaren.bestrecruitment.ui.home.activity.HomeTopThreeActivity;
import com.lanvaren.bestrecruitment.ui.home.activity.JobDescriptionActivity;
import com.lanvaren.bestrecruitment.ui.main.activity.BannerDetailActivity;
import com.lanvaren.bestrecruitment.ui.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Home tab (jobs 12-17), from MainActivity's first tab. */
@Config(qualifiers = "w360dp-h640dp")
public class HomeTest extends TestSupport {

    @Before
    public void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE);
    }

    @Test
    public void homeFeedShowsServerBannersNoticesMenuAndPositions() throws Exception {
        MainActivity main = home();
        View feed = main.findViewById(R.id.content_ll);
        assertEquals("北京市", text(main, R.id.city_tv));
        ViewPager banner = find(main.findViewById(R.id.banner_normal), ViewPager.class);
        assertEquals(server.rows("banners").size(), banner.getAdapter().getCount());
        assertTrue(hasText(main.findViewById(R.id.banner_text), "平台上线啦，注册即可找工作"));
        assertTrue(hasText(feed, "最新职位") && hasText(feed, "名企招聘") && hasText(feed, "附近工作"));
        // recommended positions, newest first
        assertEquals(Arrays.asList("快递员", "电子装配工", "Java开发工程师"), titles(main.findViewById(R.id.list_recyclerview)).subList(0, 3));
        tapRow(main, "快递员");
        assertEquals("110", next(main, JobDescriptionActivity.class).getStringExtra("id"));
    }

    @Test
    public void choosingAnotherCityChangesTheCityAndThePositions() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.city_rl).performClick();
        Intent pick = next(main, AddressHomeActivity.class);
        Activity picker = Robolectric.buildActivity(AddressHomeActivity.class, pick).setup().get();
        idle();
        assertEquals("北京市北京市海淀区", text(picker, R.id.now_address));
        tapRow(picker, "上海");   // province
        tapRow(picker, "上海市");   // city
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        assertEquals("上海市", text(main, R.id.city_tv));
        assertEquals("31.2304", SystemParams.getInstance().getLat());
        tapRow(main, "最新职位");
        Activity latest = open(main, HomeTopOneActivity.class);
        assertEquals(Arrays.asList("汽车装配技工", "门店店长", "Java开发工程师", "收银员", "机械工程师"), titles(latest.findViewById(R.id.recyclerView)));
    }

    @Test
    public void announcementsListAndDetail() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.banner_text).performClick();
        Activity notices = open(main, AnnouncementActivity.class);
        assertTrue(hasText(notices.findViewById(R.id.recyclerView), "签到领积分活动开始"));
        tapRow(notices, "签到领积分活动开始");
        Activity detail = open(notices, AnnouncementDetailActivity.class);
        assertEquals(server.rows("notices").get(1).get("ni_content"),
                shadowOf(find(detail.findViewById(R.id.web_view), WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void bannerTapOpensItsDetail() throws Exception {
        MainActivity main = home();
        ViewPager banner = find(main.findViewById(R.id.banner_normal), ViewPager.class);
        banner.setCurrentItem(1);
        idle();
        banner.getChildAt(1).performClick();
        Activity detail = open(main, BannerDetailActivity.class);
        assertEquals(server.rows("banners").get(1).get("bi_content"),
                shadowOf(find(detail.findViewById(R.id.web_view), WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void latestPositionsFilterByIndustryAndLoadMore() throws Exception {
        MainActivity main = home();
        tapRow(main, "最新职位");
        Activity latest = open(main, HomeTopOneActivity.class);
        RecyclerView list = latest.findViewById(R.id.recyclerView);
        assertEquals(10, titles(list).size());
        list.scrollToPosition(9);
        idle();
        assertEquals(13, titles(list).size()); // all of 北京市
        latest.findViewById(R.id.industry_ll).performClick();
        idle();
        tapRow(popup(), "互联网");
        tapRow(popup(), "软件开发");
        assertEquals("软件开发", text(latest, R.id.industry_tv));
        assertEquals(Arrays.asList("Java开发工程师", "Android开发工程师", "测试工程师", "产品经理"), titles(list));
    }

    @Test
    public void latestPositionsRequirementsClearAndEmptyArea() throws Exception {
        MainActivity main = home();
        tapRow(main, "最新职位");
        Activity latest = open(main, HomeTopOneActivity.class);
        RecyclerView list = latest.findViewById(R.id.recyclerView);
        // a requirement narrows the list at once
        latest.findViewById(R.id.requirements_ll).performClick();
        idle();
        View pop = popup();
        tapRow(pop, "硕士");
        tap(pop, "确定");
        assertEquals(Arrays.asList("产品经理"), titles(list));
        // clearing it brings every position back
        latest.findViewById(R.id.requirements_ll).performClick();
        idle();
        tap(popup(), "重置");
        tap(popup(), "确定");
        assertEquals(10, titles(list).size());
        // a district with no positions shows the empty text
        latest.findViewById(R.id.area_ll).performClick();
        idle();
        tapRow(popup(), "西城区");
        tapRow(popup(), "全部");
        assertEquals("全部", text(latest, R.id.area_tv));
        assertTrue(titles(list).isEmpty());
        assertTrue(hasText(list, "数据为空"));
    }

    @Test
    public void mapListsPositionsNearTheChosenDistrict() throws Exception {
        MainActivity main = home();
        tapRow(main, "附近工作");
        HomeTopThreeActivity map = open(main, HomeTopThreeActivity.class);
        assertEquals("当前位置：北京市海淀区", text(map, R.id.city_tv));
        AMap aMap = ((MapView) map.findViewById(R.id.map_view)).getMap();
        assertEquals(3, aMap.getMarkers().size()); // the three companies near 中关村
        // the district pick
        map.findViewById(R.id.city_ll).performClick();
        Intent pick = next(map, AddressThreeActivity.class);
        Activity picker = Robolectric.buildActivity(AddressThreeActivity.class, pick).setup().get();
        idle();
        tapRow(picker, "上海");
        tapRow(picker, "浦东新区");
        shadowOf(map).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        assertEquals("当前位置：上海市浦东新区", text(map, R.id.city_tv));
        assertEquals(Arrays.asList("汽车装配技工", "机械工程师"), titles(map.findViewById(R.id.recyclerView)));
        // the map screen opens again at the chosen district
        Activity again = Robolectric.buildActivity(HomeTopThreeActivity.class).setup().get();
        assertEquals("当前位置：上海市浦东新区", text(again, R.id.city_tv));
        List<Marker> markers = aMap.getMarkers();
        assertEquals(2, markers.size());
        aMap.clickMarker(markers.get(0)); // the red centre: nothing to open
        assertNull(shadowOf(map).getNextStartedActivity());
        aMap.clickMarker(markers.get(1));
        assertEquals("16", next(map, CompanyDetailsActivity.class).getStringExtra("id"));
        // a tapped point, adopted through its window
        aMap.clickMap(new LatLng(31.1902, 121.4389));
        idle();
        Marker place = aMap.getMarkers().get(aMap.getMarkers().size() - 1);
        assertEquals("上海市徐汇区", place.getSnippet());
        aMap.clickMarker(place);
        aMap.clickInfoWindow(place);
        idle();
        assertEquals("当前位置：上海市徐汇区", text(map, R.id.city_tv));
        assertEquals(Arrays.asList("门店店长", "Java开发工程师", "收银员"), titles(map.findViewById(R.id.recyclerView)));
        tapRow(map, "门店店长");
        assertEquals("116", next(map, JobDescriptionActivity.class).getStringExtra("id"));
    }

    // ---- helpers ----

    private static MainActivity home() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static Intent next(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, next(from, screen)).setup().get();
        idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void tap(View root, String text) throws InterruptedException {
        findText(root, text).performClick();
        idle();
    }

    /** Taps the list row (a RecyclerView's child) that shows this text. */
    private static void tapRow(Activity activity, String text) throws InterruptedException {
        tapRow(activity.getWindow().getDecorView(), text);
    }

    private static void tapRow(View root, String text) throws InterruptedException {
        View view = findText(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The position titles a list holds, in order. */
    private static List<String> titles(RecyclerView list) throws ReflectiveOperationException {
        List<String> titles = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add((String) item.getClass().getField("pi_title").get(item));
        }
        return titles;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
