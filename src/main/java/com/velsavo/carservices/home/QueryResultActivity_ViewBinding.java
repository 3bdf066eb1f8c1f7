/*
 * Binds the four annotated views of QueryResultActivity from a source view and nulls them again on
 * unbind.
 */
package com.velsavo.carservices.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;

public class QueryResultActivity_ViewBinding implements Unbinder {
  private QueryResultActivity target;

  /**
   * Each lookup fails with the field name in its message when the id is absent or the view has
   * another type.
   */
  public QueryResultActivity_ViewBinding(QueryResultActivity target, View source) {
    this.target = target;

    target.resultTv = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'resultTv'", TextView.class);
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'totalMoneyTv'", TextView.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'submitTv'", TextView.class);
    target.dataRlv = Utils.findRequiredViewAsType(source, R.id.rlv_data, "field 'dataRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QueryResultActivity target = this.target;
    // Nulling target before the fields means a repeated unbind throws IllegalStateException rather
    // than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultTv = null;
    target.totalMoneyTv = null;
    target.submitTv = null;
    target.dataRlv = null;
  }
}
