/*
 * Shows the same member list as MedicalMemberFragment, but a tapped member opens
 * MedicalRecordsListActivity instead of an editor. The adapter is built in mode 2, and this
 * fragment is its row click listener.
 */
package com.tx.wljy.home.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.bean.MedicalMemberBean;
import com.tx.wljy.R;
import com.tx.wljy.home.activity.MedicalRecordsListActivity;
import com.tx.wljy.home.adapter.MedicalMemberAdapter;

public class MedicalRecordsFragment extends BaseListFragment implements BaseListAdapter.OnItemClickListener {
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    @BindView(R.id.nullLayout)
    LinearLayout nullLayout;

    public static MedicalRecordsFragment newInstance() {
        MedicalRecordsFragment fragment = new MedicalRecordsFragment();
        return fragment;
    }

    @Override
    public void initAdapter() {
        // Mode 2 of MedicalMemberAdapter; the member editing screen uses mode 1.
        adapter = new MedicalMemberAdapter(getActivity(), mLRecyclerView, this, 2);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(Object o, int i) {
        MedicalMemberBean bean = (MedicalMemberBean) o;
        // A null item is ignored. Only the member's id is passed, under the key "pid".
        if (bean!=null){
            Bundle bundle = new Bundle();
            bundle.putString("pid", bean.getId());
            go2Activity(MedicalRecordsListActivity.class,bundle);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.medical_records_list_fragment;
    }
}
