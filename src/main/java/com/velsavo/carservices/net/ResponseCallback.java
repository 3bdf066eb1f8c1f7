/*
 * Wraps a Retrofit callback around a two-method ResultListener and sorts each result by the body's
 * result code. Codes "0" and "9999" count as success. Code "4000" shows the message and restarts
 * LoginActivity in a new, cleared task without telling the listener. Any other code, a null body
 * or a transport failure calls onFailure.
 */
package com.velsavo.carservices.net;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velsavo.carservices.R;
import com.velsavo.carservices.login.LoginActivity;
import com.velsavo.core.http.bean.rsp.Response;

import retrofit2.Call;
import retrofit2.Callback;

public class ResponseCallback<RSP extends Response> implements Callback<RSP> {
    private Context context;
    private ResultListener<RSP> listener;
    private boolean showErrorTips = true;

    /**
     * Only the first vararg is read and the default is true. So (ctx, l) shows the
     * transport-failure toast, while (ctx, l, false) hides only that toast.
     */
    public ResponseCallback(Context context, ResultListener<RSP> listener, boolean... showErrorTips) {
        this.context = context;
        this.listener = listener;
        if (showErrorTips != null && showErrorTips.length > 0) {
            this.showErrorTips = showErrorTips[0];
        }
    }

    @Override
    public void onResponse(Call<RSP> call, retrofit2.Response<RSP> response) {
        RSP data = response.body();
        if (data != null) {
            String resCode = data.getResCode();
            String resMsg = data.getResMsg();
            // A null resCode matches neither check and falls through to the final else, which
            // shows a toast and calls onFailure.
            if (resCode != null && (resCode.equals("0") || resCode.equals("9999"))) {
                listener.onSuccess(data);
            } else if (resCode != null && resCode.equals("4000")) {
                // R.string.tips_error is used in place of resMsg when resMsg is empty.
                if (StringUtils.isEmpty(resMsg)) {
                    ToastUtils.showShort(R.string.tips_error);
                } else {
                    ToastUtils.showShort(resMsg);
                }
                Intent intent = new Intent(context, LoginActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity. CLEAR_TASK
                // removes the existing back stack, so LoginActivity starts alone in the new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            } else {
                if (StringUtils.isEmpty(resMsg)) {
                    ToastUtils.showShort(R.string.tips_error);
                } else {
                    ToastUtils.showShort(resMsg);
                }
                listener.onFailure();
            }
        } else {
            // Retrofit leaves body() null for unsuccessful HTTP codes, so those responses end here
            // with the generic error toast.
            ToastUtils.showShort(R.string.tips_error);
            listener.onFailure();
        }
    }

    @Override
    public void onFailure(Call<RSP> call, Throwable t) {
        if (showErrorTips) {
            ToastUtils.showShort(R.string.tips_error);
        }
        listener.onFailure();
    }

    public interface ResultListener<T> {
        void onFailure();

        void onSuccess(T data);
    }
}
