/*
 * Bottom sheet that collects match filters: age, height and weight ranges from three range seek
 * bars, a set of role check boxes, a located city and a city picker. The constructor stores the
 * starting ranges and a role string. onCreate binds the views, sets up each seek bar and its label
 * through setSeek, ticks the boxes named in role, and asks for location permission. Dragging a bar
 * rewrites both its label and its pair of f* fields. On commit, setSeekData parses the labels back
 * into strings, and the result goes to OnFilterListener as text through op and as numbers through
 * data.
 */
package com.belnetec.betterman.widget.xpopup;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.belnetec.betterman.R;
import com.belnetec.betterman.util.HandlerUtils;
import com.belnetec.betterman.widget.citypicker.CityPicker;
import com.belnetec.betterman.widget.citypicker.adapter.OnPickListener;
import com.belnetec.betterman.widget.citypicker.model.City;
import com.belnetec.betterman.widget.citypicker.model.HotCity;
import com.belnetec.betterman.widget.citypicker.model.LocatedCity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部添加视图
 */

public class MatchingPopup extends BottomPopupView {
    /**
     * Views found in onCreate. tv_commit, iv_close and ll_search_user each dismiss the popup when
     * clicked, and ll_city opens the city picker.
     */
    private View ll_search_user, iv_close, tv_commit, ll_city;
    private FlexboxLayout flexbox_layout;
    private TextView tv_age, tv_height, tv_weight;
    /**
     * The three range seek bars. setSeek tells them apart inside its listener by view id, so those
     * ids must stay R.id.rsb, R.id.rsb_height and R.id.rsb_weight.
     */
    private RangeSeekBar rsb, rsb_height, rsb_weight;
    /**
     * Fixed list handed to the city picker for its hot-city row.
     */
    private List<HotCity> hotCities;

    /**
     * Created on the first call to location() and reused afterwards through restart(). onDismiss
     * stops it if it exists.
     */
    public LocationClient mLocationClient = null;
    TextView tv_location;
    /**
     * ll_dw is disabled when tapped and re-enabled only when a location result arrives, so it
     * cannot be tapped again while a request is running.
     */
    View iv_location_progress, ll_dw;

    private OnFilterListener filterListener;
    private Context mContext;
    private Fragment fragment;
    /**
     * Text form of the last committed filter, filled by setSeekData. Each is empty for no limit, a
     * single number for an open upper end, or "min,max" for a closed range. role holds
     * comma-separated role ids, each followed by a comma, such as "1,3,".
     */
    private String age = "", height = "", weight = "", role;

    /*保留每个筛选条件的范围*/
    private float fAgeMin = 28,fAgeMax=61,fHeightMin=170,fHeightMax=251,fWeightMin=50,fWeightMax=201;

    /**
     * Built in loadLocation from the fragment's activity, so the fragment must be attached when
     * the popup is created.
     */
    private RxPermissions rxPermissions;


    /**
     * The six bounds become the starting thumb positions, and data() reports them unchanged if the
     * bars are never moved. role pre-ticks the check boxes using the same id scheme that commit
     * writes. fragment must be non-null because the location permission and the city picker both
     * go through it.
     */
    public MatchingPopup(@NonNull Context context, Fragment fragment,OnFilterListener filterListener
            ,float fAgeMin,float fAgeMax,float fHeightMin,float fHeightMax,float fWeightMin,float fWeightMax,String role) {
        super(context);
        this.mContext = context;
        this.fragment = fragment;
        this.filterListener=filterListener;

        this.fAgeMin=fAgeMin;
        this.fAgeMax=fAgeMax;
        this.fHeightMin=fHeightMin;
        this.fHeightMax=fHeightMax;
        this.fWeightMin=fWeightMin;
        this.fWeightMax=fWeightMax;
        this.role=role;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_matching_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Opening the user search closes this popup first, then shows UserPopup as a separate
        // popup.
        ll_search_user = findViewById(R.id.ll_search_user);
        ll_search_user.setOnClickListener(v -> {
            dismiss();
            new XPopup.Builder(getContext()).moveUpToKeyboard(false)
                    .asCustom(new UserPopup(mContext,null)).show();
        });

        flexbox_layout = findViewById(R.id.flexbox_layout);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> dismiss());
        //提交筛选
        tv_commit = findViewById(R.id.tv_commit);
        // Commit handler: builds role ids from the check boxes, converts the three labels to
        // strings, notifies the listener, then closes.
        tv_commit.setOnClickListener(v -> {
            StringBuilder sb = new StringBuilder();
            int flexItemCount = flexbox_layout.getFlexItemCount();
            // Each flex item is cast to CheckBox, so every child of flexbox_layout must be one.
            // Box index maps to id as 0→1, 1→2, 2→3, 3→0, and boxes after the fourth are ignored.
            // Example: boxes 0 and 2 ticked gives "1,3," with a trailing comma.
            for (int i = 0; i < flexItemCount; i++) {
                CheckBox cb = (CheckBox) flexbox_layout.getFlexItemAt(i);
                switch (i) {
                    case 0:
                        if (cb.isChecked()) {
                            sb.append(1);
                            sb.append(",");
                        }
                        break;
                    case 1:
                        if (cb.isChecked()) {
                            sb.append(2);
                            sb.append(",");
                        }
                        break;
                    case 2:
                        if (cb.isChecked()) {
                            sb.append(3);
                            sb.append(",");
                        }
                        break;
                    case 3:
                        if (cb.isChecked()) {
                            sb.append(0);
                            sb.append(",");
                        }
                        break;
                }
            }
            // role is overwritten with the fresh selection, which is an empty string when nothing
            // is ticked.
            role=sb.toString();

            // These calls must run before the listener call, because op reads the age, height and
            // weight fields that they fill in from the label text.
            setSeekData(tv_age);
            setSeekData(tv_height);
            setSeekData(tv_weight);

            if (filterListener!=null){
                filterListener.op(age,height,weight,role);

                // Float bounds are truncated, so a thumb at 27.9 reports 27. The values are those
                // last written by the seek bar listener, or the constructor's values if the bar
                // was never touched.
                filterListener.data((int)fAgeMin,(int)fAgeMax,(int)fHeightMin,(int)fHeightMax,(int)fWeightMin,(int)fWeightMax,sb.toString());
            }
            // The popup closes whether or not a listener is set.
            dismiss();


            LogUtils.d(String.format("-----> age:%s height:%s weight:%s   role: %s", age, height, weight,sb.toString()));

        });

