/*
 * Shows a dialog pinned to the bottom of the screen with three linked wheels for picking a
 * province, a city and a county from address data parsed by AddressJsonData, then hands the chosen
 * rows to an OnCityPickedListener. newInstance stores the starting ids and calls init. init builds
 * the window and wheels, then starts a worker thread that parses the lists and works out the
 * starting rows. The worker posts INIT_WHEEL to MyHandler, which fills the lists that the wheel
 * adapters read directly and moves the wheels. After that, each province or city change posts a
 * short-delayed message that reloads the wheels below it, and the done button reads the three
 * selected rows.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import cn.com.daltator.lib_widget.R;
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.wheel.OnWheelChangedListener;
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.wheel.OnWheelClickedListener;
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.wheel.WheelView;
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.wheel.adapter.AbstractWheelTextAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 断网版选择省市区
 */
public class CityPickerDialog extends Dialog {
    /**
     * Message codes for MyHandler: the UPDATE codes carry the newly selected row in arg1, and
     * INIT_WHEEL carries the starting rows in a bundle.
     */
    private static final int UPDATE_CITY_WHEEL = 11;// 更新city滚轮
    private static final int UPDATE_COUNTY_WHEEL = 12;// 更新county滚轮
    private static final int INIT_WHEEL = 15;// 初始化滚轮
    private static final int DEFAULT_ITEMS = 6;// 默认显示条目条数
    /**
     * Filled by setDefaultArea on the worker thread and copied into the m lists only when
     * INIT_WHEEL is handled, so the handler message orders the hand-off between threads.
     */
    private List<AreaNew> provincesList;// 省列表
    private List<AreaNew> cityList;// 市列表
    private List<AreaNew> countyList;// 区列表
    WheelView provinceWheel;// 省滚轮
    WheelView citiesWheel;// 市滚轮
    WheelView countiesWheel;// 区滚轮
    private ProgressBar pb;
    AbstractWheelTextAdapter provinceAdapter;// 省滚轮adapter
    AbstractWheelTextAdapter cityAdapter;// 市滚轮adapter
    AbstractWheelTextAdapter countyAdapter;// 区滚轮adapter
    /**
     * These are the data behind the three adapters, which read these lists on each call, so every
     * change to one is followed by invalidateWheel on its wheel.
     */
    private ArrayList<AreaNew> mProvinces = new ArrayList<AreaNew>();// 省数据
    private ArrayList<AreaNew> mCities = new ArrayList<AreaNew>();// 市数据
    private ArrayList<AreaNew> mCounties = new ArrayList<AreaNew>();// 区数据
    private OnCityPickedListener listener;
    private Activity mContext;
    /**
     * Starting ids to preselect; provinceId and cityId also serve as one-shot flags in the change
     * listeners, which skip the reload while they are set and then clear them.
     */
    private String provinceId;
    private String cityId;
    private String countyId;
    private AddressJsonData data;
    MyHandler mHandler = new MyHandler(this);

    public interface OnCityPickedListener {
        void onPicked(AreaNew province, AreaNew city, AreaNew area);
    }

    /**
     * It has no looper argument, so it runs on the looper of the thread that builds the dialog,
     * and it holds the dialog only through a WeakReference so a queued message does not keep the
     * dialog reachable.
     */
    static class MyHandler extends Handler {

        WeakReference<CityPickerDialog> mDialog;

        MyHandler(CityPickerDialog dialog) {
            mDialog = new WeakReference<CityPickerDialog>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            CityPickerDialog dialog = mDialog.get();
            // Messages that arrive after the dialog is collected, or while it is not showing, are
            // dropped, and that includes INIT_WHEEL.
            if (dialog == null || !dialog.isShowing()) {
                return;
            }
            switch (msg.what) {
                case UPDATE_CITY_WHEEL:
                    dialog.mCities.clear();
                    // Reloads cities for the province at row arg1. An empty result gets one blank
                    // AreaNew, so the wheel has a row and mCities.get(0) below has an element.
                    dialog.mCities.addAll(dialog.data.parseData(AddressJsonData.CITY_TYPE,
                            dialog.mProvinces.get(msg.arg1).getId())
                    );
                    if (dialog.mCities.size() == 0) {
                        dialog.mCities.add(new AreaNew());
                    }
                    // The list is refilled before invalidateWheel so the adapter count matches,
                    // then the wheel goes back to row 0 without animation.
                    dialog.citiesWheel.invalidateWheel(true);
                    dialog.citiesWheel.setCurrentItem(0, false);
                    dialog.mCounties.clear();
                    // Counties follow the first city because the city wheel was just reset to row
                    // 0. Here an empty county result is not padded, so the done button then passes
                    // null for the county.
                    dialog.mCounties.addAll(dialog.data.parseData(AddressJsonData.AREA_TYPE,
                            dialog.mCities.get(0).getId())
                    );
                    dialog.countiesWheel.invalidateWheel(true);
                    dialog.countiesWheel.setCurrentItem(0, false);
                    break;
                case UPDATE_COUNTY_WHEEL:
                    dialog.mCounties.clear();
                    // arg1 indexes the current mCities; for example, arg1 = 2 loads the areas
                    // whose parent is the third city's id.
                    dialog.mCounties.addAll(dialog.data.parseData(AddressJsonData.AREA_TYPE,
                            dialog.mCities.get(msg.arg1).getId())
                    );
                    dialog.countiesWheel.invalidateWheel(true);
                    dialog.countiesWheel.setCurrentItem(0, false);
                    break;
                case INIT_WHEEL:
                    // items holds provinceIndex, cityIndex and countyIndex in that order; the
                    // lists are added before setCurrentItem so each index falls within its
                    // adapter's count.
                    List<Integer> items = msg.getData().getIntegerArrayList("items");
                    dialog.mProvinces.addAll(dialog.provincesList);
                    dialog.mCities.addAll(dialog.cityList);
                    dialog.mCounties.addAll(dialog.countyList);
                    dialog.provinceWheel.setCurrentItem(items.get(0), false);
                    dialog.citiesWheel.setCurrentItem(items.get(1), false);
                    dialog.countiesWheel.setCurrentItem(items.get(2), false);
                    // A default on row 0 fires no change, so the ids are cleared here as well.
                    dialog.provinceId = null;
                    dialog.cityId = null;
                    // Hides the progress bar once the wheels have their data.
                    dialog.pb.setVisibility(View.GONE);
                    dialog.provinceWheel.requestLayout();
                    dialog.citiesWheel.requestLayout();
                    dialog.countiesWheel.requestLayout();
                    break;
            }
        }
    }

