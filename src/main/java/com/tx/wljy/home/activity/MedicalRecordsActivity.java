package com.tx.wljy.home.activity;

import com.hx.frame.base.fragment.BaseFragment;
import com.tx.wljy.R;
import com.tx.wljy.home.fragment.MedicalMemberFragment;
import com.tx.wljy.home.fragment.MedicalRecordsFragment;

/**
 * 医疗档案：档案、家庭成员
 */
public class MedicalRecordsActivity extends TabsFragmentActivity {

    @Override
    protected String getTitleText() {
        return "医疗档案";
    }

    @Override
    protected int getTitleArray() {
        return R.array.medical_records;
    }

    @Override
    protected BaseFragment createFragment(int index, String title) {
        // Every index other than 0 gets the member page.
        return index == 0 ? MedicalRecordsFragment.newInstance() : MedicalMemberFragment.newInstance();
    }
}
