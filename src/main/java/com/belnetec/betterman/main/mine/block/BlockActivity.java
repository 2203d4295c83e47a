/*
 * Block list on top of BaseListActivity. request loads a page from block_list. createAdapter draws
 * each row with an avatar, a name and a remove button. Tapping remove sends unblock_him with that
 * row's id, and on success refresh reloads the list from the server. emptyText supplies the
 * message for an empty list.
 */
package com.belnetec.betterman.main.mine.block;

import android.app.Activity;
import android.content.Intent;

import com.belnetec.betterman.R;
import com.belnetec.betterman.base.mvp.BaseListActivity;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.bean.common.PageList;
import com.belnetec.betterman.data.bean.haonan.BlockHaonan;
import com.belnetec.betterman.interfaces.DefaultCallback;
import com.belnetec.betterman.util.ImageUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 黑名单：user/block_list，移出黑名单 user/unblock_him
 */
public class BlockActivity extends BaseListActivity<BlockHaonan> {

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, BlockActivity.class));
    }

    @Override
    protected void initData() {
        super.initData();
        // The title is set after the base setup, on the toolbar field the base class provides.
        toolbar.setTitle("黑名单");
    }

    @Override
    protected BaseQuickAdapter<BlockHaonan, BaseViewHolder> createAdapter() {
        BaseQuickAdapter<BlockHaonan, BaseViewHolder> adapter = new BaseQuickAdapter<BlockHaonan, BaseViewHolder>(R.layout.item_haonan_block, null) {
            @Override
            protected void convert(BaseViewHolder helper, BlockHaonan item) {
                ImageUtil.loadHeadImg(mContext, item.getHead_img(), helper.getView(R.id.iv_head));
                helper.setText(R.id.tv_name, item.getName());
                // Remove is the only child view registered, so every child click below comes from
                // it.
                helper.addOnClickListener(R.id.tv_remove);
            }
        };
        // The item is read by position at click time, so the id matches the row tapped.
        adapter.setOnItemChildClickListener((a, view, position) ->
                mModel.unblock_him(bindToLifecycle(), adapter.getItem(position).getId(), new DefaultCallback<Result<Object>>() {
                    @Override
                    public boolean onResultOk(int code, Result<Object> result) {
                        // The row is not removed locally; it disappears when the reloaded list no
                        // longer holds it.
                        refresh();
                        return super.onResultOk(code, result);
                    }
                }));
        return adapter;
    }

    @Override
    protected void request(int page, DefaultCallback<Result<PageList<BlockHaonan>>> callback) {
        // The page number from the base class is passed straight to the server.
        mModel.block_list(bindToLifecycle(), page, callback);
    }

    @Override
    protected String emptyText() {
        return "黑名单里没有人";
    }
}
