/*
 * Drives a submission form. It has a text box with a character count, a type chosen from a dialog,
 * a related item picked from another activity, and up to six gallery items, the first of which is
 * shown as the cover. Picked items are kept in selectedMedia. That list is passed back to the
 * picker as its preselection and handed to the view model on submit. The activity also clears
 * focus and hides the soft keyboard when a touch lands outside the focused text field.
 */
package com.velvitra.ellatia.ui.mcn.upload;


import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityVideoUploadBinding;
import com.velvitra.ellatia.model.complain.GlideImageLoader;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.ui.mcn.relatedskit.RelatedSkitActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.velvitra.ellatia.utils.EmptyChecker;

/**
 * 投稿页面ACTIVITY
 *
 */
public class UploadVideoActivity extends BaseVMActivity<ActivityVideoUploadBinding,UploadVideoViewModel> {
    /**
     * Created on the first type click and reused afterwards, so its listener is attached once.
     */
    private VideoTypeDialog skitDialog;
    private ActivityResultLauncher pickerLauncher;
    /**
     * Set to true when the picker returns a list, and to false when it returns null.
     */
    private boolean hasCover;
    /**
     * Holds the LocalMedia items from the latest picker result. It is refilled in place on each
     * result and submitted as it stands, so submitting before any pick passes an empty list.
     */
    private  ArrayList selectedMedia=new ArrayList();
    public List unusedList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_upload;
    }

    @Override
    public void initData() {
    }
    @Override
    public void initView() {
        //文本框监听
        binding.contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // The count uses the trimmed text, so leading and trailing spaces are not counted:
                // "  hi " shows 2/100字.
                binding.wordCount.setText(editable.toString().trim().length()+"/100字");
            }
        });
        //选择类型
        binding.videoType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (skitDialog==null) {
                    skitDialog=new VideoTypeDialog(UploadVideoActivity.this);
                    skitDialog.setListener(new VideoTypeDialog.OnVideoTypeListener() {
                        @Override
                        public void onTypeSelected(String type) {
                            // Blank or whitespace-only types are ignored, and the type is shown
                            // trimmed.
                            if (EmptyChecker.isNotEmpty(type.trim())){
                                binding.videoType.setText(type.trim());
                            }
                        }
                    });
                }
                skitDialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ///相关剧集
        if (pickerLauncher==null){
            // registerForActivityResult must be called before the activity reaches STARTED. The
            // null check keeps the launcher from being registered twice.
            pickerLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            // The label changes only on RESULT_OK with a non-empty "result" extra.
                            // A cancel or an empty value keeps the previous text.
                            if (result.getResultCode() == RESULT_OK) {
                                Intent data = result.getData();
                                if (data != null) {
                                    String pickedContent = data.getStringExtra("result");
                                    if (EmptyChecker.isNotEmpty(pickedContent)){
                                        binding.relatedSkit.setText(pickedContent);
                                    }
                                }
                            }
                        }
                    }
            );
        }
        binding.relatedSkit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UploadVideoActivity.this, RelatedSkitActivity.class);
                // The picked value comes back through the callback registered on pickerLauncher.
                pickerLauncher.launch(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //视频点击事件
        binding.videoCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickVideo();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //提交点击事件
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current selection. The view model reads each item's MIME type, path
                // and compression state.
                viewModel.uploadFiles(selectedMedia);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //返回点击事件
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Opens the gallery for all media types with a minimum of 1 and a maximum of 6 items and no
     * camera tile, preselecting the current selection and using Luban as the compression engine. A
     * returned list replaces selectedMedia, and its first item becomes the cover preview.
     */
    public void pickVideo(){
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideImageLoader.getInstance())
                .setSelectedData(selectedMedia)
                .setMaxSelectNum(6)
                .setMinSelectNum(1)
                .isDisplayCamera(false)
                .setCompressEngine(new CompressFileEngine(){

                    @Override
                    public void onStartCompress(Context context, ArrayList source, final OnKeyValueResultCallbackListener callback) {
                        // ignoreBy(100) leaves files below Luban's 100 KB threshold uncompressed.
                        // Each source is answered, keyed by its source path, with the compressed
                        // file's absolute path on success or null on error.
                        Luban.with(context)
                                .load(source)
                                .ignoreBy(100)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onError(String sourcePath, Throwable e) {
                                        if (callback!=null){
                                            // A failed compression is still reported for its
                                            // source path, with null in place of a compressed
                                            // path.
                                            callback.onCallback(sourcePath,null);
                                        }
                                    }

                                    @Override
                                    public void onSuccess(String sourcePath, File file) {
                                        if (callback!=null){
                                            callback.onCallback(sourcePath,file.getAbsolutePath());
                                        }
                                    }
                                })
                                .launch();
                    }
                })
                .isOriginalControl(true)
                .forResult(new OnResultCallbackListener<LocalMedia>(){
                    @Override
                    public void onResult(ArrayList list) {
                        // list.get(0) relies on the minimum selection of 1, so a returned list has
                        // at least one item.
                        if (list!=null){
                            hasCover=true;
                            Glide.with(UploadVideoActivity.this)
                                    .load(((LocalMedia) list.get(0)).getAvailablePath())
                                    .placeholder(R.mipmap.ic_placeholder)
                                    .error(R.mipmap.ic_placeholder)
                                    .fallback(R.mipmap.ic_placeholder)
                                    .into(binding.videoCover);

                            // Clearing and refilling keeps the same list object that pickVideo
                            // passes to setSelectedData the next time.
                            selectedMedia.clear();
                            selectedMedia.addAll(list);

                        }else {
                            hasCover=false;
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }

    /**
     * Checks each ACTION_DOWN before normal dispatch. If an EditText has focus and the raw touch
     * point falls outside its visible rectangle, focus is cleared and the keyboard is hidden. The
     * event is still passed to super, so the tapped view also receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 点击输入框外部时自动隐藏键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                // 获取输入框位置坐标
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // 判断触摸点是否在输入框内部
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus(); // 清除焦点
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
