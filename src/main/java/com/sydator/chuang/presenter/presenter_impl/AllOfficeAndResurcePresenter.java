/*
 * Fetches the current user's offices, a single office by room id, the user's resources and
 * office-order notices, and pushes each result into a View_All_OfficeAndRes. Every request is
 * built through RetrofitHelper, runs on an IO thread, reports on the main thread and is added to
 * the caller's CompositeSubscription, which this class never clears. The paged methods share one
 * pattern: code 10000 passes the server's list and hasNextPage to the refresh or load-more setter
 * chosen by isRefresh, 11111 passes an empty list, and other codes change nothing beyond ending
 * the loading state.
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
import com.sydator.chuang.data.bean.DataBeanOfUpperShelfOffices;
import com.sydator.chuang.data.bean.DataBeanof2ListReourceAndUser;
import com.sydator.chuang.data.bean.NoticeAndUserBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.presenter.view_interface.View_All_OfficeAndRes;
import com.sydator.chuang.util.BeanConvertUtil;
import com.sydator.chuang.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AllOfficeAndResurcePresenter {

    private View_All_OfficeAndRes view;
    private CompositeSubscription mCompositeSubscription;
    private Context context;

    public AllOfficeAndResurcePresenter(Context context,View_All_OfficeAndRes view, CompositeSubscription mCompositeSubscription) {
        this.view=view;
        this.mCompositeSubscription=mCompositeSubscription;
        this.context=context;
    }


    public void queryAllMyOffice(int page, int pageSize, final boolean isRefresh){


        //从本地读取当前用户信息
        String userId= (String) SPUtils.get(context, "USER_ID","");

        // The user id defaults to an empty string when none is stored. The request sits in the
        // shared composite, so it is cancelled together with every other request from this
        // presenter.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(BizOfficeService.class).
                queryMyOffices(page,pageSize,userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfOffices>>() {
            // finishLoading runs on either terminal event, so it fires once per request, including
            // after a reply whose code is not 10000.
            @Override
            public void onCompleted() {
                view.finishLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.finishLoading();
                Log.e("error",String.valueOf(e.getMessage()));

            }

            @Override
            public void onNext(BaseDataBean<DataBeanOfOffices> dataBaseOfficeBaseDataBean) {


                //结果正常
                if (dataBaseOfficeBaseDataBean.getResult()== 10000){

                    // The list object parsed from the response is passed to the view as it is,
                    // without copying it into a new list.
                    if (isRefresh){
                        view.setRefreshOffice(dataBaseOfficeBaseDataBean.getData().getSimple().getList(),dataBaseOfficeBaseDataBean.getData().getSimple().isHasNextPage());
                    }else {
                        view.setLoadMoreOffice(dataBaseOfficeBaseDataBean.getData().getSimple().getList(),dataBaseOfficeBaseDataBean.getData().getSimple().isHasNextPage());

                    }
                    //结果为空
                }else if (dataBaseOfficeBaseDataBean.getResult()==11111){
                    // 11111 is treated as an empty result: a fresh empty list is sent and
                    // hasNextPage is forced to false, so the view stops paging without touching
                    // the response data. Any other code is ignored here, with no toast and the
                    // list left as it was.
                    List<OfficeDetailBaseBean> beanList=new ArrayList<>();
                    if (isRefresh){
                        view.setRefreshOffice(beanList,false);
                    }else {
                        view.setLoadMoreOffice(beanList,false);
                    }
                }
            }
        }));

    }

    /**
     * Loads one office entry by roomId and always shows it through setRefreshOffice with
     * hasNextPage false, so the result replaces the view's office list rather than being appended
     * to it.
     */
    public void queryMyOffice(String roomId){
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(BizOfficeService.class).queryMyOffice(roomId)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<BaseDataBean<DataBeanOfUpperShelfOffices>>() {

            @Override
            public void onCompleted() {
                view.finishLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.finishLoading();
                Log.e("error",String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(BaseDataBean<DataBeanOfUpperShelfOffices> dataBeanOfUpperShelfOfficesBaseDataBean) {
                //结果正常
                if (dataBeanOfUpperShelfOfficesBaseDataBean.getResult()== 10000){
                    // The room details from the response go to the view as the whole list.
                    view.setRefreshOffice(dataBeanOfUpperShelfOfficesBaseDataBean.getData().getSimple().getRoomDetails(),false);

                    //结果为空
                }else if (dataBeanOfUpperShelfOfficesBaseDataBean.getResult()==11111){
                    // On 11111 the view's office list is replaced by an empty one; other codes
                    // leave it unchanged.
                    List<OfficeDetailBaseBean> beanList=new ArrayList<>();
                    view.setRefreshOffice(beanList,false);

                }
            }
        } ) );
    }

    /**
     * Follows the same flow as queryAllMyOffice, but calls ResourcesService and delivers
     * BaseResourceBean items through setRefreshRes or setLoadMoreRes.
     */
    public void queryAllMyResource(int page, int pageSize, final boolean isRefresh){


        //从本地读取当前用户信息
        String userId= (String) SPUtils.get(context, "USER_ID","");

        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(ResourcesService.class).
                queryMyResource(page,pageSize,userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanof2ListReourceAndUser>>() {
            @Override
            public void onCompleted() {
                view.finishLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.finishLoading();
                Log.e("error",String.valueOf(e.getMessage()));

            }

            @Override
            public void onNext(BaseDataBean<DataBeanof2ListReourceAndUser> dataBeanOfResurcesBaseDataBean) {

                //结果正常
                if (dataBeanOfResurcesBaseDataBean.getResult()==10000){

                    if (isRefresh){
                        view.setRefreshRes(dataBeanOfResurcesBaseDataBean.getData().getSimple().getList(),dataBeanOfResurcesBaseDataBean.getData().getSimple().isHasNextPage());
                    }else {
                        view.setLoadMoreRes(dataBeanOfResurcesBaseDataBean.getData().getSimple().getList(),dataBeanOfResurcesBaseDataBean.getData().getSimple().isHasNextPage());

                    }
                    //结果为空
                }else if (dataBeanOfResurcesBaseDataBean.getResult()==11111){
                    // An empty result (11111) sends a fresh empty list with hasNextPage false,
                    // which clears the list on refresh and ends paging on load-more.
                    List<BaseResourceBean> beanList=new ArrayList<>();
                    if (isRefresh){
                        view.setRefreshRes(beanList,false);
                    }else {
                        view.setLoadMoreRes(beanList,false);
                    }
                }
            }
        }));

    }

    /**
     * Loads office-order notices. Like the other methods in this class, it adds to the field
     * subscription.
     */
    public void queryOfficeOrderNotice(final int page, int pageSize, final boolean isRefresh){

        //从本地读取当前用户信息
        String userId= (String) SPUtils.get(context, "USER_ID","");

        // The fixed "20" argument and the stored user id go with every page request; an empty
        // string is sent when no user id is stored.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(CommonService.class).queryNotifyByType(page,pageSize,"20",userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfNoticeAndUser>>() {
                    @Override
                    public void onCompleted() {
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.finishLoading();
                        Log.e("fresh",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfNoticeAndUser> dataBeanOfNoticeAndUserBaseDataBean) {

                        // The list starts empty for each response and stays empty in the 11111
                        // branch.
                        List<NoticeAndUserBean> beanList=new ArrayList<>();
                        //接口请求成功
                        if (dataBeanOfNoticeAndUserBaseDataBean.getResult()==10000){
                            // The whole response goes to BeanConvertUtil.converData2NoticeAndUser
                            // and its output is appended, so the view receives NoticeAndUserBean
                            // items rather than the raw server items.
                            beanList.addAll(BeanConvertUtil.converData2NoticeAndUser(dataBeanOfNoticeAndUserBaseDataBean));

                            if (isRefresh){
                                view.setRefreshNotice(beanList,dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().isHasNextPage());
                            }else {
                                view.setLoadMoreNotice(beanList,dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().isHasNextPage());
                            }
                        }else if (dataBeanOfNoticeAndUserBaseDataBean.getResult()==11111){
                            // Unlike the office and resource methods here, this 11111 branch reads
                            // hasNextPage from the response, so it relies on getData().getSimple()
                            // being present; other result codes are ignored.
                            if (isRefresh){
                                view.setRefreshNotice(beanList,dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().isHasNextPage());
                            }else {
                                view.setLoadMoreNotice(beanList,dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().isHasNextPage());
                            }
                        }
                    }
                }));

    }

}
