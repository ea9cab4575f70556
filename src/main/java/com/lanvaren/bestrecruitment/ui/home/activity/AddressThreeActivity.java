/*
 * Lets the user pick a city and district from three linked lists, or take the device's located
 * address, and returns the choice to the caller as result extras. Provinces are fetched once in
 * initData. Tapping a province fetches its cities; that response highlights the first city and
 * fetches its districts, and tapping a district finishes the screen. Separately, initData asks for
 * location permissions and, if they are granted, runs one high-accuracy AMap fix that fills the
 * now-fields and the now_address label. Tapping that label returns the located values instead,
 * with a "now" extra of "1".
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.login.adapter.AddressAreaAdapter;
import com.lanvaren.bestrecruitment.ui.login.adapter.AddressCityAdapter;
import com.lanvaren.bestrecruitment.ui.login.adapter.AddressProvinceAdapter;
import com.lanvaren.bestrecruitment.ui.login.bean.AreaBean;
import com.lanvaren.bestrecruitment.ui.login.bean.CityBean;
import com.lanvaren.bestrecruitment.ui.login.bean.ProvinceBean;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

/**
 * Two result shapes reach the caller: "city" and "area" from the lists, or those two plus "lat",
 * "lon" and "now" from the located address.
 */
public class AddressThreeActivity extends BaseActivity {
    /**
     * Empty until a successful location fix writes to it; its emptiness decides whether a tap
     * returns anything.
     */
    @BindView(R.id.now_address)
    TextView nowAddress;
    @BindView(R.id.province_rv)
    RecyclerView provinceRv;
    @BindView(R.id.city_rv)
    RecyclerView cityRv;
    @BindView(R.id.area_rv)
    RecyclerView areaRv;
    @BindView(R.id.current_tv)
    TextView currentTv;
    /**
     * Visible while the current-location row is chosen (onViewClicked) and hidden again when a
     * province is tapped.
     */
    @BindView(R.id.hint_iv)
    ImageView hintIv;

    /**
     * Each adapter's row beans carry an isSelect flag that the click handlers clear and set to
     * draw a single highlight.
     */
    AddressProvinceAdapter provinceAdapter = new AddressProvinceAdapter();
    AddressCityAdapter cityAdapter = new AddressCityAdapter();

    /**
     * Static, so one client is shared across instances; initData destroys any earlier client
     * before creating a new one, and onDestroy destroys it.
     */
    public static AMapLocationClient mLocationClient;
    public  AMapLocationClientOption mLocationOption = null;

    public AMapLocationListener mLocationListener;
    AddressAreaAdapter areaAdapter = new AddressAreaAdapter();

    /**
     * The highlighted city: the first one that getCity highlights by default, or the tapped one.
     */
    String cityStr = "";
    /**
     * Name of the tapped district; it is set only immediately before the screen finishes.
     */
    String areaStr = "";

    /**
     * Filled only by a successful fix, so they stay "" if location is denied or fails.
     */
    String nowCityStr = "";
    String nowAreaStr = "";

