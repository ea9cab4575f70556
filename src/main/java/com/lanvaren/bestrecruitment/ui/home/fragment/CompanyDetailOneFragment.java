/*
 * Shows one company's detail page. It reads the company id from the fragment arguments, fetches
 * the detail record when data is initialised, and fills the text views and a four-column label
 * grid from the reply. Coordinates parsed from the reply are kept in lat and lon along with a
 * joined address string. A tap on the address row then opens a route plan to that point in an
 * external map app when its package is installed, and shows a toast otherwise.
 */
package com.lanvaren.bestrecruitment.ui.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseFragment;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.home.adapter.CompanyDetailOneAdapter;
import com.lanvaren.bestrecruitment.ui.home.bean.CompanyDetailsBean;
import com.lanvaren.bestrecruitment.utils.GridSpacingItemDecoration;
import com.lanvaren.bestrecruitment.utils.IsAvilibleUtil;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.TitleBar;

public class CompanyDetailOneFragment extends BaseFragment {
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.scale_tv)
    TextView scaleTv;
    @BindView(R.id.introduction_tv)
    TextView introductionTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.week_tv)
    TextView weekTv;
    @BindView(R.id.welfare_rv)
    RecyclerView welfareRv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    /**
     * Created with the fragment and attached to welfareRv in initView; onNext replaces its items
     * with the reply's label list.
     */
    CompanyDetailOneAdapter adapter = new CompanyDetailOneAdapter();

    /**
     * Boxed so that null can mean no usable coordinates. lat and lon are set or cleared together,
     * so a non-null lat means lon is non-null too.
     */
    Double lat, lon;
    /**
     * The same joined text that addressTv shows, kept as the destination name for the route link.
     */
    String address;

    /**
     * The only place the id argument is written. getCompanyId reads it back, so the fragment must
     * be created here for getArguments to hold it.
     */
    public static CompanyDetailOneFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        CompanyDetailOneFragment fragment = new CompanyDetailOneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void addListener() {

    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        return false;
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_company_details_one;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getData();
    }

    void getData() {
        // The request passes through the shared API transformer and scheduler, and bindToLifecycle
        // ties the subscription to this fragment's lifecycle.
        APPApi.getHttpService().getCompanyDetail(getCompanyId())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<CompanyDetailsBean>() {

                    @Override
                    protected void onFail(NetError error) {
                        // The error is shown without a target view, since this page sets no empty
                        // view.
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(final CompanyDetailsBean companyDetailsBean) {
                        // Without numeric coordinates lat stays null, so a tap on the address does
                        // nothing; the texts below are filled either way.
                        try {
                            // Both parse calls sit in one try. Double.parseDouble throws
                            // NullPointerException on a null field and NumberFormatException on
                            // non-numeric text, and if lon fails after lat has parsed, the catch
                            // still clears both.
                            lat = Double.parseDouble(companyDetailsBean.data.ci_lat);
                            lon = Double.parseDouble(companyDetailsBean.data.ci_lon);
                        } catch (NullPointerException | NumberFormatException e) {
                            lat = lon = null;
                        }
                        scaleTv.setText(companyDetailsBean.data.ci_scale);
                        introductionTv.setText(companyDetailsBean.data.ci_content);
                        timeTv.setText(companyDetailsBean.data.ci_workTime);
                        weekTv.setText(companyDetailsBean.data.ci_rest);
                        // Province, city, area and detail are concatenated as they are, with no
                        // separator between them.
                        addressTv.setText(companyDetailsBean.data.ci_province + companyDetailsBean.data.ci_city + companyDetailsBean.data.ci_area + companyDetailsBean.data.ci_address_detail);
                        address = companyDetailsBean.data.ci_province + companyDetailsBean.data.ci_city + companyDetailsBean.data.ci_area + companyDetailsBean.data.ci_address_detail;
                        nameTv.setText(companyDetailsBean.data.ci_name);
                        typeTv.setText(companyDetailsBean.data.ci_industry);
                        adapter.setNewData(companyDetailsBean.data.label);
                    }
                });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Four columns; the spacing decoration is given the same column count of 4.
        welfareRv.setLayoutManager(new GridLayoutManager(mActivity, 4));
        welfareRv.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        welfareRv.setAdapter(adapter);
    }

    @OnClick(R.id.address_ll)
    public void onViewClicked() {

        // Checking lat alone is enough, because lon is only non-null together with it.
        if (lat==null){
            return;
        }

        // Checks by package name that the map app is installed before building an intent for it.
        if (IsAvilibleUtil.isAvilible(mActivity, "com.autonavi.minimap")) {
            // The destination coordinates go in as plain numbers. The address name goes through
            // Uri.encode so that spaces, ampersands or non-ASCII characters cannot break the query
            // string.
            Uri uri = Uri.parse("amapuri://route/plan/?dlat="
                    + lat + "&dlon=" + lon + "&dname="
                    + Uri.encode(address) + "&dev=0&t=0");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else {
            ToastUtils.showToast("您的手机尚未安装高德地图,请前往应用商城安装高德地图");
        }

    }

    /**
     * Reads back the id stored by newInstance; without those arguments getArguments returns null.
     */
    private String getCompanyId() {
        return getArguments().getString("id");
    }
}
