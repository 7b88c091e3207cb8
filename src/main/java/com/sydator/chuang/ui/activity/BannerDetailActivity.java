/*
 * Shows the detail page for a banner or a single message: a header with the cover image, name and
 * time, a list of text and image rows, and a card for the user who posted it. A banner comes
 * ready-made as an intent extra and is drawn at once; a message is fetched by its number, after
 * which setUI and setImageAndText run again with the parsed bean. The user id in toUserId is first
 * taken from the intent, then replaced by the one in the user lookup result, and is shared by the
 * chat button, the office-detail jump and the own-post check. A scroll listener slides the bottom
 * bar out of view while scrolling down and back while scrolling up.
 */
package com.sydator.chuang.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseResourceBean;
import com.sydator.chuang.data.bean.BaseUIresourceBean;
import com.sydator.chuang.data.bean.MyBannerBean;
import com.sydator.chuang.data.bean.MyMessageBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.bean.PostProjectBean;
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.data.bean.TextAndImageBean;
import com.sydator.chuang.presenter.presenter_impl.FragmentSpaceResourcesPresenter;
import com.sydator.chuang.presenter.presenter_impl.ProjectDetailPresenter;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Space_Resource;
import com.sydator.chuang.presenter.view_interface.View_ProjectDetail;
import com.sydator.chuang.presenter.view_interface.View_Space;
import com.sydator.chuang.ui.fragment.DialogFragment_progressBar;
import com.sydator.chuang.util.BeanConvertUtil;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util.StringUtils;
import com.sydator.chuang.util.TimeUtils;
import com.sydator.chuang.util.UiUtils;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.codeboy.android.aligntextview.AlignTextView;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 项目详情
 */
