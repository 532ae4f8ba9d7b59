/*
 * Wires the child views of a suggestion list row into the fields of SuggestionAdapter.ViewHolder,
 * and later clears them. The constructor looks up each view in the row's root by its id and casts
 * it to the field's type. unbind drops the holder reference first and then nulls the same thirteen
 * fields, so each binding can be undone only once.
 */
package com.tx.wljy.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.tx.wljy.view.MyGridView;

public class SuggestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private SuggestionAdapter.ViewHolder target;

  @UiThread
  public SuggestionAdapter$ViewHolder_ViewBinding(SuggestionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if source has no view with that id or
    // the view is not of the given class, naming the quoted field in the message.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'nickNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.tvExpandOrFold = Utils.findRequiredViewAsType(source, R.id.tv_expand_or_fold, "field 'tvExpandOrFold'", TextView.class);
    target.detailsLay = Utils.findRequiredViewAsType(source, R.id.details_lay, "field 'detailsLay'", LinearLayout.class);
    target.imageTableGv = Utils.findRequiredViewAsType(source, R.id.image_table_gv, "field 'imageTableGv'", MyGridView.class);
    target.inforLay = Utils.findRequiredViewAsType(source, R.id.infor_lay, "field 'inforLay'", LinearLayout.class);
    target.browseTv = Utils.findRequiredViewAsType(source, R.id.browse_tv, "field 'browseTv'", TextView.class);
    target.clickZanIv = Utils.findRequiredViewAsType(source, R.id.click_zan_iv, "field 'clickZanIv'", ImageView.class);
    target.praiseTv = Utils.findRequiredViewAsType(source, R.id.praise_tv, "field 'praiseTv'", TextView.class);
    target.clickZanLay = Utils.findRequiredViewAsType(source, R.id.click_zan_lay, "field 'clickZanLay'", LinearLayout.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even while the holder's own
    // references are still being dropped.
    this.target = null;

    target.headIv = null;
    target.nickNameTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.tvExpandOrFold = null;
    target.detailsLay = null;
    target.imageTableGv = null;
    target.inforLay = null;
    target.browseTv = null;
    target.clickZanIv = null;
    target.praiseTv = null;
    target.clickZanLay = null;
    target.commentTv = null;
  }
}
