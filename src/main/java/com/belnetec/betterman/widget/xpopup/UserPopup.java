/*
 * Bottom popup that searches people by the typed keyword and the user's stored longitude and
 * latitude, showing results in a three-column grid. Page 1 replaces the list, and scrolling to the
 * end requests the next page, which is appended. The server's next-page flag decides whether the
 * footer keeps loading or shows no more. Tapping a child view of a result closes the popup and
 * opens that user's detail page.
 */
package com.belnetec.betterman.widget.xpopup;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.belnetec.betterman.R;
import com.belnetec.betterman.base.App;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.bean.common.PageList;
import com.belnetec.betterman.data.bean.haonan.PersonInfoExtPro;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.fragment.adapter.haonan.SideHaonanAdapter;
import com.belnetec.betterman.interfaces.DefaultCallback;
import com.belnetec.betterman.main.haonan.Infodetail.InfoDetailActivity;
import com.belnetec.betterman.widget.CustomLoadMoreView;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;

/**
 * 搜索用户：按关键字查找，点结果进入其资料页
 */
public class UserPopup extends BottomPopupView {
    private final String key;
    private EditText et_key;
    private SideHaonanAdapter adapter;
    /**
     * The page last requested; the search button resets it to 1 and load-more advances it.
     */
    private int page = 1;

    /**
     * @param key 打开时就搜索的关键字，null 为不搜
     */
    public UserPopup(@NonNull Context context, String key) {
        super(context);
        this.key = key;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_user_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        et_key = findViewById(R.id.et_key);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new SideHaonanAdapter(R.layout.item_haonan_side, new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // The page is incremented before the request, e.g. after page 1 the first load-more asks
        // for 2.
        adapter.setOnLoadMoreListener(() -> search(++page), recyclerView);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            PersonInfoExtPro item = (PersonInfoExtPro) adapter1.getItem(position);
            dismiss();
            // The popup's context must be an Activity for this cast.
            InfoDetailActivity.startAction((Activity) getContext(), item.getUser_id());
        });
        findViewById(R.id.tv_search).setOnClickListener(v -> search(page = 1));
        // A null or empty key opens the popup without searching.
        if (!StringUtils.isEmpty(key)) {
            et_key.setText(key);
            search(page);
        }
    }

    /**
     * The keyword is read from the field at call time, so load-more uses whatever text is there
     * now.
     */
    private void search(int p) {
        App.getApp().getAppComponent().commonRepository().search_list_person(null, et_key.getText().toString(),
                UserShared.with().getLon(), UserShared.with().getLat(), p, new DefaultCallback<Result<PageList<PersonInfoExtPro>>>() {
                    @Override
                    public boolean onResultOk(int code, Result<PageList<PersonInfoExtPro>> result) {
                        if (p == 1) {
                            // The empty view is set only once a first page arrives, so it never
                            // shows before a search.
                            adapter.setNewData(result.getData().getList());
                            TextView empty = new TextView(getContext());
                            empty.setText("没有找到相关的人");
                            adapter.setEmptyView(empty);
                        } else {
                            adapter.addData(result.getData().getList());
                        }
                        // Completing keeps load-more enabled, while loadMoreEnd shows the no-more
                        // footer.
                        if (result.getData().isIs_next()) adapter.loadMoreComplete();
                        else adapter.loadMoreEnd();
                        return super.onResultOk(code, result);
                    }
                });
    }

    @Override
    protected int getMaxHeight() {
        // 85 percent of the window height, e.g. 2000px gives 1700px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }
}
