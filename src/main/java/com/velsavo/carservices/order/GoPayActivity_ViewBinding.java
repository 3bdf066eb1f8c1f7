/*
 * Fills GoPayActivity's seven order-detail and pay text views from the given root by id, each
 * required to exist and be a TextView, and nulls them on unbind. The target reference is cleared
 * before the fields, so unbinding a second time finds it null and throws.
 */
package com.velsavo.carservices.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;

public class GoPayActivity_ViewBinding implements Unbinder {
    private GoPayActivity target;

    /**
     * The source is the root searched for each id; the quoted strings name the field in the error
     * raised when an id is missing.
     */
    public GoPayActivity_ViewBinding(GoPayActivity target, View source) {
        this.target = target;

        target.orderIdTv = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'orderIdTv'", TextView.class);
        target.carNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'carNumberTv'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
        target.fenTv = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'fenTv'", TextView.class);
        target.violationTv = Utils.findRequiredViewAsType(source, R.id.tv_violation, "field 'violationTv'", TextView.class);
        target.payInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'payInfoTv'", TextView.class);
        target.toPayTv = Utils.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'toPayTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local lets the field be cleared first while the views are still reachable
        // for nulling.
        GoPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderIdTv = null;
        target.carNumberTv = null;
        target.moneyTv = null;
        target.fenTv = null;
        target.violationTv = null;
        target.payInfoTv = null;
        target.toPayTv = null;
    }
}
