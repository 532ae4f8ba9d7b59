/*
 * Wires the five child views of a comment row into SuggestionCommentAdapter.ViewHolder and clears
 * them on unbind. Each lookup is required and typed, so a row layout that lacks one of these ids,
 * or holds a different view class there, fails in this constructor. unbind clears target first, so
 * a second call throws.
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

public class SuggestionCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private SuggestionCommentAdapter.ViewHolder target;

  @UiThread
  public SuggestionCommentAdapter$ViewHolder_ViewBinding(SuggestionCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'nickNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.detailsLay = Utils.findRequiredViewAsType(source, R.id.details_lay, "field 'detailsLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nickNameTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.detailsLay = null;
  }
}
