package com.tx.wljy.home.activity;

import android.os.Bundle;

import com.hx.frame.base.list.BaseListActivity;
import com.hx.frame.bean.RefreshListEvent;
import com.tx.wljy.R;
import com.tx.wljy.home.adapter.MedicalRecordsAdapter;

import org.greenrobot.eventbus.Subscribe;

/**
 * 一位成员的就医记录，右上角添加
 */
public class MedicalRecordsListActivity extends BaseListActivity {

    @Override
    protected int getLayoutId2() {
        return R.layout.circle_hotspot_fragment;
    }

    @Override
    public void initAdapter() {
        adapter = new MedicalRecordsAdapter(this, mLRecyclerView, getIntent().getStringExtra("pid"), this);
    }

    @Override
    protected void initTitle() {
        setTitle("就医记录");
        setRightText("添加");
    }

    @Override
    public void onRightClick() {
        Bundle bundle = new Bundle();
        bundle.putString("pid", getIntent().getStringExtra("pid"));
        bundle.putString("title", "添加就医记录");
        go2Activity(AddMedicalRecordsActivity.class, bundle);
    }

    @Subscribe
    public void onEvent(RefreshListEvent event) {
        startRefresh();
    }
}
