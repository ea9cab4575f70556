/*
 * Shows the signed-in user's interview list in a RecyclerView, ten rows per page, with
 * pull-to-refresh and scroll-to-load-more. The first load and both gestures all run getData, which
 * reads the shared page field. Refresh resets page to 1 so the reply replaces the list, and
 * load-more increments it so the reply is appended. Tapping a row opens InterViewDetailActivity
 * with that row's ui_id under the "id" extra.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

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
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.mine.adapter.InterViewAdapter;
import com.lanvaren.bestrecruitment.ui.mine.bean.InterViewBean;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import java.util.List;

/**
 * 待面试
 */
public class InterViewActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    InterViewAdapter adapter = new InterViewAdapter();
    /**
     * Text view inside the empty-state layout; it is passed to showDError together with any
     * failure.
     */
    TextView noData;
    /**
     * 1-based page number of the latest request; only the refresh and load-more listeners change
     * it.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("待面试");
        return true;
    }

    @Override
    protected void addListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<InterViewBean.DataBean> list = adapter.getData();
                // The row is read from the adapter's own data, so the id matches the row on
                // screen; the detail screen reads it back under the same "id" key.
                startActivity(new Intent(mContext, InterViewDetailActivity.class).putExtra("id", list.get(position).ui_id));
            }
        });
        // Restarting at page 1 makes onNext replace the rows instead of appending to them.
        swipeRefresh.setOnRefreshListener(() -> {
            page = 1;
            getData();
        });
        // Each scroll to the end asks for the next page; for example, once pages 1 and 2 are
        // shown, page becomes 3.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            getData();
        }, recyclerView);
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        View view = LayoutInflater.from(mContext).inflate(R.layout.no_data_home, null);
        noData = view.findViewById(R.id.noDataTv);
        adapter.setEmptyView(view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getData();
    }

    void getData() {
        // The page this request asks for; a reply for an older page after a refresh is dropped.
        final int requested = page;
        // Turning load-more off while the first page loads keeps a scroll-triggered request from
        // bumping page during a refresh; onNext turns it back on.
        if (page == 1) {
            adapter.setEnableLoadMore(false);
        }
        // The user id and token come from the shared current user, and the page size is sent as
        // the string "10".
        APPApi.getHttpService().getUserInterview(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token, page, "10")
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<InterViewBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        if (requested != page) return;
                        // After a failure, load-more is marked as ended so the footer stops
                        // requesting more pages.
                        adapter.loadMoreEnd();
                        refreshFinish();
                        showDError(error, noData);
                    }

                    @Override
                    public void onNext(InterViewBean data) {
                        if (requested != page) return;
                        refreshFinish();
                        // Page 1 means a first load or a refresh, so the rows are replaced; any
                        // later page is appended and its loading footer is closed.
                        if (page == 1) {
                            adapter.setNewData(data.data);
                        } else {
                            adapter.addData(data.data);
                            adapter.loadMoreComplete();
                        }
                        // Re-enables the load-more that was switched off before a page-1 request.
                        adapter.setEnableLoadMore(true);
                    }
                });
    }

    /**
     * Hides the refresh spinner only if it is showing; the null check covers a swipeRefresh field
     * that unbind has already cleared.
     */
    private void refreshFinish() {
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }
}
