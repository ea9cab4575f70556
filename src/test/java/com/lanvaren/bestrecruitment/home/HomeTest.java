/*
 * Each test opens the main screen with location granted and drives one Home-tab area against
 * RecruitServer's data. titles reads a list by pulling pi_title from its adapter's items. A screen
 * that a tap starts is checked by its class and intent extras, or opened with follow. Pickers are
 * built as separate activities, so their results are handed back with receiveResult.
 */
package com.lanvaren.bestrecruitment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Home tab's jobs: the feed, the city, announcements, banners, latest positions and the map, from MainActivity's first tab. */
@Config(qualifiers = "w360dp-h640dp")
public class HomeTest extends TestSupport {

    @Test
    public void homeFeedShowsServerBannersNoticesMenuAndPositions() throws Exception {
        MainActivity main = home();
        View feed = main.findViewById(R.id.content_ll);
        // The located city, before any pick.
        assertEquals("北京市", text(main, R.id.city_tv));
        ViewPager banner = find(main.findViewById(R.id.banner_normal), ViewPager.class);
        // One banner page for each of the server's banner rows.
        assertEquals(server.rows("banners").size(), banner.getAdapter().getCount());
        assertTrue(hasText(main.findViewById(R.id.banner_text), "平台上线啦，注册即可找工作"));
        assertTrue(hasText(feed, "最新职位") && hasText(feed, "名企招聘") && hasText(feed, "附近工作"));
        // recommended positions, newest first
        assertEquals(Arrays.asList("快递员", "电子装配工", "Java开发工程师"), titles(main.findViewById(R.id.list_recyclerview)).subList(0, 3));
        tap(main, "快递员");
        // The first recommended position opens the job screen with its id as a string extra.
        assertEquals("110", started(main, JobDescriptionActivity.class).getStringExtra("id"));
    }

    @Test
    public void choosingAnotherCityChangesTheCityAndThePositions() throws Exception {
        MainActivity main = home();
        // The city row starts the province and city picker, which is then opened from that same
        // intent.
        main.findViewById(R.id.city_rl).performClick();
        Intent pick = started(main, AddressHomeActivity.class);
        Activity picker = open(AddressHomeActivity.class, pick);
        assertEquals("北京市北京市海淀区", text(picker, R.id.now_address));
        tap(picker, "上海");   // province
        tap(picker, "上海市");   // city
        // Picking a city finishes the picker with RESULT_OK.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Robolectric does not route a result between separately built activities, so it is handed
        // to the main screen by hand, and idle lets the screen reload.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        assertEquals("上海市", text(main, R.id.city_tv));
        // The pick also stores the chosen city's latitude in SystemParams as a string.
        assertEquals("31.2304", SystemParams.getInstance().getLat());
        tap(main, "最新职位");
        Activity latest = follow(main, HomeTopOneActivity.class);
        // The latest-positions screen follows the chosen city rather than the located one.
        assertEquals(Arrays.asList("汽车装配技工", "门店店长", "Java开发工程师", "收银员", "机械工程师"), titles(latest.findViewById(R.id.recyclerView)));
    }

