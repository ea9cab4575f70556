/*
 * Shows a search screen that lists either job positions or companies, filtered by keyword,
 * location and drop-down filters, and pages through results from one shared endpoint. Setup
 * inflates the two lists and builds five drop-down popups. initData then reads the saved city and
 * coordinates, asks for location permission when no city is stored, and fetches the option lists
 * that fill each popup. Every filter pick, tab switch, keyword submit or pull-to-refresh ends in
 * getData, which resets both page counters and loads page one of the list named by searchType.
 * Area picks use a two-step geocode: a district name becomes a point, then nearby places around
 * that point become the street list whose coordinates feed the search.
 */
package com.lanvaren.bestrecruitment.ui.position.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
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
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.config.SystemParams;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.home.activity.AddressHomeActivity;
import com.lanvaren.bestrecruitment.ui.home.activity.CompanyDetailsActivity;
import com.lanvaren.bestrecruitment.ui.home.activity.JobDescriptionActivity;
import com.lanvaren.bestrecruitment.ui.home.bean.IndustryInfoFirstBean;
import com.lanvaren.bestrecruitment.ui.home.bean.IndustryInfoSecondBean;
import com.lanvaren.bestrecruitment.ui.home.bean.PopStreetBean;
import com.lanvaren.bestrecruitment.ui.home.bean.RequirementsBean;
import com.lanvaren.bestrecruitment.ui.home.bean.SalaryBean;
import com.lanvaren.bestrecruitment.ui.login.bean.AreaBean;
import com.lanvaren.bestrecruitment.ui.main.adapter.PositionTwoAdapter;
import com.lanvaren.bestrecruitment.ui.main.bean.PositionBean;
import com.lanvaren.bestrecruitment.ui.main.bean.SizeBean;
import com.lanvaren.bestrecruitment.ui.position.adapter.PositionCompanyAdapter;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.DownAreaPop;
import com.lanvaren.bestrecruitment.weight.DownIndustryPop;
import com.lanvaren.bestrecruitment.weight.DownRequirementsPop;
import com.lanvaren.bestrecruitment.weight.DownSalaryPop;
import com.lanvaren.bestrecruitment.weight.DownSizePop;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that holds all search state in plain fields; it registers itself as the geocoder
 * listener, so district and street lookups come back in onGeocodeSearched and onRegeocodeSearched.
 */
public class PositionSearchActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener{

