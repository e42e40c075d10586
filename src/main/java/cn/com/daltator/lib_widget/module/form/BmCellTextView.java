/*
 * Read-only title and content row. The constructors inflate layout_bm_cell_text into this view,
 * the XML cell_title attribute sets the title once, and setContentText is the only way to change
 * the content.
 */
package cn.com.daltator.lib_widget.module.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import cn.com.daltator.lib_widget.R;
import cn.com.daltator.lib_widget.base.BaseBMView;

/**
 * 只读的单元格：左侧标题，右侧内容
 */
public class BmCellTextView extends BaseBMView {
    private TextView txtTitle;
    private TextView txtContent;

    public BmCellTextView(Context context) {
        super(context);
        init(null);
    }

    public BmCellTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // attachToRoot=true adds the inflated layout as a child of this FrameLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_bm_cell_text, this, true);
        txtTitle = findViewById(R.id.txt_title);
        txtContent = findViewById(R.id.txt_content);
        // The code-only constructor passes null, leaving the title empty.
        if (attrs != null) {
            android.content.res.TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BmCellTextView);
            txtTitle.setText(a.getText(R.styleable.BmCellTextView_cell_title));
            a.recycle();
        }
    }

    public void setContentText(CharSequence text) {
        txtContent.setText(text);
    }
}
