/*
 * Shows the current user's withdrawal history as a paged list with pull-to-refresh and load-more.
 * initData asks for page 1. The refresh listener resets page to 1 and the load-more listener
 * increments it, and both then call getData. getData fetches ten records per page and either
 * replaces or appends the adapter's data. Each reply is checked against the page it was sent for,
 * and a reply shorter than ten rows ends further loading.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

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
import com.lanvaren.bestrecruitment.ui.mine.adapter.WithdrawalHistoryAdapter;
import com.lanvaren.bestrecruitment.ui.mine.bean.AdvanceBean;
import com.lanvaren.bestrecruitment.weight.TitleBar;

public class WithdrawalHistoryActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Its empty view is set in initView; noData, the text view inside it, is passed to showDError
     * when a request fails.
     */
    WithdrawalHistoryAdapter adapter = new WithdrawalHistoryAdapter();
    /**
     * 1-based page index sent to the server; only the refresh and load-more listeners change it.
     */
    int page = 1;
    TextView noData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("提现记录");
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getData();
    }

    @Override
    protected void addListener() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getData();
            }
        }, recyclerView);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        View view = LayoutInflater.from(mContext).inflate(R.layout.no_data_withdraw, null);
        noData = view.findViewById(R.id.noDataTv);
        adapter.setEmptyView(view);
    }

    void getData() {
        // The page this request asks for; a reply for an older page after a refresh is dropped.
        final int requested = page;
        // Load-more is switched off during a first-page load, so reaching the list end cannot
        // start a second request while the list is being replaced; onNext switches it back on.
        if (page == 1) {
            adapter.setEnableLoadMore(false);
        }
        // The page size is sent as the string "10", which matches the size check in onNext.
        APPApi.getHttpService().getUserAdvanceList(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token, page, "10")
                .compose(XApi.<AdvanceBean>getApiTransformer())
                .compose(XApi.<AdvanceBean>getScheduler())
                .compose(this.<AdvanceBean>bindToLifecycle()).subscribe(new ApiSubscriber<AdvanceBean>() {
            @Override
            protected void onFail(NetError error) {
                // Example: load-more sets page to 3, then a refresh sets it to 1 before the page-3
                // reply arrives; requested is 3 and page is 1, so the stale reply is ignored.
                if (requested != page) return;
                // loadMoreEnd stops further load-more requests after a failure; a successful reply
                // turns them back on through setEnableLoadMore(true).
                adapter.loadMoreEnd();
                refreshFinish();
                showDError(error, noData);
            }

            @Override
            public void onNext(AdvanceBean response) {
                if (requested != page) return;
                refreshFinish();
                // Page 1 replaces the list, which clears old rows after a refresh; later pages
                // append and close the pending load-more state.
                if (page == 1) {
                    adapter.setNewData(response.data);
                } else {
                    adapter.addData(response.data);
                    adapter.loadMoreComplete();
                }
                adapter.setEnableLoadMore(true);
                // Fewer than ten rows means there are no more pages: for example, 7 rows on page 2
                // ends loading. Exactly ten rows keeps load-more on, so a full last page costs one
                // more request.
                if (response.data.size() < 10) adapter.loadMoreEnd();
            }
        });
    }

    /**
     * Called on both reply paths, so the pull-to-refresh spinner stops whether the request
     * succeeds or fails.
     */
    private void refreshFinish() {
        if (swipeRefresh != null) {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }
    }
}
