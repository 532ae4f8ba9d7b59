/*
 * Connects the fifteen view fields of TenderingServerDetailsActivity to the views in its layout;
 * unlike the order screen's binding, no click listeners are set here. The constructor looks up
 * each id under the root and casts it to the field's type, throwing if a view is missing or of
 * another type. unbind nulls the same fifteen fields and can be called only once.
 */
package com.tx.wljy.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.tx.wljy.view.MyGridView;
import com.zk.titleView.TitleView;

public class TenderingServerDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind and becomes null afterwards; that null is how a repeated
     * unbind is detected.
     */
    private TenderingServerDetailsActivity target;

    @UiThread
    public TenderingServerDetailsActivity_ViewBinding(TenderingServerDetailsActivity target) {
        // The decor view is the lookup root, so the activity's content view has to be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TenderingServerDetailsActivity_ViewBinding(TenderingServerDetailsActivity target, View source) {
        this.target = target;

        // Every field here is required: a layout without one of these ids makes the constructor
        // throw, naming the field in the message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.viewSv = Utils.findRequiredViewAsType(source, R.id.view_sv, "field 'viewSv'", ScrollView.class);
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", TextView.class);
        target.postEt = Utils.findRequiredViewAsType(source, R.id.post_et, "field 'postEt'", TextView.class);
        target.tellEt = Utils.findRequiredViewAsType(source, R.id.tell_et, "field 'tellEt'", TextView.class);
        target.qualificationLevelEt = Utils.findRequiredViewAsType(source, R.id.qualification_level_et, "field 'qualificationLevelEt'", TextView.class);
        target.corporateNameEt = Utils.findRequiredViewAsType(source, R.id.corporate_name_et, "field 'corporateNameEt'", TextView.class);
        target.creditCodeEt = Utils.findRequiredViewAsType(source, R.id.credit_code_et, "field 'creditCodeEt'", TextView.class);
        target.companyAddressEt = Utils.findRequiredViewAsType(source, R.id.company_address_et, "field 'companyAddressEt'", TextView.class);
        target.companyMailboxEt = Utils.findRequiredViewAsType(source, R.id.company_mailbox_et, "field 'companyMailboxEt'", TextView.class);
        target.describeEt = Utils.findRequiredViewAsType(source, R.id.describe_et, "field 'describeEt'", TextView.class);
        target.imageTableGv = Utils.findRequiredViewAsType(source, R.id.image_table_gv, "field 'imageTableGv'", MyGridView.class);
        target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", TextView.class);
        target.timeEt = Utils.findRequiredViewAsType(source, R.id.time_et, "field 'timeEt'", TextView.class);
        target.tenderingTellEt = Utils.findRequiredViewAsType(source, R.id.tendering_tell_et, "field 'tenderingTellEt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TenderingServerDetailsActivity target = this.target;
        // Calling unbind a second time throws rather than silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the view tree; any use of
        // them after unbind throws a NullPointerException.
        target.titleView = null;
        target.viewSv = null;
        target.nameEt = null;
        target.postEt = null;
        target.tellEt = null;
        target.qualificationLevelEt = null;
        target.corporateNameEt = null;
        target.creditCodeEt = null;
        target.companyAddressEt = null;
        target.companyMailboxEt = null;
        target.describeEt = null;
        target.imageTableGv = null;
        target.titleEt = null;
        target.timeEt = null;
        target.tenderingTellEt = null;
    }
}
