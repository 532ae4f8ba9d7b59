/*
 * Base fragment for a contact list. It gives the list a vertical linear layout and links the
 * letter side bar to the dialog text view. It registers itself to receive letter touches, but its
 * data loading and its letter handling are both empty here.
 */
package com.tx.wljy.chart.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.hx.frame.base.fragment.BaseFragment;
import com.tx.wljy.R;
import com.tx.wljy.view.SideBar;

public class BaseContactFragment extends BaseFragment implements SideBar.OnTouchingLetterChangedListener {
    private static String TAG = BaseContactFragment.class.getSimpleName();
    @BindView(R.id.rv_contacts)
    RecyclerView rvContacts;
    @BindView(R.id.tv_group_dialog)
    TextView tvGroupDialog;
    @BindView(R.id.sv_sidebar)
    SideBar svSidebar;



    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvContacts.setLayoutManager(linearLayoutManager);
        // The fragment is the side bar's listener, so each touched letter arrives in
        // onTouchingLetterChanged below.
        svSidebar.setOnTouchingLetterChangedListener(this);
        svSidebar.setTextView(tvGroupDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_contacts_list;
    }

    @Override
    public void onTouchingLetterChanged(String s) {

    }

}
