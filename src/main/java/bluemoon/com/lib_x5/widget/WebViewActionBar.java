/*
 * Builds a web-page title bar by inflating title_bar_x5 into this FrameLayout and keeping
 * references to its title, left and right image and text buttons, bottom line, progress bar and
 * side layouts. Both constructors call init, so the getters and style calls only work once the
 * views have been looked up there. setStyle applies a TitleStyle's colors and hands the gradient
 * and icon tinting to JsUtil. Clicks on the left image or text go to the listener's onBtnLeft, and
 * clicks on the right ones go to onBtnRight.
 */
package bluemoon.com.lib_x5.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import bluemoon.com.lib_x5.R;
import bluemoon.com.lib_x5.bean.TitleStyle;
import bluemoon.com.lib_x5.interfaces.IActionBarListener;
import bluemoon.com.lib_x5.utils.JsUtil;

public class WebViewActionBar extends FrameLayout implements View.OnClickListener {

    private TextView tvTitle,tvRight,tvLeft;
    private ImageView imgRight,imgLeft;
    private View lineBottom;
    private ProgressBar progressBar;
    /**
     * Stays null until setListener is called, and onClick drops clicks while it is null.
     */
    private IActionBarListener listener;
    private LinearLayout layoutLeft,layoutRight;

    public WebViewActionBar(Context context) {
        super(context);
        init();
    }

    public WebViewActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setListener(IActionBarListener listener) {
        this.listener = listener;
    }

    public void init(){
        LayoutInflater mInflate=LayoutInflater.from(getContext());
        // attachToRoot is true, so the inflated views become children of this bar, and the
        // findViewById calls below can find them.
        mInflate.inflate(R.layout.title_bar_x5, this,true);
        tvTitle=findViewById(R.id.tv_tbb_title);
        imgLeft=findViewById(R.id.img_back);
        imgRight=findViewById(R.id.img_right);
        tvRight=findViewById(R.id.tv_right);
        tvLeft=findViewById(R.id.tv_left);
        lineBottom=findViewById(R.id.line_bottom);
        progressBar=findViewById(R.id.pro_web);
        layoutLeft=findViewById(R.id.layout_left);
        layoutRight=findViewById(R.id.layout_right);

        // Only these four views forward clicks; the two side layouts and the title get no click
        // listener.
        imgLeft.setOnClickListener(this);
        imgRight.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
    }


    public TextView getTitleView() {
        return tvTitle;
    }

    public ImageView getImgLeftView() {
        return imgLeft;
    }

    public ImageView getImgRightView() {
        return imgRight;
    }

    public TextView getTvRightView() {
        return tvRight;
    }

    public TextView getTvLeftView() {
        return tvLeft;
    }

    public View getLineBottom() {
        return lineBottom;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public LinearLayout getLayoutLeft() {
        return layoutLeft;
    }

    public LinearLayout getLayoutRight() {
        return layoutRight;
    }
    
    /**
     * 设置标题栏样式
     */
    public void setStyle(TitleStyle style) {
        if (style == null) {
            return;
        }

        // Zero counts as unset, so the gradient is applied only when both ends are nonzero; a
        // style with only one end set leaves the background as it is.
        if (style.startColor != 0 && style.endColor != 0) {
            setBackground(style.startColor, style.endColor);
        }

        // btnColor tints only the left back image; the right image and the text buttons keep their
        // colors.
        if (style.btnColor != 0) {
            setImgLeftColor(style.btnColor);
        }

        if (style.fontColor != 0) {
            tvTitle.setTextColor(style.fontColor);
        }

        if (style.lineColor!=0){
            lineBottom.setBackgroundColor(style.lineColor);
        }
    }

    /**
     * 设置标题icon颜色
     */
    public void setImgLeftColor(int color) {
        // Passes the icon_back resource rather than imgLeft's current drawable.
        JsUtil.setImageColor(imgLeft, R.drawable.icon_back, color);
    }

    public void setBackground(int start, int end) {
        JsUtil.setBackgrounds(WebViewActionBar.this, start, end);
    }

    @Override
    public void onClick(View v) {
        if (listener!=null){
            // The image and the text on one side share a callback, and v tells the listener which
            // of them was tapped.
            if (v==imgLeft||v==tvLeft){
                listener.onBtnLeft(v);
            }else if (v==imgRight||v==tvRight){
                listener.onBtnRight(v);
            }
        }
    }
}
