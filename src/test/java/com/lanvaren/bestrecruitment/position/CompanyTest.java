/*
 * Walks the company list with its industry and size filters, then a company's page with its photo
 * banner, intro tab and open-positions tab. Every step is checked against the texts the views
 * show, or against the extras of the next started activity. Each test runs on the tall screen of
 * PositionScreens, so whole lists are laid out and hasText can find rows that a short screen would
 * leave off.
 */
package com.lanvaren.bestrecruitment.position;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.home.activity.CompanyDetailsActivity;
import com.lanvaren.bestrecruitment.ui.home.activity.HomeTopTwoActivity;
import com.lanvaren.bestrecruitment.ui.home.activity.JobDescriptionActivity;
import com.lanvaren.bestrecruitment.ui.home.fragment.CompanyDetailTwoFragment;

import org.junit.Test;

/** Browsing companies with filters, a company's intro and open positions. */
public class CompanyTest extends PositionScreens {

    @Test
    public void companiesFilterByIndustryAndSize() throws Exception {
        grantLocation();
        // The data extra becomes the screen's title text, which the next assertion checks for.
        HomeTopTwoActivity screen = open(HomeTopTwoActivity.class, new Intent().putExtra("data", "名企招聘"));
        View list = screen.findViewById(R.id.recyclerView);
        assertTrue(hasText(screen.getWindow().getDecorView(), "名企招聘"));
        assertTrue(hasText(list, "北京芯联电子有限公司"));
        assertTrue(hasText(list, "等3个职位"));
        // The page counter stays at 1, because the first page already holds every company.
        assertEquals(1, page(screen, "page"));

        click(screen, R.id.industry_ll);
        // The industry popup has two levels: a category, then a subcategory within it.
        tap(popup(), "制造");
        tap(popup(), "电子制造");
        assertTrue(hasText(list, "北京芯联电子有限公司"));
        assertFalse(hasText(list, "北京速达物流有限公司"));

        click(screen, R.id.size_ll);
        // A size with no matching company empties the list and shows the empty-data text.
        tap(popup(), "0-20人");
        assertFalse(hasText(list, "北京芯联电子有限公司"));
        assertTrue(hasText(list, "数据为空"));
        click(screen, R.id.size_ll);
        // A new size replaces the previous one, so the company shows again and can be tapped.
        tap(popup(), "500-999人");
        tap(list, "北京芯联电子有限公司");
        Intent next = started(screen, CompanyDetailsActivity.class);
        assertEquals("13", next.getStringExtra("id"));
    }

    @Test
    public void companyPageShowsIntroAndOpenPositions() throws Exception {
        CompanyDetailsActivity screen = open(CompanyDetailsActivity.class, new Intent().putExtra("id", "11"));
        // The banner's first child holds the photo pages. Its second child is the second photo,
        // whose URL ends in "c11_2.jpg".
        View photo = ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.banner)).getChildAt(0)).getChildAt(1);
        photo.performClick();
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().endsWith("/upload/c11_2.jpg"));
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // Child 0 of the pager is the intro tab and child 1 is the open-positions tab.
        View intro = pager.getChildAt(0), open = pager.getChildAt(1);
        for (String text : new String[]{"中关村星云软件有限公司", "软件开发", "100-499人", "专注企业软件研发的高新技术企业。",
                "09:00-18:00", "周末双休", "北京市北京市海淀区中关村大街1号", "带薪年假"})
            assertTrue(text, hasText(intro, text));
        for (String title : new String[]{"Java开发工程师", "Android开发工程师", "测试工程师", "产品经理"})
            assertTrue(title, hasText(open, title));
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof CompanyDetailTwoFragment) assertEquals(1, page(f, "page")); // the one short page is the last

        open.findViewById(R.id.position_ll).performClick();
        idle();
        // The position filter is a dialog holding a NumberPicker. Its value is set to the index of
        // the wanted title among the displayed values.
        NumberPicker picker = find(dialog(), NumberPicker.class);
        picker.setValue(java.util.Arrays.asList(picker.getDisplayedValues()).indexOf("产品经理"));
        tap(dialog(), "确定");
        // After confirming, only positions with the chosen title are listed, and tapping one opens
        // its detail with that position's id.
        assertTrue(hasText(open, "产品经理"));
        assertFalse(hasText(open, "测试工程师"));
        tap(open.findViewById(R.id.recyclerView), "产品经理");
        Intent next = started(screen, JobDescriptionActivity.class);
        assertEquals("104", next.getStringExtra("id"));
    }
}
