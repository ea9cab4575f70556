/*
 * Shows a paged list of job postings from the server, narrowed by area coordinates, a second-level
 * industry id and schooling, experience and salary ids, all held in string fields that are empty
 * when unused. Three drop-down popups fill those fields. Area goes from a district list for the
 * stored city, to an AMap geocode of the chosen district, to a reverse geocode that fills the
 * street list. Industry loads its second level once a first level is picked, and requirements are
 * read when that popup is confirmed. Every filter change, pull-to-refresh and load-more runs
 * through getData, keyed by the shared page counter. When no city is stored yet, a location
 * permission request and a single AMap location fix fill SystemParams before districts are
 * fetched.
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
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.config.SystemParams;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.home.adapter.HomeTopOneAdapter;
import com.lanvaren.bestrecruitment.ui.home.bean.IndustryInfoFirstBean;
import com.lanvaren.bestrecruitment.ui.home.bean.IndustryInfoSecondBean;
import com.lanvaren.bestrecruitment.ui.home.bean.PopStreetBean;
import com.lanvaren.bestrecruitment.ui.home.bean.RequirementsBean;
import com.lanvaren.bestrecruitment.ui.home.bean.TopOneBean;
import com.lanvaren.bestrecruitment.ui.login.bean.AreaBean;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.DownAreaPop;
import com.lanvaren.bestrecruitment.weight.DownIndustryPop;
import com.lanvaren.bestrecruitment.weight.DownRequirementsPop;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the geocode and POI search callbacks so that AMap search results arrive here and fill
 * the area popup's street list.
 */
