/*
 * Turns local image or video paths plus form fields into multipart requests on UpLoadPicApi and
 * reports the outcome to a BaseView and a typed listener. Most methods show the loading indicator,
 * hand the paths to LubanUtils, and in its finish callback start a short thread whose only job is
 * to post the request-building work to the view's Handler. That posted work wraps each File as a
 * MultipartBody.Part, builds the Retrofit call, runs it through RxHelper.handleResult(),
 * subscribes, and registers the Disposable with the view. Compression failures and request
 * failures both hide the indicator and show a message. publishDynamicVideo skips compression, and
 * send takes a ready-made Observable. The only shared state is the singleton field; everything
 * else for a call lives in its parameters, captured by the anonymous classes.
 */
package com.tx.wljy.utils;

import android.content.Context;
import android.os.Looper;

import com.hx.frame.api.ApiClient;
import com.hx.frame.api.UpLoadPicApi;
import com.hx.frame.base.mvp.BaseView;
import com.hx.frame.bean.BaseBean;
import com.hx.frame.bean.CreateGroupBean;
import com.hx.frame.bean.WxBean;
import com.hx.frame.utils.LubanUtils;
import com.hx.frame.utils.Utils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no per-upload state, so one instance can serve overlapping uploads: each call carries its
 * own view, paths and listener in its closures. Several methods with two path lists pick their
 * endpoint from the int type argument.
 */
public class UploadPicUtil {
    /**
     * The shared instance created by getInstance; it stays null until the first getInstance call.
     */
    public static UploadPicUtil mInstance;

    /**
     * Lazily creates the single instance with double-checked locking. The outer null check skips
     * the lock once the instance exists, and the inner check stops two threads that both saw null
     * from each building an instance.
     */
    public static UploadPicUtil getInstance() {
        if (mInstance == null) {
            synchronized (UploadPicUtil.class) {
                // Re-checked under the class lock, because another thread may have created the
                // instance between the first check and acquiring the monitor.
                if (mInstance == null) {
                    mInstance = new UploadPicUtil();
                }
            }
        }
        // Returns the same object on every call after the first.
        return mInstance;
    }


