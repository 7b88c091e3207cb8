/*
 * Converts between the app's bean types. It copies fields between query-side and post-side beans,
 * flattens beans that hold up to ten lettered text and photo slots into lists or into an HTML-like
 * string with img tags, and parses such a string back into those slots. Each method is static and
 * stateless, so calls can come in any order and share nothing beyond their arguments. The
 * rich-text builders emit each slot in A-to-J order as its text followed by an img tag whose src
 * comes from ImageURLConvertUtil.getriginalImage. The two parsers split content with
 * StringUtils.cutStringByImgTag and read each src with StringUtils.getImgSrc. Most methods
 * dereference their argument at once; only the user, banner, message and UI rich-text converters
 * check it for null.
 */
package com.sydator.chuang.util;

import com.sydator.chuang.data.bean.AlbumBean;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BaseForumBean;
import com.sydator.chuang.data.bean.BaseNoticeBean;
import com.sydator.chuang.data.bean.BaseResourceBean;
import com.sydator.chuang.data.bean.BaseUIresourceBean;
import com.sydator.chuang.data.bean.DataBeanOfNoticeAndUser;
import com.sydator.chuang.data.bean.MyBannerBean;
import com.sydator.chuang.data.bean.MyMessageBean;
import com.sydator.chuang.data.bean.NoticeAndUserBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.bean.PostDocumentsCertifyBean;
import com.sydator.chuang.data.bean.PostProjectBean;
import com.sydator.chuang.data.bean.PostUserBean;
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.data.bean.QueryUserCertifyBaseBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.data.bean.RichTextBean;
import com.sydator.chuang.data.bean.TextAndImageBean;

import java.util.ArrayList;
import java.util.List;

public class BeanConvertUtil {
/**
 * Reads the name directly from the bean, so a null argument throws NullPointerException.
 */
public static String getUserName(QueryUserDetailBaseBean querybean)
{
	return querybean.getUserName();
}
/**
 * Builds a new PostUserBean from a user-detail bean by copying fields one by one. A null input
 * gives a null result rather than an empty bean, so callers must check the return value.
 */
public	static  PostUserBean convertUserBase2PostUserBean(QueryUserDetailBaseBean querybean)
	{
		PostUserBean postBean=null;
		if(querybean!=null)
		{
		 postBean=new PostUserBean();
		 // A missing head image becomes the empty string, while every other field is copied as is,
		 // null included. For example, a null getHeadImg() yields setHeadImg("") but a null
		 // getCityName() yields setCityName(null).
		 postBean.setHeadImg(querybean.getHeadImg()==null?"":querybean.getHeadImg());
		 postBean.setAccessToken(querybean.getAccessToken());
		 postBean.setReserveA(querybean.getReserveA());
		 postBean.setIndustry(querybean.getIndustry());
		 postBean.setReserveD(querybean.getReserveD());
		 postBean.setCorporatName(querybean.getCorporatName());
		 postBean.setCityName(querybean.getCityName());
		 postBean.setWorkHour(querybean.getWorkHour());
		 postBean.setUserName(querybean.getUserName());
		 postBean.setFinancial(querybean.getFinancial());
		 postBean.setReserveB(querybean.getReserveB());
		 postBean.setSex(querybean.getSex());
		 postBean.setAge(querybean.getAge());
		 postBean.setPosition(querybean.getPosition());
		}
		
		
		return postBean;
	}
	/**
	 * 做认证类接口接口和post 做转换
	 * @param queryBean
	 * @return
	 */
	public static PostDocumentsCertifyBean convertCertifyBean2Post(QueryUserCertifyBaseBean queryBean)
	{
		// Always creates a new bean and copies the user id, the ID-card fields, the business photo
		// and one reserve value. A null queryBean throws NullPointerException at the first getter.
		PostDocumentsCertifyBean postBean=new PostDocumentsCertifyBean();
		postBean.setUserId(queryBean.getUserId());
		postBean.setIdCardNum(queryBean.getIdCardNum());
		postBean.setIdCardB(queryBean.getIdCardB());
		postBean.setIdCardA(queryBean.getIdCardA());
		postBean.setBusinessPhoto(queryBean.getBusinessPhoto());
		// The value read by getReserveC is stored through the setter spelled setReverseC, so a
		// search for either spelling finds only one side of this mapping.
		postBean.setReverseC(queryBean.getReserveC());
		return postBean;
	}
	
