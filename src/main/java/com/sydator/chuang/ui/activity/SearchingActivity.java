/*
 * Search screen that queries users or projects as the user types, and shows either the results or
 * the saved search history in one list. Text changes, the search button and the two type toggles
 * all call goSearching. It skips empty text and asks the presenter for users or projects,
 * depending on isSearchingUsers. The presenter answers through setUserResult or setProjectResult,
 * which replace the contents of objectList, the shared backing list of the multi-type adapter. The
 * adapter picks a delegate for each item by its runtime type. History words live in the
 * "usedWords" string set of the "user" preferences. A word is added when a user result is opened
 * and removed by a row's delete icon.
 */
package com.sydator.chuang.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.SearchingPresenter;
import com.sydator.chuang.presenter.view_interface.View_Searching;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SearchingActivity extends BaseActivity implements View_Searching {
    @BindView(R.id.searching_result)
    RecyclerView mRecyclerView;
    @BindView(R.id.searching_text)
    EditText editText;
    @BindView(R.id.type_man)
    ImageView typeMan;
    @BindView(R.id.type_topic)
    ImageView typeTopic;
    @BindView(R.id.when_no_data)
    TextView whenNoData;

    @BindView(R.id.bar_back)
    ImageView back;
    @BindView(R.id.searching_button)
    ImageView goSearching;

    private Activity context;
    /**
     * Holds a reference to objectList, so the code changes that list in place and calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    private MultiItemTypeAdapter mAdapter;


    /**
     * Scratch list that getWordsFromSP rebuilds from preferences before copying it into
     * objectList.
     */
    private ArrayList<String> keyWordsList = new ArrayList<String>();
    /**
     * Mixed list of String, QueryProjectBaseBean and QueryUserDetailBaseBean items; every fill
     * clears it first, so it holds one kind at a time.
     */
    private List<Object> objectList = new ArrayList<Object>();

    private SearchingPresenter presenter;
    private RequestManager requestManager;
    /**
     * Selects searchUser when true and searchProject when false; it starts true to match typeMan
     * being selected in onCreate.
     */
    private boolean isSearchingUsers = true;

    /**
     * Reassigned by each preference helper to the set it last read or wrote.
     */
    private Set<String> wordsSet;

    private MultiTransformation transformation;
    /**
     * Center-crop plus rounded-corner transform for project logos; it is built in initView, which
     * must run before any project row is bound.
     */
    MultiTransformation multi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searching);
        context = this;
        ButterKnife.bind(this);
        presenter = new SearchingPresenter(this, this, mCompositeSubscription);
        setBackLister();
        setTitleBar();
        // initView creates mAdapter, which getWordsFromSP (called from initEvent and again below)
        // uses, so it must come first.
        initView();
        initData();
        initEvent();
        typeMan.setSelected(true);
        // Fills the list with stored history words so they show before any search runs.
        getWordsFromSP();
    }

    @OnClick({R.id.bar_back, R.id.searching_button, R.id.type_man, R.id.type_topic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.searching_button:
                goSearching(editText.getText().toString());
                break;
            // Switching type re-runs the current text so the list matches the new type at once;
            // with empty text nothing is sent and the list keeps its contents.
            case R.id.type_man:
                isSearchingUsers = true;
                typeMan.setSelected(true);
                typeTopic.setSelected(false);
                goSearching(editText.getText().toString());
                break;
            case R.id.type_topic:
                isSearchingUsers = false;
                typeMan.setSelected(false);
                typeTopic.setSelected(true);
                goSearching(editText.getText().toString());
                break;
            case R.id.bar_back:
                finish();
                break;
        }
    }

    @Override void initView() {
        multi = new MultiTransformation(new CenterCrop(),
            new RoundedCornersTransformation(10,0, RoundedCornersTransformation.CornerType.ALL));
        mAdapter = new MultiItemTypeAdapter(this, objectList);
        mAdapter.addItemViewDelegate(new HistoryDelegate());
        mAdapter.addItemViewDelegate(new TopicResultDelegate());
        mAdapter.addItemViewDelegate(new UserResultDelegate());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void toast(String msg) {

    }

    /**
     * Null or empty text returns without a request, so clearing the box leaves the last list on
     * screen; for example "abc" with isSearchingUsers true calls presenter.searchUser("abc").
     */
    public void goSearching(String kes) {
        if (kes != null && !kes.equals("")) {
            if (isSearchingUsers) {
                presenter.searchUser(kes);
            } else {
                presenter.searchProject(kes);
            }
        }
    }

    /**
     * Expects a non-null list, since addAll on null throws; the no-data label is hidden and then
     * shown again only when the result is empty.
     */
    @Override public void setUserResult(List<QueryUserDetailBaseBean> usersResult) {
        objectList.clear();
        objectList.addAll(usersResult);
        mAdapter.notifyDataSetChanged();
        whenNoData.setVisibility(View.GONE);
        if(usersResult.size()==0){
            whenNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setProjectResult(List<QueryProjectBaseBean> usersResult) {
        // Same steps as setUserResult in a different order, with the same outcome: the list is
        // replaced and the label shows only for zero results.
        whenNoData.setVisibility(View.GONE);
        objectList.clear();
        objectList.addAll(usersResult);
        mAdapter.notifyDataSetChanged();
        if(usersResult.size()==0){
            whenNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override void initData() {

    }

    public void initEvent() {
        // Only afterTextChanged does work: every edit searches with the full text, so typing "ab"
        // sends one request for "a" and another for "ab".
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String txt = editText.getText().toString();
                goSearching(txt);
            }
        });
        getWordsFromSP();
    }

    /**
     * Adding a word that is already stored leaves the set unchanged; mode 0 is MODE_PRIVATE, and
     * commit writes before returning.
     */
    private void saveWordsToSP(String words) {
        SharedPreferences userSettings = getSharedPreferences("user", 0);
        SharedPreferences.Editor editor = userSettings.edit();
        // the set returned by SharedPreferences must not be modified, so work on a copy
        wordsSet = new HashSet<String>(userSettings.getStringSet("usedWords", new HashSet<String>()));
        wordsSet.add(words);
        editor.putStringSet("usedWords", wordsSet);
        editor.commit();
    }

    /**
     * Removing a word that is not in the set still commits the unchanged set.
     */
    private void deleteWordFromSP(String words) {
        SharedPreferences userSettings = getSharedPreferences("user", 0);
        SharedPreferences.Editor editor = userSettings.edit();
        wordsSet = new HashSet<String>(userSettings.getStringSet("usedWords", new HashSet<String>()));
        wordsSet.remove(words);
        editor.putStringSet("usedWords", wordsSet);
        editor.commit();
    }

    /**
     * Only reads the returned set, so no copy is made here; the words come out in the set's
     * iteration order, unsorted, and replace whatever results were in objectList.
     */
    private void getWordsFromSP() {
        keyWordsList.clear();
        SharedPreferences userSettings = getSharedPreferences("user", 0);
        wordsSet = userSettings.getStringSet("usedWords", new HashSet<String>());
        for (String words : wordsSet) {
            keyWordsList.add(words);
        }
        objectList.clear();
        objectList.addAll(keyWordsList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Renders history words and handles their tap and delete actions.
     */
    public class HistoryDelegate implements ItemViewDelegate<Object> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.searching_history_item;
        }

        @Override
        public boolean isForViewType(Object item, int position) {
            // String items are history words; the bean types go to the two result delegates.
            return item instanceof String;
        }

        @Override
        public void convert(ViewHolder holder, Object object, final int position) {

            final String keyWords = (String) object;
            final TextView keyWord = (TextView) holder.getView(R.id.searching_list_item_text);
            final ImageView delete = (ImageView) holder.getView(R.id.searching_list_item_delete);
            keyWord.setText(keyWords);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes the word from preferences and removes the item at the position
                    // captured when the row was bound, then redraws the whole list.
                    deleteWordFromSP(keyWords);
                    objectList.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            });
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setText fires the text watcher, which already searches with this word, and
                    // the next line searches with it again.
                    editText.setText(keyWords);
                    goSearching(keyWords);
                }
            });

        }


    }

    /**
     * Renders project results and opens the project detail screen on tap.
     */
    public class TopicResultDelegate implements ItemViewDelegate<Object> {

        @Override public int getItemViewLayoutId() {
            return R.layout.item_project_by_progress;
        }

        @Override public boolean isForViewType(Object item, int position) {
            return item instanceof QueryProjectBaseBean;
        }

        @Override public void convert(ViewHolder holder, Object o, int position) {
            final QueryProjectBaseBean projectBaseBean = (QueryProjectBaseBean) o;
            ImageView iv_image = holder.getView(R.id.iv_image);
            TextView tv_project_name = holder.getView(R.id.tv_project_name);
            TextView tv_read_num = holder.getView(R.id.tv_read_num);
            TextView tv_content = holder.getView(R.id.tv_content);
            // The logo URL passes through limitwidthEdge with 200 before Glide loads it with the
            // crop-and-round transform.
            Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(
                projectBaseBean.getProjectLogo(), 200)).apply(
                RequestOptions.bitmapTransform(multi)).into(iv_image);
            tv_project_name.setText(projectBaseBean.getProjectName());
            tv_read_num.setText(projectBaseBean.getReadNum() + "阅读");
            // Uses textA if it is non-null and non-empty, otherwise textB under the same test; if
            // both are null or empty it shows fixed placeholder text.
            if (projectBaseBean.getTextA() != null && !projectBaseBean.getTextA().equals("")) {
                tv_content.setText(projectBaseBean.getTextA());
            } else if (projectBaseBean.getTextB() != null
                && !projectBaseBean.getTextB().equals("")) {
                tv_content.setText(projectBaseBean.getTextB());
            } else {
                tv_content.setText("暂无文字描述");
            }


            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Intent intent =
                        new Intent(SearchingActivity.this, ProjectDetailActivity.class);
                    // The whole bean travels as the "PROJECT" extra instead of only an id.
                    intent.putExtra("PROJECT", projectBaseBean);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Renders user results and opens the user's home page on tap.
     */
    public class UserResultDelegate implements ItemViewDelegate<Object> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.searching_result_item;
        }

        @Override
        public boolean isForViewType(Object item, int position) {
            return item instanceof QueryUserDetailBaseBean;
        }

        @Override
        public void convert(ViewHolder holder, Object object, int position) {
            final QueryUserDetailBaseBean user = (QueryUserDetailBaseBean) object;
            ImageView userImg = (ImageView) holder.getView(R.id.user_img);
            TextView userName = (TextView) holder.getView(R.id.user_name);
            // The head image URL passes through limitShortEdge with 200 and is cropped to a
            // circle.
            Glide.with(SearchingActivity.this).load(ImageURLConvertUtil.limitShortEdge(user.getHeadImg(),200)).apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                .into(userImg);
            // getUsesCertify is boxed and compared to null first; only a value of 1 shows
            // reserveA, while null or any other value shows the user name.
            if(user.getUsesCertify()!=null && user.getUsesCertify()==1){
                userName.setText(user.getReserveA());
            }else{
                userName.setText(user.getUserName());
            }
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the user name in the history even when reserveA is the name on
                    // screen, then opens the home page with the "USER_ID" extra.
                    saveWordsToSP(user.getUserName());
                    Intent intent = new Intent(SearchingActivity.this, UserHomePageActivity.class);
                    intent.putExtra("USER_ID", user.getUserId());
                    startActivity(intent);

                }
            });

        }


    }

}
