/*
 * Exercises registration, password and SMS-code login, the login mode switch and password reset
 * against the test backend. Helpers type into fields, click and wait for a given toast, and fetch
 * the code the server recorded for a phone, so the flows can finish without a real message.
 * Logged-in state is read from SPUtils: a non-empty LOGIN_KEY means logged in, and logout blanks
 * it together with the saved phone.
 */
package com.velsavo.carservices.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.velsavo.carservices.R;
import com.velsavo.carservices.ScreenTestBase;
import com.velsavo.carservices.navigation.NavigationActivity;
import com.velsavo.core.app.C;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Register, login by password or SMS code, reset password, and their checks. */
public class LoginFlowTest extends ScreenTestBase {

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Resets toasts before clicking so the wait matches a toast raised by this click; toast may be
     * a string resource id or literal text.
     */
    private static void clickToasts(Activity a, int id, Object toast) {
        ShadowToast.reset();
        click(a, id);
        String want = toast instanceof Integer ? a.getString((Integer) toast) : (String) toast;
        waitForToast(want);
    }

    /**
     * Requests a code for phone, expects the send-success toast, then types the code the test
     * server last issued to that number.
     */
    private static void sendCode(Activity a, String phone) {
        type(a, R.id.tv_phone, phone);
        clickToasts(a, R.id.tv_get_auth_code, R.string.login_get_auth_success);
        type(a, R.id.et_auth_code, server.lastAuthCode(phone));
    }

    /**
     * Creates and logs in a fresh user through the base class, then clears the saved phone and
     * login key so the app starts logged out; the tests below log that user in with abc12345.
     */
    private static String logout() throws Exception {
        String phone = loginNewUser("");
        SPUtils.getInstance().put(C.SP.PHONE, "");
        SPUtils.getInstance().put(C.SP.LOGIN_KEY, "");
        return phone;
    }

    /**
     * A good login finishes the screen and opens navigation; the saved login key must then be
     * non-empty, and it is returned so two logins can be compared.
     */
    private static String loginOk(LoginActivity a) {
        click(a, R.id.tv_login);
        waitFor(a::isFinishing);
        assertEquals(NavigationActivity.class.getName(), nextStarted(a));
        String key = SPUtils.getInstance().getString(C.SP.LOGIN_KEY);
        assertNotEquals("", key);
        return key;
    }

    @Test
    public void registerWithCodeLeadsToLogin() {
        RegisterActivity a = start(RegisterActivity.class);
        sendCode(a, newPhone());
        type(a, R.id.et_password, "abc12345");
        type(a, R.id.et_confirm_password, "abc12345");
        ((CheckBox) a.findViewById(R.id.cb)).setChecked(true);
        clickToasts(a, R.id.tv_register, R.string.tips_register_success);
        assertEquals(LoginActivity.class.getName(), nextStarted(a));
    }

    @Test
    public void registerChecksRunInOrder() {
        RegisterActivity a = start(RegisterActivity.class);
        // Checks run one field at a time: an empty phone is rejected even by the code button, and
        // a ten-digit number is rejected on register.
        clickToasts(a, R.id.tv_get_auth_code, R.string.login_incorrect_phone);
        type(a, R.id.tv_phone, "1234567890");
        clickToasts(a, R.id.tv_register, R.string.login_incorrect_phone);
        type(a, R.id.tv_phone, newPhone());
        clickToasts(a, R.id.tv_register, R.string.login_auth_code_empty);
        // Any non-empty code passes the local check; the wrong code is caught only by the server
        // at the very end.
        type(a, R.id.et_auth_code, "000000x");
        clickToasts(a, R.id.tv_register, R.string.login_password_format_tips);
        // abc1234 fails the format check while abc12345 passes it.
        type(a, R.id.et_password, "abc1234");
        clickToasts(a, R.id.tv_register, R.string.login_password_format_tips);
        type(a, R.id.et_password, "abc12345");
        clickToasts(a, R.id.tv_register, R.string.login_confirm_password_empty);
        type(a, R.id.et_confirm_password, "abc12346");
        clickToasts(a, R.id.tv_register, R.string.login_password_not_same);
        type(a, R.id.et_confirm_password, "abc12345");
        clickToasts(a, R.id.tv_register, R.string.tips_checkbox);
        ((CheckBox) a.findViewById(R.id.cb)).setChecked(true);
        // With every local check passed, the request reaches the server, which rejects the made-up
        // code, and nothing starts.
        clickToasts(a, R.id.tv_register, "验证码错误");
        assertNull(nextStarted(a));
    }

