/*
 * Shows one numbered card: the factory packs a number and an image URL into the arguments, and
 * onCreateView reads them back to load the image with Glide and label the card.
 */
package com.belnetec.betterman.main.haonan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnetec.betterman.R;
import com.belnetec.erp.im_easeui.base.GlideApp;

public class CardFragment extends Fragment {
    /**
     * 创建一个新的实例 CardFragment
     */
    public static CardFragment newInstance(int number, String url) {
        Bundle args = new Bundle();
        args.putInt("key", number);
        args.putString("img", url);
        CardFragment fragment = new CardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_haonan_card, container, false);
        // 在这里面添加数据
        TextView textView = view.findViewById(R.id.tv_text);
        ImageView iv = view.findViewById(R.id.iv);
        // getArguments() is null unless the fragment came from newInstance or had arguments set,
        // so creating it with the bare constructor fails here.
        String url = getArguments().getString("img");
        GlideApp.with(getContext()).load(url).into(iv);
        //设置文本
        textView.setText(String.valueOf(getArguments().getInt("key",0)+1));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