public class BannerDetailActivity extends BaseActivity
		implements View_ProjectDetail, View_Fragment_Space_Resource{

	// 控件...................................................
	@BindView(R.id.rl_top)               RelativeLayout  topView;
	@BindView(R.id.iv_back)              ImageView back;
	@BindView(R.id.iv_more)              ImageView       more;     // 删除按钮
	@BindView(R.id.iv_logo)              ImageView       projectLogo;
	@BindView(R.id.tv_project_name)      TextView        projectName;
	@BindView(R.id.tv_project_type)      TextView        projectType;
	@BindView(R.id.tv_project_progress)  TextView        projectProgress;
	@BindView(R.id.tv_project_detail)    TextView        detailView;
	@BindView(R.id.ll_bottom)            LinearLayout    bottomView;
	@BindView(R.id.recyclerView)         RecyclerView    recyclerView;
	@BindView(R.id.nested_scroll_view)   NestedScrollView scrollView;
	@BindView(R.id.iv_user_image)        ImageView       userImage; // 点击跳转到创业办
	@BindView(R.id.tv_company)           TextView        company;
	@BindView(R.id.tv_collect)           TextView        collect;
	@BindView(R.id.tv_contact)           TextView        contact;
	@BindView(R.id.ll_praise)            LinearLayout    praiseClick;
	@BindView(R.id.iv_praise)            ImageView       praiseIcon;
	@BindView(R.id.tv_praise)            TextView        praiseNum;
	@BindView(R.id.tv_read_num)          TextView        readNum;
	@BindView(R.id.tv_title)             TextView        title;
	@BindView(R.id.tv_time)              TextView        time;

	// 数据
	private ProjectDetailPresenter presenter;

	/**
	 * Progress dialog shown while showDataSync splits text; dismissed on completion or error.
	 */
	private DialogFragment_progressBar progressBar;
	/**
	 * Handle to the background split started by showDataSync.
	 */
	private Subscription subsLoading;

	/**
	 * Rebuilt on every setImageAndText call; it reads the shared list field.
	 */
	private CommonAdapter adapter; // recyclerView 适配器

	/**
	 * Set only when the intent carries a "bannerBean" extra; when present it wins over
	 * mMyMessageBean in setUI and setImageAndText.
	 */
	private MyBannerBean mMyBannerBean;
	/**
	 * Message number from the "num" extra; 0 means no message is fetched.
	 */
	private int         num;
	/**
	 * Filled only by the findMessageAlone callback in initData.
	 */
	private MyMessageBean mMyMessageBean;

	// 各种数据
	private PostProjectBean      projectBean;
	private BaseUIresourceBean project;
	/**
	 * Offices for the fixed city; the avatar click does nothing while this is empty.
	 */
	private List<OfficeDetailBaseBean> officeList = new ArrayList<>();
	/**
	 * Rows shown by the adapter; cleared and refilled in place so the adapter keeps the same list
	 * object.
	 */
	private List<TextAndImageBean> list = new ArrayList<>();
	private List<String> banner = new ArrayList<>();
	/**
	 * May be null or empty when neither extra is given, in which case initData hides the avatar.
	 */
	private String  toUserId;   // 用户 id
	private String  userName;
	private boolean isLogin;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project_detail);
		context = this;
		ButterKnife.bind(this);
		presenter = new ProjectDetailPresenter(this, this, mCompositeSubscription);
		// The project id (for a space message, the toUserId extra) stands in as the user to look up.
		// setUserImage later replaces it with the user id the server returns.
		mMyBannerBean = (MyBannerBean) getIntent().getSerializableExtra("bannerBean");
		if(mMyBannerBean != null){
			toUserId = mMyBannerBean.getProjectId();
		} else {
			toUserId = getIntent().getStringExtra("toUserId");
		}
		num = getIntent().getIntExtra("num", 0);
		// Initial value only; the contact button reads the flag again.
		isLogin = (boolean) SPUtils.get(this, "IS_LOGIN", false);
		// Runs before initView, which assigns multi; the adapter reads multi only when rows bind,
		// after onCreate returns.
		setImageAndText();// 初始化 RecyclerView
		setTitleBar();
		// This activity is passed as the view, so the office list lands in setRefreshOfficeResult.
		new FragmentSpaceResourcesPresenter(context, this, mCompositeSubscription)
				.queryOfficeByCity("台州市");
		initView();
		initData();
		initEvent();
	}

	@OnClick({R.id.iv_back, R.id.iv_more, R.id.tv_contact, R.id.iv_user_image,
			  R.id.tv_collect, R.id.ll_praise, R.id.tv_read_num})
	void onClick(View view){
		switch (view.getId()){
			case R.id.iv_back:
				finish();
				break;

			case R.id.iv_more:
				showDialogAlert("确认删除 ?", "取消", "删除", new AlertDialogCallback() {
					@Override
					public void onConfirm() {
						// project is read only here to get the id to delete; deleteSuccess handles
						// the result.
						presenter.deleteUI(project.getId());
					}

					@Override
					public void onCancel() {

					}
				});
				break;

			case R.id.iv_user_image: // 跳转办公详情 activity
				// Opens the office page only after at least one office has arrived, passing the
				// current toUserId.
				if(officeList.size() > 0){
					Intent intent = new Intent(this, BizOfficeDetailActvity.class);
					intent.putExtra("toUserId", toUserId);
					startActivity(intent);
				}
				break;

			case R.id.tv_contact:
				// The login state is read again on each tap.
				isLogin = (boolean) SPUtils.get(this, "IS_LOGIN", false);
				if(isLogin){
					// Starts a private chat with toUserId; userName stays null until setUserImage
					// runs.
					RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE,
							toUserId, userName);
				}else {
					showDialogAlert("请先前往登录", "取消", "登录", new AlertDialogCallback() {
						@Override
						public void onConfirm() {
							Intent intent = new Intent(BannerDetailActivity.this,
									QuickLoginActivity.class);
							startActivity(intent);
						}

						@Override
						public void onCancel() {

						}
					});
				}
				break;
		}
	}

	@Override
	void initView() {
		// 隐藏点赞布局
		praiseClick.setVisibility(View.GONE);
		collect.setVisibility(View.GONE);
		// Only the banner path can fill the header now; a message fills it later from initData.
		if(mMyBannerBean != null){
			setUI();
		}

		// 设置 Gilde 多边形图像尺寸和图像形状
		multi = new MultiTransformation<>(new CenterCrop(),
				new RoundedCornersTransformation(10, 0,       /*圆角*/
						RoundedCornersTransformation.CornerType.ALL));
	}

	@Override
	void initData() {
		// A non-zero num triggers the message fetch; the other View_Space callbacks are left
		// empty.
		if(num != 0) {
			// 查询 MyMessage
			presenter.findMessageAlone(num, new View_Space() {
				@Override
				public void setRefreshResult(Object o) {
					// 查询结果
					JsonObject asJsonObject = new JsonParser().parse(mGson.toJson(o))
							.getAsJsonObject();
					mMyMessageBean = mGson.fromJson(asJsonObject, MyMessageBean.class);
					// Redraws the header and rows now that the message exists; a banner bean, if
					// present, still takes priority.
					setUI();
					setImageAndText();
				}

				@Override
				public void finishLoading() {

				}

				@Override
				public void toast(String s) {

				}

				@Override
				public void toRefresh() {

				}

				@Override
				public void toLoadMore() {

				}
			});
		}

		// Looks up the poster only when an id is known; otherwise there is no user to show, so the
		// avatar is hidden.
		if(toUserId != null && !toUserId.equals("")){
			presenter.queryUser(toUserId);
		}else {
			userImage.setVisibility(View.GONE);
		}
	}

	// 设置页面的布局改 Logo
	@Override
	void initEvent() {
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		// Integer math gives a 4:3 box, e.g. 1080 px width → 1080*3/4 = 810 px height.
		int height = dm.widthPixels * 3/4;
		LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(width, height);
		projectLogo.setLayoutParams(l);

		scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				// Downward steps of 30 px or more hide the bar once; isshowBottom stops the same
				// animation from restarting on each event.
				if(scrollY - oldScrollY >= 30){
					if(!isshowBottom){
						return;
					}
					isshowBottom = false;
					bottom_show(0);
				}else if(scrollY - oldScrollY <= -30){
					if(!isshowBottom){
						isshowBottom = true;
						bottom_show(1);
					}
				}
			}
		});
	}

	// 富文本的适配器
	public void setImageAndText() {
		adapter = new CommonAdapter<TextAndImageBean>(context, R.layout.item_rich_text, list) {
			@Override
			protected void convert(ViewHolder viewHolder, final TextAndImageBean textAndImageBean, int i) {
				AlignTextView textView = viewHolder.getView(R.id.tv_text); // 文本
				ImageView image = viewHolder.getView(R.id.iv_image); // 图片

				// Visibility is set in both branches because ViewHolders are recycled and may
				// carry the previous row's state.
				if(textAndImageBean.getText() != null && !textAndImageBean.getText().equals("")){
					textView.setVisibility(View.VISIBLE);
					textView.setText(textAndImageBean.getText());
				}else {
					textView.setVisibility(View.GONE);
				}

				if(textAndImageBean.getImageUrl() != null && !textAndImageBean.getImageUrl().equals("")){
					image.setVisibility(View.VISIBLE);
					Glide.with(BannerDetailActivity.this)
							.load(ImageURLConvertUtil.limitwidthEdge(textAndImageBean.getImageUrl(), 1000))
							.apply(RequestOptions.bitmapTransform(multi))
							.into(image);
					// Opens the image viewer with just this one URL at position 0.
					image.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// 添加一张图片
							ArrayList<String> imageUrls = new ArrayList<>();
							imageUrls.add(textAndImageBean.getImageUrl());

							Intent intent = new Intent(context, ImageViewPagerActivity.class);
							intent.putExtra("banner", imageUrls);
							intent.putExtra("position", 0);
							startActivity(intent);
						}
					});
				}else {
					image.setVisibility(View.GONE);
				}
			}
		};

		// RecyclerView 绑定适配器
		recyclerView.setAdapter(adapter);
		// Vertical scrolling is switched off so the list lays out fully inside the
		// NestedScrollView and the outer view does the scrolling.
		recyclerView.setLayoutManager(new LinearLayoutManager(context){
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});

		// 转换为图文
		List<TextAndImageBean> textAndImageBeans = null;
		// Banner bean wins over message bean; if neither exists or the conversion gives null, the
		// list ends up empty.
		if(mMyBannerBean != null){
			textAndImageBeans = BeanConvertUtil.convertUI2TextAndImage(mMyBannerBean);
		}else if(mMyMessageBean != null){
			textAndImageBeans = BeanConvertUtil.convertUI2TextAndImage(mMyMessageBean);
		}
		list.clear();
		if(textAndImageBeans != null)
			list.addAll(textAndImageBeans);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Splits the text on the io scheduler and reports on the main thread; emitted pieces are
	 * ignored in onNext, so only completion or failure matters here.
	 */
	private void showDataSync(final String html) {
		progressBar = showDialogProgress();
		subsLoading = Observable
				.create(new Observable.OnSubscribe<String>() {
					@Override
					public void call(Subscriber<? super String> subscriber) {
						showEditData(subscriber, html);
					}
				}).onBackpressureBuffer()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<String>() {
					@Override
					public void onCompleted() {
						if (progressBar != null) {
							progressBar.dismiss();
						}
					}

					@Override
					public void onError(Throwable e) {
						if (progressBar != null) {
							progressBar.dismiss();
						}
						toastShort("解析错误：图片不存在或已损坏");
						Log.e("", "onError: " + e.getMessage() );
					}

					@Override
					public void onNext(String text) {
					}
				});
	}

	// 这里将大段文字拆分成一行一行的慢慢显示
	private void showEditData(Subscriber<? super String> subscriber, String html) {
		// Emits each piece from cutStringByImgTag in order, then completes; any exception goes to
		// onError so the dialog is still dismissed.
		try {
			List<String> textList = StringUtils.cutStringByImgTag(html);
			for(int i = 0; i < textList.size(); i ++) {
				String text = textList.get(i);
				subscriber.onNext(text);
			}
			subscriber.onCompleted();
		} catch(Exception e) {
			e.printStackTrace();
			subscriber.onError(e);
		}
	}

	private ObjectAnimator animator;
	private boolean isshowBottom = true;
	/**
	 * Type 0 slides the bar down by its height plus 50 dp over 500 ms, e.g. 150 px height and 50
	 * dp = 150 px gives 300 px; any other type slides it back to 0.
	 */
	private void bottom_show(int type){
		// Each call builds a fresh animator; the field holds only the latest one.
		animator = null;
		if(type == 0){
			animator = ObjectAnimator.ofFloat(bottomView, "translationY", 0f, bottomView.getHeight() + UiUtils.dip2px(50));
			animator.setDuration(500);
			animator.start();
		}else{
			animator = ObjectAnimator.ofFloat(bottomView, "translationY", bottomView.getHeight() + UiUtils.dip2px(50), 0f);
			animator.setDuration(500);
			animator.start();
		}
	}

	/**
	 * Built in initView and read by the rich-text adapter when rows bind.
	 */
	MultiTransformation multi;
	@Override
	public void toast(String s) {
		toastShort(s);
	}

	@Override
	public void toRefresh() {

	}

	@Override
	public void toLoadMore() {

	}

	@Override
	public void setResBean(BaseResourceBean resBean) {

	}

	@Override
	public void finishLoading() {

	}

	@Override
	public void setRefreshResourceResult(List<BaseResourceBean> list, boolean isLoadMore) {

	}

	@Override
	public void setRefreshUIResult(List<BaseUIresourceBean> list) {

	}

	@Override
	public void setLoadMoreResourceResult(List<BaseResourceBean> list, boolean isLoadMore) {

	}

	@Override
	public void setProjectDetail(QueryProjectBaseBean projectDetail) { // 没用
	}

	@Override
	public void setRefreshOfficeResult(List<OfficeDetailBaseBean> list) {
		// Replaces the stored offices rather than appending, so repeated results do not pile up.
		officeList.clear();
		officeList.addAll(list);
	}

	// 设置 logo 名称等
	private void setUI(){
		// Hides detail, praise, collect, type and progress views for both kinds of content.
		detailView.setVisibility(View.GONE);
		praiseClick.setVisibility(View.GONE);
		collect.setVisibility(View.GONE);

		// Banner and message fill the same views from different getters; the cover is limited to
		// width 1080 and tapping it opens the viewer with that single image.
		if(mMyBannerBean != null){
			time.setText(TimeUtils.getTrueTimeFromMillis(mMyBannerBean.getCreatTime()));
			Glide.with(this)
					.load(ImageURLConvertUtil.limitwidthEdge(mMyBannerBean.getProjectLogo(), 1080))
					.into(projectLogo);
			projectLogo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ArrayList<String> list = new ArrayList<>();
					list.add(mMyBannerBean.getProjectLogo());
					Intent intent = new Intent(context, ImageViewPagerActivity.class);
					intent.putExtra("banner", list);
					intent.putExtra("position", 0);
					startActivity(intent);
				}
			});
			projectName.setText(mMyBannerBean.getProjectName());
		}else if(mMyMessageBean != null){
			time.setText(TimeUtils.getTrueTimeFromMillis(mMyMessageBean.getCreateTime()));
			Glide.with(this)
					.load(ImageURLConvertUtil.limitwidthEdge(mMyMessageBean.getCoverLogo(), 1080))
					.into(projectLogo);
			projectLogo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ArrayList<String> list = new ArrayList<>();
					list.add(mMyMessageBean.getCoverLogo());
					Intent intent = new Intent(context, ImageViewPagerActivity.class);
					intent.putExtra("banner", list);
					intent.putExtra("position", 0);
					startActivity(intent);
				}
			});
			projectName.setText(mMyMessageBean.getCoverName());
		}

		projectType.setVisibility(View.GONE);
		projectProgress.setVisibility(View.GONE);
	}

	@Override
	public void setUserImage(QueryUserDetailBaseBean queryUserDetailBaseBean) {
		// From here the server's user id replaces the id taken from the intent, for chat and
		// office detail.
		toUserId = queryUserDetailBaseBean.getUserId();
		userName = BeanConvertUtil.getUserName(queryUserDetailBaseBean);

		company.setText(queryUserDetailBaseBean.getCorporatName());
		// Avatar limited to a short edge of 200 and cropped to a circle.
		Glide.with(this)
				.load(ImageURLConvertUtil.limitShortEdge(queryUserDetailBaseBean.getHeadImg(), 200))
				.apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
				.into(userImage);

		// 判断是否是在看自己发布的十四
		if(toUserId.equals((String) SPUtils.get(this, "USER_ID", ""))){
			// 隐藏功能键
			collect.setVisibility(View.GONE);
			contact.setVisibility(View.GONE);
		}
	}

	@Override
	public void collectSuccess() {

	}

	@Override
	@RequiresApi(api = 17)
	public void deleteSuccess() {
		// Closes this page, then refreshes MyUIActivity's list if that activity still exists;
		// isDestroyed needs API 17, hence the annotation.
		toastShort("删除UI成功");
		finish();
		if(!MyUIActivity.instance.isDestroyed()){
			MyUIActivity.instance.toRefresh();
		}
	}

	@Override
	public void praiseSuccess() {

	}

}
