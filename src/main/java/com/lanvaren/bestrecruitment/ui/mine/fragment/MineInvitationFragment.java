/*
 * Shows a company's invitation records as a paged list with pull-to-refresh and load-more. The
 * company id travels in the fragment arguments from newInstance to each request. getData sends the
 * current `page` with a page size of 10, and both listeners set the shared `page` field before
 * they call it. A page-1 reply replaces the adapter's list and any later page is appended. A reply
 * shorter than 10 items, or a failure, ends load-more until the next successful response.
 */
package com.lanvaren.bestrecruitment.ui.mine.fragment;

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
import com.lanvaren.bestrecruitment.base.BaseFragment;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.mine.adapter.InvitationAdapter;
import com.lanvaren.bestrecruitment.ui.mine.bean.InvitationBean;
import com.lanvaren.bestrecruitment.weight.TitleBar;

public class MineInvitationFragment extends BaseFragment {
    /**
     * Created with the fragment, so the same adapter instance is handed to the RecyclerView in
     * initView and updated by every reply.
     */
    InvitationAdapter adapter = new InvitationAdapter();
    /**
     * Text view inside the empty view; it is set in initView and passed to showDError so an error
     * can be shown where the list would be.
     */
    TextView noData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * 1-based page number, shared by the refresh and load-more listeners and read by getData and
     * both reply callbacks.
     */
    int page = 1;

    /**
     * Stores the id under "id", the key getCompanyId reads back.
     */
    public static MineInvitationFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        MineInvitationFragment fragment = new MineInvitationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getData();
    }

    /**
     * Requests one page for the current user and company; bindToLifecycle ties the subscription to
     * the fragment lifecycle.
     */
    void getData() {
        // The page this request asks for; a reply for an older page after a refresh is dropped.
        final int requested = page;
        // While page 1 loads, a scroll to the bottom can't fire onLoadMoreRequested, which would
        // bump `page` and make the check below drop this reply.
        if (page == 1) {
            adapter.setEnableLoadMore(false);
        }
        APPApi.getHttpService().getUserRelation(
                MyApplication.CurrentUser.ui_id,
                MyApplication.CurrentUser.ui_token,
                getCompanyId(),
                page, "10")
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<InvitationBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        // Ends the load-more footer and the refresh spinner, then reports the
                        // error through the empty view's text.
                        if (requested != page) return;
                        adapter.loadMoreEnd();
                        refreshFinish();
                        showDError(e, noData);
                    }

                    @Override
                    public void onNext(InvitationBean invitationBean) {
                        if (requested != page) return;
                        refreshFinish();
                        // Page 1 replaces the list (refresh or first load); later pages are
                        // appended and the footer is reset for the next request.
                        if (page == 1) {
                            adapter.setNewData(invitationBean.data.dataList);
                        } else {
                            adapter.addData(invitationBean.data.dataList);
                            adapter.loadMoreComplete();
                        }
                        adapter.setEnableLoadMore(true);
                        // A short page means no more data; e.g. 7 items on page 2 are appended and
                        // load-more stops, while exactly 10 lets another page be requested.
                        if (invitationBean.data.dataList.size() < 10) adapter.loadMoreEnd();
                    }
                });
    }

    /**
     * The null check covers the case where unbind has already cleared the binding.
     */
    private void refreshFinish() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        // The empty view is shown by the adapter when its list is empty.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.no_data_home, null);
        noData = view.findViewById(R.id.noDataTv);
        adapter.setEmptyView(view);
    }

    @Override
    protected void addListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes any reply still pending for a later page fail the
                // `requested != page` check.
                page = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so the callbacks see the new value as
                // `requested`.
                page++;
                getData();
            }
        }, recyclerView);
    }

    /**
     * A fragment made without newInstance has no arguments, so this works only through that
     * factory.
     */
    private String getCompanyId() {
        return getArguments().getString("id");
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        return false;
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_recycler;
    }

    /**
     * Loading starts in initData, so nothing is needed here.
     */
    @Override
    protected void onLazyLoad() {

    }
}
