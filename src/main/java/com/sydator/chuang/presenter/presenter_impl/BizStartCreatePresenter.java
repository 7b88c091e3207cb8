/*
 * Drives the screens that create and edit an office listing. It finds or obtains the office being
 * edited, uploads its up to ten class photos, and saves the office either as an editing copy (room
 * status "0") or as a published one (room status "1"). certifyDocuments fills photo slots A to J
 * on the bean and uploads any local files through UploadImagesTask, and only then calls
 * saveOfficeStatus, so the saved JSON already holds the new keys. getEditingOffice searches the
 * user's offices and falls back to getOfficeId when none fits. Requests run on an io thread,
 * report to the view on the main thread and are held in a subscription set owned by this
 * presenter.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.gson.Gson;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.BizOfficeService;
import com.sydator.chuang.data.RetrofitService.MCUp1;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.ClassPhotoBean;
import com.sydator.chuang.data.bean.DataBeanOfOfficeDetailBean;
import com.sydator.chuang.data.bean.DataBeanOfOffices;
import com.sydator.chuang.data.bean.DataBeanOfStatus;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.source_remote.UploadImagesTask;
import com.sydator.chuang.presenter.view_interface.View_Biz_Start_Post;
import com.sydator.chuang.ui.fragment.DialogFragment_progressBar;
import com.sydator.chuang.util.FileUtils;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util_interfaces.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BizStartCreatePresenter {
    private Context context;
    private View_Biz_Start_Post view;
    /**
     * Created in the constructor, and every request made here is added to it.
     */
    private CompositeSubscription mCompositeSubscription;

    public BizStartCreatePresenter(Context context, View_Biz_Start_Post view, CompositeSubscription mCompositeSubscription) {
        this.view = view;
        this.mCompositeSubscription = new CompositeSubscription();
        this.context = context;
    }

    /**
     * images is read by index, so entry i feeds slot i (0 to A through 9 to J). Example with three
     * entries [URL, local file, null path]: A gets the URL, B gets the key FileUtils derives from
     * the file and the file is queued for upload, C keeps the bean's old value, and D to J are set
     * to null. Index 10 never writes a slot.
     */
    public void certifyDocuments(OfficeDetailBaseBean officeDetailBaseBean, List<ClassPhotoBean> images, DialogFragment_progressBar progressBar){
        // uploadPaths and uploadKeys are filled in step, so the key at each position names the
        // file at the same position. uploadImageWithKeys receives both lists together.
        List<String> uploadPaths = new ArrayList<>();
        List<String> uploadKeys = new ArrayList<>();
        for (int i=0;i<11;i++){
            if (i<images.size()){
                // A non-URL entry is a local file that still has to be uploaded. Its slot gets the
                // key rather than the path, so the saved bean refers to the file by the same key
                // it is uploaded under.
                if (!images.get(i).isUrl()){
                    // An entry whose path is null (the add tile) is skipped and its slot keeps
                    // what the bean already held.
                    if (images.size() == 10 && images.get(i).getImg() != null){
                        String key = FileUtils.getkeyByImagePath(images.get(i).getImg());
                        uploadPaths.add(images.get(i).getImg());
                        uploadKeys.add(key);
                        if (i == 0) {
                            officeDetailBaseBean.setClassphotoA(key);
                        } else if (i == 1) {
                            officeDetailBaseBean.setClassphotoB(key);
                        } else if (i == 2) {
                            officeDetailBaseBean.setClassphotoC(key);
                        } else if (i == 3) {
                            officeDetailBaseBean.setClassphotoD(key);
                        } else if (i == 4) {
                            officeDetailBaseBean.setClassphotoE(key);
                        } else if (i == 5) {
                            officeDetailBaseBean.setClassphotoF(key);
                        } else if (i == 6) {
                            officeDetailBaseBean.setClassphotoG(key);
                        } else if (i == 7) {
                            officeDetailBaseBean.setClassphotoH(key);
                        } else if (i == 8) {
                            officeDetailBaseBean.setClassphotoI(key);
                        } else if (i == 9) {
                            officeDetailBaseBean.setClassphotoJ(key);
                        } else{
                            break;
                        }
                    }else{
                        // Lists of any size other than ten take this branch, with the same effect:
                        // a local entry with a non-null path gets a key, is queued, and its key
                        // fills its slot.
                        if (images.get(i).getImg() != null){
                            String key = FileUtils.getkeyByImagePath(images.get(i).getImg());
                            uploadPaths.add(images.get(i).getImg());
                            uploadKeys.add(key);
                            if (i == 0) {
                                officeDetailBaseBean.setClassphotoA(key);
                            } else if (i == 1) {
                                officeDetailBaseBean.setClassphotoB(key);
                            } else if (i == 2) {
                                officeDetailBaseBean.setClassphotoC(key);
                            } else if (i == 3) {
                                officeDetailBaseBean.setClassphotoD(key);
                            } else if (i == 4) {
                                officeDetailBaseBean.setClassphotoE(key);
                            } else if (i == 5) {
                                officeDetailBaseBean.setClassphotoF(key);
                            } else if (i == 6) {
                                officeDetailBaseBean.setClassphotoG(key);
                            } else if (i == 7) {
                                officeDetailBaseBean.setClassphotoH(key);
                            } else if (i == 8) {
                                officeDetailBaseBean.setClassphotoI(key);
                            } else if (i == 9) {
                                officeDetailBaseBean.setClassphotoJ(key);
                            } else{
                                break;
                            }
                        }}
                }else{
                    // already uploaded: keep the existing URL
                    if (i == 0) {
                        officeDetailBaseBean.setClassphotoA(images.get(i).getImg());
                    } else if (i == 1) {
                        officeDetailBaseBean.setClassphotoB(images.get(i).getImg());
                    } else if (i == 2) {
                        officeDetailBaseBean.setClassphotoC(images.get(i).getImg());
                    } else if (i == 3) {
                        officeDetailBaseBean.setClassphotoD(images.get(i).getImg());
                    } else if (i == 4) {
                        officeDetailBaseBean.setClassphotoE(images.get(i).getImg());
                    } else if (i == 5) {
                        officeDetailBaseBean.setClassphotoF(images.get(i).getImg());
                    } else if (i == 6) {
                        officeDetailBaseBean.setClassphotoG(images.get(i).getImg());
                    } else if (i == 7) {
                        officeDetailBaseBean.setClassphotoH(images.get(i).getImg());
                    } else if (i == 8) {
                        officeDetailBaseBean.setClassphotoI(images.get(i).getImg());
                    } else if (i == 9) {
                        officeDetailBaseBean.setClassphotoJ(images.get(i).getImg());
                    } else{
                        break;
                    }
                }}else{
                // Slots past the end of the list are cleared, so photos the list no longer holds
                // are dropped from the bean. For a list of four entries, E to J become null.
                if (i == 0) {
                    officeDetailBaseBean.setClassphotoA(null);
                } else if (i == 1) {
                    officeDetailBaseBean.setClassphotoB(null);
                } else if (i == 2) {
                    officeDetailBaseBean.setClassphotoC(null);
                } else if (i == 3) {
                    officeDetailBaseBean.setClassphotoD(null);
                } else if (i == 4) {
                    officeDetailBaseBean.setClassphotoE(null);
                } else if (i == 5) {
                    officeDetailBaseBean.setClassphotoF(null);
                } else if (i == 6) {
                    officeDetailBaseBean.setClassphotoG(null);
                } else if (i == 7) {
                    officeDetailBaseBean.setClassphotoH(null);
                } else if (i == 8) {
                    officeDetailBaseBean.setClassphotoI(null);
                } else if (i == 9) {
                    officeDetailBaseBean.setClassphotoJ(null);
                } else{
                    break;
                }
            }}

        // With nothing to upload, the office is saved straight away. Otherwise saving waits for
        // the upload callback, so the bean is sent only after its files have been uploaded.
        if (uploadPaths.size() != 0){
            UploadImagesTask.uploadImageWithKeys(uploadPaths, uploadKeys, new HttpCallBack() {
                @Override
                public void onSuccess(Object o) {
                    Log.i("tag","onSuccess: " + o);
                    // The progress bar is passed along so that saveOfficeStatus can dismiss it
                    // when the save ends.
                    saveOfficeStatus(officeDetailBaseBean,progressBar);
                }

                // On upload failure the office is not saved. The progress bar passed in is
                // dismissed and the view is told.
                @Override
                public void onFail(String s) {
                    Log.i("tag","onFail: " + s);
                    if (progressBar != null){
                        progressBar.dismiss();
                    }
                    view.toast("上传失败");
                }
            });
        }else{
            saveOfficeStatus(officeDetailBaseBean,progressBar);
        }
    }


    /***
     * 保存办公室显示状态
     * @param officeDetailBaseBean
     */
    public void saveOfficeStatus(OfficeDetailBaseBean officeDetailBaseBean, DialogFragment_progressBar progressBar) {
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        Gson gson = new Gson();
        // Status "0" marks this copy as the one getEditingOffice picks when no room id matches. It
        // is set on the caller's bean before serializing, so the caller's object changes too.
        officeDetailBaseBean.setRoomStatus("0");
        String json = gson.toJson(officeDetailBaseBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        BizOfficeService service = RetrofitHelper.getInstance()
                .createReq(BizOfficeService.class);
        // Uses the same updateOffice endpoint as saveOffice. Only the fields set before
        // serializing differ.
        mCompositeSubscription.add(
                service.updateOffice(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseDataBean>() {
                            @Override
                            public void onCompleted() {
                                // progressBar may be null. It is dismissed in onCompleted, after
                                // the reply has been handled, or in onError.
                                if (progressBar != null){
                                    progressBar.dismiss();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("error", String.valueOf(e.getMessage()));
                                // The bar is closed here as well because RxJava does not call
                                // onCompleted after onError. Without this line it would stay on
                                // screen when the request fails.
                                if (progressBar != null){
                                    progressBar.dismiss();
                                }
                                view.toast("保存失败");
                            }

                            @Override
                            public void onNext(BaseDataBean bean) {
                                // On result 10000 the view is told the save succeeded, and any
                                // other result shows the server's message. In both cases the
                                // progress bar is closed afterwards in onCompleted.
                                if (bean.getResult() == 10000){
                                    view.postSuccess();
                                }else {
                                    view.toast(bean.getMsg());
                                }
                            }
                        }));
    }


    /**
     * 保存办公室
     * @param officeDetailBaseBean
     */
    public void saveOffice(OfficeDetailBaseBean officeDetailBaseBean, DialogFragment_progressBar progressBar) {
        // Publishes the office by writing status "1", the fixed city push value "100" and the
        // stored user image onto the caller's bean before serializing it. Unlike certifyDocuments,
        // this method uploads nothing, so the photo slots are sent as they stand.
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        String userImage = (String) SPUtils.get(context, "USER_IMAGE", "");
        Gson gson = new Gson();
        officeDetailBaseBean.setRoomStatus("1");
        officeDetailBaseBean.setCityPush("100");
        officeDetailBaseBean.setUserImg(userImage);
        String json = gson.toJson(officeDetailBaseBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        BizOfficeService service = RetrofitHelper.getInstance()
                .createReq(BizOfficeService.class);
        mCompositeSubscription.add(
                service.updateOffice(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        if (progressBar != null){
                            progressBar.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", String.valueOf(e.getMessage()));
                        if (progressBar != null){
                            progressBar.dismiss();
                        }
                        view.toast("发布失败");
                    }

                    @Override
                    public void onNext(BaseDataBean bean) {
                        if (bean.getResult() == 10000){
                            view.postSuccess();
                        }else {
                            view.toast(bean.getMsg());
                        }
                    }
                }));
    }


    /**
     * Loads one office by its id for the current user and passes the reply's room to the view.
     * Network errors are only logged, so the view gets no callback in that case.
     */
    public void queryOfficeDetailById(Integer roomId){
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        BizOfficeService service = RetrofitHelper.getInstance()
                .createReq(BizOfficeService.class);
        mCompositeSubscription.add(
                service.queryOfficeById(userId,roomId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseDataBean<DataBeanOfOfficeDetailBean>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("error", String.valueOf(e.getMessage()));
                            }

                            @Override
                            public void onNext(BaseDataBean<DataBeanOfOfficeDetailBean> bean) {
                                if (bean.getResult() == 10000){
                                    view.setOriginOffice(bean.getData().getRoom());
                                }else{
                                    view.toast(bean.getMsg());
                                }
                            }
                        }));
    }





    /**
     * Picks the office to edit from the user's office list in two passes. The first pass looks for
     * the office whose room id equals roomId. If nothing matched, or roomId is null, the second
     * pass takes the first office with room status "0". Example: with no id match and offices
     * whose statuses are "1" then "0", the second office is chosen.
     */
    public void getEditingOffice(@Nullable String roomId) {
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        BizOfficeService service = RetrofitHelper.getInstance()
                .createReq(BizOfficeService.class);
        // queryMyOffices is called with 1 and 10, and only the offices in that one reply are
        // searched.
        mCompositeSubscription.add(
                service.queryMyOffices(1,10,userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseDataBean<DataBeanOfOffices>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("error", String.valueOf(e.getMessage()));
                            }

                            @Override
                            public void onNext(BaseDataBean<DataBeanOfOffices> bean) {
                                if (bean.getResult() == 10000){
                                    List<OfficeDetailBaseBean> officeList = bean.getData().getSimple().getList();
                                    OfficeDetailBaseBean editingOffice = null;
                                    if (officeList != null){
                                        for (OfficeDetailBaseBean officeBean : officeList){
                                            // Entries with a null room id are skipped, and a null
                                            // roomId means this pass matches nothing.
                                            if (roomId != null && officeBean.getRoomId() != null) {
                                                if (officeBean.getRoomId().equals(roomId)){
                                                    editingOffice = officeBean;
                                                    break;
                                                }
                                            }
                                        }

                                        // Runs only when the id pass found nothing.
                                        if (editingOffice == null) {
                                            for (OfficeDetailBaseBean officeBean : officeList){
                                                if (officeBean.getRoomStatus() != null && officeBean.getRoomStatus().equals("0")) {
                                                    editingOffice = officeBean;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    // If neither pass finds an office, or the list is null,
                                    // getOfficeId asks the server for one instead of leaving the
                                    // view empty.
                                    if (editingOffice == null){
                                        getOfficeId();
                                    }else{
                                        view.setOriginOffice(editingOffice);
                                    }
                                }else if (bean.getResult() == 11111){
                                    getOfficeId();
                                }else {
                                    view.toast(bean.getMsg());
                                }
                            }
                        }));
    }

    /**
     * Requests an office for the current user and hands its room to the view. It is reached from
     * getEditingOffice when no existing office fits, and it can also be called directly.
     */
    public void getOfficeId() {
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        BizOfficeService service = RetrofitHelper.getInstance()
                .createReq(BizOfficeService.class);
        mCompositeSubscription.add(
                service.getOfficeId(userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseDataBean<DataBeanOfOfficeDetailBean>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("error", String.valueOf(e.getMessage()));
                            }

                            @Override
                            public void onNext(BaseDataBean<DataBeanOfOfficeDetailBean> bean) {
                                if (bean.getResult() == 10000){
                                    view.setOriginOffice(bean.getData().getRoom());
                                }else{
                                    view.toast(bean.getMsg());
                                }
                            }
                        }));
    }

    public void check(String file){

    }

    /**
     * Passes the server's status flag for the current user to view.setIfVerify. Errors are only
     * logged.
     */
    public void checkIfVerify() {
        String USER_ID = (String) SPUtils.get(context, "USER_ID", "");
        BizOfficeService service = RetrofitHelper.getInstance()
                .createReq(BizOfficeService.class);
        mCompositeSubscription.add(
                service.queryCertifyByUser(USER_ID)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseDataBean<DataBeanOfStatus>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("error", String.valueOf(e.getMessage()));
                            }

                            @Override
                            public void onNext(BaseDataBean<DataBeanOfStatus> bean) {
                                if (bean.getResult() == 10000){
                                    view.setIfVerify(bean.getData().isStatus());
                                }else{
                                    view.toast(bean.getMsg());
                                }
                            }
                        }));
    }


    /**
     * Sends the interview value for a room. Result 10000 calls postSuccess, and every other result
     * calls postFailed.
     */
    public void setInterview(String roomId,int interview){
        MCUp1 service = RetrofitHelper.getInstance().createReq(MCUp1.class);
        mCompositeSubscription.add(
                service.setInterview(roomId,interview)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseDataBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(BaseDataBean bean) {
                                Log.i("tag","onNext: " + bean);
                                if (bean.getResult() == 10000){
                                    view.postSuccess();
                                }else{
                                    view.postFailed();
                                }
                            }
                        }));
    }
}
