/*
 * Binds LoginActivity's annotated fields to views looked up under a root view and sends clicks on
 * six of them to onViewClicked. The constructor does the binding, and unbind undoes it by clearing
 * the fields and detaching the listeners. It keeps its own references to the click-bound views so
 * the listeners can be removed later.
 */
package com.tx.wljy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.zk.clear.ClearEditText;
import com.zk.titleView.TitleView;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which makes a second unbind throw.
     */
    private LoginActivity target;

    /**
     * The six click-bound views, kept only so unbind can remove their listeners; the names are
     * used as they stand.
     */
    private View view2131296592;
    private View view2131296463;
    private View view2131296626;
    private View view2131296793;
    private View view2131297217;
    private View view2131296461;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups fail with an exception naming the field when the id is missing
        // or the view has another type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.mAccountET = Utils.findRequiredViewAsType(source, R.id.accountET, "field 'mAccountET'", ClearEditText.class);
        target.mPassET = Utils.findRequiredViewAsType(source, R.id.passET, "field 'mPassET'", ClearEditText.class);
        // A view that is both a field and a click source is found once as a plain View, cast into
        // the field, stored for unbind, and then given a listener.
        view = Utils.findRequiredView(source, R.id.eyeIV, "field 'mEyeIV' and method 'onViewClicked'");
        target.mEyeIV = Utils.castView(view, R.id.eyeIV, "field 'mEyeIV'", ImageView.class);
        view2131296592 = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.codeLoginTV, "field 'codeLoginTV' and method 'onViewClicked'");
        target.codeLoginTV = Utils.castView(view, R.id.codeLoginTV, "field 'codeLoginTV'", TextView.class);
        view2131296463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forgetPassTV, "field 'forgetPassTV' and method 'onViewClicked'");
        target.forgetPassTV = Utils.castView(view, R.id.forgetPassTV, "field 'forgetPassTV'", TextView.class);
        view2131296626 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.loginBtn, "field 'mLoginBtn' and method 'onViewClicked'");
        target.mLoginBtn = Utils.castView(view, R.id.loginBtn, "field 'mLoginBtn'", TextView.class);
        view2131296793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.registerBtn, "field 'registerBtn' and method 'onViewClicked'");
        target.registerBtn = Utils.castView(view, R.id.registerBtn, "field 'registerBtn'", TextView.class);
        view2131297217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two layouts and the code field only get fields and no listeners, so unbind has no
        // views of theirs to detach.
        target.pwdLay = Utils.findRequiredViewAsType(source, R.id.pwd_lay, "field 'pwdLay'", LinearLayout.class);
        target.codeET = Utils.findRequiredViewAsType(source, R.id.codeET, "field 'codeET'", ClearEditText.class);
        target.codeLay = Utils.findRequiredViewAsType(source, R.id.code_lay, "field 'codeLay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.codeBtn, "field 'codeBtn' and method 'onViewClicked'");
        target.codeBtn = Utils.castView(view, R.id.codeBtn, "field 'codeBtn'", Button.class);
        view2131296461 = view;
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
        LoginActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the binding no longer holds the activity.
        this.target = null;

        target.titleView = null;
        target.mAccountET = null;
        target.mPassET = null;
        target.mEyeIV = null;
        target.codeLoginTV = null;
        target.forgetPassTV = null;
        target.mLoginBtn = null;
        target.registerBtn = null;
        target.pwdLay = null;
        target.codeET = null;
        target.codeLay = null;
        target.codeBtn = null;

        // Removing each listener drops the anonymous listener's reference to the activity and
        // stops late clicks from reaching a cleared target.
        view2131296592.setOnClickListener(null);
        view2131296592 = null;
        view2131296463.setOnClickListener(null);
        view2131296463 = null;
        view2131296626.setOnClickListener(null);
        view2131296626 = null;
        view2131296793.setOnClickListener(null);
        view2131296793 = null;
        view2131297217.setOnClickListener(null);
        view2131297217 = null;
        view2131296461.setOnClickListener(null);
        view2131296461 = null;
    }
}