    /**
     * Coordinates kept as text through String.valueOf on the double, e.g. 31.23 becomes "31.23".
     */
    String nowLat = "";
    String nowLon = "";

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("选择地区");
        return true;
    }

    /**
     * Each list gets its own vertical LinearLayoutManager; the adapters start empty and are filled
     * later through setNewData.
     */
    @Override
    protected void initView() {
        provinceRv.setLayoutManager(new LinearLayoutManager(mContext));
        provinceRv.setAdapter(provinceAdapter);
        cityRv.setLayoutManager(new LinearLayoutManager(mContext));
        cityRv.setAdapter(cityAdapter);
        areaRv.setLayoutManager(new LinearLayoutManager(mContext));
        areaRv.setAdapter(areaAdapter);

    }

    @Override
    protected void addListener() {
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getData gives the adapter's own list, so flipping isSelect on its items and
                // calling notifyDataSetChanged redraws the highlight.
                List<ProvinceBean.DataBean> data = adapter.getData();
        //重置，设置Item为选中状态
                for (ProvinceBean.DataBean dataBean : data) {
                    dataBean.isSelect = false;
                }
                // Clearing every flag first leaves exactly one province highlighted.
                data.get(position).isSelect = true;
                adapter.notifyDataSetChanged();
                // The city list, and through getCity the district list, are replaced only when the
                // responses arrive; until then the old entries stay on screen.
                getCity(data.get(position).province_CODE);
                // Undoes the current-location highlight that onViewClicked applies.
                hintIv.setVisibility(View.GONE);
                currentTv.setTextColor(Color.parseColor("#222222"));
            }
        });

        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CityBean.DataBean> data = adapter.getData();
        //重置，设置Item为选中状态
                for (CityBean.DataBean dataBean : data) {
                    dataBean.isSelect = false;
                }
                data.get(position).isSelect = true;
                // Stored before getArea so that a later district tap returns this city alongside
                // the district.
                cityStr = data.get(position).city_NAME;
                adapter.notifyDataSetChanged();
                getArea(data.get(position).city_CODE);
            }
        });

        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<AreaBean.DataBean> data = adapter.getData();
        //重置，设置Item为选中状态
                for (AreaBean.DataBean dataBean : data) {
                    dataBean.isSelect = false;
                }
                data.get(position).isSelect = true;
                areaStr = data.get(position).area_NAME;
                // A district tap ends the screen. The extras carry the highlighted city's name.
                setResult(RESULT_OK,new Intent().putExtra("city",cityStr).putExtra("area",areaStr));
                finish();
            }
        });

        nowAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener sets this text only on a successful fix, so tapping before then
                // does nothing.
                if (!TextUtils.isEmpty(nowAddress.getText().toString())){
                    // Every value is sent as a string; "now" set to "1" tells the caller this is
                    // the located address and not a list choice.
                    setResult(RESULT_OK,new Intent().putExtra("city",nowCityStr).putExtra("area",nowAreaStr).putExtra("lat",nowLat).putExtra("lon",nowLon).putExtra("now","1"));
                    finish();
                }
            }
        });
    }
    /**
     * The permission request and getProvince run independently; the province list loads whether or
     * not location is granted.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        getRxPermissions()
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            //初始化定位
                            mLocationListener = new AMapLocationListener() {
                                @Override
                                public void onLocationChanged(AMapLocation amapLocation) {
                                    if (amapLocation != null) {
                                        // AMap reports success with error code 0; any other code
                                        // shows a toast and leaves the previous now-values
                                        // unchanged.
                                        if (amapLocation.getErrorCode() == 0) {
                                            nowLat = String.valueOf(amapLocation.getLatitude());
                                            nowLon = String.valueOf(amapLocation.getLongitude());
                                            nowCityStr = amapLocation.getCity();
                                            nowAreaStr = amapLocation.getDistrict();
                                            // Province, city and district are joined with no
                                            // separator, e.g. "A省" + "B市" + "C区" gives "A省B市C区".
                                            nowAddress.setText(amapLocation.getProvince()+ amapLocation.getCity() + amapLocation.getDistrict());
                                        }else {
                                            ToastUtils.showToast("当前无法获取到位置信息请稍后再试");
                                        }
                                    }
                                }
                            };
                            //初始化AMapLocationClient
                            if (mLocationClient != null) mLocationClient.onDestroy();
                            // The application context is passed so the client holds no reference
                            // to this activity.
                            mLocationClient = new AMapLocationClient(getApplicationContext());
                            mLocationClient.setLocationListener(mLocationListener);
                            //初始化AMapLocationClientOption对象
                            mLocationOption = new AMapLocationClientOption();
                            //高精度单次定位
                            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                            // One fix and then the client stops, so the listener fires at most
                            // once per start.
                            mLocationOption.setOnceLocation(true);
                            //获取最近精度最高的一次定位结果
                            mLocationOption.setOnceLocationLatest(true);
                            //给定位客户端对象设置定位参数
                            mLocationClient.setLocationOption(mLocationOption);
                            //启动定位
                            mLocationClient.startLocation();
                        }else {
                            // On refusal, the toast is followed by this app's page in system
                            // settings, where the permissions can be granted by hand.
                            ToastUtils.showToast("您已拒绝定位相关权限，如要使用该功能请打开应用设置开放相关权限");
                            Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // A "package:" URI naming this app selects its own details page.
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            mIntent.setData(uri);
                            // Starting the intent only when something resolves it avoids an
                            // ActivityNotFoundException on devices without that screen.
                            if (mIntent.resolveActivity(getPackageManager()) != null) {
                                startActivity(mIntent);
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

        getProvince();
    }
    void getProvince(){
        APPApi.getHttpService().getProvince()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(this.bindToLifecycle())
                .subscribe(new ApiSubscriber<ProvinceBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure an error is shown and the lists keep their current contents.
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(ProvinceBean bean) {
                        // Reverses the server's list in place before display, so a response of [A,
                        // B, C] is shown as C, B, A.
                        Collections.reverse(bean.data);
                        provinceAdapter.setNewData(bean.data);
                    }
                });
    }
    /**
     * On success this replaces the city list, highlights its first entry and chains getArea for
     * it; an empty response leaves the district list as it was.
     */
    void getCity(String provinceCode){
        APPApi.getHttpService().getCity(provinceCode)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(this.bindToLifecycle())
                .subscribe(new ApiSubscriber<CityBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(CityBean bean) {
                        cityAdapter.setNewData(bean.data);
                       // The guard keeps get(0) from running on an empty list.
                       if (bean.data.size()>0){
             //默认第一个Item为选中状态
                           bean.data.get(0).isSelect = true;
                           cityStr = bean.data.get(0).city_NAME;
                           cityAdapter.notifyDataSetChanged();
                           getArea(bean.data.get(0).city_CODE);
                       }
                    }
                });
    }
    /**
     * Replaces the district list with no default highlight; nothing is returned until a district
     * is tapped.
     */
    void getArea(String cityCode){
        APPApi.getHttpService().getArea(cityCode)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(this.bindToLifecycle())
                .subscribe(new ApiSubscriber<AreaBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(AreaBean bean) {
                        areaAdapter.setNewData(bean.data);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_home;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }



    /**
     * Bound to now_ll by the binding class. It clears every province highlight and marks the
     * current-location row, the reverse of a province tap, but it leaves the city and district
     * lists as they are and does not finish the screen.
     */
    @OnClick(R.id.now_ll)
    public void onViewClicked() {
        if (provinceAdapter != null){
            List<ProvinceBean.DataBean> data = provinceAdapter.getData();
            for (ProvinceBean.DataBean dataBean : data) {
                dataBean.isSelect = false;
            }
            provinceAdapter.notifyDataSetChanged();
        }
        hintIv.setVisibility(View.VISIBLE);
        currentTv.setTextColor(Color.parseColor("#0076FF"));
    }

    @Override
    protected void onDestroy() {
        // The location client is released before super.onDestroy.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
