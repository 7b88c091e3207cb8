/*
 * Loads a one-item summary of the current user's rooms, resources and room-booking notices, and
 * hands each to View_Biz_Mode. Each public method reads USER_ID through SPUtils, issues a Retrofit
 * request on the io scheduler and handles the reply on the Android main thread. The three methods
 * are independent and may run in any order, and every subscription goes into the shared
 * CompositeSubscription. In onNext, result 10000 passes at most one item to the view, 11111 passes
 * an empty list, and any other code shows getMsg as a toast. A transport error is only logged, so
 * the view gets no callback.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.BizOfficeService;
import com.sydator.chuang.data.RetrofitService.CommonService;
import com.sydator.chuang.data.RetrofitService.ResourcesService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BaseResourceBean;
import com.sydator.chuang.data.bean.DataBeanOfNoticeAndUser;
import com.sydator.chuang.data.bean.DataBeanOfOffices;
import com.sydator.chuang.data.bean.DataBeanof2ListReourceAndUser;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.presenter.view_interface.View_Biz_Mode;
import com.sydator.chuang.util.BeanConvertUtil;
import com.sydator.chuang.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BizModePresenter {
    private View_Biz_Mode view;
    /**
     * Owned by the caller; every request below is added here, so unsubscribing it from outside
     * stops replies from reaching the view.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Used only to read the stored user values through SPUtils.
     */
    private Context context;

    public BizModePresenter(Context context, View_Biz_Mode view, CompositeSubscription mCompositeSubscription) {
        this.view = view;
        this.mCompositeSubscription = mCompositeSubscription;
        this.context = context;
    }

    /**
     * 查询当前用户所拥有得房间，只展示第一条有效的房间
     */
    public void queryAllMyOffice() {
        // "" is passed as the default, so a request still goes out when no USER_ID is stored.
        String user_id = (String) SPUtils.get(context, "USER_ID", "");
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(BizOfficeService.class)
                .queryMyOffices(1, 10,user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfOffices>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf guards against a null message, which Log.e would not
                        // accept as the log text.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfOffices> dataBeanOfOfficesBaseDataBean) {
                        // Starts empty, so the 11111 branch and a 10000 reply with no valid room
                        // both hand the view an empty list rather than null.
                        List<OfficeDetailBaseBean> data=new ArrayList<>();
                        if (dataBeanOfOfficesBaseDataBean.getResult() == 10000) {
                            List<OfficeDetailBaseBean> temp = dataBeanOfOfficesBaseDataBean.getData().getSimple().getList();
                            if (temp!=null){
                                for (OfficeDetailBaseBean a:temp){
                                    // A room counts when roomStatus is non-null and not "0", and
                                    // the break keeps only the first one; statuses "0", null, "2",
                                    // "1" leave just the "2" room in data.
                                    if (a.getRoomStatus()!=null&&!a.getRoomStatus().equals("0")){
//                                        有效得房间
                                        data.add(a);
                                        break;
                                    }
                                }
                            }
                            // Called even when nothing matched, so the view can clear or hide its
                            // room area.
                            view.setOffices(data);
                        } else if(dataBeanOfOfficesBaseDataBean.getResult() == 11111){
                            view.setOffices(data);
                        }else
                            view.toast(dataBeanOfOfficesBaseDataBean.getMsg());
                    }
                }));
    }

    /**
     * 查询当前用户所拥有得资源，只展示第一条有效的资源
     */
    public void queryAllMyResource() {
        String user_id = (String) SPUtils.get(context, "USER_ID", "");
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(ResourcesService.class)
                .queryMyResource(1, 10,user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanof2ListReourceAndUser>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanof2ListReourceAndUser> Bean) {
                        // Same shape as the office query: empty by default, filled with at most
                        // one entry.
                        List<BaseResourceBean> data=new ArrayList<>();
                        if (Bean.getResult() == 10000) {
                            List<BaseResourceBean> temp = Bean.getData().getSimple().getList();
                            if (temp!=null){
                                for (BaseResourceBean a:temp){
                                    // A resource counts when ownVertify is non-null and not "0";
                                    // values null, "0", "1" keep only the "1" entry, and the break
                                    // skips the rest.
                                    if (a.getOwnVertify()!=null&&!a.getOwnVertify().equals("0")){
//                                        有效得资源
                                        data.add(a);
                                        break;
                                    }
                                }
                            }
                            view.setResources(data);
                        }
                        else if(Bean.getResult()==11111)
                            view.setResources(data);
                        else
                            view.toast(Bean.getMsg());
                    }
                }));
    }

    /**
     * 查询当前用户所拥有得房间预约通知，若有新的预约信息，则展示第一条
     */
    public void queryOfficeOrderNotice() {
        String user_id = (String) SPUtils.get(context, "USER_ID", "");
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(CommonService.class)
                .queryNotifyByType(1, 1, "20", user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfNoticeAndUser>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("fresh", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfNoticeAndUser> userBean) {
                        // Raw List because BeanConvertUtil's result is taken as it comes; the view
                        // receives zero or one element.
                        List data=new ArrayList<>();
                        if(userBean.getResult()==10000){
                            // Conversion happens before picking, so the first converted notice is
                            // the one shown, and a null or empty result leaves data empty.
                            List temp=BeanConvertUtil.converData2NoticeAndUser(userBean);
                            if (temp!=null&&temp.size()!=0){
                                data.add(temp.get(0));
                            }
                            view.setNotices(data);
                        }
                        else if(userBean.getResult()==11111)
                            view.setNotices(data);
                        else
                            view.toast(userBean.getMsg());
                    }
                }));
    }
}
