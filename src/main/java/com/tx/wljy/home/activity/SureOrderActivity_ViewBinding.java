/*
 * Connects SureOrderActivity's layout views to its fields and routes clicks on six of them to the
 * activity's single onViewClicked handler. The constructor looks up every id under one root view
 * and casts it to the field's type, throwing if a required view is missing or of another type. The
 * six clickable views are also kept in this object's own fields, so unbind can still detach their
 * listeners after the activity's fields are cleared. A binding is made on the UI thread once the
 * layout exists and can be unbound only once.
 */
package com.tx.wljy.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.tx.wljy.view.MyListView;
import com.tx.wljy.view.ShSwitchView;
import com.zk.titleView.TitleView;

public class SureOrderActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards, which is how a second unbind call is
     * detected.
     */
    private SureOrderActivity target;
    /**
     * These six fields hold only the views that get click listeners, kept apart from the
     * activity's fields so unbind can reach them after those are nulled.
     */
    private View view7f0900c9;
    private View view7f090257;
    private View view7f0901bc;
    private View view7f0901c4;
    private View view7f0900b7;
    private View view7f090096;

    @UiThread
    public SureOrderActivity_ViewBinding(SureOrderActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or every required lookup here fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SureOrderActivity_ViewBinding(final SureOrderActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.buyLv = Utils.findRequiredViewAsType(source, R.id.buy_lv, "field 'buyLv'", MyListView.class);
        target.payMoneryTv = Utils.findRequiredViewAsType(source, R.id.pay_monery_tv, "field 'payMoneryTv'", TextView.class);
        // Clickable views are found and cast in two steps because the same instance is both stored
        // in the activity and given a listener; the description names both the field and the
        // method, so an error points at both.
        view = Utils.findRequiredView(source, R.id.sure_pay_tv, "field 'surePayTv' and method 'onViewClicked'");
        target.surePayTv = Utils.castView(view, R.id.sure_pay_tv, "field 'surePayTv'", TextView.class);
        view7f0900c9 = view;
        // ButterKnife's debouncing listener drops repeated clicks arriving in quick succession, so
        // a fast double tap on the pay button does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same method with the clicked view, so onViewClicked
                // has to tell them apart by the view's id.
                target.onViewClicked(v);
            }
        });
        target.buttomLay = Utils.findRequiredViewAsType(source, R.id.buttom_lay, "field 'buttomLay'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.logistics_tv, "field 'logisticsTv' and method 'onViewClicked'");
        target.logisticsTv = Utils.castView(view, R.id.logistics_tv, "field 'logisticsTv'", TextView.class);
        view7f090257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.invoice_tv, "field 'invoiceTv' and method 'onViewClicked'");
        target.invoiceTv = Utils.castView(view, R.id.invoice_tv, "field 'invoiceTv'", TextView.class);
        view7f0901bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_address_lay, "field 'selectAddressLay' and method 'onViewClicked'");
        target.selectAddressLay = Utils.castView(view, R.id.select_address_lay, "field 'selectAddressLay'", LinearLayout.class);
        view7f0901c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.selectAddressLine = Utils.findRequiredView(source, R.id.select_address_line, "field 'selectAddressLine'");
        view = Utils.findRequiredView(source, R.id.already_address_ray, "field 'alreadyAddressRay' and method 'onViewClicked'");
        target.alreadyAddressRay = Utils.castView(view, R.id.already_address_ray, "field 'alreadyAddressRay'", RelativeLayout.class);
        view7f0900b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.shoppingNameTv = Utils.findRequiredViewAsType(source, R.id.shopping_name_tv, "field 'shoppingNameTv'", TextView.class);
        target.feedTv = Utils.findRequiredViewAsType(source, R.id.feed_tv, "field 'feedTv'", TextView.class);
        target.feedLay = Utils.findRequiredViewAsType(source, R.id.feed_lay, "field 'feedLay'", LinearLayout.class);
        target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_type_tv, "field 'payTypeTv' and method 'onViewClicked'");
        target.payTypeTv = Utils.castView(view, R.id.pay_type_tv, "field 'payTypeTv'", TextView.class);
        view7f090096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.addressDefaultSw = Utils.findRequiredViewAsType(source, R.id.address_default_sw, "field 'addressDefaultSw'", ShSwitchView.class);
        target.invoiceLay = Utils.findRequiredViewAsType(source, R.id.invoice_lay, "field 'invoiceLay'", LinearLayout.class);
        // The field is typed EditText, so the layout must declare an EditText or a subclass of it
        // under this id or the cast fails.
        target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", EditText.class);
        target.remarkLay = Utils.findRequiredViewAsType(source, R.id.remark_lay, "field 'remarkLay'", LinearLayout.class);
        target.feedLineView = Utils.findRequiredView(source, R.id.feed_line_view, "field 'feedLineView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SureOrderActivity target = this.target;
        // A second unbind throws instead of doing nothing, so a double unbind shows up at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later call hits the check above.
        this.target = null;

        target.titleView = null;
        target.nameTv = null;
        target.addressTv = null;
        target.buyLv = null;
        target.payMoneryTv = null;
        target.surePayTv = null;
        target.buttomLay = null;
        target.logisticsTv = null;
        target.invoiceTv = null;
        target.selectAddressLay = null;
        target.selectAddressLine = null;
        target.alreadyAddressRay = null;
        target.shoppingNameTv = null;
        target.feedTv = null;
        target.feedLay = null;
        target.totalTv = null;
        target.payTypeTv = null;
        target.addressDefaultSw = null;
        target.invoiceLay = null;
        target.remarkTv = null;
        target.remarkLay = null;
        target.feedLineView = null;

        // Listeners are removed through this object's own copies, since the activity's fields are
        // already null; this drops each anonymous listener's reference to the activity.
        view7f0900c9.setOnClickListener(null);
        view7f0900c9 = null;
        view7f090257.setOnClickListener(null);
        view7f090257 = null;
        view7f0901bc.setOnClickListener(null);
        view7f0901bc = null;
        view7f0901c4.setOnClickListener(null);
        view7f0901c4 = null;
        view7f0900b7.setOnClickListener(null);
        view7f0900b7 = null;
        view7f090096.setOnClickListener(null);
        view7f090096 = null;
    }
}
