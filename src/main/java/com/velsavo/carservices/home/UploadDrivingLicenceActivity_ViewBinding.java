/*
 * Wires the views of UploadDrivingLicenceActivity: the constructor looks up five required views in
 * the given source view and stores them in the activity's fields, and unbind clears them again.
 * Each lookup throws if the id is missing or the view has another type, so the layout must hold
 * all five.
 */
package com.velsavo.carservices.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;

public class UploadDrivingLicenceActivity_ViewBinding implements Unbinder {
  private UploadDrivingLicenceActivity  target;

  public UploadDrivingLicenceActivity_ViewBinding(UploadDrivingLicenceActivity target,
      View source) {
    this.target = target;

    target.frontIv = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'frontIv'", ImageView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
    target.uploadFrontIv = Utils.findRequiredViewAsType(source, R.id.iv_upload_front, "field 'uploadFrontIv'", ImageView.class);
    target.uploadBackIv = Utils.findRequiredViewAsType(source, R.id.iv_upload_back, "field 'uploadBackIv'", ImageView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'sureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadDrivingLicenceActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind call fail at the null check above instead of
    // clearing the fields twice.
    this.target = null;

    target.frontIv = null;
    target.backIv = null;
    target.uploadFrontIv = null;
    target.uploadBackIv = null;
    target.sureTv = null;
  }
}
