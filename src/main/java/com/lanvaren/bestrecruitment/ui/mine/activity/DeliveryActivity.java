/*
 * Shows a paged list of position entries for the signed-in user, fetched with getUserApply, with
 * pull-to-refresh and load-more. It uses the same recycler layout and CollectionBean rows as the
 * collection screen. The page field holds the page number for the next request: refresh sets it to
 * 1, load-more increases it, and both then call getData with a page size of ten. Page 1 replaces
 * the rows, later pages are appended, and a reply with fewer than ten rows ends loading. Tapping a
 * row opens JobDescriptionActivity with that row's position id.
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
import com.lanvaren.bestrecruitment.ui.mine.adapter.DeliveryAdapter;
import com.lanvaren.bestrecruitment.ui.mine.bean.CollectionBean;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import java.util.List;

public class DeliveryActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter exists as soon as the field is set up, so initView and addListener can both use
     * it.
     */
    DeliveryAdapter adapter = new DeliveryAdapter();
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * A page value of 1 means getData replaces the adapter's rows instead of adding to them.
     */
    int page = 1;
    /**
     * The empty-state text view, passed to showDError so that failures are shown inside the empty
     * view.
     */
    TextView noData;

    @Override
    protected boolean buildTitle(TitleBar mBarView) {
        mBarView.setTitleText("已投递");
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
                // Rows are read as CollectionBean.DataBean, which is the type the getUserApply
                // reply fills the adapter with.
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
                // The page number goes up before the request, so getData asks for the following
                // page, for example 2 after 1.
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
        // The layout is inflated without a parent, and the adapter shows it only while it has no
        // rows.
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
        // Load-more is turned off during a first-page fetch, so a scroll cannot ask for page 2
        // while page 1 is still replacing the rows.
        if (page == 1) {
            adapter.setEnableLoadMore(false);
        }
        APPApi.getHttpService().getUserApply(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token, page, "10")
                .compose(XApi.<CollectionBean>getApiTransformer())
                .compose(XApi.<CollectionBean>getScheduler())
                .compose(this.<CollectionBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CollectionBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        if (requested != page) return;
                        // A failure ends load-more until a later successful reply turns it back
                        // on.
                        adapter.loadMoreEnd();
                        refreshFinish();
                        showDError(error, noData);
                    }

                    @Override
                    public void onNext(CollectionBean model) {
                        if (requested != page) return;
                        refreshFinish();
                        if (page == 1) {
                            // Refresh results replace every row, so rows from earlier pages are
                            // dropped.
                            adapter.setNewData(model.data);
                        } else {
                            adapter.addData(model.data);
                            adapter.loadMoreComplete();
                        }
                        // Load-more is turned back on after each successful reply, which undoes
                        // the disable that getData applies for page 1.
                        adapter.setEnableLoadMore(true);
                        // Ten matches the page size sent in the request. For example, 10 rows
                        // leave load-more open, while 4 rows mark the end so no further page is
                        // requested.
                        if (model.data.size() < 10) adapter.loadMoreEnd();
                    }
                });
    }

    /**
     * The spinner is stopped only if it is showing, and the null check covers the field having
     * been cleared on unbind.
     */
    private void refreshFinish() {
        if (swipeRefresh != null && swipeRefresh.isRefreshing())
            swipeRefresh.setRefreshing(false);
    }

}