    /**
     * Compresses picPathList and posts the results to upLoadMultiTypeFileArray together with
     * userId and fileType as separate arguments. On success the listener gets the server's
     * List<String>, for example the stored paths of the uploaded images. A null listener is
     * allowed and simply skipped.
     */
    public void upLoadPic(Context context, String userId, String fileType, List<String> picPathList, BaseView view, UpLoadSuccessListener upLoadSuccessListener) {
        // Shown before compression starts, so the indicator covers both compression and upload;
        // the error paths below hide it again.
        view.showLoading();
        // LubanUtils calls back either onCompressFinish with the processed files or
        // onCompressError. Nothing is sent until onCompressFinish runs, so a compression failure
        // never reaches the network.
        LubanUtils.getInstance().onLubanInit(context, picPathList, new LubanUtils.OnCompressFinishListener() {
            @Override
            public void onCompressFinish(List<File> fileList) {
                // The new thread does not build the request itself; it only posts a Runnable to
                // the view's Handler and then ends. The multipart parts and the subscription are
                // therefore created on the thread that owns that Handler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Looper.prepare() gives this fresh thread its own Looper. Without it,
                        // Looper.myLooper() on the next line would return null and the quit() call
                        // would throw a NullPointerException.
                        Looper.prepare();
                        // Quitting before the loop starts marks the thread's message queue as
                        // quitting, so the Looper.loop() call at the end returns at once instead
                        // of blocking forever. That is what lets this thread finish.
                        Looper.myLooper().quit();
                        // view.getHandler() must be non-null here. The Runnable executes later on
                        // the Handler's thread, after this thread may already have exited.
                        view.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // Built fresh for each call, so the parts of one upload never leak
                                // into another.
                                List<MultipartBody.Part> mParts = new ArrayList<>();
                                // One part per compressed file, in the order LubanUtils returned
                                // them. An empty list yields zero parts, and the request still
                                // goes out with only userId and fileType.
                                for (int i = 0; i < fileList.size(); i++) {
                                    File file = fileList.get(i);
                                    // OkHttp's file-backed RequestBody reads the file only when
                                    // the request body is written, so the compressed file must
                                    // still exist when the request actually runs.
                                    RequestBody mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                    // Indexed field names give the server an array. With three
                                    // files the parts are named file[0], file[1] and file[2], and
                                    // each carries the compressed file's own name as its filename.
                                    MultipartBody.Part mFormData = MultipartBody.Part.createFormData("file[" + i + "]", file.getName(), mRequestBody);
                                    mParts.add(mFormData);
                                }
                                // Retrofit.create builds an implementation of the UpLoadPicApi
                                // interface. handleResult() is applied before subscribing, and the
                                // consumer's type argument fixes what accept receives; here that
                                // is a List<String>.
                                Disposable disposable = ApiClient.getInstance().getRetrofit().create(UpLoadPicApi.class)
                                        .upLoadMultiTypeFileArray(userId, fileType, mParts)
                                        .compose(RxHelper.handleResult())
                                        .subscribe(new MySuccessConsumer<List<String>>() {
                                            @Override
                                            public void accept(List<String> picPathLists) {
                                                Utils.s("上传图片返回：" + picPathLists);
                                                // Guarded, so callers that only want the side
                                                // effects of the upload may pass null as the
                                                // listener.
                                                if (upLoadSuccessListener != null) {
                                                    upLoadSuccessListener.success(picPathLists);
                                                }
                                            }
                                        }, new MyErrorConsumer<Throwable>() {
                                            @Override
                                            public void _onError(String errText) {
                                                // Hides the indicator before showing errText, so the
                                                // error is never displayed behind a spinning loader.
                                                view.hideLoading();
                                                view.showMessage(errText);
                                            }
                                        });
                                // Registers the subscription with the view through addDisposable.
                                // It happens on the Handler's thread, right after subscribe
                                // returns.
                                view.addDisposable(disposable);
                            }
                        });
                        // Returns immediately, because the Looper was already told to quit above,
                        // and the thread then terminates.
                        Looper.loop();
                    }
                }).start();
            }

            @Override
            public void onCompressError(Throwable error) {
                // Compression failure ends the call here with a fixed Chinese message meaning that
                // image compression failed. No request is built and the listener is not called.
                view.hideLoading();
                view.showMessage("图片压缩失败");
            }
        });

    }

    /**
     * Same pipeline as the List-returning upload, but fileType is used as the form field name of
     * every part instead of being sent as its own argument. The call goes to
     * upLoadHeadMultiTypeFileArray, and the success value is a single String.
     */
    public void upLoadHeadPic(Context context, String userId, String fileType, List<String> picPathList, BaseView view, UpLoadHeadSuccessListener upLoadSuccessListener) {
        view.showLoading();
        LubanUtils.getInstance().onLubanInit(context, picPathList, new LubanUtils.OnCompressFinishListener() {
            @Override
            public void onCompressFinish(List<File> fileList) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        Looper.myLooper().quit();
                        view.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                List<MultipartBody.Part> mParts = new ArrayList<>();
                                for (int i = 0; i < fileList.size(); i++) {
                                    File file = fileList.get(i);
                                    RequestBody mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                    // Every part shares the one field name, so with fileType "x"
                                    // and two files the body has two parts both named "x", unlike
                                    // the indexed file[i] names used elsewhere.
                                    MultipartBody.Part mFormData = MultipartBody.Part.createFormData(fileType, file.getName(), mRequestBody);
                                    mParts.add(mFormData);
                                }
                                // Only userId and the parts are sent; fileType reaches the server
                                // only as the part name.
                                Disposable disposable = ApiClient.getInstance().getRetrofit().create(UpLoadPicApi.class)
                                        .upLoadHeadMultiTypeFileArray(userId, mParts)
                                        .compose(RxHelper.handleResult())
                                        .subscribe(new MySuccessConsumer<String>() {
                                            @Override
                                            public void accept(String s) {
                                                Utils.s("上传图片返回：" + s);
                                                // Unlike the error path alone, success here also
                                                // hides the loader before the listener runs, so the
                                                // listener may open new UI without a loader still on
                                                // screen.
                                                view.hideLoading();
                                                if (upLoadSuccessListener != null) {
                                                    // Receives the String payload as delivered after
                                                    // handleResult().
                                                    upLoadSuccessListener.success(s);
                                                }
                                            }
                                        }, new MyErrorConsumer<Throwable>() {
                                            @Override
                                            public void _onError(String errText) {
                                                view.hideLoading();
                                                view.showMessage(errText);
                                            }
                                        });
                                view.addDisposable(disposable);
                            }
                        });
                        Looper.loop();
                    }
                }).start();
            }

            @Override
            public void onCompressError(Throwable error) {
                view.hideLoading();
                view.showMessage("图片压缩失败");
            }
        });

    }

    /**
     * Identical in flow to upLoadHeadPic: fileType is the part name, the result is one String, and
     * success hides the loader. The only difference is the endpoint,
     * upLoadCircleBgMultiTypeFileArray.
     */
    public void upLoadCircleBg(Context context, String userId, String fileType, List<String> picPathList, BaseView view, UpLoadHeadSuccessListener upLoadSuccessListener) {
        view.showLoading();
        LubanUtils.getInstance().onLubanInit(context, picPathList, new LubanUtils.OnCompressFinishListener() {
            @Override
            public void onCompressFinish(List<File> fileList) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        Looper.myLooper().quit();
                        view.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                List<MultipartBody.Part> mParts = new ArrayList<>();
                                for (int i = 0; i < fileList.size(); i++) {
                                    File file = fileList.get(i);
                                    RequestBody mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                    // As in upLoadHeadPic, all parts share the field name fileType
                                    // rather than an indexed name.
                                    MultipartBody.Part mFormData = MultipartBody.Part.createFormData(fileType, file.getName(), mRequestBody);
                                    mParts.add(mFormData);
                                }
                                // Same argument shape as the head picture upload: userId plus the
                                // parts, with no fileType argument.
                                Disposable disposable = ApiClient.getInstance().getRetrofit().create(UpLoadPicApi.class)
                                        .upLoadCircleBgMultiTypeFileArray(userId, mParts)
                                        .compose(RxHelper.handleResult())
                                        .subscribe(new MySuccessConsumer<String>() {
                                            @Override
                                            public void accept(String s) {
                                                Utils.s("上传图片返回：" + s);
                                                view.hideLoading();
                                                if (upLoadSuccessListener != null) {
                                                    upLoadSuccessListener.success(s);
                                                }
                                            }
                                        }, new MyErrorConsumer<Throwable>() {
                                            @Override
                                            public void _onError(String errText) {
                                                view.hideLoading();
                                                view.showMessage(errText);
                                            }
                                        });
                                view.addDisposable(disposable);
                            }
                        });
                        Looper.loop();
                    }
                }).start();
            }

            @Override
            public void onCompressError(Throwable error) {
                view.hideLoading();
                view.showMessage("图片压缩失败");
            }
        });

    }


    /**
     * Compresses two path lists in one pass and sends them with many form fields in a single
     * multipart request. idcardList becomes the idCardFile[i] parts, subbranchList becomes the
     * file[i] parts, and type selects the endpoint and result type.
     */
    public void upLoadPic(Context context, String userId, String province_id, String city_id, String area_id,
                          String shopname, String name, String idcard, String phone, String shopmobile, String email, String streetaddress, String maininformation, String total, int ordertype, int type,
                          List<String> idcardList, List<String> subbranchList, BaseView view, PaySuccessListener upLoadSuccessListener) {
        view.showLoading();
        // The two-list callback hands over both compressed lists together, oneFile for idcardList
        // and twoFile for subbranchList, so the request is built only once both are ready.
        LubanUtils.getInstance().onLubanInit(context, idcardList, subbranchList, new LubanUtils.OnCompressFinishTwoListener() {
            @Override
            public void onCompressFinish(List<File> oneFile, List<File> twoFile) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        Looper.myLooper().quit();
                        view.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // Each list keeps its own index from 0, so idCardFile[0] and
                                // file[0] can appear side by side in the same body.
                                List<MultipartBody.Part> mPartsone = new ArrayList<>();
                                for (int i = 0; i < oneFile.size(); i++) {
                                    File file = oneFile.get(i);
                                    RequestBody mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                    // With two identity images the parts are idCardFile[0] and
                                    // idCardFile[1].
                                    MultipartBody.Part mFormData = MultipartBody.Part.createFormData("idCardFile[" + i + "]", file.getName(), mRequestBody);
                                    mPartsone.add(mFormData);
                                }

                                List<MultipartBody.Part> mPartstwo = new ArrayList<>();
                                for (int i = 0; i < twoFile.size(); i++) {
                                    File file = twoFile.get(i);
                                    RequestBody mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                    // These parts come from subbranchList and use the plain
                                    // indexed file[i] names.
                                    MultipartBody.Part mFormData = MultipartBody.Part.createFormData("file[" + i + "]", file.getName(), mRequestBody);
                                    mPartstwo.add(mFormData);
                                }
                                // Only exactly 1 takes the payMultiTypeFileArray branch with an
                                // Object result; any other value, including 0 or 2, goes to
                                // wxMultiTypeFileArray with a WxBean result. type is also
                                // forwarded as a form field either way.
                                if (type == 1) {
                                    // All arguments are positional Strings and ints, so their
                                    // order must match the UpLoadPicApi declaration exactly;
                                    // swapping two String fields compiles but sends wrong values.
                                    Disposable disposable = ApiClient.getInstance().getRetrofit().create(UpLoadPicApi.class)
                                            .payMultiTypeFileArray(userId, province_id, city_id, area_id, shopname, name, idcard,
                                                    phone, shopmobile, email, streetaddress, maininformation,
                                                    total, ordertype, type, mPartsone, mPartstwo)
                                            .compose(RxHelper.handleResult())
                                            .subscribe(new MySuccessConsumer<Object>() {
                                                @Override
                                                public void accept(Object o) {
                                                    view.hideLoading();
                                                    if (upLoadSuccessListener != null) {
                                                        // Passes the raw payload as Object, so the
                                                        // PaySuccessListener must know which branch ran
                                                        // before casting.
                                                        upLoadSuccessListener.success(o);
                                                    }
                                                }
                                            }, new MyErrorConsumer<Throwable>() {
                                                @Override
                                                public void _onError(String errText) {
                                                    view.hideLoading();
                                                    view.showMessage(errText);
                                                }
                                            });
                                    view.addDisposable(disposable);
                                } else {
                                    // Same argument list as the branch above, but the result is
                                    // parsed as WxBean, which reaches the listener typed only as
                                    // Object.
                                    Disposable disposable = ApiClient.getInstance().getRetrofit().create(UpLoadPicApi.class)
                                            .wxMultiTypeFileArray(userId, province_id, city_id, area_id, shopname, name, idcard,
                                                    phone, shopmobile, email, streetaddress, maininformation,
                                                    total, ordertype, type, mPartsone, mPartstwo)
                                            .compose(RxHelper.handleResult())
                                            .subscribe(new MySuccessConsumer<WxBean>() {
                                                @Override
                                                public void accept(WxBean o) {
                                                    view.hideLoading();
                                                    if (upLoadSuccessListener != null) {
                                                        // The listener gets a WxBean here, whereas the type
                                                        // == 1 branch hands it an untyped Object.
                                                        upLoadSuccessListener.success(o);
                                                    }
                                                }
                                            }, new MyErrorConsumer<Throwable>() {
                                                @Override
                                                public void _onError(String errText) {
                                                    view.hideLoading();
                                                    view.showMessage(errText);
                                                }
                                            });
                                    view.addDisposable(disposable);
                                }
                            }
                        });
                        Looper.loop();
                    }
                }).start();
            }

            @Override
            public void onCompressError(Throwable error) {
                view.hideLoading();
                view.showMessage("图片压缩失败");
            }
        });

    }

    /**
     * 发布动态图片
     */

    public void publishDynamicPic(Context context, String userId, String content, int type, List<String> picPathList, BaseView view, UpLoadHeadSuccessListener upLoadSuccessListener) {
        // Compresses the images and sends them as file[i] parts with content and an int type to
        // the (userId, content, type, parts) overload of upLoadMultiTypeFileArray. The server
        // payload is ignored: on success the listener receives a fixed Chinese text meaning that
        // the post was published.
        view.showLoading();
        LubanUtils.getInstance().onLubanInit(context, picPathList, new LubanUtils.OnCompressFinishListener() {
            @Override
            public void onCompressFinish(List<File> fileList) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        Looper.myLooper().quit();
                        view.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                List<MultipartBody.Part> mParts = new ArrayList<>();
                                for (int i = 0; i < fileList.size(); i++) {
                                    File file = fileList.get(i);
                                    RequestBody mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                    MultipartBody.Part mFormData = MultipartBody.Part.createFormData("file[" + i + "]", file.getName(), mRequestBody);
                                    mParts.add(mFormData);
                                }
                                // Picks the overload taking an int type, which differs from the
                                // (userId, fileType, parts) overload used by the first upload
                                // method.
                                Disposable disposable = ApiClient.getInstance().getRetrofit().create(UpLoadPicApi.class)
                                        .upLoadMultiTypeFileArray(userId, content, type, mParts)
                                        .compose(RxHelper.handleResult())
                                        .subscribe(new MySuccessConsumer<Object>() {
                                            @Override
                                            public void accept(Object o) {
                                                view.hideLoading();
                                                if (upLoadSuccessListener != null) {
                                                    // The listener gets this constant message rather
                                                    // than anything from the response.
                                                    upLoadSuccessListener.success("信息发布成功！");
                                                }
                                            }
                                        }, new MyErrorConsumer<Throwable>() {
                                            @Override
                                            public void _onError(String errText) {
                                                view.hideLoading();
                                                view.showMessage(errText);
                                            }
                                        });
                                view.addDisposable(disposable);
                            }
                        });
                        Looper.loop();
                    }
                }).start();
            }

            @Override
            public void onCompressError(Throwable error) {
                view.hideLoading();
                view.showMessage("图片压缩失败");
            }
        });

    }

    /**
     * 发布动态视频（文件不经压缩直接上传）
     */

    public void publishDynamicVideo(String userId, String content, int type, List<String> picPathList, BaseView view, UpLoadHeadSuccessListener upLoadSuccessListener) {
        // Sends the files at picPathList unchanged, with no Context and no LubanUtils step, so the
        // thread is started straight from the caller's thread. The fields and success message
        // match publishDynamicPic.
        view.showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                Looper.myLooper().quit();
                view.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        List<MultipartBody.Part> mParts = new ArrayList<>();
                        // An empty picPathList produces no parts, and the request is still sent
                        // with only userId, content and type.
                        for (int i = 0; i < picPathList.size(); i++) {
                            // The File is built straight from the given path, so the server
                            // receives the original file and its original name.
                            File file = new File(picPathList.get(i));
                            // The path is not checked here. A missing file surfaces only when
                            // OkHttp writes the body, and it then arrives through the error
                            // consumer.
                            RequestBody mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            MultipartBody.Part mFormData = MultipartBody.Part.createFormData("file[" + i + "]", file.getName(), mRequestBody);
                            mParts.add(mFormData);
                        }
                        Disposable disposable = ApiClient.getInstance().getRetrofit().create(UpLoadPicApi.class)
                                .upLoadMultiTypeFileArray(userId, content, type, mParts)
                                .compose(RxHelper.handleResult())
                                .subscribe(new MySuccessConsumer<Object>() {
                                    @Override
                                    public void accept(Object o) {
                                        view.hideLoading();
                                        if (upLoadSuccessListener != null) {
                                            upLoadSuccessListener.success("信息发布成功！");
                                        }
                                    }
                                }, new MyErrorConsumer<Throwable>() {
                                    @Override
                                    public void _onError(String errText) {
                                        view.hideLoading();
                                        view.showMessage(errText);
                                    }
                                });
                        view.addDisposable(disposable);
                    }
                });
                // As in the other methods, the loop exits at once because of the earlier quit().
                Looper.loop();
            }
        }).start();


    }

    /** a request with no picture to compress, sent as it is */
    public void send(Observable<BaseBean<Object>> request, BaseView view, UpLoadHeadSuccessListener upLoadSuccessListener) {
        // Runs any prepared request that needs no file handling, with the same loader and error
        // handling as the uploads. On success the listener is called with an empty string. It is
        // called without a null check, so the listener must be non-null here.
        view.showLoading();
        // No thread hop or Handler post here, because there are no files to prepare; subscription
        // and registration happen on the calling thread.
        view.addDisposable(request.compose(RxHelper.handleResult()).subscribe(new MySuccessConsumer<Object>() {
            @Override
            public void accept(Object o) {
                view.hideLoading();
                // Ignores the payload and passes an empty string.
                upLoadSuccessListener.success("");
            }
        }, new MyErrorConsumer<Throwable>() {
            @Override
            public void _onError(String errText) {
                view.hideLoading();
                view.showMessage(errText);
            }
        }));
    }

    /**
     * Compresses review images and sends them as file[i] parts with order_id, content, experience
     * and orderType to orderCommentFileArray. On success the listener receives a fixed Chinese
     * text meaning the comment succeeded.
     */
    public void orderComment(Context context, String userId, String order_id, String content, int experience, int orderType, List<String> picPathList, BaseView view, UpLoadHeadSuccessListener upLoadSuccessListener) {
        view.showLoading();
        LubanUtils.getInstance().onLubanInit(context, picPathList, new LubanUtils.OnCompressFinishListener() {
            @Override
            public void onCompressFinish(List<File> fileList) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        Looper.myLooper().quit();
                        view.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                List<MultipartBody.Part> mParts = new ArrayList<>();
                                for (int i = 0; i < fileList.size(); i++) {
                                    File file = fileList.get(i);
                                    RequestBody mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                    MultipartBody.Part mFormData = MultipartBody.Part.createFormData("file[" + i + "]", file.getName(), mRequestBody);
                                    mParts.add(mFormData);
                                }
                                // experience and orderType are ints; the others are Strings in the
                                // order the API method declares.
                                Disposable disposable = ApiClient.getInstance().getRetrofit().create(UpLoadPicApi.class)
                                        .orderCommentFileArray(userId, order_id, content, experience, orderType, mParts)
                                        .compose(RxHelper.handleResult())
                                        .subscribe(new MySuccessConsumer<Object>() {
                                            @Override
                                            public void accept(Object o) {
                                                view.hideLoading();
                                                if (upLoadSuccessListener != null) {
                                                    // A constant message, independent of the response
                                                    // body.
                                                    upLoadSuccessListener.success("评论成功！");
                                                }
                                            }
                                        }, new MyErrorConsumer<Throwable>() {
                                            @Override
                                            public void _onError(String errText) {
                                                view.hideLoading();
                                                view.showMessage(errText);
                                            }
                                        });
                                view.addDisposable(disposable);
                            }
                        });
                        Looper.loop();
                    }
                }).start();
            }

            @Override
            public void onCompressError(Throwable error) {
                view.hideLoading();
                view.showMessage("图片压缩失败");
            }
        });
    }

    /**
     * Same field set and flow as orderComment but posted to returnGoodsFileArray. On success the
     * listener receives a fixed Chinese text meaning that the refund request succeeded.
     */
    public void onReturnGoods(Context context, String userId, String order_id, String content, int experience, int ordertype, List<String> picPathList, BaseView view, UpLoadHeadSuccessListener upLoadSuccessListener) {
        view.showLoading();
        LubanUtils.getInstance().onLubanInit(context, picPathList, new LubanUtils.OnCompressFinishListener() {
            @Override
            public void onCompressFinish(List<File> fileList) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        Looper.myLooper().quit();
                        view.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                List<MultipartBody.Part> mParts = new ArrayList<>();
                                for (int i = 0; i < fileList.size(); i++) {
                                    File file = fileList.get(i);
                                    RequestBody mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                    MultipartBody.Part mFormData = MultipartBody.Part.createFormData("file[" + i + "]", file.getName(), mRequestBody);
                                    mParts.add(mFormData);
                                }
                                // Argument order matches orderCommentFileArray: userId, order_id,
                                // content, experience, ordertype, then the parts.
                                Disposable disposable = ApiClient.getInstance().getRetrofit().create(UpLoadPicApi.class)
                                        .returnGoodsFileArray(userId, order_id, content, experience, ordertype, mParts)
                                        .compose(RxHelper.handleResult())
                                        .subscribe(new MySuccessConsumer<Object>() {
                                            @Override
                                            public void accept(Object o) {
                                                view.hideLoading();
                                                if (upLoadSuccessListener != null) {
                                                    upLoadSuccessListener.success("申请退款成功！");
                                                }
                                            }
                                        }, new MyErrorConsumer<Throwable>() {
                                            @Override
                                            public void _onError(String errText) {
                                                view.hideLoading();
                                                view.showMessage(errText);
                                            }
                                        });
                                view.addDisposable(disposable);
                            }
                        });
                        Looper.loop();
                    }
                }).start();
            }

            @Override
            public void onCompressError(Throwable error) {
                view.hideLoading();
                view.showMessage("图片压缩失败");
            }
        });
    }

    /**
     * Another two-list upload: idcardList becomes the idCardFile[i] parts and subbranchList the
     * file[i] parts. type 1 goes to payMultiTypeFileArrayS and anything else to
     * wxMultiTypeFileArrayS. This field set has 17 arguments, so it resolves to different
     * overloads than the 19-argument calls made by the business-license upload further down.
     */
    public void upLoadPicSw(Context context, String userId, String province_id, String city_id, String area_id, String name,
                            String appayname, String idcard, String phone, String shopmobile, String email, String detailedaddress, String cell_name, String total, int ordertype, int type,
                            List<String> idcardList, List<String> subbranchList, BaseView view, PaySuccessListener upLoadSuccessListener) {
        view.showLoading();
        LubanUtils.getInstance().onLubanInit(context, idcardList, subbranchList, new LubanUtils.OnCompressFinishTwoListener() {
            @Override
            public void onCompressFinish(List<File> oneFile, List<File> twoFile) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        Looper.myLooper().quit();
                        view.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                List<MultipartBody.Part> mPartsone = new ArrayList<>();
                                for (int i = 0; i < oneFile.size(); i++) {
                                    File file = oneFile.get(i);
                                    RequestBody mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                    // Indexed from 0 independently of the second list, exactly as
                                    // in the first two-list upload.
                                    MultipartBody.Part mFormData = MultipartBody.Part.createFormData("idCardFile[" + i + "]", file.getName(), mRequestBody);
                                    mPartsone.add(mFormData);
                                }

                                List<MultipartBody.Part> mPartstwo = new ArrayList<>();
                                for (int i = 0; i < twoFile.size(); i++) {
                                    File file = twoFile.get(i);
                                    RequestBody mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                    MultipartBody.Part mFormData = MultipartBody.Part.createFormData("file[" + i + "]", file.getName(), mRequestBody);
                                    mPartstwo.add(mFormData);
                                }
                                // The same exact-1 test as the other two-list methods: 1 selects
                                // the Object result, anything else selects WxBean.
                                if (type == 1) {
                                    // Positional order here is name, appayname, idcard, phone,
                                    // shopmobile, email, detailedaddress, cell_name, total,
                                    // ordertype, type, then both part lists.
                                    Disposable disposable = ApiClient.getInstance().getRetrofit().create(UpLoadPicApi.class)
                                            .payMultiTypeFileArrayS(userId, province_id, city_id, area_id, name, appayname, idcard,
                                                    phone, shopmobile, email, detailedaddress,
                                                    cell_name, total, ordertype, type, mPartsone, mPartstwo)
                                            .compose(RxHelper.handleResult())
                                            .subscribe(new MySuccessConsumer<Object>() {
                                                @Override
                                                public void accept(Object o) {
                                                    view.hideLoading();
                                                    if (upLoadSuccessListener != null) {
                                                        upLoadSuccessListener.success(o);
                                                    }
                                                }
                                            }, new MyErrorConsumer<Throwable>() {
                                                @Override
                                                public void _onError(String errText) {
                                                    view.hideLoading();
                                                    view.showMessage(errText);
                                                }
                                            });
                                    view.addDisposable(disposable);
                                } else {
                                    // Same arguments as the pay branch, with the response read as
                                    // WxBean.
                                    Disposable disposable = ApiClient.getInstance().getRetrofit().create(UpLoadPicApi.class)
                                            .wxMultiTypeFileArrayS(userId, province_id, city_id, area_id, name, appayname, idcard,
                                                    phone, shopmobile, email, detailedaddress,
                                                    cell_name, total, ordertype, type, mPartsone, mPartstwo)
                                            .compose(RxHelper.handleResult())
                                            .subscribe(new MySuccessConsumer<WxBean>() {
                                                @Override
                                                public void accept(WxBean o) {
                                                    view.hideLoading();
                                                    if (upLoadSuccessListener != null) {
                                                        upLoadSuccessListener.success(o);
                                                    }
                                                }
                                            }, new MyErrorConsumer<Throwable>() {
                                                @Override
                                                public void _onError(String errText) {
                                                    view.hideLoading();
                                                    view.showMessage(errText);
                                                }
                                            });
                                    view.addDisposable(disposable);
                                }
                            }
                        });
                        Looper.loop();
                    }
                }).start();
            }

            @Override
            public void onCompressError(Throwable error) {
                view.hideLoading();
                view.showMessage("图片压缩失败");
            }
        });
    }


    /**
     * Compresses the chosen images and sends each as a part named "avatar" with groupName and
     * number_str to createGroup. The resulting CreateGroupBean is delivered to the listener typed
     * as Object.
     */
    public void createGroup(Context context, String userId, String groupName, String number_str, List<String> picPathList, BaseView view, PaySuccessListener upLoadSuccessListener) {
        view.showLoading();
        LubanUtils.getInstance().onLubanInit(context, picPathList, new LubanUtils.OnCompressFinishListener() {
            @Override
            public void onCompressFinish(List<File> fileList) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        Looper.myLooper().quit();
                        view.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                List<MultipartBody.Part> mParts = new ArrayList<>();
                                for (int i = 0; i < fileList.size(); i++) {
                                    File file = fileList.get(i);
                                    RequestBody mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                    // Every part uses the fixed name "avatar", so several images
                                    // would produce repeated fields with the same name.
                                    MultipartBody.Part mFormData = MultipartBody.Part.createFormData("avatar", file.getName(), mRequestBody);
                                    mParts.add(mFormData);
                                }
                                Disposable disposable = ApiClient.getInstance().getRetrofit().create(UpLoadPicApi.class)
                                        .createGroup(userId, groupName, number_str, mParts)
                                        .compose(RxHelper.handleResult())
                                        .subscribe(new MySuccessConsumer<CreateGroupBean>() {
                                            @Override
                                            public void accept(CreateGroupBean createBean) {
                                                view.hideLoading();
                                                if (upLoadSuccessListener != null) {
                                                    // The listener must cast the Object back to
                                                    // CreateGroupBean to read it.
                                                    upLoadSuccessListener.success(createBean);
                                                }
                                            }
                                        }, new MyErrorConsumer<Throwable>() {
                                            @Override
                                            public void _onError(String errText) {
                                                view.hideLoading();
                                                view.showMessage(errText);
                                            }
                                        });
                                view.addDisposable(disposable);
                            }
                        });
                        Looper.loop();
                    }
                }).start();
            }

            @Override
            public void onCompressError(Throwable error) {
                view.hideLoading();
                view.showMessage("图片压缩失败");
            }
        });
    }

    /**
     * Same as createGroup except it sends group_id instead of a name and number, through
     * updateGroupPic. It still expects a CreateGroupBean as the success payload.
     */
    public void updateGroupPic(Context context, String userId, String group_id, List<String> picPathList, BaseView view, PaySuccessListener upLoadSuccessListener) {
        view.showLoading();
        LubanUtils.getInstance().onLubanInit(context, picPathList, new LubanUtils.OnCompressFinishListener() {
            @Override
            public void onCompressFinish(List<File> fileList) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        Looper.myLooper().quit();
                        view.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                List<MultipartBody.Part> mParts = new ArrayList<>();
                                for (int i = 0; i < fileList.size(); i++) {
                                    File file = fileList.get(i);
                                    RequestBody mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                    // Uses the same fixed "avatar" field name as createGroup.
                                    MultipartBody.Part mFormData = MultipartBody.Part.createFormData("avatar", file.getName(), mRequestBody);
                                    mParts.add(mFormData);
                                }
                                Disposable disposable = ApiClient.getInstance().getRetrofit().create(UpLoadPicApi.class)
                                        .updateGroupPic(userId, group_id, mParts)
                                        .compose(RxHelper.handleResult())
                                        .subscribe(new MySuccessConsumer<CreateGroupBean>() {
                                            @Override
                                            public void accept(CreateGroupBean createBean) {
                                                view.hideLoading();
                                                if (upLoadSuccessListener != null) {
                                                    upLoadSuccessListener.success(createBean);
                                                }
                                            }
                                        }, new MyErrorConsumer<Throwable>() {
                                            @Override
                                            public void _onError(String errText) {
                                                view.hideLoading();
                                                view.showMessage(errText);
                                            }
                                        });
                                view.addDisposable(disposable);
                            }
                        });
                        Looper.loop();
                    }
                }).start();
            }

            @Override
            public void onCompressError(Throwable error) {
                view.hideLoading();
                view.showMessage("图片压缩失败");
            }
        });
    }

    /**
     * Two-list upload for a business form: idcardList becomes the idCardFile[i] parts and
     * subbranchList the businesslicense[i] parts. The 19-argument call resolves to different
     * payMultiTypeFileArrayS and wxMultiTypeFileArrayS overloads than upLoadPicSw uses.
     */
    public void upLoadPic(Context context, String userId, String province_id, String city_id, String area_id, String unitname, String contactname,
                          String idcard, String phone, String landline, String email, String unitprovince, String unitcity, String unitarea, String companyaddress, String total, int ordertype, int type,
                          List<String> idcardList, List<String> subbranchList, BaseView view, PaySuccessListener upLoadSuccessListener) {
        view.showLoading();
        LubanUtils.getInstance().onLubanInit(context, idcardList, subbranchList, new LubanUtils.OnCompressFinishTwoListener() {
            @Override
            public void onCompressFinish(List<File> oneFile, List<File> twoFile) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        Looper.myLooper().quit();
                        view.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                List<MultipartBody.Part> mPartsone = new ArrayList<>();
                                for (int i = 0; i < oneFile.size(); i++) {
                                    File file = oneFile.get(i);
                                    RequestBody mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                    MultipartBody.Part mFormData = MultipartBody.Part.createFormData("idCardFile[" + i + "]", file.getName(), mRequestBody);
                                    mPartsone.add(mFormData);
                                }

                                List<MultipartBody.Part> mPartstwo = new ArrayList<>();
                                for (int i = 0; i < twoFile.size(); i++) {
                                    File file = twoFile.get(i);
                                    RequestBody mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                    // The second list here uses businesslicense[i] names, unlike
                                    // the file[i] names in the other two-list methods, so its
                                    // files land in a different server field.
                                    MultipartBody.Part mFormData = MultipartBody.Part.createFormData("businesslicense[" + i + "]", file.getName(), mRequestBody);
                                    mPartstwo.add(mFormData);
                                }
                                // As elsewhere, only type equal to 1 takes the pay branch; every
                                // other value gets the WxBean branch.
                                if (type == 1) {
                                    // Positional order is unitname, contactname, idcard, phone,
                                    // landline, email, unitprovince, unitcity, unitarea,
                                    // companyaddress, total, ordertype, type, then both part
                                    // lists.
                                    Disposable disposable = ApiClient.getInstance().getRetrofit().create(UpLoadPicApi.class)
                                            .payMultiTypeFileArrayS(userId, province_id, city_id, area_id, unitname, contactname, idcard,
                                                    phone, landline, email, unitprovince, unitcity,
                                                    unitarea, companyaddress, total, ordertype, type, mPartsone, mPartstwo)
                                            .compose(RxHelper.handleResult())
                                            .subscribe(new MySuccessConsumer<Object>() {
                                                @Override
                                                public void accept(Object o) {
                                                    view.hideLoading();
                                                    if (upLoadSuccessListener != null) {
                                                        upLoadSuccessListener.success(o);
                                                    }
                                                }
                                            }, new MyErrorConsumer<Throwable>() {
                                                @Override
                                                public void _onError(String errText) {
                                                    view.hideLoading();
                                                    view.showMessage(errText);
                                                }
                                            });
                                    view.addDisposable(disposable);
                                } else {
                                    Disposable disposable = ApiClient.getInstance().getRetrofit().create(UpLoadPicApi.class)
                                            .wxMultiTypeFileArrayS(userId, province_id, city_id, area_id, unitname, contactname, idcard,
                                                    phone, landline, email, unitprovince, unitcity,
                                                    unitarea, companyaddress, total, ordertype, type, mPartsone, mPartstwo)
                                            .compose(RxHelper.handleResult())
                                            .subscribe(new MySuccessConsumer<WxBean>() {
                                                @Override
                                                public void accept(WxBean o) {
                                                    view.hideLoading();
                                                    if (upLoadSuccessListener != null) {
                                                        upLoadSuccessListener.success(o);
                                                    }
                                                }
                                            }, new MyErrorConsumer<Throwable>() {
                                                @Override
                                                public void _onError(String errText) {
                                                    view.hideLoading();
                                                    view.showMessage(errText);
                                                }
                                            });
                                    view.addDisposable(disposable);
                                }
                            }
                        });
                        Looper.loop();
                    }
                }).start();
            }

            @Override
            public void onCompressError(Throwable error) {
                view.hideLoading();
                view.showMessage("图片压缩失败");
            }
        });
    }

    /**
     * Single-list variant: only idcardList is compressed, and its files are sent as file[i] parts.
     * Note the parameter order, with ordertype and type before total, which the API calls below
     * keep. type 1 selects payMultiTypeFileArraySS, and anything else selects
     * wxMultiTypeFileArraySS.
     */
    public void upLoadPic(Context context, String userId, String province_id, String city_id, String area_id,
                          String owner_name, String property_name, String cell_name, String applyname, String phone, String idcard, String email,
                          String detailedaddress, String person_name, String id_number, String person_mobile, String house_num, int ordertype, int type, String total,
                          List<String> idcardList, BaseView view, PaySuccessListener upLoadSuccessListener) {
        view.showLoading();
        // Uses the one-list callback, so the request has a single group of parts instead of two.
        LubanUtils.getInstance().onLubanInit(context, idcardList, new LubanUtils.OnCompressFinishListener() {
            @Override
            public void onCompressFinish(List<File> fileList) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        Looper.myLooper().quit();
                        view.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                List<MultipartBody.Part> mParts = new ArrayList<>();
                                for (int i = 0; i < fileList.size(); i++) {
                                    File file = fileList.get(i);
                                    RequestBody mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                    // With two images the parts are file[0] and file[1], the same
                                    // naming as the general upload.
                                    MultipartBody.Part mFormData = MultipartBody.Part.createFormData("file[" + i + "]", file.getName(), mRequestBody);
                                    mParts.add(mFormData);
                                }
                                // Same branch rule as the two-list methods: exactly 1 gives an
                                // Object result, and any other value gives a WxBean.
                                if (type == 1) {
                                    // Argument order ends with ordertype, type, total and the
                                    // parts, unlike the two-list calls where total comes before
                                    // ordertype.
                                    Disposable disposable = ApiClient.getInstance().getRetrofit().create(UpLoadPicApi.class)
                                            .payMultiTypeFileArraySS(userId, province_id, city_id, area_id,
                                                    owner_name, property_name, cell_name, applyname, phone, idcard, email, detailedaddress,
                                                    person_name, id_number, person_mobile, house_num, ordertype, type, total, mParts)
                                            .compose(RxHelper.handleResult())
                                            .subscribe(new MySuccessConsumer<Object>() {
                                                @Override
                                                public void accept(Object o) {
                                                    view.hideLoading();
                                                    if (upLoadSuccessListener != null) {
                                                        upLoadSuccessListener.success(o);
                                                    }
                                                }
                                            }, new MyErrorConsumer<Throwable>() {
                                                @Override
                                                public void _onError(String errText) {
                                                    view.hideLoading();
                                                    view.showMessage(errText);
                                                }
                                            });
                                    view.addDisposable(disposable);
                                } else {
                                    Disposable disposable = ApiClient.getInstance().getRetrofit().create(UpLoadPicApi.class)
                                            .wxMultiTypeFileArraySS(userId, province_id, city_id, area_id,
                                                    owner_name, property_name, cell_name, applyname, phone, idcard, email, detailedaddress,
                                                    person_name, id_number, person_mobile, house_num, ordertype, type, total, mParts)
                                            .compose(RxHelper.handleResult())
                                            .subscribe(new MySuccessConsumer<WxBean>() {
                                                @Override
                                                public void accept(WxBean o) {
                                                    view.hideLoading();
                                                    if (upLoadSuccessListener != null) {
                                                        upLoadSuccessListener.success(o);
                                                    }
                                                }
                                            }, new MyErrorConsumer<Throwable>() {
                                                @Override
                                                public void _onError(String errText) {
                                                    view.hideLoading();
                                                    view.showMessage(errText);
                                                }
                                            });
                                    view.addDisposable(disposable);
                                }
                            }
                        });
                        Looper.loop();
                    }
                }).start();
            }

            @Override
            public void onCompressError(Throwable error) {
                view.hideLoading();
                view.showMessage("图片压缩失败");
            }
        });
    }

    /**
     * Callback for the first upLoadPic overload only; it receives the List<String> payload of a
     * successful upload.
     */
    public interface UpLoadSuccessListener {
        void success(List<String> picPathList);
    }

    /**
     * Shared by several methods with different meanings for its argument: the server String for
     * the head picture and circle background uploads, a fixed success message for publishing,
     * commenting and returning goods, and an empty string from send.
     */
    public interface UpLoadHeadSuccessListener {
        void success(String picPathList);
    }

    /**
     * Its Object argument is the raw payload when type is 1, a WxBean for other type values, and a
     * CreateGroupBean from the group methods; callers must cast accordingly.
     */
    public interface PaySuccessListener {
        void success(Object o);
    }
}
