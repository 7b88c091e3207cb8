/*
 * Edits one shop's course list and its 面议 flag through MCUp1Presenter's static calls. onCreate
 * reads the extras and parses the course JSON before initView, because the adapter is built on
 * that list. initEvent then routes each row's child taps to edit dialogs. Every successful add or
 * edit reports to saveView, which reloads the list from the server. The reload replaces
 * curriculumList and the adapter's data together, so row positions keep matching list indices.
 */
package com.sydator.chuang.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.CurriculumListBean;
import com.sydator.chuang.presenter.presenter_impl.MCUp1Presenter;
import com.sydator.chuang.presenter.view_interface.View_MC_Up_1_Post;
import com.sydator.chuang.ui.adapter.BizSetClassPriceAdapter;
import com.sydator.chuang.util.DialogUtil;
import com.sydator.chuang.util.UiUtils;
import com.sydator.chuang.util_interfaces.InputCallBack;
import com.sydator.chuang.util_interfaces.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置课程价格: the courses of one shop (extras "roomId", "curriculumListBeanList" = the course
 * list as JSON text, "moneyFace" = price is 面议). Tapping a course's name, price or unit edits it
 * on the server; 添加课程 creates one; the 面议 switch is saved at once. After each change the list
 * is read again from the server.
 */
public class BizSetClassPriceActivity extends BaseActivity {

    @BindView(R.id.face_to_face)
    ImageView face_to_face;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String roomId;
    /**
     * Mirrors the server's 面议 flag and changes only after the server accepts a switch.
     */
    private boolean moneyFace;
    /**
     * Never null. setCurriculumList replaces it as a whole, so anything that keeps the old
     * reference must be handed the new list, as loadCurriculumList does with the adapter.
     */
    private List<CurriculumListBean> curriculumList = new ArrayList<>();
    private BizSetClassPriceAdapter adapter;

    /**
     * Result of addCurriculum / upCurriculum: reload the list on success.
     */
    private View_MC_Up_1_Post saveView = new View_MC_Up_1_Post() {
        @Override
        public void onSucceed(Object result) {
            toastShort("保存成功");
            loadCurriculumList();
        }

        @Override
        public void onFiled(Object result) {
            toastShort("保存失败");
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biz_set_class_price);
        context = this;
        ButterKnife.bind(this);
        setTitleBar();
        roomId = getIntent().getStringExtra("roomId");
        moneyFace = getIntent().getBooleanExtra("moneyFace", false);
        // Must run before initView, which hands this list to the adapter.
        setCurriculumList(getIntent().getStringExtra("curriculumListBeanList"));
        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {
        face_to_face.setBackgroundResource(moneyFace ? R.mipmap.yi : R.mipmap.un_yi);
        adapter = new BizSetClassPriceAdapter(curriculumList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position indexes curriculumList, which matches the adapter rows only because
                // each reload passes the new list to setNewData. The bean is final so the dialog
                // callbacks can read its other fields.
                final CurriculumListBean bean = curriculumList.get(position);
                switch (view.getId()) {
                    case R.id.ll_set_class_name:
                        showDialogInput("课程名称", "", new InputCallBack() {
                            @Override
                            public void onInputComplete(String string) {
                                // A blank or whitespace-only name sends nothing. Otherwise only
                                // the name changes, and the price and unit are resent unchanged.
                                if (string != null && !string.trim().equals("")) {
                                    MCUp1Presenter.upCurriculum(bean.getId(), string.trim(), bean.getMoney(), bean.getType(), saveView);
                                }
                            }
                        });
                        break;
                    case R.id.class_money:
                        showDialogInput("课程价格", "", new InputCallBack() {
                            @Override
                            public void onInputComplete(String string) {
                                if (string != null && !string.trim().equals("")) {
                                    // The price goes out as trimmed text with no parsing here. The
                                    // name and unit are resent as they are.
                                    MCUp1Presenter.upCurriculum(bean.getId(), bean.getCurriculum_name(), string.trim(), bean.getType(), saveView);
                                }
                            }
                        });
                        break;
                    case R.id.class_time:
                        //价格单位
                        DialogUtil.showItemSelectDialog(context, UiUtils.getScreenWidth() / 25 * 24, new OnItemSelectedListener() {
                            @Override
                            public void getSelectedItem(String select) {
                                MCUp1Presenter.upCurriculum(bean.getId(), bean.getCurriculum_name(), bean.getMoney(), select, saveView);
                            }
                        }, "元/月", "元/学期", "元/节课", "元/年");
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.face_to_face, R.id.tv_add_class})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.face_to_face:
                // The requested state is the opposite of moneyFace. moneyFace itself is left alone
                // until onSucceed, so a failed call keeps both the field and the icon in step with
                // the server.
                final boolean interview = !moneyFace;
                // 1 = 面议, 0 = 按课程价格
                MCUp1Presenter.setInterview(roomId, interview ? 1 : 0, new View_MC_Up_1_Post() {
                    @Override
                    public void onSucceed(Object result) {
                        moneyFace = interview;
                        face_to_face.setBackgroundResource(moneyFace ? R.mipmap.yi : R.mipmap.un_yi);
                    }

                    @Override
                    public void onFiled(Object result) {
                        toastShort("保存失败");
                    }
                });
                break;
            case R.id.tv_add_class:
                // 先输入课程名称，再输入价格，单位默认按学期
                showDialogInput("课程名称", "", new InputCallBack() {
                    @Override
                    public void onInputComplete(String name) {
                        // A blank name stops here, before the price dialog opens.
                        if (name == null || name.trim().equals("")) {
                            return;
                        }
                        showDialogInput("课程价格", "", new InputCallBack() {
                            @Override
                            public void onInputComplete(String money) {
                                // A blank price sends nothing, and the name typed before it is
                                // dropped.
                                if (money != null && !money.trim().equals("")) {
                                    // The new course is tied to roomId and the stored user id.
                                    // Name and money are trimmed.
                                    MCUp1Presenter.addCurriculum(roomId, getStoredUserId(), name.trim(), money.trim(), "元/学期", saveView);
                                }
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * Reads the whole list again rather than patching the changed row. A failed read leaves the
     * old rows on screen.
     */
    private void loadCurriculumList() {
        MCUp1Presenter.getCurriculumList(roomId, new View_MC_Up_1_Post() {
            @Override
            public void onSucceed(Object result) {
                // A null result turns into an empty list inside setCurriculumList.
                setCurriculumList(result == null ? null : result.toString());
                // setNewData receives the freshly built list, so the adapter and curriculumList
                // stay the same object for later get(position) calls.
                adapter.setNewData(curriculumList);
            }

            @Override
            public void onFiled(Object result) {

            }
        });
    }

    /**
     * The list arrives as the JSON text of the course array ("null" or nothing when the shop has
     * no courses yet).
     */
    private void setCurriculumList(String json) {
        // The TypeToken captures the generic List type, which a plain class literal cannot express
        // to Gson.
        List<CurriculumListBean> list = json == null ? null
                : mGson.<List<CurriculumListBean>>fromJson(json, new TypeToken<List<CurriculumListBean>>() {
                }.getType());
        // Turning a null parse result into an empty list keeps curriculumList non-null for the
        // adapter and for get(position).
        curriculumList = list == null ? new ArrayList<CurriculumListBean>() : list;
    }
}
