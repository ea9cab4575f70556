/*
 * Shows a paged list of job positions for the current user and city, filtered by an intention bar,
 * an area and street picker, a reward picker and a requirements picker. Each filter change stores
 * its value in a field, resets page to 1 and calls getData, which sends every filter with the
 * query and either replaces or appends to the list. The street list is filled in a chain: getArea
 * fetches the city's areas, the first or the picked area name is geocoded, and its point is
 * reverse-searched into nearby POIs. When no city is stored, a one-shot location fix is requested
 * after the location permissions are granted, and its city and coordinates are saved in
 * SystemParams. EventBus OnResumeEvent and PositionEvent reload the intention bar, the areas and
 * the first page.
 */
package com.lanvaren.bestrecruitment.ui.main.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lanvaren.bestrecruitment.base.BaseFragment;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.config.SystemParams;
import com.lanvaren.bestrecruitment.event.OnResumeEvent;
import com.lanvaren.bestrecruitment.event.PositionEvent;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.home.activity.JobDescriptionActivity;
import com.lanvaren.bestrecruitment.ui.home.bean.PopStreetBean;
import com.lanvaren.bestrecruitment.ui.home.bean.RequirementsBean;
import com.lanvaren.bestrecruitment.ui.login.bean.AreaBean;
import com.lanvaren.bestrecruitment.ui.main.adapter.PositionTopAdapter;
import com.lanvaren.bestrecruitment.ui.main.adapter.PositionTwoAdapter;
import com.lanvaren.bestrecruitment.ui.main.bean.IntentionBean;
import com.lanvaren.bestrecruitment.ui.main.bean.PositionBean;
import com.lanvaren.bestrecruitment.ui.main.bean.RewardBean;
import com.lanvaren.bestrecruitment.ui.position.activity.PositionSearchActivity;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.DownAreaPop;
import com.lanvaren.bestrecruitment.weight.DownRequirementsPop;
import com.lanvaren.bestrecruitment.weight.DownRewardPop;
import com.lanvaren.bestrecruitment.weight.TitleBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener of geocoderSearch, so both the forward geocode of an area name and the
 * reverse POI search around its point return to methods of this class.
 */