    @Test
    public void loginByPasswordAndBySmsCodeSavesKeyAndPhone() throws Exception {
        String phone = logout();
        LoginActivity a = start(LoginActivity.class);
        // After logout the phone field starts empty; after a good login, the next login screen is
        // prefilled with the saved phone.
        assertEquals("", text(a, R.id.tv_phone));
        type(a, R.id.tv_phone, phone);
        type(a, R.id.et_password, "abc12345");
        String key = loginOk(a);
        assertEquals(phone, SPUtils.getInstance().getString(C.SP.PHONE));
        LoginActivity b = start(LoginActivity.class);
        assertEquals(phone, text(b, R.id.tv_phone));
        click(b, R.id.tv_use_auth_code);
        sendCode(b, phone);
        // A login by SMS code issues a different login key from the password login.
        assertNotEquals(key, loginOk(b));
    }

    @Test
    public void modeSwitchFlipsLayoutsAndLabel() {
        LoginActivity a = start(LoginActivity.class);
        int[] ids = {R.id.ll_password, R.id.iv_password_divider, R.id.ll_auth_code, R.id.iv_auth_code_divider};
        for (int round = 0; round < 3; round++) {
            // Even rounds are password mode and odd rounds are code mode. i > 1 picks the two
            // code-mode views, and == is applied after that comparison, so each view is visible
            // only in its own mode.
            boolean code = round % 2 == 1;
            for (int i = 0; i < ids.length; i++) {
                assertEquals(code == i > 1 ? View.VISIBLE : View.GONE, a.findViewById(ids[i]).getVisibility());
            }
            // The switch label names the mode it switches to.
            assertEquals(a.getString(code ? R.string.login_use_password : R.string.login_use_auth_code),
                    text(a, R.id.tv_use_auth_code));
            click(a, R.id.tv_use_auth_code);
        }
    }

    @Test
    public void resetPasswordChecksThenNewPasswordLogsIn() throws Exception {
        String phone = logout();
        ResetPasswordActivity r = start(ResetPasswordActivity.class);
        // Reset checks the phone, then the code, then the password format before asking the
        // server; the made-up code is refused and nothing starts.
        clickToasts(r, R.id.tv_submit, R.string.login_phone_tips);
        type(r, R.id.tv_phone, phone);
        clickToasts(r, R.id.tv_submit, R.string.login_auth_code_tips);
        type(r, R.id.et_auth_code, "000000x");
        clickToasts(r, R.id.tv_submit, R.string.login_password_format_tips);
        type(r, R.id.et_password, "new12345");
        clickToasts(r, R.id.tv_submit, "验证码错误");
        assertNull(nextStarted(r));
        // With a real code the reset succeeds and restarts login with exactly the new-task and
        // clear-task flags, which empties the back stack.
        sendCode(r, phone);
        clickToasts(r, R.id.tv_submit, R.string.login_reset_password_success);
        Intent next = shadowOf(r).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.tv_phone, phone);
        type(a, R.id.et_password, "abc12345");
        // The old password is now refused and the screen stays open; the new one logs in.
        clickToasts(a, R.id.tv_login, "密码或验证码错误");
        assertFalse(a.isFinishing());
        type(a, R.id.et_password, "new12345");
        loginOk(a);
    }
}