public class HomeTopOneActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_top_one;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    /**
     * Adds a right-hand search icon to the title bar that opens SearchActivity.
     */
    @Override
    protected boolean buildTitle(TitleBar bar) {
        bar.setRightImageResource(R.drawable.sousuo_icon);
        bar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SearchActivity.class));
            }
        });
        return true;
    }

    /**
     * One adapter holds every loaded page. page is 1-based and is read by getData: refresh and
     * filter changes set it to 1, and load-more increments it before the request.
     */
    HomeTopOneAdapter adapter = new HomeTopOneAdapter();
    int page = 1;
    /**
     * areaPop, industryPop and requirementsPop are used here without null checks, so initView must
     * have built them before this runs.
     */
    @Override
    protected void addListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<TopOneBean.DataBean> data = adapter.getData();
                // The tapped posting's pi_id goes to JobDescriptionActivity under the "id" key.
                startActivity(new Intent(mContext, JobDescriptionActivity.class).putExtra("id", data.get(position).pi_id));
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
                // The counter moves first, so getData asks for the next page. For example, once
                // page 1 shows 10 rows, this requests page 2.
                page++;
                getData();
            }
        }, recyclerView);
        // The three dismiss listeners undo the blue text and selected arrow that onViewClicked
        // sets when a popup opens. They return the tab to #222222 however the popup was closed.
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
        requirementsPop.setOnCloseListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                requirementsTv.setTextColor(Color.parseColor("#222222"));
                requirementsIv.setImageResource(R.drawable.xialaweixuanzhong_icon);
            }
        });
    }

    @Override
    protected void initView() {
        // The title comes from the "data" string extra of the starting Intent.
        mTitleBar.setTitleText(getIntent().getStringExtra("data"));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The empty view is inflated without a parent so the adapter can host it. Its noDataTv is
        // kept in noData so that getData's failure path can show the error text there.
        View view = LayoutInflater.from(mContext).inflate(R.layout.no_data_home, null);
        noData = view.findViewById(R.id.noDataTv);
        adapter.setEmptyView(view);
        initAreaPop();
        initIndustryPop();
        initRequirementsPop();
    }

    /**
     * topRl is the anchor view handed to all three popups.
     */
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    DownAreaPop areaPop;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.area_iv)
    ImageView areaIv;
    DownIndustryPop industryPop;
    @BindView(R.id.industry_tv)
    TextView industryTv;
    @BindView(R.id.industry_iv)
    ImageView industryIv;
    DownRequirementsPop requirementsPop;
    @BindView(R.id.requirements_tv)
    TextView requirementsTv;
    @BindView(R.id.requirements_iv)
    ImageView requirementsIv;
    /**
     * Builds the area popup with two click handlers. The first is for the district list and the
     * second for the street list of the chosen district.
     */
    void initAreaPop(){
        areaPop = new DownAreaPop(topRl, mContext, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<AreaBean.DataBean> data = adapter.getData();
                for (AreaBean.DataBean bean:data) {
                    bean.isSelect=false;
                }
                // The district list is single-select: every flag is cleared, then only the tapped
                // one is set.
                data.get(position).isSelect=true;
                adapter.notifyDataSetChanged();
                // Clears the streets of the previous district while the new geocode runs.
                // onRegeocodeSearched refills the list once the result arrives.
                areaPop.getStreetAdapter().setNewData(new ArrayList<>());
                // Geocodes the district name within the stored city. The answer comes back through
                // onGeocodeSearched.
                GeocodeQuery query = new GeocodeQuery(data.get(position).area_NAME, SystemParams.getInstance().getCity());
                geocoderSearch.getFromLocationNameAsyn(query);
            }
        }, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<PopStreetBean.DataBean> datas = adapter.getData();
                for (PopStreetBean.DataBean bean:datas) {
                    bean.isSelect=false;
                }
                datas.get(position).isSelect=true;
                adapter.notifyDataSetChanged();
                // Once the label shows a street name it no longer reads "地区", so getData starts
                // sending areaLat and areaLon.
                areaTv.setText(datas.get(position).name);
                areaPop.close();
                // Coordinates are stored as decimal strings, for example a latitude of 30.5
                // becomes "30.5", because they are sent as string query values.
                areaLat = String.valueOf(datas.get(position).lat);
                areaLon = String.valueOf(datas.get(position).lon);
                page = 1;
                getData();
            }
        });
    }

    /**
     * Builds the industry popup. Picking a first-level item loads its second level, and picking a
     * second-level item sets the filter and reloads.
     */
    void initIndustryPop(){
        industryPop = new DownIndustryPop(topRl, mContext, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<IndustryInfoFirstBean.DataBean> data = adapter.getData();
                for (IndustryInfoFirstBean.DataBean bean:data) {
                    bean.isSelect=false;
                }
                data.get(position).isSelect=true;
                adapter.notifyDataSetChanged();
                // The iif_id of the picked first-level item keys the second-level request. A
                // failed request empties the second list inside getIndustryTwo.
                getIndustryTwo(data.get(position).iif_id);
            }
        }, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<IndustryInfoSecondBean.DataBean> data = adapter.getData();
                for (IndustryInfoSecondBean.DataBean bean:data) {
                    bean.isSelect=false;
                }
                data.get(position).isSelect=true;
                adapter.notifyDataSetChanged();
                industryTv.setText(data.get(position).iis_name);
                industryPop.close();
                // The second-level iis_id becomes the industry filter sent by getData. It stays ""
                // until a pick is made.
                industryId = data.get(position).iis_id;
                page = 1;
                getData();
            }
        });
    }

    void initRequirementsPop(){
        // Runs when the requirements pop is confirmed. Each loop keeps the ri_id of the last
        // selected entry. A list with no entry selected (after "重置") or with "全部" picked sends
        // "", no filter. The list then reloads from page 1.
        requirementsPop = new DownRequirementsPop(topRl, mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                schoolId = experienceId = salaryId = "";
                List<RequirementsBean.DataBean.ExperienceBean> edu = requirementsPop.getSchoolingAdapter().getData();
                for (RequirementsBean.DataBean.ExperienceBean bean:edu) {
                    if(bean.isSelect){
                        schoolId = bean.ri_id;
                    }
                }
                List<RequirementsBean.DataBean.ExperienceBean> experience = requirementsPop.getExperienceAdapter().getData();
                for (RequirementsBean.DataBean.ExperienceBean bean:experience) {
                    if(bean.isSelect){
                        experienceId = bean.ri_id;
                    }
                }
                List<RequirementsBean.DataBean.ExperienceBean> salary = requirementsPop.getSalaryAdapter().getData();
                for (RequirementsBean.DataBean.ExperienceBean bean:salary) {
                    if(bean.isSelect){
                        salaryId = bean.ri_id;
                    }
                }
                requirementsPop.close();
                page = 1;
                getData();
            }
        });
    }

    /**
     * Set by initView and passed to showDError when the first page fails.
     */
    TextView noData;
    /**
     * The filter state sent by getData. An empty string means that filter is not applied. Only the
     * popup handlers and initData change these fields.
     */
    String areaLat ="";
    String areaLon ="";
    String industryId ="";
    String schoolId ="";
    String experienceId ="";
    String salaryId ="";
    /**
     * Seeds the area coordinates from SystemParams and loads page 1 at once. It then either
     * obtains a location or fetches districts for the stored city, and finally loads the industry
     * and requirement lists and creates the geocoder.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if(!TextUtils.isEmpty(SystemParams.getInstance().getLat())){
            areaLat = SystemParams.getInstance().getLat();
        }
        if(!TextUtils.isEmpty(SystemParams.getInstance().getLon())){
            areaLon = SystemParams.getInstance().getLon();
        }
        getData();

        if(TextUtils.isEmpty(SystemParams.getInstance().getCity())){
            // Location is needed only to learn the city. The boolean emitted for this request
            // decides between starting a location fix and sending the user to the app's settings.
            getRxPermissions().request(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CHANGE_WIFI_STATE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean granted) {
                            if (granted) {
                                // A fix with error code 0 stores latitude, longitude and city in
                                // SystemParams and then fetches that city's districts. Other codes
                                // only show a toast, and a null location is ignored.
                                mLocationListener = new AMapLocationListener() {
                                    @Override
                                    public void onLocationChanged(AMapLocation amapLocation) {
                                        if (amapLocation != null) {
                                            if (amapLocation.getErrorCode()==0) {
                                                //定位成功回调信息，设置相关消息
                                                SystemParams.getInstance().setLat(String.valueOf(amapLocation.getLatitude()));//获取纬度
                                                SystemParams.getInstance().setLon(String.valueOf(amapLocation.getLongitude()));//获取经度
                                                SystemParams.getInstance().setCity(amapLocation.getCity());
                                                getArea(amapLocation.getCity());
                                            }else {
                                                ToastUtils.showToast("当前无法获取到位置信息请稍后再试");
                                            }
                                        }
                                    }
                                };
                                // mLocationClient is static, so a client left by an earlier
                                // request, or by another instance of this activity, is destroyed
                                // before it is replaced.
                                if (mLocationClient != null) mLocationClient.onDestroy();
                                mLocationClient = new AMapLocationClient(getApplicationContext());
                                mLocationClient.setLocationListener(mLocationListener);
                                //初始化定位参数
                                mLocationOption = new AMapLocationClientOption();
                                //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                                //设置只定位一次
                                mLocationOption.setOnceLocation(true);
                                mLocationOption.setOnceLocationLatest(true);
                                //给定位客户端对象设置定位参数
                                mLocationClient.setLocationOption(mLocationOption);
                                //启动定位
                                mLocationClient.startLocation();
                            }else {
                                ToastUtils.showToast("您已拒绝定位相关权限，如要使用该功能请打开应用设置开放相关权限");
                                // When permission is denied, opens this package's details page in
                                // system settings. The resolveActivity check avoids starting an
                                // Intent that no activity can handle, which would throw
                                // ActivityNotFoundException.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(intent);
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
        }else {
            // With a city already stored, no location is requested and the district list is
            // fetched right away.
            getArea(SystemParams.getInstance().getCity());
        }
        // These three run on both branches, whatever happens to the location request.
        getIndustryOne();
        initSearch();
        getRequirements();
    }

    /**
     * Fetches the districts of the given city into the area popup, then geocodes the first
     * district so its streets are ready before the user opens the popup. Failures are ignored, so
     * the list keeps its previous contents. An empty list makes the area tab refetch on its next
     * click.
     */
    void getArea(String city){
        APPApi.getHttpService().getAreaByCityName(city)
                .compose(XApi.<AreaBean>getApiTransformer())
                .compose(XApi.<AreaBean>getScheduler())
                .compose(this.<AreaBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<AreaBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(AreaBean result) {
                        areaPop.getAreaAdapter().setNewData(result.data);
                        //默认查询第一个区的位置
                        if (result.data.size()>0){
                            GeocodeQuery query = new GeocodeQuery(result.data.get(0).area_NAME, city);
                            geocoderSearch.getFromLocationNameAsyn(query);
                        }
                    }
                });
    }

    /**
     * Loads the schooling, experience and salary options in one request. Failures are ignored, and
     * the requirements tab then refetches on click while its lists are still empty.
     */
    void getRequirements(){
        APPApi.getHttpService().getRequireList()
                .compose(XApi.<RequirementsBean>getApiTransformer())
                .compose(XApi.<RequirementsBean>getScheduler())
                .compose(this.<RequirementsBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<RequirementsBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(RequirementsBean result) {
                        // A "全部" entry of its own, selected and with an empty ri_id, heads each of
                        // the three lists, so a pick in one list leaves the others' flags alone.

                        List<RequirementsBean.DataBean.ExperienceBean> edu = new ArrayList<>();
                        // Each list gets its own "全部" object rather than one shared instance, so
                        // changing a flag in one list cannot show up in another.
                        edu.add(RequirementsBean.DataBean.ExperienceBean.all());
                        edu.addAll(result.data.edu);
                        List<RequirementsBean.DataBean.ExperienceBean> experience = new ArrayList<>();
                        experience.add(RequirementsBean.DataBean.ExperienceBean.all());
                        experience.addAll(result.data.experience);
                        List<RequirementsBean.DataBean.ExperienceBean> salary = new ArrayList<>();
                        salary.add(RequirementsBean.DataBean.ExperienceBean.all());
                        salary.addAll(result.data.salary);

                        requirementsPop.getSchoolingAdapter().setNewData(edu);
                        requirementsPop.getExperienceAdapter().setNewData(experience);
                        requirementsPop.getSalaryAdapter().setNewData(salary);
                    }
                });
    }

    /**
     * Each tab opens its popup and highlights itself only when its data has arrived. Otherwise it
     * starts the matching fetch again and asks the user to retry.
     */
    @OnClick({R.id.area_ll, R.id.industry_ll, R.id.requirements_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.area_ll:
                // 还没有城市时先申请定位权限并定位，否则弹出地区选择
                if(TextUtils.isEmpty(SystemParams.getInstance().getCity())){
                    getRxPermissions().request(Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CHANGE_WIFI_STATE)
                            .subscribe(new Observer<Boolean>() {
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
                                                    if (amapLocation.getErrorCode()==0) {
                                                        //定位成功回调信息，设置相关消息
                                                        SystemParams.getInstance().setLat(String.valueOf(amapLocation.getLatitude()));//获取纬度
                                                        SystemParams.getInstance().setLon(String.valueOf(amapLocation.getLongitude()));//获取经度
                                                        SystemParams.getInstance().setCity(amapLocation.getCity());
                                                        getArea(amapLocation.getCity());
                                                    }else {
                                                        ToastUtils.showToast("当前无法获取到位置信息请稍后再试");
                                                    }
                                                }
                                            }
                                        };
                                        if (mLocationClient != null) mLocationClient.onDestroy();
                                        mLocationClient = new AMapLocationClient(getApplicationContext());
                                        mLocationClient.setLocationListener(mLocationListener);
                                        //初始化定位参数
                                        mLocationOption = new AMapLocationClientOption();
                                        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                                        //设置只定位一次
                                        mLocationOption.setOnceLocation(true);
                                        mLocationOption.setOnceLocationLatest(true);
                                        //给定位客户端对象设置定位参数
                                        mLocationClient.setLocationOption(mLocationOption);
                                        //启动定位
                                        mLocationClient.startLocation();
                                    }else {
                                        ToastUtils.showToast("您已拒绝定位相关权限，如要使用该功能请打开应用设置开放相关权限");
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                                        if (intent.resolveActivity(getPackageManager()) != null) {
                                            startActivity(intent);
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
                }else {
                    // The district list must be non-empty before the popup opens. An empty list
                    // means getArea has not succeeded yet, so it is retried here.
                    if(areaPop.getAreaAdapter().getData().size()>0){
                        areaPop.show();
                        areaTv.setTextColor(Color.parseColor("#0076FF"));
                        areaIv.setImageResource(R.drawable.xialaxuanzhong_icon);
                    }else {
                        getArea(SystemParams.getInstance().getCity());
                        ToastUtils.showToast("暂未获取到数据请稍后再试");
                    }
                }
                break;
            case R.id.industry_ll:
                if(industryPop.getIndustryOneAdapter().getData().size()>0){
                    industryPop.show();
                    industryTv.setTextColor(Color.parseColor("#0076FF"));
                    industryIv.setImageResource(R.drawable.xialaxuanzhong_icon);
                }else {
                    getIndustryOne();
                    ToastUtils.showToast("暂未获取到数据请稍后再试");
                }

                break;
            case R.id.requirements_ll:
                // Only the schooling list is checked. getRequirements fills all three lists
                // together, and after a success each holds at least its "全部" entry.
                if(requirementsPop.getSchoolingAdapter().getData().size()>0){
                    requirementsPop.show();
                    requirementsTv.setTextColor(Color.parseColor("#0076FF"));
                    requirementsIv.setImageResource(R.drawable.xialaxuanzhong_icon);
                }else {
                    getRequirements();
                    ToastUtils.showToast("暂未获取到数据请稍后再试");
                }
                break;
        }
    }

    /**
     * Sends the current filters, the page number and a page size of "10". Page 1 replaces the list
     * and later pages append to it.
     */
    void getData(){
        // The page this request asks for; a reply for an older page after a refresh is dropped.
        final int requested = page;
        // Load-more is turned off while page 1 loads so a scroll cannot start a second request for
        // page 2 mid-refresh. onNext turns it back on.
        if(page==1) adapter.setEnableLoadMore(false);
        String lat = areaLat;
        String lon = areaLon;
        // The city argument is always sent empty, and the stored city goes in the separate
        // argument after it.
        String city = "";
        // While the area label still reads "地区" no street has been picked, so the coordinates are
        // left out even if initData seeded them.
        if(areaTv.getText().equals("地区")){
            lat ="";
            lon = "";
        }
        APPApi.getHttpService().getLatestPositionInfo(MyApplication.getCurrentUserId(),industryId,schoolId,experienceId,salaryId,lat,lon,city, SystemParams.getInstance().getCity(),page,"10")
                .compose(XApi.<TopOneBean>getApiTransformer())
                .compose(XApi.<TopOneBean>getScheduler())
                .compose(this.<TopOneBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<TopOneBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // For example, if page 3 is still loading when a refresh sets page to 1,
                        // this reply has requested 3 and page 1, so it is dropped.
                        if (requested != page) return;
                        // A failure of the page asked last, first or later, ends load-more for the
                        // list. Only a later successful request turns it back on. A first page
                        // that fails (an empty one too) empties the list, so its empty view shows
                        // the error.
                        if(page==1) adapter.setNewData(new ArrayList<>());
                        adapter.loadMoreEnd();
                        refreshFinish();
                        showDError(error,noData);
                    }

                    @Override
                    public void onNext(TopOneBean result) {
                        if (requested != page) return;
                        refreshFinish();
                        // Only later pages call loadMoreComplete. Page 1 turned load-more off
                        // before the request, so it has no load-more state to finish.
                        if(page==1){
                            adapter.setNewData(result.data);
                        }else {
                            adapter.addData(result.data);
                            adapter.loadMoreComplete();
                        }
                        adapter.setEnableLoadMore(true);
                        // A short page means the end of the data. For example, 7 rows ends
                        // load-more, while 10 rows allows another request; if that next page comes
                        // back empty it ends there.
                        if (result.data.size() < 10) adapter.loadMoreEnd();
                    }
                });
    }

    /**
     * Builds the street list from POI results, labelling each entry by its getAdName value. The
     * results only arrive when a PoiSearch has been given this activity as its listener.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Codes other than success leave the street list unchanged.
        if (rCode == AMapException.CODE_AMAP_SUCCESS){
            List<PopStreetBean.DataBean> data = new ArrayList<>();
            // The leading "全部" entry points at the geocoded district centre, so areaCenterPoint
            // must already have been set by onGeocodeSearched.
            data.add(new PopStreetBean.DataBean("全部",areaCenterPoint.getLatitude(),areaCenterPoint.getLongitude()));
            for (PoiItem poi:poiResult.getPois()) {
                // Each POI keeps its own coordinates, which the street click handler copies into
                // areaLat and areaLon.
                data.add(new PopStreetBean.DataBean(poi.getAdName(),poi.getLatLonPoint().getLatitude(),poi.getLatLonPoint().getLongitude()));
            }
            areaPop.getStreetAdapter().setNewData(data);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    /**
     * Fills the industry popup's first level. Failures are ignored, and the industry tab refetches
     * on click while this list is empty.
     */
    void getIndustryOne(){
        APPApi.getHttpService().getIndustryInfoFirst()
                .compose(XApi.<IndustryInfoFirstBean>getApiTransformer())
                .compose(XApi.<IndustryInfoFirstBean>getScheduler())
                .compose(this.<IndustryInfoFirstBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndustryInfoFirstBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(IndustryInfoFirstBean result) {
                        industryPop.getIndustryOneAdapter().setNewData(result.data);
                    }
                });
    }

    void getIndustryTwo(String id){
        APPApi.getHttpService().getIndustryInfoSecond(id)
                .compose(XApi.<IndustryInfoSecondBean>getApiTransformer())
                .compose(XApi.<IndustryInfoSecondBean>getScheduler())
                .compose(this.<IndustryInfoSecondBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndustryInfoSecondBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the second level is cleared so that the items of the
                        // previously picked first level are not left showing under the new one.
                        // The error shows with no target view.
                        industryPop.getIndustryTwoAdapter().setNewData(new ArrayList<>());
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(IndustryInfoSecondBean result) {
                        industryPop.getIndustryTwoAdapter().setNewData(result.data);
                    }
                });
    }

    private void refreshFinish(){
        // swipeRefresh is a bound view, so it is checked for null. setRefreshing(false) is called
        // only while the spinner is actually showing.
        if(swipeRefresh!=null&&swipeRefresh.isRefreshing()) swipeRefresh.setRefreshing(false);
    }

    /**
     * Static, so it is shared by every instance of this activity. Each location request replaces
     * it, and onDestroy releases it.
     */
    private static AMapLocationClient mLocationClient;
    private AMapLocationListener mLocationListener;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Created in initSearch. District clicks and getArea use it for forward geocoding, and
     * onGeocodeSearched uses it for the reverse step.
     */
    private GeocodeSearch geocoderSearch;
    /**
     * Set only in onGeocodeSearched. Both street-list builders use it for the coordinates of the
     * leading "全部" entry, which matches the whole district.
     */
    LatLonPoint areaCenterPoint;
    void initSearch(){
        geocoderSearch = new GeocodeSearch(this);
        // Registers this activity to receive both forward and reverse geocode results.
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * Second step of a district pick. It lists "全部" at the district centre followed by the POIs
     * that the reverse geocode returned. Codes other than success leave the street list unchanged.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS){
            List<PopStreetBean.DataBean> data = new ArrayList<>();
            data.add(new PopStreetBean.DataBean("全部",areaCenterPoint.getLatitude(),areaCenterPoint.getLongitude()));
            for (PoiItem poi:regeocodeResult.getRegeocodeAddress().getPois()) {
                // The label is poi.toString() and the coordinates come from the POI's own point.
                data.add(new PopStreetBean.DataBean(poi.toString(),poi.getLatLonPoint().getLatitude(),poi.getLatLonPoint().getLongitude()));
            }
            areaPop.getStreetAdapter().setNewData(data);
        }
    }

    /**
     * First step of a district pick. Only the first address found is used, and an empty or null
     * list stops the chain so the street list stays cleared.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            List<GeocodeAddress> addresses = geocodeResult.getGeocodeAddressList();
            if (addresses == null || addresses.isEmpty()) {
                return;
            }
            LatLonPoint latLonPoint = addresses.get(0).getLatLonPoint();
            // areaCenterPoint is assigned before the reverse request starts, so
            // onRegeocodeSearched always has a centre to read when it builds the "全部" entry.
            areaCenterPoint = latLonPoint;
            // Searches 1000 metres around the district centre, with coordinates given in AMap's
            // own system.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000,
                    GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the shared static location client before the base class tears the activity
        // down.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
