/*
 * Publishes a new UI resource. createUI stamps the bean with a time-based id, the saved user id,
 * zeroed counters and a create time, tells the view the commit has started, and merges the last
 * stored UI rich text into the bean through completePostUI. upLoadPics queues the local logo and
 * any local photos A to J, replaces their paths in the bean with storage keys, and uploads the
 * files under those keys. postCreateUI then sends the bean as JSON to createUIResource and passes
 * the server's answer to the view on the main thread.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.ResourcesService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BaseUIresourceBean;
import com.sydator.chuang.data.bean.RichTextBean;
import com.sydator.chuang.data.source_local.ProjectDao;
import com.sydator.chuang.data.source_remote.UploadImagesTask;
import com.sydator.chuang.presenter.view_interface.View_Post_UI;
import com.sydator.chuang.util.BeanConvertUtil;
import com.sydator.chuang.util.FileUtils;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util_interfaces.HttpCallBack;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PostUIPresenter {
    /**
     * Receives the start notice, the success call and the toasts of the whole flow.
     */
    private View_Post_UI view;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Needed to read USER_ID through SPUtils and to open the ProjectDao.
     */
    private Context context;

    /**
     * Keeps the view and context and starts with a CompositeSubscription of its own.
     */
    public PostUIPresenter(Context context1, View_Post_UI viewProject, CompositeSubscription compositeSubscription) {
        this.view = viewProject;
        mCompositeSubscription = new CompositeSubscription();
        context = context1;
    }

    /**
     * Merges the last entry of queryRichTextUI into the bean and returns what BeanConvertUtil
     * gives back. An empty list makes get(-1) throw IndexOutOfBoundsException, so at least one
     * stored row is required.
     */
    public BaseUIresourceBean completePostUI(BaseUIresourceBean postProjectBean) {
        ProjectDao projectDao = new ProjectDao(context);
        List<RichTextBean> richTextBeans = projectDao.queryRichTextUI();
        return BeanConvertUtil.convertRichText2PostUI(postProjectBean, richTextBeans.get(richTextBeans.size() - 1));
    }


    /**
     * 创建UI
     */
    public void createUI(LocalMedia localMediaLogo, BaseUIresourceBean postProjectBean) {
        Random r1 = new Random();
        // The random part ranges from 0 to 100000 inclusive.
        int random = r1.nextInt(100000 + 1);
        long curTime = System.currentTimeMillis();
        // The id is milliseconds times 100000 plus the random part; for time 5 and random 40 this
        // gives 500040.
        postProjectBean.setUiId(curTime * 100000 + random + "");
        postProjectBean.setUserId((String) SPUtils.get(context, "USER_ID", ""));
        // The type, the status and the four counters all start at "0".
        postProjectBean.setUiType("0");
        postProjectBean.setReadNum("0");
        postProjectBean.setCollectNum("0");
        postProjectBean.setCommentNum("0");
        postProjectBean.setPraiseNum("0");
        postProjectBean.setUiStatus("0");
        // The create time is a second clock reading, so it can be slightly later than the time
        // inside the id.
        postProjectBean.setCreateTime(System.currentTimeMillis() + "");
        // The view learns of the start before any upload, so it sees it even when a later step
        // fails.
        view.commitStart();
        // The rich text is merged first, so any photo fields it sets are turned into keys and
        // uploaded as well.
        upLoadPics(true, localMediaLogo, completePostUI(postProjectBean));
    }

    /**
     * Serialises the finished bean and sends it to ResourcesService.createUIResource. The request
     * runs on io, and the observer's view calls run on the Android main thread.
     */
    private void postCreateUI(BaseUIresourceBean postProjectBean) {
        //Gson转为json串
        Gson gson = new Gson();
        String postUIjson = gson.toJson(postProjectBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postUIjson);
        mCompositeSubscription = new CompositeSubscription();
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(ResourcesService.class)
                .createUIResource(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged and shown through the view.
                        Log.e("error", e.toString());
                        view.toast("发布失败，请重试");
                    }

                    @Override
                    public void onNext(BaseDataBean bean) {
                        Log.e("post", Thread.currentThread().getId() + "");
                        // Only result 10000 counts as success and calls commitSuccess with no
                        // argument. Any other code shows the server's msg.
                        if (bean.getResult() == 10000) {
                            view.commitSuccess();
                        } else {
                            view.toast(bean.getMsg());
                        }
                    }
                }));
    }


    /**
     * Fills files and keys in step, so the file at each index is uploaded under the key at the
     * same index, and rewrites the bean to hold keys instead of local paths. The order is the logo
     * first, then photos A to J.
     */
    public void upLoadPics(boolean single, LocalMedia localMediaLogo, BaseUIresourceBean postProjectBean) {
        List<String> files = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        if (localMediaLogo != null) {
            String photokey = FileUtils.getkeyByImagePath(localMediaLogo.getPath());
            files.add(localMediaLogo.getPath());
            // The logo's bean field gets the key derived from its path, not the path itself.
            postProjectBean.setUiLogo(photokey);
            keys.add(photokey);
        }

        // A photo value starting with http is treated as already remote. Its first 30 characters
        // are dropped, the rest is kept as its key, and it is not uploaded. Any other value is a
        // local path that is queued and replaced by its key. The same rule repeats for slots B to
        // J.
        if (postProjectBean.getPhotoA() != null) {
            if (postProjectBean.getPhotoA().startsWith("http")) {
                // For example, a 45-character URL keeps its last 15 characters. A value shorter
                // than 30 characters would make substring throw.
                String urlKey = postProjectBean.getPhotoA().substring(30);
                postProjectBean.setPhotoA(urlKey);
            } else {
                // The path goes into files before the field is overwritten, so the upload uses the
                // original local file.
                String photokey = FileUtils.getkeyByImagePath(postProjectBean.getPhotoA());
                files.add(postProjectBean.getPhotoA());
                postProjectBean.setPhotoA(photokey);
                keys.add(photokey);
            }
        }
        if (postProjectBean.getPhotoB() != null) {
            if (postProjectBean.getPhotoB().startsWith("http")) {
                String urlKey = postProjectBean.getPhotoB().substring(30);
                postProjectBean.setPhotoB(urlKey);
            } else {
                String photokey = FileUtils.getkeyByImagePath(postProjectBean.getPhotoB());
                files.add(postProjectBean.getPhotoB());
                postProjectBean.setPhotoB(photokey);
                keys.add(photokey);
            }
        }
        if (postProjectBean.getPhotoC() != null) {
            if (postProjectBean.getPhotoC().startsWith("http")) {
                String urlKey = postProjectBean.getPhotoC().substring(30);
                postProjectBean.setPhotoC(urlKey);
            } else {
                String photokey = FileUtils.getkeyByImagePath(postProjectBean.getPhotoC());
                files.add(postProjectBean.getPhotoC());
                postProjectBean.setPhotoC(photokey);
                keys.add(photokey);
            }
        }
        if (postProjectBean.getPhotoD() != null) {
            if (postProjectBean.getPhotoD().startsWith("http")) {
                String urlKey = postProjectBean.getPhotoD().substring(30);
                postProjectBean.setPhotoD(urlKey);
            } else {
                String photokey = FileUtils.getkeyByImagePath(postProjectBean.getPhotoD());
                files.add(postProjectBean.getPhotoD());
                postProjectBean.setPhotoD(photokey);
                keys.add(photokey);
            }
        }
        if (postProjectBean.getPhotoE() != null) {
            if (postProjectBean.getPhotoE().startsWith("http")) {
                String urlKey = postProjectBean.getPhotoE().substring(30);
                postProjectBean.setPhotoE(urlKey);
            } else {
                String photokey = FileUtils.getkeyByImagePath(postProjectBean.getPhotoE());
                files.add(postProjectBean.getPhotoE());
                postProjectBean.setPhotoE(photokey);
                keys.add(photokey);
            }
        }
        if (postProjectBean.getPhotoF() != null) {
            if (postProjectBean.getPhotoF().startsWith("http")) {
                String urlKey = postProjectBean.getPhotoF().substring(30);
                postProjectBean.setPhotoF(urlKey);
            } else {
                String photokey = FileUtils.getkeyByImagePath(postProjectBean.getPhotoF());
                files.add(postProjectBean.getPhotoF());
                postProjectBean.setPhotoF(photokey);
                keys.add(photokey);
            }
        }
        if (postProjectBean.getPhotoG() != null) {
            if (postProjectBean.getPhotoG().startsWith("http")) {
                String urlKey = postProjectBean.getPhotoG().substring(30);
                postProjectBean.setPhotoG(urlKey);
            } else {
                String photokey = FileUtils.getkeyByImagePath(postProjectBean.getPhotoG());
                files.add(postProjectBean.getPhotoG());
                postProjectBean.setPhotoG(photokey);
                keys.add(photokey);
            }
        }
        if (postProjectBean.getPhotoH() != null) {
            if (postProjectBean.getPhotoH().startsWith("http")) {
                String urlKey = postProjectBean.getPhotoH().substring(30);
                postProjectBean.setPhotoH(urlKey);
            } else {
                String photokey = FileUtils.getkeyByImagePath(postProjectBean.getPhotoH());
                files.add(postProjectBean.getPhotoH());
                postProjectBean.setPhotoH(photokey);
                keys.add(photokey);
            }
        }
        if (postProjectBean.getPhotoI() != null) {
            if (postProjectBean.getPhotoI().startsWith("http")) {
                String urlKey = postProjectBean.getPhotoI().substring(30);
                postProjectBean.setPhotoI(urlKey);
            } else {
                String photokey = FileUtils.getkeyByImagePath(postProjectBean.getPhotoI());
                files.add(postProjectBean.getPhotoI());
                postProjectBean.setPhotoI(photokey);
                keys.add(photokey);
            }
        }
        // J is the last slot, so after this block both lists are complete and still aligned.
        if (postProjectBean.getPhotoJ() != null) {
            if (postProjectBean.getPhotoJ().startsWith("http")) {
                String urlKey = postProjectBean.getPhotoJ().substring(30);
                postProjectBean.setPhotoJ(urlKey);
            } else {
                String photokey = FileUtils.getkeyByImagePath(postProjectBean.getPhotoJ());
                files.add(postProjectBean.getPhotoJ());
                postProjectBean.setPhotoJ(photokey);
                keys.add(photokey);
            }
        }
        // Nothing local means the bean is posted directly. Otherwise posting waits for a
        // successful upload, and on failure nothing is posted and the view is told.
        if (files.size() == 0) {
            postCreateUI(postProjectBean);
        } else {
            // The aligned lists go to uploadImageWithKeys, and the bean, which already holds the
            // keys, is posted from the success callback.
            UploadImagesTask.uploadImageWithKeys(files, keys, new HttpCallBack() {
                @Override
                public void onSuccess(Object object) {
                    postCreateUI(postProjectBean);
                }

                @Override
                public void onFail(String msg) {
                    // The callback's failure text is not shown; the user sees a fixed
                    // upload-failed toast.
                    view.toast("上传失败");
                }
            });
        }
    }
}
