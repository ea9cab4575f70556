/*
 * Lets the user pick a work location, either from the device's current position or from a
 * province, city and area cascade, and returns it to the caller as a "data" string with RESULT_OK.
 * initData asks for location permissions and, if they are granted, runs a single high-accuracy
 * location fix that fills nowAddress. It also shows the caller's "data" extra there and loads the
 * provinces. Tapping a province loads its cities, tapping a city loads its areas, and tapping an
 * area joins the selected names into the result. The isSelect flags on the adapters' items are the
 * shared state that records the current choice.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.Manifest.permission;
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

public class WorkAddressActivity extends BaseActivity {
    @BindView(R.id.current_tv)
    TextView currentTv;
    @BindView(R.id.province_rv)
    RecyclerView provinceRv;
    @BindView(R.id.city_rv)
    RecyclerView cityRv;
    @BindView(R.id.area_rv)
    RecyclerView areaRv;
    @BindView(R.id.now_address)
    TextView nowAddress;
    @BindView(R.id.hint_iv)
    ImageView hintIv;
    /**
     * Each adapter holds one level of the cascade; the click listeners read the selection back
     * from their items' isSelect flags.
     */
    AddressProvinceAdapter provinceAdapter = new AddressProvinceAdapter();
    AddressCityAdapter cityAdapter = new AddressCityAdapter();
    AddressAreaAdapter areaAdapter = new AddressAreaAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("工作地点");
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Each emitted Boolean tells whether the requested permissions were granted; onNext either
        // starts a location fix or sends the user to the app's settings.
        getRxPermissions()
                .request(permission.ACCESS_COARSE_LOCATION, permission.ACCESS_FINE_LOCATION, permission.CHANGE_WIFI_STATE)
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
                                    // Error code 0 marks a successful fix; the address is the
                                    // province, city and district names joined with no separator.
                                    if (aMapLocation.getErrorCode() == 0) {
                                        nowAddress.setText(aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict());
                                    } else {
                                        ToastUtils.showToast("当前无法获取到位置信息请稍后再试");
                                    }
                                }
                            };
                            // mLocationClient is static, so a client left from an earlier request
                            // is destroyed before a new one replaces it, instead of being kept
                            // alive with its old listener.
                            if (mLocationClient != null) mLocationClient.onDestroy();
                            mLocationClient = new AMapLocationClient(getApplicationContext());
                            //设置定位回调监听
                            mLocationClient.setLocationListener(mLocationListener);
                            //初始化定位参数
                            mLocationOption = new AMapLocationClientOption();
                            //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                            // One-shot mode makes the client deliver a single result rather than
                            // keep updating, so nowAddress is set at most once per request.
                            mLocationOption.setOnceLocation(true);
                            mLocationOption.setOnceLocationLatest(true);
                            //设置定位参数
                            mLocationClient.setLocationOption(mLocationOption);
                            //启动定位
                            mLocationClient.startLocation();
                        } else {
                            // On denial the user is taken to this app's system settings page; the
                            // resolveActivity check skips the launch when no activity can handle
                            // that intent.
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
        // Runs right after subscribing, so the caller's address shows first; a successful fix that
        // arrives later overwrites it.
        nowAddress.setText(getIntent().getStringExtra("data"));
        getProvince();
    }

    @Override
    protected void addListener() {
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a new province clears the areas at once; the city list is only replaced
                // when getCity replies, so the old cities stay visible until then.
                areaAdapter.setNewData(new ArrayList<>());
                List<ProvinceBean.DataBean> datas = adapter.getData();
                // Only one province stays selected: every flag is cleared, then the tapped one is
                // set and the whole list is redrawn.
                for (ProvinceBean.DataBean bean : datas)
                    bean.isSelect = false;
                datas.get(position).isSelect = true;
                adapter.notifyDataSetChanged();
                getCity(datas.get(position).province_CODE);
                // Hides the current-location marker and greys its label, the reverse of what
                // onViewClicked does.
                hintIv.setVisibility(View.GONE);
                currentTv.setTextColor(Color.parseColor("#222222"));
            }
        });
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CityBean.DataBean> datas = adapter.getData();
                for (CityBean.DataBean bean : datas)
                    bean.isSelect = false;
                datas.get(position).isSelect = true;
                adapter.notifyDataSetChanged();
                // The area list is not cleared here; it is replaced when getArea replies.
                getArea(datas.get(position).city_CODE);
            }
        });
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<AreaBean.DataBean> datas = adapter.getData();
                for (AreaBean.DataBean bean : datas)
                    bean.isSelect = false;
                datas.get(position).isSelect = true;
                adapter.notifyDataSetChanged();
                // The result comes from the flags, not from positions. The selected province and
                // city are found by scanning for isSelect, then the tapped area name is appended:
                // province "A", city "B" and area "C" give "ABC". If nothing is flagged at a
                // level, that name stays null and the concatenation writes "null".
                List<ProvinceBean.DataBean> provinces = provinceAdapter.getData();
                List<CityBean.DataBean> cities = cityAdapter.getData();
                String province = null;
                String city = null;
                for (ProvinceBean.DataBean bean : provinces) {
                    if (bean.isSelect)
                        province = bean.province_NAME;
                }
                for (CityBean.DataBean bean : cities) {
                    if (bean.isSelect)
                        city = bean.city_NAME;
                }
                setResult(RESULT_OK, new Intent().putExtra("data", province + city + datas.get(position).area_NAME));
                finish();
            }
        });
        nowAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty address line, meaning no extra was passed and no fix has arrived, is
                // ignored, so the screen never closes with a blank result.
                if (!TextUtils.isEmpty(nowAddress.getText().toString())) {
                    setResult(RESULT_OK, new Intent().putExtra("data", nowAddress.getText().toString()));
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

    @OnClick(R.id.current_tv)
    public void onViewClicked() {
        // Clearing the province flags marks the current-location option as chosen instead of a
        // listed province; the city and area lists are cleared as a province tap clears areas.
        if (provinceAdapter != null)
            for (ProvinceBean.DataBean bean : provinceAdapter.getData()) {
                bean.isSelect = false;
            }
        provinceAdapter.notifyDataSetChanged();
        cityAdapter.setNewData(new ArrayList<>());
        areaAdapter.setNewData(new ArrayList<>());
        // Shows the marker and turns the label blue, marking the current location as the chosen
        // option until a province is tapped.
        hintIv.setVisibility(View.VISIBLE);
        currentTv.setTextColor(Color.parseColor("#0076FF"));
    }

    /**
     * Called once from initData; the province list is not reloaded afterwards.
     */
    void getProvince() {
        APPApi.getHttpService().getProvince()
                .compose(XApi.<ProvinceBean>getApiTransformer())
                .compose(XApi.<ProvinceBean>getScheduler())
                .compose(this.<ProvinceBean>bindToLifecycle()).subscribe(new ApiSubscriber<ProvinceBean>() {
            @Override
            protected void onFail(NetError error) {
                showDError(error, null);
            }

            @Override
            public void onNext(ProvinceBean response) {
                // Reverses the server's order in place before display; the reversed list itself
                // becomes the adapter's data.
                Collections.reverse(response.data);
                provinceAdapter.setNewData(response.data);
            }
        });
    }

    /**
     * code is the province_CODE of the tapped province; the reply replaces the whole city list,
     * which also drops any city selection.
     */
    void getCity(String code) {
        APPApi.getHttpService().getCity(code)
                .compose(XApi.<CityBean>getApiTransformer())
                .compose(XApi.<CityBean>getScheduler())
                .compose(this.<CityBean>bindToLifecycle()).subscribe(new ApiSubscriber<CityBean>() {
            @Override
            protected void onFail(NetError error) {
                showDError(error, null);
            }

            @Override
            public void onNext(CityBean response) {
                cityAdapter.setNewData(response.data);
            }
        });
    }

    /**
     * code is the city_CODE of the tapped city; the reply replaces the whole area list.
     */
    void getArea(String code) {
        APPApi.getHttpService().getArea(code)
                .compose(XApi.<AreaBean>getApiTransformer())
                .compose(XApi.<AreaBean>getScheduler())
                .compose(this.<AreaBean>bindToLifecycle()).subscribe(new ApiSubscriber<AreaBean>() {
            @Override
            protected void onFail(NetError error) {
                // Passes null as the text target, since this screen has no empty view to show the
                // error in.
                showDError(error, null);
            }

            @Override
            public void onNext(AreaBean response) {
                areaAdapter.setNewData(response.data);
            }
        });
    }

    /**
     * Static, so the client outlives any single activity instance; only the re-creation in
     * initData and the cleanup in onDestroy release it.
     */
    public static AMapLocationClient mLocationClient;
    public AMapLocationListener mLocationListener;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected void onDestroy() {
        // Destroys the location client before the superclass teardown, so its listener no longer
        // updates this screen after it is gone.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