    @Test
    public void announcementsListAndDetail() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.banner_text).performClick();
        Activity notices = follow(main, AnnouncementActivity.class);
        assertTrue(hasText(notices.findViewById(R.id.recyclerView), "签到领积分活动开始"));
        tap(notices, "签到领积分活动开始");
        Activity detail = follow(notices, AnnouncementDetailActivity.class);
        // The detail screen loads the second notice row's ni_content as its URL, so the tapped
        // title belongs to that row.
        assertEquals(server.rows("notices").get(1).get("ni_content"),
                shadowOf(find(detail.findViewById(R.id.web_view), WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void bannerTapOpensItsDetail() throws Exception {
        MainActivity main = home();
        ViewPager banner = find(main.findViewById(R.id.banner_normal), ViewPager.class);
        // Moves to page 1 first, so the click lands on the second banner, whose bi_content the
        // detail screen must load.
        banner.setCurrentItem(1);
        idle();
        banner.getChildAt(1).performClick();
        Activity detail = follow(main, BannerDetailActivity.class);
        assertEquals(server.rows("banners").get(1).get("bi_content"),
                shadowOf(find(detail.findViewById(R.id.web_view), WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void latestPositionsFilterByIndustryAndLoadMore() throws Exception {
        MainActivity main = home();
        tap(main, "最新职位");
        Activity latest = follow(main, HomeTopOneActivity.class);
        RecyclerView list = latest.findViewById(R.id.recyclerView);
        // The first page holds ten positions.
        assertEquals(10, titles(list).size());
        // Scrolling to the last row asks for the next page, which brings three more here.
        list.scrollToPosition(9);
        idle();
        assertEquals(13, titles(list).size()); // all of 北京市
        list.scrollToPosition(12);
        idle();
        // The second page held three rows, fewer than ten, so scrolling to the end again leaves
        // the counter at 2.
        assertEquals(2, page(latest, "page")); // the short second page is the last
        click(latest, R.id.industry_ll);
        // A two-level popup: first an industry, then a sub-industry, whose name becomes the filter
        // label.
        tap(popup(), "互联网");
        tap(popup(), "软件开发");
        assertEquals("软件开发", text(latest, R.id.industry_tv));
        assertEquals(Arrays.asList("Java开发工程师", "Android开发工程师", "测试工程师", "产品经理"), titles(list));
    }

    @Test
    public void latestPositionsRequirementsClearAndEmptyArea() throws Exception {
        MainActivity main = home();
        tap(main, "最新职位");
        Activity latest = follow(main, HomeTopOneActivity.class);
        RecyclerView list = latest.findViewById(R.id.recyclerView);
        // a requirement narrows the list at once
        click(latest, R.id.requirements_ll);
        // The popup content is kept, so both taps land in the same window.
        View pop = popup();
        tap(pop, "硕士");
        tap(pop, "确定");
        assertEquals(Arrays.asList("产品经理"), titles(list));
        // clearing it brings every position back
        click(latest, R.id.requirements_ll);
        tap(popup(), "重置");
        tap(popup(), "确定");
        // Reset brings back the unfiltered first page of ten.
        assertEquals(10, titles(list).size());
        // a district with no positions shows the empty text
        click(latest, R.id.area_ll);
        tap(popup(), "西城区");
        // Picking the district and then its 全部 entry sets the label to 全部, while the list stays on
        // that district, which has no positions.
        tap(popup(), "全部");
        assertEquals("全部", text(latest, R.id.area_tv));
        assertTrue(titles(list).isEmpty());
        // The empty view's text is found under the list itself.
        assertTrue(hasText(list, "数据为空"));
    }

    @Test
    public void mapListsPositionsNearTheChosenDistrict() throws Exception {
        MainActivity main = home();
        tap(main, "附近工作");
        HomeTopThreeActivity map = follow(main, HomeTopThreeActivity.class);
        assertEquals("当前位置：北京市海淀区", text(map, R.id.city_tv));
        AMap aMap = ((MapView) map.findViewById(R.id.map_view)).getMap();
        assertEquals(3, aMap.getMarkers().size()); // the three companies near 中关村
        RecyclerView near = map.findViewById(R.id.recyclerView);
        near.scrollToPosition(near.getAdapter().getItemCount() - 1);
        idle();
        // There was one page of fewer than ten positions, so the counter stays at 1 after
        // scrolling to the end.
        assertEquals(1, page(map, "page")); // the one short page is the last
        // the district pick
        map.findViewById(R.id.city_ll).performClick();
        Intent pick = started(map, AddressThreeActivity.class);
        Activity picker = open(AddressThreeActivity.class, pick);
        tap(picker, "上海");
        tap(picker, "浦东新区");
        // The result is handed over by hand, as in the city test; here the picker is not checked
        // for finishing.
        shadowOf(map).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        assertEquals("当前位置：上海市浦东新区", text(map, R.id.city_tv));
        assertEquals(Arrays.asList("汽车装配技工", "机械工程师"), titles(map.findViewById(R.id.recyclerView)));
        // the map screen opens again at the chosen district
        Activity again = Robolectric.buildActivity(HomeTopThreeActivity.class).setup().get();
        assertEquals("当前位置：上海市浦东新区", text(again, R.id.city_tv));
        List<Marker> markers = aMap.getMarkers();
        // These are the first screen's markers: the centre and one company.
        assertEquals(2, markers.size());
        aMap.clickMarker(markers.get(0)); // the red centre: nothing to open
        assertNull(shadowOf(map).getNextStartedActivity());
        aMap.clickMarker(markers.get(1));
        // The company marker opens company details with id "16".
        assertEquals("16", started(map, CompanyDetailsActivity.class).getStringExtra("id"));
        // a tapped point, adopted through its window
        aMap.clickMap(new LatLng(31.1902, 121.4389));
        idle();
        // The tapped point's marker is the last one added, and its snippet holds the resolved
        // district.
        Marker place = aMap.getMarkers().get(aMap.getMarkers().size() - 1);
        assertEquals("上海市徐汇区", place.getSnippet());
        aMap.clickMarker(place);
        // Tapping the marker and then its info window adopts that district and reloads the list.
        aMap.clickInfoWindow(place);
        idle();
        assertEquals("当前位置：上海市徐汇区", text(map, R.id.city_tv));
        assertEquals(Arrays.asList("门店店长", "Java开发工程师", "收银员"), titles(map.findViewById(R.id.recyclerView)));
        tap(map, "门店店长");
        assertEquals("116", started(map, JobDescriptionActivity.class).getStringExtra("id"));
        // a requirement no position nearby meets empties the list and the company markers
        click(map, R.id.requirements_ll);
        tap(popup(), "博士");
        tap(popup(), "确定");
        assertTrue(titles(map.findViewById(R.id.recyclerView)).isEmpty());
        assertEquals(2, aMap.getMarkers().size()); // the red centre and the tapped point
    }

    private static MainActivity home() throws InterruptedException {
        // Location is granted before the screen opens, so whatever the screen asks for at start
        // finds the permission already given.
        grantLocation();
        return open(MainActivity.class, null);
    }

    /** The position titles a list holds, in order. */
    private static List<String> titles(RecyclerView list) throws ReflectiveOperationException {
        List<String> titles = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // getField reaches only public fields, so items must expose pi_title publicly, and the
            // cast fails if the adapter is not a BaseQuickAdapter.
            titles.add((String) item.getClass().getField("pi_title").get(item));
        }
        return titles;
    }
}
