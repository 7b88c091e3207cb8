/*
 * Lets the user pick one string from a fixed list and returns it to the caller as an activity
 * result. The launching intent's "type" extra selects the list: 1 fills job titles, 2 industry
 * sectors, and 3 the numbers 1 to 50 shown as years; any other value leaves the list empty.
 * onCreate binds the views, builds the adapter over textList, and then fills that same list and
 * notifies the adapter. Tapping a row puts the chosen raw string under "text" on the launching
 * intent, sets RESULT_OK and finishes. The back button finishes without setting a result.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TextChooseActivity extends BaseActivity {

    /**
     * Read once in onCreate; the adapter's convert also reads it at bind time to decide whether to
     * append the year suffix.
     */
    private int type;
    /**
     * The adapter holds this exact list, so initData clears and refills it in place rather than
     * replacing it.
     */
    private List<String> textList = new ArrayList<>();
    private CommonAdapter adapter;

    @BindView(R.id.recyclerView) RecyclerView recyclerView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_choose);
        context=this;
        ButterKnife.bind(this);
        // A missing extra falls back to 1, the job-title list.
        type = getIntent().getIntExtra("type",1);
        // initView must run before initData, because initData calls notifyDataSetChanged on the
        // adapter that initView creates.
        initView();
        initData();
        initEvent();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view){
        if (view.getId() == R.id.iv_back){
            finish();
        }
    }

    void initView() {
        // convert receives each row's string; the text is final so the click listener can capture
        // it.
        adapter = new CommonAdapter<String>(this,R.layout.item_text,textList) {
            @Override
            protected void convert(ViewHolder holder, final String text, final int position) {
                TextView textView = holder.getView(R.id.text);
                // Only the label gets the suffix: for type 3 the row "5" shows as "5 年" but still
                // returns "5".
                if (type == 3) {
                    textView.setText(text + " 年");
                } else{
                    textView.setText(text);
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reuses the intent that started this screen, so its extras, including
                        // "type", go back to the caller alongside "text".
                        Intent intent = getIntent();
                        intent.putExtra("text",text);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    void initData() {
        // Clearing first keeps a repeated call from appending the same entries twice.
        textList.clear();
        if (type == 1) {
            textList.add("创始人兼CEO");
            textList.add("创始人");
            textList.add("CEO");
            textList.add("董事长");
            textList.add("董事长助理");
            textList.add("执行董事长");
            textList.add("总经理");
            textList.add("执行总经理");
            textList.add("区域总经理");
            textList.add("运营总监");
            textList.add("销售总监");
            textList.add("产品总监");
            textList.add("技术总监");
            textList.add("市场总监");
            textList.add("商务总监");
            textList.add("设计总监");
            textList.add("客户总监渠道总监");
            textList.add("HR");
            textList.add("人力资源主管人力资源部经理");
            textList.add("人力资源高级经理");
            textList.add("人力资源顾问");
            textList.add("销售经理");
            textList.add("产品经理");
            textList.add("运营经理");
            textList.add("IOS工程师");
            textList.add("IOS高级工程师");
            textList.add("Android工程师");
            textList.add("Android高级工程师");
            textList.add("Java工程师");
            textList.add("Java高级工程师");
            textList.add("UI设计师");
            textList.add("高级UI设计师");
            textList.add("UI设计主管");
        } else if (type == 2) {
            textList.add("电子商务");
            textList.add("IT互联网");
            textList.add("社交");
            textList.add("媒体");
            textList.add("游戏");
            textList.add("智能硬件");
            textList.add("互联网金融");
            textList.add("企业/商业服务");
            textList.add("旅游");
            textList.add("娱乐");
            textList.add("医疗");
            textList.add("文化传媒");
            textList.add("教育");
            textList.add("互联网出行");
            textList.add("共享领域");
            textList.add("云计算 /大数据");
            textList.add("通信");
        } else if (type == 3) {
            textList.add("1");
            textList.add("2");
            textList.add("3");
            textList.add("4");
            textList.add("5");
            textList.add("6");
            textList.add("7");
            textList.add("8");
            textList.add("9");
            textList.add("10");
            textList.add("11");
            textList.add("12");
            textList.add("13");
            textList.add("14");
            textList.add("15");
            textList.add("16");
            textList.add("17");
            textList.add("18");
            textList.add("19");
            textList.add("20");
            textList.add("21");
            textList.add("22");
            textList.add("23");
            textList.add("24");
            textList.add("25");
            textList.add("26");
            textList.add("27");
            textList.add("28");
            textList.add("29");
            textList.add("30");
            textList.add("31");
            textList.add("32");
            textList.add("33");
            textList.add("34");
            textList.add("35");
            textList.add("36");
            textList.add("37");
            textList.add("38");
            textList.add("39");
            textList.add("40");
            textList.add("41");
            textList.add("42");
            textList.add("43");
            textList.add("44");
            textList.add("45");
            textList.add("46");
            textList.add("47");
            textList.add("48");
            textList.add("49");
            textList.add("50");
        }
        // Without this notify, the RecyclerView would keep showing the empty list it was given in
        // initView.
        adapter.notifyDataSetChanged();
    }

    @Override
    void initEvent() {

    }
}
