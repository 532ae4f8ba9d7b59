/*
 * Compresses image files with the Luban library into a fixed folder on external storage and
 * reports the compressed files through callbacks. A lazily created shared instance does the work.
 * One entry point compresses a single list of paths, and the other chains two such runs so that
 * both lists are done before one combined callback fires. Results arrive asynchronously through
 * the listener, not as return values.
 */
package com.hx.frame.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class LubanUtils {

    public static LubanUtils mInstance;

    /**
     * Double-checked lazy creation under the class lock. The instance holds no state of its own.
     */
    public static LubanUtils getInstance(){
        if(mInstance == null){
            synchronized (LubanUtils.class){
                if(mInstance == null){
                    mInstance = new LubanUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Calls onCompressFinish once, after every path has produced a compressed file, with the files
     * in the order they finished. An empty path list reports an empty list at once, without
     * starting Luban.
     */
    public void onLubanInit(final Context context, final List<String> paths, final OnCompressFinishListener listener){
        final List<File> fileList = new ArrayList<>();
        if(paths.isEmpty()){
            if(listener != null){
                listener.onCompressFinish(fileList);
            }
            return;
        }
        // ignoreBy(100) leaves images under 100 KB uncompressed. Output goes to the folder
        // returned by getPath.
        Luban.with(context).load(paths).ignoreBy(100).setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        fileList.add(file);
                        // Finish fires only when the number of collected files reaches the number
                        // of paths. With 3 paths, for example, the third success delivers all 3
                        // files.
                        if(listener != null && fileList.size() == paths.size()){
                            listener.onCompressFinish(fileList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        if(listener != null){
                            // A failed file is never added to fileList, so the count cannot reach
                            // paths.size() and onCompressFinish is not called for this batch.
                            listener.onCompressError(e);
                        }
                    }
                }).launch();
    }

    /**
     * Compresses onePath first, then twoPath, and delivers both file lists together. An error in
     * either stage goes to onCompressError. If the first stage fails, the second stage never
     * starts.
     */
    public void onLubanInit(final Context context, final List<String> onePath, final List<String> twoPath, final OnCompressFinishTwoListener listener){
        onLubanInit(context, onePath, new OnCompressFinishListener() {
            @Override
            public void onCompressFinish(final List<File> oneFileList) {
                if(onePath.size() == oneFileList.size()){
                    onLubanInit(context, twoPath, new OnCompressFinishListener() {
                        @Override
                        public void onCompressFinish(List<File> twoFileList) {
                            if(twoPath.size() == twoFileList.size()){
                                if(listener != null){
                                    listener.onCompressFinish(oneFileList, twoFileList);
                                }
                            }
                        }

                        @Override
                        public void onCompressError(Throwable e) {
                            if(listener != null){
                                listener.onCompressError(e);
                            }
                        }
                    });
                }
            }

            @Override
            public void onCompressError(Throwable e) {
                if(listener != null){
                    listener.onCompressError(e);
                }
            }
        });
    }

    private String getPath() {
        // mkdirs creates the folder when it is missing. The same path is returned whether or not
        // it was created.
        String path = Environment.getExternalStorageDirectory() + "/Sheyun/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    public interface OnCompressFinishListener{
        void onCompressFinish(List<File> fileList);
        void onCompressError(Throwable e);
    }

    public interface OnCompressFinishTwoListener{
        void onCompressFinish(List<File> fileList, List<File> fileListTwo);
        void onCompressError(Throwable e);
    }

}
