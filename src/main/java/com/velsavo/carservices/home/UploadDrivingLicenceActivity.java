/*
 * Lets the user pick a front and a back image from the gallery, uploads each through
 * SupplementPresenter, and keeps the returned URLs. Intent extras select one of three entry modes:
 * after an order (an order id plus a success dialog), after a failed query (an error message
 * dialog), or from settings (existing image URLs, shown and then handed back as the result). A tap
 * on either image sets uploadingFront, asks for storage permission and opens the picker with
 * request code 101 or 102. onActivityResult turns the chosen Uri into a file path and uploads it,
 * and onImageUploaded uses uploadingFront to decide which side the URL belongs to.
 */
package com.velsavo.carservices.home;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.velsavo.carservices.R;
import com.velsavo.carservices.home.contract.StatusView;
import com.velsavo.carservices.home.presenter.SupplementPresenter;
import com.velsavo.carservices.navigation.NavigationActivity;
import com.velsavo.carservices.widget.ConfirmDialog;
import com.velsavo.core.base.BaseActivity;
import com.velsavo.core.mvp.BasePresenter;
import com.velsavo.core.mvp.IBaseView;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class UploadDrivingLicenceActivity extends BaseActivity implements StatusView,
        EasyPermissions.PermissionCallbacks{

    @BindView(R.id.tv_sure)
    TextView sureTv;
    @BindView(R.id.iv_upload_front)
    ImageView uploadFrontIv;
    @BindView(R.id.iv_upload_back)
    ImageView uploadBackIv;
    @BindView(R.id.iv_front)
    ImageView frontIv;
    @BindView(R.id.iv_back)
    ImageView backIv;

    /**
     * Set only by the two image taps and read both after the permission grant and after the
     * upload, so it decides which side every later step fills.
     */
    private boolean uploadingFront;     //是否正在上传身份证正面照
    /**
     * Holds the URL from a successful upload, or the value passed in from settings. This is what
     * is submitted or returned, not the local image.
     */
    private String frontIdCard;     //身份证正面照
    private String backIdCard;      //身份证反面照
    /**
     * Set only by onImageUploaded; the submit check needs both sides set before a supplement is
     * sent.
     */
    private boolean frontUploaded;  //是否上传了身份证正面图片
    private boolean backUploaded;   //是否上传了身份证反面图片
    /**
     * The last picked image, shown locally once its upload succeeds.
     */
    private Uri imageUri;           //用户选择的图片

    @Override
    protected void initView(Bundle savedInstanceState) {

        //是否从查询结果页面跳转过来，如果是，显示提示对话框
        boolean isFromQueryResult = getIntent().getBooleanExtra(QueryResultActivity.fromQueryResultExtra, false);
        if(isFromQueryResult){
            ConfirmDialog.create(this, getString(R.string.home_order_success_tips2)).show();
        }

        //是否从精准查询页面跳转过来并带有错误信息，如果是，显示错误信息
        String message = getIntent().getStringExtra(PreciseQueryActivity.messageExtra);
        if(!StringUtils.isEmpty(message)){
            ConfirmDialog.create(this, message).show();
        }

        // In settings mode the existing images are displayed from the passed values and, unless
        // replaced by new uploads, are returned unchanged on submit.
        boolean isFromSettings = getIntent().getBooleanExtra("isFromSettings", false);
        if(isFromSettings){
            frontIdCard = getIntent().getStringExtra("idcard_front");
            backIdCard = getIntent().getStringExtra("idcard_back");
            Glide.with(this).load(frontIdCard).into(frontIv);
            Glide.with(this).load(backIdCard).into(backIv);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        uploadFrontIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadingFront = true;
                requestStoragePermission(101);
            }
        });

        uploadBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadingFront = false;
                requestStoragePermission(102);
            }
        });

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Settings mode skips the upload checks and returns the current values with
                // RESULT_OK. Otherwise both sides must be uploaded first. An empty order id, as
                // after a failed query, goes straight to the orders page instead of submitting.
                boolean isFromSettings = getIntent().getBooleanExtra("isFromSettings", false);
                if(isFromSettings){
                    Intent intent = new Intent();
                    intent.putExtra("idcard_front", frontIdCard);
                    intent.putExtra("idcard_back", backIdCard);
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    if(!frontUploaded){
                        ConfirmDialog.create(UploadDrivingLicenceActivity.this, getString(R.string.home_upload_front_tips)).show();
                    }else if(!backUploaded){
                        ConfirmDialog.create(UploadDrivingLicenceActivity.this, getString(R.string.home_upload_back_tips)).show();
                    }else{
                        String orderId = getIntent().getStringExtra("order_id");
                        if(StringUtils.isEmpty(orderId)){   //如果订单号为空，则为未查询到信息，点击提交按钮跳转到“我的办证”页面
                            navigateToOrders();
                        }else{
                            ((SupplementPresenter)mPresenter).submitSupplement(orderId, frontIdCard, backIdCard);
                        }
                    }
                }
            }
        });
    }

    /**
     * Opens the gallery for images. Only results that come back with request code 101 or 102 are
     * uploaded in onActivityResult.
     */
    private void pickImage(int requestCode){
        Intent pickImageIntent = new Intent(Intent.ACTION_PICK, null);
        pickImageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpg");
        startActivityForResult(pickImageIntent, requestCode);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes take the same path; which side the upload fills is decided later by
        // uploadingFront. A cancelled pick, missing data or a path that cannot be resolved falls
        // through to super without uploading.
        if(resultCode == RESULT_OK && data != null){
            imageUri = data.getData();
            if(requestCode == 101){
                String path = getPathFromUri(imageUri);
                if(!StringUtils.isEmpty(path)){
                    ((SupplementPresenter)mPresenter).uploadImage(path);
                    return;
                }
            }else if(requestCode == 102){
                String path = getPathFromUri(imageUri);
                if(!StringUtils.isEmpty(path)){
                    ((SupplementPresenter)mPresenter).uploadImage(path);
                    return;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_driving_licence;
    }

    @Override
    protected IBaseView initAttachView() {
        return getAttachedView();
    }

    /**
     * 上传图片成功回调
     */
    @Override
    public void onImageUploaded(String url) {
        // The URL is saved for submission while the preview loads the local imageUri, so the
        // preview shows the picked file rather than the uploaded copy.
        if(uploadingFront){
            frontIdCard = url;
            frontUploaded = true;
            ToastUtils.showShort(getString(R.string.home_upload_front_success));
            Glide.with(this).load(imageUri).into(frontIv);
        }else{
            backIdCard = url;
            backUploaded = true;
            ToastUtils.showShort(getString(R.string.home_upload_back_success));
            Glide.with(this).load(imageUri).into(backIv);
        }
    }

    /**
     * 上传图片失败
     */
    @Override
    public void onImageUploadFailed() {
        ToastUtils.showShort(getString(R.string.home_upload_failed));
    }

    @Override
    public void onSupplementSubmitted() {
        //提交补正材料成功后，回调此接口
        ToastUtils.showShort(getString(R.string.home_supple_success));
    }

    /**
     * Ends the loading state before leaving for the orders page once the supplement is done.
     */
    @Override
    public void onSupplementFinished() {
        this.onLoadingEnd();
        //提交补正材料成功后，回调此接口，跳转到 “我的办证” 页面
        navigateToOrders();
    }

    /**
     * CLEAR_TOP brings an existing NavigationActivity forward and closes the screens above it,
     * including this one. The intent also carries to_order_fragment set to true.
     */
    private void navigateToOrders(){
        Intent intent = new Intent(this, NavigationActivity.class);
        intent.putExtra("to_order_fragment", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        this.onLoadingStart();
    }

    @Override
    public void hideLoading() {
        this.onLoadingEnd();
    }

    //请求读写权限
    private void requestStoragePermission(int requestCode){
        // Below Android 6.0, storage permissions are granted at install, so the picker opens at
        // once. On newer versions a missing permission is requested with code 100, and the pick
        // resumes in onPermissionsGranted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                //已拥有此权限
                pickImage(requestCode);
            } else {
                //申请权限
                EasyPermissions.requestPermissions(this, getString(R.string.home_upload_permission), 100, perms);
            }
        }else{
            pickImage(requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The permission request code is always 100, so uploadingFront chooses the picker code:
        // true gives 101 and false gives 102.
        if(uploadingFront){
            pickImage(101);
        }else{
            pickImage(102);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //权限被拒绝
        ToastUtils.showShort(getString(R.string.home_upload_permission_tips));
    }

    /**
     * 获取图片绝对路径
     */
    public String getPathFromUri(Uri uri){
        // Reads the DATA column of the first row for the Uri. A null cursor, a missing column or
        // no rows leaves the empty string, which callers treat as no path.
        String path = "";
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualImageCursor = managedQuery(uri, proj, null, null, null);
        if(actualImageCursor == null){
            return path;
        }
        int actual_image_column_index = actualImageCursor.getColumnIndex(MediaStore.Images.Media.DATA);
        if(actual_image_column_index >= 0 && actualImageCursor.moveToFirst()){
            path = actualImageCursor.getString(actual_image_column_index);
        }
        return path;
    }

    protected StatusView getAttachedView() {
        return this;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new SupplementPresenter();
    }
}
