/*
 * Lets the user pick an industry in two levels and returns it to the caller. initData loads the
 * first-level list. Tapping a first-level item marks it as the only selected one and loads its
 * second-level items into the second list, replacing whatever was there. Tapping a second-level
 * item marks it and ends the screen with RESULT_OK, passing the item's iis_name under "data" and
 * its iis_id under "id".
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.home.bean.IndustryInfoFirstBean;
import com.lanvaren.bestrecruitment.ui.home.bean.IndustryInfoSecondBean;
import com.lanvaren.bestrecruitment.ui.mine.adapter.IndustryAdapter;
import com.lanvaren.bestrecruitment.ui.mine.adapter.IndustryTwoAdapter;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import java.util.List;

/**
 * 选择行业
 */
public class IndustryActivity extends BaseActivity {


    /**
     * First-level list, filled by getIndustryInfoFirst.
     */
    @BindView(R.id.province_rv)
    RecyclerView industryRv;
    /**
     * Second-level list, refilled by getIndustryInfoSecond on each first-level tap.
     */
    @BindView(R.id.city_rv)
    RecyclerView industryTwoRv;
    /**
     * Created with the activity, attached in initView and filled only by the fetch callbacks.
     */
    IndustryAdapter industryAdapter = new IndustryAdapter();
    IndustryTwoAdapter industryTwoAdapter = new IndustryTwoAdapter();

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("选择行业");
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_industry;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected void addListener() {
        // The loop clears every isSelect before setting the tapped one, so exactly one item stays
        // flagged; after tapping position 0 then position 2, only item 2 is marked.
        // notifyDataSetChanged redraws every row with the new flags.
        industryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<IndustryInfoFirstBean.DataBean> dataBeanList = adapter.getData();
                for (IndustryInfoFirstBean.DataBean bean : dataBeanList) {
                    bean.isSelect = false;
                }
                dataBeanList.get(position).isSelect = true;
                adapter.notifyDataSetChanged();
                // Each tap starts a new fetch keyed by iif_id; its response replaces the second
                // list.
                getIndustryInfoSecond(dataBeanList.get(position).iif_id);
            }
        });

        industryTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<IndustryInfoSecondBean.DataBean> dataBeanList = adapter.getData();
                for (IndustryInfoSecondBean.DataBean bean : dataBeanList) {
                    bean.isSelect = false;
                }
                dataBeanList.get(position).isSelect = true;
                adapter.notifyDataSetChanged();
                // Callers read the chosen name from "data" and the id from "id"; the screen
                // finishes right after setting this result.
                setResult(RESULT_OK, new Intent().putExtra("data", dataBeanList.get(position).iis_name).putExtra("id", dataBeanList.get(position).iis_id));
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Each RecyclerView needs a layout manager before it can lay out rows; both lists are
        // vertical.
        industryRv.setLayoutManager(new LinearLayoutManager(mContext));
        industryRv.setAdapter(industryAdapter);
        industryTwoRv.setLayoutManager(new LinearLayoutManager(mContext));
        industryTwoRv.setAdapter(industryTwoAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getIndustryInfoFirst();
    }

    /**
     * On failure an error is shown and the first list stays empty; on success setNewData replaces
     * its contents.
     */
    void getIndustryInfoFirst() {
        APPApi.getHttpService().getIndustryInfoFirst()
                .compose(XApi.<IndustryInfoFirstBean>getApiTransformer())
                .compose(XApi.<IndustryInfoFirstBean>getScheduler())
                .compose(this.<IndustryInfoFirstBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndustryInfoFirstBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(IndustryInfoFirstBean industryInfoFirstBean) {

                        industryAdapter.setNewData(industryInfoFirstBean.data);
                    }
                });
    }

    /**
     * Second-level items for one first-level id; a failed request leaves the previous second-level
     * items shown.
     */
    void getIndustryInfoSecond(String industryFirstId) {
        APPApi.getHttpService().getIndustryInfoSecond(industryFirstId)
                .compose(XApi.<IndustryInfoSecondBean>getApiTransformer())
                .compose(XApi.<IndustryInfoSecondBean>getScheduler())
                .compose(this.<IndustryInfoSecondBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndustryInfoSecondBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(IndustryInfoSecondBean industryInfoSecondBean) {

                        industryTwoAdapter.setNewData(industryInfoSecondBean.data);
                    }
                });
    }
}
