/*
 * Wires PreciseQueryActivity's annotated view fields and its provision click handler to views
 * found in a source view, and undoes that wiring on unbind.
 */
package com.velsavo.carservices.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;

public class PreciseQueryActivity_ViewBinding implements Unbinder {
  private PreciseQueryActivity target;

  private View provisionView;

  /**
   * Each required lookup fails with a message naming the field if the id is missing or the view
   * has another type, so the layout must contain all these ids.
   */
  public PreciseQueryActivity_ViewBinding(final PreciseQueryActivity target, View source) {
    this.target = target;

    View view;
    target.carNumEt = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'carNumEt'", EditText.class);
    target.carFrameEt = Utils.findRequiredViewAsType(source, R.id.et_car_frame, "field 'carFrameEt'", EditText.class);
    target.carEngineEt = Utils.findRequiredViewAsType(source, R.id.et_car_engine, "field 'carEngineEt'", EditText.class);
    target.carTypeSpinner = Utils.findRequiredViewAsType(source, R.id.sp_car_type, "field 'carTypeSpinner'", Spinner.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'sureTv'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_provision, "method 'provision'");
    provisionView = view;
    // The debouncing listener drops clicks that come in rapid succession, so a double tap does not
    // open the provision screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.provision(v);
      }
    });
  }

  @Override
  public void unbind() {
    PreciseQueryActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again. The click
    // listener is also removed, so the view no longer calls into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carNumEt = null;
    target.carFrameEt = null;
    target.carEngineEt = null;
    target.carTypeSpinner = null;
    target.sureTv = null;
    target.cb = null;

    provisionView.setOnClickListener(null);
    provisionView = null;
  }
}
