/*
 * Shows the signed-in user's collected positions as a paged list with pull-to-refresh and
 * load-more. The page field holds the page number for the next request: refresh resets it to 1,
 * load-more adds one, and both then call getData, which asks for ten rows with the user id and
 * token. Page 1 replaces the adapter's rows and later pages are appended. A page with fewer than
 * ten rows marks the end of the list. Tapping a row opens JobDescriptionActivity with that row's
 * position id in the "id" extra.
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
import com.lanvaren.bestrecruitment.ui.home.activity.JobDescriptionActivity;
import com.lanvaren.bestrecruitment.ui.mine.adapter.CollectionAdapter;
import com.lanvaren.bestrecruitment.ui.mine.bean.CollectionBean;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import java.util.List;

public class CollectionActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter is created when the field is set up, so initView can attach it and addListener
     * can register callbacks on it, whichever runs first.
     */
    CollectionAdapter adapter = new CollectionAdapter();
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Pages start at 1; a value of 1 tells getData to replace the rows instead of appending.
     */
    int page = 1;
    /**
     * The empty-state text view, passed to showDError so that a failure message can appear where
     * the empty list is.
     */
    TextView noData;

    @Override
    protected boolean buildTitle(TitleBar mBarView) {
        mBarView.setTitleText("我的收藏");
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void addListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback's adapter is this screen's adapter, so the position indexes the
                // same CollectionBean rows that were loaded.
                List<CollectionBean.DataBean> data = adapter.getData();
                startActivity(new Intent(mContext, JobDescriptionActivity.class)
                        .putExtra("id", data.get(position).rsPositionInfo.pi_id));
            }
        });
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
                // The page number goes up before the request is sent, so the request asks for the
                // next page, for example 3 after 2.
                page++;
                getData();
            }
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
        // The layout is inflated with no parent, and the adapter shows this view only when it has
        // no rows.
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
        // Load-more is turned off while the first page loads, so scrolling cannot ask for page 2
        // before page 1 has replaced the rows.
        if (page == 1) {
            adapter.setEnableLoadMore(false);
        }
        APPApi.getHttpService().getUserCollection(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token, page, "10")
                .compose(XApi.<CollectionBean>getApiTransformer())
                .compose(XApi.<CollectionBean>getScheduler())
                .compose(this.<CollectionBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CollectionBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        if (requested != page) return;
                        // After any failure, loadMoreEnd stops further load-more calls until a
                        // later successful reply turns load-more back on.
                        adapter.loadMoreEnd();
                        refreshFinish();
                        showDError(error, noData);
                    }

                    @Override
                    public void onNext(CollectionBean model) {
                        if (requested != page) return;
                        refreshFinish();
                        if (page == 1) {
                            // A refresh result replaces every row, so rows from earlier pages do
                            // not stay below the new first page.
                            adapter.setNewData(model.data);
                        } else {
                            adapter.addData(model.data);
                            adapter.loadMoreComplete();
                        }
                        // Load-more is turned back on after each successful reply, including a
                        // first page, which undoes the disable at the start of getData.
                        adapter.setEnableLoadMore(true);
                        // Ten is the page size sent with the request. A reply of 10 rows may have
                        // more after it, while a reply of 7 rows ends loading so no further page
                        // is requested.
                        if (model.data.size() < 10) adapter.loadMoreEnd();
                    }
                });
    }

    /**
     * The spinner is stopped only if it is showing, and the null check covers the field having
     * been cleared by unbind.
     */
    private void refreshFinish() {
        if (swipeRefresh != null && swipeRefresh.isRefreshing())
            swipeRefresh.setRefreshing(false);
    }

}
