/*
 * Keyword search over job positions for one city, with paged results and a local search history
 * shown as tags. Editing the text switches the screen between the history panel and the results
 * list. The keyboard action, the right button and a history tag each start a page-1 search through
 * getData. getData stores the query as a history row, rebuilds the tag list, and requests one page
 * of 10 results. Pull-to-refresh resets the page to 1 and scrolling to the end increments it; both
 * share the page field and the adapter with every reply handler. The city is picked in another
 * activity and comes back under request code 103.
 */
package com.lanvaren.bestrecruitment.ui.home.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.config.SystemParams;
import com.lanvaren.bestrecruitment.greendao.DaoSession;
import com.lanvaren.bestrecruitment.greendao.SearchHistory;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.home.adapter.HomeTopOneAdapter;
import com.lanvaren.bestrecruitment.ui.home.bean.TopOneBean;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.TitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.top_view_search)
    View topViewSearch;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.search_content)
    EditText searchContent;
    @BindView(R.id.history_ll)
    LinearLayout historyLl;
    @BindView(R.id.cancel_iv)
    ImageView cancelIv;
    @BindView(R.id.fl_search_records)
    TagFlowLayout flSearchRecords;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ButtonRight_)
    TextView rightTv;
    HomeTopOneAdapter adapter = new HomeTopOneAdapter();
    /**
     * Page number starting at 1, shared by all requests and reply handlers: new searches and
     * refresh set it to 1, and load-more increments it before calling getData.
     */
    int page = 1;
    DaoSession daoSession = MyApplication.getDaoSession();
    private TagAdapter mRecordsAdapter;
    /**
     * Backs the tag adapter; refresh clears and refills this same list object, then notifies the
     * adapter, rather than replacing the list.
     */
    private List<String> recordList = new ArrayList<>();
    /**
     * Text view inside the list's empty view; a failed request writes its error here.
     */
    TextView noData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected void addListener() {
        searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the text is empty, history is shown and results are hidden. onViewClicked
                // decides by whether the text is empty, not by the right button's label, so an
                // empty box makes that button close the screen.
                if (TextUtils.isEmpty(s.toString())) {
                    searchIv.setVisibility(View.VISIBLE);
                    cancelIv.setVisibility(View.GONE);
                    historyLl.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    rightTv.setText("取消");
                } else {
                    // Non-empty text only swaps the icons and the label; results stay hidden until
                    // a reply arrives.
                    searchIv.setVisibility(View.GONE);
                    cancelIv.setVisibility(View.VISIBLE);
                    rightTv.setText("搜索");
                }
            }
        });
        searchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions may deliver a null KeyEvent, so the Enter check guards against null
                // before reading the key code.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (TextUtils.isEmpty(searchContent.getText().toString())) {
                        ToastUtils.showToast("请输入搜索内容");
                    } else {
                        // Only this path empties the list before the page-1 request, so old
                        // results disappear at once instead of when the reply replaces them.
                        adapter.setNewData(new ArrayList<>());
                        page = 1;
                        getData();
                    }
                    // The action is consumed even for empty input, so the keyboard does not run
                    // its default handling.
                    return true;
                }
                return false;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current rows and opens the detail screen with the clicked
                // row's pi_id as the "id" extra.
                List<TopOneBean.DataBean> list = adapter.getData();
                startActivity(new Intent(mContext, JobDescriptionActivity.class).putExtra("id", list.get(position).pi_id));
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 1 with the current text; like every getData call, it also
                // records that text in history again.
                page = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increments the page before the call, so getData captures the new page as the one
                // it requested.
                page++;
                getData();
            }
        }, recyclerView);


    }

    @Override
    protected void initView() {
        setTopHeight();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Inflated with no parent because the adapter adds it itself as the empty view; noData is
        // kept so error text can be shown there.
        View view = LayoutInflater.from(mContext).inflate(R.layout.no_data_home, null);
        noData = view.findViewById(R.id.noDataTv);
        adapter.setEmptyView(view);
        refresh();

    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        return false;
    }

    void setTopHeight() {

        // Sizes the placeholder view to the status bar height, looked up by resource name, on API
        // levels above KitKat only.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            //get status bar height
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : -1;

            ViewGroup.LayoutParams params = topViewSearch.getLayoutParams();
            params.height = statusBarHeight;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            topViewSearch.setLayoutParams(params);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Shows the stored city only when it is non-empty; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(SystemParams.getInstance().getCity())) {
            cityTv.setText(SystemParams.getInstance().getCity());
        }
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String t) {
                // Each tag is inflated with attachToRoot false, because the flow layout adds the
                // returned view itself.
                TextView tags = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv_history,
                        flSearchRecords, false);

                tags.setText(t);
                return tags;
            }
        };
        flSearchRecords.setAdapter(mRecordsAdapter);
        flSearchRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // Clearing first makes the text watcher see an empty value and then the tag text.
                // setSelection then moves the cursor to the end of the inserted text.
                searchContent.setText("");
                searchContent.setText(recordList.get(position));
                searchContent.setSelection(searchContent.length());
                page = 1;
                getData();
            }
        });
    }

    /**
     * Rebuilds recordList from all stored history rows, walking from the last loaded row backwards
     * and stopping after 8. For example, with 10 rows a through j, the tags become j, i, h, g, f,
     * e, d, c.
     */
    void refresh() {
        recordList.clear();
        List<SearchHistory> searchHistories = daoSession.loadAll(SearchHistory.class);
        int count = 0;
        for (int i = searchHistories.size() - 1; i >= 0; i--) {
            count++;
            recordList.add(searchHistories.get(i).getContent());
            if (count >= 8) {
                break;
            }
        }
        mRecordsAdapter.notifyDataChanged();
    }

    /**
     * Dispatches the four bound click targets by view id: city picker, delete history, clear text,
     * and right button.
     */
    @OnClick({R.id.naviFrameLeft_, R.id.delete_iv, R.id.cancel_iv, R.id.ButtonRight_})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.naviFrameLeft_:
                // Opens the city picker with the current city text; 103 is the request code that
                // onActivityResult matches.
                startActivityForResult(new Intent(mContext, AddressHomeActivity.class)
                        .putExtra("data", cityTv.getText().toString()), 103);
                break;
            case R.id.delete_iv:
                // Removes every stored history row, then refresh empties the tag list.
                daoSession.deleteAll(SearchHistory.class);
                refresh();
                break;
            case R.id.cancel_iv:
                // Clearing the text also fires the watcher; the explicit visibility calls repeat
                // what it does for empty text.
                searchContent.setText("");
                historyLl.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
            case R.id.ButtonRight_:
                // An empty box means the button acts as close; any text starts a page-1 search.
                if (TextUtils.isEmpty(searchContent.getText().toString())) {
                    finish();
                } else {
                    page = 1;
                    getData();
                }
                break;
        }
    }

    /**
     * Each request, including load-more and refresh, first stores the current text as a history
     * row and reloads the tags. On page 1, load-more is turned off so scrolling cannot ask for
     * page 2 before page 1 arrives; onNext turns it back on.
     */
    void getData() {
        // The page this request asks for; a reply for an older page after a refresh is dropped.
        final int requested = page;
        SearchHistory searchHistory = new SearchHistory();
        searchHistory.setContent(searchContent.getText().toString());
        daoSession.insertOrReplace(searchHistory);
        refresh();
        if (page == 1) {
            adapter.setEnableLoadMore(false);
        }
        // Sends the user id, blank filters, the keyword, the stored city, the page and a page size
        // of "10". That 10 must match the short-page check in onNext. The last compose ties the
        // subscription to the activity's lifecycle.
        APPApi.getHttpService()
                .getLatestPositionInfo(MyApplication.getCurrentUserId(), "",
                        "", "",
                        "", null, null, searchContent.getText().toString(), SystemParams.getInstance().getCity(), page, "10")
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<TopOneBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        if (requested != page) return;
                        // A failed first page leaves an empty list, so the empty view with the
                        // error text is shown; loadMoreEnd stops further paging after any failure.
                        if (page == 1) adapter.setNewData(new ArrayList<>());
                        adapter.loadMoreEnd();
                        refreshFinish();
                        showDError(error, noData);
                        historyLl.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(TopOneBean topOneBean) {
                        if (requested != page) return;
                        historyLl.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        refreshFinish();
                        // Page 1 replaces the rows; later pages are appended, and the load-more
                        // spinner is marked complete.
                        if (page == 1) {
                            adapter.setNewData(topOneBean.data);
                        } else {
                            adapter.addData(topOneBean.data);
                            adapter.loadMoreComplete();
                        }
                        adapter.setEnableLoadMore(true);
                        // A page with fewer than 10 rows ends paging. For example, 23 results
                        // arrive as 10, 10 and 3, and the third reply ends paging; with exactly 20
                        // results, a third request returns 0 rows and ends it.
                        if (topOneBean.data.size() < 10) adapter.loadMoreEnd();
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the city text unchanged.
        if (resultCode == RESULT_OK) {
            // Only the displayed city text is updated, taken from the "data" extra.
            if (requestCode == 103) {
                cityTv.setText(data.getStringExtra("data"));
            }
        }
    }

    /**
     * Stops the pull-to-refresh spinner only if it is showing; swipeRefresh is null once the views
     * are unbound, hence the null check.
     */
    private void refreshFinish() {
        if (swipeRefresh != null && swipeRefresh.isRefreshing())
            swipeRefresh.setRefreshing(false);
    }
}
