/*
 * Exercises the resource-provider flows against the app's own services. The helpers create
 * resources through ResourcesService and read them back newest first. detailOf walks the merchant
 * console to a resource's page. Posting is gated by the RES_VERTIFY preference: while it is unset,
 * the post button leads to the introduction, and the apply test shows how it gets set. The tests
 * cover applying, publishing, the console and list, the detail and its contact, buying without
 * paying, the feed, and the forms' checks.
 */
package com.sydator.chuang.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.google.gson.Gson;
import com.sydator.chuang.R;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.PayService;
import com.sydator.chuang.data.RetrofitService.ResourcesService;
import com.sydator.chuang.data.bean.BaseResourceBean;
import com.sydator.chuang.data.bean.OrderBaseBean;
import com.sydator.chuang.ui.activity.BizModeActivity;
import com.sydator.chuang.ui.activity.CommonPayActivity;
import com.sydator.chuang.ui.activity.InfomationDetailActivity;
import com.sydator.chuang.ui.activity.PostResourceActivity;
import com.sydator.chuang.ui.activity.ResAllMyActivity;
import com.sydator.chuang.ui.activity.ResBuyActivity;
import com.sydator.chuang.ui.activity.ResIntroductionActivity;
import com.sydator.chuang.ui.activity.ResourceApplyBaseActivity;
import com.sydator.chuang.ui.activity.ResourceApplyCertifyActivity;
import com.sydator.chuang.ui.activity.ResourceDetailActivity;
import com.sydator.chuang.ui.fragment.M3_InformationFragment;
import com.sydator.chuang.ui.fragment.M5_Personal_Info_Fragment;
import com.sydator.chuang.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Resource providers, publishing (and the forms' checks), my resources, buying one, the resource feed. */
public class ResourceTest extends ResourceTestCase {

    static ResourcesService zone() {
        return RetrofitHelper.getInstance().createReq(ResourcesService.class);
    }

    static List<BaseResourceBean> mine(String userId) {
        // Page 1, ten per page, of the user's resources. The helpers rely on the newest being
        // first.
        return zone().queryMyResource(1, 10, userId).toBlocking().first().getData().getSimple().getList();
    }

    /** A resource of the owner's, stored through the app's own service as PostResourcePresenter sends it. */
    static BaseResourceBean resource(String owner, String name, String price) {
        BaseResourceBean bean = new BaseResourceBean();
        // A time-based ownId keeps resources made one after another apart.
        bean.setOwnId(System.nanoTime() + "");
        bean.setUserId(owner);
        // "1" is what a fresh post stores (see publishResource); the list shows such items as 审核中.
        bean.setOwnVertify("1");
        bean.setOwnName(name);
        // The price is kept in reserveE as a string; the detail page shows it as "价格：N 元".
        bean.setReserveE(price);
        bean.setOwnLogo("logo.png");
        bean.setCreateTime(System.currentTimeMillis() + "");
        zone().createResource(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(bean))).toBlocking().first();
        // Returns the stored bean, the newest, with server-side fields filled in.
        return mine(owner).get(0);
    }

    /** Merchant console -> 资源库管理 -> the resource's page. */
    static ResourceDetailActivity detailOf(String name) {
        BizModeActivity mode = open(BizModeActivity.class);
        // rl_resource opens the full list of my resources, and a row there opens its page.
        tap(mode, R.id.rl_resource);
        ResAllMyActivity list = open(nextStarted(mode));
        await("my resources", () -> texts(list).contains(name));
        row(list, name).performClick();
        return open(nextStarted(list));
    }

    @Test
    public void applyToBecomeResourceProvider() {
        loginAs("13900000101");
        BizModeActivity mode = open(BizModeActivity.class);
        tap(mode, R.id.iv_post_resource);
        ResIntroductionActivity intro = open(nextStarted(mode));
        // The introduction's apply button leads to the first of the two apply screens.
        tap(intro, R.id.iv_apply);
        ResourceApplyBaseActivity base = open(nextStarted(intro));
        tap(base, R.id.ll_name);
        input(base, "王资源");
        tap(base, R.id.ll_position);
        input(base, "教育培训");
        tap(base, R.id.ll_phone_num);
        input(base, "13900000101");
        tap(base, R.id.ll_email);
        input(base, "wang@example.com");
        // The next step accepts the page only when every field is filled and well formed; the
        // forms test covers the rejections.
        tap(base, R.id.iv_next);
        ResourceApplyCertifyActivity certify = open(nextStarted(base));
        tap(certify, R.id.iv_image);
        answerPicker(certify, imageFile("licence.png"));
        tap(certify, R.id.btn_commit);
        awaitToast("提交申请成功");
        // A successful submit finishes both apply screens, not only the certify screen.
        assertTrue(certify.isFinishing() && base.isFinishing());
        // the 我的资料 tab asks the server and keeps RES_VERTIFY; posting then opens the form
        host(new M5_Personal_Info_Fragment());
        // The stored value is read back as a Boolean defaulting to false; await polls until the
        // server has confirmed it.
        await("RES_VERTIFY", () -> (Boolean) SPUtils.get(mode, "RES_VERTIFY", false));
        tap(mode, R.id.iv_post_resource);
        // With RES_VERTIFY set, the same button now starts the post form instead of the
        // introduction.
        assertEquals(PostResourceActivity.class.getName(), nextStarted(mode).getComponent().getClassName());
    }

    @Test
    public void publishResource() {
        String me = loginAs("13900000102");
        // Setting RES_VERTIFY up front skips the apply flow, so the button opens the form at once.
        SPUtils.put(RuntimeEnvironment.getApplication(), "RES_VERTIFY", true);
        BizModeActivity mode = open(BizModeActivity.class);
        tap(mode, R.id.iv_post_resource);
        PostResourceActivity post = open(nextStarted(mode));
        tap(post, R.id.iv_add);
        answerPicker(post, imageFile("course.png"));
        tap(post, R.id.rl_project_name);
        input(post, "高考数学真题讲义");
        tap(post, R.id.rl_project_price);
        input(post, "88");
        ((EditText) post.findViewById(R.id.et_intro)).setText("十年真题，逐题讲解");
        tap(post, R.id.btn_commit);
        assertTrue(post.isFinishing());
        // The success message shows on the console's snackbar after the form closes.
        await("发布成功", () -> mode.getSnackBar() != null && texts(mode.getSnackBar().getView()).contains("发布成功"));
        BaseResourceBean held = mine(me).get(0);
        assertEquals(Arrays.asList("高考数学真题讲义", "88", "十年真题，逐题讲解", "1"),
                Arrays.asList(held.getOwnName(), held.getReserveE(), held.getOwnDetail(), held.getOwnVertify()));
        // The uploaded logo is stored under an all-digit name.
        assertTrue(held.getOwnLogo().matches("\\d+\\.png"));
        // the console's section, empty on opening, shows the new resource at once
        await("the console's resource", () -> texts(mode).contains("高考数学真题讲义"));
        // Once the console's section has a resource, its empty placeholder is hidden.
        assertFalse(mode.findViewById(R.id.iv_resource_none).isShown());
    }

    @Test
    public void myResourcesAndDetailWithContact() {
        String me = loginAs("13900000103");
        resource(me, "英语口语陪练", "120");
        resource(me, "物理实验器材", "300");
        BizModeActivity mode = open(BizModeActivity.class);
        // the console's 我的资源 section shows the first resource in review
        await("the console's resource", () -> texts(mode.findViewById(R.id.recyclerView_resource)).contains("物理实验器材"));
        tap(mode, R.id.rl_resource);
        ResAllMyActivity list = open(nextStarted(mode));
        await("my resources", () -> texts(list).containsAll(Arrays.asList("物理实验器材", "英语口语陪练", "审核中")));
        row(list, "英语口语陪练").performClick();
        Intent page = nextStarted(list);
        ResourceDetailActivity detail = open(page);
        await("detail", () -> texts(detail).containsAll(Arrays.asList("英语口语陪练", "价格：120 元")));
        // Lets pending work finish so the contact button's visibility is final before it is
        // checked.
        settle();
        // The owner sees no contact button on his own resource.
        assertFalse("no chat with himself", detail.findViewById(R.id.tv_contact_new).isShown());
        // another user's contact opens the chat stand-in's conversation with the publisher, once the page knows them
        loginAs("13900000106");
        ResourceDetailActivity seen = open(page);
        // The tap is retried until a RongIM log line names a PRIVATE chat with the owner.
        await("chat with the publisher", () -> {
            tap(seen, R.id.tv_contact_new);
            return ShadowLog.getLogsForTag("RongIM").stream().anyMatch(l -> l.msg.contains("PRIVATE " + me));
        });
    }

    @Test
    public void buyResourceStaysUnpaid() {
        String me = loginAs("13900000104");
        // A second resource makes sure detailOf picks the row by name and not by position.
        resource(me, "少儿编程课件", "66");
        resource(me, "钢琴陪练时长", "150");
        ResourceDetailActivity detail = detailOf("钢琴陪练时长");
        await("detail", () -> texts(detail).contains("价格：150 元"));
        tap(detail, R.id.tv_buy_new);
        ResBuyActivity buy = open(nextStarted(detail));
        ((EditText) buy.findViewById(R.id.et_leave_message)).setText("周末上课");
        tap(buy, R.id.tv_comment);
        // The buy screen finishes once the order has been made, then starts the pay screen.
        await("order made", buy::isFinishing);
        CommonPayActivity pay = open(nextStarted(buy));
        // The pay screen shows the order's name and its price as "￥150".
        assertTrue(texts(pay).containsAll(Arrays.asList("钢琴陪练时长", "￥150")));
        tap(pay, R.id.tv_comment);
        // The pay button ends with a cancel toast and starts no further screen.
        awaitToast("支付已取消");
        assertNull(nextStarted(pay));
        OrderBaseBean order = RetrofitHelper.getInstance().createReq(PayService.class).queryOrderById(
                ((OrderBaseBean) pay.getIntent().getSerializableExtra("orderBaseBean")).getId()).toBlocking().first().getData().getAppOrder();
        // The stored order keeps the message and amount, and payStatus "0" means it is still
        // unpaid.
        assertEquals(Arrays.asList("钢琴陪练时长", "周末上课", "150", "0"),
                Arrays.asList(order.getOrderName(), order.getOrderDetail(), order.getOrderMoney(), order.getPayStatus()));
    }

    @Test
    public void resourceFeedAndDetail() {
        String owner = loginAs("13900000105");
        resource(owner, "小升初语文资料", "40");
        resource(owner, "中考化学实验课", "75");
        FragmentActivity feed = host(new M3_InformationFragment());
        // The feed lists both resources from the owner just created.
        await("feed", () -> texts(feed).containsAll(Arrays.asList("中考化学实验课", "小升初语文资料")));
        row(feed, "小升初语文资料").performClick();
        InfomationDetailActivity detail = open(nextStarted(feed));
        // A resource that was never opened shows "0阅读".
        assertTrue(texts(detail).containsAll(Arrays.asList("小升初语文资料", "0阅读")));
    }

    @Test
    public void formsRejectMissingAndMalformedFieldsInOrder() {
        // Opened without a login; the checks run before anything is sent.
        ResourceApplyBaseActivity base = open(ResourceApplyBaseActivity.class);
        tap(base, R.id.iv_next);
        awaitToast("请先完善当前页信息");
        tap(base, R.id.ll_phone_num);
        // Ten digits starting with 2 is rejected as a phone number.
        input(base, "2390000010");
        awaitToast("手机号格式不正确");
        tap(base, R.id.ll_email);
        input(base, "wang.example.com");
        awaitToast("邮箱格式不正确");
        // Rejected input is not written into the form.
        assertFalse(texts(base).contains("2390000010") || texts(base).contains("wang.example.com"));
        // No next screen is started, because the page never became complete.
        assertNull(nextStarted(base));

        PostResourceActivity post = open(PostResourceActivity.class);
        tap(post, R.id.btn_commit);
        awaitToast("请先选择图片");
        tap(post, R.id.iv_add);
        answerPicker(post, imageFile("r.png"));
        tap(post, R.id.btn_commit);
        awaitToast("请先填写名称");
        tap(post, R.id.rl_project_name);
        // Twenty-one characters, one more than the limit of 20.
        input(post, "一二三四五六七八九十一二三四五六七八九十一");
        awaitToast("资源名称限制在20个字以内");
        tap(post, R.id.rl_project_name);
        input(post, "钢琴谱");
        // With a picture and a valid name, the next check is the price, then the description.
        tap(post, R.id.btn_commit);
        awaitToast("请先填写金额");
        tap(post, R.id.rl_project_price);
        input(post, "30");
        tap(post, R.id.btn_commit);
        awaitToast("请先填写文字描述");
        // The form stays open after each rejection.
        assertFalse(post.isFinishing());
    }
}
