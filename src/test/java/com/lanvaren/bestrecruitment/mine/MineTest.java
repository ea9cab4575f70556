/*
 * Drives the Mine tab and the screens it opens under Robolectric, checking both what each screen
 * shows and what rows the fake `server` from `TestSupport` holds afterwards. `viaChild` joins a
 * form to a one-field child screen that it starts for a result, and feeds the child's result back
 * through the shadow activity as the system would. `showMine`, `resume` and `reopenShows` always
 * build fresh screens, so every check reads current server state rather than a screen's cached
 * views. After `loginAs` or `newUser`, the tests read the session from
 * `MyApplication.CurrentUser`, and several tests write through `APPApi` directly to set up the
 * rows a screen should list.
 */
package com.lanvaren.bestrecruitment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.TestSupport;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.ui.main.activity.MainActivity;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.ui.home.activity.JobDescriptionActivity;
import com.lanvaren.bestrecruitment.ui.login.activity.LoginAccountActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.CollectionActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.DeliveryActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.EditMineDataActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.InterViewActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.InterViewDetailActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.LookActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.RealFaultActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.RealNameActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.SignInActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.EducationExperienceActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.MineAdvantageActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.ObjectiveActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.ResumeActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.WorkAddressActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.WorkExperienceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Map;

/** The Mine tab, the profile, the résumé, the personal lists and the sign-in, then the forms' checks and the server's refusals. */
public class MineTest extends TestSupport {
    /**
     * Set only by `showMine`; later checks click from it to follow the screens it starts.
     */
    private MainActivity main;
    /**
     * The Mine tab's view inside `main`, replaced on each `showMine` call so texts reflect the
     * latest server data.
     */
    private View mine;

    /** Opens the main screen on the Mine tab and keeps it and the tab's view. */
    void showMine() throws InterruptedException {
        mine = mineView(main = mineTab());
    }

    /**
     * The title bar's right item is the save action of these forms, as the empty-save toasts in
     * `formsRefuseEmptyAndMalformedFields` show.
     */
    static void save(Activity a) throws InterruptedException {
        click(a, R.id.right_ll_title);
    }