	/**
	 * base触发项目bean转post
	 * @param queryBean
	 * @return
	 */
	public static PostProjectBean concertProjectBean2Post(QueryProjectBaseBean queryBean)
	{
		// Passes every field to the all-arguments constructor by position, so this list must
		// follow that constructor's parameter order exactly. If two neighbouring parameters share
		// a type, swapping them still compiles but stores the values in the wrong fields. A field
		// added to both beans needs an argument here and in concertProjectPost2Query.
		PostProjectBean postBean=new PostProjectBean(queryBean.getId(), queryBean.getNewsId(), queryBean.getUserId(),
				queryBean.getProjectLogo(), queryBean.getProjectName(), queryBean.getProjectType(), queryBean.getProjectProgress(),
				queryBean.getProjectDetail(), queryBean.getNewsType(), queryBean.getAppleUrl(), queryBean.getAppleDetail(),
				queryBean.getAndroidUrl(), queryBean.getAndroidDetail(), queryBean.getReadNum(), queryBean.getPraiseNum(),
				queryBean.getCollectNum(), queryBean.getCommentNum(), queryBean.getNewsVertify(), queryBean.getNewsStatus(),
				queryBean.getCreateTime(),queryBean.getVideoUrl(),queryBean.getVideoOneUrl(),queryBean.getVideoType(),queryBean.getTextA(), queryBean.getPhotoA(), 
				queryBean.getTextB(), queryBean.getPhotoB(), queryBean.getTextC(), queryBean.getPhotoC(),
				queryBean.getTextD(), queryBean.getPhotoD(), queryBean.getTextE(), queryBean.getPhotoE(),
				queryBean.getTextF(), queryBean.getPhotoF(), queryBean.getTextG(), queryBean.getPhotoG(),
				queryBean.getTextH(), queryBean.getPhotoH(), queryBean.getTextI(), queryBean.getPhotoI(),
				queryBean.getTextJ(), queryBean.getPhotoJ(), queryBean.getTextK(),
				queryBean.getReserveA(), queryBean.getReserveB(), queryBean.getReserveC(),
				queryBean.getReserveD());
		return postBean;
	}
	/**
	 * 
	 * post触发项目bean转query
	 * @param postBean
	 * @return
	 */
	public static QueryProjectBaseBean concertProjectPost2Query(PostProjectBean postBean)
	{
		
		// Mirror of concertProjectBean2Post with the same argument order. A bean converted one way
		// and then back carries the same values, provided both constructors store each argument in
		// the field its getter reads.
		QueryProjectBaseBean queryBean=new QueryProjectBaseBean(postBean.getId(), postBean.getNewsId(), postBean.getUserId(),
				postBean.getProjectLogo(), postBean.getProjectName(), postBean.getProjectType(), postBean.getProjectProgress(),
				postBean.getProjectDetail(), postBean.getNewsType(), postBean.getAppleUrl(), postBean.getAppleDetail(),
				postBean.getAndroidUrl(), postBean.getAndroidDetail(), postBean.getReadNum(), postBean.getPraiseNum(),
				postBean.getCollectNum(), postBean.getCommentNum(), postBean.getNewsVertify(), postBean.getNewsStatus(),
				postBean.getCreateTime(),postBean.getVideoUrl(),postBean.getVideoOneUrl(),postBean.getVideoType(),postBean.getTextA(), postBean.getPhotoA(), 
				postBean.getTextB(), postBean.getPhotoB(), postBean.getTextC(), postBean.getPhotoC(),
				postBean.getTextD(), postBean.getPhotoD(), postBean.getTextE(), postBean.getPhotoE(),
				postBean.getTextF(), postBean.getPhotoF(), postBean.getTextG(), postBean.getPhotoG(),
				postBean.getTextH(), postBean.getPhotoH(), postBean.getTextI(), postBean.getPhotoI(),
				postBean.getTextJ(), postBean.getPhotoJ(), postBean.getTextK(),
				postBean.getReserveA(), postBean.getReserveB(), postBean.getReserveC(),
				postBean.getReserveD());
		return queryBean;
	}
	
	/**
	 * 项目类型的实体类转图文列表
	 * @param postProjectBean
	 * @return  List<TextAndImageBean>
	 */
	public static List<TextAndImageBean> convertProject2TextAndImage(PostProjectBean postProjectBean)
	{
		// Returns a new list that is empty, never null, when no slot has content. Slots keep their
		// A-to-J order, and empty slots are dropped rather than kept as gaps.
		List<TextAndImageBean> bean=new ArrayList<TextAndImageBean>();
		// A slot is added when either half is non-null, and the null half is passed through. For
		// example, textA="Intro" with photoA=null, slot B all null, and photoC="c.jpg" gives two
		// entries: ("Intro", null) and (null, "c.jpg"). Empty strings count as content here,
		// unlike in the URL-list methods further down.
		if(postProjectBean.getTextA()!=null||postProjectBean.getPhotoA()!=null)
		{
			bean.add(new TextAndImageBean(postProjectBean.getTextA(),postProjectBean.getPhotoA()));
		}
		if(postProjectBean.getTextB()!=null||postProjectBean.getPhotoB()!=null)
		{
			bean.add(new TextAndImageBean(postProjectBean.getTextB(),postProjectBean.getPhotoB()));
		}
		if(postProjectBean.getTextC()!=null||postProjectBean.getPhotoC()!=null)
		{
			bean.add(new TextAndImageBean(postProjectBean.getTextC(),postProjectBean.getPhotoC()));
		}
		if(postProjectBean.getTextD()!=null||postProjectBean.getPhotoD()!=null)
		{
			bean.add(new TextAndImageBean(postProjectBean.getTextD(),postProjectBean.getPhotoD()));
		}
		if(postProjectBean.getTextE()!=null||postProjectBean.getPhotoE()!=null)
		{
			bean.add(new TextAndImageBean(postProjectBean.getTextE(),postProjectBean.getPhotoE()));
		}
		if(postProjectBean.getTextF()!=null||postProjectBean.getPhotoF()!=null)
		{
			bean.add(new TextAndImageBean(postProjectBean.getTextF(),postProjectBean.getPhotoF()));
		}
		if(postProjectBean.getTextG()!=null||postProjectBean.getPhotoG()!=null)
		{
			bean.add(new TextAndImageBean(postProjectBean.getTextG(),postProjectBean.getPhotoG()));
		}
		if(postProjectBean.getTextH()!=null||postProjectBean.getPhotoH()!=null)
		{
			bean.add(new TextAndImageBean(postProjectBean.getTextH(),postProjectBean.getPhotoH()));
		}
		if(postProjectBean.getTextI()!=null||postProjectBean.getPhotoI()!=null)
		{
			bean.add(new TextAndImageBean(postProjectBean.getTextI(),postProjectBean.getPhotoI()));
		}
		if(postProjectBean.getTextJ()!=null||postProjectBean.getPhotoJ()!=null)
		{
			bean.add(new TextAndImageBean(postProjectBean.getTextJ(),postProjectBean.getPhotoJ()));
		}
		
		
		return bean;
	}
	
	
	
