/*
 * Lists medical members and lets the user add a new member or edit a tapped one. Both actions open
 * MedicalAddMemberActivity, told apart by the title and, for an edit, the member bean passed
 * along. The list reloads whenever a RefreshListEvent is delivered through EventBus.
 */
package com.tx.wljy.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.bean.MedicalMemberBean;
import com.hx.frame.bean.RefreshListEvent;
import com.tx.wljy.R;
import com.tx.wljy.home.activity.MedicalAddMemberActivity;
import com.tx.wljy.home.adapter.MedicalMemberAdapter;

import org.greenrobot.eventbus.Subscribe;

public class MedicalMemberFragment extends BaseListFragment {
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    @BindView(R.id.nullLayout)
    LinearLayout nullLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.medical_member_list_activity;
    }


    public static MedicalMemberFragment newInstance() {
        MedicalMemberFragment fragment = new MedicalMemberFragment();
        return fragment;
    }


    @Override
    public void initAdapter() {
        // The last argument, 1, selects the adapter's mode. MedicalRecordsFragment passes 2 to the
        // same adapter class.
        adapter = new MedicalMemberAdapter(getActivity(), mLRecyclerView, this, 1);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int i) {
                MedicalMemberBean bean = (MedicalMemberBean) o;
                // A null item is ignored. Otherwise the whole bean is passed as a Serializable
                // under "bean", so the edit screen receives the member itself and not just its id.
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "修改成员");
                    bundle.putSerializable("bean", bean);
                    go2Activity(MedicalAddMemberActivity.class, bundle);
                }
            }
        });
    }

    @OnClick(R.id.add_member_tv)
    public void onViewClicked(View view) {
        // No "bean" extra is added here. That absence, along with the "添加成员" title, is what
        // separates adding from editing.
        if (view.getId() == R.id.add_member_tv) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "添加成员");
            go2Activity(MedicalAddMemberActivity.class, bundle);
        }
    }

    /**
     * Every RefreshListEvent starts a full list refresh, whatever the event contains.
     */
    @Subscribe
    public void onEvent(RefreshListEvent bean) {
        startRefresh();
    }

}