        tv_age = findViewById(R.id.tv_age);
        tv_height = findViewById(R.id.tv_height);
        tv_weight = findViewById(R.id.tv_weight);

        rsb = findViewById(R.id.rsb);
        rsb_height = findViewById(R.id.rsb_height);
        rsb_weight = findViewById(R.id.rsb_weight);

        // The bar limits are fixed here while the thumbs start at the constructor values. For
        // example, age runs 18 to 61, and a thumb resting on 61 is shown as open-ended.
        setSeek(18, 61, "", tv_age, rsb,fAgeMin,fAgeMax);
        setSeek(110, 251, " cm", tv_height, rsb_height,fHeightMin,fHeightMax);
        setSeek(30, 201, " kg", tv_weight, rsb_weight,fWeightMin,fWeightMax);

        // Requests location permission and, if it is granted, starts locating straight away.
        loadLocation();
        ll_dw = findViewById(R.id.ll_dw);
        // Disabling the row here pairs with the re-enable in the location callback.
        ll_dw.setOnClickListener(v -> {
            location();
            ll_dw.setEnabled(false);
        });


        ll_city = findViewById(R.id.ll_city);

        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));


        ll_city.setOnClickListener(v -> cityPicker() );

        // Restores ticks from the incoming role string using the reverse of the commit mapping:
        // "1"→box 0, "2"→box 1, "3"→box 2, "0"→box 3. A trailing comma adds no empty element,
        // because String.split drops trailing empty strings. Unknown ids are skipped.
        if (!StringUtils.isEmpty(role)){
            String[] split = role.split(",");
            for (String s : split) {
                switch (s){
                    case "0":
                        ((CheckBox)flexbox_layout.getFlexItemAt(3)).setChecked(true);
                        break;
                    case "1":
                        ((CheckBox)flexbox_layout.getFlexItemAt(0)).setChecked(true);
                        break;
                    case "2":
                        ((CheckBox)flexbox_layout.getFlexItemAt(1)).setChecked(true);
                        break;
                    case "3":
                        ((CheckBox)flexbox_layout.getFlexItemAt(2)).setChecked(true);
                        break;
                }

            }
        }

    }

    /**
     * Opens the city picker from the fragment with the hot-city list and no preset located city.
     * Picking or cancelling only shows a toast; it does not change tv_location or any filter
     * field.
     */
    private void cityPicker() {
        CityPicker
                .from(fragment)
                .enableAnimation(true)//enable:显示默认的进入弹出动画
                    .setAnimationStyle(R.style.DefaultCityPickerAnimation)//指定动画
                    .setLocatedCity(null)//指定定位数据
                    .setHotCities(hotCities)//指定热门城市
                    .setOnPickListener(new OnPickListener() {
                        @Override
                        public void onPick(int position, City data) {
                            Toast.makeText(fragment.getContext(), String.format("点击的数据：%s，%s", data.getName(), data.getCode()), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel() {
                            Toast.makeText(fragment.getContext(), "取消选择", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onLocate() {
                            // new Handler() binds to the looper of the thread that calls onLocate.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // 3秒后回填固定的定位城市
                                    CityPicker.from(fragment).locateComplete(new LocatedCity("深圳", "广东", "101280601"), 132);
                                }
                            }, 3000);
                        }
                    })
                    .show();
    }

    /**
     * Looks up the location views and asks for coarse location permission. A grant calls
     * location(), and a denial shows the failure text in tv_location. Errors are ignored, which
     * leaves the label as laid out.
     */
    private void loadLocation() {
        tv_location = findViewById(R.id.tv_location);
        iv_location_progress = findViewById(R.id.iv_location_progress);

        rxPermissions = new RxPermissions(fragment.getActivity());
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            // 已经获取权限
                            location();
                        } else {
                            // 未获取权限
                            tv_location.setText("定位失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Shows the progress view, then either creates, configures and starts the client on first use,
     * or restarts the existing one. Results arrive through the listener registered once at
     * creation.
     */
    private void location() {
        iv_location_progress.setVisibility(View.VISIBLE);
        //定位
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(getContext());
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // The result is handed to HandlerUtils.post before any view is touched. It
                    // shows the city, hides the progress view and re-enables ll_dw.
                    HandlerUtils.post(() -> {
                        tv_location.setText(location.getCity());
                        iv_location_progress.setVisibility(View.GONE);
                        ll_dw.setEnabled(true);
                    });
                }
            });

            LocationClientOption option = new LocationClientOption();
            // Address data is requested so that BDLocation.getCity has a city name to return.
            option.setIsNeedAddress(true);
            option.setNeedNewVersionRgc(true);
            mLocationClient.setLocOption(option);
            mLocationClient.start();
        } else {
            mLocationClient.restart();
        }
    }

    /**
     * 显示
     */
    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * 关闭
     */
    @Override
    protected void onDismiss() {
        // Stops location updates when the popup closes. A later location() call restarts the same
        // client.
        if (mLocationClient != null) mLocationClient.stop();
    }

    /**
     * 最大高度
     */
    @Override
    protected int getMaxHeight() {
        //最大为屏幕的85%高度
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    /**
     * Configures one bar and its label. min and max are the bar limits; progressMin and
     * progressMax are the starting thumbs. Both thumbs at the limits shows 不限, the right thumb at
     * max shows ≥left, and otherwise left~right plus unit, all compared after int truncation.
     * Example: age 18..61 with thumbs 28..61 gives ≥28.
     */
    private void setSeek(float min, float max, String unit, TextView tv, RangeSeekBar rsb, float progressMin,float progressMax) {
        rsb.setSeekBarMode(RangeSeekBar.SEEKBAR_MODE_RANGE);
        rsb.setRange(min, max, 0);
        rsb.setProgress(progressMin, progressMax);
        if ((int) min == (int) progressMin && (int) max == (int) progressMax) {
            tv.setText("不限");
        } else if ((int) max == (int) progressMax) {
            tv.setText("≥" + (int) progressMin + (unit));
        } else tv.setText((int) progressMin + "~" + (int) progressMax + (unit));
        rsb.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // When both thumbs meet, a single value is shown. If they meet at max, the label
                // shows max−1, so age thumbs both at 61 show 60.
                if ((int) leftValue == (int) rightValue) {
                    if ((int) leftValue == (int) max)
                        tv.setText((int) rightValue - 1 + unit);
                    else tv.setText((int) leftValue + unit);
                } else {
                    if ((int) leftValue == (int) min && (int) rightValue == (int) max) {
                        tv.setText("不限");
                    } else if ((int) rightValue == (int) max) {
                        tv.setText("≥" + (int) leftValue + unit);
                    } else tv.setText((int) leftValue + "~" + (int) rightValue + unit);
                }
                // The parameter rsb shadows the field, and its id picks which pair of range fields
                // the drag updates. The raw floats are stored here and truncated only at commit.
                switch (rsb.getId()) {
                    case R.id.rsb:
                        fAgeMin=leftValue;
                        fAgeMax=rightValue;
                        break;
                    case R.id.rsb_height:
                        fHeightMin=leftValue;
                        fHeightMax=rightValue;
                        break;
                    case R.id.rsb_weight:
                        fWeightMin=leftValue;
                        fWeightMax=rightValue;
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    /**
     * Turns a label back into filter text: 不限 becomes empty, ≥28 becomes 28, and 28~40 cm becomes
     * 28,40 cm before the unit is stripped for height and weight, giving 28,40. A single-value
     * label such as 60 kg becomes 60. The result goes into the field chosen by the label's view
     * id.
     */
    private void setSeekData(TextView textView) {
        String trim = textView.getText().toString();
        if ("不限".equals(textView.getText().toString())) {
            trim = trim.replace("不限", "");
        } else if (trim.contains("≥")) {
            trim = trim.replace("≥", "");
        } else if (trim.contains("~")) {
            trim = trim.replace("~", ",");
        }

        switch (textView.getId()){
            case R.id.tv_age:
                age=trim;
                break;
            case R.id.tv_height:
                height=trim.replace(" cm","");
                break;
            case R.id.tv_weight:
                weight=trim.replace(" kg","");
                break;
        }
    }

    /**
     * Replaces the listener given in the constructor. Commit uses whichever listener is set at the
     * moment of the tap.
     */
    public void setOnFilterListener(OnFilterListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Receives each commit twice: first op with the text forms built by setSeekData plus role,
     * then data with the truncated range bounds and the same role id string.
     */
    public interface OnFilterListener {
        void data(int ageMin, int ageMax, int heightMin, int heightMax, int weightMin, int weightMax, String roleIds);

        void op(String age, String height, String weight, String role);
    }
}
