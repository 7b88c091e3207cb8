/*
 * Edits a group-buying setup: up to five rows of group size and discount in a list, plus a price
 * and a start and end date in the footer. initData loads the current settings for the user id
 * stored in SPUtils, pads the rows to five, and only then builds the header and footer, because
 * the footer reads mGroupBooking. The price watcher and the date dialogs write into mGroupBooking
 * and into startDate and endDate. save checks these values before sending them through
 * MCUp1Presenter; the title-bar button and the footer button both call save.
 */
package com.sydator.chuang.ui.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.GroupBooking;
import com.sydator.chuang.data.bean.GroupBookingList;
import com.sydator.chuang.presenter.presenter_impl.MCUp1Presenter;
import com.sydator.chuang.presenter.view_interface.View_MC_Up_1_Post;
import com.sydator.chuang.ui.adapter.RushToBuySettingAdapter;
import com.sydator.chuang.util.SPUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 文件描述：拼团设置activity
 */

public class RushToBuySettingActivity extends BaseActivity {
    @BindView(R.id.bar_back)
    ImageView barBack;
    @BindView(R.id.bar_menu_right_2)
    TextView barMenuRight2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Starts with no data; rows arrive through setNewData after the load succeeds.
     */
    private RushToBuySettingAdapter mRushToBuySettingAdapter = new RushToBuySettingAdapter(null);
    private GroupBooking mGroupBooking;
    //拼团人数和折扣bean list
    private List<GroupBookingList> mGroupBookingListList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rush_to_buy_setting);
        // Adjust-resize lets the list shrink above the keyboard so the footer fields stay
        // reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ButterKnife.bind(this);
        setTitleBar();
        initView();
        initData();
        initEvent();
    }

    /**
     * 数据初始化、显示
     */
    @Override
    void initView() {
        setTitle("");
        barBack.setVisibility(View.GONE);
        barMenuRight2.setText("完成");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mRushToBuySettingAdapter);
    }

    @Override
    void initData() {
        MCUp1Presenter.getGroupBooking((String) SPUtils.get(context, "USER_ID", ""), new View_MC_Up_1_Post() {
            @Override
            public void onSucceed(Object object) {
                Log.d("tag", "onSucceed: " + object);
                BaseDataBean baseDataBean = (BaseDataBean) object;
                if (baseDataBean.getData() != null) {
                    // The response data is serialized back to JSON and parsed again so its nested
                    // data object can be read as a typed GroupBooking with the shared mGson.
                    JsonObject jsonObject = new JsonParser().parse(mGson.toJson(baseDataBean.getData())).getAsJsonObject();
                    mGroupBooking = mGson.fromJson(jsonObject.get("data"), GroupBooking.class);
                    mGroupBookingListList = mGroupBooking.getGroupBookingList();
                    // Pads to five rows. With two rows returned, num is 3 and i runs from 2 to 4,
                    // adding three empty rows whose index is their position. With five or more
                    // rows, num is zero or less and nothing is added.
                    int num = 5 - mGroupBooking.getGroupBookingList().size();
                    int size = mGroupBooking.getGroupBookingList().size();
                    // 补足到5条空的拼团人数/折扣项
                    for (int i = size; i < num + size; i++) {
                        mGroupBookingListList.add(new GroupBookingList(mGroupBooking.getId(), i, null, null));
                    }
                    mGroupBooking.setGroupBookingList(mGroupBookingListList);
                    // The old header and footer are removed first so a repeated load does not
                    // stack them.
                    mRushToBuySettingAdapter.removeAllHeaderView();
                    mRushToBuySettingAdapter.removeAllFooterView();
                    mRushToBuySettingAdapter.addHeaderView(getHeaderView());
                    mRushToBuySettingAdapter.addFooterView(getFooterView());
                    mRushToBuySettingAdapter.setNewData(mGroupBookingListList);
                }
            }

            @Override
            public void onFiled(Object error) {
                Log.d("tag", "onFiled: " + error);
            }
        });
    }

    @Override
    void initEvent() {

    }

    @OnClick(R.id.bar_menu_right_2)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_menu_right_2:
                save();
                break;
        }
    }

    private View getHeaderView() {
        return getLayoutInflater().inflate(R.layout.item_rush_to_buy_setting_header_view, recyclerView, false);
    }

    private View getFooterView() {
        View view = getLayoutInflater().inflate(R.layout.item_rush_to_buy_setting_footer_view, recyclerView, false);
        EditText rushToBuyMoney = (EditText) view.findViewById(R.id.rush_to_buy_money);
        TextView rushToBuyStartTime = (TextView) view.findViewById(R.id.rush_to_buy_start_time);
        TextView rushToBuyEndTime = (TextView) view.findViewById(R.id.rush_to_buy_end_time);
        // A field stays blank when the loaded settings have no price or time for it.
        if (mGroupBooking.getMoney() != null) {
            rushToBuyMoney.setText(String.valueOf(mGroupBooking.getMoney()));
        }
        if (mGroupBooking.getStart_time() != null) {
            // Only the first ten characters of each stored time are shown and kept; a time string
            // shorter than ten characters would make substring throw.
            startDate = mGroupBooking.getStart_time().substring(0, 10);
            rushToBuyStartTime.setText(mGroupBooking.getStart_time().substring(0, 10));
        }
        if (mGroupBooking.getEnd_time() != null) {
            endDate = mGroupBooking.getEnd_time().substring(0, 10);
            rushToBuyEndTime.setText(mGroupBooking.getEnd_time().substring(0, 10));
        }
        // Both date views open the same dialog; the second argument tells it whether to set
        // startDate or endDate.
        rushToBuyStartTime.setOnClickListener(v -> showAgeDialog(rushToBuyStartTime, 1));
        rushToBuyEndTime.setOnClickListener(v -> showAgeDialog(rushToBuyEndTime, 2));
        rushToBuyMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString().trim();
                int posDot = temp.indexOf(".");
                if (temp.contains(".") && posDot < 0) {
                    return;
                }
                // 最多保留两位小数
                if (posDot != -1 && temp.length() - posDot - 1 > 2) {
                    // Keeps at most two decimals by deleting the third digit after the dot. For
                    // 12.345, posDot is 2 and three digits follow, so the character at index 5 is
                    // removed, leaving 12.34. Changing the editable calls afterTextChanged again
                    // with the shortened text.
                    editable.delete(posDot + 3, posDot + 4);
                    lastText = editable.toString();
                } else if (!editable.toString().equals(lastText)
                        && !editable.toString().replace(".", "").equals("")) {
                    // Reached only when the text differs from lastText and is more than dots, so a
                    // lone dot is never parsed; clearing the field leaves the previous money in
                    // place.
                    lastText = editable.toString();
                    if (!editable.toString().equals("")) {
                        mGroupBooking.setMoney(Double.valueOf(editable.toString()));
                    }
                }
            }
        });
        view.findViewById(R.id.complete).setOnClickListener(v -> save());
        return view;
    }

    /**
     * Last price text the watcher has handled, used to skip repeat updates.
     */
    private String lastText = "";

    private void save() {
        // Only the first row is required; the list holds at least five rows once the load has
        // succeeded.
        if (mGroupBookingListList.get(0).getDigit() == null || mGroupBookingListList.get(0).getDiscount() == null) {
            toastShort("请设置至少1条拼团人数和折扣");
            return;
        }
        if (mGroupBooking.getMoney() == null) {
            toastShort("拼团价格不能为空");
            return;
        }
        if (startDate == null || endDate == null) {
            toastShort("请设置拼团时间");
            return;
        }
        mGroupBooking.setGroupBookingList(mGroupBookingListList);
        // The dates are sent as separate arguments rather than read from mGroupBooking; on success
        // the screen closes.
        MCUp1Presenter.saveGroupBooking(mGroupBooking, startDate, endDate, new View_MC_Up_1_Post() {
            @Override
            public void onSucceed(Object object) {
                Log.d("tag", "onSucceed: " + object);
                toastShort("设置成功");
                finish();
            }

            @Override
            public void onFiled(Object error) {

            }
        });
    }

    private String startDate;//拼团开始时间
    private String endDate;//拼团结束时间

    /**
     * 显示日期选择框
     */
    private void showAgeDialog(TextView rushToBuyStartTime, int type) {//type 1：开始；2：结束
        Calendar calendar = Calendar.getInstance();

        // The picker opens on today's date, using theme value 3.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                3, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, hence month + 1. Parts are not zero-padded, so
                // month value 2 and day 5 give "-3-5" after the year.
                String result = year + "-" + (month + 1) + "-" + dayOfMonth;
                rushToBuyStartTime.setText(result);
                // The same listener serves both fields; type 1 sets startDate and any other value
                // sets endDate.
                if (type == 1) {
                    startDate = result;
                } else {
                    endDate = result;
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }
}
