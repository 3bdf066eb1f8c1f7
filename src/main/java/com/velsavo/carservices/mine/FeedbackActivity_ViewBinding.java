package com.velsavo.carservices.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;

/**
 * Connects FeedbackActivity's input, counter and send views to their layout ids on construction,
 * and unbind releases them.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so the layout must provide
    // all three.
    target.feedbackEt = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'feedbackEt'", EditText.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'sureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Nulling target first means a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackEt = null;
    target.numTv = null;
    target.sureTv = null;
  }
}