	/**
	 * 启动页类型的实体类转图文列表
	 * @param postBean
	 * @return  List<TextAndImageBean>
	 */
	public static List<TextAndImageBean> convertUI2TextAndImage(BaseUIresourceBean postBean)
	{
		// Same slot walk as convertProject2TextAndImage, applied to the UI resource bean: A to J,
		// skipping slots where both text and photo are null. The bean itself must be non-null.
		List<TextAndImageBean> bean=new ArrayList<TextAndImageBean>();
		if(postBean.getTextA()!=null||postBean.getPhotoA()!=null)
		{
			bean.add(new TextAndImageBean(postBean.getTextA(),postBean.getPhotoA()));
		}
		if(postBean.getTextB()!=null||postBean.getPhotoB()!=null)
		{
			bean.add(new TextAndImageBean(postBean.getTextB(),postBean.getPhotoB()));
		}
		if(postBean.getTextC()!=null||postBean.getPhotoC()!=null)
		{
			bean.add(new TextAndImageBean(postBean.getTextC(),postBean.getPhotoC()));
		}
		if(postBean.getTextD()!=null||postBean.getPhotoD()!=null)
		{
			bean.add(new TextAndImageBean(postBean.getTextD(),postBean.getPhotoD()));
		}
		if(postBean.getTextE()!=null||postBean.getPhotoE()!=null)
		{
			bean.add(new TextAndImageBean(postBean.getTextE(),postBean.getPhotoE()));
		}
		if(postBean.getTextF()!=null||postBean.getPhotoF()!=null)
		{
			bean.add(new TextAndImageBean(postBean.getTextF(),postBean.getPhotoF()));
		}
		if(postBean.getTextG()!=null||postBean.getPhotoG()!=null)
		{
			bean.add(new TextAndImageBean(postBean.getTextG(),postBean.getPhotoG()));
		}
		if(postBean.getTextH()!=null||postBean.getPhotoH()!=null)
		{
			bean.add(new TextAndImageBean(postBean.getTextH(),postBean.getPhotoH()));
		}
		if(postBean.getTextI()!=null||postBean.getPhotoI()!=null)
		{
			bean.add(new TextAndImageBean(postBean.getTextI(),postBean.getPhotoI()));
		}
		if(postBean.getTextJ()!=null||postBean.getPhotoJ()!=null)
		{
			bean.add(new TextAndImageBean(postBean.getTextJ(),postBean.getPhotoJ()));
		}
		
		
		return bean;
	}
	
