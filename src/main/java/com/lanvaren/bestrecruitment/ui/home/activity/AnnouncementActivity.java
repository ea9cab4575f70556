/*
 * Lists the notices carried in the launching intent's HomeBean, so no network request is made
 * here. Tapping a row opens AnnouncementDetailActivity and passes that notice's ni_id under
 * "data". An inflated no-data layout serves as the adapter's empty view when the list has no
 * entries.
 */
package com.lanvaren.bestrecruitment.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.ui.home.adapter.AnnouncementAdapter;
import com.lanvaren.bestrecruitment.ui.main.bean.HomeBean;
import com.lanvaren.bestrecruitment.weight.TitleBar;

public class AnnouncementActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Not bound to the screen layout; initView takes it from the inflated empty-view layout.
     */
    TextView noData;

    AnnouncementAdapter adapter = new AnnouncementAdapter();

    HomeBean bean;

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("公告列表");
        return true;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Refresh is turned off because the list comes only from the intent.
        swipeRefresh.setEnabled(false);

        // Inflated with no parent so the adapter can attach it as its empty view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.no_data_home,null,false);
        noData = view.findViewById(R.id.noDataTv);

        adapter.setEmptyView(view);
    }

    @Override
    protected void addListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes bean.data.notice, the same list handed to the adapter in
                // initData, so each row matches its id.
                startActivity(new Intent(mContext,AnnouncementDetailActivity.class).putExtra("data",bean.data.notice.get(position).ni_id));
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Expects a Serializable HomeBean under "data"; its notice list becomes the adapter's
        // data.
        bean = (HomeBean) getIntent().getSerializableExtra("data");
        adapter.setNewData(bean.data.notice);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }
}
