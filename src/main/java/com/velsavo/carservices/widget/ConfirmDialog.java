/*
 * Builds an AlertDialog with a message and one confirm button, once, in the private constructor.
 * The dialog is reached only through the static create methods and show; the one-argument create
 * reads its message from a string resource, and the other takes any text.
 */
package com.velsavo.carservices.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.velsavo.carservices.R;

/**
 * A message dialog with a single confirm button that only closes it.
 */
public class ConfirmDialog {

    private AlertDialog dialog;

    private ConfirmDialog(Context context, String message) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The button only dismisses the dialog; callers get no notice that confirm
                        // was pressed.
                        d.dismiss();
                    }
                })
                .create();
    }

    /**
     * Uses the default "not yet available" message.
     */
    public static ConfirmDialog create(Context context) {
        return create(context, context.getString(R.string.confirm_dialog_default));
    }

    public static ConfirmDialog create(Context context, String message) {
        return new ConfirmDialog(context, message);
    }

    public void show() {
        dialog.show();
    }
}
