/*
 * Shows a paged, filterable list of companies and lets the user narrow it by area (district, then
 * street), by a two-level industry choice and by company scale. Each filter popup writes its
 * choice into shared fields (areaLat/areaLon, industryId, salaryId), resets page to 1 and calls
 * getData, which sends all of them with the stored city to the company-list API. The area filter
 * needs a city, taken from SystemParams or from a one-shot AMap location fix after a permission
 * request. A picked district is then geocoded to a centre point, and that point is
 * reverse-geocoded into nearby POIs that fill the street list. Tapping a company opens
 * CompanyDetailsActivity with its ci_id.
 */
package com.lanvaren.bestrecruitment.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.config.SystemParams;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.home.adapter.HomeTopTwoAdapter;
import com.lanvaren.bestrecruitment.ui.home.bean.IndustryInfoFirstBean;
import com.lanvaren.bestrecruitment.ui.home.bean.IndustryInfoSecondBean;
import com.lanvaren.bestrecruitment.ui.home.bean.PopStreetBean;
import com.lanvaren.bestrecruitment.ui.home.bean.TopTwoBean;
import com.lanvaren.bestrecruitment.ui.login.bean.AreaBean;
import com.lanvaren.bestrecruitment.ui.main.bean.SizeBean;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.DownAreaPop;
import com.lanvaren.bestrecruitment.weight.DownIndustryPop;
import com.lanvaren.bestrecruitment.weight.DownSizePop;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the geocode listener so the area-to-street lookup in onGeocodeSearched and
 * onRegeocodeSearched can report back to this activity through geocoderSearch.
 */
