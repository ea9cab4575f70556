/*
 * Opens position details by id and checks what they show, then what the collect, apply and
 * complaint actions store. Stored actions are read back from the test server's tables. Some tests
 * change shared server or package-manager state; the company-data change is undone in a finally
 * block. Collect and apply first remove any earlier rows for the same user and position, so counts
 * start at zero whatever ran before. The logged-out test checks that each action leads to the
 * login screen. The complaint form's checks are tested last, after logging in.
 */
package com.lanvaren.bestrecruitment.position;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvaren.bestrecruitment.R;
import androidx.viewpager.widget.ViewPager;

import com.lanvaren.bestrecruitment.ui.home.activity.CompanyDetailsActivity;
import com.lanvaren.bestrecruitment.ui.home.activity.ComplaintsActivity;
import com.lanvaren.bestrecruitment.ui.home.activity.JobDescriptionActivity;
import com.lanvaren.bestrecruitment.ui.login.activity.LoginAccountActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** A position's detail, collecting, applying, complaining; the login gate and the complaint's checks. */
public class PositionDetailTest extends PositionScreens {

    /**
     * Opens the detail screen with the position id as its id extra.
     */
    private static JobDescriptionActivity open(String positionId) throws InterruptedException {
        JobDescriptionActivity screen = open(JobDescriptionActivity.class, new Intent().putExtra("id", positionId));
        return screen;
    }

    /** The rows a user holds for a position in a table; removed first so the test starts clean. */
    private static long count(String table, String userId, String positionId, boolean clear) {
        // Column names come from the table name, so "uc" gives "uc_user_id" and "uc_position_id".
        // The removal and the count both run while holding the server's monitor, so no other code
        // that locks the server can change the list between the two steps. With clear true the
        // matching rows are removed first, so the result is 0.
        List<Map<String, Object>> rows = server.rows(table);
        synchronized (server) {
            if (clear) rows.removeIf(r -> userId.equals(r.get(table + "_user_id")) && positionId.equals(r.get(table + "_position_id")));
            return rows.stream().filter(r -> userId.equals(r.get(table + "_user_id")) && positionId.equals(r.get(table + "_position_id"))).count();
        }
    }