    @BindView(R.id.area_iv)
    ImageView areaIv;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.industry_iv)
    ImageView industryIv;
    @BindView(R.id.requirements_iv)
    ImageView requirementsIv;
    @BindView(R.id.search_position)
    TextView searchPosition;
    @BindView(R.id.search_company)
    TextView searchCompany;
    @BindView(R.id.industry_tv)
    TextView industryTv;
    @BindView(R.id.requirements_tv)
    TextView requirementsTv;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.cancel_iv)
    ImageView cancelIv;
    @BindView(R.id.ButtonRight_)
    TextView rightTv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.company_rv)
    RecyclerView companyRv;
    @BindView(R.id.position_rv)
    RecyclerView positionRv;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.search_content)
    EditText searchContent;
    @BindView(R.id.top_view_search)
    View topViewSearch;
    //空布局
    TextView noData;
    /**
     * noDataTwo is the text inside the company list's empty view and noData the one inside the
     * position list's; initView fills both and the fail handlers pass them to showDError.
     */
    TextView noDataTwo;

    //公司
    PositionCompanyAdapter companyAdapter = new PositionCompanyAdapter();
    //职位
    PositionTwoAdapter positionAdapter = new PositionTwoAdapter();
    /**
     * Read by getData and by the middle and right header clicks to choose which list and which
     * popups apply; only the two tab clicks and the two load-more listeners change it.
     */
    String searchType = "0";//0职位，1公司

    /**
     * Each list keeps its own page counter. getData resets both to 1, and load-more raises only
     * the counter of the list being scrolled.
     */
    int companyPage = 1;
    int positionPage = 1;

    //位置纬度
    String areaLat = "";
    /**
     * Search centre sent with both list requests. initData seeds it from SystemParams, a street
     * pick replaces it with that place's point, and a returned city change reloads it from
     * SystemParams; it stays empty until one of these sets it.
     */
    String areaLon = "";

    //奖励id
    String rewardId = "";
    //学历id
    String schoolingId = "";
    //经验id
    String experienceId = "";
    //薪资id
    String salaryId = "";
    //公司规模id
    String sizeId = "";
    //行业id
    String industryId = "";
    /**
     * Anchor view handed to every popup constructor.
     */
    @BindView(R.id.top_rl)
    RelativeLayout topRl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_position_search;
    }

    @Override
    protected boolean buildTitle(TitleBar mTitleBar) {
        return false;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected void initView() {
        setTopHeight();
        // Each list gets its own inflated empty view, because one view can be attached to only one
        // parent; the inner text views are kept so errors can be shown in them.
        View noDataView = LayoutInflater.from(mContext).inflate(R.layout.no_data_home, null);
        noData = noDataView.findViewById(R.id.noDataTv);
        View noDataViewTwo = LayoutInflater.from(mContext).inflate(R.layout.no_data_home, null);
        noDataTwo = noDataViewTwo.findViewById(R.id.noDataTv);
        positionRv.setLayoutManager(new LinearLayoutManager(mContext));
        positionRv.setAdapter(positionAdapter);
        positionAdapter.setEmptyView(noDataView);
        companyRv.setLayoutManager(new LinearLayoutManager(mContext));
        companyRv.setAdapter(companyAdapter);
        companyAdapter.setEmptyView(noDataViewTwo);
        // The popups must exist before addListener sets their dismiss listeners and before any
        // fetch reply writes into their adapters, since those callbacks use the popup fields
        // without a null check.
        initAreaPop();
        initSalaryPop();
        initIndustryPop();
        initSizePop();
        initRequirementsPop();

    }

    /**
     * Sizes the spacer view above the search bar to the status bar height so the bar starts below
     * it; this runs only on API levels above 19, otherwise the layout height stays as declared.
     * The height comes from the platform's status_bar_height dimension, and -1 is used when that
     * resource id is not found.
     */
    void setTopHeight() {
        if (Build.VERSION.SDK_INT > 19) {
            //获取status_bar_height资源的ID
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int top;
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                top = getResources().getDimensionPixelSize(resourceId);
            } else
                top = -1;
            ViewGroup.LayoutParams layoutParams = topViewSearch.getLayoutParams();
            layoutParams.height = top;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            topViewSearch.setLayoutParams(layoutParams);
        }
    }

    //定位监听
    private AMapLocationListener mLocationListener;
    /**
     * Static, so one client is shared by every instance of this activity; each permission grant
     * destroys the previous client before making a new one, and onDestroy releases whichever is
     * current.
     */
    private static AMapLocationClient mLocationClient = null;
    //定位选项设置
    private AMapLocationClientOption mLocationOption = null;

    /**
     * Copies the saved city and coordinates into the label and fields, then either starts a
     * one-time location fix (no saved city) or loads the districts of the saved city. The fetches
     * after that fill the popups, and getData loads page one of positions because searchType
     * starts at "0".
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if(!TextUtils.isEmpty(SystemParams.getInstance().getCity())) {
            cityTv.setText(SystemParams.getInstance().getCity());
        }
        if(!TextUtils.isEmpty(SystemParams.getInstance().getLat())){
            areaLat = SystemParams.getInstance().getLat();
        }
        if(!TextUtils.isEmpty(SystemParams.getInstance().getLon())){
            areaLon = SystemParams.getInstance().getLon();
        }
        // Without a saved city there is nothing to load districts for, so a location fix comes
        // first and its callback calls getArea once the city is known.
        if (TextUtils.isEmpty(SystemParams.getInstance().getCity())) {
            getRxPermissions()
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean granted) {
                            if (granted) {
                                //权限允许
                                mLocationListener = new AMapLocationListener() {
                                    @Override
                                    public void onLocationChanged(AMapLocation aMapLocation) {
                                        if (aMapLocation != null) {
                                            if (0 == aMapLocation.getErrorCode()) {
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
                                //初始化定位
                                if (mLocationClient != null) mLocationClient.onDestroy();
                                // The previous client, if any, was destroyed just above so only
                                // one keeps running; the new one is built on the application
                                // context rather than the activity.
                                mLocationClient = new AMapLocationClient(mContext.getApplicationContext());
                                //设置定位回调监听
                                mLocationClient.setLocationListener(mLocationListener);
                                // The options ask for a single high-accuracy fix and take the
                                // latest, most accurate result, so each start produces one result
                                // for the listener.
                                mLocationOption = new AMapLocationClientOption();
                                //设置定位模式为高精度模式
                                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                                //只获取一次定位结果
                                mLocationOption.setOnceLocation(true);
                                //获取最近精度最高的一次定位结果
                                mLocationOption.setOnceLocationLatest(true);
                                //给定位客户端对象设置定位参数
                                mLocationClient.setLocationOption(mLocationOption);
                                //启动定位
                                mLocationClient.startLocation();
                            } else {
                                // On denial the user is sent to this app's system settings page.
                                // resolveActivity guards the start so nothing launches when no
                                // screen handles the intent, and FLAG_ACTIVITY_NEW_TASK is added
                                // to the intent.
                                ToastUtils.showToast("您已拒绝定位相关权限，如要使用该功能请打开应用设置开放相关权限");
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                                intent.setData(uri);
                                if (intent.resolveActivity(mContext.getPackageManager()) != null) {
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
            // With a saved city the districts load right away and no permission is requested.
            getArea(SystemParams.getInstance().getCity());
        }
        // Each fetch below fills one popup's adapter when its reply arrives. A failed fetch leaves
        // that adapter empty, and the header click handlers fetch again when they find it empty.
        getIndustryOne();
        // The geocoder has to be set up before a getArea reply or a district tap sends a query
        // through geocoderSearch.
        initSearch();
        getIndustryOne();
        getRequirements();
        getSize();
        getSalary();
        getData();
    }

    /**
     * Fetches the reward options into salaryPop, the list the middle header opens in position
     * mode; its pick sets rewardId. Failures are ignored here, and the header click retries while
     * the adapter is still empty.
     */
    void getSalary() {
        APPApi.getHttpService().getSalarySearch().compose(XApi.<SalaryBean>getApiTransformer())
                .compose(XApi.<SalaryBean>getScheduler())
                .compose(this.<SalaryBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<SalaryBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(SalaryBean salaryBean) {
                        // setNewData replaces the popup list as a whole, so a later retry simply
                        // refills it.
                        salaryPop.getSalaryAdapter().setNewData(salaryBean.data);
                    }
                });
    }

    /**
     * Loads the first-level industries into industryPop's left column; picking one there loads its
     * second level through getIndustryTwo.
     */
    void getIndustryOne() {
        APPApi.getHttpService().getIndustryInfoFirst().compose(XApi.<IndustryInfoFirstBean>getApiTransformer())
                .compose(XApi.<IndustryInfoFirstBean>getScheduler())
                .compose(this.<IndustryInfoFirstBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndustryInfoFirstBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(IndustryInfoFirstBean industryInfoFirstBean) {
                        industryPop.getIndustryOneAdapter().setNewData(industryInfoFirstBean.data);
                    }
                });
    }

    /**
     * Loads the company size options into sizePop, which the middle header opens in company mode;
     * the pick sets sizeId.
     */
    void getSize() {
        APPApi.getHttpService().getSearchScale()
                .compose(XApi.<SizeBean>getApiTransformer())
                .compose(XApi.<SizeBean>getScheduler())
                .compose(this.<SizeBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<SizeBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(SizeBean sizeBean) {
                        sizePop.getSizeAdapter().setNewData(sizeBean.data);
                    }
                });
    }

    /**
     * 初始化地理编码搜索，结果回调到onGeocodeSearched()和onRegeocodeSearched()。
     */
    void initSearch() {
        geocoderSearch = new GeocodeSearch(mContext);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * Loads the districts of the given city into areaPop and, when there is at least one, geocodes
     * the first district within that city so the street column is filled before the user taps any
     * district.
     */
    void getArea(final String city) {
        APPApi.getHttpService().getAreaByCityName(city)
                .compose(XApi.<AreaBean>getApiTransformer())
                .compose(XApi.<AreaBean>getScheduler())
                .compose(this.<AreaBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<AreaBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(AreaBean areaBean) {
                        // The district list is replaced even when the reply is empty, and the area
                        // header then refuses to open, because it needs at least one entry.
                        areaPop.getAreaAdapter().setNewData(areaBean.data);
                        if (areaBean.data.size() > 0) {
                            // Example: with a first district X in city C, the query (X, C)
                            // resolves in onGeocodeSearched, which reverse geocodes its point to
                            // fill the streets; an empty district list leaves the street list
                            // untouched.
                            GeocodeQuery query = new GeocodeQuery(areaBean.data.get(0).area_NAME, city);
                            geocoderSearch.getFromLocationNameAsyn(query);
                        }
                    }
                });
    }

    /**
     * Popup with three single-choice lists (schooling, experience, salary) and one confirm button;
     * the confirm listener reads all three selections together.
     */
    DownRequirementsPop requirementsPop;

    void initRequirementsPop() {
        requirementsPop = new DownRequirementsPop(topRl, mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only items with isSelect set give the id. If several are flagged, the last one
                // in list order wins; a list left unselected ("重置") clears its filter.
                schoolingId = experienceId = salaryId = "";
                for (RequirementsBean.DataBean.ExperienceBean datum : requirementsPop.getSchoolingAdapter().getData()) {
                    if (datum.isSelect) {
                        schoolingId = datum.ri_id;
                    }
                }
                for (RequirementsBean.DataBean.ExperienceBean datum : requirementsPop.getExperienceAdapter().getData()) {
                    if (datum.isSelect) {
                        experienceId = datum.ri_id;
                    }
                }
                for (RequirementsBean.DataBean.ExperienceBean datum : requirementsPop.getSalaryAdapter().getData()) {
                    if (datum.isSelect) {
                        salaryId = datum.ri_id;
                    }
                }
                requirementsPop.close();
                getData();
            }
        });
    }

    /**
     * Fetches the education, experience and salary requirement lists and puts an all entry in
     * front of each before handing them to requirementsPop.
     */
    void getRequirements() {
        APPApi.getHttpService().getRequireList().compose(XApi.<RequirementsBean>getApiTransformer())
                .compose(XApi.<RequirementsBean>getScheduler())
                .compose(this.<RequirementsBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<RequirementsBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(RequirementsBean requirementsBean) {
                        // A "全部" entry of its own with an empty id heads each of the three lists and
                        // starts selected. Confirming without choosing anything else leaves that
                        // filter id empty, which means no filter.

                        List<RequirementsBean.DataBean.ExperienceBean> edu = new ArrayList<>();
                        edu.add(RequirementsBean.DataBean.ExperienceBean.all());
                        edu.addAll(requirementsBean.data.edu);

                        List<RequirementsBean.DataBean.ExperienceBean> experience = new ArrayList<>();
                        experience.add(RequirementsBean.DataBean.ExperienceBean.all());
                        experience.addAll(requirementsBean.data.experience);

                        List<RequirementsBean.DataBean.ExperienceBean> salary = new ArrayList<>();
                        salary.add(RequirementsBean.DataBean.ExperienceBean.all());
                        salary.addAll(requirementsBean.data.salary);

                        // All three lists are filled from one reply, and the right header checks
                        // only the schooling list before opening, which relies on that.
                        requirementsPop.getSchoolingAdapter().setNewData(edu);
                        requirementsPop.getExperienceAdapter().setNewData(experience);
                        requirementsPop.getSalaryAdapter().setNewData(salary);
                    }
                });
    }

    /**
     * Two-column popup: the left column holds the first-level industries from getIndustryOne, the
     * right column the second level loaded for the chosen first-level entry.
     */
    DownIndustryPop industryPop;

    void initIndustryPop() {
        industryPop = new DownIndustryPop(topRl, mContext, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag and then marks only the tapped first-level entry, redraws, and
                // asks for that entry's second level; no search runs until a second-level entry is
                // picked.
                List<IndustryInfoFirstBean.DataBean> datas = adapter.getData();
                for (IndustryInfoFirstBean.DataBean datum : datas) {
                    datum.isSelect = false;
                }
                datas.get(position).isSelect = true;
                adapter.notifyDataSetChanged();
                getIndustryTwo(datas.get(position).iif_id);
            }
        }, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a second-level pick sets industryId and writes the right header label,
                // which shows the industry filter in company mode.
                final List<IndustryInfoSecondBean.DataBean> datas = adapter.getData();
                for (IndustryInfoSecondBean.DataBean data : datas) {
                    data.isSelect = false;
                }
                datas.get(position).isSelect = true;
                adapter.notifyDataSetChanged();
                requirementsTv.setText(datas.get(position).iis_name);
                industryPop.close();
                industryId = datas.get(position).iis_id;
                getData();
            }
        });
    }

    /**
     * Single-list popup for company size; one tap selects an entry, closes the popup and searches.
     */
    DownSizePop sizePop;

    void initSizePop() {
        sizePop = new DownSizePop(topRl, mContext, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup closes before the selection is updated; then the tapped entry becomes
                // the only selected one, its ri_id becomes sizeId and its text becomes the middle
                // header label.
                sizePop.close();
                List<SizeBean.DataBean> datas = adapter.getData();
                for (SizeBean.DataBean data : datas) {
                    data.isSelect = false;
                }
                datas.get(position).isSelect = true;
                adapter.notifyDataSetChanged();
                sizeId = datas.get(position).ri_id;
                industryTv.setText(datas.get(position).ri_content);
                getData();
            }
        });
    }

    /**
     * Replaces the right column with the second-level industries under the given first-level id; a
     * failed request leaves the previous column in place.
     */
    void getIndustryTwo(String id) {
        APPApi.getHttpService().getIndustryInfoSecond(id)
                .compose(XApi.<IndustryInfoSecondBean>getApiTransformer())
                .compose(XApi.<IndustryInfoSecondBean>getScheduler())
                .compose(this.<IndustryInfoSecondBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndustryInfoSecondBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(IndustryInfoSecondBean bean) {
                        industryPop.getIndustryTwoAdapter().setNewData(bean.data);
                    }
                });
    }

    /**
     * Two-column popup: the districts of the current city on the left, and nearby places found by
     * reverse geocoding on the right.
     */
    DownAreaPop areaPop;

    void initAreaPop() {
        areaPop = new DownAreaPop(topRl, mContext, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A district tap only prepares the right column. It empties the street list and
                // geocodes the district name within the saved city; the streets appear when
                // onRegeocodeSearched replies, and the search centre does not change until a
                // street is picked.
                List<AreaBean.DataBean> datas = adapter.getData();
                for (AreaBean.DataBean data : datas) {
                    data.isSelect = false;
                }
                datas.get(position).isSelect = true;
                adapter.notifyDataSetChanged();
                areaPop.getStreetAdapter().setNewData(new ArrayList<PopStreetBean.DataBean>());
                GeocodeQuery query = new GeocodeQuery(datas.get(position).area_NAME, SystemParams.getInstance().getCity());
                geocoderSearch.getFromLocationNameAsyn(query);
            }
        }, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A street pick shows its name on the area header, closes the popup, makes that
                // place the search centre and reloads page one.
                List<PopStreetBean.DataBean> cities = adapter.getData();
                for (PopStreetBean.DataBean city : cities) {
                    city.isSelect = false;
                }
                cities.get(position).isSelect = true;
                adapter.notifyDataSetChanged();
                areaTv.setText(cities.get(position).name);
                areaPop.close();
                // The double coordinates are turned into strings because the request takes areaLat
                // and areaLon as strings.
                areaLat = String.valueOf(cities.get(position).lat);
                areaLon = String.valueOf(cities.get(position).lon);
                getData();
            }
        });
    }

    /**
     * Single-list popup of reward options used in position mode; the picked entry's ri_id becomes
     * rewardId.
     */
    DownSalaryPop salaryPop;

    void initSalaryPop() {
        salaryPop = new DownSalaryPop(topRl, mContext, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<SalaryBean.DataBean> cities = adapter.getData();
                for (SalaryBean.DataBean city : cities) {
                    city.isSelect = false;
                }
                cities.get(position).isSelect = true;
                adapter.notifyDataSetChanged();
                // The chosen text replaces the middle header label, the same label the size popup
                // writes in company mode.
                industryTv.setText(cities.get(position).ri_content);
                salaryPop.close();
                rewardId = cities.get(position).ri_id;
                getData();
            }
        });
    }

    /**
     * Stops the pull-to-refresh spinner after a list reply or failure; the null check covers a
     * call when the bound view is absent, and the spinner is changed only while it is showing.
     */
    private void refreshFinish() {
        if (swipeRefresh != null) {//点击刷新的时候需要关闭
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    /**
     * Created by initSearch with this activity as listener; getArea, district taps and
     * onGeocodeSearched all send their queries through it.
     */
    private GeocodeSearch geocoderSearch;

    @Override
    protected void addListener() {
        // Both lists show PositionBean rows; a company tap opens its details by ci_id, and a
        // position tap opens the job by pi_id.
        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<PositionBean.DataBean> datas = adapter.getData();
                startActivity(new Intent(mContext, CompanyDetailsActivity.class).putExtra("id", datas.get(position).ci_id));
            }
        });
        positionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<PositionBean.DataBean> datas = adapter.getData();
                startActivity(new Intent(mContext, JobDescriptionActivity.class).putExtra("id", datas.get(position).pi_id));
            }
        });
        // Pull-to-refresh reloads page one of whichever list searchType names; getData also resets
        // both counters itself.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                companyPage = 1;
                positionPage = 1;
                getData();
            }
        });
        // Each load-more raises only its own list's counter, so paging one list never moves the
        // other list's page.
        companyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // This switches searchType to the list being scrolled, then pages that list.
                companyPage++;
                searchType = "1";
                getCompany();
            }
        }, companyRv);
        positionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                positionPage++;
                searchType = "0";
                getPosition();
            }
        }, positionRv);
        // The watcher only swaps the search and clear icons and relabels the right button. Empty
        // text shows the cancel label, and the button then closes the screen; any text shows the
        // search label, and the button then runs the search.
        searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    searchIv.setVisibility(View.VISIBLE);
                    cancelIv.setVisibility(View.GONE);
                    rightTv.setText("取消");
                } else {
                    searchIv.setVisibility(View.GONE);
                    cancelIv.setVisibility(View.VISIBLE);
                    rightTv.setText("搜索");
                }
            }
        });

        // The keyboard's send action or an Enter key runs a search unless the box is empty, in
        // which case a toast asks for input; both cases return true to consume the event, and any
        // other action returns false.
        searchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (TextUtils.isEmpty(searchContent.getText().toString())) {
                        ToastUtils.showToast("请输入搜索内容");
                    } else {
                        getData();
                    }
                    return true;
                }
                return false;
            }
        });

        // Each dismiss restores its header's default colour and collapsed arrow. The salary and
        // size popups share the middle header, and the requirements and industry popups share the
        // right header, matching which popup each header opens in each mode.
        areaPop.setOnCloseListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                areaTv.setTextColor(Color.parseColor("#222222"));
                areaIv.setImageResource(R.drawable.xialaweixuanzhong_icon);
            }
        });
        salaryPop.setOnCloseListener(new PopupWindow.OnDismissListener() {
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
        sizePop.setOnCloseListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                industryTv.setTextColor(Color.parseColor("#222222"));
                industryIv.setImageResource(R.drawable.xialaweixuanzhong_icon);
            }
        });
        industryPop.setOnCloseListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                requirementsTv.setTextColor(Color.parseColor("#222222"));
                requirementsIv.setImageResource(R.drawable.xialaweixuanzhong_icon);
            }
        });
    }

    /**
     * Point of the last district resolved by onGeocodeSearched; onRegeocodeSearched uses it for
     * the street list's all entry, so it is null until a forward geocode has succeeded.
     */
    LatLonPoint areaCenterPoint;

    /**
     * Starts every fresh search: both counters go back to 1 and page one of the current mode's
     * list is requested. Example: with positionPage at 4 after scrolling, a keyword submit calls
     * this, positionPage becomes 1, and getPosition replaces the list instead of appending to it.
     */
    void getData() {
        positionPage = 1;
        companyPage = 1;
        if (searchType.equals("0")) {
            getPosition();
        } else {
            getCompany();
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // On a failure code the street list stays as it was: empty after an area tap, because
        // that tap clears it.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            List<PopStreetBean.DataBean> list = new ArrayList<>();
            // The "全部" entry uses areaCenterPoint, which is set in onGeocodeSearched, so a
            // reverse geocode result is only meaningful after the forward geocode that started it.
            // Picking "全部" searches around the district's own centre.
            list.add(new PopStreetBean.DataBean("全部", areaCenterPoint.getLatitude(), areaCenterPoint.getLongitude()));
            // Each nearby place follows the all entry, with its toString text as the name and its
            // own point as the coordinates.
            for (PoiItem item : regeocodeResult.getRegeocodeAddress().getPois()) {
                list.add(new PopStreetBean.DataBean(item.toString(), item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()));
            }
            areaPop.getStreetAdapter().setNewData(list);
        }
    }

    /**
     * Takes the first match of the district query, keeps its point as the district centre, and
     * reverse geocodes around it with radius 1000 and the GeocodeSearch.AMAP coordinate type. A
     * failure code or an empty match list stops here and leaves the street list as it was.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS && !geocodeResult.getGeocodeAddressList().isEmpty()) {
            GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
            areaCenterPoint = address.getLatLonPoint();
            RegeocodeQuery query = new RegeocodeQuery(address.getLatLonPoint(), 1000, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
        }
    }

    /**
     * Routes header, tab and toolbar clicks. The middle and right headers open different popups
     * depending on searchType, and each opens only when its option list has data; otherwise it
     * fetches again and shows a toast.
     */
    @OnClick({R.id.naviFrameLeft_, R.id.area_ll, R.id.industry_ll, R.id.requirements_ll, R.id.cancel_iv, R.id.ButtonRight_, R.id.search_position, R.id.search_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.naviFrameLeft_:
                // Request code 103 is matched in onActivityResult, which applies the chosen city
                // and reloads.
                startActivityForResult(new Intent(mContext, AddressHomeActivity.class).putExtra("data", cityTv.getText().toString()), 103);
                break;
            case R.id.area_ll:
                // Without a saved city the districts cannot be loaded, so this repeats the
                // permission and one-time location flow from initData instead of opening the
                // popup.
                if (TextUtils.isEmpty(SystemParams.getInstance().getCity())) {
                    getRxPermissions()
                            .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Boolean granted) {
                                    if (granted) {
                                        //权限允许
                                        mLocationListener = new AMapLocationListener() {
                                            @Override
                                            public void onLocationChanged(AMapLocation aMapLocation) {
                                                if (aMapLocation != null) {
                                                    if (0 == aMapLocation.getErrorCode()) {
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
                                        //初始化定位
                                        if (mLocationClient != null) mLocationClient.onDestroy();
                                        mLocationClient = new AMapLocationClient(getApplicationContext());
                                        //设置定位回调监听
                                        mLocationClient.setLocationListener(mLocationListener);
                                        mLocationOption = new AMapLocationClientOption();
                                        //设置定位模式为高精度模式
                                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                                        //只获取一次定位结果
                                        mLocationOption.setOnceLocation(true);
                                        //获取最近精度最高的一次定位结果
                                        mLocationOption.setOnceLocationLatest(true);
                                        //给定位客户端对象设置定位参数
                                        mLocationClient.setLocationOption(mLocationOption);
                                        //启动定位
                                        mLocationClient.startLocation();
                                    } else {
                                        ToastUtils.showToast("您已拒绝定位相关权限，如要使用该功能请打开应用设置开放相关权限");
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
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
                } else {
                    // Opening the popup also highlights the area header and flips its arrow; the
                    // dismiss listener undoes both.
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
            case R.id.industry_ll:
                // In position mode the middle header opens the reward list; in company mode it
                // opens the size list.
                if (searchType.equals("0")) {
                    if (salaryPop.getSalaryAdapter().getData().size() > 0) {
                        salaryPop.show();
                        industryTv.setTextColor(Color.parseColor("#0076FF"));
                        industryIv.setImageResource(R.drawable.xialaxuanzhong_icon);
                    } else {
                        getSalary();
                        ToastUtils.showToast("暂未获取到数据请稍后再试");
                    }
                } else {
                    if (sizePop.getSizeAdapter().getData().size() > 0) {
                        sizePop.show();
                        industryTv.setTextColor(Color.parseColor("#0076FF"));
                        industryIv.setImageResource(R.drawable.xialaxuanzhong_icon);
                    } else {
                        getSize();
                        ToastUtils.showToast("暂未获取到数据请稍后再试");
                    }
                }
                break;
            case R.id.requirements_ll:
                // In position mode the right header opens the requirements popup, checked through
                // its schooling list; in company mode it opens the industry popup, checked through
                // its first-level list.
                if (searchType.equals("0")) {
                    if (requirementsPop.getSchoolingAdapter().getData().size() > 0) {
                        requirementsPop.show();
                        requirementsTv.setTextColor(Color.parseColor("#0076FF"));
                        requirementsIv.setImageResource(R.drawable.xialaxuanzhong_icon);
                    } else {
                        getRequirements();
                        ToastUtils.showToast("暂未获取到数据请稍后再试");
                    }
                } else {
                    if (industryPop.getIndustryOneAdapter().getData().size() > 0) {
                        industryPop.show();
                        requirementsTv.setTextColor(Color.parseColor("#0076FF"));
                        requirementsIv.setImageResource(R.drawable.xialaxuanzhong_icon);
                    } else {
                        getIndustryOne();
                        ToastUtils.showToast("暂未获取到数据请稍后再试");
                    }
                }
                break;
            case R.id.cancel_iv:
                // Clearing the text triggers the watcher, which brings back the search icon and
                // the cancel label; no new search runs.
                searchContent.setText("");
                break;
            case R.id.ButtonRight_:
                // With an empty box the button acts as cancel and closes the screen; otherwise it
                // searches with the current text.
                if (TextUtils.isEmpty(searchContent.getText().toString())) {
                    finish();
                } else {
                    getData();
                }
                break;
            case R.id.search_position:
                // Switching tabs clears the filters and reloads that list from its first page. The
                // labels then change to the filters that apply in that mode.
                rewardId = schoolingId = experienceId = salaryId = sizeId = industryId = "";
                searchType = "0";
                searchCompany.setTextColor(Color.parseColor("#888888"));
                searchPosition.setTextColor(Color.parseColor("#222222"));
                getData();
                industryTv.setText("奖励");
                requirementsTv.setText("要求");
                break;
            case R.id.search_company:
                rewardId = schoolingId = experienceId = salaryId = sizeId = industryId = "";
                searchType = "1";
                searchCompany.setTextColor(Color.parseColor("#222222"));
                searchPosition.setTextColor(Color.parseColor("#888888"));
                getData();
                industryTv.setText("规模");
                requirementsTv.setText("行业");
                break;
        }
    }

    /**
     * Requests one page of positions. It sends the reward, schooling, experience and salary ids
     * with the keyword, the saved city and the search centre, mode "0" and empty size and industry
     * ids; the page size is fixed at 10. Page one replaces the list and later pages are appended.
     */
    void getPosition() {
        // The page this request asks for; a reply for an older page after a refresh is dropped.
        final int requested = positionPage;
        // Only the position list is visible while this mode loads.
        companyRv.setVisibility(View.GONE);
        positionRv.setVisibility(View.VISIBLE);
        // Load-more is switched off while page one loads and switched back on after a successful
        // reply.
        if (positionPage == 1) {
            positionAdapter.setEnableLoadMore(false);
        }
        APPApi.getHttpService().getPositionAndCompany(MyApplication.getCurrentUserId(), rewardId, schoolingId, experienceId, salaryId, searchContent.getText().toString(), "0", "", "", SystemParams.getInstance().getCity(), areaLon, areaLat, positionPage, "10")
                .compose(XApi.<PositionBean>getApiTransformer())
                .compose(XApi.<PositionBean>getScheduler())
                .compose(this.<PositionBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<PositionBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // If page one fails, the list is emptied so the empty view shows; a
                        // failure on any page ends loading more. Example: a failed page 3 keeps
                        // pages 1 and 2 on screen and stops paging.
                        if (requested != positionPage) return;
                        if (positionPage == 1) positionAdapter.setNewData(new ArrayList<>());
                        positionAdapter.loadMoreEnd();
                        refreshFinish();
                        showDError(error, noData);
                    }

                    @Override
                    public void onNext(PositionBean positionBean) {
                        // Example: page 3 is in flight and the user refreshes, so positionPage
                        // becomes 1; the page 3 reply sees 3 != 1 and is ignored.
                        if (requested != positionPage) return;
                        refreshFinish();
                        if (positionPage == 1) {
                            positionAdapter.setNewData(positionBean.data);
                        } else {
                            positionAdapter.addData(positionBean.data);
                            positionAdapter.loadMoreComplete();
                        }
                        positionAdapter.setEnableLoadMore(true);
                        // A short page means there is no more data: a page of 10 rows keeps paging
                        // on, while 7 rows, or an empty first page, call loadMoreEnd.
                        if (positionBean.data.size() < 10) positionAdapter.loadMoreEnd();
                    }
                });
    }

    /**
     * Same flow as getPosition for the company list, with mode "1" and the size and industry ids
     * added; the reward and requirement ids are sent as well, and the company tab click clears
     * them.
     */
    void getCompany() {
        // The page this request asks for; a reply for an older page after a refresh is dropped.
        final int requested = companyPage;
        companyRv.setVisibility(View.VISIBLE);
        positionRv.setVisibility(View.GONE);
        if (companyPage == 1) {
            companyAdapter.setEnableLoadMore(false);
        }
        APPApi.getHttpService().getPositionAndCompany(MyApplication.getCurrentUserId(), rewardId, schoolingId, experienceId, salaryId, searchContent.getText().toString(), "1", sizeId, industryId, SystemParams.getInstance().getCity(), areaLon, areaLat, companyPage, "10")
                .compose(XApi.<PositionBean>getApiTransformer())
                .compose(XApi.<PositionBean>getScheduler())
                .compose(this.<PositionBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<PositionBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        if (requested != companyPage) return;
                        if (companyPage == 1) companyAdapter.setNewData(new ArrayList<>());
                        companyAdapter.loadMoreEnd();
                        refreshFinish();
                        showDError(error, noDataTwo);
                    }

                    @Override
                    public void onNext(PositionBean positionBean) {
                        // Drops a reply whose page no longer matches companyPage, as in
                        // getPosition; example: page 2 in flight, then a filter pick resets
                        // companyPage to 1, so that page 2 reply is ignored.
                        if (requested != companyPage) return;
                        refreshFinish();
                        if (companyPage == 1) {
                            companyAdapter.setNewData(positionBean.data);
                        } else {
                            companyAdapter.addData(positionBean.data);
                            companyAdapter.loadMoreComplete();
                        }
                        companyAdapter.setEnableLoadMore(true);
                        if (positionBean.data.size() < 10) companyAdapter.loadMoreEnd();
                    }
                });
    }


    /**
     * Handles the city picker started with code 103. On RESULT_OK the returned "data" extra
     * becomes the city label, the search centre is reloaded from SystemParams and a fresh search
     * runs; any other result changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 103:
                if (resultCode == RESULT_OK) {
                    cityTv.setText(data.getStringExtra("data"));
                    areaLat = SystemParams.getInstance().getLat();
                    areaLon = SystemParams.getInstance().getLon();
                    getData();
                }
                break;
        }
    }

    /**
     * Releases the shared static location client before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
