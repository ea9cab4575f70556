/*
 * Lets the user pick a city, either from a province list followed by that province's city list, or
 * from the device's current location, and hands it back to the caller. At start the province list
 * is fetched from the server, and the location permissions are requested so a one-shot location
 * fix can fill the current-address text. Tapping a province loads its cities. Tapping a city saves
 * the name in cityStr and starts a geocode, and onGeocodeSearched later writes the city and its
 * coordinates to SystemParams. Either path ends with RESULT_OK and the city name under the "data"
 * extra.
 */
package com.lanvaren.bestrecruitment.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.config.SystemParams;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.login.adapter.AddressCityAdapter;
import com.lanvaren.bestrecruitment.ui.login.adapter.AddressProvinceAdapter;
import com.lanvaren.bestrecruitment.ui.login.bean.CityBean;
import com.lanvaren.bestrecruitment.ui.login.bean.ProvinceBean;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

public class AddressHomeActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.now_address)
    TextView nowAddress;
    @BindView(R.id.province_rv)
    RecyclerView provinceRv;
    @BindView(R.id.city_rv)
    RecyclerView cityRv;
    @BindView(R.id.current_tv)
    TextView currentTv;
    @BindView(R.id.hint_iv)
    ImageView hintIv;
    /**
     * Both adapters are created with the activity, so their lists are empty until getProvince and
     * getCity fill them.
     */
    AddressProvinceAdapter provinceAdapter = new AddressProvinceAdapter();
    AddressCityAdapter cityAdapter = new AddressCityAdapter();
    /**
     * Static, so it is shared by every instance of this activity; initData destroys any earlier
     * client before making a new one, and onDestroy releases it.
     */
    public static AMapLocationClient mLocationClient;
    public AMapLocationListener mLocationListener = null;
    public AMapLocationClientOption mLocationOption = null;
    private GeocodeSearch geocoderSearch;

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("选择城市");
        return true;
    }


    @Override
    protected void addListener() {
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // All flags are cleared before the tapped row is set, so only one province is
                // highlighted at a time.
                List<ProvinceBean.DataBean> data = adapter.getData();
                for (ProvinceBean.DataBean datum : data) {
                    datum.isSelect = false;
                }
                data.get(position).isSelect = true;
                adapter.notifyDataSetChanged();
                // The city list is replaced only when this request answers, so until then it still
                // shows the previous province's cities.
                getCity(data.get(position).province_CODE);
                // Hiding the hint and greying the label undoes the current-location highlight set
                // in onViewClicked.
                hintIv.setVisibility(View.GONE);
                currentTv.setTextColor(Color.parseColor("#222222"));

            }
        });
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CityBean.DataBean> data = adapter.getData();
                for (CityBean.DataBean datum : data) {
                    datum.isSelect = false;
                }
                data.get(position).isSelect = true;
                adapter.notifyDataSetChanged();
                // After the previous steps only the tapped row is selected, so this loop yields
                // that row's city_NAME; if several were flagged, the last one would win.
                List<CityBean.DataBean> cities = cityAdapter.getData();
                String cityName = null;
                for (CityBean.DataBean city : cities) {
                    if (city.isSelect){
                        cityName = city.city_NAME;
                    }
                }
                // Kept in a field because the geocode answers later; a second tap before that
                // answer overwrites it, and the later name is the one stored.
                cityStr=cityName;
                // The city name is used as both the address and the city of the query. The answer
                // arrives asynchronously in onGeocodeSearched, which always finishes this screen.
                // SystemParams gets the city there together with its lat/lon, so a failed geocode
                // changes none of them.
                GeocodeQuery query = new GeocodeQuery(cityName,cityName);
                geocoderSearch.getFromLocationNameAsyn( query );
            }
        });
        nowAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text stays empty until a successful location fix fills it, so a tap before
                // then, or after a failed fix, does nothing.
                if (!TextUtils.isEmpty(nowAddress.getText().toString())){
                    SystemParams.getInstance().setCity(nowCity);
                    SystemParams.getInstance().setLon(nowLon);
                    SystemParams.getInstance().setLat(nowLat);
                    // The extra is read back from SystemParams after the setters, not taken from
                    // nowCity directly.
                    setResult(RESULT_OK,new Intent().putExtra("data",SystemParams.getInstance().getCity()));
                    finish();
                }
            }
        });
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // Any code other than success also finishes without calling setResult, so the caller gets
        // RESULT_CANCELED and SystemParams is unchanged.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            List<GeocodeAddress> geocodeAddressList = geocodeResult.getGeocodeAddressList();
            // Finishing here also returns RESULT_CANCELED and leaves the stored city as it was.
            if (geocodeAddressList == null || geocodeAddressList.isEmpty()) {
                finish();
                return;
            }
            // Only the first match is used, even when the geocoder returns several addresses.
            LatLonPoint latLonPoint = geocodeAddressList.get(0).getLatLonPoint();
            SystemParams.getInstance().setCity(cityStr);
            // Coordinates are stored as decimal strings, so a latitude of 39.9 becomes "39.9", the
            // same form the location path uses for nowLat.
            SystemParams.getInstance().setLat(String.valueOf( latLonPoint.getLatitude()));
            SystemParams.getInstance().setLon(String.valueOf( latLonPoint.getLongitude()));
            setResult(RESULT_OK,new Intent().putExtra("data",cityStr));
            finish();
        }else {
            finish();
        }
    }

    /**
     * nowCity, nowLon and nowLat are filled only by a successful location fix, and cityStr only by
     * a city tap; each is null until then.
     */
    String nowCity,nowLon,nowLat,cityStr;

    /**
     * The shown code never starts a reverse geocode, so this callback has nothing to handle.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

    }

    @Override
    protected void initView() {
        geocoderSearch = new GeocodeSearch(mContext);
        // Registering the activity itself is what routes geocode answers to onGeocodeSearched.
        geocoderSearch.setOnGeocodeSearchListener(this);
        provinceRv.setLayoutManager(new LinearLayoutManager(mContext));
        provinceRv.setAdapter(provinceAdapter);
        cityRv.setLayoutManager(new LinearLayoutManager(mContext));
        cityRv.setAdapter(cityAdapter);

    }

    @Override
    protected void initData(Bundle bundle) {
        getRxPermissions()
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CHANGE_WIFI_STATE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // The three permissions are handled as a single flag, so location starts
                        // only when that flag is true.
                        if (granted) {
                            mLocationListener = new AMapLocationListener() {
                                @Override
                                public void onLocationChanged(AMapLocation amapLocation) {
                                    if (amapLocation != null) {
                                        // An error code of 0 is a valid fix; any other code leaves
                                        // the now fields and the address text unchanged.
                                        if (amapLocation.getErrorCode() == 0) {
                                            //解析定位结果
                                            nowCity = amapLocation.getCity();
                                            nowLon = String.valueOf(amapLocation.getLongitude());
                                            nowLat = String.valueOf(amapLocation.getLatitude());
                                            // Province, city and district are joined with no
                                            // separator, so "A", "B" and "C" show as "ABC".
                                            nowAddress.setText(amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict());
                                        } else {
                                            ToastUtils.showToast("当前无法获取到位置信息请稍后再试");
                                        }
                                    }
                                }
                            };
                            // The previous client, possibly left by another instance through the
                            // static field, is destroyed first so only one client keeps running.
                            if (mLocationClient != null) mLocationClient.onDestroy();
                            mLocationClient = new AMapLocationClient(getApplicationContext());
                            //设置定位目标监听
                            mLocationClient.setLocationListener(mLocationListener);
                            //初始化定位目标参数
                            mLocationOption = new AMapLocationClientOption();
                            //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                            //设置是否目标一次性定位
                            mLocationOption.setOnceLocation(true);
                            mLocationOption.setOnceLocationLatest(true);
                            //给定位目标设置定位参数
                            mLocationClient.setLocationOption(mLocationOption);
                            //启动定位
                            mLocationClient.startLocation();
                        } else {
                            //已拒绝定位权限
                            ToastUtils.showToast("您已拒绝定位相关权限，如要使用该功能请打开应用设置开放相关权限");
                            // Opens this app's own settings page so the user can grant the
                            // permission there; NEW_TASK is added because the intent starts
                            // another app's screen.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            // The check skips the launch when no activity can handle the intent,
                            // instead of letting startActivity throw.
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

        // The province request does not wait for the permission result, so the list loads whether
        // or not location is allowed.
        getProvince();

    }

    /**
     * Fetches the provinces through the shared API transformer and scheduler, tied by
     * bindToLifecycle to this activity; failures go to showDError.
     */
    void getProvince() {
        APPApi.getHttpService().getProvince()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<ProvinceBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(ProvinceBean bean) {
                        // The list is reversed in place before display, so a server order of [a,
                        // b, c] is shown as [c, b, a].
                        Collections.reverse(bean.data);
                        provinceAdapter.setNewData(bean.data);
                    }
                });
    }

    /**
     * Fetches the cities for the given province code and replaces the whole city list in server
     * order.
     */
    void getCity(String code) {
        APPApi.getHttpService().getCity(code)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<CityBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(CityBean bean) {
                        cityAdapter.setNewData(bean.data);
                    }
                });
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_home;
    }


    /**
     * Only highlights the current-location row by clearing every province flag, showing the hint
     * and turning the label blue; committing that location happens through the nowAddress tap.
     */
    @OnClick(R.id.now_ll)
    public void onViewClicked() {

        if (provinceAdapter!=null){
            List<ProvinceBean.DataBean> data = provinceAdapter.getData();
            for (ProvinceBean.DataBean datum : data) {
                datum.isSelect = false;
            }
            provinceAdapter.notifyDataSetChanged();
        }
        hintIv.setVisibility(View.VISIBLE);
        currentTv.setTextColor(Color.parseColor("#0076FF"));
    }

    @Override
    protected void onDestroy() {
        // Releases the location client even when no fix was ever started, as long as one was
        // created.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
