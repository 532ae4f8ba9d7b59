/*
 * Binds each view field of a PlayerAdapter.VideoViewHolder to its child view under a given root,
 * and later clears those fields. The constructor looks up seven view IDs, each one required and
 * cast to the field's type. unbind drops the holder reference before nulling every field, so a
 * second call fails.
 */
package com.tx.wljy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.tx.wljy.view.JZVideoPlayerStandardLoopVideo;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayerAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private PlayerAdapter.VideoViewHolder target;

  @UiThread
  public PlayerAdapter$VideoViewHolder_ViewBinding(PlayerAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout without this ID or with a view of another type raises
    // an error, and the quoted text names the field in that error.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", JZVideoPlayerStandardLoopVideo.class);
    target.loggoIv = Utils.findRequiredViewAsType(source, R.id.loggo_iv, "field 'loggoIv'", CircleImageView.class);
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'likeTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
    target.collectionTv = Utils.findRequiredViewAsType(source, R.id.collection_tv, "field 'collectionTv'", TextView.class);
    target.shareVideoTv = Utils.findRequiredViewAsType(source, R.id.share_video_tv, "field 'shareVideoTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerAdapter.VideoViewHolder target = this.target;
    // A null target means unbind already ran; it throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind call reach the check above.
    this.target = null;

    target.videoPlayer = null;
    target.loggoIv = null;
    target.likeTv = null;
    target.commentTv = null;
    target.collectionTv = null;
    target.shareVideoTv = null;
    target.titleTv = null;
  }
}
