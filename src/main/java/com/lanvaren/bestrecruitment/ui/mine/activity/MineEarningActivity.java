/*
 * Shows the user's earnings: avatar, total income, withdrawable balance and a paged list of income
 * records. It also offers pull-to-refresh, load-more and links to withdrawal, withdrawal history
 * and identity verification. Every load goes through getData, which reads the shared page counter;
 * refresh and onResume reset it to 1, and load-more increments it. A page-1 reply replaces the
 * list and later pages append to it, while each reply also rewrites the header figures and the
 * balance the withdrawal button passes on. A page with fewer than ten records ends load-more.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.lanvaren.bestrecruitment.ui.mine.adapter.EarningAdapter;
import com.lanvaren.bestrecruitment.ui.mine.bean.UserIncomeBean;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * description:收益
 */
public class MineEarningActivity extends BaseActivity {
    @BindView(R.id.icon_iv)
    CircleImageView iconIv;
    @BindView(R.id.real_tv)
    TextView realTv;
    @BindView(R.id.earning_tv)
    TextView earningTv;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    EarningAdapter adapter = new EarningAdapter();
    @BindView(R.id.top_view_earnings)
    View topViewEarnings;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The text view inside the list's empty view, handed to showDError together with a failed
     * load's error.
     */
    TextView noData;

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_earnings;
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        return false;
    }

    /**
     * Page number of the current request, starting at 1; shared by refresh, load-more and
     * onResume.
     */
    int page = 1;

    @Override
    protected void addListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page advances before the request, so the reply's requested value matches the new
                // page, e.g. 2 after the first load-more.
                page++;
                getData();
            }
        }, recyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground, for instance back from the withdrawal screen, reloads
        // from page 1 so the balance and list are current.
        if (adapter != null) {
            page = 1;
            getData();
        }
    }

    @Override
    protected void initView() {
        setTopHeight();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Inflated without a parent because the adapter owns the empty view and shows it whenever
        // the list holds no records.
        View view = LayoutInflater.from(mContext).inflate(R.layout.no_data_home, null);
        noData = view.findViewById(R.id.noDataTv);
        adapter.setEmptyView(view);
    }

    /**
     * Sizes the spacer at the top to the system status bar height on API levels above 19, at full
     * width; the height is -1 when the system dimension is not found.
     */
    void setTopHeight() {
        if (Build.VERSION.SDK_INT > 19) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : -1;
            ViewGroup.LayoutParams layoutParams = topViewEarnings.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            topViewEarnings.setLayoutParams(layoutParams);
        }
    }

    @OnClick({R.id.naviFrameLeft_, R.id.history_tv, R.id.withdrawal_bt, R.id.real_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.naviFrameLeft_:
                finish();
                break;
            case R.id.history_tv:
                startActivity(new Intent(mContext, WithdrawalHistoryActivity.class));
                break;
            case R.id.withdrawal_bt:
                // balance is filled only by a successful load, so the withdrawal button does
                // nothing until one has arrived.
                if (balance != null) {
                    startActivity(new Intent(mContext, WithdrawalActivity.class).putExtra("data", balance));
                }
                break;
            case R.id.real_tv:
                // Only a user whose ui_isReal is "0" gets a response. Then ui_verify "0" shows a
                // pending-review toast, "2" opens the failure screen, and any other value opens
                // the verification form; other users' taps do nothing.
                if (MyApplication.CurrentUser.ui_isReal.equals("0")) {
                    if (MyApplication.CurrentUser.ui_verify.equals("0")) {
                        ToastUtils.showToast("您的实名认证信息正在审核");
                    } else if (MyApplication.CurrentUser.ui_verify.equals("2")) {
                        startActivity(new Intent(mContext, RealFaultActivity.class));
                    } else {
                        Intent intent = new Intent(mContext, RealNameActivity.class);
                        startActivity(intent);
                    }
                }
                break;
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        getData();
        // The label is set from ui_isReal first, then ui_verify "2" overrides it with the failed
        // text whatever ui_isReal holds.
        if (MyApplication.CurrentUser.ui_isReal.equals("0")) {
            realTv.setText("未实名");
        } else {
            realTv.setText("已实名");
        }
        if (MyApplication.CurrentUser.ui_verify.equals("2")) {
            realTv.setText("实名认证失败");
        }
    }

    void getData() {
        // The page this request asks for; a reply for an older page after a refresh is dropped.
        final int requested = page;
        // Load-more is off while page 1 loads, so scrolling to the bottom cannot fire a page-2
        // request during a refresh; the success path turns it back on.
        if (page == 1) {
            adapter.setEnableLoadMore(false);
        }
        // The page size is sent as the string "10", and the short-page check in onNext compares
        // against the same 10.
        APPApi.getHttpService().getUserIncome(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token, page, "10")
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(this.bindToLifecycle())
                .subscribe(new ApiSubscriber<UserIncomeBean>() {
                    @Override
                    protected void onFail(NetError netError) {
                        if (requested != page) return;
                        // A failure of the page asked last ends load-more, page 1 included. The
                        // footer then stays ended until a later success turns it back on.
                        adapter.loadMoreEnd();
                        refreshFinish();
                        showDError(netError, noData);
                    }

                    @Override
                    public void onNext(UserIncomeBean userIncomeBean) {
                        if (requested != page) return;
                        refreshFinish();
                        // Page 1 replaces the list; later pages append and close the current
                        // load-more. For example, a page-3 reply with 7 records is appended and
                        // then, being under 10, ends load-more.
                        if (page == 1) {
                            adapter.setNewData(userIncomeBean.data.dataList);

                        } else {
                            adapter.addData(userIncomeBean.data.dataList);
                            adapter.loadMoreComplete();
                        }
                        // The avatar, totals and balance are rewritten from every page's response,
                        // not only page 1.
                        Glide.with(mContext).load(userIncomeBean.data.user.ui_headurl).apply(MyApplication.optionsCircle).into(iconIv);
                        earningTv.setText(userIncomeBean.data.wallet.uw_all);
                        balanceTv.setText(userIncomeBean.data.wallet.uw_real);
                        balance = userIncomeBean.data.wallet.uw_real;
                        // Re-enabling load-more after every success undoes the page-1 disable; the
                        // size check that follows can still end it.
                        adapter.setEnableLoadMore(true);
                        if (userIncomeBean.data.dataList.size() < 10) adapter.loadMoreEnd();
                    }
                });
    }

  /**
   * Stops the pull-to-refresh spinner if it is showing; the null check covers a call after unbind
   * has cleared the field.
   */
  private  void refreshFinish(){
      if (swipeRefreshLayout != null){
          if (swipeRefreshLayout.isRefreshing()) {
              swipeRefreshLayout.setRefreshing(false);
          }
      }
  }

    /**
     * Withdrawable amount from the latest reply's wallet, passed to the withdrawal screen as the
     * "data" extra.
     */
    String balance;

}
