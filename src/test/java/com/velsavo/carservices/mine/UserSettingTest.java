/*
 * Drives the user settings screen under Robolectric against the backend reached through
 * RetrofitManager, then reads the saved profile back from that backend to check what the screen
 * really sent. The first test covers the storage permission path of the avatar by delivering
 * denied and granted results by hand. The second logs in a new user and seeds cached values in
 * SPUtils before the screen starts. It then uploads an avatar, hands back ID photo names as the
 * result of UploadDrivingLicenceActivity, and saves.
 */
package com.velsavo.carservices.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.velsavo.carservices.R;
import com.velsavo.carservices.ScreenTestBase;
import com.velsavo.carservices.home.UploadDrivingLicenceActivity;
import com.velsavo.core.app.C;
import com.velsavo.core.http.RetrofitManager;
import com.velsavo.core.http.bean.rsp.GetUserInfoResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** User settings (cached profile, avatar upload, ID photos, save). */
public class UserSettingTest extends ScreenTestBase {
    @Test
    public void avatarAsksForStorageAndADenialShowsTheTip() {
        UserSettingActivity settings = start(UserSettingActivity.class);
        click(settings, R.id.iv_avatar);
        String[] perms = shadowOf(settings).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, perms[0]);
        // Robolectric only records the permission request, so the test calls the result method
        // itself, using 100 as the request code and giving two results.
        settings.onRequestPermissionsResult(100, perms, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("未获得存储权限，无法选择照片", ShadowToast.getTextOfLatestToast());
        // The grant is checked after a denial in the same activity, so a retry after refusing must
        // still open the gallery pick.
        settings.onRequestPermissionsResult(100, perms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_PICK, shadowOf(settings).getNextStartedActivity().getAction());
    }

    @Test
    public void settingsUploadTheAvatarTakeTheIdPhotosAndSaveTheProfile() throws Exception {
        String phone = loginNewUser("");
        // These are put before start because the assertions right after start expect the cached
        // nick name on screen and the cached front photo name in the ID photo intent.
        SPUtils.getInstance().put(C.SP.NICK_NAME, "旧昵称");
        SPUtils.getInstance().put(C.SP.IDCARD_FRONT, "front0");
        UserSettingActivity settings = start(UserSettingActivity.class);
        EditText name = settings.findViewById(R.id.et_name);
        EditText nickName = settings.findViewById(R.id.et_nick_name);
        assertEquals("旧昵称", nickName.getText().toString());
        assertEquals(phone, ((TextView) settings.findViewById(R.id.tv_phone)).getText().toString());

        pickImage(settings, R.id.iv_avatar, "头像上传成功");

        click(settings, R.id.tv_idcard);
        Intent idcard = shadowOf(settings).getNextStartedActivity();
        assertEquals(UploadDrivingLicenceActivity.class.getName(), idcard.getComponent().getClassName());
        assertTrue(idcard.getBooleanExtra("isFromSettings", false));
        assertEquals("front0", idcard.getStringExtra("idcard_front"));
        // Only photo names come back in the result. The returned front1 and back1 must still reach
        // the server when tv_save is pressed later, as the last two assertions check.
        shadowOf(settings).receiveResult(idcard, Activity.RESULT_OK,
                new Intent().putExtra("idcard_front", "front1").putExtra("idcard_back", "back1"));

        name.setText("李四");
        nickName.setText("小李");
        click(settings, R.id.tv_save);
        waitForToast("保存成功");
        // The profile is read straight from the backend with the stored login key, so the check
        // covers what was sent, not what the screen shows. headImgUrl must begin with C.BASE_URL
        // followed by files/.
        GetUserInfoResponse.Data profile = RetrofitManager.getInstance().getService()
                .getUserInfo(SPUtils.getInstance().getString(C.SP.LOGIN_KEY)).execute().body().getResData();
        assertEquals("李四", profile.getName());
        assertEquals("小李", profile.getNikename());
        assertTrue(profile.getHeadImgUrl().startsWith(C.BASE_URL + "files/"));
        assertEquals("front1", profile.getIdcardFront());
        assertEquals("back1", profile.getIdcardBack());
    }
}