    /**
     * Clicks the row, fills the one-field screen it opens for a result (content_tv, then "保存"),
     * or taps the texts there in turn, and hands the result back.
     */
    @SuppressWarnings("unchecked")
    static void viaChild(Activity parent, int row, String... input) throws Exception {
        parent.findViewById(row).performClick();
        // The row starts its child for a result; the shadow records that request instead of
        // launching anything.
        ShadowActivity.IntentForResult asked = shadowOf(parent).getNextStartedActivityForResult();
        // Builds the child class named in the request with the same intent, so any extras the
        // parent passed reach it.
        Activity child = open((Class<Activity>) Class.forName(asked.intent.getComponent().getClassName()), asked.intent);
        View content = child.findViewById(R.id.content_tv);
        // A typed field takes only the first input; pick-list screens instead take every text in
        // order, such as province, city and area in `intentionIsAddedThenEdited`.
        if (content instanceof EditText) {
            ((EditText) content).setText(input[0]);
            save(child);
        } else {
            for (String t : input) tap(child, t);
        }
        // The child must finish itself after saving or picking; otherwise it has set no result to
        // return.
        assertTrue(child.isFinishing());
        // Delivers the child's result code and data to the parent through the recorded request,
        // which reaches the parent's result handler.
        shadowOf(parent).receiveResult(asked.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Lets the parent's result handling and any posted UI work run before the caller checks
        // the form.
        idle();
    }

    @Test
    public void mineTabShowsProfileAndCountersOrTheLoginGate() throws Exception {
        showMine();
        // Before any login the name row shows the logged-out label.
        assertEquals("未登录", text(mine, R.id.name_tv));
        mine.findViewById(R.id.resume_ll).performClick();
        idle();
        // Opening the résumé while logged out leads to the login screen instead, with the `type`
        // extra set to "yes".
        Intent login = started(main, LoginAccountActivity.class);
        assertEquals("yes", login.getStringExtra("type"));

        loginAs("13800138000", "123456");
        Map<String, Object> u = server.user("13800138000");
        // Sets the birthday to January of the year thirty years back, so the age row must read
        // exactly "30岁" whatever year the test runs in.
        u.put("ui_birthday", (Calendar.getInstance().get(Calendar.YEAR) - 30) + "-01");
        showMine();
        assertEquals(u.get("ui_nickname"), text(mine, R.id.name_tv));
        assertEquals("/" + u.get("ui_sex"), text(mine, R.id.sex_tv));
        assertEquals("30岁", text(mine, R.id.age_tv));
        assertEquals("工作" + u.get("ui_workTime"), text(mine, R.id.year_tv));
        assertEquals(u.get("ui_address"), text(mine, R.id.city_tv));
        // The interview counter must equal the number of "ui" rows whose `ui_user_id` is this
        // user's `ui_id`.
        assertEquals(String.valueOf(server.rows("ui").stream().filter(i -> u.get("ui_id").equals(i.get("ui_user_id"))).count()), text(mine, R.id.interview_tv));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.bot_ll).getVisibility());
    }

    @Test
    public void editProfileWithAvatarIsKept() throws Exception {
        newUser("15800580001");
        showMine();
        mine.findViewById(R.id.resume_ll).performClick();
        // Kept as a controller rather than a bare activity so the test can later pause and resume
        // it to make it reload.
        ActivityController<ResumeActivity> resume = Robolectric.buildActivity(ResumeActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        idle();
        resume.get().findViewById(R.id.information_ll).performClick();
        EditMineDataActivity edit = follow(resume.get(), EditMineDataActivity.class);
        viaChild(edit, R.id.nick_name_rl, "阿明");
        edit.findViewById(R.id.sex_rl).performClick();
        tap(dialog(), "女");
        edit.findViewById(R.id.birthday_rl).performClick();
        // Confirming the untouched picker keeps its default; the stored "2000-01" below shows that
        // default.
        tap(dialog(), "确认");
        viaChild(edit, R.id.year_rl, "5");
        edit.findViewById(R.id.icon_iv).performClick();
        tap(dialog(), "从相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // Writes a real 8 by 8 PNG into the cache directory, so the screen can decode whatever the
        // returned URI points to.
        File face = new File(edit.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(face)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the gallery request as a successful pick whose data is that file's URI.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(face)));
        idle();
        save(edit);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> u = server.user("15800580001");
        assertEquals("阿明", u.get("ui_nickname"));
        assertEquals("女", u.get("ui_sex"));
        assertEquals("2000-01", u.get("ui_birthday"));
        assertEquals("5", u.get("ui_workTime"));
        // The avatar counts as uploaded when the stored head URL has the server's upload path in
        // it.
        assertTrue(String.valueOf(u.get("ui_headurl")).contains("/upload/av_"));
        edit.finish();
        // Pause and resume makes the résumé fetch the profile again, so the new nickname and age
        // must appear without reopening it.
        resume.pause().resume();
        idle();
        assertEquals("阿明", text(resume.get(), R.id.name_tv));
        // The age comes from the "2000-01" birthday, so it is the current year minus 2000.
        assertEquals((Calendar.getInstance().get(Calendar.YEAR) - 2000) + "岁", text(resume.get(), R.id.age_tv));
        showMine();
        assertEquals("阿明", text(mine, R.id.name_tv));
        assertEquals("工作5", text(mine, R.id.year_tv));
    }

    /** Opens the résumé from the Mine tab. */
    ResumeActivity resume() throws Exception {
        return fromMine(mineTab(), R.id.resume_ll, ResumeActivity.class);
    }

    /** Leaves the résumé, opens it again from the Mine tab and checks that it shows these texts. */
    ResumeActivity reopenShows(Activity resume, String... texts) throws Exception {
        // Finishing first means the next open builds a new résumé that loads its data again.
        resume.finish();
        ResumeActivity again = resume();
        // Passing the text as the assertion message names the missing text when the check fails.
        for (String s : texts) assertTrue(s, hasText(again.getWindow().getDecorView(), s));
        return again;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void resumeShowsTheProfileAndTheThreeLists() throws Exception {
        // A small fixed screen configuration is set on this test so the résumé's lists lay out
        // their rows for the text checks.
        loginAs("13800138000", "123456");
        // a second work and education entry: every row of a long résumé shows
        String id = MyApplication.CurrentUser.ui_id, token = MyApplication.CurrentUser.ui_token;
        // These calls write straight to the server with the session's id and token and wait for
        // the reply, before the résumé is opened.
        APPApi.getHttpService().saveUserWorkExperience(id, token, "北京第二科技有限公司", "2020-07", "2022-06", "测试").blockingFirst();
        APPApi.getHttpService().saveUserEdu(id, token, "4", "北京理工大学", "数学", "2009-09", "2013-06").blockingFirst();
        ResumeActivity resume = resume();
        Map<String, Object> u = server.user("13800138000");
        assertEquals(u.get("ui_nickname"), text(resume, R.id.name_tv));
        assertEquals("工作" + u.get("ui_workTime") + "年", text(resume, R.id.year_tv));
        assertEquals(u.get("ui_phone"), text(resume, R.id.mobile_tv));
        assertEquals(u.get("ui_advantage"), text(resume, R.id.advantage_tv));
        int[] lists = {R.id.education_rv, R.id.experience_rv, R.id.intention_rv};
        // An "ue" row's `ue_type` picks its list: "1" maps to `education_rv` at index 0, "2" to
        // `experience_rv`, "3" to `intention_rv`.
        for (Map<String, Object> e : server.rows("ue"))
            if (u.get("ui_id").equals(e.get("ue_user_id")))
                assertTrue(hasText(resume.findViewById(lists[Integer.parseInt((String) e.get("ue_type")) - 1]), (String) e.get("ue_name")));
    }

    @Test
    public void intentionIsAddedThenEdited() throws Exception {
        newUser("15800580002");
        ResumeActivity resume = resume();
        resume.findViewById(R.id.intention_ll).performClick();
        ObjectiveActivity objective = follow(resume, ObjectiveActivity.class);
        viaChild(objective, R.id.position_ll, "测试工程师");
        objective.findViewById(R.id.salary_ll).performClick();
        tap(dialog(), "5-8千");
        // the current-location row takes back a province's cities and areas
        objective.findViewById(R.id.address_ll).performClick();
        // Opens the place picker by hand from the request, so it can be probed without returning a
        // result.
        Activity place = open(WorkAddressActivity.class, shadowOf(objective).getNextStartedActivityForResult().intent);
        tap(place, "北京");
        tap(place, "北京市");
        click(place, R.id.now_ll);
        // After a city is chosen, tapping the current-location row must leave the area list empty.
        assertEquals(0, ((RecyclerView) place.findViewById(R.id.area_rv)).getAdapter().getItemCount());
        // This time the picker returns its choice, and the three taps end on an area.
        viaChild(objective, R.id.address_ll, "北京", "北京市", "朝阳区");
        viaChild(objective, R.id.industry_ll, "互联网/IT", "软件开发");
        objective.findViewById(R.id.status_ll).performClick();
        tap(dialog(), "月内到岗");
        save(objective);
        assertTrue(objective.isFinishing());
        // The place shows as province, city and area joined without separators.
        resume = reopenShows(resume, "测试工程师", "5-8千", "北京市北京市朝阳区", "软件开发", "月内到岗");
        // a row opens its editor filled in, and saving changes that row
        tap(resume.findViewById(R.id.intention_rv), "测试工程师");
        objective = follow(resume, ObjectiveActivity.class);
        viaChild(objective, R.id.position_ll, "产品经理");
        save(objective);
        reopenShows(resume, "产品经理", "5-8千", "月内到岗");
        // Editing must update the existing row rather than add one, so this user still owns
        // exactly one "ue" row.
        assertEquals(1, server.rows("ue").stream().filter(e -> MyApplication.CurrentUser.ui_id.equals(e.get("ue_user_id"))).count());
    }

    @Test
    public void workExperienceIsAdded() throws Exception {
        newUser("15800580011");
        ResumeActivity resume = resume();
        resume.findViewById(R.id.experience_ll).performClick();
        WorkExperienceActivity work = follow(resume, WorkExperienceActivity.class);
        viaChild(work, R.id.name_ll, "北京云帆科技有限公司");
        work.findViewById(R.id.start_time_ll).performClick();
        tap(dialog(), "确认");
        work.findViewById(R.id.end_time_ll).performClick();
        tap(dialog(), "确认");
        viaChild(work, R.id.position_ll, "测试");
        save(work);
        assertTrue(work.isFinishing());
        // Both date pickers were confirmed at their default, so the period reads
        // "2000-01-2000-01".
        reopenShows(resume, "北京云帆科技有限公司", "2000-01-2000-01", "测试");
    }

    @Test
    public void educationIsAdded() throws Exception {
        newUser("15800580012");
        ResumeActivity resume = resume();
        resume.findViewById(R.id.education_ll).performClick();
        EducationExperienceActivity edu = follow(resume, EducationExperienceActivity.class);
        edu.findViewById(R.id.schooling_ll).performClick();
        tap(dialog(), "本科");
        viaChild(edu, R.id.name_ll, "北京大学");
        viaChild(edu, R.id.professional_ll, "软件工程");
        edu.findViewById(R.id.start_time_ll).performClick();
        tap(dialog(), "确认");
        edu.findViewById(R.id.end_time_ll).performClick();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        find(dialog(), NumberPicker.class).setValue(year); // a graduation this year can be picked
        tap(dialog(), "确认");
        save(edu);
        assertTrue(edu.isFinishing());
        // The start keeps the picker default while the end is January of the picked year.
        reopenShows(resume, "北京大学", "本科", "软件工程", "2000-01-" + year + "-01");
    }

    @Test
    public void advantageIsSaved() throws Exception {
        newUser("15800580013");
        ResumeActivity resume = resume();
        resume.findViewById(R.id.advantage_ll).performClick();
        MineAdvantageActivity advantage = follow(resume, MineAdvantageActivity.class);
        type(advantage, R.id.content_et, "细心，有耐心");
        click(advantage, R.id.save_bt);
        assertTrue(advantage.isFinishing());
        resume = reopenShows(resume, "细心，有耐心");
        resume.findViewById(R.id.advantage_ll).performClick();
        // The counter shows the saved text's six characters against the limit of 100, so the form
        // reopens filled with the saved text.
        assertEquals("6/100", text(follow(resume, MineAdvantageActivity.class), R.id.num_tv));
    }

    @Test
    public void realNameRequestIsKeptAndARejectionShown() throws Exception {
        newUser("15800580003");
        EditMineDataActivity edit = fromMine(mineTab(), R.id.top_rl, EditMineDataActivity.class);
        // A new user starts with no real-name request.
        assertEquals("未实名认证", text(edit, R.id.status_tv));
        edit.findViewById(R.id.status_tv).performClick();
        RealNameActivity real = follow(edit, RealNameActivity.class);
        realName(real, "王芳", "11010119900101004X", "4111111111111111");
        tap(dialog(), "确定");
        assertTrue(real.isFinishing());
        Map<String, Object> u = server.user("15800580003");
        // After an accepted submit the server keeps the ID card and sets `ui_verify` to "0".
        assertEquals("0", u.get("ui_verify"));
        assertEquals("11010119900101004X", u.get("ui_idCard"));

        // Puts the request into state "2" with a reason, which the screens must then show as a
        // failure.
        server.setRealNameState("15800580003", "2", "银行卡与姓名不符");
        edit = fromMine(mineTab(), R.id.top_rl, EditMineDataActivity.class);
        assertEquals("实名认证失败", text(edit, R.id.status_tv));
        edit.findViewById(R.id.status_tv).performClick();
        RealFaultActivity fault = follow(edit, RealFaultActivity.class);
        assertEquals("失败原因:银行卡与姓名不符", text(fault, R.id.content_tv));
        // The failure screen's button leads back to the real-name form for another try.
        click(fault, R.id.bt);
        follow(fault, RealNameActivity.class);
    }

    static void realName(Activity real, String name, String idCard, String bankCard) throws InterruptedException {
        type(real, R.id.name_et, name);
        type(real, R.id.card_et, idCard);
        type(real, R.id.bank_number_et, bankCard);
        // The bank name is always the same; only the other three fields vary between the tests.
        type(real, R.id.bank_name_et, "中国银行");
        click(real, R.id.save_bt);
    }

    @Test
    public void interviewsListAndDetail() throws Exception {
        newUser("15800580004");
        // Adds an interview for position "104" at the given time.
        server.addInterview("15800580004", "104", "2030-01-02 09:30");
        showMine();
        // The counter on the tab reflects the new interview.
        assertEquals("1", text(mine, R.id.interview_tv));
        mine.findViewById(R.id.interview_ll).performClick();
        InterViewActivity list = follow(main, InterViewActivity.class);
        tap(list.findViewById(R.id.recyclerView), "产品经理");
        InterViewDetailActivity detail = follow(list, InterViewDetailActivity.class);
        assertEquals("产品经理", text(detail, R.id.position_tv));
        assertEquals("2030-01-02 09:30", text(detail, R.id.time_tv));
        // The detail's address must equal `ui_address` in the last "ui" row, the one just added.
        assertEquals(server.rows("ui").get(server.rows("ui").size() - 1).get("ui_address"), text(detail, R.id.address_tv));
    }

    /** Opens a list from the Mine tab and taps its one row, which opens that position. */
    void listOpensPosition(int entry, Class<? extends Activity> screen, String title, String positionId) throws Exception {
        Activity list = fromMine(mineTab(), entry, screen);
        assertEquals(1, page(list, "page")); // the one short page is the last
        tap(list.findViewById(R.id.recyclerView), title);
        // The position screen must be opened with the row's position id in its `id` extra.
        assertEquals(positionId, follow(list, JobDescriptionActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void collectionsListTheCollectedPosition() throws Exception {
        newUser("15800580005");
        // Collects position "102" through the API so the collection list has exactly one row to
        // show.
        APPApi.getHttpService().saveUserCollection(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token, "0", "102").blockingFirst();
        listOpensPosition(R.id.collection_ll, CollectionActivity.class, "Android开发工程师", "102");
    }

    @Test
    public void applicationsListTheAppliedPosition() throws Exception {
        newUser("15800580006");
        // Applies to position "103" so the applications list has one row.
        APPApi.getHttpService().saveUserApply(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token, "103").blockingFirst();
        listOpensPosition(R.id.delivery_ll, DeliveryActivity.class, "测试工程师", "103");
    }

    @Test
    public void historyListsTheViewedPosition() throws Exception {
        newUser("15800580007");
        // Fetching a position's detail as this user is what records it in the viewing history.
        APPApi.getHttpService().getPositionDetail(MyApplication.CurrentUser.ui_id, "105").blockingFirst();
        listOpensPosition(R.id.look_ll, LookActivity.class, "电商运营专员", "105");
    }

    @Test
    public void signInAddsTheDaysPointsOnce() throws Exception {
        newUser("15800580008");
        // a tap after the sign data failed to load loads it again
        System.setProperty("bestrecruitment.baseUrl", "http://127.0.0.1:9/youcai/"); // nothing listens there
        SignInActivity failed = open(SignInActivity.class, null);
        // The address is restored before the tap, so the retry reaches the server while the screen
        // built during the outage stays open.
        System.setProperty("bestrecruitment.baseUrl", server.baseUrl());
        click(failed, R.id.sign_bt);
        // The retried load leaves the button unsigned, so a tap on a screen whose data failed does
        // not sign in.
        assertEquals("签到", text(failed, R.id.sign_bt));
        SignInActivity sign = fromMine(mineTab(), R.id.sign_bt, SignInActivity.class);
        assertEquals("当前签到0天", text(sign, R.id.current_tv));
        click(sign, R.id.sign_bt);
        // The first sign-in shows a dialog with the point gained and updates points and button at
        // once.
        assertTrue(hasText(dialog(), "签到获得1积分"));
        assertEquals("积分:1", text(sign, R.id.right_tv));
        assertEquals("已签到", text(sign, R.id.sign_bt));
        click(sign, R.id.sign_bt);
        // A second tap the same day is refused with a toast instead of a second sign-in.
        assertEquals("您今天已经签到", ShadowToast.getTextOfLatestToast());
        // The server holds one point in `jf`, so the refused tap added nothing.
        assertEquals("1", server.user("15800580008").get("jf"));
        showMine();
        // The Mine tab reads the same signed state when built afresh.
        assertEquals("已签到", text(mine, R.id.sign_bt));
    }

    static void emptySaveSays(Class<? extends Activity> form, String toast) throws InterruptedException {
        // Each form is built with no intent, so it holds no data and saves with every field empty.
        save(Robolectric.buildActivity(form).setup().get());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formsRefuseEmptyAndMalformedFields() throws Exception {
        newUser("15800580009");
        emptySaveSays(ObjectiveActivity.class, "请填写期望职位");
        emptySaveSays(WorkExperienceActivity.class, "请填写公司名称");
        emptySaveSays(EducationExperienceActivity.class, "请选择学历");
        // An empty `data` extra gives the advantage form an empty text to start from.
        Activity advantage = Robolectric.buildActivity(MineAdvantageActivity.class, new Intent().putExtra("data", "")).setup().get();
        click(advantage, R.id.save_bt);
        assertTrue(hasText(dialog(), "请输入个人优势"));
        // None of the refused saves reached the server: this user owns no "ue" row.
        assertEquals(0, server.rows("ue").stream().filter(e -> MyApplication.CurrentUser.ui_id.equals(e.get("ue_user_id"))).count());

        Activity real = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        realName(real, "", "110101199001011234", "4111111111111111");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // A 16-digit ID card number is refused, as is a bank card number that differs only in its
        // last digit.
        realName(real, "王芳", "1101011990010112", "4111111111111111");
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        realName(real, "王芳", "110101199001011234", "4111111111111112");
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        // `ui_verify` is still "3", where an accepted submit sets "0", so none of these refused
        // submits reached the server.
        assertEquals("3", server.user("15800580009").get("ui_verify"));
    }

    @Test
    public void serverRefusalsAreShown() throws Exception {
        newUser("15800580010");
        // a second real-name request while the first is under review
        for (int i = 0; i < 2; i++)
            realName(Robolectric.buildActivity(RealNameActivity.class).setup().get(), "王芳", "110101199001011234", "4111111111111111");
        assertEquals("实名认证审核中", ShadowToast.getTextOfLatestToast());
        // a session replaced by a login elsewhere
        APPApi.getHttpService().login("15800580010", "123456", "").blockingFirst();
        mineTab();
        // The next request with the stale token is refused; the app shows the message and clears
        // the session.
        assertEquals("您的账号已在其他设备登录,请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(null, MyApplication.CurrentUser);
    }
}