	/**
	 * banner - 启动页类型的
	 * @param bannerBean
	 * @return
	 */
	public static List<TextAndImageBean> convertUI2TextAndImage(MyBannerBean bannerBean)
	{
		List<TextAndImageBean> bean=new ArrayList<TextAndImageBean>();
		// A null banner yields an empty list instead of an exception, so callers can pass an
		// optional banner straight through.
		if(bannerBean!=null)
		{
		if(bannerBean.getTextA()!=null||bannerBean.getPhotoA()!=null)
		{
			bean.add(new TextAndImageBean(bannerBean.getTextA(),bannerBean.getPhotoA()));
		}
		if(bannerBean!=null&&(bannerBean.getTextB()!=null||bannerBean.getPhotoB()!=null))
		{
			bean.add(new TextAndImageBean(bannerBean.getTextB(),bannerBean.getPhotoB()));
		}
		if(bannerBean!=null&&(bannerBean.getTextC()!=null||bannerBean.getPhotoC()!=null))
		{
			bean.add(new TextAndImageBean(bannerBean.getTextC(),bannerBean.getPhotoC()));
		}
		if(bannerBean!=null&&(bannerBean.getTextD()!=null||bannerBean.getPhotoD()!=null))
		{
			bean.add(new TextAndImageBean(bannerBean.getTextD(),bannerBean.getPhotoD()));
		}
		if(bannerBean!=null&&(bannerBean.getTextE()!=null||bannerBean.getPhotoE()!=null))
		{
			bean.add(new TextAndImageBean(bannerBean.getTextE(),bannerBean.getPhotoE()));
		}
		if(bannerBean!=null&&(bannerBean.getTextF()!=null||bannerBean.getPhotoF()!=null))
		{
			bean.add(new TextAndImageBean(bannerBean.getTextF(),bannerBean.getPhotoF()));
		}
		if(bannerBean!=null&&(bannerBean.getTextG()!=null||bannerBean.getPhotoG()!=null))
		{
			bean.add(new TextAndImageBean(bannerBean.getTextG(),bannerBean.getPhotoG()));
		}
		if(bannerBean!=null&&(bannerBean.getTextH()!=null||bannerBean.getPhotoH()!=null))
		{
			bean.add(new TextAndImageBean(bannerBean.getTextH(),bannerBean.getPhotoH()));
		}
		if(bannerBean!=null&&(bannerBean.getTextI()!=null||bannerBean.getPhotoI()!=null))
		{
			bean.add(new TextAndImageBean(bannerBean.getTextI(),bannerBean.getPhotoI()));
		}
		if(bannerBean!=null&&(bannerBean.getTextJ()!=null||bannerBean.getPhotoJ()!=null))
		{
			bean.add(new TextAndImageBean(bannerBean.getTextJ(),bannerBean.getPhotoJ()));
		}
		}
		return bean;
	}
	/**
	 * 我的消息 
	 * @param messageBean
	 * @return
	 */
	public static List<TextAndImageBean> convertUI2TextAndImage(MyMessageBean messageBean)
	{
		// Reads the message bean's content and image pairs, which run from A to I (nine slots),
		// with the same either-half-non-null rule as the other list builders.
		List<TextAndImageBean> bean=new ArrayList<TextAndImageBean>();
		// A null message produces an empty list.
		if(messageBean!=null)
		{
		if(messageBean.getContentA()!=null||messageBean.getImgA()!=null)
		{
			bean.add(new TextAndImageBean(messageBean.getContentA(),messageBean.getImgA()));
		}
		if(messageBean!=null&&(messageBean.getContentB()!=null||messageBean.getImgB()!=null))
		{
			bean.add(new TextAndImageBean(messageBean.getContentB(),messageBean.getImgB()));
		}
		if(messageBean!=null&&(messageBean.getContentC()!=null||messageBean.getImgC()!=null))
		{
			bean.add(new TextAndImageBean(messageBean.getContentC(),messageBean.getImgC()));
		}
		if(messageBean!=null&&(messageBean.getContentD()!=null||messageBean.getImgD()!=null))
		{
			bean.add(new TextAndImageBean(messageBean.getContentD(),messageBean.getImgD()));
		}
		if(messageBean!=null&&(messageBean.getContentE()!=null||messageBean.getImgE()!=null))
		{
			bean.add(new TextAndImageBean(messageBean.getContentE(),messageBean.getImgE()));
		}
		if(messageBean!=null&&(messageBean.getContentF()!=null||messageBean.getImgF()!=null))
		{
			bean.add(new TextAndImageBean(messageBean.getContentF(),messageBean.getImgF()));
		}
		if(messageBean!=null&&(messageBean.getContentG()!=null||messageBean.getImgG()!=null))
		{
			bean.add(new TextAndImageBean(messageBean.getContentG(),messageBean.getImgG()));
		}
		if(messageBean!=null&&(messageBean.getContentH()!=null||messageBean.getImgH()!=null))
		{
			bean.add(new TextAndImageBean(messageBean.getContentH(),messageBean.getImgH()));
		}
		if(messageBean!=null&&(messageBean.getContentI()!=null||messageBean.getImgI()!=null))
		{
			bean.add(new TextAndImageBean(messageBean.getContentI(),messageBean.getImgI()));
		}
		}
		return bean;
	}
	
	
	
	
	/**
	 * 宣传图片类型的实体类转图文列表
	 * @param postBean
	 * @return  List<TextAndImageBean>
	 */
	public static List<TextAndImageBean> convertResource2TextAndImage(BaseResourceBean postBean)
	{
		// Builds the list for a resource bean in the same A-to-J order and with the same inclusion
		// rule. Unlike the banner and message overloads, there is no null guard.
		List<TextAndImageBean> bean=new ArrayList<TextAndImageBean>();
		if(postBean.getTextA()!=null||postBean.getPhotoA()!=null)
		{
			bean.add(new TextAndImageBean(postBean.getTextA(),postBean.getPhotoA()));
		}
		if(postBean.getTextB()!=null||postBean.getPhotoB()!=null)
		{
			bean.add(new TextAndImageBean(postBean.getTextB(),postBean.getPhotoB()));
		}
		if(postBean.getTextC()!=null||postBean.getPhotoC()!=null)
		{
			bean.add(new TextAndImageBean(postBean.getTextC(),postBean.getPhotoC()));
		}
		if(postBean.getTextD()!=null||postBean.getPhotoD()!=null)
		{
			bean.add(new TextAndImageBean(postBean.getTextD(),postBean.getPhotoD()));
		}
		if(postBean.getTextE()!=null||postBean.getPhotoE()!=null)
		{
			bean.add(new TextAndImageBean(postBean.getTextE(),postBean.getPhotoE()));
		}
		if(postBean.getTextF()!=null||postBean.getPhotoF()!=null)
		{
			bean.add(new TextAndImageBean(postBean.getTextF(),postBean.getPhotoF()));
		}
		if(postBean.getTextG()!=null||postBean.getPhotoG()!=null)
		{
			bean.add(new TextAndImageBean(postBean.getTextG(),postBean.getPhotoG()));
		}
		if(postBean.getTextH()!=null||postBean.getPhotoH()!=null)
		{
			bean.add(new TextAndImageBean(postBean.getTextH(),postBean.getPhotoH()));
		}
		if(postBean.getTextI()!=null||postBean.getPhotoI()!=null)
		{
			bean.add(new TextAndImageBean(postBean.getTextI(),postBean.getPhotoI()));
		}
		if(postBean.getTextJ()!=null||postBean.getPhotoJ()!=null)
		{
			bean.add(new TextAndImageBean(postBean.getTextJ(),postBean.getPhotoJ()));
		}
		
		
		return bean;
	}
	
	
	
