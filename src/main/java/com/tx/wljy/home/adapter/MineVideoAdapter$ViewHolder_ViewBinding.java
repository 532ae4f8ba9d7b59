/*
 * Looks up the four views of one video grid cell by id and stores them in the holder's fields. It
 * nulls them again on unbind. Unbind may be called only once after construction.
 */
package com.tx.wljy.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;

public class MineVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineVideoAdapter.ViewHolder target;

  @UiThread
  public MineVideoAdapter$ViewHolder_ViewBinding(MineVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this lookup fail, naming the quoted field.
    target.videoThumbnailIv = Utils.findRequiredViewAsType(source, R.id.video_thumbnail_iv, "field 'videoThumbnailIv'", ImageView.class);
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'likeTv'", TextView.class);
    target.thumbnailRay = Utils.findRequiredViewAsType(source, R.id.thumbnail_ray, "field 'thumbnailRay'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineVideoAdapter.ViewHolder target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoThumbnailIv = null;
    target.likeTv = null;
    target.thumbnailRay = null;
    target.titleTv = null;
  }
}
