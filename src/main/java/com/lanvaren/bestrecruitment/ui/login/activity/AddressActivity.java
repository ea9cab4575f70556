/*
 * Lets the user choose a residence address and returns it to the caller with RESULT_OK as the
 * "data" extra. Three lists cascade: a province tap loads its cities, a city tap loads its
 * districts, and a district tap joins the selected province, city and district names and finishes.
 * As an alternative, once location permissions are granted, a single high-accuracy location fix
 * writes province, city and district into nowAddress, and tapping that text returns it. Each
 * list's choice is kept as the isSelect flag on the beans its adapter holds, and the district
 * handler reads those flags back.
 */
package com.lanvaren.bestrecruitment.ui.login.activity;

import android.Manifest;
import android.app.Activity;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * describe：选择地址Activity
 */
public class AddressActivity extends BaseActivity {

    /**
     * Shows the address passed in as the "data" extra until a location fix replaces it; its text
     * is the result returned when it is tapped.
     */
    @BindView(R.id.now_address)
    TextView nowAddress;
    @BindView(R.id.province_rv)
    RecyclerView provinceRv;
    @BindView(R.id.city_rv)
    RecyclerView cityRv;
    @BindView(R.id.area_rv)
    RecyclerView areaRv;
    @BindView(R.id.hint_iv)
    ImageView hintIv;
    @BindView(R.id.current_tv)
    TextView currentTv;
    //高德定位sdk
    public static AMapLocationClient mLocationClient = null;
    //定位监听
    public AMapLocationListener mLocationListener = null;
    //定位参数配置
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Each adapter owns the bean list for its column; at most one bean per list has isSelect set,
     * because every tap handler clears all flags before setting one.
     */
    AddressProvinceAdapter provinceAdapter=new AddressProvinceAdapter();
    AddressCityAdapter cityAdapter=new AddressCityAdapter();
    AddressAreaAdapter areaAdapter=new AddressAreaAdapter();


