/*
 * Shows the current user's resume. Each time the screen resumes it requests the user's info using
 * the id and token in MyApplication.CurrentUser, then fills the profile text views and three lists
 * (objectives, work experience, education) from the reply. The three adapters are created with the
 * activity, get item-click listeners in addListener, are attached to their RecyclerViews in
 * initView, and receive fresh data in getUserInfo. Tapping a list item opens the matching editor
 * with that item passed as the "data" extra. Tapping a section row opens the same kind of editor
 * without an item.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.main.bean.MineBean;
import com.lanvaren.bestrecruitment.ui.mine.adapter.EducationExperienceAdapter;
import com.lanvaren.bestrecruitment.ui.mine.adapter.ObjectiveAdapter;
import com.lanvaren.bestrecruitment.ui.mine.adapter.WorkExperenceAdapter;
import com.lanvaren.bestrecruitment.utils.AgeUtils;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.List;

public class ResumeActivity extends BaseActivity {

    @BindView(R.id.icon_iv)
    CircleImageView iconIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.age_tv)
    TextView ageTv;
    @BindView(R.id.year_tv)
    TextView yearTv;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.mobile_tv)
    TextView mobileTv;
    @BindView(R.id.birthday_tv)
    TextView birthdayTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.marriage_tv)
    TextView marriageTv;
    @BindView(R.id.advantage_tv)
    TextView advantageTv;
    @BindView(R.id.intention_rv)
    RecyclerView intentionRv;
    @BindView(R.id.experience_rv)
    RecyclerView experienceRv;
    @BindView(R.id.education_rv)
    RecyclerView educationRv;
    /**
     * The adapters are built as fields rather than in initView, so the listeners from addListener,
     * the RecyclerViews and the data from getUserInfo all refer to the same three instances.
     */
    ObjectiveAdapter objectiveAdapter = new ObjectiveAdapter();
    WorkExperenceAdapter workExperenceAdapter = new WorkExperenceAdapter();
    EducationExperienceAdapter educationExperienceAdapter = new EducationExperienceAdapter();

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("我的简历");
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resume;
    }

    @Override
    protected void addListener() {
        // The adapter's current list is read at click time, so position indexes whatever
        // getUserInfo last set. Each item must implement Serializable, or the cast throws
        // ClassCastException before the editor opens.
        objectiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List data=adapter.getData();
                startActivity(new Intent(mContext,ObjectiveActivity.class).putExtra("data", (Serializable) data.get(position)));
            }
        });
        // Passes the tapped work-experience entry to WorkExperienceActivity under the "data" key,
        // with the same Serializable requirement as above.
        workExperenceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List data=adapter.getData();
                startActivity(new Intent(mContext,WorkExperienceActivity.class).putExtra("data", (Serializable) data.get(position)));
            }
        });
        // Passes the tapped education entry to EducationExperienceActivity in the same way.
        educationExperienceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               List data=adapter.getData();
                startActivity(new Intent(mContext,EducationExperienceActivity.class).putExtra("data", (Serializable) data.get(position)));
            }
        });
    }

    @Override
    protected void initView() {

        // Each list gets its own LinearLayoutManager, which stacks items vertically by default. A
        // layout manager cannot be attached to two RecyclerViews at once.
        intentionRv.setLayoutManager(new LinearLayoutManager(this));
        intentionRv.setAdapter(objectiveAdapter);
        experienceRv.setLayoutManager(new LinearLayoutManager(this));
        experienceRv.setAdapter(workExperenceAdapter);
        educationRv.setLayoutManager(new LinearLayoutManager(this));
        educationRv.setAdapter(educationExperienceAdapter);
    }

    /**
     * Fetching here rather than in initData reloads the resume every time the user comes back from
     * one of the editor screens this activity starts, so the display follows the server's current
     * data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * bindToLifecycle ties the subscription to this activity's lifecycle, so a reply that arrives
     * after the activity has ended is not delivered to its released views.
     */
    void getUserInfo() {
        APPApi.getHttpService().getUserInfo(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<MineBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the error goes to showDError with no extra argument. The
                        // views keep whatever the last successful load put in them.
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(MineBean data) {
                        // The avatar loads asynchronously through Glide with the shared
                        // optionsCircle options, so it can appear after the text fields are
                        // already filled.
                        Glide.with(mContext).load(data.data.userInfo.ui_headurl).apply(MyApplication.optionsCircle).into(iconIv);
                        nameTv.setText(data.data.userInfo.ui_nickname);
                        // The value is shown after a slash, e.g. a sex of 男 displays as "/男".
                        sexTv.setText("/"+data.data.userInfo.ui_sex);
                        // Age is computed from the birthday string by AgeUtils, not read from the
                        // reply. birthdayTv below shows the same raw string.
                        ageTv.setText(AgeUtils.getAge(data.data.userInfo.ui_birthday,null));
                        // Wraps the number in fixed text, e.g. a ui_workTime of 3 displays as
                        // "工作3年".
                        yearTv.setText("工作"+data.data.userInfo.ui_workTime+"年");
                        // cityTv and addressTv are both filled from ui_address.
                        cityTv.setText(data.data.userInfo.ui_address);
                        mobileTv.setText(data.data.userInfo.ui_phone);
                        birthdayTv.setText(data.data.userInfo.ui_birthday);
                        addressTv.setText(data.data.userInfo.ui_address);
                        marriageTv.setText(data.data.userInfo.ui_marry);
                        advantageTv.setText(data.data.userInfo.ui_advantage);
                        // setNewData replaces each list's contents on every load, so repeated
                        // resumes do not duplicate rows, and entries absent from the latest reply
                        // disappear.
                        objectiveAdapter.setNewData(data.data.userInfo.jobExperienceList);
                        workExperenceAdapter.setNewData(data.data.userInfo.workExperienceList);
                        educationExperienceAdapter.setNewData(data.data.userInfo.eduExperienceList);
                    }
                });
    }

    /**
     * ButterKnife routes all five section rows to this one method. The switch on the clicked
     * view's id picks which screen to start.
     */
    @OnClick({R.id.information_ll, R.id.advantage_ll, R.id.intention_ll, R.id.experience_ll, R.id.education_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.information_ll:
                startActivity(new Intent(mContext, EditMineDataActivity.class));
                break;
            case R.id.advantage_ll:
                // The advantage editor receives the text currently displayed. That is the value
                // from the last finished load, or the layout's initial text if no load has
                // completed yet.
                startActivity(new Intent(mContext, MineAdvantageActivity.class).putExtra("data", advantageTv.getText().toString()));
                break;
            case R.id.intention_ll:
                // Unlike the item clicks set up in addListener, these three rows start their
                // editors with no "data" extra.
                startActivity(new Intent(mContext, ObjectiveActivity.class));
                break;
            case R.id.experience_ll:
                startActivity(new Intent(mContext, WorkExperienceActivity.class));
                break;
            case R.id.education_ll:
                startActivity(new Intent(mContext, EducationExperienceActivity.class));
                break;
        }
    }
}