public class PositionFragment extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.top_view_position)
    View topViewPosition;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.position_rv)
    RecyclerView positionRv;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.area_iv)
    ImageView areaIv;
    @BindView(R.id.reward_tv)
    TextView rewardTv;
    @BindView(R.id.reward_iv)
    ImageView rewardIv;
    @BindView(R.id.requirements_tv)
    TextView requirementsTv;
    @BindView(R.id.requirements_iv)
    ImageView requirementsIv;


    /**
     * Creates the fragment with an empty arguments Bundle.
     */
    public static PositionFragment newInstance() {
        Bundle args = new Bundle();
        PositionFragment fragment = new PositionFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_position;
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        return false;
    }

    /**
     * Because mLocationClient is static, this destroys whichever client was created last by any
     * instance of this fragment.
     */
    @Override
    public void onDestroy() {
        rxPermissions = null;
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    PositionTopAdapter topAdapter = new PositionTopAdapter();
    PositionTwoAdapter adapter = new PositionTwoAdapter();
    /**
     * Text view inside the empty view built in initView; getData hands it to showDError when a
     * request fails.
     */
    TextView noData;
    /**
     * One-based page number sent to the server. Every filter change, refresh or event resets it to
     * 1 and load-more adds one; getData reads it both when sending and when the reply arrives.
     */
    int page = 1;
    /**
     * Name of the selected intention entry, sent as the position filter; empty while "全部" is
     * selected.
     */
    String positionId = "";


    /**
     * Reloads the intention bar, the area list and page 1 of results. The area label, its
     * coordinates and the other filters are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(OnResumeEvent event) {
        if (topAdapter != null) {
            getTop();
            getArea(SystemParams.getInstance().getCity());
            page = 1;
            getData();
        }
    }

    /**
     * Same reload as the OnResumeEvent handler, triggered by a PositionEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(PositionEvent event) {
        if (topAdapter != null) {
            getTop();
            getArea(SystemParams.getInstance().getCity());
            page = 1;
            getData();
        }
    }

    /**
     * The isRegistered check keeps a repeated initData from registering twice, which EventBus
     * rejects with an exception.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rxPermissions = new RxPermissions(mActivity);
        // Only non-empty stored values replace the empty defaults, so with no earlier fix areaLat
        // and areaLon stay empty.
        if (!TextUtils.isEmpty(SystemParams.getInstance().getLat())) {
            areaLat = SystemParams.getInstance().getLat();
        }
        if (!TextUtils.isEmpty(SystemParams.getInstance().getLon())) {
            areaLon = SystemParams.getInstance().getLon();
        }
        getTop();
        getData();
        // No stored city means no fix has been saved yet, and the area list needs a city name, so
        // the location is looked up first.
        if (TextUtils.isEmpty(SystemParams.getInstance().getCity())) {
            rxPermissions
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                            , Manifest.permission.CHANGE_WIFI_STATE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean granted) {
                            // RxPermissions emits true only when all three requested permissions
                            // are granted.
                            if (granted) {
                                mLocationListener = new AMapLocationListener() {
                                    @Override
                                    public void onLocationChanged(AMapLocation aMapLocation) {

                                        if (null != aMapLocation) {
                                            // Error code 0 is success. The fix goes into
                                            // SystemParams and its city drives getArea; areaLat
                                            // and areaLon are not changed here. Any other code
                                            // shows a retry-later toast.
                                            if (aMapLocation.getErrorCode() == 0) {
                                                SystemParams.getInstance().setLat(String.valueOf(aMapLocation.getLatitude()));
                                                SystemParams.getInstance().setLon(String.valueOf(aMapLocation.getLongitude()));
                                                SystemParams.getInstance().setCity(aMapLocation.getCity());
                                                getArea(aMapLocation.getCity());
                                            } else {
                                                ToastUtils.showToast("当前无法获取到位置信息请稍后再试");
                                            }
                                        }
                                    }
                                };
                                // The client is static, so an earlier one is destroyed before a
                                // new one takes its place.
                                if (mLocationClient != null) mLocationClient.onDestroy();
                                mLocationClient = new AMapLocationClient(mActivity.getApplicationContext());
                                mLocationClient.setLocationListener(mLocationListener);
                                mLocationOption = new AMapLocationClientOption();
                                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                                // A single high-accuracy fix is requested; the listener then runs
                                // for that one result.
                                mLocationOption.setOnceLocation(true);
                                mLocationOption.setOnceLocationLatest(true);
                                mLocationClient.setLocationOption(mLocationOption);
                                mLocationClient.startLocation();
                            } else {
                                // On refusal the app's own page in the system settings is opened
                                // so the permissions can be granted there; resolveActivity skips
                                // the launch when no activity handles that screen.
                                ToastUtils.showToast("您已拒绝定位相关权限，如要使用该功能请打开应用设置开放相关权限");
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                                intent.setData(uri);
                                if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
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
        } else {
            // A stored city lets the area list load at once without asking for location.
            getArea(SystemParams.getInstance().getCity());
        }
        getReward();
        // geocoderSearch is created only here, and both getArea's reply and the area click handler
        // call it.
        initSearch();
        getRequirements();
    }

    /**
     * 高德定位
     */
    private AMapLocationListener mLocationListener;
    /**
     * Static, so one client is shared by every instance; each location request destroys the old
     * one before creating its own.
     */
    private static AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption = null;
    private RxPermissions rxPermissions;
    /**
     * Runs the forward geocode of an area name and the reverse search around the resulting point.
     */
    private GeocodeSearch geocoderSearch;

    /**
     * Registers this fragment as the geocode listener; no geocode call may run before this.
     */
    void initSearch() {
        geocoderSearch = new GeocodeSearch(mActivity);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * Name of the area whose streets fill the street list; becomes the area label when the street
     * "全部" entry is picked.
     */
    String areaName;

    /**
     * Fetches the areas of a city into the area pop and starts the street chain for the first area
     * by geocoding its name within cityName. Failures are ignored and leave the area list empty,
     * so the next area_ll click fetches again.
     */
    void getArea(String cityName) {
        APPApi.getHttpService().getAreaByCityName(cityName)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<AreaBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(AreaBean areaBean) {
                        areaPop.getAreaAdapter().setNewData(areaBean.data);
                        // With no areas, areaName and the street list keep their previous values.
                        if (areaBean.data.size() > 0) {
                            GeocodeQuery query = new GeocodeQuery(areaBean.data.get(0).area_NAME, cityName);
                            areaName = areaBean.data.get(0).area_NAME;
                            geocoderSearch.getFromLocationNameAsyn(query);
                        }
                    }
                });
    }


    /**
     * Fills the three requirement lists. On failure they stay empty, and the requirements_ll click
     * fetches again.
     */
    void getRequirements() {
        APPApi.getHttpService().getRequireList()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<RequirementsBean>() {
                    @Override
                    public void onNext(RequirementsBean bean) {
                        // Each list is headed by a "全部" entry of its own, so a pick in one list
                        // leaves the other two alone. Its empty ri_id means no filter for that field.
                        List<RequirementsBean.DataBean.ExperienceBean> edu = new ArrayList<>();
                        edu.add(RequirementsBean.DataBean.ExperienceBean.all());
                        edu.addAll(bean.data.edu);
                        List<RequirementsBean.DataBean.ExperienceBean> experience = new ArrayList<>();
                        experience.add(RequirementsBean.DataBean.ExperienceBean.all());
                        experience.addAll(bean.data.experience);
                        List<RequirementsBean.DataBean.ExperienceBean> salary = new ArrayList<>();
                        salary.add(RequirementsBean.DataBean.ExperienceBean.all());
                        salary.addAll(bean.data.salary);
                        requirementsPop.getSchoolingAdapter().setNewData(edu);
                        requirementsPop.getExperienceAdapter().setNewData(experience);
                        requirementsPop.getSalaryAdapter().setNewData(salary);
                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }

    /**
     * Loads the user's intentions into the top bar, headed by a "全部" entry that starts selected,
     * so a reload shows "全部" as selected. A failure goes to showDError with no view.
     */
    void getTop() {
        APPApi.getHttpService().getUserIntention(MyApplication.getCurrentUserId())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<IntentionBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(IntentionBean bean) {
                        List<IntentionBean.DataBean> list = new ArrayList<>();
                        // The click handler recognises this entry only by its ue_name.
                        IntentionBean.DataBean all = new IntentionBean.DataBean();
                        all.isSelect = true;
                        all.ue_name = "全部";
                        list.add(all);
                        list.addAll(bean.data);
                        topAdapter.setNewData(list);
                    }
                });
    }


    /**
     * 所在地区
     */
    String areaLat = "";
    /**
     * Coordinates of the picked street or area centre, or the stored location. getData sends them
     * only while the area label is not "地区".
     */
    String areaLon = "";
    //筛选条件
    String rewardId = "";
    /**
     * Ids of the picked education, experience and salary entries, set only when the requirements
     * pop is confirmed; empty means no filter.
     */
    String schoolingId = "";
    String experienceId = "";
    String salaryId = "";

    /**
     * Requests one page of 10 positions with every current filter and replaces the list for page 1
     * or appends to it otherwise.
     */
    void getData() {
        // The page this request asks for; a reply for an older page after a refresh is dropped.
        final int requested = page;
        // While a first page loads, load-more is off, so reaching the list end cannot bump page
        // during the replacement.
        if (page == 1) {
            adapter.setEnableLoadMore(false);
        }
        String city = SystemParams.getInstance().getCity();
        String lat = areaLat;
        String lon = areaLon;
        // The label reads "地区" until a street is picked, and again after the intention "全部" resets
        // it. In that state no coordinates are sent, even when areaLat and areaLon hold values.
        if (areaTv.getText().equals("地区")) {
            lat = "";
            lon = "";
        }
        // Every filter goes with each call, so changing any filter must reset page to 1 or the new
        // filter would be applied from a later page on.
        APPApi.getHttpService().getPositionAndCompany(MyApplication.getCurrentUserId(), rewardId, schoolingId, experienceId, salaryId,
                positionId, "0", "", "", SystemParams.getInstance().getCity(),
                lon, lat, page, "10")
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<PositionBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed first page clears the list so the empty view shows. In both
                        // cases load-more is ended, so no further page is requested until a
                        // reload.
                        if (requested != page) return;
                        if (page == 1) adapter.setNewData(new ArrayList<>());
                        adapter.loadMoreEnd();
                        refreshFinish();
                        showDError(error, noData);
                    }

                    @Override
                    public void onNext(PositionBean data) {
                        // Example: the user reached page 3 and then pulled to refresh, so page is
                        // 1; the late page-3 reply carries requested 3 and is dropped.
                        if (requested != page) return;
                        refreshFinish();
                        if (page == 1) {
                            adapter.setNewData(data.data);
                        } else {
                            adapter.addData(data.data);
                            adapter.loadMoreComplete();
                        }
                        // Load-more is re-enabled after each reply, and a page shorter than 10
                        // marks the end. Example: 23 results arrive as 10, 10 and 3, and the third
                        // reply ends loading more.
                        adapter.setEnableLoadMore(true);
                        if (data.data.size() < 10) adapter.loadMoreEnd();
                    }
                });
    }

    /**
     * Called on both reply paths of getData so the spinner stops whether the load succeeded or
     * failed.
     */
    private void refreshFinish() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Dropdowns shown below topRl; created in initView and filled by getArea, getReward and
     * getRequirements.
     */
    DownAreaPop areaPop;
    DownRewardPop rewardPop;
    DownRequirementsPop requirementsPop;

    /**
     * The empty view is inflated without a parent and handed to the adapter; noData keeps its text
     * view for error messages.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setTopHeight();
        positionRv.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        positionRv.setAdapter(topAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.no_data_home, null);
        noData = view.findViewById(R.id.noDataTv);
        adapter.setEmptyView(view);
        initAreaPop();
        initRewardPop();
        initRequirementsPop();
    }

    /**
     * The first listener handles the area column, the second the street column.
     */
    void initAreaPop() {
        areaPop = new DownAreaPop(topRl, mActivity, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: all flags are cleared and the tapped entry is set. The street
                // list is emptied until the geocode chain for the new area refills it, so a street
                // of the old area cannot be picked meanwhile.
                List<AreaBean.DataBean> list = adapter.getData();
                for (AreaBean.DataBean bean : list) {
                    bean.isSelect = false;
                }
                list.get(position).isSelect = true;
                areaName = list.get(position).area_NAME;
                adapter.notifyDataSetChanged();
                areaPop.getStreetAdapter().setNewData(new ArrayList<>());
                GeocodeQuery query = new GeocodeQuery(list.get(position).area_NAME, SystemParams.getInstance().getCity());
                geocoderSearch.getFromLocationNameAsyn(query);
            }
        }, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a street applies its point as the area filter and reloads page 1. The
                // "全部" street carries the area's own centre and shows the area name as label.
                List<PopStreetBean.DataBean> list = adapter.getData();
                for (PopStreetBean.DataBean bean : list) {
                    bean.isSelect = false;
                }
                list.get(position).isSelect = true;
                adapter.notifyDataSetChanged();
                if (list.get(position).name.equals("全部")) {
                    areaTv.setText(areaName);
                } else {
                    areaTv.setText(list.get(position).name);
                }
                areaPop.close();
                areaLat = String.valueOf(list.get(position).lat);
                areaLon = String.valueOf(list.get(position).lon);
                page = 1;
                getData();
            }
        });
    }


    /**
     * Point of the last geocoded area; read by onRegeocodeSearched for the street "全部" entry.
     */
    LatLonPoint areaCenterPoint;

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            List<PopStreetBean.DataBean> list = new ArrayList<>();
            // The "全部" entry carries the geocoded point of the area itself, so picking it filters
            // by the whole area. areaCenterPoint must already hold that point, and
            // onGeocodeSearched sets it before it starts this reverse search.
            list.add(new PopStreetBean.DataBean("全部", areaCenterPoint.getLatitude(), areaCenterPoint.getLongitude()));
            // Each POI near the area point becomes a street entry labelled by its toString text.
            // With a failed rCode nothing is set, so after an area click the street list can stay
            // empty.
            for (PoiItem poiItem : regeocodeResult.getRegeocodeAddress().getPois()) {
                list.add(new PopStreetBean.DataBean(poiItem.toString(), poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()));
            }
            areaPop.getStreetAdapter().setNewData(list);
        }
    }


    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // Only the first geocode match is used. With no match or an error the reverse search never
        // starts and the street list is not refilled.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && !geocodeResult.getGeocodeAddressList().isEmpty()) {
            GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
            areaCenterPoint = geocodeAddress.getLatLonPoint();
            // Reverse search within 1000 metres of the area point, in AMap coordinates.
            RegeocodeQuery query = new RegeocodeQuery(geocodeAddress.getLatLonPoint(), 1000.0f, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
        }
    }

    /**
     * Picking a reward shows its text on the label and sends that same text as rewardId; the "全部"
     * entry added by getReward maps to an empty id.
     */
    void initRewardPop() {
        rewardPop = new DownRewardPop(topRl, mActivity, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RewardBean.DataBean> list = adapter.getData();
                for (RewardBean.DataBean bean : list) {
                    bean.isSelect = false;
                }
                list.get(position).isSelect = true;
                adapter.notifyDataSetChanged();
                rewardTv.setText(list.get(position).pi_rebate);
                rewardPop.close();
                if (list.get(position).pi_rebate.equals("全部")) {
                    rewardId = "";
                } else {
                    rewardId = list.get(position).pi_rebate;
                }
                page = 1;
                getData();
            }
        });
    }

    /**
     * Unlike the other pops, a pick here changes nothing until this listener runs and reads all
     * three lists at once.
     */
    void initRequirementsPop() {
        requirementsPop = new DownRequirementsPop(topRl, mActivity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs only when the pop's confirm click fires. Each loop takes the ri_id of the
                // selected entry. If several are selected the last one wins; if none is (after
                // "重置"), that filter is cleared.
                schoolingId = experienceId = salaryId = "";
                List<RequirementsBean.DataBean.ExperienceBean> edu = requirementsPop.getSchoolingAdapter().getData();
                for (RequirementsBean.DataBean.ExperienceBean bean : edu) {
                    if (bean.isSelect) {
                        schoolingId = bean.ri_id;
                    }
                }
                List<RequirementsBean.DataBean.ExperienceBean> experience = requirementsPop.getExperienceAdapter().getData();
                for (RequirementsBean.DataBean.ExperienceBean bean : experience) {
                    if (bean.isSelect) {
                        experienceId = bean.ri_id;
                    }
                }
                List<RequirementsBean.DataBean.ExperienceBean> salary = requirementsPop.getSalaryAdapter().getData();
                for (RequirementsBean.DataBean.ExperienceBean bean : salary) {
                    if (bean.isSelect) {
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
     * Sizes the spacer above the top bar to the system status bar height, looked up by name among
     * the framework dimens, only above KitKat. When that dimen is absent, resourceId is 0 and
     * height falls back to -1.
     */
    void setTopHeight() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : -1;
            ViewGroup.LayoutParams params = topViewPosition.getLayoutParams();
            params.height = height;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            topViewPosition.setLayoutParams(params);
        }
    }

    /**
     * areaPop, rewardPop and requirementsPop must already be built by initView, or the
     * setOnCloseListener calls fail.
     */
    @Override
    protected void addListener() {
        refreshLayout.setOnRefreshListener(() -> {
            page = 1;
            getData();
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more asks for the next page; if a refresh resets page before the reply
                // arrives, getData drops that reply.
                page = page + 1;
                getData();
            }
        }, recyclerView);
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<IntentionBean.DataBean> list = adapter.getData();
                for (IntentionBean.DataBean bean : list) {
                    bean.isSelect = false;
                }
                list.get(position).isSelect = true;
                adapter.notifyDataSetChanged();
                // The intention "全部" clears the area filter too: the label returns to "地区", which
                // makes getData send no coordinates, and areaLat and areaLon revert to the stored
                // location.
                if (list.get(position).ue_name.equals("全部")) {
                    positionId = "";
                    areaTv.setText("地区");
                    areaLon = SystemParams.getInstance().getLon();
                    areaLat = SystemParams.getInstance().getLat();
                } else {
                    // The intention's name, not an id, is sent as the position filter.
                    positionId = list.get(position).ue_name;
                }
                page = 1;
                getData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<PositionBean.DataBean> list = adapter.getData();
                // Opens the job detail with the position's pi_id under the extra key "id".
                startActivity(new Intent(mActivity, JobDescriptionActivity.class).putExtra("id", list.get(position).pi_id));
            }
        });
        // However a pop closes, its dismiss handler returns its label and arrow to the unselected
        // look set when it opened.
        areaPop.setOnCloseListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                areaTv.setTextColor(Color.parseColor("#222222"));
                areaIv.setImageResource(R.drawable.xialaweixuanzhong_icon);
            }
        });
        rewardPop.setOnCloseListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rewardTv.setTextColor(Color.parseColor("#222222"));
                rewardIv.setImageResource(R.drawable.xialaweixuanzhong_icon);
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
    protected void onLazyLoad() {

    }

    /**
     * Each dropdown opens only once its list has data; otherwise the list is fetched again and a
     * retry-later toast is shown.
     */
    @OnClick({R.id.search_iv, R.id.area_ll, R.id.requirements_ll, R.id.reward_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_iv:
                startActivity(new Intent(mActivity, PositionSearchActivity.class));
                break;
            case R.id.area_ll:
                // With no stored city the area click runs the same permission and location flow as
                // initData, and the pop is not shown on this click.
                if (TextUtils.isEmpty(SystemParams.getInstance().getCity())) {
                    rxPermissions
                            .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                                    , Manifest.permission.CHANGE_WIFI_STATE)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Boolean granted) {
                                    if (granted) {
                                        mLocationListener = new AMapLocationListener() {
                                            @Override
                                            public void onLocationChanged(AMapLocation aMapLocation) {

                                                if (null != aMapLocation) {
                                                    if (aMapLocation.getErrorCode() == 0) {
                                                        SystemParams.getInstance().setLat(String.valueOf(aMapLocation.getLatitude()));
                                                        SystemParams.getInstance().setLon(String.valueOf(aMapLocation.getLongitude()));
                                                        SystemParams.getInstance().setCity(aMapLocation.getCity());
                                                        getArea(aMapLocation.getCity());
                                                    } else {
                                                        ToastUtils.showToast("当前无法获取到位置信息请稍后再试");
                                                    }
                                                }
                                            }
                                        };
                                        if (mLocationClient != null) mLocationClient.onDestroy();
                                        mLocationClient = new AMapLocationClient(mActivity.getApplicationContext());
                                        mLocationClient.setLocationListener(mLocationListener);
                                        mLocationOption = new AMapLocationClientOption();
                                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                                        mLocationOption.setOnceLocation(true);
                                        mLocationOption.setOnceLocationLatest(true);
                                        mLocationClient.setLocationOption(mLocationOption);
                                        mLocationClient.startLocation();
                                    } else {
                                        ToastUtils.showToast("您已拒绝定位相关权限，如要使用该功能请打开应用设置开放相关权限");
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                                        intent.setData(uri);
                                        if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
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
                } else {
                    // An empty area list means getArea has not yet succeeded for this city.
                    if (areaPop.getAreaAdapter().getData().size() > 0) {
                        areaPop.show();
                        areaTv.setTextColor(Color.parseColor("#0076FF"));
                        areaIv.setImageResource(R.drawable.xialaxuanzhong_icon);
                    } else {
                        getArea(SystemParams.getInstance().getCity());
                        ToastUtils.showToast("暂未获取到数据请稍后再试");
                    }
                }
                break;
            case R.id.reward_ll:
                // A successful getReward always leaves at least the "全部" entry, so an empty list
                // means no reply has arrived yet.
                if (rewardPop.getRewardAdapter().getData().size() > 0) {
                    rewardPop.show();
                    rewardTv.setTextColor(Color.parseColor("#0076FF"));
                    rewardIv.setImageResource(R.drawable.xialaxuanzhong_icon);
                } else {
                    getReward();
                    ToastUtils.showToast("暂未获取到数据请稍后再试");
                }
                break;
            case R.id.requirements_ll:
                // Only the schooling list is checked; after a successful getRequirements it holds
                // at least its "全部" entry.
                if (requirementsPop.getSchoolingAdapter().getData().size() > 0) {
                    requirementsPop.show();
                    requirementsTv.setTextColor(Color.parseColor("#0076FF"));
                    requirementsIv.setImageResource(R.drawable.xialaxuanzhong_icon);
                } else {
                    getRequirements();
                    ToastUtils.showToast("暂未获取到数据请稍后再试");
                }
                break;
        }
    }


    /**
     * Loads the reward options headed by a "全部" entry. Failures are silent and leave the list
     * empty, so the reward_ll click fetches again.
     */
    void getReward() {
        APPApi.getHttpService().getSearchReward()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<RewardBean>() {
                    @Override
                    public void onNext(RewardBean bean) {
                        List<RewardBean.DataBean> dataBeans = new ArrayList<>();
                        RewardBean.DataBean dataBean = new RewardBean.DataBean();
                        dataBean.pi_rebate = "全部";
                        dataBeans.add(dataBean);
                        dataBeans.addAll(bean.data);
                        rewardPop.getRewardAdapter().setNewData(dataBeans);
                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }

}