	/**
	 * 触发项目类型转RichTextBean
	 * @param bean
	 * @return RichTextBean
	 */
	public static RichTextBean convertPostProject2RichText(PostProjectBean bean)
	{
		// Flattens the ten slots into one string that convertRichText2PostProject can later split
		// again. The result always has a content string, which is empty when every slot is null.
		RichTextBean richTextbean=new RichTextBean();
		StringBuffer stringBuffer=new StringBuffer();
		// Within a slot the text always comes before the image, and slots follow A to J. For
		// textA="Hi", photoA="p1" and textB="Bye", the content is Hi, then an img tag for p1, then
		// Bye. The parser relies on this text-then-image order to put each text back into the
		// right slot.
		if(bean.getTextA()!=null)
		{
			stringBuffer.append(bean.getTextA());
		}
		if(bean.getPhotoA()!=null)
		{
			// Only the photo value is wrapped in an img tag. The stored value is first passed
			// through ImageURLConvertUtil.getriginalImage, so the src in the output is that
			// method's result, not necessarily the raw field.
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoA()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextB()!=null)
		{
			stringBuffer.append(bean.getTextB());
		}
		if(bean.getPhotoB()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoB()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextC()!=null)
		{
			stringBuffer.append(bean.getTextC());
		}
		if(bean.getPhotoC()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoC()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextD()!=null)
		{
			stringBuffer.append(bean.getTextD());
		}
		if(bean.getPhotoD()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoD()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextE()!=null)
		{
			stringBuffer.append(bean.getTextE());
		}
		if(bean.getPhotoE()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoE()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextF()!=null)
		{
			stringBuffer.append(bean.getTextF());
		}
		if(bean.getPhotoF()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoF()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextG()!=null)
		{
			stringBuffer.append(bean.getTextG());
		}
		if(bean.getPhotoG()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoG()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextH()!=null)
		{
			stringBuffer.append(bean.getTextH());
		}
		if(bean.getPhotoH()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoH()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextI()!=null)
		{
			stringBuffer.append(bean.getTextI());
		}
		if(bean.getPhotoI()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoI()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextJ()!=null)
		{
			stringBuffer.append(bean.getTextJ());
		}
		if(bean.getPhotoJ()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoJ()));
			stringBuffer.append("\"/>");
		}
		// The buffer is turned into a string once, after all slots are appended, and the new
		// RichTextBean is returned with its content set here.
		richTextbean.setContent(stringBuffer.toString());
		return richTextbean;
	}
	/**
	 * baseUI2RichText
	 * @param bean
	 * @return
	 */
	public static RichTextBean convertUI2RichText(BaseUIresourceBean bean)
	{
		
		/*构造richtextbean*/
		RichTextBean richTextbean=new RichTextBean();
		/*拼接的富文本内容*/
		StringBuffer stringBuffer=new StringBuffer();
		// Unlike the project and resource versions, this one tolerates a null UI bean and produces
		// a RichTextBean whose content is the empty string.
		if(bean!=null)
		{
		if(bean.getTextA()!=null)
		{
			stringBuffer.append(bean.getTextA());
		}
		if(bean.getPhotoA()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoA()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextB()!=null)
		{
			stringBuffer.append(bean.getTextB());
		}
		if(bean.getPhotoB()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoB()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextC()!=null)
		{
			stringBuffer.append(bean.getTextC());
		}
		if(bean.getPhotoC()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoC()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextD()!=null)
		{
			stringBuffer.append(bean.getTextD());
		}
		if(bean.getPhotoD()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoD()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextE()!=null)
		{
			stringBuffer.append(bean.getTextE());
		}
		if(bean.getPhotoE()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoE()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextF()!=null)
		{
			stringBuffer.append(bean.getTextF());
		}
		if(bean.getPhotoF()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoF()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextG()!=null)
		{
			stringBuffer.append(bean.getTextG());
		}
		if(bean.getPhotoG()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoG()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextH()!=null)
		{
			stringBuffer.append(bean.getTextH());
		}
		if(bean.getPhotoH()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoH()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextI()!=null)
		{
			stringBuffer.append(bean.getTextI());
		}
		if(bean.getPhotoI()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoI()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextJ()!=null)
		{
			stringBuffer.append(bean.getTextJ());
		}
		if(bean.getPhotoJ()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoJ()));
			stringBuffer.append("\"/>");
		}
		}
		/*赋值到bean*/
		richTextbean.setContent(stringBuffer.toString());
		return richTextbean;
	}
	
	/**
	 * convertResource2RichText
	 * @param bean
	 * @return
	 */
	public static RichTextBean convertResource2RichText(BaseResourceBean bean)
	{
		
		/*构造richtextbean*/
		RichTextBean richTextbean=new RichTextBean();
		/*拼接的富文本内容*/
		StringBuffer stringBuffer=new StringBuffer();
		// Same text-then-image layout as convertPostProject2RichText, but for a resource bean,
		// which must be non-null here.
		if(bean.getTextA()!=null)
		{
			stringBuffer.append(bean.getTextA());
		}
		if(bean.getPhotoA()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoA()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextB()!=null)
		{
			stringBuffer.append(bean.getTextB());
		}
		if(bean.getPhotoB()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoB()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextC()!=null)
		{
			stringBuffer.append(bean.getTextC());
		}
		if(bean.getPhotoC()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoC()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextD()!=null)
		{
			stringBuffer.append(bean.getTextD());
		}
		if(bean.getPhotoD()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoD()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextE()!=null)
		{
			stringBuffer.append(bean.getTextE());
		}
		if(bean.getPhotoE()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoE()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextF()!=null)
		{
			stringBuffer.append(bean.getTextF());
		}
		if(bean.getPhotoF()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoF()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextG()!=null)
		{
			stringBuffer.append(bean.getTextG());
		}
		if(bean.getPhotoG()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoG()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextH()!=null)
		{
			stringBuffer.append(bean.getTextH());
		}
		if(bean.getPhotoH()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoH()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextI()!=null)
		{
			stringBuffer.append(bean.getTextI());
		}
		if(bean.getPhotoI()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoI()));
			stringBuffer.append("\"/>");
		}
		if(bean.getTextJ()!=null)
		{
			stringBuffer.append(bean.getTextJ());
		}
		if(bean.getPhotoJ()!=null)
		{
			stringBuffer.append("<img src=\"");
			stringBuffer.append(ImageURLConvertUtil.getriginalImage(bean.getPhotoJ()));
			stringBuffer.append("\"/>");
		}
		
		/*赋值到bean*/
		richTextbean.setContent(stringBuffer.toString());
		return richTextbean;
	}
	
	/**
	 * PostProjectBean 富文本解析赋值到对象,并且实现positionA-J的char占位计算方法，用内部list做占位
	 * @param entity 封装的基础信息实体
	 * @param richText 富文本内容
	 * @return
	 */
	public static PostProjectBean convertRichText2PostProject(PostProjectBean entity,RichTextBean richText)
	{
		//String字符串，充当占位计算
		List<String> list=StringUtils.cutStringByImgTag(richText.getContent());
		//图片字符串，充当占位
		List<String> listPhoto=new ArrayList<String>();
		//文本字符串，充当占位
		List<String>listChar=new ArrayList<String>();
		//全的字符串，充当占位
		List<String>listAll=new ArrayList<String>();
		//标识
		boolean firstIsChar=true;
		// Splits the content into segments and sorts each into images or text. Both kinds are kept
		// in listAll in their original order, so a text's slot can be found from its position
		// relative to the photos. If the split yields Intro, an img for u1, Mid, an img for u2,
		// then listAll is Intro, u1, Mid, u2. Photo A is u1, photo B is u2, text A is Intro, and
		// Mid, sitting right after u1, becomes text B.
		for(int i=0;i<list.size();i++)
		{
			//如果是个img字符
			if(list.get(i).contains("<img")&&list.get(i).contains("src="))
				{
					// A segment counts as an image only when it contains both "<img" and "src=".
					// Its src value, not the whole tag, is what gets stored.
					String imgUrl=StringUtils.getImgSrc(list.get(i));
					//第一位是图片类
					if(i==0)
					{
						// Records whether the very first segment is an image. In that case there
						// is no leading text, and text A is left untouched.
						firstIsChar=false;
					}
					// listPhoto gives each image's slot by its count, while listAll gives its
					// position among all segments. The matching loop below needs both.
					listPhoto.add(imgUrl);
					listAll.add(imgUrl);
				}
				//不是个图片字符
				else
				{
					listChar.add(list.get(i));
					listAll.add(list.get(i));
				}
		}
		//A位置图片
		String photoAP=null;
		//B位置图片
		String photoBP=null;
		//C位置图片
		String photoCP=null;
		//D位置图片
		String photoDP=null;
		//E位置图片
		String photoEP=null;
		//F位置图片
		String photoFP=null;
		//G位置图片
		String photoGP=null;
		//H位置图片
		String photoHP=null;
		//I位置图片
		String photoIP=null;
		
		//做赋值操作
		if(listPhoto.size()>0)
		{
			 // Photos fill slots A to J in the order they appear, and images beyond the tenth are
			 // dropped. Slots past the number of images keep whatever the incoming entity held;
			 // they are not cleared.
			 photoAP=listPhoto.get(0);
			 entity.setPhotoA(photoAP);
		}
		if(listPhoto.size()>1)
		{
			photoBP=listPhoto.get(1);
			 entity.setPhotoB(photoBP);
		}
		if(listPhoto.size()>2)
		{
			 photoCP=listPhoto.get(2);
			 entity.setPhotoC(photoCP);
		}
		if(listPhoto.size()>3)
		{
			 photoDP=listPhoto.get(3);
			 entity.setPhotoD(photoDP);
		}
		if(listPhoto.size()>4)
		{
			 photoEP=listPhoto.get(4);
			 entity.setPhotoE(photoEP);
		}
		if(listPhoto.size()>5)
		{
			 photoFP=listPhoto.get(5);
			 entity.setPhotoF(photoFP);
		}
		if(listPhoto.size()>6)
		{
			 photoGP=listPhoto.get(6);
			 entity.setPhotoG(photoGP);
		}
		if(listPhoto.size()>7)
		{
			 photoHP=listPhoto.get(7);
			 entity.setPhotoH(photoHP);
		}
		if(listPhoto.size()>8)
		{
			 photoIP=listPhoto.get(8);
			 entity.setPhotoI(photoIP);
		}
		if(listPhoto.size()>9)
		{
		    // Photo J is not kept in a local because no text slot after J exists, so no text is
		    // ever matched against it.
		    entity.setPhotoJ(listPhoto.get(9));
		}
		
		
		
		
		//如果第一个的开头就是char字符
		if(firstIsChar)
		{
			// When the content begins with text, the first text segment becomes text A, the text
			// that precedes photo A.
			entity.setTextA(listChar.get(0));
		}
		
		//如果没有图片
		if(listPhoto.size()==0)
		{
			// With no photos, text A is the only text that can have been set, and the entity is
			// returned early.
			return entity;
		}
		
		//循环字符串列表
		for(String str:listChar)
		{
			//对char进行判断
			if(listAll.indexOf(str)==listAll.indexOf(photoAP)+1)
			{
				// A text right after photo A goes to text B, one slot later. The layout puts text
				// N before photo N, so the text following photo N belongs to slot N+1.
				if(photoAP!=null)
				{
					entity.setTextB(str);
				}
				
			}
			// photoBP and the later locals stay null when there are fewer photos. indexOf(null)
			// then returns -1 when listAll holds no null, and -1 + 1 = 0 matches a leading text at
			// index 0. Each null check keeps that text from also being copied into a later slot.
			if(listAll.indexOf(str)==listAll.indexOf(photoBP)+1)
			{
				if(photoBP!=null)
				{
				    entity.setTextC(str);
				}
			}
			// Positions come from indexOf, which finds the first equal element, so two identical
			// text or photo strings share one position in these comparisons.
			if(listAll.indexOf(str)==listAll.indexOf(photoCP)+1)
			{
				if(photoCP!=null)
				{
				    entity.setTextD(str);
				}
			}
			if(listAll.indexOf(str)==listAll.indexOf(photoDP)+1)
			{
				if(photoDP!=null)
				{
				    entity.setTextE(str);
				}
			}
			if(listAll.indexOf(str)==listAll.indexOf(photoEP)+1)
			{
				if(photoEP!=null)
				{
				    entity.setTextF(str);
				}
			}
			if(listAll.indexOf(str)==listAll.indexOf(photoFP)+1)
			{
				if(photoFP!=null)
				{
				    entity.setTextG(str);
				}
			}
			if(listAll.indexOf(str)==listAll.indexOf(photoGP)+1)
			{
				if(photoGP!=null)
				{
				    entity.setTextH(str);
				}
			}
			
			if(listAll.indexOf(str)==listAll.indexOf(photoHP)+1)
			{
				if(photoHP!=null)
				{
				    entity.setTextI(str);
				}
			}
			if(listAll.indexOf(str)==listAll.indexOf(photoIP)+1)
			{
				if(photoIP!=null)
				{
				    entity.setTextJ(str);
				}
			}
			
			
			
		}
		
		// Returns the same entity it was given, now modified in place, so the caller's reference
		// also sees the new slot values.
		return entity;
		
		
	}
	/**
	 * baseUI 该类主要是 全局的图片文字类型
	 * 富文本解析赋值到对象,并且实现positionA-J的char占位计算方法，用内部list做占位
	 * @param entity 封装的基础信息实体
	 * @param richText 富文本内容
	 * @return
	 */
	public static BaseUIresourceBean convertRichText2PostUI(BaseUIresourceBean entity,RichTextBean richText)
	{
		//String字符串，充当占位计算
		List<String> list=StringUtils.cutStringByImgTag(richText.getContent());
		//图片字符串，充当占位
		List<String> listPhoto=new ArrayList<String>();
		//文本字符串，充当占位
		List<String>listChar=new ArrayList<String>();
		//全的字符串，充当占位
		List<String>listAll=new ArrayList<String>();
		// Same split and classification as convertRichText2PostProject, but without the
		// leading-text flag. Here each text is matched to the photo that follows it rather than
		// the one before it.
		for(int i=0;i<list.size();i++)
		{
			//如果是个img字符
			if(list.get(i).contains("<img")&&list.get(i).contains("src="))
				{
					String imgUrl=StringUtils.getImgSrc(list.get(i));
					listPhoto.add(imgUrl);
					listAll.add(imgUrl);
				}
				//不是个图片字符
				else
				{
					listChar.add(list.get(i));
					listAll.add(list.get(i));
				}
		}
		//A位置图片
		String photoAP=null;
		//B位置图片
		String photoBP=null;
		//C位置图片
		String photoCP=null;
		//D位置图片
		String photoDP=null;
		//E位置图片
		String photoEP=null;
		//F位置图片
		String photoFP=null;
		//G位置图片
		String photoGP=null;
		//H位置图片
		String photoHP=null;
		//I位置图片
		String photoIP=null;
		//J位置图片
		String photoJP=null;
		
		//做赋值操作
		if(listPhoto.size()>0)
		{
			 // Photos fill slots A to J in order, at most ten. Unlike in the project parser, photo
			 // J is kept in photoJP, since text J is matched against it.
			 photoAP=listPhoto.get(0);
			 entity.setPhotoA(photoAP);
		}
		if(listPhoto.size()>1)
		{
			photoBP=listPhoto.get(1);
			 entity.setPhotoB(photoBP);
		}
		if(listPhoto.size()>2)
		{
			 photoCP=listPhoto.get(2);
			 entity.setPhotoC(photoCP);
		}
		if(listPhoto.size()>3)
		{
			 photoDP=listPhoto.get(3);
			 entity.setPhotoD(photoDP);
		}
		if(listPhoto.size()>4)
		{
			 photoEP=listPhoto.get(4);
			 entity.setPhotoE(photoEP);
		}
		if(listPhoto.size()>5)
		{
			 photoFP=listPhoto.get(5);
			 entity.setPhotoF(photoFP);
		}
		if(listPhoto.size()>6)
		{
			 photoGP=listPhoto.get(6);
			 entity.setPhotoG(photoGP);
		}
		if(listPhoto.size()>7)
		{
			 photoHP=listPhoto.get(7);
			 entity.setPhotoH(photoHP);
		}
		if(listPhoto.size()>8)
		{
			 photoIP=listPhoto.get(8);
			 entity.setPhotoI(photoIP);
		}
		if(listPhoto.size()>9)
		{
			photoJP=listPhoto.get(9);
		    entity.setPhotoJ(photoJP);
		}
		
		
		
		
		
		
		//循环字符串列表
		for(String str:listChar)
		{
			//对char进行判断
			if(listAll.indexOf(str)==listAll.indexOf(photoAP)-1)
			{
				// A text directly before photo N goes to text N. For Ta, img u1, Tb, img u2,
				// listAll is Ta, u1, Tb, u2. Ta at index 0 equals 1 - 1 and becomes text A; Tb at
				// index 2 equals 3 - 1 and becomes text B. A text after the last photo matches no
				// photo and is not stored.
				entity.setTextA(str);
			}
			// No null check is needed here. A null photo local gives indexOf -1 when listAll holds
			// no null, and -1 - 1 = -2 never equals a real index.
			if(listAll.indexOf(str)==listAll.indexOf(photoBP)-1)
			{
				entity.setTextB(str);
			}
			if(listAll.indexOf(str)==listAll.indexOf(photoCP)-1)
			{
				entity.setTextC(str);
			}
			if(listAll.indexOf(str)==listAll.indexOf(photoDP)-1)
			{
				entity.setTextD(str);
			}
			if(listAll.indexOf(str)==listAll.indexOf(photoEP)-1)
			{
				entity.setTextE(str);
			}
			if(listAll.indexOf(str)==listAll.indexOf(photoFP)-1)
			{
				entity.setTextF(str);
			}
			if(listAll.indexOf(str)==listAll.indexOf(photoGP)-1)
			{
				entity.setTextG(str);
			}
			
			if(listAll.indexOf(str)==listAll.indexOf(photoHP)-1)
			{
				entity.setTextH(str);
			}
			if(listAll.indexOf(str)==listAll.indexOf(photoIP)-1)
			{
				entity.setTextI(str);
			}
			// Text J is the text right before photo J, the tenth image.
			if(listAll.indexOf(str)==listAll.indexOf(photoJP)-1)
			{
				entity.setTextJ(str);
			}
			
			
			
		}
		
		// As with the project parser, the entity passed in is modified and returned.
		return entity;
		
		
	}
	
	
	/**
	 * BaseForumBean类转list<String>
	 * @param bean
	 * @return
	 */
	public static List<String> convertForumBean2UrlList(BaseForumBean bean)
	{
		List<String> list=new ArrayList<String>();
		
		// The equals("") test runs only after the null test, so the short-circuit of && keeps an
		// absent photo from throwing NullPointerException.
		if(bean.getPhotoA()!=null&&!bean.getPhotoA().equals(""))
		{
			list.add(bean.getPhotoA());
		}
		if(bean.getPhotoB()!=null&&!bean.getPhotoB().equals(""))
		{
			list.add(bean.getPhotoB());
		}
		if(bean.getPhotoC()!=null&&!bean.getPhotoC().equals(""))
		{
			list.add(bean.getPhotoC());
		}
	
		if(bean.getPhotoD()!=null&&!bean.getPhotoD().equals(""))
		{
			list.add(bean.getPhotoD());
		}
		if(bean.getPhotoE()!=null&&!bean.getPhotoE().equals(""))
		{
			list.add(bean.getPhotoE());
		}
		if(bean.getPhotoF()!=null&&!bean.getPhotoF().equals(""))
		{
			list.add(bean.getPhotoF());
		}
	
		if(bean.getPhotoG()!=null&&!bean.getPhotoG().equals(""))
		{
			list.add(bean.getPhotoG());
		}
		if(bean.getPhotoH()!=null&&!bean.getPhotoH().equals(""))
		{
			list.add(bean.getPhotoH());
		}
		if(bean.getPhotoI()!=null&&!bean.getPhotoI().equals(""))
		{
			list.add(bean.getPhotoI());
		}
		
		
		return list;
	}
	/**
	 * OfficeDetailBaseBean继承类转list<String>
	 * @param bean
	 * @return
	 */
	public static List<String> convertOfficeDetailBaseBean2UrlList(OfficeDetailBaseBean bean)
	{
		// Same null-and-empty filter, applied to the office detail bean's class photos, but over
		// ten slots, A to J.
		List<String> list=new ArrayList<String>();
		
		if(bean.getClassphotoA()!=null&&!bean.getClassphotoA().equals(""))
		{
			list.add(bean.getClassphotoA());
		}
		if(bean.getClassphotoB()!=null&&!bean.getClassphotoB().equals(""))
		{
			list.add(bean.getClassphotoB());
		}
		if(bean.getClassphotoC()!=null&&!bean.getClassphotoC().equals(""))
		{
			list.add(bean.getClassphotoC());
		}
	
		if(bean.getClassphotoD()!=null&&!bean.getClassphotoD().equals(""))
		{
			list.add(bean.getClassphotoD());
		}
		if(bean.getClassphotoE()!=null&&!bean.getClassphotoE().equals(""))
		{
			list.add(bean.getClassphotoE());
		}
		if(bean.getClassphotoF()!=null&&!bean.getClassphotoF().equals(""))
		{
			list.add(bean.getClassphotoF());
		}
	
		if(bean.getClassphotoG()!=null&&!bean.getClassphotoG().equals(""))
		{
			list.add(bean.getClassphotoG());
		}
		if(bean.getClassphotoH()!=null&&!bean.getClassphotoH().equals(""))
		{
			list.add(bean.getClassphotoH());
		}
		if(bean.getClassphotoI()!=null&&!bean.getClassphotoI().equals(""))
		{
			list.add(bean.getClassphotoI());
		}
		if(bean.getClassphotoJ()!=null&&!bean.getClassphotoJ().equals(""))
		{
			list.add(bean.getClassphotoJ());
		}
		return list;
	}
	/**
	 * AlbumBean类转list<String>
	 * @param bean
	 * @return
	 */
	public static List<String> convertOfficeDetailBaseBean2UrlList(AlbumBean bean)
	{
		List<String> list=new ArrayList<String>();
		
		if(bean.getImgA()!=null&&!bean.getImgA().equals(""))
		{
			list.add(bean.getImgA());
		}
		if(bean.getImgB()!=null&&!bean.getImgB().equals(""))
		{
			list.add(bean.getImgB());
		}
		if(bean.getImgC()!=null&&!bean.getImgC().equals(""))
		{
			list.add(bean.getImgC());
		}
	
		if(bean.getImgD()!=null&&!bean.getImgD().equals(""))
		{
			list.add(bean.getImgD());
		}
		if(bean.getImgE()!=null&&!bean.getImgE().equals(""))
		{
			list.add(bean.getImgE());
		}
		if(bean.getImgF()!=null&&!bean.getImgF().equals(""))
		{
			list.add(bean.getImgF());
		}
	
		if(bean.getImgG()!=null&&!bean.getImgG().equals(""))
		{
			list.add(bean.getImgG());
		}
		if(bean.getImgH()!=null&&!bean.getImgH().equals(""))
		{
			list.add(bean.getImgH());
		}
		if(bean.getImgI()!=null&&!bean.getImgI().equals(""))
		{
			list.add(bean.getImgI());
		}
		
		
		return list;
	}
	
	
	/**
	 * 转实体类,从dataBeanOfNoticeandUser拆分出2个实体类
	 * @param bean
	 * @return
	 */
	public static List<NoticeAndUserBean> converData2NoticeAndUser(BaseDataBean<DataBeanOfNoticeAndUser> bean)
	{
		List<NoticeAndUserBean> list=new ArrayList<NoticeAndUserBean>();
		// When the inner notice list is null, the result is an empty list. The bean, its data and
		// its simple wrapper must all be non-null for this check to run.
		if(bean.getData().getSimple().getList()==null)
		{
			return list;
		}
		List<BaseNoticeBean> lis1=bean.getData().getSimple().getList();
		List<QueryUserDetailBaseBean> list2=bean.getData().getSimple().getUserList();
		// Pairs the two lists by index: notice i is joined with user i. The user list must
		// therefore be parallel to the notice list and hold at least as many entries, otherwise
		// get(i) throws IndexOutOfBoundsException.
		for(int i=0;i<lis1.size();i++)
		{
			NoticeAndUserBean combineNoticeAndUserBean=new NoticeAndUserBean();
			combineNoticeAndUserBean.setNoticeBean(lis1.get(i));
			combineNoticeAndUserBean.setUserBean(list2.get(i));
			list.add(combineNoticeAndUserBean);
		}
		
		// The result has one combined bean per notice, in the notice list's order.
		return list;
	}
	
}
