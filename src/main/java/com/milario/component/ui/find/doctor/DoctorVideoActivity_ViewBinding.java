/*
 * Wires DoctorVideoActivity to its layout. The constructor resolves seventeen views into the
 * activity's fields, covering the two video surfaces, labels, icons and container views, and hooks
 * two views, doctor_cancel and doctor_cancel_img, to cancelCallBeforeVideo. Lookups go through
 * ButterKnife's Utils, which fails if an id is missing or a view has a different type than the one
 * asked for. unbind nulls every field and detaches both listeners, and it must be called only
 * once.
 */
package com.milario.component.ui.find.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CircleImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class DoctorVideoActivity_ViewBinding implements Unbinder {
  private DoctorVideoActivity target;

  /**
   * Kept so unbind can still remove listeners after the target reference has been released.
   */
  private View cancelView;
  private View cancelImgView;

  public DoctorVideoActivity_ViewBinding(DoctorVideoActivity target) {
    // Resolves views from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorVideoActivity_ViewBinding(final DoctorVideoActivity target, View source) {
    this.target = target;

    target.mLocalView = Utils.findRequiredViewAsType(source, R.id.local_video_preview, "field 'mLocalView'", TXCloudVideoView.class);
    target.mRemoteView = Utils.findRequiredViewAsType(source, R.id.doctor_remote_video, "field 'mRemoteView'", TXCloudVideoView.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.doctor_video_time, "field 'mTxtTime'", TextView.class);
    // Found once as a plain View and then cast, so the same instance serves both as the mTxtCancel
    // field and as the click source.
    View view = Utils.findRequiredView(source, R.id.doctor_cancel, "field 'mTxtCancel' and method 'cancelCallBeforeVideo'");
    target.mTxtCancel = Utils.castView(view, R.id.doctor_cancel, "field 'mTxtCancel'", TextView.class);
    cancelView = view;
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelCallBeforeVideo();
      }
    });
    target.mViewBeforeView = Utils.findRequiredView(source, R.id.doctor_video_pre_view, "field 'mViewBeforeView'");
    target.mViewVideoView = Utils.findRequiredView(source, R.id.doctor_video_video_view, "field 'mViewVideoView'");
    target.mTxtInTime = Utils.findRequiredViewAsType(source, R.id.doctor_video_in_time, "field 'mTxtInTime'", TextView.class);
    // Bound as TextView; findRequiredViewAsType checks that the layout's view is of this class, so
    // the activity field and the layout widget must both agree with it.
    target.mHangupIv = Utils.findRequiredViewAsType(source, R.id.doctor_hangup, "field 'mHangupIv'", TextView.class);
    target.mImgCamera = Utils.findRequiredViewAsType(source, R.id.doctor_change_camera, "field 'mImgCamera'", TextView.class);
    target.mImgVoice = Utils.findRequiredViewAsType(source, R.id.doctor_change_voice, "field 'mImgVoice'", ImageView.class);
    target.mCollectionView = Utils.findRequiredView(source, R.id.doctor_video_collect, "field 'mCollectionView'");
    target.mLookView = Utils.findRequiredViewAsType(source, R.id.doctor_video_look, "field 'mLookView'", TextView.class);
    target.mToPicView = Utils.findRequiredViewAsType(source, R.id.doctor_video_picture, "field 'mToPicView'", TextView.class);
    target.mCollectionIv = Utils.findRequiredViewAsType(source, R.id.doctor_detail_collection_iv, "field 'mCollectionIv'", ImageView.class);
    target.mCollectionTv = Utils.findRequiredViewAsType(source, R.id.doctor_detail_collection_tx, "field 'mCollectionTv'", TextView.class);
    target.mDoctorImg = Utils.findRequiredViewAsType(source, R.id.my_doctor_head_img, "field 'mDoctorImg'", CircleImageView.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.doctor_video_title, "field 'mDoctorName'", TextView.class);
    // No activity field is set for this view; it only gives a second tap target that runs the same
    // cancelCallBeforeVideo as doctor_cancel.
    cancelImgView = Utils.findRequiredView(source, R.id.doctor_cancel_img, "method 'cancelCallBeforeVideo'");
    cancelImgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelCallBeforeVideo();
      }
    });
  }

  @Override
  public void unbind() {
    DoctorVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so that a repeat call hits the exception above instead
    // of running twice.
    this.target = null;

    target.mLocalView = null;
    target.mRemoteView = null;
    target.mTxtTime = null;
    target.mTxtCancel = null;
    target.mViewBeforeView = null;
    target.mViewVideoView = null;
    target.mTxtInTime = null;
    target.mHangupIv = null;
    target.mImgCamera = null;
    target.mImgVoice = null;
    target.mCollectionView = null;
    target.mLookView = null;
    target.mToPicView = null;
    target.mCollectionIv = null;
    target.mCollectionTv = null;
    target.mDoctorImg = null;
    target.mDoctorName = null;

    // Uses the saved views rather than target.mTxtCancel, which has just been set to null.
    cancelView.setOnClickListener(null);
    cancelView = null;
    cancelImgView.setOnClickListener(null);
    cancelImgView = null;
  }
}