    String provinceStr="";
    String cityStr="";
    String areaStr="";

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("现居住地址");
        return  true;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void addListener() {
        // The province handler clears every flag and marks the tapped row, so a single province
        // stays selected, then requests that province's cities by province_CODE.
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The previous city's districts are cleared at once, while the city list is
                // replaced only when getCity responds.
                areaAdapter.setNewData(new ArrayList<>());
                List<ProvinceBean.DataBean> data = adapter.getData();
                for (ProvinceBean.DataBean item:data ) {
                    item.isSelect=false;
                }
                data.get(position).isSelect=true;
                adapter.notifyDataSetChanged();
                getCity(data.get(position).province_CODE);

                // Hides the current-location marker and restores the dark text colour, undoing
                // what onViewClicked set.
                hintIv.setVisibility(View.GONE);
                currentTv.setTextColor(Color.parseColor("#222222"));
            }
        });
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CityBean.DataBean> data = adapter.getData();
                for (CityBean.DataBean item:data ) {
                    item.isSelect=false;
                }
                data.get(position).isSelect=true;
                adapter.notifyDataSetChanged();
                // The district list is replaced when this request returns; a failure leaves the
                // old districts in place.
                getArea(data.get(position).city_CODE);
            }
        });
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<AreaBean.DataBean> data = adapter.getData();
                for (AreaBean.DataBean item:data ) {
                    item.isSelect=false;
                }
                data.get(position).isSelect=true;
                adapter.notifyDataSetChanged();
                // The province and city names are read back from their adapters' selection flags.
                // If no row is flagged, the name stays empty.
                List<ProvinceBean.DataBean> provinceBeans = provinceAdapter.getData();
                List<CityBean.DataBean> cityBeans = cityAdapter.getData();
                String province="";
                String city="";
                for (ProvinceBean.DataBean provinceBean:provinceBeans) {
                    if(provinceBean.isSelect){
                        province=provinceBean.province_NAME;
                    }
                }
                for (CityBean.DataBean cityBean:cityBeans) {
                    if(cityBean.isSelect){
                        city=cityBean.city_NAME;
                    }
                }
                // The names are joined with no separator; for example province "A", city "B" and
                // district "C" return "ABC".
                setResult(Activity.RESULT_OK,new Intent().putExtra("data",province+city+data.get(position).area_NAME));
                finish();
            }
        });
        nowAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty text returns nothing, for example when no "data" extra was passed and
                // no location fix has arrived yet.
                if(!TextUtils.isEmpty(nowAddress.getText().toString())){
                    setResult(Activity.RESULT_OK,new Intent().putExtra("data",nowAddress.getText().toString()));
                    finish();
                }
            }
        });
    }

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
    protected void initData(Bundle savedInstanceState) {
        // Location permissions are requested first; the location client is created only when the
        // emitted success value is true.
        getRxPermissions().request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CHANGE_WIFI_STATE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean success) {
                if (success) {
                    mLocationListener = new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation aMapLocation) {
                            // A zero error code is treated as a valid fix, and its province, city
                            // and district are joined without separators, like the list result.
                            if (aMapLocation.getErrorCode() == 0) {
                                nowAddress.setText(aMapLocation.getProvince()+aMapLocation.getCity()+aMapLocation.getDistrict());
                            } else {
                                ToastUtils.showToast("当前无法获取到位置信息请稍后再试");
                            }
                        }
                    };
                    //初始化client
                    if (mLocationClient != null) mLocationClient.onDestroy();
                    // mLocationClient is static, so any client left from an earlier instance is
                    // destroyed first and only one client runs. It is built with the application
                    // context and is set to return one latest fix.
                    mLocationClient = new AMapLocationClient(getApplicationContext());
                    // 设置定位监听
                    mLocationClient.setLocationListener(mLocationListener);
                    //初始化定位参数
                    mLocationOption = new AMapLocationClientOption();
                    // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    //设置只定位一次
                    mLocationOption.setOnceLocation(true);
                    //设置单次定位时取最新的定位结果
                    mLocationOption.setOnceLocationLatest(true);
                    // 设置定位参数
                    mLocationClient.setLocationOption(mLocationOption);
                    // 开始定位
                    mLocationClient.startLocation();
                } else {
                    // When permission is refused, the app's details page in system settings is
                    // opened so the user can grant it. resolveActivity guards against a device
                    // with no handler, where startActivity would throw.
                    ToastUtils.showToast("您已拒绝定位相关权限，如要使用该功能请打开应用设置开放相关权限");
                    Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    settingsIntent.setData(Uri.fromParts("package", getPackageName(), null));
                    if (settingsIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(settingsIntent);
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
        // Runs right after the permission request is subscribed, so the caller's address shows at
        // first and a later location fix overwrites it.
        nowAddress.setText(getIntent().getStringExtra("data"));
        // Provinces are loaded whether or not location permission is granted.
        getProvince();
    }





    /**
     * describe：获取省
     */
    void getProvince() {
        // Each request passes through the same three steps: XApi's response transformer, XApi's
        // scheduler, then bindToLifecycle, which ties the subscription to this Activity. Failures
        // go to showDError.
        APPApi.getHttpService().getProvince()
                .compose(XApi.<ProvinceBean>getApiTransformer())
                .compose(XApi.<ProvinceBean>getScheduler())
                .compose(this.<ProvinceBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProvinceBean>() {
                    @Override
                    protected void onFail(NetError error) {
                       showDError(error, null);
                    }

                    @Override
                    public void onNext(ProvinceBean provinceBean) {
                        //反转数组
                        Collections.reverse( provinceBean.data);
                        // The list is reversed in place before the adapter takes it, so the
                        // provinces show in the reverse of server order.
                        provinceAdapter.setNewData(provinceBean.data);
                    }
                });
    }

    /**
     * 获取市
     */
    void getCity(String code){
        APPApi.getHttpService().getCity(code)
                .compose(XApi.<CityBean>getApiTransformer())
                .compose(XApi.<CityBean>getScheduler())
                .compose(this.<CityBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CityBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(CityBean cityBean) {
                        // The new city beans replace the old list, so no city is flagged until one
                        // is tapped.
                        cityAdapter.setNewData(cityBean.data);
                    }
                });
    }


    /**
     * 获取区
     */
    void getArea(String code){
        APPApi.getHttpService().getArea(code)
                .compose(XApi.<AreaBean>getApiTransformer())
                .compose(XApi.<AreaBean>getScheduler())
                .compose(this.<AreaBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<AreaBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(AreaBean areaBean) {
                       // A fresh list carries no selection flags; a district tap is what sets one
                       // and returns the result.
                       areaAdapter.setNewData(areaBean.data);

                    }
                });
    }


    /**
     * Marks the current location as the choice. It clears the province flags and the city and
     * area lists and returns no result; the result is sent by tapping nowAddress.
     */
    @OnClick(R.id.now_ll)
    public void onViewClicked() {
        // Only the province flags need clearing; the city and district beans are dropped below, so
        // no district can be tapped until a province is chosen again.
        if(provinceAdapter!=null){
            List<ProvinceBean.DataBean> data = provinceAdapter.getData();
            for (ProvinceBean.DataBean dataBean:data) {
                dataBean.isSelect=false;
            }
            provinceAdapter.notifyDataSetChanged();
        }
        cityAdapter.setNewData(new ArrayList<>());
        areaAdapter.setNewData(new ArrayList<>());
        hintIv.setVisibility(View.VISIBLE);
        // A visible hint and a blue label mark the current-location row as the active choice; a
        // province tap reverts both.
        currentTv.setTextColor(Color.parseColor("#0076FF"));
    }

    @Override
    protected void onDestroy() {
        // The static client is released before the base teardown; the field stays set, and
        // initData destroys it again before creating a new one.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
