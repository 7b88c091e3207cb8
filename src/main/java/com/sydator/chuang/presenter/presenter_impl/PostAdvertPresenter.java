/*
 * Prepares a post from the user's form and media and submits it to the advert service.
 * createProject and createAdvert stamp the bean with a generated id, the stored user id, zero
 * counters and a creation time. They then tell the view the commit has started, merge in the last
 * locally saved rich-text record through completePostProject, and pass the result to upLoadPics.
 * upLoadPics turns each local media file into an upload key and leaves photo values that are
 * already remote out of the upload. It then uploads the files through UploadImagesTask and calls
 * postAdvert, which sends the advert request and reports the outcome to the view on the main
 * thread.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.AdvertService;
import com.sydator.chuang.data.RetrofitService.ProjectService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.PostProjectBean;
import com.sydator.chuang.data.bean.RichTextBean;
import com.sydator.chuang.data.source_local.ProjectDao;
import com.sydator.chuang.data.source_remote.UploadImagesTask;
import com.sydator.chuang.presenter.view_interface.View_PostProject;
import com.sydator.chuang.util.BeanConvertUtil;
import com.sydator.chuang.util.FileUtils;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util.VideoUtils;
import com.sydator.chuang.util_interfaces.HttpCallBack;
import com.luck.picture.lib.entity.LocalMedia;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PostAdvertPresenter {

    private View_PostProject view;
    /**
     * Holds the current request subscription; postAdvert replaces it with a new instance before
     * each request.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Used to open the local ProjectDao and to read the stored user id from shared preferences.
     */
    private Context context;

    public PostAdvertPresenter(Context context, View_PostProject view, CompositeSubscription mCompositeSubscription) {
        this.view = view;
        this.mCompositeSubscription = new CompositeSubscription();
        this.context = context;

    }

    /**
     * Uses the last record returned by queryRichTextProject as the rich text for this post; an
     * empty list makes get(-1) throw IndexOutOfBoundsException.
     */
    public PostProjectBean completePostProject(PostProjectBean bean) {
        ProjectDao dao = new ProjectDao(context);
        List<RichTextBean> list = dao.queryRichTextProject();
        RichTextBean projectBean = list.get(list.size() - 1);
        return BeanConvertUtil.convertRichText2PostProject(bean, projectBean);
    }

    public void createProject(LocalMedia logoMedia, LocalMedia videoMedia, PostProjectBean postProjectBean) {
        Random random = new Random();
        // nextInt(100001) yields 0 to 100000 inclusive, so the random part fills the low five
        // decimal digits of the id, and only the value 100000 carries into the next place.
        long r = random.nextInt(100000 + 1);
        // The id is the current time in milliseconds shifted left five decimal places, plus the
        // random part; for example, 1234 ms and r = 56 give "123400056".
        String newsId = "" + (System.currentTimeMillis() * 100000 + r);
        postProjectBean.setNewsId(newsId);
        // The user id is read from preferences under USER_ID, with the empty string passed as the
        // default.
        postProjectBean.setUserId((String) SPUtils.get(context, "USER_ID", ""));
        // Type, status and all four counters start as the string "0".
        postProjectBean.setNewsType("0");
        postProjectBean.setReadNum("0");
        postProjectBean.setCollectNum("0");
        postProjectBean.setCommentNum("0");
        postProjectBean.setPraiseNum("0");
        postProjectBean.setNewsStatus("0");
        postProjectBean.setCreateTime("" + System.currentTimeMillis());
        // The view is told the commit has started before any upload or network work, and it
        // receives the bean with its new id and time already set.
        view.commitStart(postProjectBean);
        // completePostProject runs before the upload, so upLoadPics works on the merged bean it
        // returns.
        upLoadPics(logoMedia, videoMedia, completePostProject(postProjectBean));

    }

    /**
     * Same steps as createProject, field for field; both end in upLoadPics and therefore submit
     * through postAdvert.
     */
    public void createAdvert(LocalMedia logoMedia, LocalMedia videoMedia, PostProjectBean postProjectBean) {
        Random random = new Random();
        long r = random.nextInt(100000 + 1);
        String newsId = "" + (System.currentTimeMillis() * 100000 + r);
        postProjectBean.setNewsId(newsId);
        postProjectBean.setUserId((String) SPUtils.get(context, "USER_ID", ""));
        postProjectBean.setNewsType("0");
        postProjectBean.setReadNum("0");
        postProjectBean.setCollectNum("0");
        postProjectBean.setCommentNum("0");
        postProjectBean.setPraiseNum("0");
        postProjectBean.setNewsStatus("0");
        postProjectBean.setCreateTime("" + System.currentTimeMillis());
        view.commitStart(postProjectBean);
        upLoadPics(logoMedia, videoMedia, completePostProject(postProjectBean));

    }

    private void postCreateProject(PostProjectBean postProjectBean) {
        String data = new Gson().toJson(postProjectBean);
        RequestBody bodyReq = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        mCompositeSubscription = new CompositeSubscription();
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(ProjectService.class).createProject(bodyReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                        view.toast("发布失败，请重试");
                    }

                    @Override
                    public void onNext(BaseDataBean aBoolean) {
                        Log.e("post", "" + Thread.currentThread().getId());
                        if (aBoolean.getResult() == 10000) {
                            view.commitSuccess(aBoolean);
                        } else {
                            view.toast(aBoolean.getMsg());
                        }
                    }
                }));

    }

    /**
     * Sends the advert request built from the stored user id and the bean's logo and project name,
     * along with the fixed arguments written into the call.
     */
    private void postAdvert(PostProjectBean postProjectBean) {
        String data = new Gson().toJson(postProjectBean);
        RequestBody bodyReq = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        // Replacing the field drops the reference to earlier subscriptions, so afterwards the
        // field holds only this request.
        mCompositeSubscription = new CompositeSubscription();
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(AdvertService.class).createAdvert((String) SPUtils.get(context, "USER_ID", ""), postProjectBean.getProjectLogo(), "abc", postProjectBean.getProjectName(), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                        // Any error from the request produces the same retry toast.
                        view.toast("发布失败，请重试");
                    }

                    @Override
                    public void onNext(BaseDataBean aBoolean) {
                        // Logs the thread id; because of observeOn, this callback runs on the main
                        // thread.
                        Log.e("post", "" + Thread.currentThread().getId());
                        // Result code 10000 counts as success and the whole response goes to
                        // commitSuccess; otherwise the server's own message is shown.
                        if (aBoolean.getResult() == 10000) {
                            view.commitSuccess(aBoolean);
                        } else {
                            view.toast(aBoolean.getMsg());
                        }
                    }
                }));

    }

    /**
     * Builds two parallel lists, local file paths to upload and the keys to upload them under,
     * keeping entry i of one matched to entry i of the other. Each local media field in the bean
     * is rewritten to its key, so the posted bean refers to the uploaded objects.
     */
    public void upLoadPics(LocalMedia logoMedia, LocalMedia videoMedia, PostProjectBean postProjectBean) {
        List<String> pathList = new ArrayList<>();
        List<String> keyList = new ArrayList<>();
        // The logo key is derived from its local path; with no logo given, the bean keeps whatever
        // logo value it already had.
        if (logoMedia != null) {
            String key = FileUtils.getkeyByImagePath(logoMedia.getPath());
            pathList.add(logoMedia.getPath());
            postProjectBean.setProjectLogo(key);
            keyList.add(key);
        }
        if (videoMedia != null) {
            String picKey = FileUtils.getImageKey();
            String videoKey = FileUtils.getkeyByImagePath(videoMedia.getPath());
            // A thumbnail frame is taken from the video and written to a file so it can be
            // uploaded as the video's cover image under a fresh image key.
            String picPath = VideoUtils.bitmap2File(VideoUtils.getVideoThumb(videoMedia.getPath()), "cacher");
            // The thumbnail goes in before the video in both lists, so their keys stay aligned
            // with their paths.
            pathList.add(picPath);
            pathList.add(videoMedia.getPath());
            keyList.add(picKey);
            keyList.add(videoKey);
            postProjectBean.setVideoOneUrl(picKey);
            postProjectBean.setVideoUrl(videoKey);

        }
        if (postProjectBean.getPhotoA() != null) {
            // A value starting with http is already remote and is not uploaded; its first 30
            // characters are cut off and the rest is kept. A string shorter than 30 characters
            // makes substring throw StringIndexOutOfBoundsException.
            if (postProjectBean.getPhotoA().startsWith("http")) {
                postProjectBean.setPhotoA(postProjectBean.getPhotoA().substring(30));
            } else {
                // A local photo path gets its key, is queued for upload and is replaced by that
                // key in the bean.
                String key = FileUtils.getkeyByImagePath(postProjectBean.getPhotoA());
                pathList.add(postProjectBean.getPhotoA());
                postProjectBean.setPhotoA(key);
                keyList.add(key);
            }

        }


        // Slots B through J each follow the slot A rule on their own; a null slot adds nothing to
        // either list.
        if (postProjectBean.getPhotoB() != null) {
            if (postProjectBean.getPhotoB().startsWith("http")) {
                postProjectBean.setPhotoB(postProjectBean.getPhotoB().substring(30));
            } else {
                String key = FileUtils.getkeyByImagePath(postProjectBean.getPhotoB());
                pathList.add(postProjectBean.getPhotoB());
                postProjectBean.setPhotoB(key);
                keyList.add(key);
            }

        }

        if (postProjectBean.getPhotoC() != null) {
            if (postProjectBean.getPhotoC().startsWith("http")) {
                postProjectBean.setPhotoC(postProjectBean.getPhotoC().substring(30));
            } else {
                String key = FileUtils.getkeyByImagePath(postProjectBean.getPhotoC());
                pathList.add(postProjectBean.getPhotoC());
                postProjectBean.setPhotoC(key);
                keyList.add(key);
            }

        }

        if (postProjectBean.getPhotoD() != null) {
            if (postProjectBean.getPhotoD().startsWith("http")) {
                postProjectBean.setPhotoD(postProjectBean.getPhotoD().substring(30));
            } else {
                String key = FileUtils.getkeyByImagePath(postProjectBean.getPhotoD());
                pathList.add(postProjectBean.getPhotoD());
                postProjectBean.setPhotoD(key);
                keyList.add(key);
            }

        }

        if (postProjectBean.getPhotoE() != null) {
            if (postProjectBean.getPhotoE().startsWith("http")) {
                postProjectBean.setPhotoE(postProjectBean.getPhotoE().substring(30));
            } else {
                String key = FileUtils.getkeyByImagePath(postProjectBean.getPhotoE());
                pathList.add(postProjectBean.getPhotoE());
                postProjectBean.setPhotoE(key);
                keyList.add(key);
            }

        }

        if (postProjectBean.getPhotoF() != null) {
            if (postProjectBean.getPhotoF().startsWith("http")) {
                postProjectBean.setPhotoF(postProjectBean.getPhotoF().substring(30));
            } else {
                String key = FileUtils.getkeyByImagePath(postProjectBean.getPhotoF());
                pathList.add(postProjectBean.getPhotoF());
                postProjectBean.setPhotoF(key);
                keyList.add(key);
            }

        }

        if (postProjectBean.getPhotoG() != null) {
            if (postProjectBean.getPhotoG().startsWith("http")) {
                postProjectBean.setPhotoG(postProjectBean.getPhotoG().substring(30));
            } else {
                String key = FileUtils.getkeyByImagePath(postProjectBean.getPhotoG());
                pathList.add(postProjectBean.getPhotoG());
                postProjectBean.setPhotoG(key);
                keyList.add(key);
            }

        }

        if (postProjectBean.getPhotoH() != null) {
            if (postProjectBean.getPhotoH().startsWith("http")) {
                postProjectBean.setPhotoH(postProjectBean.getPhotoH().substring(30));
            } else {
                String key = FileUtils.getkeyByImagePath(postProjectBean.getPhotoH());
                pathList.add(postProjectBean.getPhotoH());
                postProjectBean.setPhotoH(key);
                keyList.add(key);
            }
        }

        if (postProjectBean.getPhotoI() != null) {
            if (postProjectBean.getPhotoI().startsWith("http")) {
                postProjectBean.setPhotoI(postProjectBean.getPhotoI().substring(30));
            } else {
                String key = FileUtils.getkeyByImagePath(postProjectBean.getPhotoI());
                pathList.add(postProjectBean.getPhotoI());
                postProjectBean.setPhotoI(key);
                keyList.add(key);
            }
        }

        // Last photo slot; after it the lists hold the local files in the order logo, thumbnail,
        // video, then photos A to J, with absent items skipped.
        if (postProjectBean.getPhotoJ() != null) {
            if (postProjectBean.getPhotoJ().startsWith("http")) {
                postProjectBean.setPhotoJ(postProjectBean.getPhotoJ().substring(30));
            } else {
                String key = FileUtils.getkeyByImagePath(postProjectBean.getPhotoJ());
                pathList.add(postProjectBean.getPhotoJ());
                postProjectBean.setPhotoJ(key);
                keyList.add(key);
            }
        }
        // With no local files there is nothing to upload, so the bean is posted at once with its
        // keys and trimmed remote values as they are.
        if (pathList.size() == 0) {
            postAdvert(postProjectBean);
            return;
        }
        UploadImagesTask.uploadImageWithKeys(pathList, keyList, new HttpCallBack() {
            @Override
            public void onSuccess(Object avatarUrl) {
                Log.i(EventBus.TAG, "onSuccess: " + avatarUrl);
                // The value passed to the upload callback replaces the logo key set earlier, so
                // the posted logo is whatever UploadImagesTask reports on success.
                postProjectBean.setProjectLogo(String.valueOf(avatarUrl));
                postAdvert(postProjectBean);

            }

            @Override
            public void onFail(String msg) {
                // When the upload fails the post is never sent; the user sees only an
                // upload-failed toast, and no retry is made here.
                view.toast("上传失败");
            }
        });
    }
}
