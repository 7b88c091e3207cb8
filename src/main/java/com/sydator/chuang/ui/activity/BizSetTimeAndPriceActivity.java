/*
 * Edits the prices, minimum term, start and end dates, deposit and face-to-face flag of the office
 * whose id is stored under BIZ_EDITING_OFFICE_ID, then sends it back through the presenter.
 * onCreate asks the presenter for the office, and setOfficeBaseBean receives it, replaces the
 * working bean and copies its values into the string fields and text views. Each row click opens
 * an input, list or date dialog whose callback updates one field and its view, while the
 * face-to-face icon flips the bean's flag directly. On save, getInputText writes the fields back
 * into the bean before saveOffice is called.
 */
package com.sydator.chuang.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.BizCompleteOfficePresenter;
import com.sydator.chuang.presenter.view_interface.View_Biz_Post;
import com.sydator.chuang.ui.fragment.DialogFragment_progressBar;
import com.sydator.chuang.util.DialogUtil;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util.UiUtils;
import com.sydator.chuang.util_interfaces.InputCallBack;
import com.sydator.chuang.util_interfaces.OnItemSelectedListener;

import java.util.Calendar;

public class BizSetTimeAndPriceActivity extends BaseActivity implements View_Biz_Post {
    //起租时长的选择
    private OnItemSelectedListener timeSelectedLis;
    /**
     * Read once in onCreate from shared preferences; if nothing was stored, the default 0 is the
     * id that gets queried.
     */
    private int officeId;
    @BindView(R.id.tv_biz_price_1)
    TextView priceView1;
    @BindView(R.id.tv_biz_price_3)
    TextView priceView3;
    @BindView(R.id.tv_biz_price_6)
    TextView priceView6;
    @BindView(R.id.tv_biz_price_12)
    TextView priceView12;
    @BindView(R.id.tv_biz_time)
    TextView timeView;
    @BindView(R.id.tv_biz_time_start)
    TextView timeStartView;
    @BindView(R.id.tv_biz_time_end)
    TextView timeEndView;
    @BindView(R.id.tv_biz_deposit)
    TextView depositView;
    /**
     * Working copies of the form values, filled from the loaded bean or from dialogs; they only
     * reach the bean when getInputText runs, so edits are lost if the screen closes without
     * saving.
     */
    private String time;
    private String timeStart;
    private String timeEnd;
    private String deposit;
    /**
     * price1 to price12 map onto one of two sets of bean fields depending on isSoloOffice, in both
     * setOfficeBaseBean and getInputText; price6 pairs with getMoneySix or getPlaceMoneyClass.
     */
    private String price1;
    private String price3;
    private String price6;
    private String price12;
    private BizCompleteOfficePresenter presenter;
    private DialogFragment_progressBar progressBar;
    /**
     * Becomes true only when the loaded bean's room type is "1"; nothing here sets it back to
     * false.
     */
    private boolean isSoloOffice = false;
    /**
     * Starts as an empty bean so clicks made before the query answers have an object to write to;
     * setOfficeBaseBean replaces this reference, dropping anything set on the empty one, such as a
     * face-to-face toggle.
     */
    private OfficeDetailBaseBean officeDetailBaseBean = new OfficeDetailBaseBean();

