/*
 * Walks registration and the three onboarding screens against the test server, checking the rows
 * each step writes. Step screens open one-field editor activities for a result. giveBack saves
 * such an editor and hands its result to the step by hand, since Robolectric does not deliver
 * results between activities by itself. ui_type on the server tracks progress: 2 after personal
 * info, 3 after education, 4 after the advantage step.
 */
package com.lanvaren.bestrecruitment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.TestSupport;
import com.lanvaren.bestrecruitment.ui.login.activity.AddressActivity;
import com.lanvaren.bestrecruitment.ui.login.activity.CreateAdvantageActivity;
import com.lanvaren.bestrecruitment.ui.login.activity.CreateEducationActivity;
import com.lanvaren.bestrecruitment.ui.login.activity.CreateMineDataActivity;
import com.lanvaren.bestrecruitment.ui.login.activity.LoginAccountActivity;
import com.lanvaren.bestrecruitment.ui.login.activity.RegisterActivity;
import com.lanvaren.bestrecruitment.ui.login.activity.SetMobileActivity;
import com.lanvaren.bestrecruitment.ui.login.activity.SetNickNameActivity;
import com.lanvaren.bestrecruitment.ui.login.activity.SetProfessionalActivity;
import com.lanvaren.bestrecruitment.ui.login.activity.SetSchoolActivity;
import com.lanvaren.bestrecruitment.ui.login.activity.SetYearActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** Registration and the three onboarding steps. */
public class RegisterTest extends TestSupport {

    /**
     * Registration from the login screen with the issued code; the inviter's code links the new
     * user to 13800138000 through ui_parId.
     */
    @Test
    public void registerWithIssuedCode() throws Exception {
        LoginAccountActivity login = open(LoginAccountActivity.class, null);
        click(login, R.id.register_tv);
        RegisterActivity register = follow(login, RegisterActivity.class);
        String phone = "15500000001";
        type(register, R.id.mobile_et, phone);
        click(register, R.id.get_code_tv);
        // The code button is disabled once a code has been requested.
        assertFalse(register.findViewById(R.id.get_code_tv).isEnabled());
        type(register, R.id.code_et, server.lastCode(phone));
        type(register, R.id.ps_et, "abc123");
        type(register, R.id.ps_again_et, "abc123");
        type(register, R.id.invitation_et, (String) server.user("13800138000").get("ui_invitation_code"));
        click(register, R.id.register_bt);
        CreateMineDataActivity step1 = follow(register, CreateMineDataActivity.class);
        Map<String, Object> user = server.user(phone);
        assertEquals(user.get("ui_id"), step1.getIntent().getStringExtra("data"));
        assertEquals("abc123", user.get("password"));
        assertEquals(server.user("13800138000").get("ui_id"), user.get("ui_parId"));
    }

