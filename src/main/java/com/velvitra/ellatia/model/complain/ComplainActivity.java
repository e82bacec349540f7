/*
 * Runs a complaint-and-feedback screen. On start it asks the server for a complaint record and the
 * list of complaint types. It then shows either that complaint's status and reply, or the blank
 * form. The user picks a type, may pick orders through a popup and up to six images or videos, and
 * submits. With media, it first fetches credentials, starts one upload thread per file under a
 * date-keyed object key, waits on a latch, and then posts the complaint with the recorded keys;
 * otherwise it posts straight away. bindTypeClicks and the detail callback use complaintTypes and
 * txtItemAdapter, which initViews creates, so initViews must run before initData.
 */
package com.velvitra.ellatia.model.complain;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityComplainBinding;
import com.velvitra.ellatia.http.api.ComplaintsApi;
import com.velvitra.ellatia.http.api.FileInfo;
import com.velvitra.ellatia.http.api.InquireComplainApi;
import com.velvitra.ellatia.http.api.MyorderApi;
import com.velvitra.ellatia.http.api.VerifyComplainApi;
import com.velvitra.ellatia.http.api.VolcanoApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.velvitra.ellatia.sensors.ButtonClickTracker;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;


import results.ResultCodes;

import V6.b_2;
import V6.f_2;

import h7.c_2;
import h7.d;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

import app.storage.CloudPrefs;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.velvitra.ellatia.utils.EmptyChecker;

/**
 * Form state is kept in the fields below. The submit handler reads requiresOrder,
 * hasSelectedImages, selectedMedia and selectedOrders to choose one of three submit choices, and
 * postComplaint reads uploadedFiles and orderIds to build the request.
 */
public class ComplainActivity extends BaseActivityVB<ActivityComplainBinding> {

    public static String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * All are read from intent extras in initData. questionType filters the server's type list and
     * is also the first ComplaintsApi argument. sourcePage, channelName, videoName and ellatiaId
     * go to the click tracker after a successful post.
     */
    public String sourcePage, ellatiaId, actorId, channelName, videoName, questionType;
    /**
     * submitComplaint parses this with Long.valueOf, so it must hold a decimal number. While it is
     * null, submitComplaint returns without posting.
     */
    public String userId;
    // 投诉类型列表
    public ArrayList<InquireComplainApi.Bean.ComplaintTxtItemTypes> complaintTypes;
    /**
     * Wraps complaintTypes. Both are created in initViews, and the detail callback refreshes the
     * adapter after it refills the list.
     */
    public ComplainTxtItemAdapter txtItemAdapter;
    /**
     * Id of the complaint in the detail reply. When it is null or empty, the detail callback shows
     * the blank form instead of the detail view.
     */
    public String complaintId;
    /**
     * Preselected in the picker through setSelectedData, and cleared and refilled in its onResult.
     * uploadImagesAndSubmit sizes its latch from this list and starts one upload thread per
     * element.
     */
    public ArrayList<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Set only by bindTypeClicks. It is true only for the type with code 2 under questionType "0",
     * and it makes the submit handler require both orders and images.
     */
    public boolean requiresOrder = false; // 是否需要订单
    public boolean hasSelectedImages = false; // 是否选择了图片
    public boolean submitting = false; // 是否正在提交
    /**
     * bindTypeClicks sets this to the tapped item's code. While it is still 0, submitComplaint
     * posts nothing.
     */
    public int complaintType = 0; // 选中的投诉类型编码，0 表示未选择

    /**
     * Handed to MyOrderComplainPopup when the order layout is tapped. refreshOrderInfo reads it to
     * build orderIds and the order summary, and getOrderList returns this same list.
     */
    public List<MyorderApi.Bean.DataListBean> selectedOrders = new ArrayList<>();
    /**
     * Also handed to MyOrderComplainPopup. This class never fills it.
     */
    public List orderPopupList = new ArrayList<>();

    // 投诉详情中回显的图片/视频文件列表
    public List repliedFileList = new ArrayList<>();

    public ComplainAddImageVideoAdapter imageVideoAdapter;

    /**
     * Rebuilt from selectedOrders on every refreshOrderInfo call. Only the choice 1 request sends
     * it.
     */
    public List<String> orderIds = new ArrayList<>(); // 存储订单 ID 列表

    /**
     * One entry is added on the main thread for each file before that file's upload thread starts,
     * so every key is present when the latch opens. handFormBack clears it after a failure.
     */
    public List<FileInfo> uploadedFiles = new ArrayList<>(); // 存储上传的文件信息
    public boolean pendingFlag = false;
    public ArrayList pendingLinks = new ArrayList<>();

    /**
     * Becomes true when a submit starts in the submit click handler, and false again when it fails
     * (see handFormBack).
     */
    public boolean isSubmitting() {
        return submitting;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public boolean inputEnabled = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complain;
    }

