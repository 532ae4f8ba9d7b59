package com.tx.wljy.home.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.hx.frame.base.list.BaseListActivity;
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.bean.MedicalRecordsBean;
import com.hx.frame.bean.RefreshListEvent;
import com.tx.wljy.R;
import com.tx.wljy.home.adapter.MedicalRecordsAdapter;

import org.greenrobot.eventbus.Subscribe;

/**
 * 一位成员的就医记录与合计支出，点一条查看，右上角添加
 */
public class MedicalRecordsListActivity extends BaseListActivity implements BaseListAdapter.OnItemClickListener {

    @Override
    protected int getLayoutId2() {
        return R.layout.medical_records_list_activity;
    }

    @Override
    public void initAdapter() {
        // "pid" picks the member whose records load. The adapter writes the total into total_tv.
        MedicalRecordsAdapter recordsAdapter = new MedicalRecordsAdapter(this, mLRecyclerView, getIntent().getStringExtra("pid"), this);
        recordsAdapter.setViewData((TextView) findViewById(R.id.total_tv));
        recordsAdapter.setOnItemClickListener(this);
        adapter = recordsAdapter;
    }

    @Override
    protected void initTitle() {
        setTitle("就医记录");
        setRightText("添加");
    }

    @Override
    public void onRightClick() {
        Bundle bundle = new Bundle();
        // "pid" is passed on so the new record belongs to the same member.
        bundle.putString("pid", getIntent().getStringExtra("pid"));
        bundle.putString("title", "添加就医记录");
        go2Activity(AddMedicalRecordsActivity.class, bundle);
    }

    /** 查看就医记录 */
    @Override
    public void onItemClick(Object data, int position) {
        Bundle bundle = new Bundle();
        // Type 2 opens an existing record (passed as "bean") in the same page used for adding.
        bundle.putInt("type", 2);
        bundle.putSerializable("bean", (MedicalRecordsBean) data);
        bundle.putString("title", "就医记录");
        go2Activity(AddMedicalRecordsActivity.class, bundle);
    }

    /**
     * Reloads the list whenever a RefreshListEvent arrives.
     */
    @Subscribe
    public void onEvent(RefreshListEvent event) {
        startRefresh();
    }
}
