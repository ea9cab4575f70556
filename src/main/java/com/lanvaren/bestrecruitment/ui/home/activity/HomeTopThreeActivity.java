/*
 * Shows nearby job postings for one location as a paged list and as company markers on an AMap
 * map, filtered by salary, industry and requirement choices made in three drop-down pops. The
 * location can come from values saved in SystemParams, a one-shot device fix after a permission
 * request, a city and area picked in AddressThreeActivity and geocoded to coordinates, or a map
 * tap whose reverse-geocoded marker's info window is then tapped. Most of these paths set lat, lon
 * and cityStr, reset page to 1 and call getData, which replaces the list and markers on page 1 and
 * appends rows on later pages. Filters and location are fields shared by all callbacks, and the
 * location is also written to SystemParams so the next launch can start from it.
 */
package com.lanvaren.bestrecruitment.ui.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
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
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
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
import com.lanvaren.bestrecruitment.ui.home.bean.CityAreaBean;
import com.lanvaren.bestrecruitment.ui.home.bean.IndustryInfoFirstBean;
import com.lanvaren.bestrecruitment.ui.home.bean.IndustryInfoSecondBean;
import com.lanvaren.bestrecruitment.ui.home.bean.RequirementsBean;
import com.lanvaren.bestrecruitment.ui.home.bean.SalaryBean;
import com.lanvaren.bestrecruitment.ui.home.bean.TopOneBean;
import com.lanvaren.bestrecruitment.ui.main.adapter.PositionAdapter;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.DownIndustryPop;
import com.lanvaren.bestrecruitment.weight.DownRequirementsThreePop;
import com.lanvaren.bestrecruitment.weight.DownSalaryPop;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnGeocodeSearchListener because geocoderSearch sends both kinds of result here:
 * forward geocoding of a picked city and area, and reverse geocoding of a map tap.
 */
