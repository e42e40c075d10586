package cn.com.daltator.mapnavigation.lib.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.daltator.mapnavigation.lib.R;
import cn.com.daltator.mapnavigation.lib.model.MapNameBean;
import cn.com.daltator.mapnavigation.lib.utils.MapUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * 标记点的信息窗：标题、副标题和"导航"，导航时选择已安装的地图app
 */
public class InfoWinAdapter implements AMap.InfoWindowAdapter {
    private final Context context;
    private final MapChooseClick mapChooseClick;
    private final String title;
    private final String subTitle;
    private AlertDialog chooseDialog;

    public InfoWinAdapter(Context context, MapChooseClick mapChooseClick, String title, String subTitle) {
        this.context = context;
        this.mapChooseClick = mapChooseClick;
        this.title = title;
        this.subTitle = subTitle;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View view = LayoutInflater.from(context).inflate(R.layout.map_info_window, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        TextView tvSubTitle = view.findViewById(R.id.tv_sub_title);
        tvSubTitle.setText(subTitle);
        tvSubTitle.setVisibility(subTitle == null || subTitle.isEmpty() ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.tv_navigation).setOnClickListener(v -> showChooseDialog());
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    private void showChooseDialog() {
        List<MapNameBean> list = new ArrayList<>();
        if (MapUtils.isAppInstalled(context, "com.autonavi.minimap")) {
            list.add(new MapNameBean(1, context.getString(R.string.amap_map)));
        }
        if (MapUtils.isAppInstalled(context, "com.baidu.BaiduMap")) {
            list.add(new MapNameBean(2, context.getString(R.string.baidu_map)));
        }
        if (MapUtils.isAppInstalled(context, "com.tencent.map")) {
            list.add(new MapNameBean(3, context.getString(R.string.tencent_map)));
        }
        if (list.isEmpty()) {
            Toast.makeText(context, R.string.not_find_map, Toast.LENGTH_SHORT).show();
            return;
        }
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        chooseDialog = new AlertDialog.Builder(context)
                .setItems(names, (dialog, which) -> mapChooseClick.onClick(list.get(which).getIndex()))
                .setNegativeButton(R.string.btn_cancle, null)
                .show();
    }

    public void hideChooseDialog() {
        if (chooseDialog != null && chooseDialog.isShowing()) {
            chooseDialog.dismiss();
        }
    }

    public interface MapChooseClick {
        void onClick(int type);
    }
}
