/*
 * Publishes a new project. createProject fills in the bean's id, user, counters and timestamps,
 * tells the view the commit has started, and merges the last stored project rich text into the
 * bean through completePostProject. upLoadPics then gathers every local file (logo, video
 * thumbnail and video, photos A to J), swaps each path in the bean for its storage key, and
 * uploads the files under those keys. Only after that upload succeeds, or at once when nothing is
 * local, does postCreateProject send the bean as JSON and pass the server's answer to the view on
 * the main thread. The view and context set in the constructor are shared by every step.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.sydator.chuang.data.RetrofitHelper;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PostProjectPresenter {
    /**
     * Every outcome of this presenter reaches the UI through this view: the start notice, success
     * with the server bean, or a toast.
     */
    private View_PostProject view;
    /**
     * Collects the Rx subscription of the create request.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Needed to read USER_ID through SPUtils and to open the ProjectDao, so it must be set before
     * createProject runs.
     */
    private Context context;

    /**
     * Keeps the view and context and starts with a CompositeSubscription of its own.
     */
    public PostProjectPresenter(Context context1, View_PostProject viewProject, CompositeSubscription compositeSubscription) {
        this.view = viewProject;
        mCompositeSubscription = new CompositeSubscription();
        context = context1;
    }

    /**
     * Merges the last entry of the stored project rich-text list into the bean and returns what
     * BeanConvertUtil gives back. At least one row must exist: an empty list makes get(size - 1),
     * which is get(-1), throw IndexOutOfBoundsException.
     */
    public PostProjectBean completePostProject(PostProjectBean postProjectBean) {
        ProjectDao projectDao = new ProjectDao(context);
        List<RichTextBean> richTextBeans = projectDao.queryRichTextProject();
        return BeanConvertUtil.convertRichText2PostProject(postProjectBean, richTextBeans.get(richTextBeans.size() - 1));
    }

    /**
     * 创建project
     */
    public void createProject(LocalMedia localMediaLogo, LocalMedia localMediaVideo, PostProjectBean postProjectBean) {
        Random r1 = new Random();
        // nextInt(100001) yields 0 through 100000 inclusive, because the bound is exclusive.
        int random = r1.nextInt(100000 + 1);
        long curTime = System.currentTimeMillis();
        // The id is the millisecond time scaled by 100000 plus the random part, as a decimal
        // string; for time 2 and random 7 this gives 2 * 100000 + 7 = 200007.
        postProjectBean.setNewsId(curTime * 100000 + random + "");
        // The user id is read under USER_ID with an empty-string default, and the cast requires
        // the stored value to be a String.
        postProjectBean.setUserId((String) SPUtils.get(context, "USER_ID", ""));
        // A new project starts with its type, its four counters and its status all set to "0".
        postProjectBean.setNewsType("0");
        postProjectBean.setReadNum("0");
        postProjectBean.setCollectNum("0");
        postProjectBean.setCommentNum("0");
        postProjectBean.setPraiseNum("0");
        postProjectBean.setNewsStatus("0");
        // The create time comes from a second clock reading, so it can be a little later than the
        // time inside the id.
        postProjectBean.setCreateTime(System.currentTimeMillis() + "");
        // The view hears of the start before any upload begins, so it sees it even when the upload
        // or the post later fails.
        view.commitStart(postProjectBean);
        // The rich text is merged before upLoadPics runs, so any photo fields it sets are also
        // turned into keys and uploaded.
        upLoadPics(localMediaLogo, localMediaVideo, completePostProject(postProjectBean));
    }

    /**
     * Sends the finished bean as a JSON body to ProjectService.createProject. The request runs on
     * the io scheduler and the observer runs on the Android main thread, so the view calls below
     * happen on the UI thread.
     */
    private void postCreateProject(PostProjectBean postProjectBean) {
        //Gson转为json串
        Gson gson = new Gson();
        String postProjectjson = gson.toJson(postProjectBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postProjectjson);
        mCompositeSubscription = new CompositeSubscription();
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(ProjectService.class)
                .createProject(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                        // Any error from the request is logged and shown as a fixed retry message;
                        // nothing is sent again.
                        view.toast("发布失败，请重试");
                    }

                    @Override
                    public void onNext(BaseDataBean bean) {
                        Log.e("post", Thread.currentThread().getId() + "");
                        // Only result 10000 counts as success, and the server's bean is handed to
                        // commitSuccess. Any other code shows the server's msg as a toast.
                        if (bean.getResult() == 10000) {
                            view.commitSuccess(bean);
                        } else {
                            view.toast(bean.getMsg());
                        }
                    }
                }));
    }


    /**
     * Builds two lists in step, files and keys, so the file at each index goes with the key at the
     * same index, and rewrites the bean so it carries keys instead of local paths. The order is
     * logo, video thumbnail, video, then photos A to J.
     */
    public void upLoadPics(LocalMedia localMediaLogo, LocalMedia localMediaVideo, PostProjectBean postProjectBean) {
        List<String> files = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        if (localMediaLogo != null) {
            // The logo's key is derived from its local path, and that key, not the path, is stored
            // as projectLogo.
            String photokey = FileUtils.getkeyByImagePath(localMediaLogo.getPath());
            files.add(localMediaLogo.getPath());
            postProjectBean.setProjectLogo(photokey);
            keys.add(photokey);
        }

        if (localMediaVideo != null) {
            // A video adds two uploads. One is a thumbnail bitmap written to a file by VideoUtils,
            // given a fresh getImageKey key and stored as videoOneUrl. The other is the video
            // itself, keyed from its path and stored as videoUrl.
            String videoKey1 = FileUtils.getImageKey();
            String videoKey = FileUtils.getkeyByImagePath(localMediaVideo.getPath());
            // The thumbnail file is added before the video file so that files stays aligned with
            // keys, where videoKey1 comes before videoKey.
            files.add(VideoUtils.bitmap2File(VideoUtils.getVideoThumb(localMediaVideo.getPath()), "cacher"));
            files.add(localMediaVideo.getPath());
            keys.add(videoKey1);
            keys.add(videoKey);
            postProjectBean.setVideoOneUrl(videoKey1);
            postProjectBean.setVideoUrl(videoKey);
        }

        // Each photo slot from A to J follows the same rule. A value starting with http is already
        // remote: its first 30 characters are dropped, the rest is kept as its key, and nothing is
        // uploaded. Any other value is a local path, which is queued for upload and replaced by
        // its key. A remote value shorter than 30 characters makes substring throw.
        if (postProjectBean.getPhotoA() != null) {
            if (postProjectBean.getPhotoA().startsWith("http")) {
                // For example, a 42-character URL keeps only its last 12 characters.
                String urlKey = postProjectBean.getPhotoA().substring(30);
                postProjectBean.setPhotoA(urlKey);
            } else {
                // The path is added to files before the field is overwritten with the key, so the
                // upload still gets the original local path.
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
        // Photo J is the last slot, so after this block files and keys hold every local upload in
        // their final order.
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
        // With nothing local to upload, the bean is posted at once. Otherwise the post waits for
        // uploadImageWithKeys to succeed. If the upload fails, nothing is posted and the view is
        // told.
        if (files.size() == 0) {
            postCreateProject(postProjectBean);
        } else {
            // The two lists built above are passed still aligned by index.
            UploadImagesTask.uploadImageWithKeys(files, keys, new HttpCallBack() {
                @Override
                public void onSuccess(Object object) {
                    postCreateProject(postProjectBean);
                }

                @Override
                public void onFail(String msg) {
                    // The failure message from the callback is not shown; the user sees a fixed
                    // upload-failed toast.
                    view.toast("上传失败");
                }
            });
        }
    }
}
