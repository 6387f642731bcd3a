/*
 * Offers a choice of camera, gallery or cancel, and hands the chosen image paths back to the
 * caller as a String list under the "resultList" extra of the activity's own launching intent,
 * with RESULT_OK. Both picture routes first go through getPermission. It stores the callback in
 * mPermissionCallBack and either calls it at once, when everything is already granted, or leaves
 * onRequestPermissionsResult to call it after the system prompt. The gallery route reads the
 * "total" and "size" extras to choose single or multiple selection, and the camera route collects
 * its file in onActivityResult. Every result refills the shared list after clearing it, and the
 * activity closes itself in onRestart when it comes back to the front.
 */
package com.belvoro.kuaipi.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.utils.ImmersionBarUtils;
import com.belvoro.kuaipi.utils.OnPermissionCallBack;
import com.belvoro.kuaipi.utils.PermissionsUtils;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍照选择照片的方式
 */

public class UpLoadPicActivity extends FragmentActivity {


    /**
     * Paths returned to the caller; cleared before each fill, so it only ever holds the latest
     * camera shot or gallery selection.
     */
    List<String> list;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        ImmersionBarUtils.transparentBar(this, true);
        setContentView(R.layout.activity_upload_pic);
        mContext = this;
        ButterKnife.bind(this);
        list = new ArrayList<>();
        // Only reaching the selection limit reacts, with a toast naming the limit; for example,
        // maxSize 7 gives "你最多只能选择7张图片".
        RxGalleryListener.getInstance().setMultiImageCheckedListener(new IMultiImageCheckedListener() {
            @Override
            public void selectedImg(Object t, boolean isChecked) {

            }

            @Override
            public void selectedImgMax(Object t, boolean isChecked, int maxSize) {
                ToastUtils.showToast(mContext, "你最多只能选择" + maxSize + "张图片");
            }
        });
    }

    /**
     * The cancel text and the llayout_uploadPic container both just close the screen; camera and
     * gallery wait on permissions first.
     */
    @OnClick({R.id.tv_uploadPic_cancel, R.id.tv_uploadPic_camera, R.id.tv_uploadPic_picture, R.id.llayout_uploadPic})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_uploadPic_cancel://取消
                finish();
                break;
            case R.id.llayout_uploadPic:
                finish();
                break;
            case R.id.tv_uploadPic_camera://相机拍照
                getPermission(new OnPermissionCallBack() {
                    @Override
                    public void result(List<String> granteds, List<String> refuses) {
                        // The granted list is turned into its "[a, b]" string and searched for
                        // each permission name, so the camera opens only when both camera and
                        // storage are in it; if either is refused, nothing happens and the screen
                        // stays open.
                        if (granteds.toString().contains(Manifest.permission.CAMERA) && granteds.toString().contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            RxGalleryFinalApi.openZKCamera(UpLoadPicActivity.this);
                        }
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.tv_uploadPic_picture://相册选择
                getPermission(new OnPermissionCallBack() {
                    @Override
                    public void result(List<String> granteds, List<String> refuses) {
                        // Only storage is needed to browse the gallery; a refusal leaves the
                        // screen open with nothing launched.
                        if (granteds.toString().contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            initPicture();
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    private void initPicture() {

        // A missing "total" extra reads as 0 and so also selects the single-image picker.
        if (getIntent().getIntExtra("total", 0) == 0)//单张
            RxGalleryFinal.with(this).image().radio().imageLoader(ImageLoaderType.PICASSO).hideCamera()
                    .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                        @Override
                        protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                            //此处是单张图片完成后的事件
                            list.clear();
                            list.add(imageRadioResultEvent.getResult().getOriginalPath());
                            // The launching intent itself gets the extra, so the caller receives
                            // its own intent back with "resultList" added.
                            setResult(RESULT_OK, getIntent().putExtra("resultList", (Serializable) list));
                        }
                    })
                    .openGallery();
        else {
            UtilBox.Log("共:" + getIntent().getIntExtra("total", 0));
            UtilBox.Log("已:" + getIntent().getIntExtra("size", 0));
            // The limit is total + 1 - size from the launching intent; for example, total 9 and
            // size 3 allow 7 picks.
            RxGalleryFinal.with(this).image().multiple().maxSize(getIntent().getIntExtra("total", 0) + 1 - getIntent().getIntExtra("size", 0))
                    .imageLoader(ImageLoaderType.PICASSO).hideCamera()
                    .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                        @Override
                        protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                            //此处是多张图片完成后的事件
                            list.clear();
                            for (int i = 0; i < imageMultipleResultEvent.getResult().size(); i++) {
                                list.add(imageMultipleResultEvent.getResult().get(i).getOriginalPath());
                            }
                            setResult(RESULT_OK, getIntent().putExtra("resultList", (Serializable) list));
                        }
                    })
                    .openGallery();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 相机拍照返回
        if (requestCode == 19001 && resultCode == RESULT_OK) {
            list.clear();
            // The path is read from the static RxGalleryFinalApi.fileImagePath, not from the
            // returned data intent.
            list.add(RxGalleryFinalApi.fileImagePath.getPath());
            setResult(RESULT_OK, getIntent().putExtra("resultList", (Serializable) list));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Any return to the foreground after being stopped, such as coming back from the camera or
        // gallery, closes this screen.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the same fade used on entry to every exit, including the close triggered from
        // onRestart.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    /**
     * Only the latest request's callback is kept, so starting a second request before the first is
     * answered sends the first answer to the second callback.
     */
    private OnPermissionCallBack mPermissionCallBack;

    /*在这里重新封装了一下权限的申请*/
    protected void getPermission(final OnPermissionCallBack callBack, final String... permissions) {
        // Stored before the check because the answer to a system prompt arrives later in
        // onRequestPermissionsResult, which reaches the callback only through this field.
        mPermissionCallBack = callBack;
        PermissionsUtils.getInstance().checkPermissions(this, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissions() {
                //表示权限已全部同意
                if (callBack != null) {
                    // When all are already held, every requested permission is reported as granted
                    // and the refused list is empty, the same shape onRequestPermissionsResult
                    // produces.
                    List<String> arrays = new ArrayList<>();
                    for (int i = 0; i < permissions.length; i++) {
                        arrays.add(permissions[i]);
                    }
                    callBack.result(arrays, new ArrayList<String>());
                }
            }
        }, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 100 are passed on; an empty grantResults array, which
        // Android delivers when the request is interrupted, is ignored and the callback never
        // fires.
        if (requestCode == 100) {
            if (grantResults != null && grantResults.length != 0) {
                List<String> deniedList = new ArrayList<>();
                List<String> grantedList = new ArrayList<>();
                for (int i = 0; i < permissions.length; i++) {//使用一个for循环来判断是否有权限
                    // Each permission is checked again against its current state, instead of
                    // reading grantResults, and sorted into the granted and denied lists the
                    // callback expects.
                    if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                        deniedList.add(permissions[i]);
                    } else {
                        grantedList.add(permissions[i]);
                    }
                }
                if (mPermissionCallBack != null) {
                    mPermissionCallBack.result(grantedList, deniedList);
                }
            }
        }

    }
}