public class HomeTopThreeActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.salary_iv)
    ImageView salaryIv;
    @BindView(R.id.industry_iv)
    ImageView industryIv;
    @BindView(R.id.requirements_iv)
    ImageView requirementsIv;
    @BindView(R.id.salary_tv)
    TextView salaryTv;
    @BindView(R.id.industry_tv)
    TextView industryTv;
    @BindView(R.id.requirements_tv)
    TextView requirementsTv;
    @BindView(R.id.map_view)
    MapView mapView;//地图展示
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds TopOneBean.DataBean rows. getData replaces its data on page 1 and appends to it on
     * later pages.
     */
    PositionAdapter adapter = new PositionAdapter();

    /**
     * The text view inside the empty view. It is kept so that getData's failure path can pass it
     * to showDError.
     */
    TextView noData;

    /**
     * 1-based number of the page to request next. Every filter or location change sets it back to
     * 1, and load-more increments it before calling getData.
     */
    int page = 1;

    /**
     * Filter ids sent to getNearbyPosition. They start empty, meaning no filter, until a pop sets
     * them: industryId from the second industry level, schoolId and experienceId from the
     * requirements pop, salaryId from the salary pop.
     */
    String industryId = "";
    String schoolId = "";
    String experienceId = "";
    String salaryId = "";
    /**
     * Only cityStr is sent with the request. areaStr is shown in cityTv and saved to SystemParams
     * but is never a request parameter.
     */
    String cityStr = ""; //地址-城市
    String areaStr = ""; //地址-区县

    /**
     * Holds only the company markers added for a page-1 result, so clearAllMarkers can remove
     * those without touching the red centre marker or the tapped-location marker.
     */
    List<Marker> markerList = new ArrayList<>();//地图上的标记集合

    @BindView(R.id.city_tv)
    TextView cityTv;

    AMap aMap;//地图控制器
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private GeocodeSearch geocoderSearch;//地理编码查询
    /**
     * The marker for the latest map tap. The next tap removes it, and onRegeocodeSearched assigns
     * a new one only if its lookup succeeds.
     */
    Marker marker;// 点击地图后添加的位置标记

    @Override
    protected boolean buildTitle(TitleBar bar) {
        // The right-hand search icon opens SearchActivity.
        bar.setRightImageResource(R.drawable.sousuo_icon);
        bar.setRightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(mContext, SearchActivity.class));
                    }
                });
        return true;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_top_three;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        if (null != mapView) {
            mapView.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void addListener() {
        // aMap, the three pops and the adapter must already exist here, so initAmap (called from
        // initData) and initView have to have run before this method.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The title works as a type tag. Only the marker added in onRegeocodeSearched is
                // titled "位置" and carries a CityAreaBean. The red centre marker has no title and
                // does nothing. Every other marker is cast to TopOneBean.Point, so any new marker
                // kind needs its own title check before this cast.
                if (marker.getTitle() == null) return true;
                if (!marker.getTitle().equals("位置")) { // 标题不相等的为职位点
                    // A company marker holds the Point set in getData, and its ciId is passed on
                    // as the "id" extra.
                    TopOneBean.Point object = (TopOneBean.Point) marker.getObject();
                    startActivity(new Intent(mContext, CompanyDetailsActivity.class).putExtra("id", object.ciId));
                } else {
                    // Showing the window is only the first step. The location is applied when the
                    // window itself is tapped, in the listener below.
                    marker.showInfoWindow();
                }
                return true;
            }
        });

        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // Makes the tapped point the new search centre. Coordinates come from the marker
                // position, and city and area come from the CityAreaBean attached in
                // onRegeocodeSearched. Only the "位置" marker is told to show its window, which is
                // why the object is cast to CityAreaBean.
                lat = String.valueOf(marker.getPosition().latitude);
                lon = String.valueOf(marker.getPosition().longitude);
                CityAreaBean object = (CityAreaBean) marker.getObject();
                cityStr = object.city;
                areaStr = object.area;
                SystemParams.getInstance().setCityThree(cityStr);
                SystemParams.getInstance().setArea(areaStr);
                SystemParams.getInstance().setLonThree(lon);
                SystemParams.getInstance().setLatThree(lat);
                cityTv.setText("当前位置：" + cityStr + areaStr);
                // page is reset before getData so the reply replaces the list and the company
                // markers instead of being appended.
                page = 1;
                getData();
                marker.hideInfoWindow();
            }
        });

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng pos) {
                // The previous tapped-location marker goes away at once. Its replacement appears
                // only when the asynchronous reverse-geocode result reaches onRegeocodeSearched.
                if (marker != null) {
                    marker.remove();
                }
                LatLonPoint latLonPoint = new LatLonPoint(pos.latitude, pos.longitude);
                // 200 is the query radius around the tapped point, and GeocodeSearch.AMAP gives
                // the coordinate type of the point.
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                geocoderSearch.getFromLocationAsyn(query);
            }
        });

        /**
         * 条目点击事件
         */
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The row is read from the adapter's current data, so the position stays correct
                // after pages have been appended.
                List<TopOneBean.DataBean> data = baseQuickAdapter.getData();
                startActivity(new Intent(mContext, JobDescriptionActivity.class)
                        .putExtra("id", data.get(position).pi_id));
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1. refreshFinish stops the spinner when the
                // reply or the failure arrives.
                page = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the request, so getData asks for the next page and its
                // reply goes through the append branch.
                page++;
                getData();
            }
        }, recyclerView);

        /**
         * 薪资条件关闭监听
         */
        salaryPop.setOnCloseListener(new PopupWindow.OnDismissListener() {
            // Dismissing a pop in any way, whether by selection or by tapping outside, puts its
            // header label and arrow back to the unselected look. onViewClicked switches them to
            // blue and the selected arrow when it shows the pop.
            @Override
            public void onDismiss() {
                salaryTv.setTextColor(Color.parseColor("#222222"));
                salaryIv.setImageResource(R.drawable.xialaweixuanzhong_icon);
            }
        });
        /**
         * 行业类型关闭监听
         */
        industryPop.setOnCloseListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                industryTv.setTextColor(Color.parseColor("#222222"));
                industryIv.setImageResource(R.drawable.xialaweixuanzhong_icon);
            }
        });
        /**
         * 任职要求条件关闭监听
         */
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
        // The title comes from the "data" extra of the launching intent.
        mTitleBar.setTitleText(getIntent().getStringExtra("data"));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The empty view is inflated with no parent and handed to the adapter. It is shown
        // whenever the adapter's list is empty.
        View noDataView = LayoutInflater.from(mContext).inflate(R.layout.no_data_home, null);
        noData = noDataView.findViewById(R.id.noDataTv);
        adapter.setEmptyView(noDataView);
        // The pops are anchored to topRl and must exist before initData's fetches fill their
        // adapters and before addListener attaches dismiss listeners to them.
        initSalaryPop();
        initIndustryPop();
        initRequirementsPop();
    }

    /**
     * 初始化Amap对象
     */
    private void initAmap() {
        try {
            // getMap relies on mapView.onCreate having already been called in initData. If
            // anything here throws, it is only printed.
            aMap = mapView.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            //放大缩小按钮
            uiSettings.setZoomControlsEnabled(true);
            //回到初始位置按钮
            uiSettings.setMyLocationButtonEnabled(true);
            //隐藏放大缩小按钮
            uiSettings.setZoomControlsEnabled(false);
            //隐藏回到原始位置控件
            uiSettings.setMyLocationButtonEnabled(false);
            //初始化定位蓝点样式类
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.strokeColor(Color.TRANSPARENT);//设置圆形的边框颜色
            myLocationStyle.radiusFillColor(Color.TRANSPARENT);//设置圆形的填充颜色
            //自定义定位蓝点图标
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                    fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.blue_dot)));
            // 只定位一次
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
            aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
            // The blue dot is the map's own location layer. The one-shot AMapLocationClient fix
            // started in initData is separate from it and is what actually sets lat and lon.
            aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    DownSalaryPop salaryPop;

    /**
     * Single-select: every row's isSelect is cleared, then only the tapped row is set. For
     * example, tapping row 2 leaves row 2 as the only selected row. Its ri_content becomes the
     * label, its ri_id becomes salaryId, and the list reloads from page 1.
     */
    void initSalaryPop() {
        salaryPop = new DownSalaryPop(topRl, mContext, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                List<SalaryBean.DataBean> data = baseQuickAdapter.getData();
                for (SalaryBean.DataBean bean : data) {
                    bean.isSelect = false;
                }
                data.get(position).isSelect = true;
                baseQuickAdapter.notifyDataSetChanged();
                salaryTv.setText(data.get(position).ri_content);
                salaryPop.close();
                salaryId = data.get(position).ri_id;
                page = 1;
                getData();
            }
        });
    }

    DownIndustryPop industryPop;

    void initIndustryPop() {
        // Two levels. A tap in the first list only marks that row and loads the matching second
        // list through getIndustryTwo(iif_id). The filter changes only on a tap in the second
        // list, which sets industryId to iis_id and reloads.
        industryPop = new DownIndustryPop(topRl, mContext, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                List<IndustryInfoFirstBean.DataBean> dataBeans = baseQuickAdapter.getData();
                for (IndustryInfoFirstBean.DataBean bean : dataBeans) {
                    bean.isSelect = false;
                }
                dataBeans.get(position).isSelect = true;
                baseQuickAdapter.notifyDataSetChanged();
                getIndustryTwo(dataBeans.get(position).iif_id);
            }
        }, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                List<IndustryInfoSecondBean.DataBean> data = baseQuickAdapter.getData();
                for (IndustryInfoSecondBean.DataBean bean : data) {
                    bean.isSelect = false;
                }
                data.get(position).isSelect = true;
                baseQuickAdapter.notifyDataSetChanged();
                industryTv.setText(data.get(position).iis_name);
                industryPop.close();
                industryId = data.get(position).iis_id;
                page = 1;
                getData();
            }
        });
    }

    DownRequirementsThreePop requirementsPop;

    void initRequirementsPop() {
        requirementsPop = new DownRequirementsThreePop(topRl, mContext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last selected item in each list wins. The "全部" entry has an empty id, so
                // choosing it clears that filter, and so does leaving a list unselected ("重置").
                schoolId = experienceId = "";
                List<RequirementsBean.DataBean.ExperienceBean> edu = requirementsPop.getSchoolingAdapter().getData();
                for (RequirementsBean.DataBean.ExperienceBean bean:edu){
                    if (bean.isSelect){
                        schoolId = bean.ri_id;
                    }
                }
                List<RequirementsBean.DataBean.ExperienceBean> experience = requirementsPop.getExperienceAdapter().getData();
                for (RequirementsBean.DataBean.ExperienceBean bean:experience){
                    if (bean.isSelect){
                        experienceId = bean.ri_id;
                    }
                }
                // Both ids are gathered before the reload, and the pop closes after getData has
                // been called.
                page = 1;
                getData();
                requirementsPop.close();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The MapView has to receive onCreate with the saved state before initAmap calls getMap on
        // it.
        mapView.onCreate(savedInstanceState);
        initAmap();
        // A saved city means an earlier fix or choice exists. lat and lon are read back and parsed
        // with Double.parseDouble, so they must have been saved as numeric strings along with the
        // city.
        if (SystemParams.getInstance().getCityThree() != null) { //显示上次定位位置
            cityTv.setText("当前位置：" + SystemParams.getInstance().getCityThree() + SystemParams.getInstance().getArea());
            cityStr = SystemParams.getInstance().getCityThree();
            areaStr = SystemParams.getInstance().getArea();
            lon = SystemParams.getInstance().getLonThree();
            lat = SystemParams.getInstance().getLatThree();
            LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
            changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoomLevel, 0, 0)));
            // clear removes everything on the map before the red centre marker is added. That
            // marker has no title, so the marker click listener ignores it.
            aMap.clear();
            aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
            getData();
        } else { //为空或者第一次定位
            // On grant, a one-shot high-accuracy fix is started. On denial, the app settings
            // screen is opened when one resolves, and data still loads without a location.
            getRxPermissions().request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Boolean granted) {
                    if (granted) { //允许
                        //异步获取定位结果
                        mLocationListener = new AMapLocationListener() {
                            @Override
                            public void onLocationChanged(AMapLocation amapLocation) {
                                if (amapLocation != null) {
                                    if (amapLocation.getErrorCode() == 0) {
                                        //定位成功回调信息，设置相关消息
                                        SystemParams.getInstance().setLatThree(String.valueOf(amapLocation.getLatitude()));//获取纬度
                                        SystemParams.getInstance().setLonThree(String.valueOf(amapLocation.getLongitude()));//获取经度
                                        SystemParams.getInstance().setCityThree(amapLocation.getCity());
                                        SystemParams.getInstance().setArea(amapLocation.getDistrict());
                                        lat = String.valueOf(amapLocation.getLatitude());
                                        lon = String.valueOf(amapLocation.getLongitude());
                                        cityTv.setText("当前位置：" + SystemParams.getInstance().getCityThree() + SystemParams.getInstance().getArea());
                                        getData();
                                        changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                                new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()), zoomLevel, 0, 0)));
                                    } else {
                                        // A failed fix still triggers a load, using whatever lat
                                        // and lon hold at that point.
                                        ToastUtils.showToast("当前无法获取到位置信息请稍后再试");
                                        getData();
                                    }
                                }
                            }
                        };
                        //初始化定位
                        if (mLocationClient != null) mLocationClient.onDestroy();
                        mLocationClient = new AMapLocationClient(getApplicationContext());
                        //设置定位回调监听
                        mLocationClient.setLocationListener(mLocationListener);
                        //高精度模式
                        mLocationOption = new AMapLocationClientOption();
                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        //获取一次定位结果：
                        mLocationOption.setOnceLocation(true);
                        mLocationOption.setOnceLocationLatest(true);
                        mLocationClient.setLocationOption(mLocationOption);
                        mLocationClient.startLocation();
                    } else { //拒绝
                        ToastUtils.showToast("您已拒绝定位相关权限，如要使用该功能请打开应用设置开放相关权限");
                        //跳转到设置权限页面
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // NEW_TASK starts the settings screen in its own task. The resolveActivity
                        // check avoids starting an intent that no activity can handle.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                        getData();
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
        }

        // These run in both branches: they fill the three pops, and they create geocoderSearch,
        // which must exist before any map tap or address result sends a query.
        getSalary();
        getIndustryOne();
        initSearch();
        getRequirements();
    }

    /**
     * 初始化地址沙箱查询
     */

    void initSearch() {
        // The activity itself receives both geocoding callbacks.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * 获取薪资
     */

    void getSalary() {
        APPApi.getHttpService()
                .getSalarySearch()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<SalaryBean>() {
                    @Override
                    public void onNext(SalaryBean bean) {
                        // setNewData replaces the pop's list. A failure leaves it empty, and
                        // onViewClicked then fetches again when the user opens the pop.
                        salaryPop.getSalaryAdapter().setNewData(bean.data);
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * 获取任职要求
     */

    void getRequirements() {
        APPApi.getHttpService()
                .getRequireList()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<RequirementsBean>() {
                    @Override
                    public void onNext(RequirementsBean bean) {
                        // A "全部" entry of its own with an empty id is put first and preselected in
                        // each list. Sending an empty id means that condition is not filtered.
                        List<RequirementsBean.DataBean.ExperienceBean> allSchooling = new ArrayList<>();
                        allSchooling.add(RequirementsBean.DataBean.ExperienceBean.all());
                        allSchooling.addAll(bean.data.edu);
                        List<RequirementsBean.DataBean.ExperienceBean> allExperience = new ArrayList<>();
                        allExperience.add(RequirementsBean.DataBean.ExperienceBean.all());
                        allExperience.addAll(bean.data.experience);
                        List<RequirementsBean.DataBean.ExperienceBean> allSalary = new ArrayList<>();
                        allSalary.add(RequirementsBean.DataBean.ExperienceBean.all());
                        allSalary.addAll(bean.data.salary);
                        // Only the schooling and experience lists are handed to the pop, each with
                        // its "全部" entry first.
                        requirementsPop.getSchoolingAdapter().setNewData(allSchooling);
                        requirementsPop.getExperienceAdapter().setNewData(allExperience);
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    @OnClick({R.id.city_ll, R.id.industry_ll, R.id.requirements_ll, R.id.salary_ll})
    public void onViewClicked(View view) {
        // Each filter header opens its pop only once its list has data. Otherwise it starts the
        // fetch again and shows a toast. city_ll opens AddressThreeActivity with request code 103,
        // which onActivityResult handles.
        switch (view.getId()) {
            case R.id.city_ll:
                startActivityForResult(new Intent(mContext, AddressThreeActivity.class), 103);
                break;
            case R.id.industry_ll: //选择行业类型
                if (industryPop.getIndustryOneAdapter().getData().size() > 0) {
                    industryPop.show();
                    industryTv.setTextColor(Color.parseColor("#0076FF"));
                    industryIv.setImageResource(R.drawable.xialaxuanzhong_icon);
                } else {
                    getIndustryOne();
                    ToastUtils.showToast("暂未获取到数据请稍后再试");
                }
                break;
            case R.id.requirements_ll: //选择任职要求
                // Only the schooling list is checked. After a successful load it holds at least
                // the "全部" entry, so its size is above 0.
                if (requirementsPop.getSchoolingAdapter().getData().size() > 0) {
                    requirementsPop.show();
                    requirementsTv.setTextColor(Color.parseColor("#0076FF"));
                    requirementsIv.setImageResource(R.drawable.xialaxuanzhong_icon);
                } else {
                    getRequirements();
                    ToastUtils.showToast("暂未获取到数据请稍后再试");
                }
                break;
            case R.id.salary_ll: //选择薪资
                if (salaryPop.getSalaryAdapter().getData().size() > 0) {
                    salaryPop.show();
                    salaryTv.setTextColor(Color.parseColor("#0076FF"));
                    salaryIv.setImageResource(R.drawable.xialaxuanzhong_icon);
                } else {
                    getSalary();
                    ToastUtils.showToast("暂未获取到数据请稍后再试");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 103 matches the request started from city_ll. An empty "now" extra means a city and area
        // were picked, and their coordinates come back later through onGeocodeSearched, which also
        // does the reload. A non-empty "now" means current location: the lat and lon extras are
        // applied and the list reloads here.
        if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            if (TextUtils.isEmpty(data.getStringExtra("now"))) { //不是当前位置
                cityStr = data.getStringExtra("city");
                areaStr = data.getStringExtra("area");
                cityTv.setText("当前位置：" + cityStr + areaStr);
                SystemParams.getInstance().setCityThree(cityStr);
                SystemParams.getInstance().setArea(areaStr);
                // The area is the location name and the city narrows the search. The result
                // arrives in onGeocodeSearched.
                GeocodeQuery query = new GeocodeQuery(areaStr, cityStr);
                geocoderSearch.getFromLocationNameAsyn(query);// 异步地理编码请求
            } else {//选中当前位置
                cityStr = data.getStringExtra("city");
                areaStr = data.getStringExtra("area");
                cityTv.setText("当前位置：" + cityStr + areaStr);
                SystemParams.getInstance().setCityThree(cityStr);
                SystemParams.getInstance().setArea(areaStr);
                SystemParams.getInstance().setLonThree(data.getStringExtra("lon"));
                SystemParams.getInstance().setLatThree(data.getStringExtra("lat"));
                // The coordinates are parsed back from the strings just saved, so they must be
                // numeric. The camera, the red centre marker and the lat and lon fields all use
                // the same values.
                LatLng latLng = new LatLng(Double.parseDouble(SystemParams.getInstance().getLatThree()),
                        Double.parseDouble(SystemParams.getInstance().getLonThree()));
                changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoomLevel, 0, 0)));
                aMap.clear();
                aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
                lat = SystemParams.getInstance().getLatThree();
                lon = SystemParams.getInstance().getLonThree();
                page = 1;
                getData();
            }
        }
    }

    /**
     * Loads one page of nearby positions. Example: after pages 1 to 3 have loaded, a load-more
     * asks for page 4. If a refresh resets page to 1 before page 4's reply arrives, that reply
     * sees requested 4 not equal to page 1 and changes nothing.
     */
    void getData() {
        // The page this request asks for; a reply for an older page after a refresh is dropped.
        final int requested = page;
        if (page == 1) {
            // Load-more is off while a first page is in flight, so scrolling cannot raise page
            // before page 1 arrives. onNext turns it back on.
            adapter.setEnableLoadMore(false);
        }
        // All filters, cityStr, lat, lon and page go with each request. The page size "10" must
        // stay equal to the 10 in the end-of-list check in onNext.
        APPApi.getHttpService()
                .getNearbyPosition(
                        MyApplication.getCurrentUserId(),
                        schoolId,
                        cityStr,
                        experienceId,
                        salaryId,
                        industryId,
                        lon,
                        lat, page, "10"
                )
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<TopOneBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        if (requested != page) return;
                        // A first page that fails (an empty one too) empties the list and takes the
                        // last result's company markers off the map.
                        if (page == 1) {
                            clearAllMarkers();
                            adapter.setNewData(new ArrayList<>());
                        }
                        // Any failure ends load-more for the current list until a later successful
                        // reply turns it back on.
                        adapter.loadMoreEnd();
                        refreshFinish();
                        showDError(error, noData);
                    }

                    @Override
                    public void onNext(TopOneBean bean) {
                        if (requested != page) return;
                        refreshFinish();
                        if (page == 1) {
                            clearAllMarkers();
                            // Company markers are rebuilt only from a page-1 reply's point list.
                            // Each gets a title other than "位置", so a tap opens the company, and
                            // gets the Point as its object for that cast. Its icon is drawn from a
                            // layout_mark view showing ciName. Later pages add rows only.
                            for (TopOneBean.Point point : bean.point) {
                                LatLng latLng = new LatLng(Double.parseDouble(point.lat), Double.parseDouble(point.lon));
                                Marker marker = aMap.addMarker(new MarkerOptions().position(latLng));
                                marker.setTitle("点击查看附近职位");
                                marker.setObject(point);
                                View views = LayoutInflater.from(mContext).inflate(R.layout.layout_mark, null);
                                TextView title = views.findViewById(R.id.content_tv);
                                title.setText(point.ciName);
                                marker.setIcon(BitmapDescriptorFactory.fromView(views));
                                markerList.add(marker);
                            }
                            adapter.setNewData(bean.data);
                        } else {
                            adapter.addData(bean.data);
                            adapter.loadMoreComplete();
                        }
                        adapter.setEnableLoadMore(true);
                        // A full page of 10 rows leaves load-more on. For example, 7 rows ends the
                        // list. If the last page has exactly 10 rows, one more request is made,
                        // and its shorter reply ends the list.
                        if (bean.data.size() < 10) adapter.loadMoreEnd();
                    }
                });
    }

    /**
     * The zoom level used by every camera move in this activity.
     */
    float zoomLevel = 11; //地图放大级别

    //更改地图镜头
    private void changeCamera(CameraUpdate update) {
        aMap.moveCamera(update);
    }

    /**
     * Removes only the markers tracked in markerList, then empties the list so the next page-1
     * reply starts from none.
     */
    public void clearAllMarkers() { //清除地图上所有的标记点
        for (Marker maker : markerList) {
            maker.remove();
        }
        markerList.clear();
    }

    private AMapLocationListener mLocationListener;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Static, so it belongs to the class rather than to one activity instance. onDestroy and each
     * new permission grant destroy the client it holds.
     */
    private static AMapLocationClient mLocationClient;
    /**
     * Coordinates kept as strings and sent as they are. They stay null until one of the location
     * paths sets them.
     */
    String lat;
    String lon;

    //获取一级行业类型
    void getIndustryOne() {
        APPApi.getHttpService()
                .getIndustryInfoFirst()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<IndustryInfoFirstBean>() {
                    @Override
                    public void onNext(IndustryInfoFirstBean bean) {
                        industryPop.getIndustryOneAdapter().setNewData(bean.data);
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    //获取二级行业类型
    void getIndustryTwo(String iif_id) {
        APPApi.getHttpService()
                .getIndustryInfoSecond(iif_id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<IndustryInfoSecondBean>() {
                    @Override
                    public void onNext(IndustryInfoSecondBean bean) {
                        // The second-level list is replaced on each first-level tap, so it only
                        // shows children of the latest first-level choice.
                        industryPop.getIndustryTwoAdapter().setNewData(bean.data);
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    private void refreshFinish() {
        // swipeRefresh is checked for null, and the spinner is stopped only if it is currently
        // running, so calling this after a load-more is harmless.
        if (swipeRefresh != null) {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // On success, the marker is placed at the queried tap point rather than at a resolved
        // address. It gets the "位置" title the click listener tests for, a CityAreaBean with city
        // and district for the info-window handler, and city plus district as its snippet. On
        // failure nothing is added, so the tap leaves no marker.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            LatLng latLng = new LatLng(result.getRegeocodeQuery().getPoint().getLatitude(), result.getRegeocodeQuery().getPoint().getLongitude());
            marker = aMap.addMarker(new MarkerOptions().position(latLng));
            CityAreaBean cityAreaBean = new CityAreaBean(result.getRegeocodeAddress().getCity(), result.getRegeocodeAddress().getDistrict());
            marker.setTitle("位置");
            marker.setObject(cityAreaBean);
            marker.setSnippet(result.getRegeocodeAddress().getCity() + result.getRegeocodeAddress().getDistrict());
            BitmapDescriptor des = BitmapDescriptorFactory.fromResource(R.drawable.dingweilanse_icon);
            marker.setIcon(des);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) { //选择对应的区之后重新获取经纬度就行
        // Only the first geocode match is used. An empty list or an error code skips the camera
        // move and the reload. On success the map is cleared, a red centre marker is added, and
        // the coordinates are saved next to the city and area stored in onActivityResult before
        // the list reloads from page 1.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && !result.getGeocodeAddressList().isEmpty()) {
            GeocodeAddress geocodeAddress = result.getGeocodeAddressList().get(0);
            LatLonPoint latLonPoint = geocodeAddress.getLatLonPoint();
            lat = String.valueOf(latLonPoint.getLatitude());
            lon = String.valueOf(latLonPoint.getLongitude());
            LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
            changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoomLevel, 0, 0)));
            aMap.clear();
            aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
            SystemParams.getInstance().setLatThree(lat);
            SystemParams.getInstance().setLonThree(lon);
            page = 1;
            getData();
        }
    }

}