    /**
     * Does nothing beyond Dialog, so data, listener and the wheels stay unset unless built through
     * newInstance.
     */
    public CityPickerDialog(Context context) {
        super(context);
    }

    /**
     * Each starting id picks its wheel's row, and a null or empty id starts that wheel at row 0.
     */
    public static CityPickerDialog newInstance(Activity mContext, final String provinceId,
                                               final String cityId, final String countyId,
                                               OnCityPickedListener listener) {
        CityPickerDialog pickerDialog = new CityPickerDialog(mContext);
        pickerDialog.provinceId = provinceId;
        pickerDialog.cityId = cityId;
        pickerDialog.countyId = countyId;
        pickerDialog.mContext = mContext;
        pickerDialog.listener = listener;
        pickerDialog.init();
        return pickerDialog;
    }

    private void init() {
        data = new AddressJsonData(mContext);
        // Window features must be requested before content is set, so this comes ahead of
        // setContentView; the window sits at the bottom with a transparent background and the
        // AnimBottom animation style.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        getWindow().setWindowAnimations(R.style.AnimBottom);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_city_picker, null);
        // Content is sized to the full display width.
        int width = mContext.getWindowManager().getDefaultDisplay().getWidth();
        super.setContentView(contentView, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        initViews();
        // Parsing runs on a separate thread, and its results reach the wheels only through the
        // INIT_WHEEL message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                setDefaultArea(provinceId, cityId, countyId);
            }
        }).start();
        // 点击确认选择
        findViewById(R.id.done).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each index comes from its wheel's current row, and an empty list yields null;
                // the dialog is dismissed whether or not a listener is set.
                if (listener != null) {
                    AreaNew province = mProvinces.size() > 0 ? mProvinces.get(provinceWheel.getCurrentItem()) : null;
                    AreaNew city = mCities.size() > 0 ? mCities.get(citiesWheel.getCurrentItem()) : null;
                    AreaNew county = mCounties.size() > 0 ? mCounties.get(countiesWheel.getCurrentItem()) : null;
                    listener.onPicked(province, city, county);
                }
                dismiss();
            }
        });
        // 点击取消选择
        findViewById(R.id.cancel).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    // 设置默认地区
    private void setDefaultArea(String provinceName, String cityName, String countyName) {
        // Runs on the worker thread. The three arguments are matched against getId(), and a row
        // stays 0 when its id is empty or not found. Example: a provinceName equal to the fourth
        // province's id gives provinceIndex 3, and cities are then parsed with that id.
        int provinceIndex = 0;
        int cityIndex = 0;
        int countyIndex = 0;
        provincesList = data.parseData(AddressJsonData.PROVINCE_TYPE, null);

        if (!TextUtils.isEmpty(provinceName)) {
            for (int i = 0; i < provincesList.size(); i++) {
                if (provincesList.get(i).getId().equals(provinceName)) {
                    provinceIndex = i;
                    break;
                }
            }
        } else {
            // With no province id, the first province's id drives the city lookup.
            provinceName = provincesList.get(provinceIndex).getId();
        }
        cityList = data.parseData(AddressJsonData.CITY_TYPE, provinceName);
        // As in the handler, an empty city list gets one blank AreaNew; cityName then stays as
        // passed for the county lookup.
        if (cityList.size() == 0) {
            cityList.add(new AreaNew());
        } else {
            if (!TextUtils.isEmpty(cityName)) {
                for (int i = 0; i < cityList.size(); i++) {
                    if (cityList.get(i).getId().equals(cityName)) {
                        cityIndex = i;
                        break;
                    }
                }
            } else {
                cityName = cityList.get(0).getId();
            }
        }

        // Counties are parsed with cityName, which is either the passed id or, when that was empty
        // and cities were found, the first city's id.
        countyList = data.parseData(AddressJsonData.AREA_TYPE, cityName);
        if (countyList.size() == 0) {
            countyList.add(new AreaNew());
        } else {
            if (!TextUtils.isEmpty(countyName)) {
                for (int i = 0; i < countyList.size(); i++) {
                    if (countyList.get(i).getId().equals(countyName)) {
                        countyIndex = i;
                        break;
                    }
                }
            } else {
                countyName = countyList.get(0).getId();
            }
        }

        // Posts the three indices in a Bundle under the key items, which INIT_WHEEL reads back in
        // the same order.
        Message msg = new Message();
        msg.what = INIT_WHEEL;
        Bundle data1 = new Bundle();
        ArrayList<Integer> items = new ArrayList<Integer>();
        items.add(provinceIndex);
        items.add(cityIndex);
        items.add(countyIndex);
        data1.putIntegerArrayList("items", items);
        msg.setData(data1);
        mHandler.sendMessage(msg);
    }

    private void initViews() {
        provinceWheel = ((WheelView) findViewById(R.id.provinceWheel));
        citiesWheel = (WheelView) findViewById(R.id.citiesWheel);
        countiesWheel = (WheelView) findViewById(R.id.countiesWheel);
        pb = (ProgressBar) findViewById(R.id.pb);

        // The adapters look up mProvinces, mCities and mCounties on each call instead of keeping
        // their own lists, so refilling a list and invalidating its wheel is enough to show new
        // rows.
        provinceAdapter = new AbstractWheelTextAdapter(mContext, R.layout.wheel_text) {
            public int getItemsCount() {
                return mProvinces.size();
            }

            protected CharSequence getItemText(int index) {
                return mProvinces.get(index).getDisplayName();
            }
        };
        cityAdapter = new AbstractWheelTextAdapter(mContext, R.layout.wheel_text) {
            public int getItemsCount() {
                return mCities.size();
            }

            protected CharSequence getItemText(int index) {
                return mCities.get(index).getDisplayName();
            }
        };
        countyAdapter = new AbstractWheelTextAdapter(mContext, R.layout.wheel_text) {
            public int getItemsCount() {
                return mCounties.size();
            }

            protected CharSequence getItemText(int index) {
                return mCounties.get(index).getDisplayName();
            }
        };
        provinceWheel.setViewAdapter(provinceAdapter);
        provinceWheel.setCyclic(false);
        provinceWheel.setVisibleItems(DEFAULT_ITEMS);
        citiesWheel.setViewAdapter(cityAdapter);
        citiesWheel.setCyclic(false);
        citiesWheel.setVisibleItems(DEFAULT_ITEMS);
        countiesWheel.setViewAdapter(countyAdapter);
        countiesWheel.setCyclic(false);
        countiesWheel.setVisibleItems(DEFAULT_ITEMS);
        // Tapping a row other than the selected one moves the wheel to it with animation, passing
        // 500 as the last argument; tapping the selected row does nothing.
        OnWheelClickedListener clickedListener = new OnWheelClickedListener() {
            public void onItemClicked(WheelView wheel, int itemIndex) {
                if (itemIndex != wheel.getCurrentItem()) {
                    wheel.setCurrentItem(itemIndex, true, 500);
                }
            }
        };
        provinceWheel.addClickingListener(clickedListener);
        citiesWheel.addClickingListener(clickedListener);
        countiesWheel.addClickingListener(clickedListener);
        // 选择省后刷新市区数据
        provinceWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // While provinceId still holds the starting id, a change is taken as the default
                // selection and only clears the flag, so the preselected city and county are not
                // reset. Otherwise pending updates are removed and one is queued after 50 ms; for
                // example, scrolling quickly through rows 1, 2 and 3 reloads only for row 3.
                if (TextUtils.isEmpty(provinceId)) {
                    mHandler.removeMessages(UPDATE_CITY_WHEEL);
                    Message msg = Message.obtain();
                    msg.what = UPDATE_CITY_WHEEL;
                    msg.arg1 = newValue;
                    mHandler.sendMessageDelayed(msg, 50);
                } else {
                    // 供默认设置使用
                    provinceId = null;
                }
            }
        });

        // 选择市后刷新区数据
        citiesWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Uses the same one-shot flag and 50 ms coalescing as the province wheel, here to
                // reload counties; countyId plays no part in it.
                if (TextUtils.isEmpty(cityId)) {
                    mHandler.removeMessages(UPDATE_COUNTY_WHEEL);
                    Message msg = Message.obtain();
                    msg.what = UPDATE_COUNTY_WHEEL;
                    msg.arg1 = newValue;
                    mHandler.sendMessageDelayed(msg, 50);
                } else {
                    cityId = null;
                }
            }
        });
    }
}
