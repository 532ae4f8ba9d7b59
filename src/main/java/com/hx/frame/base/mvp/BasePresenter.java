/*
 * Generic base presenter binding a view and an optional model, and deriving an Activity and
 * Context from the view. The one-argument constructor sets only the view, leaving model, activity
 * and context null. The two-argument constructor fills activity and context only when the view is
 * an Activity or a support Fragment; any other view leaves both null.
 */
package com.hx.frame.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

public class BasePresenter<M extends BaseModel, V extends BaseView> {
    protected V mView;
    protected M mModel;
    protected Activity activity;
    protected Context mContext;


    public BasePresenter(V view) {
        this.mView = view;
    }

    public BasePresenter(V view, M model) {
        this.mView = view;
        this.mModel = model;

        if (view instanceof Activity) {
            this.activity = (Activity) view;
            this.mContext = activity.getBaseContext();
        } else if (view instanceof Fragment) {
            Fragment view1 = (Fragment) view;
            // Fragment.getContext and getActivity return null while the fragment is detached, so
            // both fields can be null here.
            this.mContext = view1.getContext();
            this.activity = view1.getActivity();
        }
    }

}