    @Override
    public void initData() {
        // Extras that are absent stay null. A null questionType later throws inside the type
        // filter in loadComplaintDetail, where that callback's catch logs it.
        questionType = getIntent().getStringExtra("questionType");
        ellatiaId = getIntent().getStringExtra("ellatiaId");
        actorId = getIntent().getStringExtra("actorId");
        channelName = getIntent().getStringExtra("channelName");
        videoName = getIntent().getStringExtra("videoName");
        sourcePage = getIntent().getStringExtra("sourcePage");
        // 初始化时禁用“提交”
        binding.submitButton.setEnabled(false);


        userId = CloudPrefs.getString3(this, "userId");
        // The request runs asynchronously. Which layout shows, form or detail, is decided in its
        // callback, not here.
        loadComplaintDetail();

        bindTypeClicks();
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Longer text is cut to its first 150 chars and set back. For example, pasting 160
                // chars keeps chars 0-149. setText runs this watcher again with length 150, which
                // does not pass the check, so the loop ends there.
                if (s.length() > 150) {
                    s = s.toString().substring(0, 150);
                    binding.describeEdit.setText(s);
                    // Index 150 is valid because the text was just set to exactly 150 chars.
                    binding.describeEdit.setSelection(150); // 设置光标位置为字符串末尾
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        binding.describeEdit.addTextChangedListener(textWatcher);

        // 关闭页面
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // 提交投诉
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("正在提交", "点击");

                // Three outcomes. If an order is required, at least one order and picked images
                // give choice 1; missing either shows a toast and nothing is sent. Otherwise, a
                // visible upload layout plus non-empty selectedMedia gives choice 2, and every
                // other case gives choice 3, which posts without files.
                if (requiresOrder) { // 需要订单
                    // Boxes the size and compares it with zero, so this passes only when at least
                    // one order is selected.
                    if (selectedOrders != null && !Integer.valueOf(0).equals(selectedOrders.size())) {
                        if (hasSelectedImages) {
                            Log.i("正在提交", "有订单 有图片");
                            showLoading();
                            // The flag and the disabled button block a second tap while the submit
                            // runs. Only handFormBack turns both back after a failure.
                            submitting = true;
                            binding.submitButton.setEnabled(false);
                            uploadImagesAndSubmit(1); // 上传图片并提交投诉
                        } else {
                            showToast("请上传充值扣费截图或视频");
                        }
                    } else {
                        showToast("请选择充值订单");
                    }
                } else { // 不需要订单
                    if (hasSelectedImages) {
                        // 0 is View.VISIBLE, so this tests that the upload layout is shown.
                        if (Integer.valueOf(0).equals(binding.uploadLayout.getVisibility())) {
                            if (selectedMedia.size() > 0) {
                                Log.i("正在提交", "有图片 无订单");
                                showLoading();
                                submitting = true;
                                binding.submitButton.setEnabled(false);
                                uploadImagesAndSubmit(2); // 直接上传图片并提交投诉
                            } else {
                                // hasSelectedImages can be true while the list is empty. That case
                                // posts as choice 3 without uploading.
                                showLoading();
                                submitting = true;
                                Log.i("正在提交", "无图片 无订单1");
                                binding.submitButton.setEnabled(false);
                                submitComplaint(3); // 直接提交
                            }
                        } else {
                            showLoading();
                            submitting = true;
                            Log.i("正在提交", "无图片 无订单1");
                            binding.submitButton.setEnabled(false);
                            submitComplaint(3); // 直接提交
                        }
                    } else {
                        // With no images picked, the complaint is posted with only the type,
                        // description and extra info.
                        showLoading();
                        submitting = true;
                        Log.i("正在提交", "无订单 无订单2");
                        binding.submitButton.setEnabled(false);
                        submitComplaint(3); // 直接提交
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // 重新显示投诉表单
        binding.resubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only switches layout visibility. Typed text, picked media and selected orders
                // stay as they were.
                showComplainForm();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // 添加图片或视频，首次使用时先展示权限说明弹窗
        binding.addMediaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any non-empty stored value under this key opens the picker directly. Otherwise
                // the permission explanation popup is shown first, and it is given this activity
                // for both constructor arguments.
                if (CloudPrefs.getString3(ComplainActivity.this, "PiscuterImageAddPermissions").length() != 0) {
                    pickImages();
                } else {
                    new XPopup.Builder(ComplainActivity.this)
                            .hasShadowBg(Boolean.TRUE)
                            .isDarkTheme(true)
                            .enableDrag(false)
                            .dismissOnTouchOutside(Boolean.FALSE)
                            .asCustom(new PermissionDescriptionPopup(ComplainActivity.this, ComplainActivity.this))
                            .show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // 绑定订单选择弹窗
        binding.selectOrderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup cannot be dragged or closed by tapping outside. It is given the
                // current selectedOrders and orderPopupList.
                new XPopup.Builder(ComplainActivity.this)
                        .hasShadowBg(Boolean.TRUE)
                        .isDarkTheme(true)
                        .dismissOnTouchOutside(Boolean.FALSE)
                        .enableDrag(false)
                        .asCustom(new MyOrderComplainPopup(
                                ComplainActivity.this,
                                ComplainActivity.this,
                                selectedOrders,
                                orderPopupList
                        ))
                        .show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }//initData

    /**
     * 提交投诉类型
     * @param choice 提交选择：1. 有订单 有图片, 2. 有图片 无订单，3. 无图片 无订单
     */
    public final void uploadImagesAndSubmit(int choice) {
        // 调用 VolcanoApi API 获取 TOS 客户端信息
        Date date = new Date();
        // 格式化日期（格式 yyyy-MM-dd）
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Day folder for the object keys. Every key has the form
        // usercomplaints/release/android/<yyyy-MM-dd>/<uuid>.<ext>, and files uploaded in one
        // attempt share the folder.
        String formattedTime = sdf.format(date);

        // Starts true, and any upload thread that catches f_2 sets it false. It is atomic because
        // upload threads write it and the waiter thread reads it.
        AtomicBoolean isDone = new AtomicBoolean(true);

        // Sequence: fetch credentials through VolcanoApi, then build the client on a worker
        // thread. Next, on the main thread, start one upload thread per file. Last, a waiter
        // thread blocks on the latch and then submits. Without credentials nothing is uploaded and
        // the form is handed back.
        EasyHttp.post(this)
                .api(new VolcanoApi())
                .request(new HttpCallbackProxy<HttpData<VolcanoApi.Bean>>(null) {
                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        // handFormBack drops this attempt's keys, hides the loading view and
                        // re-enables submit. No upload is started.
                        handFormBack(getString(R.string.z0));
                    }

                    @Override
                    public void onHttpSuccess(HttpData<VolcanoApi.Bean> data) {
                        super.onHttpSuccess(data);
                        // A reply without credentials (a failed request carries no data) is a
                        // failure too.
                        if (data.getData() == null || data.getData().getResult() == null
                                || data.getData().getResult().getCredentials() == null) {
                            handFormBack(getString(R.string.z0));
                            return;
                        }
                        // The three values are used only to build the value stored in the
                        // reference below.
                        String ak = data.getData().getResult().getCredentials().getAccessKeyId();
                        String sk = data.getData().getResult().getCredentials().getSecretAccessKey();
                        String sessionToken = data.getData().getResult().getCredentials().getSessionToken();

                        // One count per file picked now. Each upload thread counts down once, in
                        // finally, so a failed file still releases the waiter. With an empty list
                        // the count is 0 and await returns at once.
                        CountDownLatch latch = new CountDownLatch(selectedMedia.size());

                        // 在子线程中创建客户端
                        AtomicReference<b_2> value = new AtomicReference<>();
                        // The build runs off the main thread. The loop is then posted back to the
                        // main looper, so uploadedFiles is only appended on the main thread.
                        new Thread(() -> {
                            value.set(
                                    new V6.d().b(
                                            "cn-beijing",
                                            "tos-cn-beijing.volces.com",
                                            ak,
                                            sk,
                                            sessionToken)
                            );

                            // 客户端创建后，在主线程执行上传逻辑
                            new Handler(Looper.getMainLooper()).post(() -> {
                                // Each element starts exactly one upload thread, which matches the
                                // latch count taken from the same list.
                                for (LocalMedia media : selectedMedia) {
                                    Log.i("selectMeidiaLocal", media.getRealPath());

                                    // mp4 video is uploaded straight from media.getRealPath() and recorded
                                    // as type "1". All other media take the path below and are
                                    // recorded as "0".
                                    if (EmptyChecker.isMimeType("video/mp4", media.getMimeType())) {
                                        File file = new File(media.getRealPath());
                                        // The random UUID plus the file's own extension. For
                                        // example, clip.mp4 becomes <uuid>.mp4, so picking the
                                        // same file twice still gives two distinct keys.
                                        String fileName = generateUuid() +
                                                "." + getFileExtension(file);
                                        String objectKey = "usercomplaints/release/android/" + formattedTime
                                                + "/" +
                                                fileName;

                                        // The key is recorded, with a leading slash, before its
                                        // upload runs. If any upload then fails, handFormBack
                                        // clears the whole list.
                                        uploadedFiles.add(new FileInfo("1", "/" + objectKey));


                                        // 在上传线程中捕获外部变量
                                        final b_2 client = value.get();
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    if (client != null) {
                                                        h7.b_2 input = new h7.b_2()
                                                                .k("app-bucket")
                                                                .n(objectKey);
                                                        c_2 putObjectInput = new c_2()
                                                                .j(input)
                                                                .i(file.getPath());

                                                        d output = client.a(putObjectInput);
                                                        Log.i("putObjectFromFile", "putObject succeed, object's etag is " + output.c().a());
                                                        Log.i("putObjectFromFile", "putObject succeed, object's crc64 is " + output.c().b());
                                                    }
                                                } catch (f_2 e) {
                                                    // One failure flips the shared flag for the whole
                                                    // attempt, and the waiter then posts nothing.
                                                    isDone.set(false);
                                                    Log.e("TosException", "putObjectFromFile failed");
                                                    e.printStackTrace();
                                                } finally {
                                                    latch.countDown();
                                                }
                                            }
                                        }).start();
                                        // Skips the image path below, so each video starts only
                                        // this one thread and counts down only once.
                                        continue;
                                    }
                                    File file;
                                    // getCompressPath holds the path the Luban engine in
                                    // pickImages handed back for that item. Items that were not
                                    // compressed upload from their real path.
                                    if (media.isCompressed()) {
                                        file = new File(media.getCompressPath());
                                    } else {
                                        file = new File(media.getRealPath());
                                    }
                                    String fileName = generateUuid() +
                                            "." + getFileExtension(file);
                                    String objectKey = "usercomplaints/release/android/" + formattedTime
                                            + "/" +
                                            fileName;

                                    // Type "0" marks all non-mp4 media. The video branch above
                                    // uses "1".
                                    uploadedFiles.add(new FileInfo("0", "/" + objectKey));
                                    final b_2 client = value.get();
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // 4. 构造上传请求
                                                if (client != null) {
                                                    h7.b_2 input = new h7.b_2()
                                                            .k("app-bucket")
                                                            .n(objectKey);

                                                    // 5. 执行上传
                                                    c_2 putObjectInput = new c_2()
                                                            .j(input)
                                                            .i(file.getPath());
                                                    d output = client.a(putObjectInput);
                                                    Log.i("putObjectFromFile", "putObject succeed, object's etag is " + output.c().a());
                                                    Log.i("putObjectFromFile", "putObject succeed, object's crc64 is " + output.c().b());
                                                }
                                            } catch (f_2 e) {
                                                isDone.set(false);
                                                Log.e("TosException", "putObjectFromFile failed");
                                                e.printStackTrace();
                                            } finally {
                                                latch.countDown();
                                            }
                                        }
                                    }).start();
                                }


                                // 6. 自动提交逻辑
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // 等待所有上传完成
                                            latch.await();
                                            // 所有上传成功后提交
                                            if (isDone.get()) {
                                                // submitComplaint runs here on the waiter thread.
                                                // The failure branch below switches to the UI thread
                                                // for handFormBack.
                                                submitComplaint(choice);
                                            } else {
                                                // An upload failed: nothing is posted, and the form is
                                                // handed back so the user can submit again. This
                                                // attempt's keys are dropped, so a retry sends only
                                                // its own.
                                                runOnUiThread(() -> {
                                                    handFormBack(getString(R.string.z0));
                                                });
                                            }
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            });
                        }).start();
                    }
                });
    }

    /**
     * 调用接口提交投诉
     * @param choice 提交选择：
     */
    public final void submitComplaint(int choice) {
        // With no stored user id, the method returns before posting anything.
        if (this.userId == null) {
            return;
        }
        // A non-numeric string makes Long.valueOf throw NumberFormatException.
        Long userId = Long.valueOf(this.userId);

        String txt = binding.describeEdit.getText().toString();
        // A complaintType of 0 means no type was tapped, and then nothing is posted.
        if (complaintType != 0) {
            // The complaint is marked unread before the request is sent, whatever the outcome of
            // the post.
            CloudPrefs.putString(ComplainActivity.this, "complainRead", "未读"); // 标记投诉为未读
            // 提交投诉
            if ("".equals(txt)) {
                this.postComplaint( //无描述
                        userId,
                        complaintType,
                        "无",
                        choice
                );

            } else {
                this.postComplaint(
                        userId,
                        complaintType,
                        txt.toString(),
                        choice
                );
            }
        }
    }

    public List getOrderList() {
        // Returns the field itself, so changes made by a caller show up in selectedOrders.
        return selectedOrders;
    }

    // 查询投诉详情

    public final void loadComplaintDetail() {
        try {
            EasyHttp.post(this)
                    .api(new InquireComplainApi())
                    .request(new HttpCallbackProxy<HttpData<InquireComplainApi.Bean>>(null) {

                        @Override
                        public void onHttpFail(Exception e) {
                            // On failure, the message is shown as a toast and the blank form is
                            // displayed, so the user can still file a complaint.
                            super.onHttpFail(e);
                            showToast(e.getMessage());
                            binding.complainFormLayout.setVisibility(View.VISIBLE);
                            binding.formFooterLayout.setVisibility(View.VISIBLE);
                            binding.complainDetailLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onHttpSuccess(HttpData<InquireComplainApi.Bean> data) {
                            super.onHttpSuccess(data);
                            // A reply without data returns before any layout or list is touched.
                            if (data == null || data.getData() == null) {
                                return;
                            }
                            try {
                                // The list is cleared and refilled with only the items whose
                                // questionType equals this screen's extra. For example, extra "0"
                                // keeps only items marked "0". If the server list is null, the
                                // list stays empty.
                                complaintTypes.clear();
                                if (data.getData().bmsAppUserComplaintTypesList != null) {
                                    List<InquireComplainApi.Bean.ComplaintTxtItemTypes> filteredComplaintTypes = data.getData().bmsAppUserComplaintTypesList.stream()
                                            .filter(item -> questionType.equals(item.questionType))
                                            .collect(Collectors.toList());
                                    complaintTypes.addAll(filteredComplaintTypes);
                                }
                                // Refreshed even when nothing matched, so the grid then shows no
                                // types.
                                txtItemAdapter.notifyDataSetChanged();
                                complaintId = data.getData().getId();
                                // No complaint id means no complaint to show, so the form appears
                                // and the rest of the detail is skipped.
                                if (TextUtils.isEmpty(complaintId)) {
                                    binding.complainFormLayout.setVisibility(View.VISIBLE);
                                    binding.formFooterLayout.setVisibility(View.VISIBLE);
                                    binding.complainDetailLayout.setVisibility(View.GONE);
                                    return;
                                }
                                binding.complainFormLayout.setVisibility(View.GONE);
                                binding.formFooterLayout.setVisibility(View.GONE);
                                binding.complainDetailLayout.setVisibility(View.VISIBLE);


                                //已回复
                                if (data.getData().getIsReply() == 1) {
                                    // 已读过回复时直接显示投诉表单
                                    if (data.getData().getIsRead() == 1) {
                                        binding.complainFormLayout.setVisibility(View.VISIBLE);
                                        binding.formFooterLayout.setVisibility(View.VISIBLE);
                                        binding.complainDetailLayout.setVisibility(View.GONE);
                                        return;
                                    } else {
                                        binding.replyLayout.setVisibility(View.VISIBLE);
                                        binding.replyInfoLayout.setVisibility(View.VISIBLE);
                                        binding.replyStatusText.setText("已回复");
                                        //投诉回复已被查看，把这个状态存起来
                                        CloudPrefs.putString(ComplainActivity.this, "complainRead", "已读");
                                        //已回复样式颜色
                                        binding.replyStatusText.setTextColor(getColor(R.color.replied_status_text));
                                        binding.replyStatusLayout.setBackground(getDrawable(R.drawable.bg_replied_status));
                                        //回复内容回显
                                        String replyContent = data.getData().getReplyContent();
                                        binding.replyContentText.setText(replyContent);
                                        //回复时间回显
                                        String updateTime = data.getData().getUpdateTime();
                                        binding.replyTimeText.setText(updateTime);

                                        //检查是否已读接口
                                        if (complaintId != null) {
                                            // The success body is not used. If this call fails,
                                            // the screen switches to the form, even though the
                                            // reply was already filled in.
                                            EasyHttp.post(ComplainActivity.this)
                                                    .api(new VerifyComplainApi(complaintId))
                                                    .request(new HttpCallbackProxy<HttpData<VerifyComplainApi.Bean>>(this) {
                                                        @Override
                                                        public void onHttpFail(Exception e) {
                                                            super.onHttpFail(e);
                                                            showToast(e.getMessage());
                                                            binding.complainFormLayout.setVisibility(View.VISIBLE);
                                                            binding.formFooterLayout.setVisibility(View.VISIBLE);
                                                            binding.complainDetailLayout.setVisibility(View.GONE);
                                                        }

                                                        @Override
                                                        public void onHttpSuccess(HttpData<VerifyComplainApi.Bean> data) {
                                                            super.onHttpSuccess(data);
                                                        }
                                                    });
                                        }

                                    }
                                //待回复
                                } else {
                                    binding.replyStatusText.setText("待回复");
                                    //待回复样式颜色
                                    binding.replyStatusText.setTextColor(getColor(R.color.pending_status_text));
                                    binding.replyStatusLayout.setBackground(getDrawable(R.drawable.bg_pending_status));
                                    //隐藏回复内容
                                    binding.replyLayout.setVisibility(View.GONE);
                                    binding.replyInfoLayout.setVisibility(View.GONE);
                                }


                                //问题类型名称展示
                                InquireComplainApi.Bean.ComplaintTxtItemTypes select = null;
                                // Matches the server's type code against the filtered list only. A
                                // code that the filter removed shows 未知问题类型.
                                for (InquireComplainApi.Bean.ComplaintTxtItemTypes item : complaintTypes) {
                                    if (item.code == data.getData().getType()) {
                                        select = item;
                                        break; // 找到匹配项后退出循环
                                    }
                                }
                                if (select == null) {
                                    binding.questionTypeText.setText("未知问题类型");
                                } else {
                                    binding.questionTypeText.setText(select.name);
                                }

                                //描述 展示
                                String describeContent = data.getData().getDescribeContent();
                                binding.describeContentText.setText(describeContent);

                                //投诉提交时间展示
                                String createTime = data.getData().getCreateTime();
                                binding.createTimeText.setText(createTime);

                                //订单几笔展示
                                binding.detailOrderCountText.setText("已选" + data.getData().getOrderNum() + "笔订单");

                                //订单信息展示
                                if (data.getData().getOrderBaseVO() != null) {
                                    //有订单详情要展示 显示
                                    binding.detailOrderLayout.setVisibility(View.VISIBLE);
                                    binding.detailOrderCountText.setVisibility(View.VISIBLE);

                                    String orderCreateTime = data.getData().getOrderBaseVO().getCreateTime();
                                    // 显示订单创建时间
                                    binding.detailOrderTimeText.setText(orderCreateTime);

                                    String amountYuan = data.getData().getOrderBaseVO().getOrderAmountYuan();

                                    // 显示订单金额
                                    binding.detailOrderAmountText.setText("订单金额: ￥" + amountYuan);
                                } else {
                                    //没有订单详情 不显示
                                    binding.detailOrderLayout.setVisibility(View.GONE);
                                    binding.detailOrderCountText.setVisibility(View.GONE);
                                }


                                //回显图片列表
                                if (data.getData().getBmsAppFiles() != null) {
                                    binding.detailMediaRecycler.setVisibility(View.VISIBLE);
                                    repliedFileList.clear();
                                    repliedFileList.addAll(data.getData().getBmsAppFiles());
                                    // 1. 直接创建适配器并给 RecyclerView 设置
                                    ComplainRepliedImageVideoAdapter adapter = new ComplainRepliedImageVideoAdapter(
                                            getApplicationContext(),
                                            repliedFileList // 直接传入回显文件列表
                                    );

                                    binding.detailMediaRecycler.setAdapter(adapter);
                                    binding.detailMediaRecycler.setLayoutManager(new GridLayoutManager(ComplainActivity.this, 3));
                                    adapter.notifyDataSetChanged();
                                } else {
                                    binding.detailMediaRecycler.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                // Any exception in this callback is logged only, and layouts set
                                // before it keep their state.
                                Log.e("查询用户投诉与反馈接口请求异常", String.valueOf(e.getMessage()));
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void bindTypeClicks() {
        // Every tap enables submit, shows the upload layout and resets the title colour.
        txtItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            InquireComplainApi.Bean.ComplaintTxtItemTypes item = (InquireComplainApi.Bean.ComplaintTxtItemTypes) complaintTypes.get(position);
            txtItemAdapter.setSelectedPosition(position);
            txtItemAdapter.notifyDataSetChanged();
            // Only code 2 under questionType "0" needs orders and shows the order picker and tip.
            // For example, code 2 under questionType "1" takes the else branch and sets
            // complaintType 2 with no order needed.
            if (item.code == 2 && "0".equals(item.questionType)) {
                binding.submitButton.setEnabled(true);
                binding.selectOrderLayout.setVisibility(View.VISIBLE);
                requiresOrder = true;
                resetTitleColor();
                complaintType = 2;
                binding.uploadLayout.setVisibility(View.VISIBLE);
                binding.orderTipLayout.setVisibility(View.VISIBLE);
            } else {
                binding.submitButton.setEnabled(true);
                requiresOrder = false;
                binding.selectOrderLayout.setVisibility(View.GONE);
                resetTitleColor();
                // Both branches end with complaintType equal to the tapped code. The first branch
                // writes 2 directly.
                complaintType = item.code;
                binding.uploadLayout.setVisibility(View.VISIBLE);
                binding.orderTipLayout.setVisibility(View.GONE);

            }
        });
    }

    public final void resetTitleColor() {
        binding.typeTitleText.setTextColor(getColor(R.color.type_title_text));
    }

    @Override
    public void initViews() {
        // Status bar made transparent with dark icons before the views are set up.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // 添加文本变化监听器
        binding.describeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 获取当前输入框的字符串并更新计数器
                String text = binding.describeEdit.getText().toString();
                // Counts UTF-16 chars of the text after the truncating watcher in initData has
                // run, so the counter never goes above 150/150.
                binding.countText.setText(text.length() + "/150"); // 更新字符计数器
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Two-column grid of complaint types.
        binding.typeRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        // Created here because initData's bindTypeClicks and detail callback use them, so this
        // method must run first.
        complaintTypes = new ArrayList();
        txtItemAdapter = new ComplainTxtItemAdapter(complaintTypes);
        binding.typeRecycler.setAdapter(txtItemAdapter);

        binding.extraInfoEdit.setOnTouchListener((v, event) -> {
            if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                // Scrolls 200 ms after the finger lifts. Returning false leaves the touch
                // unconsumed, so the field still gets focus and the cursor.
                binding.scrollView.postDelayed(new TouchScrollRunnable(this), 200);
            }
            return false;
        });

        binding.describeEdit.setOnTouchListener((v, event) -> {
            if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                // Same as above, for the description field.
                binding.scrollView.postDelayed(new EditTextScrollRunnable(this), 200);
            }
            return false;
        });
    }



    /**
     * 显示加载动画
     */
    public final void showLoading() {
        // Shows the view and plays load.pag from assets on an endless loop until hideLoading
        // pauses it.
        binding.loadingView.setVisibility(View.VISIBLE);
        // 启动 PAG 动画
        binding.loadingView.setPath("assets://load.pag"); // 这里使用 assets 中的动画文件
        binding.loadingView.setRepeatCount(-1); // 设置循环播放
        binding.loadingView.play(); // 播放动画
    }

    /**
     * 隐藏加载动画
     */
    public final void hideLoading() {
        // Hides and pauses the animation.
        binding.loadingView.setVisibility(View.GONE);
        binding.loadingView.pause();
    }

    /**
     * Hands the form back after a failed submit so the user can submit again, with the failure's
     * toast. This attempt's file keys are dropped, so a retry sends only its own.
     */
    public final void handFormBack(String message) {
        // Called on the main thread. The waiter thread in uploadImagesAndSubmit reaches it through
        // runOnUiThread.
        uploadedFiles.clear();
        hideLoading();
        submitting = false;
        binding.submitButton.setEnabled(true);
        showToast(message);
    }

    // 刷新已选订单信息
    public void refreshOrderInfo() {
        // With no orders, only the no-order placeholder is shown and orderIds is left as it was.
        if (selectedOrders == null || selectedOrders.isEmpty()) {
            binding.orderCountText.setVisibility(View.GONE);
            binding.noOrderLayout.setVisibility(View.VISIBLE);
            binding.orderTimeText.setVisibility(View.GONE);
            binding.orderAmountText.setVisibility(View.GONE);
            return;
        }

        binding.orderCountText.setVisibility(View.VISIBLE);
        binding.orderCountText.setText("已选" + selectedOrders.size() + "笔订单");

        // Order create times must match this pattern. An order whose time fails to parse is still
        // counted and its id collected, but it can never be the one displayed.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();

        // 清空收集器
        orderIds.clear();

        // 选出最近的一条（用于展示时间/金额）
        MyorderApi.Bean.DataListBean nearest = null;
        // -1 marks that no order has been parsed yet.
        long mindiff = -1;

        for (MyorderApi.Bean.DataListBean order : selectedOrders) {
            orderIds.add(order.getOrderId()); // 收集所有选中的ID
            try {
                Date orderDate = format.parse(order.getCreateTime());
                // Closest by absolute distance from now, so a future time counts too. For example,
                // with one order 2 hours old and one 5 days old, the 2-hour order is shown.
                long diff = Math.abs(now - orderDate.getTime());
                if (mindiff == -1 || diff < mindiff) {
                    mindiff = diff;
                    nearest = order;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // 用“最近的一条”展示时间与金额
        if (nearest != null) {
            String amount = nearest.getOrderAmountYuan();
            String createTime = nearest.getCreateTime();
            binding.noOrderLayout.setVisibility(View.GONE);
            binding.orderTimeText.setVisibility(View.VISIBLE);
            binding.orderAmountText.setVisibility(View.VISIBLE);
            binding.orderTimeText.setText(createTime);
            binding.orderAmountText.setText("订单金额: ￥" + amount);
        }
    }


    // 打开相册选择图片或视频，最多 6 个
    public void pickImages() {
        // Up to 6 and at least 1 item, images or videos, with the camera tile hidden. The current
        // selectedMedia is preselected.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideImageLoader.getInstance())
                .setSelectedData(selectedMedia)
                .setMaxSelectNum(6)
                .setMinSelectNum(1)
                .isDisplayCamera(false)
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context,
                                  ArrayList source,
                                  OnKeyValueResultCallbackListener callback) {
                        Luban.with(context)
                                .load(source)
                                .ignoreBy(100)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(String input, File data) {
                                        if (callback != null) {
                                            // 回传处理后的文件路径
                                            callback.onCallback(input, data.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String input, Throwable t) {
                                        if (callback != null) {
                                            // On failure, null is reported as the compressed path
                                            // for that input.
                                            callback.onCallback(input, null);
                                        }
                                    }
                                })
                                .launch();
                    }
                })
                .isOriginalControl(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList result) {
                        // A non-null result replaces selectedMedia and builds a fresh three-column
                        // adapter. The add button is hidden, and the hint shows the count out of
                        // 6.
                        if (result != null) {
                            // 有新图片选择，显示图片RecyclerView
                            hasSelectedImages = true;
                            binding.addMediaButton.setVisibility(View.GONE); // 隐藏添加按钮
                            binding.uploadHintText.setText("请上传相关截图或视频 (" + result.size() + "/6)");
                            binding.mediaRecycler.setVisibility(View.VISIBLE);
                            // 1. 清空并添加新图片
                            selectedMedia.clear();
                            selectedMedia.addAll(result);
                            imageVideoAdapter = new ComplainAddImageVideoAdapter(ComplainActivity.this,selectedMedia);
                            binding.mediaRecycler.setLayoutManager(new GridLayoutManager(ComplainActivity.this, 3));
                            binding.mediaRecycler.setAdapter(imageVideoAdapter);
                            imageVideoAdapter.notifyDataSetChanged();
                        } else {
                            // 没有选择图片，隐藏图片RecyclerView
                            hasSelectedImages = false;
                            binding.mediaRecycler.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    // 更新已选图片/视频数量提示
    public void updateImageCountHint(int size) {
        // The denominator 6 matches setMaxSelectNum in pickImages.
        binding.uploadHintText.setText("请上传相关截图或视频 (" + size + "/6)");
    }

    public final void postComplaint(Long userId, int questionType, String describeContent, int choice) {
        // The extra-info text is sent as the last argument for every choice.
        String orderRelated = binding.extraInfoEdit.getText().toString();
        // 一个对象会根据 choice 值被赋值为不同的实例或保持为 null。
        ComplaintsApi complaintsApi = null;
        // The questionType parameter is the int type code, while this.questionType is the screen's
        // string extra. Choice 1 sends uploadedFiles and orderIds, choice 2 sends uploadedFiles
        // only, and choice 3 sends neither.
        if (Integer.valueOf(1).equals(choice)) {
            complaintsApi = new ComplaintsApi(
                    this.questionType, // 类型
                    ellatiaId,
                    actorId,
                    userId,
                    questionType,
                    describeContent,
                    uploadedFiles,
                    orderIds,
                    orderRelated
            );
        }
        if (Integer.valueOf(2).equals(choice)) {
            complaintsApi = new ComplaintsApi(
                    this.questionType, // 类型
                    ellatiaId,
                    actorId,
                    userId,
                    questionType,
                    describeContent,
                    uploadedFiles,
                    orderRelated
            );
        }
        if (Integer.valueOf(3).equals(choice)) {
            complaintsApi = new ComplaintsApi(
                    this.questionType, // 类型
                    ellatiaId,
                    actorId,
                    userId,
                    questionType,
                    describeContent,
                    orderRelated
            );
        }
        EasyHttp.post(this)
                .api(complaintsApi)
                .request(new HttpCallbackProxy<HttpData<ComplaintsApi.Bean>>(null) {
                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        // The failure path shows the exception's own message rather than the z0
                        // string.
                        handFormBack(e.getMessage());
                    }

                    @Override
                    public void onHttpSuccess(HttpData<ComplaintsApi.Bean> data) {
                        super.onHttpSuccess(data);

                        try {
                            // Any code other than 200 hands the form back to try again.
                            if (ResultCodes.isCode(200, data.getCode())) {
                                if ("发现".equals(sourcePage)) {
                                    ButtonClickTracker.reportSubmitFeedbackClick("发现", channelName, null, null, videoName, ellatiaId);
                                } else {
                                    ButtonClickTracker.reportSubmitFeedbackClick("投诉与反馈", channelName,null,null, videoName, ellatiaId);
                                }
                                hideLoading();
                                binding.describeEdit.setText("");
                                binding.complainFormLayout.setVisibility(View.GONE);
                                binding.formFooterLayout.setVisibility(View.GONE);
                                binding.titleText.setText("提交成功");
                                binding.successLayout.setVisibility(View.VISIBLE);
                            } else {
                                handFormBack(getString(R.string.z0));
                            }
                        } catch (Exception e) {
                            // An exception here is only logged, and the loading view stays as it
                            // was.
                            Log.e("投诉提交接口请求异常", String.valueOf(e.getMessage()));
                        }
                    }
                });
    }

    public static String generateUuid() {
        // A random UUID, so each upload key is distinct even for the same file.
        return UUID.randomUUID().toString();
    }

    // 取文件扩展名，取不到时默认为 jpg
    public static String getFileExtension(File file) {
        if (file != null) {
            String name = file.getName();
            // Examples: a.png gives png; noext and .nomedia (dot at index 0) give jpg; a. gives an
            // empty extension.
            if (name != null && name.lastIndexOf(".") != -1 && name.lastIndexOf(".") != 0) {
                return name.substring(name.lastIndexOf(".") + 1);
            }
        }
        return "jpg";
    }

    // 显示投诉表单，隐藏回复与详情
    public final void showComplainForm() {
        // The success layout is not changed here.
        binding.complainFormLayout.setVisibility(View.VISIBLE);
        binding.formFooterLayout.setVisibility(View.VISIBLE);
        binding.replyLayout.setVisibility(View.GONE);
        binding.complainDetailLayout.setVisibility(View.GONE);
    }

    // 供同包的滚动任务访问页面绑定
    ActivityComplainBinding getComplainBinding() {
        // Package-private, so only this package's classes, such as the two scroll runnables, reach
        // the binding.
        return binding;
    }
}
