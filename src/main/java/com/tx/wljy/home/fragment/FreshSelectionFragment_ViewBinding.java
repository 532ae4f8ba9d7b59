/*
 * Binds a FreshSelectionFragment to its inflated layout. The constructor looks up each required
 * view by id in the source view, stores it in the fragment's fields, and attaches debounced click
 * listeners to two views that both forward to the fragment's onViewClicked. unbind reverses this
 * by nulling the fragment fields and detaching the listeners, and it can run only once per binding
 * because it clears the target reference on the first call.
 */
package com.tx.wljy.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hx.frame.views.NullLayout;
import com.tx.wljy.R;
import com.tx.wljy.view.ListContainer;
import com.tx.wljy.view.MaxHeightRecyclerView;
import com.tx.wljy.view.ShopCarView;

public class FreshSelectionFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so it also marks the binding as released; a second unbind finds it null
     * and throws.
     */
    private FreshSelectionFragment target;
    /**
     * Keeps the clear_car_tv view only so unbind can remove its click listener.
     */
    private View view2131296455;
    /**
     * Keeps the car_limit view for the same listener removal in unbind.
     */
    private View view2131296429;

    @UiThread
    public FreshSelectionFragment_ViewBinding(final FreshSelectionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from source or the view has another
        // type; the quoted text names the field in that error.
        target.leftLv = Utils.findRequiredViewAsType(source, R.id.left_lv, "field 'leftLv'", ListView.class);
        target.rightLv = Utils.findRequiredViewAsType(source, R.id.listcontainer, "field 'rightLv'", ListContainer.class);
        target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", CoordinatorLayout.class);
        target.shopCarView = Utils.findRequiredViewAsType(source, R.id.car_mainfl, "field 'shopCarView'", ShopCarView.class);
        target.carContainer = Utils.findRequiredViewAsType(source, R.id.car_container, "field 'carContainer'", LinearLayout.class);
        target.carRecyclerview = Utils.findRequiredViewAsType(source, R.id.car_recyclerview, "field 'carRecyclerview'", MaxHeightRecyclerView.class);
        // Bound as a plain View, so no type cast is checked for blackview.
        target.blackview = Utils.findRequiredView(source, R.id.blackview, "field 'blackview'");
        target.distributionFeeTv = Utils.findRequiredViewAsType(source, R.id.distribution_fee_tv, "field 'distributionFeeTv'", TextView.class);
        target.nullLayout = Utils.findRequiredViewAsType(source, R.id.nullLayout, "field 'nullLayout'", NullLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.clear_car_tv, "method 'onViewClicked'");
        view2131296455 = view;
        // The debouncing listener filters out rapid repeat clicks before forwarding to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both bound views share this one handler, so the fragment must tell them apart by
                // the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.car_limit, "method 'onViewClicked'");
        view2131296429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FreshSelectionFragment target = this.target;
        // Guards against a double unbind, which would otherwise touch views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftLv = null;
        target.rightLv = null;
        target.rootview = null;
        target.shopCarView = null;
        target.carContainer = null;
        target.carRecyclerview = null;
        target.blackview = null;
        target.distributionFeeTv = null;
        target.nullLayout = null;

        // Detaching the listeners drops their references to the fragment, so the views no longer
        // call into it after unbind.
        view2131296455.setOnClickListener(null);
        view2131296455 = null;
        view2131296429.setOnClickListener(null);
        view2131296429 = null;
    }
}
