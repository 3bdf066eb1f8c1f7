/*
 * Binds QuestionsActivity's questionsTv to the tv_questions view of a source view and clears it on
 * unbind. A missing or wrongly typed view fails the lookup, and a second unbind throws
 * IllegalStateException.
 */
package com.velsavo.carservices.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;

public class QuestionsActivity_ViewBinding implements Unbinder {
  private QuestionsActivity target;

  public QuestionsActivity_ViewBinding(QuestionsActivity target, View source) {
    this.target = target;

    target.questionsTv = Utils.findRequiredViewAsType(source, R.id.tv_questions, "field 'questionsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionsTv = null;
  }
}
