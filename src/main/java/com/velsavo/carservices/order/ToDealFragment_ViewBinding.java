/*
 * Assigns ToDealFragment's RecyclerView and empty-state view from the root by id and nulls both on
 * unbind. A second unbind throws because the target is already cleared.
 */
package com.velsavo.carservices.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;

public class ToDealFragment_ViewBinding implements Unbinder {
    private ToDealFragment target;

    public ToDealFragment_ViewBinding(ToDealFragment target, View source) {
        this.target = target;

        target.toDealRlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'toDealRlv'", RecyclerView.class);
        // The empty view is taken as a plain View, so its type in the layout is not checked.
        target.emptyView = Utils.findRequiredView(source, R.id.layout_empty, "field 'emptyView'");
    }

    @Override
    public void unbind() {
        ToDealFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toDealRlv = null;
        target.emptyView = null;
    }
}