    @Test
    public void detailShowsPositionCompanyAndPhotos() throws Exception {
        JobDescriptionActivity screen = open("108");
        View root = screen.getWindow().getDecorView();
        for (String text : new String[]{"硬件工程师", "赚800元", "12000-20000元/月", "北京市 · 海淀区", "3-5年", "本科",
                "负责硬件电路设计。", "北京芯联电子有限公司", "500-999人", "电子制造", "北京市北京市海淀区知春路56号", "申请职位"})
            assertTrue(text, hasText(root, text));
        assertTrue(hasText(screen.findViewById(R.id.welfare_rv), "五险一金"));
        assertTrue(hasText(screen.findViewById(R.id.requirements_rv), "电路设计"));

        // Taps the first banner photo, which should start a view intent whose URL ends in
        // "p108.jpg".
        View page = ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0);
        page.performClick();
        Intent photo = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, photo.getAction());
        assertTrue(photo.getDataString().endsWith("/upload/p108.jpg"));

        click(screen, R.id.address_ll);
        // With no map app installed, the address tap only shows a toast.
        assertEquals("您的手机尚未安装高德地图,请前往应用商城安装高德地图", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.company_rl);
        // Tapping the company block starts the company screen with the company's id.
        assertEquals("13", shadowOf(screen).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void detailWithoutCoordinatesOrDataStillWorks() throws Exception {
        // a company with no coordinates: the position and company texts are all shown
        Map<String, Object> company = server.rows("companies").stream().filter(c -> "13".equals(c.get("ci_id"))).findFirst().get();
        // put returns the previous latitude, which the finally block puts back so later tests see
        // the original data.
        Object lat = company.put("ci_lat", "");
        try {
            View root = open("108").getWindow().getDecorView();
            assertTrue(hasText(root, "硬件工程师") && hasText(root, "北京芯联电子有限公司") && hasText(root, "申请职位"));
            CompanyDetailsActivity page = open(CompanyDetailsActivity.class, new Intent().putExtra("id", "13"));
            assertTrue(hasText(((ViewPager) page.findViewById(R.id.viewPager)).getChildAt(0), "北京市北京市海淀区知春路56号"));
        } finally {
            company.put("ci_lat", lat);
        }
        // a detail that failed to load: the address tap, with the map app there, loads it again
        PackageInfo map = new PackageInfo();
        map.packageName = "com.autonavi.minimap";
        // Registering a package under that name makes the package manager report the map app as
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(map);
        // An unknown id leaves the detail unloaded. The address tap then fetches it again and
        // shows the server's not-found toast instead of starting the map.
        JobDescriptionActivity missing = open("999");
        click(missing, R.id.address_ll);
        assertEquals("职位不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(missing).getNextStartedActivity());
    }

    @Test
    public void loggedInUserCollectsAndUncollects() throws Exception {
        loginAs("13700137000", "123456");
        // Earlier runs may have left a collect row, so it is removed first.
        count("uc", "1003", "105", true);
        JobDescriptionActivity screen = open("105");
        View collect = screen.findViewById(R.id.right_iv_two_title);
        collect.performClick();
        idle();
        assertEquals(1, count("uc", "1003", "105", false));
        // The icon switches to the collected drawable, checked by the resource it was created
        // from.
        assertEquals(R.drawable.shoucangxuanzhong_icon, shadowOf(((android.widget.ImageView) collect).getDrawable()).getCreatedFromResId());
        collect.performClick();
        idle();
        // A second tap removes the row again, so collecting toggles.
        assertEquals(0, count("uc", "1003", "105", false));
    }

    @Test
    public void loggedInUserApplies() throws Exception {
        loginAs("13700137000", "123456");
        count("ua", "1003", "106", true);
        JobDescriptionActivity screen = open("106");
        click(screen, R.id.apply_tv);
        assertEquals(1, count("ua", "1003", "106", false));
        assertEquals("已申请", text(screen, R.id.apply_tv));
        assertTrue(hasText(dialog(), "申请职位成功!"));
        screen.finish();
        // A freshly opened detail for the same position still shows the applied label, so that
        // state comes from the server and not from the closed screen.
        assertEquals("已申请", ((TextView) open("106").findViewById(R.id.apply_tv)).getText().toString());
    }

    @Test
    public void loggedInUserComplains() throws Exception {
        loginAs("13700137000", "123456");
        JobDescriptionActivity detail = open("109");
        click(detail, R.id.service_ll);
        // The service dialog's complaints button leads to the complaint form for this position.
        dialog().findViewById(R.id.complaints_bt).performClick();
        ComplaintsActivity screen = follow(detail, ComplaintsActivity.class);
        int before = server.rows("fr").size();
        click(screen, R.id.why_ll);
        tap(dialog(), "收取费用");
        type(screen, R.id.content_et, "面试要交培训费");
        click(screen, R.id.submit_bt);
        // The newest complaint row is the last one. It stores the user, the position, the chosen
        // reason's id and the text.
        Map<String, Object> kept = server.rows("fr").get(server.rows("fr").size() - 1);
        assertEquals(before + 1, server.rows("fr").size());
        assertEquals("1003", kept.get("fr_user_id"));
        assertEquals("109", kept.get("fr_position_id"));
        assertEquals("42", kept.get("fr_reason_id"));
        assertEquals("面试要交培训费", kept.get("fr_content"));
        assertTrue(hasText(dialog(), "职位投诉提交成功!"));
    }

    @Test
    public void loggedOutUserIsSentToLoginAndComplaintNeedsReasonAndText() throws Exception {
        JobDescriptionActivity detail = open("101");
        // Both the collect icon and the apply button send a logged-out user to login, with type
        // "yes" in the intent.
        for (int id : new int[]{R.id.right_iv_two_title, R.id.apply_tv}) {
            detail.findViewById(id).performClick();
            idle();
            Intent next = started(detail, LoginAccountActivity.class);
            assertEquals("yes", next.getStringExtra("type"));
        }
        click(detail, R.id.service_ll);
        dialog().findViewById(R.id.complaints_bt).performClick();
        assertEquals(LoginAccountActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        loginAs("13700137000", "123456");
        int before = server.rows("fr").size();
        // The form is opened directly, with the position id as its extra.
        ComplaintsActivity screen = open(ComplaintsActivity.class, new Intent().putExtra("id", "101"));
        type(screen, R.id.content_et, "信息不对");
        click(screen, R.id.submit_bt);
        // With text typed but no reason chosen, a toast asks for a reason.
        assertEquals("请选择投诉原因", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.why_ll);
        tap(dialog(), "其他");
        // With a reason chosen but the text cleared, a hint dialog asks for the complaint text,
        // and no row is added.
        type(screen, R.id.content_et, "");
        click(screen, R.id.submit_bt);
        assertTrue(hasText(dialog(), "请正确填写职位投诉原因"));
        assertEquals(before, server.rows("fr").size());
    }
}
