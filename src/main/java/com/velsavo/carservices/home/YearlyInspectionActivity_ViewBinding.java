/*
 * Connects YearlyInspectionActivity to its layout. The constructor looks up sixteen required
 * views, stores them in the activity's fields, and attaches a click listener on tv_provision that
 * calls the activity's provision method. unbind reverses this by nulling every field and removing
 * that listener, and it may run only once per instance.
 */
package com.velsavo.carservices.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;

public class YearlyInspectionActivity_ViewBinding implements Unbinder {
  private YearlyInspectionActivity  target;

  /**
   * Kept so unbind can detach the provision click listener; the activity has no field for this
   * view.
   */
  private View provisionView;

  /**
   * target is final because the anonymous listener below calls target.provision.
   */
  public YearlyInspectionActivity_ViewBinding(final YearlyInspectionActivity target, View source) {
    this.target = target;

    target.stepFirstTv = Utils.findRequiredViewAsType(source, R.id.tv_commission_step_1, "field 'stepFirstTv'", TextView.class);
    target.stepSecondTv = Utils.findRequiredViewAsType(source, R.id.tv_commission_step_2, "field 'stepSecondTv'", TextView.class);
    target.stepThirdTv = Utils.findRequiredViewAsType(source, R.id.tv_commission_step_3, "field 'stepThirdTv'", TextView.class);
    target.stepFourthTv = Utils.findRequiredViewAsType(source, R.id.tv_commission_step_4, "field 'stepFourthTv'", TextView.class);
    target.commissionFirstTv = Utils.findRequiredViewAsType(source, R.id.tv_commission_1, "field 'commissionFirstTv'", TextView.class);
    target.commissionSecondTv = Utils.findRequiredViewAsType(source, R.id.tv_commission_2, "field 'commissionSecondTv'", TextView.class);
    target.commissionBeforeFirstTv = Utils.findRequiredViewAsType(source, R.id.tv_commission_before_1, "field 'commissionBeforeFirstTv'", TextView.class);
    target.commissionBeforeSecondTv = Utils.findRequiredViewAsType(source, R.id.tv_commission_before_2, "field 'commissionBeforeSecondTv'", TextView.class);
    target.commissionBeforeThirdTv = Utils.findRequiredViewAsType(source, R.id.tv_commission_before_3, "field 'commissionBeforeThirdTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    // sureTv is bound only as a field; its click handling is set in
    // YearlyInspectionActivity.initFormFields.
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'sureTv'", TextView.class);
    target.carNumEt = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'carNumEt'", EditText.class);
    target.carFrameEt = Utils.findRequiredViewAsType(source, R.id.et_car_frame, "field 'carFrameEt'", EditText.class);
    target.carEngineEt = Utils.findRequiredViewAsType(source, R.id.et_car_engine, "field 'carEngineEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    // Looked up without a type cast because only its click is needed. The message names the
    // method, so a missing view reports which binding failed.
    View view = Utils.findRequiredView(source, R.id.tv_provision, "method 'provision'");
    provisionView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not start provision twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.provision(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YearlyInspectionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeat unbind throw at the check above rather than reach
    // provisionView, which is null by then.
    this.target = null;

    target.stepFirstTv = null;
    target.stepSecondTv = null;
    target.stepThirdTv = null;
    target.stepFourthTv = null;
    target.commissionFirstTv = null;
    target.commissionSecondTv = null;
    target.commissionBeforeFirstTv = null;
    target.commissionBeforeSecondTv = null;
    target.commissionBeforeThirdTv = null;
    target.dateTv = null;
    target.sureTv = null;
    target.carNumEt = null;
    target.carFrameEt = null;
    target.carEngineEt = null;
    target.nameEt = null;
    target.cb = null;

    // Removes the listener, which holds the activity, from the view before dropping the reference.
    provisionView.setOnClickListener(null);
    provisionView = null;
  }
}
