/*
 * Binds the date text, image grid and info layout of an album row, by resource id, into
 * MyAlbumAdapter.ViewHolder, and clears them on unbind. A missing view, or one of the wrong type,
 * throws with the quoted field name.
 */
package com.tx.wljy.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.tx.wljy.view.MyGridView;

public class MyAlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAlbumAdapter.ViewHolder target;

  @UiThread
  public MyAlbumAdapter$ViewHolder_ViewBinding(MyAlbumAdapter.ViewHolder target, View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.imageTableGv = Utils.findRequiredViewAsType(source, R.id.image_table_gv, "field 'imageTableGv'", MyGridView.class);
    target.inforLay = Utils.findRequiredViewAsType(source, R.id.infor_lay, "field 'inforLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAlbumAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.imageTableGv = null;
    target.inforLay = null;
  }
}
