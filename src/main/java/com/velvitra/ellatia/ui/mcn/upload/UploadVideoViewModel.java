/*
 * Uploads picked media in two stages. It first requests credentials from the repository. It then
 * passes the three credential strings, with two fixed strings, to d.b, and calls the returned
 * object's a once per file, each on its own thread, under a dated random key. Every item's kind
 * and key are appended to uploadedFiles. A CountDownLatch sized to the item count lets a final
 * thread wait for all the upload threads before it reads the shared success flag.
 */
package com.velvitra.ellatia.ui.mcn.upload;


import V6.b_2;
import V6.d;
import V6.f_2;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.luck.picture.lib.entity.LocalMedia;
import com.velvitra.ellatia.http.api.FileInfo;
import com.velvitra.ellatia.http.api.VolcanoApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;

import h7.c_2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import com.velvitra.ellatia.utils.EmptyChecker;

public  class UploadVideoViewModel  extends BaseViewModel<UploadVideoModel> {
    /**
     * Gets one FileInfo per submitted item: "1" for video/mp4 and "0" for anything else, with the
     * object key prefixed by "/". Each uploadFiles call appends to it.
     */
    private List<FileInfo> uploadedFiles=new ArrayList<>();

    public UploadVideoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public UploadVideoModel createRepository() {
        return new UploadVideoModel();
    }


    private String randomUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Returns the text after the last dot. It falls back to "jpg" for a null file, a name without
     * a dot, or a name starting with a dot. For example, clip.mp4 gives "mp4", .nomedia gives
     * "jpg", and "a." gives an empty string.
     */
    private String extensionOf(File picFile) {
        if (picFile != null && picFile.getName() != null &&
                picFile.getName().lastIndexOf(".") != -1 &&
                picFile.getName().lastIndexOf(".") != 0) {
            return picFile.getName().substring(picFile.getName().lastIndexOf(".") + 1);
        }
        return "jpg";
    }

    public void uploadFiles(ArrayList<LocalMedia> selectMeidia){
        // The date is formatted once per call, so every key in one batch shares the same
        // yyyy-MM-dd folder.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = simpleDateFormat.format(date);
        // Shared by all upload threads of this batch. Any thread that catches f_2 sets it to
        // false, and nothing sets it back to true.
        AtomicBoolean success = new AtomicBoolean(true);
        repository.requestUploadToken(new Callback() {
            @Override
            public void onSuccess(Object result) {
                onUploadToken((VolcanoApi.Bean)result);
            }
            public void onUploadToken(VolcanoApi.Bean tokenAnswer) {
                String ak=tokenAnswer.getResult().getCredentials().getAccessKeyId();
                String sk=tokenAnswer.getResult().getCredentials().getSecretAccessKey();
                String token=tokenAnswer.getResult().getCredentials().getSessionToken();
                // Each upload thread counts down in finally, so the latch reaches zero even when a
                // put throws. With zero items it starts open and the waiting thread continues at
                // once.
                CountDownLatch countDownLatch = new CountDownLatch(selectMeidia.size());
                d clientBuilder = new d();
                b_2 tosClient = clientBuilder.b(
                        "cn-beijing",
                        "tos-cn-beijing.volces.com",
                         ak,
                         sk,
                         token);
                for (LocalMedia localMedia:selectMeidia){
                    Log.i("selectMeidiaLocal", localMedia.getPath());
                    File file;
                    String key;
                    // Only an exact "video/mp4" MIME type takes this branch, which uses the
                    // original path and tag "1". Every other type, including other video formats,
                    // goes to the else branch.
                    if (EmptyChecker.isEqual("video/mp4",localMedia.getMimeType())){
                        file = new File(localMedia.getPath());
                        // The key is the fixed prefix, then the batch date, then a fresh UUID,
                        // then "." and the file's extension. Only the FileInfo copy gets a leading
                        // "/"; the uploaded key has none.
                        key="usercomplaints/release/android/"+dateString+"/"+randomUuid()+"."+extensionOf(file);
                        uploadedFiles.add(new FileInfo("1","/"+key));
                    }else {
                        // Non-video items read their compressed path when they were compressed, otherwise
                        // their original path.
                        if (localMedia.isCompressed()) {
                             file = new File(localMedia.getCompressPath());
                        }else {
                             file = new File(localMedia.getPath());
                        }
                        key ="usercomplaints/release/android/"+dateString+"/"+randomUuid()+"."+extensionOf(file);
                        uploadedFiles.add(new FileInfo("0","/"+key));
                    }
                    // key and file are effectively final within each loop pass, so each thread
                    // captures its own pair.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                h7.b_2 objectRequest = new h7.b_2().k("app-bucket").n(key);
                                c_2 putObjectFromFileReq = new c_2().j(objectRequest).i(file.getPath());
                                h7.d res = tosClient.a(putObjectFromFileReq);
                                Log.i("putObjectFromFile", "putObject succeed, object's etag is " + res.c().a());
                                Log.i("putObjectFromFile", "putObject succeed, object's crc64 is " + res.c().b() );
                            } catch (f_2 e) {
                                success.set(false);
                                Log.e("TosException", "putObjectFromFile failed");
                                e.printStackTrace();
                            }finally {
                                countDownLatch.countDown();
                            }

                        }
                    }).start();
                }

                // A separate thread waits on the latch, so this callback returns without blocking.
                // It logs completion only if success is still true after every thread has counted
                // down.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            countDownLatch.await();
                            if (success.get()) {
                                Log.i("http", "上传完成了！！！！！");
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }


        });

    }






}