    @Test
    public void onboardingStep1PersonalInfo() throws Exception {
        String phone = "15500000002";
        CreateMineDataActivity step = open(CreateMineDataActivity.class,
                new Intent().putExtra("data", register(phone)));
        // avatar: the photo dialog's album path, answered with a picture file
        click(step, R.id.icon_iv);
        tap(dialog(), "从相册选择");
        Intent pick = shadowOf(step).getNextStartedActivityForResult().intent;
        shadowOf(step).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(step))));
        idle();
        click(step, R.id.nick_name_ll);
        SetNickNameActivity nick = follow(step, SetNickNameActivity.class);
        type(nick, R.id.content_tv, "小蓝");
        giveBack(step, nick);
        click(step, R.id.sex_ll);
        tap(dialog(), "女");
        click(step, R.id.mobile_ll);
        SetMobileActivity mobile = follow(step, SetMobileActivity.class);
        type(mobile, R.id.content_tv, phone);
        giveBack(step, mobile);
        click(step, R.id.birthday_ll);
        // Confirming the date picker untouched gives 2000-01, as asserted below.
        tap(dialog(), "确认");
        // Location permission is granted before AddressActivity opens, so it can fill the
        // current-address row.
        grantLocation();
        click(step, R.id.address_ll);
        AddressActivity address = follow(step, AddressActivity.class);
        idle();
        assertEquals("北京市北京市海淀区", text(address, R.id.now_address));
        // the current-location row takes back a province's cities and areas
        tap(address.findViewById(R.id.province_rv), "北京");
        tap(address.findViewById(R.id.city_rv), "北京市");
        click(address, R.id.now_ll);
        assertEquals(0, ((RecyclerView) address.findViewById(R.id.area_rv)).getAdapter().getItemCount());
        tap(address.findViewById(R.id.province_rv), "北京");
        tap(address.findViewById(R.id.city_rv), "北京市");
        tap(address.findViewById(R.id.area_rv), "海淀区");
        giveBack(step, address);
        click(step, R.id.marriage_ll);
        tap(dialog(), "未婚");
        click(step, R.id.year_ll);
        SetYearActivity year = follow(step, SetYearActivity.class);
        type(year, R.id.content_tv, "3");
        giveBack(step, year);
        click(step, R.id.next_bt);
        follow(step, CreateEducationActivity.class);
        Map<String, Object> user = server.user(phone);
        assertEquals("小蓝", user.get("ui_nickname"));
        assertEquals("女", user.get("ui_sex"));
        assertEquals("2000-01", user.get("ui_birthday"));
        assertEquals("北京市北京市海淀区", user.get("ui_address"));
        assertEquals("未婚", user.get("ui_marry"));
        assertEquals("3", user.get("ui_workTime"));
        // The avatar upload left a URL containing /upload/ on the row.
        assertTrue(((String) user.get("ui_headurl")).contains("/upload/"));
        assertEquals("2", user.get("ui_type"));
    }

    @Test
    public void onboardingStep2Education() throws Exception {
        String phone = "15500000003";
        CreateEducationActivity step = open(CreateEducationActivity.class,
                new Intent().putExtra("data", register(phone)).putExtra("type", "login"));
        click(step, R.id.schooling_ll);
        tap(dialog(), "本科");
        click(step, R.id.school_ll);
        SetSchoolActivity school = follow(step, SetSchoolActivity.class);
        type(school, R.id.content_tv, "北京大学");
        giveBack(step, school);
        click(step, R.id.professional_ll);
        SetProfessionalActivity major = follow(step, SetProfessionalActivity.class);
        type(major, R.id.content_tv, "计算机");
        giveBack(step, major);
        click(step, R.id.start_time_ll);
        tap(dialog(), "确认");
        click(step, R.id.end_time_ll);
        tap(dialog(), "确认");
        click(step, R.id.next_bt);
        // The login type passed in type must carry on to step 3.
        CreateAdvantageActivity step3 = follow(step, CreateAdvantageActivity.class);
        assertEquals("login", step3.getIntent().getStringExtra("type"));
        Map<String, Object> user = server.user(phone);
        assertEquals("3", user.get("ui_type"));
        // The education row just written is the last row of the ue table.
        Map<String, Object> edu = server.rows("ue").get(server.rows("ue").size() - 1);
        assertEquals(user.get("ui_id"), edu.get("ue_user_id"));
        assertEquals("本科", edu.get("ue_edu"));
        assertEquals("北京大学", edu.get("ue_name"));
        assertEquals("计算机", edu.get("ue_content"));
    }

    @Test
    public void onboardingStep3CompletesRegistration() throws Exception {
        String phone = "15500000004";
        String userId = register(phone);
        // RegisterActivity and step 1 are opened first so the final assertion can show that
        // finishing step 3 closes the whole chain, not only itself.
        RegisterActivity register = open(RegisterActivity.class, null);
        CreateMineDataActivity step1 = open(CreateMineDataActivity.class, new Intent().putExtra("data", userId));
        CreateAdvantageActivity step = open(CreateAdvantageActivity.class, new Intent().putExtra("data", userId));
        type(step, R.id.content_et, "认真负责");
        // The counter shows four characters typed against a limit of 150.
        assertEquals("4/150", text(step, R.id.num_tv));
        click(step, R.id.save_bt);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // A finished registration returns the user to the password login screen.
        follow(step, LoginAccountActivity.class);
        assertTrue(step.isFinishing() && register.isFinishing() && step1.isFinishing());
        assertEquals("认真负责", server.user(phone).get("ui_advantage"));
        assertEquals("4", server.user(phone).get("ui_type"));
    }

    /** Saves a one-field editor (its title's right button) and hands its result to parent. */
    private static void giveBack(Activity parent, Activity child) throws InterruptedException {
        View save = child.findViewById(R.id.right_ll_title);
        if (save != null && save.hasOnClickListeners()) {
            save.performClick();
        }
        idle();
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    private static File picture(Activity activity) throws Exception {
        // Writes a blank 40 by 40 ARGB bitmap as PNG into the cache dir; quality 100 has no effect
        // on PNG output.
        File file = new File(activity.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