public class HomeTopTwoActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.area_iv)
    ImageView areaIv;
    @BindView(R.id.industry_tv)
    TextView industryTv;
    @BindView(R.id.industry_iv)
    ImageView industryIv;
    @BindView(R.id.size_tv)
    TextView sizeTv;
    @BindView(R.id.size_iv)
    ImageView sizeIv;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Created with the activity so that addListener and initView can both attach to the same
     * instance; it holds the company rows and drives the empty view and load-more footer.
     */
    HomeTopTwoAdapter adapter = new HomeTopTwoAdapter();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Replaced on every location request, so only the newest listener is attached to the client.
     */
    private AMapLocationListener mLocationListener;
    /**
     * Static, so one location client is shared by every instance of this activity; each new
     * request destroys the previous client first, and onDestroy of any instance destroys whatever
     * client is current.
     */
    private static AMapLocationClient mLocationClient;
    /**
     * Empty-view label inflated in initView and passed to showDError so first-page failures show
     * their message in the list area.
     */
    TextView noData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_top_two;
    }

    @Override
    protected boolean buildTitle(TitleBar title) {
        return true;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected void addListener() {
        // Rows carry the company id in ci_id; position indexes straight into the adapter data, and
        // the list has no header entries.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<TopTwoBean.DataBean> data = adapter.getData();
                startActivity(new Intent(mContext, CompanyDetailsActivity.class).putExtra("id", data.get(position).ci_id));
            }
        });
        // Pull-to-refresh restarts paging; getData disables load-more while page 1 is in flight.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }
        });
        // Load-more advances page before fetching. A reply is dropped by getData if page has
        // changed again by the time it arrives.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getData();
            }
        }, recyclerView);
        // The popups are created in initView, so this method must run after it or these calls hit
        // null; each dismiss listener undoes the highlight colour and icon set in onViewClicked.
        areaPop.setOnCloseListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                areaTv.setTextColor(Color.parseColor("#222222"));
                areaIv.setImageResource(R.drawable.xialaweixuanzhong_icon);

            }
        });
        industryPop.setOnCloseListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                industryTv.setTextColor(Color.parseColor("#222222"));
                industryIv.setImageResource(R.drawable.xialaweixuanzhong_icon);
            }
        });
        sizePop.setOnCloseListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sizeTv.setTextColor(Color.parseColor("#222222"));
                sizeIv.setImageResource(R.drawable.xialaweixuanzhong_icon);
            }
        });
    }

    @Override
    protected void initView() {
        // The title comes from the "data" string extra of the launching intent.
        mTitleBar.setTitleText(getIntent().getStringExtra("data"));

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Inflated without a parent because the adapter takes ownership of it as its empty view.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.no_data_home, null);
        noData = inflate.findViewById(R.id.noDataTv);
        adapter.setEmptyView(inflate);

        // The popups are anchored to topRl, so they need the bound views and must exist before
        // addListener and initData use them.
        initAreaPop();
        initIndustryPop();
        initRequirementsPop();
    }

    DownAreaPop areaPop;
    /**
     * Written by onGeocodeSearched and read by onRegeocodeSearched to place the "全部" street entry
     * at the district's centre.
     */
    LatLonPoint areaCenterPoint;

    /**
     * 初始化地区pop
     */
    void initAreaPop() {
        // The first listener handles the district list, the second the street list; together they
        // form a two-step choice where only the street pick triggers a new company fetch.
        areaPop = new DownAreaPop(topRl, mContext, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<AreaBean.DataBean> data = adapter.getData();
                for (AreaBean.DataBean dataBean : data
                ) {
                    // Single selection is kept by clearing every row's flag before marking the
                    // tapped one.
                    dataBean.isSelect = false;
                }
                data.get(position).isSelect = true;
                areaName = data.get(position).area_NAME;
                adapter.notifyDataSetChanged();
                // Clears the previous district's streets right away so they can't be picked while
                // the new geocode lookup is running.
                areaPop.getStreetAdapter().setNewData(new ArrayList<PopStreetBean.DataBean>());
                // Geocodes the district name restricted to the stored city; onGeocodeSearched then
                // turns the match into the street list.
                GeocodeQuery query = new GeocodeQuery(data.get(position).area_NAME, SystemParams.getInstance().getCity());
                geocoderSearch.getFromLocationNameAsyn(query);
            }
        }, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<PopStreetBean.DataBean> data = adapter.getData();
                for (PopStreetBean.DataBean dataBean : data
                ) {
                    dataBean.isSelect = false;
                }
                data.get(position).isSelect = true;
                adapter.notifyDataSetChanged();
                // The "全部" entry is placed at the district centre by onRegeocodeSearched, so
                // choosing it shows the district name (areaName) instead of the entry's own label.
                if (data.get(position).name.equals("全部")) {
                    areaTv.setText(areaName);
                } else {
                    areaTv.setText(data.get(position).name);
                }
                areaPop.close();
                // Coordinates of the chosen entry become the area filter. For example, picking
                // "全部" sends the district centre from areaCenterPoint, while picking a POI sends
                // that POI's point.
                areaLat = String.valueOf(data.get(position).lat);
                areaLon = String.valueOf(data.get(position).lon);
                page = 1;
                getData();
            }
        });
    }

    DownIndustryPop industryPop;

    /**
     * 初始化行业
     */
    void initIndustryPop() {
        // The first listener takes the top-level industry and loads its children via
        // getIndustryTwo; only the second-level pick sets industryId and refetches.
        industryPop = new DownIndustryPop(topRl, mContext, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<IndustryInfoFirstBean.DataBean> data = adapter.getData();
                for (IndustryInfoFirstBean.DataBean dataBean : data
                ) {
                    dataBean.isSelect = false;
                }
                data.get(position).isSelect = true;
                adapter.notifyDataSetChanged();
                // Second-level rows are replaced when the reply arrives, and on failure the list
                // is emptied by getIndustryTwo.
                getIndustryTwo(data.get(position).iif_id);
            }
        }, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<IndustryInfoSecondBean.DataBean> data = adapter.getData();
                for (IndustryInfoSecondBean.DataBean dataBean : data) {
                    dataBean.isSelect = false;
                }
                data.get(position).isSelect = true;
                adapter.notifyDataSetChanged();
                industryTv.setText(data.get(position).iis_name);
                industryPop.close();
                // industryId starts as "" and is sent unchanged until a second-level industry is
                // chosen.
                industryId = data.get(position).iis_id;
                page = 1;
                getData();
            }
        });
    }

    DownSizePop sizePop;

    /**
     * 初始化规模
     */
    void initRequirementsPop() {
        // The scale list is built by getSize with a leading "全部" entry whose ri_id is "", so
        // choosing it resets salaryId to its initial empty value.
        sizePop = new DownSizePop(topRl, mContext, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                sizePop.close();
                List<SizeBean.DataBean> data = adapter.getData();
                for (SizeBean.DataBean dataBean : data) {
                    dataBean.isSelect = false;
                }
                data.get(position).isSelect = true;
                adapter.notifyDataSetChanged();
                // The scale id goes into salaryId, which getData sends as the first argument of
                // getCompanyList.
                salaryId = data.get(position).ri_id;
                sizeTv.setText(data.get(position).ri_content);
                page = 1;
                getData();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Seeds the coordinate filter from stored values before the first fetch; if nothing is
        // stored the fields stay null. While the area label reads "地区", getData sends blanks
        // anyway.
        if (!TextUtils.isEmpty(SystemParams.getInstance().getLat())) {
            areaLat = SystemParams.getInstance().getLat();
        }
        if (!TextUtils.isEmpty(SystemParams.getInstance().getLon())) {
            areaLon = SystemParams.getInstance().getLon();
        }
        // The first company page is requested right away, in parallel with the location and filter
        // lookups below.
        getData();
        // With no stored city, the area list can't be loaded yet, so location permissions are
        // requested and a single fix supplies the city.
        if (TextUtils.isEmpty(SystemParams.getInstance().getCity())) {
            getRxPermissions().request(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CHANGE_WIFI_STATE).subscribe(new Observer<Boolean>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean granted) {
                    if (granted) {
                        mLocationListener = new AMapLocationListener() {
                            @Override
                            public void onLocationChanged(AMapLocation amapLocation) {
                                // Only error code 0 counts as a fix; lat, lon and city are then
                                // stored in SystemParams for later screens and requests before
                                // loading the city's districts.
                                if (amapLocation != null) {
                                    //可在其中解析amapLocation获取相应内容。
                                    if (amapLocation.getErrorCode() == 0) {
                                        SystemParams.getInstance().setLat(String.valueOf(amapLocation.getLatitude()));
                                        SystemParams.getInstance().setLon(String.valueOf(amapLocation.getLongitude()));
                                        SystemParams.getInstance().setCity(amapLocation.getCity());

                                        getArea(amapLocation.getCity());

                                    } else {
                                        ToastUtils.showToast("当前无法获取到位置信息请稍后再试");
                                    }
                                }
                            }
                        };
                        // Destroys any earlier client before creating a new one, so only one
                        // location request runs at a time.
                        if (mLocationClient != null) mLocationClient.onDestroy();
                        // Uses the application context because the client is kept in a static
                        // field that outlives this activity.
                        mLocationClient = new AMapLocationClient(getApplicationContext());
                        mLocationClient.setLocationListener(mLocationListener);
                        mLocationOption = new AMapLocationClientOption();
                        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        // One-shot mode delivers a single fix and then stops, which is all that is
                        // needed to learn the city.
                        mLocationOption.setOnceLocation(true);
                        mLocationOption.setOnceLocationLatest(true);
                        mLocationClient.setLocationOption(mLocationOption);
                        mLocationClient.startLocation();

                    } else {
                        ToastUtils.showToast("您已拒绝定位相关权限，如要使用该功能请打开应用设置开放相关权限");
                        // On denial, opens this app's system settings page so the permissions can
                        // be granted by hand.
                        Intent localIntent = new Intent();
                        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        // Checks that some activity can handle the intent before starting it, so
                        // startActivity is not called when no settings screen exists.
                        if (localIntent.resolveActivity(getPackageManager()) != null) {
                            startActivity(localIntent);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            // A stored city skips the location step and loads its districts directly.
            getArea(SystemParams.getInstance().getCity());
        }
        // These run in both branches. geocoderSearch is created here and is used later by the area
        // callbacks.
        getIndustryOne();
        initSearch();
        getSize();

    }

    /**
     * Filter values sent by getData; "" and null mean the filter has not been chosen yet.
     */
    String industryId = "";
    String schoolId = "";
    /**
     * Name of the district last tapped in the area popup; used as the label when its "全部" street
     * is chosen.
     */
    String areaName;

    private GeocodeSearch geocoderSearch;

    void initSearch() {
        // The search is bound to this activity as listener, so results arrive in onGeocodeSearched
        // and onRegeocodeSearched.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    void getArea(String cityName) {
        // Loads the districts of a city into the area popup, then geocodes the first district so
        // its street list is ready before any district has been tapped.
        APPApi.getHttpService().getAreaByCityName(cityName)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<AreaBean>() {
                    @Override
                    public void onNext(AreaBean areaBean) {
                        areaPop.getAreaAdapter().setNewData(areaBean.data);

                        // With an empty district list no geocode runs, and the street list stays
                        // as it was.
                        if (areaBean.data.size() > 0) {
                            GeocodeQuery query = new GeocodeQuery(areaBean.data.get(0).area_NAME, cityName);
                            geocoderSearch.getFromLocationNameAsyn(query);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    private AMapLocationClientOption mLocationOption = null;

    /**
     * Fetches the scale options into the size popup with a preselected "全部" entry in front of the
     * server list.
     */
    void getSize() {
        APPApi.getHttpService().getSearchScale().compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<SizeBean>() {
                    @Override
                    public void onNext(SizeBean sizeBean) {
                        List<SizeBean.DataBean> list = new ArrayList<>();
                        SizeBean.DataBean dataBean = new SizeBean.DataBean();
                        dataBean.ri_content = "全部";
                        dataBean.ri_id = "";
                        // Preselected so the popup opens with "全部" marked, matching salaryId's
                        // initial "".
                        dataBean.isSelect = true;
                        list.add(dataBean);
                        list.addAll(sizeBean.data);

                        sizePop.getSizeAdapter().setNewData(list);
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    String experienceId = "";
    String salaryId = "";
    /**
     * Null until a stored location or a street pick fills them; getData overrides them with blanks
     * while no area is shown.
     */
    String areaLat = null;
    String areaLon = null;
    /**
     * 1-based page index shared by refresh, load-more, the filter callbacks and the stale-reply
     * check in getData.
     */
    int page = 1;

    /**
     * Each filter button opens its popup only after its list has loaded; otherwise it starts the
     * load again and asks the user to try later.
     */
    @OnClick({R.id.area_ll, R.id.industry_ll, R.id.size_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //地区
            case R.id.area_ll:
                // Same locate-then-load flow as in initData. The popup is not opened here, so the
                // user taps again once the districts have arrived.
                if (TextUtils.isEmpty(SystemParams.getInstance().getCity())) {
                    getRxPermissions().request(Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CHANGE_WIFI_STATE).subscribe(new Observer<Boolean>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean granted) {
                            if (granted) {
                                mLocationListener = new AMapLocationListener() {
                                    @Override
                                    public void onLocationChanged(AMapLocation amapLocation) {
                                        if (amapLocation != null) {
                                            //可在其中解析amapLocation获取相应内容。
                                            if (amapLocation.getErrorCode() == 0) {
                                                SystemParams.getInstance().setLat(String.valueOf(amapLocation.getLatitude()));
                                                SystemParams.getInstance().setLon(String.valueOf(amapLocation.getLongitude()));
                                                SystemParams.getInstance().setCity(amapLocation.getCity());

                                                getArea(amapLocation.getCity());

                                            } else {
                                                ToastUtils.showToast("当前无法获取到位置信息请稍后再试");
                                            }
                                        }
                                    }
                                };
                                if (mLocationClient != null) mLocationClient.onDestroy();
                                mLocationClient = new AMapLocationClient(getApplicationContext());
                                mLocationClient.setLocationListener(mLocationListener);
                                mLocationOption = new AMapLocationClientOption();
                                //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                                mLocationOption.setOnceLocation(true);
                                mLocationOption.setOnceLocationLatest(true);
                                mLocationClient.setLocationOption(mLocationOption);
                                mLocationClient.startLocation();

                            } else {
                                ToastUtils.showToast("您已拒绝定位相关权限，如要使用该功能请打开应用设置开放相关权限");
                                Intent localIntent = new Intent();
                                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                if (localIntent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(localIntent);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else {
                    if (areaPop.getAreaAdapter().getData().size() > 0) {
                        areaPop.show();
                        // The highlight colour and selected arrow set here are undone by the
                        // popup's dismiss listener registered in addListener.
                        areaTv.setTextColor(Color.parseColor("#0076FF"));
                        areaIv.setImageResource(R.drawable.xialaxuanzhong_icon);

                    } else {
                        // An empty district list means the earlier request failed or is still
                        // running, so the list is requested again.
                        getArea(SystemParams.getInstance().getCity());
                        ToastUtils.showToast("暂未获取到数据请稍后再试");
                    }
                }

                break;
            //行业
            case R.id.industry_ll:
                if (industryPop.getIndustryOneAdapter().getData().size() > 0) {
                    industryPop.show();
                    industryTv.setTextColor(Color.parseColor("#0076FF"));
                    industryIv.setImageResource(R.drawable.xialaxuanzhong_icon);

                } else {
                    getIndustryOne();
                    ToastUtils.showToast("暂未获取到数据请稍后再试");
                }
                break;
            //规模
            case R.id.size_ll:
                if (sizePop.getSizeAdapter().getData().size() > 0) {
                    sizePop.show();
                    sizeTv.setTextColor(Color.parseColor("#0076FF"));
                    sizeIv.setImageResource(R.drawable.xialaxuanzhong_icon);

                } else {
                    getSize();
                    ToastUtils.showToast("暂未获取到数据请稍后再试");
                }
                break;
        }
    }

    /**
     * 获取公司列表
     */
    void getData() {
        // The page this request asks for; a reply for an older page after a refresh is dropped.
        final int requested = page;
        // Turns load-more off while the first page loads so a scroll can't request page 2 at the
        // same time; it is turned back on when the reply arrives.
        if (page == 1) {
            adapter.setEnableLoadMore(false);
        }
             // Local copies shadow the fields so the blanking below affects only this request and
             // keeps the coordinates picked earlier.
             String  areaLat=this.areaLat;
             String areaLon=this.areaLon;
        // While the area label still reads "地区" no area has been chosen, so empty coordinates are
        // sent and the stored location does not filter results.
        if(areaTv.getText().toString().equals("地区")){
            areaLat="";
            areaLon="";
        }

        // Sends scale, industry, coordinates, city, page and a page size of "10"; that size must
        // match the short-page check in onNext.
        APPApi.getHttpService().getCompanyList(salaryId, industryId, areaLon, areaLat, SystemParams.getInstance().getCity(), page, "10")
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<TopTwoBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        if (requested != page) return;
                        // A failed first page empties the list so the empty view shows the error.
                        // A failed later page keeps the rows already loaded and ends load-more.
                        if (page == 1) adapter.setNewData(new ArrayList<>());
                        adapter.loadMoreEnd();
                        refreshFinish();
                        showDError(error, noData);
                    }

                    @Override
                    public void onNext(TopTwoBean topTwoBean) {
                        if (requested != page) return;
                        refreshFinish();

                        if (page == 1) {
                            // Page 1 replaces the rows and later pages append to them. For
                            // example, 10 rows on page 1 keep load-more open, and 4 rows on page 2
                            // mean 4 < 10, so loadMoreEnd shows the end of the list.
                            adapter.setNewData(topTwoBean.data);
                        } else {
                            adapter.addData(topTwoBean.data);
                            adapter.loadMoreComplete();
                        }
                        adapter.setEnableLoadMore(true);
                        if (topTwoBean.data.size() < 10) adapter.loadMoreEnd();
                    }
                });
    }


    /**
     * 获取一级行业
     */
    void getIndustryOne() {
        // Fills the first level of the industry popup. Failures are ignored, and the industry
        // button retries when the list is still empty.
        APPApi.getHttpService().getIndustryInfoFirst().compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<IndustryInfoFirstBean>() {
                    @Override
                    public void onNext(IndustryInfoFirstBean industryInfoFirstBean) {
                        industryPop.getIndustryOneAdapter().setNewData(industryInfoFirstBean.data);
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * 获取二级行业
     */
    void getIndustryTwo(String id) {
        // Loads the children of the tapped top-level industry. On failure the second level is
        // emptied so children of an earlier choice don't stay visible.
        APPApi.getHttpService().getIndustryInfoSecond(id).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<IndustryInfoSecondBean>() {
                    @Override
                    public void onNext(IndustryInfoSecondBean industryInfoSecondBean) {
                        industryPop.getIndustryTwoAdapter().setNewData(industryInfoSecondBean.data);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        industryPop.getIndustryTwoAdapter().setNewData(new ArrayList<>());
                        showDError(error, null);
                    }
                });
    }


    /**
     * 刷新完成
     */
    private void refreshFinish() {
        // Null-checked because this can run from a network reply, and only clears the spinner when
        // a pull-to-refresh is showing.
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Only a success code builds the list, and it uses areaCenterPoint from the preceding
        // geocode step for the leading "全部" entry.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            List<PopStreetBean.DataBean> list = new ArrayList<>();
            list.add(new PopStreetBean.DataBean("全部", areaCenterPoint.getLatitude(), areaCenterPoint.getLongitude()));

            // Each nearby POI becomes a street entry labelled by its toString and carrying its own
            // point, which the street click then uses as the area filter.
            for (PoiItem poiItem : regeocodeResult.getRegeocodeAddress().getPois()
            ) {
                list.add(new PopStreetBean.DataBean(poiItem.toString(), poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()));
            }
            areaPop.getStreetAdapter().setNewData(list);
        }
    }

    /**
     * First step of the street lookup. The area name was geocoded inside the current city, and
     * only a success code with a match is acted on. The first match becomes the centre point.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS && !geocodeResult.getGeocodeAddressList().isEmpty()) {
            GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
            areaCenterPoint = geocodeAddress.getLatLonPoint();
            // Reverse-geocodes the centre within a 1000-metre radius in AMap coordinates; its POIs
            // become the street list in onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(areaCenterPoint, 1000, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);

        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the shared location client so it stops delivering fixes to this activity's
        // listener after the screen closes.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