    @OnClick({R.id.face_to_face,R.id.iv_back, R.id.tv_save, R.id.ll_biz_price_1, R.id.ll_biz_price_3, R.id.ll_biz_price_6, R.id.ll_biz_price_12, R.id.ll_biz_time
            , R.id.tv_biz_time_start, R.id.tv_biz_time_end, R.id.ll_biz_deposit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.face_to_face:
                // A null flag counts as off, so the first tap on a bean without the flag sets it
                // to "1"; the icon and isCheck follow the new value.
                if(officeDetailBaseBean.getMoneyFace()!=null&&officeDetailBaseBean.getMoneyFace().equals("1")){
                    officeDetailBaseBean.setMoneyFace("0");
                    isCheck = false;
                    face_to_face.setBackgroundResource(R.mipmap.un_yi);
                }else{
                    officeDetailBaseBean.setMoneyFace("1");
                    isCheck = true;
                    face_to_face.setBackgroundResource(R.mipmap.yi);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_biz_deposit:
                // The callback ignores null or empty input, so submitting nothing leaves the
                // previous deposit and its text in place.
                showDialogInputNum("课程费用（每年）", "", new InputCallBack() {
                    @Override
                    public void onInputComplete(String s) {
                        if (s != null && !s.equals("")) {
                            deposit = s;
                            depositView.setText(deposit);
                        }
                    }
                });
                break;
            case R.id.ll_biz_price_1:
                // Same pattern for each price row: only non-empty input replaces the field and the
                // view text, and the value stays the typed string without being parsed.
                showDialogInputNum("课程费用（每月）", "", new InputCallBack() {
                    @Override
                    public void onInputComplete(String s) {
                        if (s != null && !s.equals("")) {
                            price1 = s;
                            priceView1.setText(price1);
                        }
                    }
                });
                break;
            case R.id.ll_biz_price_12:
                showDialogInputNum("课程费用（每年）", "", new InputCallBack() {
                    @Override
                    public void onInputComplete(String s) {
                        if (s != null && !s.equals("")) {
                            price12 = s;
                            priceView12.setText(price12);
                        }
                    }
                });
                break;
            case R.id.ll_biz_price_3:
                showDialogInputNum("课程费用（每学期）", "", new InputCallBack() {
                    @Override
                    public void onInputComplete(String s) {
                        if (s != null && !s.equals("")) {
                            price3 = s;
                            priceView3.setText(price3);
                        }
                    }
                });
                break;
            case R.id.ll_biz_price_6:
                showDialogInputNum("课程费用（每节课）", "", new InputCallBack() {
                    @Override
                    public void onInputComplete(String s) {
                        if (s != null && !s.equals("")) {
                            price6 = s;
                            priceView6.setText(price6);
                        }
                    }
                });
                break;

            case R.id.ll_biz_time:
                // Width is screen width divided by 25, then times 24, in integer arithmetic; for
                // example, 1080 gives 43 * 24 = 1032 pixels. The chosen label comes back through
                // timeSelectedLis, built in initEvent.
                DialogUtil.showItemSelectDialog(this, UiUtils.getScreenWidth() / 25 * 24
                        , timeSelectedLis, "一月起", "一学期起", "一节课起", "一年起");
                break;
            case R.id.tv_biz_time_end:
                // One date dialog serves both ends, and the flag picks which field and view
                // receive the date; start and end are never compared.
                showAgeDialog(false);
                break;
            case R.id.tv_biz_time_start:
                showAgeDialog(true);
                break;
            case R.id.tv_save:
                // Must run first: it copies the fields into the bean and turns a null face-to-face
                // flag into "0", which lets the check below call equals on a non-null value.
                getInputText();
                // Save is refused only when all four prices are null and face-to-face is off; one
                // price is enough to pass, and an empty string counts as filled. Term, dates and
                // deposit are not checked.
                if (price1 == null&&price3 == null&&price6 == null&&price12 == null && officeDetailBaseBean.getMoneyFace().equals("0")) {
                    toastShort("请将课程费用填写完整");
                } else {
                    progressBar = showDialogProgress();
                    // The screen stays until the save succeeds: toBasePage finishes it, and a
                    // failure is shown here.
                    presenter.saveOffice(officeDetailBaseBean, false, progressBar);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Mirrors the face-to-face state set by clicks; setOfficeBaseBean updates the icon but not
     * this field.
     */
    private  boolean isCheck = false;
    @BindView(R.id.face_to_face)
    ImageView face_to_face;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biz_set_time_price);
        context = this;
        ButterKnife.bind(this);
        setTitleBar();
        presenter = new BizCompleteOfficePresenter(this, this, mCompositeSubscription);
        officeId = (int) SPUtils.get(this, "BIZ_EDITING_OFFICE_ID", 0);
        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {

    }

    @Override
    void initData() {
        // The office comes back through setOfficeBaseBean; until then the views keep their layout
        // text.
        presenter.queryOfficeDetailById(officeId);
    }

    @Override
    void initEvent() {
        // Built here rather than at declaration; onClick hands this field to the list dialog, so
        // initEvent must run before ll_biz_time is tapped, which onCreate ensures.
        timeSelectedLis = new OnItemSelectedListener() {
            @Override
            public void getSelectedItem(String info) {
                // Any label is shown, but time only changes for one of the four labels offered in
                // onClick.
                timeView.setText(info);
                if (info.equals("一月起")) {
                    time = info;
                    timeView.setText(info);
                } else if (info.equals("一学期起")) {
                    time = info;
                    timeView.setText(info);
                } else if (info.equals("一节课起")) {
                    time = info;
                    timeView.setText(info);
                } else if (info.equals("一年起")) {
                    time = info;
                    timeView.setText(info);
                }

            }
        };
    }

    private void showAgeDialog(final boolean isStart) {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so March arrives as 2 and is stored as
                // year/3/day, without zero padding.
                int monthNum = month + 1;
                if (isStart) {
                    timeStart = year + "/" + monthNum + "/" + dayOfMonth;
                    timeStartView.setText(timeStart);
                } else {
                    timeEnd = year + "/" + monthNum + "/" + dayOfMonth;
                    timeEndView.setText(timeEnd);
                }
            }

        };
        final DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                AlertDialog.THEME_HOLO_LIGHT, listener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    @Override
    public void toast(String info) {
        toastShort(info);
    }

    @Override
    public void setOfficeBaseBean(OfficeDetailBaseBean bean) {
        officeDetailBaseBean = bean;
        // Room type "1" selects the Money* fields; any other or null value uses the PlaceMoney*
        // fields. getInputText makes the same choice, so reads and writes hit the same fields.
        if(officeDetailBaseBean.getRoomType()!=null&&officeDetailBaseBean.getRoomType().equals("1")){
            isSoloOffice = true;
        }
        //根据是合租还是单租设定price
        if (isSoloOffice) {
            price1 = officeDetailBaseBean.getMoneyOne();
            price3 = officeDetailBaseBean.getMoneyThree();
            price6 = officeDetailBaseBean.getMoneySix();
            price12 = officeDetailBaseBean.getMoneyYear();
        } else {
            price1 = officeDetailBaseBean.getPlaceMoneyOne();
            price3= officeDetailBaseBean.getPlaceMoneyThree();
            price6 = officeDetailBaseBean.getPlaceMoneyClass();
            price12 = officeDetailBaseBean.getPlaceMoneyYear();
        }
        // A view is only overwritten with a non-empty value, so a missing price keeps the layout's
        // text while the field itself may be null or empty.
        if (price1 != null && !price1.equals("")) {
                priceView1.setText(price1);
        }
        if (price3 != null && !price3.equals("")) {
            priceView3.setText(price3);
        }
        if (price6 != null && !price6.equals("")) {
            priceView6.setText(price6);
        }
        if (price12 != null && !price12.equals("")) {
            priceView12.setText(price12);
        }
        // The icon shows "1" as on and anything else, null included, as off; the bean's flag is
        // left as received.
        if(officeDetailBaseBean.getMoneyFace()!=null&&officeDetailBaseBean.getMoneyFace().equals("1")){
            face_to_face.setBackgroundResource(R.mipmap.yi);
        }else{
            face_to_face.setBackgroundResource(R.mipmap.un_yi);
        }
        //其他数据的获取与显示
        time = officeDetailBaseBean.getBeginNum();
        timeStart = officeDetailBaseBean.getBeginTime();
        timeEnd = officeDetailBaseBean.getEndTime();
        deposit = officeDetailBaseBean.getMoneyDepo();
        if (time != null && !time.equals("")) {
            timeView.setText(time);
        }
        if (timeStart != null && !timeStart.equals("")) {
            timeStartView.setText(timeStart);
        }
        if (timeEnd != null && !timeEnd.equals("")) {
            timeEndView.setText(timeEnd);
        }
        if (deposit != null && !deposit.equals("")) {
            depositView.setText(deposit);
        }
    }

    @Override
    public void setRequestResult(boolean success) {

    }

    @Override
    public void toBasePage() {
        finish();
    }

    @Override
    public void toNext() {

    }

    public void getInputText() {
        //根据是合租还是单租设定price
        if (isSoloOffice) {
            // A price that is still null is written as null into the matching field.
            officeDetailBaseBean.setMoneyOne(price1);
            officeDetailBaseBean.setMoneyThree(price3);
            officeDetailBaseBean.setMoneySix(price6);
            officeDetailBaseBean.setMoneyYear(price12);
        } else {
            officeDetailBaseBean.setPlaceMoneyOne(price1);
            officeDetailBaseBean.setPlaceMoneyThree(price3);
            officeDetailBaseBean.setPlaceMoneyClass(price6);
            officeDetailBaseBean.setPlaceMoneyYear(price12);
        }

        officeDetailBaseBean.setBeginNum(time);
        officeDetailBaseBean.setBeginTime(timeStart);
        officeDetailBaseBean.setEndTime(timeEnd);
        officeDetailBaseBean.setMoneyDepo(deposit);
        // Defaults to "0" only when absent; a flag set by a tap or by the loaded bean is kept.
        if(officeDetailBaseBean.getMoneyFace()==null){
            officeDetailBaseBean.setMoneyFace("0");
        }
    }
}
