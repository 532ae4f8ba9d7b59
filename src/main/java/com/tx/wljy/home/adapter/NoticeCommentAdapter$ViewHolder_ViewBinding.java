/*
 * Connects the seven views of a comment row (avatar, name, time, remark, content, details
 * container and nested child list) to the fields of its view holder, and detaches them again. The
 * constructor resolves each one by ID from the source view. unbind drops its own reference before
 * nulling the fields, so calling it twice throws IllegalStateException.
 */
package com.tx.wljy.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;

public class NoticeCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticeCommentAdapter.ViewHolder target;

  @UiThread
  public NoticeCommentAdapter$ViewHolder_ViewBinding(NoticeCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its ID is absent or the view has another class, and names the quoted
    // field in the error; the first failure stops the lookups after it.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'nickNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.detailsLay = Utils.findRequiredViewAsType(source, R.id.details_lay, "field 'detailsLay'", LinearLayout.class);
    target.childLv = Utils.findRequiredViewAsType(source, R.id.child_lv, "field 'childLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nickNameTv = null;
    target.timeTv = null;
    target.remarkTv = null;
    target.contentTv = null;
    target.detailsLay = null;
    target.childLv = null;
  }
}
