package com.tx.wljy.home.activity;

import com.hx.frame.base.fragment.BaseFragment;
import com.tx.wljy.R;
import com.tx.wljy.home.fragment.OwnerCertificationFragment;
import com.tx.wljy.home.fragment.PublicationManagementFragment;
import com.tx.wljy.home.fragment.RentalSaleFragment;

/**
 * 认证发布：业主认证审核、租售发布、发布管理
 */
public class MyPropertyActivity extends TabsFragmentActivity {

    @Override
    protected String getTitleText() {
        return "认证发布";
    }

    @Override
    protected int getTitleArray() {
        return R.array.my_property;
    }

    @Override
    protected BaseFragment createFragment(int index, String title) {
        // Page 0 is owner certification and page 1 is rental/sale publishing. Any other index is
        // publication management, so the order must match R.array.my_property.
        if (index == 1) {
            return RentalSaleFragment.newInstance(propertyId);
        }
        return index == 0 ? OwnerCertificationFragment.newInstance(propertyId) : PublicationManagementFragment.newInstance(propertyId);
    }
}
