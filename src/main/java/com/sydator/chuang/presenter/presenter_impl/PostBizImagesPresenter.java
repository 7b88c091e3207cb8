/*
 * Loads an office's details and its image set for a view, and saves edits to both in a fixed
 * chain. updateBizImage stamps a creation time. upLoadPics then uploads only the newly picked
 * local images, and addKeysToImageBean spreads the full ordered key list over fifteen photo slots.
 * postCreateBizImage posts the image record and, when that succeeds, saveOffice posts the office
 * detail with the first slot's key as its cover image. Every request runs on the io scheduler,
 * reports on the Android main thread and is added to mCompositeSubscription, while getImageList
 * turns a stored image record back into the ordered list of filled slots.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.BizOfficeService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.DataBeanOfBizImage;
import com.sydator.chuang.data.bean.DataBeanOfOfficeDetailBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.bean.OfficeImageBaseBean;
import com.sydator.chuang.data.source_remote.UploadImagesTask;
import com.sydator.chuang.presenter.view_interface.View_Post_Biz_Image;
import com.sydator.chuang.util.FileUtils;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util_interfaces.HttpCallBack;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PostBizImagesPresenter {
    private View_Post_Biz_Image view;
    /**
     * Holds the subscriptions of the requests started here. The constructor makes a new one and
     * does not store its third argument, and postCreateBizImage replaces it with a fresh instance
     * before adding its own request.
     */
    private CompositeSubscription mCompositeSubscription;
    private Context context;

    public PostBizImagesPresenter(Context context, View_Post_Biz_Image view, CompositeSubscription mCompositeSubscription){

        this.view=view;

        this.mCompositeSubscription=new CompositeSubscription();

        this.context=context;
    }

    public void queryOfficeDetailById(Integer officeId){
        // Reads the stored user id, falling back to an empty string when none has been saved.
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(BizOfficeService.class).queryOfficeById(userId, officeId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<BaseDataBean<DataBeanOfOfficeDetailBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("error" , String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(BaseDataBean<DataBeanOfOfficeDetailBean> dataBeanOfOfficeDetailBeanBaseDataBean) {
                // Only result code 10000 is handled as success, and any other code shows the
                // server's message. Request errors are only logged, so the view gets no callback
                // in that case.
                if (dataBeanOfOfficeDetailBeanBaseDataBean.getResult() == 10000){
                    view.setOfficeBaseBean(dataBeanOfOfficeDetailBeanBaseDataBean.getData().getRoom());
                }else {
                    view.toast(dataBeanOfOfficeDetailBeanBaseDataBean.getMsg());
                }
            }
        }));
    }

    /**
     * Last step of the update chain, called from postCreateBizImage with the key in photo slot A.
     * It writes firstImg into the caller's bean before serialising it, so the bean passed in is
     * changed. The view hears commitSuccess only on code 10000, and any other code or a request
     * error gives commitFail.
     */
    public void saveOffice(OfficeDetailBaseBean baseBean , String firstImg){
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        baseBean.setRoomFirstImg(firstImg);
        String dataStr = new Gson().toJson(baseBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataStr);
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(BizOfficeService.class).
                updateOffice(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.commitFail();
                        Log.e("error" , String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean baseDataBean) {
                        // As in the other requests, 10000 is the only code treated as success.
                        if (baseDataBean.getResult() == 10000){
                            view.commitSuccess();
                        }else {
                            view.commitFail();
                        }
                    }
                }));
    }


    /**
     * Fetches the stored image record for an office and hands its room image data to the view.
     * Failures are only logged and never reach the view.
     */
    public void queryBizImage(String officeId){
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(BizOfficeService.class).queryOfficeImage(officeId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfBizImage>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("message error" , e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfBizImage> dataBeanOfBossImageBaseDataBean) {

                        if (dataBeanOfBossImageBaseDataBean.getResult() == 10000){
                            view.setResult(dataBeanOfBossImageBaseDataBean.getData().getRoomImg());
                        }else {
                            view.toast(dataBeanOfBossImageBaseDataBean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Entry point for saving images. The list holds, in display order, LocalMedia items for newly
     * picked pictures and String keys for pictures already stored. The creation time is set to the
     * current millisecond count as decimal text before any upload starts.
     */
    public void updateBizImage(List<Object> list ,OfficeImageBaseBean baseBean, OfficeDetailBaseBean detailBean){
        baseBean.setCreatTime(System.currentTimeMillis()+"");
        upLoadPics(list , baseBean , detailBean);
    }

    /**
     * Posts the image record as JSON. Only on code 10000 does it go on to saveOffice, passing
     * photo A, which addKeysToImageBean has set to the first key, or to "0" when the list was
     * empty. Any other code or a request error ends the chain with commitFail.
     */
    private void postCreateBizImage(OfficeImageBaseBean baseBean , OfficeDetailBaseBean detailBaseBean ){
        String dataStr = new Gson().toJson(baseBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataStr);
        mCompositeSubscription = new CompositeSubscription();
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(BizOfficeService.class).updateOfficeImage(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.commitFail();
                        Log.e("error" , e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean baseDataBean) {

                        if (baseDataBean.getResult() == 10000){
                            saveOffice(detailBaseBean ,baseBean.getPhotoA());
                        }else {
                            view.commitFail();
                        }
                    }
                }));
    }


    /**
     * Splits the mixed list. Each LocalMedia gets a key derived from its path; its path goes to
     * realUploadImgs and its key to both photoKeys and newPhotoKeys. Each String key goes to
     * photoKeys alone, and items of any other type are skipped. For ["k1", media p] this gives
     * realUploadImgs=[p], newPhotoKeys=[key(p)] and photoKeys=[k1, key(p)], so the slot order
     * follows the list order.
     */
    private void upLoadPics(List<Object> list, OfficeImageBaseBean baseBean, OfficeDetailBaseBean detailBaseBean){
        List<String> realUploadImgs = new ArrayList<>();
        List<String> photoKeys = new ArrayList<>();
        List<String> newPhotoKeys = new ArrayList<>();
        for (Object item : list){

            if (item instanceof LocalMedia){
                LocalMedia localMedia = (LocalMedia) item;
                String key = FileUtils.getkeyByImagePath(localMedia.getPath());
                realUploadImgs.add(localMedia.getPath());
                photoKeys.add(key);
                newPhotoKeys.add(key);
            }
            else if (item instanceof String){
                photoKeys.add((String) item);
            }

        }
        // With no new pictures nothing is uploaded, and the record is posted at once with the
        // existing keys.
        if (realUploadImgs.size() == 0){
            OfficeImageBaseBean baseBeanWithKeys = addKeysToImageBean(photoKeys , baseBean);
            //不需要重新上传照片 直接更新房间信息
            postCreateBizImage(baseBeanWithKeys, detailBaseBean);
        }else {
            // The keys are made before uploading and sent along with the files, so onSuccess
            // ignores its result and uses photoKeys as built above. A failed upload ends the chain
            // with commitFail, and no record is posted.
            UploadImagesTask.uploadImageWithKeys(realUploadImgs, newPhotoKeys, new HttpCallBack() {
                @Override
                public void onSuccess(Object result) {
                    OfficeImageBaseBean baseBeanWithKeys = addKeysToImageBean(photoKeys , baseBean);
                    postCreateBizImage(baseBeanWithKeys , detailBaseBean);
                }

                @Override
                public void onFail(String error) {
                    view.commitFail();
                }
            });
        }

    }

    /**
     * Fills the fifteen slots A to O in order from photoKeys and writes "0" into every slot past
     * the end of the list. With three keys, A, B and C get them and D through O get "0". Keys
     * after the fifteenth are dropped. The same bean is changed and returned.
     */
    private OfficeImageBaseBean addKeysToImageBean(List<String> photoKeys ,OfficeImageBaseBean baseBean){

        for (int i=0 ;i <15; i++){
            switch (i){
                case 0 :
                    if (photoKeys.size() > i){
                        baseBean.setPhotoA(photoKeys.get(i));
                    }else {
                        baseBean.setPhotoA("0");
                    }
                    break;
                case 1 :
                    if (photoKeys.size() > i){
                        baseBean.setPhotoB(photoKeys.get(i));
                    }else {
                        baseBean.setPhotoB("0");
                    }
                    break;
                case 2 :
                    if (photoKeys.size() > i){
                        baseBean.setPhotoC(photoKeys.get(i));
                    }else {
                        baseBean.setPhotoC("0");
                    }
                    break;
                case 3 :
                    if (photoKeys.size() > i){
                        baseBean.setPhotoD(photoKeys.get(i));
                    }else {
                        baseBean.setPhotoD("0");
                    }
                    break;
                case 4 :
                    if (photoKeys.size() > i){
                        baseBean.setPhotoE(photoKeys.get(i));
                    }else {
                        baseBean.setPhotoE("0");
                    }
                    break;
                case 5 :
                    if (photoKeys.size() > i){
                        baseBean.setPhotoF(photoKeys.get(i));
                    }else {
                        baseBean.setPhotoF("0");
                    }
                    break;
                case 6 :
                    if (photoKeys.size() > i){
                        baseBean.setPhotoG(photoKeys.get(i));
                    }else {
                        baseBean.setPhotoG("0");
                    }
                    break;
                case 7 :
                    if (photoKeys.size() > i){
                        baseBean.setPhotoH(photoKeys.get(i));
                    }else {
                        baseBean.setPhotoH("0");
                    }
                    break;
                case 8 :
                    if (photoKeys.size() > i){
                        baseBean.setPhotoI(photoKeys.get(i));
                    }else {
                        baseBean.setPhotoI("0");
                    }
                    break;
                case 9 :
                    if (photoKeys.size() > i){
                        baseBean.setPhotoJ(photoKeys.get(i));
                    }else {
                        baseBean.setPhotoJ("0");
                    }
                    break;
                case 10 :
                    if (photoKeys.size() > i){
                        baseBean.setPhotoK(photoKeys.get(i));
                    }else {
                        baseBean.setPhotoK("0");
                    }
                    break;
                case 11 :
                    if (photoKeys.size() > i){
                        baseBean.setPhotoL(photoKeys.get(i));
                    }else {
                        baseBean.setPhotoL("0");
                    }
                    break;
                case 12 :
                    if (photoKeys.size() > i){
                        baseBean.setPhotoM(photoKeys.get(i));
                    }else {
                        baseBean.setPhotoM("0");
                    }
                    break;
                case 13 :
                    if (photoKeys.size() > i){
                        baseBean.setPhotoN(photoKeys.get(i));
                    }else {
                        baseBean.setPhotoN("0");
                    }
                    break;
                case 14 :
                    if (photoKeys.size() > i){
                        baseBean.setPhotoO(photoKeys.get(i));
                    }else {
                        baseBean.setPhotoO("0");
                    }
                    break;
            }
        }
        return baseBean;
    }

    /**
     * Reverses addKeysToImageBean by collecting slots A to O in order, skipping any that are null
     * or "0". A gap does not stop the scan, so A="k1", B="0", C="k3" gives [k1, k3]. An all-empty
     * record gives an empty list.
     */
    public List<String> getImageList(OfficeImageBaseBean baseBean ){
        List<String> list = new ArrayList<>();

        if (baseBean.getPhotoA() !=null && !baseBean.getPhotoA().equals("0"))
            list.add(baseBean.getPhotoA());
        if (baseBean.getPhotoB() !=null&& !baseBean.getPhotoB().equals("0"))
            list.add(baseBean.getPhotoB());
        if (baseBean.getPhotoC() !=null&& !baseBean.getPhotoC().equals("0"))
            list.add(baseBean.getPhotoC());
        if (baseBean.getPhotoD() !=null&& !baseBean.getPhotoD().equals("0"))
            list.add(baseBean.getPhotoD());
        if (baseBean.getPhotoE() !=null&& !baseBean.getPhotoE().equals("0"))
            list.add(baseBean.getPhotoE());
        if (baseBean.getPhotoF() !=null&& !baseBean.getPhotoF().equals("0"))
            list.add(baseBean.getPhotoF());
        if (baseBean.getPhotoG() !=null&& !baseBean.getPhotoG().equals("0"))
            list.add(baseBean.getPhotoG());
        if (baseBean.getPhotoH() !=null&& !baseBean.getPhotoH().equals("0"))
            list.add(baseBean.getPhotoH());
        if (baseBean.getPhotoI() !=null&& !baseBean.getPhotoI().equals("0"))
            list.add(baseBean.getPhotoI());
        if (baseBean.getPhotoJ() !=null&& !baseBean.getPhotoJ().equals("0"))
            list.add(baseBean.getPhotoJ());
        if (baseBean.getPhotoK() !=null&& !baseBean.getPhotoK().equals("0"))
            list.add(baseBean.getPhotoK());
        if (baseBean.getPhotoL() !=null&& !baseBean.getPhotoL().equals("0"))
            list.add(baseBean.getPhotoL());
        if (baseBean.getPhotoM() !=null&& !baseBean.getPhotoM().equals("0"))
            list.add(baseBean.getPhotoM());
        if (baseBean.getPhotoN() !=null&& !baseBean.getPhotoN().equals("0"))
            list.add(baseBean.getPhotoN());
        if (baseBean.getPhotoO() !=null&& !baseBean.getPhotoO().equals("0"))
            list.add(baseBean.getPhotoO());

        return list;
    }
}
