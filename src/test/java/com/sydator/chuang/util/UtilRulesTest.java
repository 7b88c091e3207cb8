/*
 * Unit checks of the util helpers the screens rely on. ParaCheckUtil reads login state from values
 * stored through SPUtils. ImageURLConvertUtil turns an image key into a full address, optionally
 * with resize parameters. BeanConvertUtil reshapes parsed beans into lists. Beans are built by
 * parsing JSON with Gson, the way server replies are.
 */
package com.sydator.chuang.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sydator.chuang.AppTestCase;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BaseForumBean;
import com.sydator.chuang.data.bean.DataBeanOfNoticeAndUser;
import com.sydator.chuang.data.bean.NoticeAndUserBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The util layer's rules that the screens rest on: login state, image addresses, bean conversions. */
public class UtilRulesTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginStateFollowsTheStoredTokenAndClearLogsOut() {
        // With nothing stored, a missing token counts as logged out.
        assertTrue(ParaCheckUtil.accessTokenIsNull(context));
        SPUtils.put(context, "ACCESS_TOKEN", "t1");
        SPUtils.put(context, "USER_ID", "100001");
        assertFalse(ParaCheckUtil.accessTokenIsNull(context));
        assertEquals("100001", ParaCheckUtil.getUserId(context));
        // An empty string is treated the same as no token.
        SPUtils.put(context, "ACCESS_TOKEN", "");
        assertTrue("an empty token counts as logged out", ParaCheckUtil.accessTokenIsNull(context));
        // Clearing the store removes the user id as well.
        SPUtils.clear(context);
        assertTrue(ParaCheckUtil.userIdIsNull(context));
    }

    @Test
    public void imageKeysBecomeImageHostAddresses() {
        assertEquals("http://img.example/a.jpg", ImageURLConvertUtil.getriginalImage("a.jpg"));
        // The short-edge limit appends imageView2 mode 0 with the height; the width limit appends
        // mode 2 with the width. Both start from the plain address.
        assertEquals("http://img.example/a.jpg?imageView2/0/h/200", ImageURLConvertUtil.limitShortEdge("a.jpg", 200));
        assertEquals("http://img.example/a.jpg?imageView2/2/w/90", ImageURLConvertUtil.limitwidthEdge("a.jpg", 90));
    }

    @Test
    public void forumPhotosCloseUpGapsInLetterOrder() {
        BaseForumBean forum = new Gson().fromJson("{\"photoA\":\"a.png\",\"photoB\":\"\",\"photoC\":\"c.png\",\"photoI\":\"i.png\"}", BaseForumBean.class);
        assertEquals(Arrays.asList("a.png", "c.png", "i.png"), BeanConvertUtil.convertForumBean2UrlList(forum));
    }

    @Test
    public void noticesPairWithTheirSendersByIndex() {
        BaseDataBean<DataBeanOfNoticeAndUser> page = new Gson().fromJson("{\"result\":10000,\"data\":{\"simple\":{"
                + "\"list\":[{\"pushText\":\"n1\"},{\"pushText\":\"n2\"}],"
                + "\"userList\":[{\"userId\":\"u1\"},{\"userId\":\"u2\"}],\"hasNextPage\":false}}}",
                new TypeToken<BaseDataBean<DataBeanOfNoticeAndUser>>() { }.getType());
        // The n-th notice is paired with the n-th entry of userList; here index 1 pairs n2 with
        // u2.
        List<NoticeAndUserBean> pairs = BeanConvertUtil.converData2NoticeAndUser(page);
        assertEquals(2, pairs.size());
        assertEquals("n2", pairs.get(1).getNoticeBean().getPushText());
        assertEquals("u2", pairs.get(1).getUserBean().getUserId());

        // A reply whose simple object has no lists converts to an empty list, not an error.
        BaseDataBean<DataBeanOfNoticeAndUser> empty = new Gson().fromJson("{\"result\":11111,\"data\":{\"simple\":{}}}",
                new TypeToken<BaseDataBean<DataBeanOfNoticeAndUser>>() { }.getType());
        assertTrue(BeanConvertUtil.converData2NoticeAndUser(empty).isEmpty());
        // A null user bean converts to null.
        assertNull(BeanConvertUtil.convertUserBase2PostUserBean(null));
    }
}
