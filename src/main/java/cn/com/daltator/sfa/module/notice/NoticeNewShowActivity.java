/*
 * Shows a list of notices one at a time. startAction passes the title and a copy of the list as
 * extras; initView reads them back and shows the first notice. The read button sends a read
 * request for the current notice. Only a successful response advances index and shows the next
 * one; after the last notice, show() finishes the activity.
 */
package cn.com.daltator.sfa.module.notice;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cn.com.daltator.lib_module.bean.ResultBase;
import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.api.http.SfaApi;
import cn.com.daltator.sfa.api.model.message.ResultInfos;
import cn.com.daltator.sfa.module.base.BaseFragmentActivity;

/**
 * 必读通知：逐条显示，点“我已阅读”标记已读后显示下一条，全部读完后关闭
 */
public class NoticeNewShowActivity extends BaseFragmentActivity {
    private static final int REQUEST_READ = 1;
    private List<ResultInfos.Info> infos = new ArrayList<>();
    /**
     * Position of the shown notice; starts at 0 and only grows in onSuccessResponse.
     */
    private int index;

    public static void startAction(Activity activity, String title, List<ResultInfos.Info> infos) {
        if (activity == null) return;
        Intent intent = new Intent(activity, NoticeNewShowActivity.class);
        intent.putExtra("title", title);
        // Copied into an ArrayList so the extra is Serializable whatever list type was passed; a
        // null list throws here.
        intent.putExtra("infos", (Serializable) new ArrayList<>(infos));
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_new_show;
    }

    @Override
    protected String getTitleString() {
        return getIntent().getStringExtra("title");
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView(View rootView) {
        List<ResultInfos.Info> list = (List<ResultInfos.Info>) getIntent().getSerializableExtra("infos");
        // A missing extra keeps the empty list, so show() finishes at once.
        if (list != null) infos = list;
        findViewById(R.id.btn_notice_read).setOnClickListener(v -> {
            showWaitDialog();
            SfaApi.readInfo(getToken(), infos.get(index).getInfoId(), getNewHandler(REQUEST_READ, ResultBase.class));
        });
        show();
    }

    @Override
    public void initData() {
    }

    private void show() {
        // Example: with two notices, index goes 0, 1, 2 across two successful reads, and 2 >= 2
        // finishes the activity.
        if (index >= infos.size()) {
            finish();
            return;
        }
        ResultInfos.Info info = infos.get(index);
        ((TextView) findViewById(R.id.tv_notice_title)).setText(info.getTitle());
        ((TextView) findViewById(R.id.tv_notice_content)).setText(
                info.getContent() == null ? "" : Html.fromHtml(info.getContent()));
    }

    @Override
    public void onSuccessResponse(int requestCode, String jsonString, ResultBase result) {
        index++;
        show();
    }
}
