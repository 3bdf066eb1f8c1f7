/*
 * Feeds hand-made Retrofit results straight into ResponseCallback, with no server and no Call, and
 * records what the listener and the toasts saw. Codes 0 and 9999 succeed silently. Code 4000
 * toasts the message and restarts LoginActivity without calling the listener. Other codes toast
 * and fail, and an empty body or a transport failure also fails.
 */
package com.velsavo.carservices.net;

import android.app.Application;
import android.content.Intent;

import com.velsavo.carservices.R;
import com.velsavo.carservices.login.LoginActivity;
import com.velsavo.core.http.bean.rsp.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The result codes, empty bodies and transport failures that every screen's calls rest on. */
@RunWith(RobolectricTestRunner.class)
public class ResponseCallbackTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds one letter per listener call, S for onSuccess and F for onFailure, so a test can
     * assert both order and count as one string such as FF.
     */
    private final StringBuilder calls = new StringBuilder();
    private Response got;

    @Before
    public void clear() {
        ShadowToast.reset();
    }

    /**
     * The boolean varargs go to ResponseCallback unchanged. The tests show that false silences the
     * toast on a transport failure but not on an empty body.
     */
    private ResponseCallback<Response> callback(boolean... tips) {
        return new ResponseCallback<>(app, new ResponseCallback.ResultListener<Response>() {
            @Override public void onFailure() { calls.append('F'); }
            @Override public void onSuccess(Response data) { calls.append('S'); got = data; }
        }, tips);
    }

    private String answer(String code, String msg) {
        Response r = new Response();
        r.setResCode(code);
        r.setResMsg(msg);
        ShadowToast.reset();
        // The Call is passed as null, so these tests pass only if the callback leaves it untouched
        // on these paths.
        callback().onResponse(null, retrofit2.Response.success(r));
        // Checks that onSuccess received the very body object. Because calls only grows, this
        // check also runs on every later answer in the same test.
        if (calls.indexOf("S") >= 0) assertSame(r, got);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void zeroAnd9999AreSuccessWithoutToast() {
        assertNull(answer("0", "ok"));
        assertNull(answer("9999", "未查到"));
        assertEquals("SS", calls.toString());
    }

    @Test
    public void code4000ToastsAndRestartsLoginWithoutCallingTheListener() {
        assertEquals("登录已失效", answer("4000", "登录已失效"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // With an empty message, the toast falls back to R.string.tips_error.
        assertEquals(app.getString(R.string.tips_error), answer("4000", ""));
        assertEquals("", calls.toString());
    }

    @Test
    public void otherCodeToastsTheMessageAndFails() {
        assertEquals("验证码错误", answer("1", "验证码错误"));
        assertEquals(app.getString(R.string.tips_error), answer("2", null));
        assertEquals("FF", calls.toString());
        // Codes 1 and 2 start no activity, unlike 4000.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void emptyBodyAndTransportFailureFail() {
        String error = app.getString(R.string.tips_error);
        // A success with a null body still toasts tips_error even though the flag is false, and it
        // counts as a failure.
        callback(false).onResponse(null, retrofit2.Response.success(null));
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        callback().onFailure(null, new java.io.IOException());
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        callback(false).onFailure(null, new java.io.IOException());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("FFF", calls.toString());
    }
}
