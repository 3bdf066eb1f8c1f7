/*
 * Edits the user's profile. initView fills the form from values cached in SPUtils. A tap on the
 * avatar checks storage permissions before the image picker opens; the picked file path is then
 * uploaded through UserInfoPresenter, which reports the new URL to onAvatarUploaded. The ID card
 * row opens UploadDrivingLicenceActivity and takes both photo addresses back in onActivityResult.
 * Save sends the form together with the image addresses held in fields, and those values are
 * written back to the cache only when the presenter reports success.
 */
package com.velsavo.carservices.mine;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velsavo.carservices.R;
import com.velsavo.carservices.home.UploadDrivingLicenceActivity;
import com.velsavo.carservices.mine.contract.MineOperationView;
import com.velsavo.carservices.mine.presenter.UserInfoPresenter;
import com.velsavo.core.app.C;
import com.velsavo.core.base.BaseActivity;
import com.velsavo.core.mvp.BasePresenter;
import com.velsavo.core.mvp.IBaseView;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Profile settings. Starts from the cached profile, uploads a new avatar, takes the ID card photos
 * back from UploadDrivingLicenceActivity and saves everything through UserInfoPresenter.
 */
public class UserSettingActivity extends BaseActivity implements MineOperationView,
        EasyPermissions.PermissionCallbacks {

    /**
     * onActivityResult uses these codes to tell the picker result from the ID card page result;
     * the permission request uses its own code, 100.
     */
    private static final int REQUEST_PICK_AVATAR = 201;    //选择头像
    private static final int REQUEST_IDCARD = 202;         //上传身份证照片

    private ImageView avatarIv;
    private EditText nameEt;
    private EditText nickNameEt;
    private TextView phoneTv;
    private ImageView idcardFrontIv;
    private ImageView idcardBackIv;

    /**
     * These three fields hold the values sent on save. They start from the cache and change after
     * an upload or a return from the ID card page, but the cache itself changes only after a
     * successful save.
     */
    private String avatarUrl;       //头像地址
    private String idcardFront;     //身份证正面照
    private String idcardBack;      //身份证反面照
    /**
     * Snapshot of the form text taken when save is tapped, so onUserInfoSaved caches what was sent
     * even if the fields are edited meanwhile.
     */
    private String savingName;      //正在保存的姓名
    private String savingNickName;  //正在保存的昵称

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    protected IBaseView initAttachView() {
        return this;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The save, upload and result handlers cast mPresenter to UserInfoPresenter, so it must
        // stay that type.
        return new UserInfoPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.mine_user_setting);

        avatarIv = findViewById(R.id.iv_avatar);
        nameEt = findViewById(R.id.et_name);
        nickNameEt = findViewById(R.id.et_nick_name);
        phoneTv = findViewById(R.id.tv_phone);
        idcardFrontIv = findViewById(R.id.iv_idcard_front);
        idcardBackIv = findViewById(R.id.iv_idcard_back);

        //显示缓存的用户信息
        avatarUrl = SPUtils.getInstance().getString(C.SP.HEAD_IMG_URL);
        idcardFront = SPUtils.getInstance().getString(C.SP.IDCARD_FRONT);
        idcardBack = SPUtils.getInstance().getString(C.SP.IDCARD_BACK);
        nameEt.setText(SPUtils.getInstance().getString(C.SP.NAME));
        nickNameEt.setText(SPUtils.getInstance().getString(C.SP.NICK_NAME));
        phoneTv.setText(SPUtils.getInstance().getString(C.SP.PHONE));
        // Glide shows the default avatar while loading and again when the cached URL is empty or
        // fails, so an account without an avatar sees the default icon.
        Glide.with(this).load(avatarUrl)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_avatar).error(R.mipmap.ic_avatar))
                .into(avatarIv);
        // No placeholder or error image is set for the ID card photos here.
        Glide.with(this).load(idcardFront).into(idcardFrontIv);
        Glide.with(this).load(idcardBack).into(idcardBackIv);

        avatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStoragePermission();
            }
        });

        findViewById(R.id.tv_idcard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserSettingActivity.this, UploadDrivingLicenceActivity.class);
                // The flag and the two current addresses go to the upload page. Its result must
                // carry the photos back under the same idcard_front and idcard_back keys that
                // onActivityResult reads.
                intent.putExtra("isFromSettings", true);
                intent.putExtra("idcard_front", idcardFront);
                intent.putExtra("idcard_back", idcardBack);
                startActivityForResult(intent, REQUEST_IDCARD);
            }
        });

        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savingName = nameEt.getText().toString();
                savingNickName = nickNameEt.getText().toString();
                // phoneTv is only ever set from the cache, so the phone sent is the cached number;
                // null image addresses are sent as empty strings.
                String phone = phoneTv.getText().toString();
                ((UserInfoPresenter) mPresenter).updateUserInfo(savingName, savingNickName, phone,
                        orEmpty(avatarUrl), orEmpty(idcardFront), orEmpty(idcardBack));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that is not OK, or that carries no intent, falls through to the base class, as
        // do unknown request codes.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_PICK_AVATAR) {
                // An empty path, from a null URI or an unreadable row, skips the upload without
                // any message.
                String path = getPathFromUri(data.getData());
                if (!StringUtils.isEmpty(path)) {
                    ((UserInfoPresenter) mPresenter).uploadAvatar(path);
                }
                return;
            } else if (requestCode == REQUEST_IDCARD) {
                //身份证照片由上传页面带回
                idcardFront = orEmpty(data.getStringExtra("idcard_front"));
                // A missing extra becomes an empty string and replaces the previous address; both
                // images then reload from the new values.
                idcardBack = orEmpty(data.getStringExtra("idcard_back"));
                Glide.with(this).load(idcardFront).into(idcardFrontIv);
                Glide.with(this).load(idcardBack).into(idcardBackIv);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 头像上传成功回调, url is the new avatar URL.
     */
    @Override
    public void onAvatarUploaded(String url) {
        // Only the field and the image change here; the cache keeps the old URL until a save
        // succeeds.
        avatarUrl = url;
        ToastUtils.showShort(getString(R.string.user_setting_avatar_success));
        Glide.with(this).load(avatarUrl)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_avatar).error(R.mipmap.ic_avatar))
                .into(avatarIv);
    }

    @Override
    public void showLoading() {
        // Avatar uploads and profile saves share the base class's loading indicator through
        // onLoadingStart and onLoadingEnd.
        onLoadingStart();
    }

    @Override
    public void hideLoading() {
        onLoadingEnd();
    }

    @Override
    public void showSaving() {
        onLoadingStart();
    }

    @Override
    public void hideSaving() {
        onLoadingEnd();
    }

    /**
     * Called by UserInfoPresenter when the profile was saved: the saved values become the cache.
     */
    @Override
    public void onUserInfoSaved() {
        ToastUtils.showShort(getString(R.string.user_setting_success));
        // savingName and savingNickName stay null if save was never tapped; orEmpty stores such
        // nulls as empty strings.
        SPUtils.getInstance().put(C.SP.NAME, orEmpty(savingName));
        SPUtils.getInstance().put(C.SP.NICK_NAME, orEmpty(savingNickName));
        SPUtils.getInstance().put(C.SP.HEAD_IMG_URL, orEmpty(avatarUrl));
        SPUtils.getInstance().put(C.SP.IDCARD_FRONT, orEmpty(idcardFront));
        SPUtils.getInstance().put(C.SP.IDCARD_BACK, orEmpty(idcardBack));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private static String orEmpty(String s) {
        // For example, null gives "" and "abc" gives "abc".
        return s == null ? "" : s;
    }

    private void pickImage() {
        Intent pickImageIntent = new Intent(Intent.ACTION_PICK, null);
        // Limits the picker to images on external storage; the chosen URI comes back under
        // REQUEST_PICK_AVATAR.
        pickImageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpg");
        startActivityForResult(pickImageIntent, REQUEST_PICK_AVATAR);
    }

    //请求读写权限
    private void requestStoragePermission() {
        // Runtime permissions exist from Android M on; below that, the manifest grants are enough
        // and the picker opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                pickImage();
            } else {
                // EasyPermissions shows the rationale text and later calls onPermissionsGranted or
                // onPermissionsDenied with request code 100.
                EasyPermissions.requestPermissions(this, getString(R.string.home_upload_permission), 100, perms);
            }
        } else {
            pickImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions dispatch it to the granted and denied
        // callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The picker opens whatever the request code, since this activity requests permissions
        // only for the avatar.
        pickImage();
    }

    /**
     * A denial only shows a toast, and the avatar stays unchanged.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //权限被拒绝
        ToastUtils.showShort(getString(R.string.home_upload_permission_tips));
    }

    /**
     * 获取图片绝对路径, "" when the picker gave no usable row.
     */
    public String getPathFromUri(Uri uri) {
        String path = "";
        if (uri == null) {
            return path;
        }
        String[] proj = {MediaStore.Images.Media.DATA};
        // Queries the picked URI for its DATA column, which holds the image's file path on the
        // device.
        Cursor actualImageCursor = managedQuery(uri, proj, null, null, null);
        if (actualImageCursor == null || !actualImageCursor.moveToFirst()) {
            return path;
        }
        int actual_image_column_index = actualImageCursor.getColumnIndex(MediaStore.Images.Media.DATA);
        // getColumnIndex returns -1 when the provider lacks that column, and that case also gives
        // an empty path.
        if (actual_image_column_index < 0) {
            return path;
        }
        path = actualImageCursor.getString(actual_image_column_index);
        return path;
    }
}
