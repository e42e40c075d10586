/*
 * Implements a cascading level picker: a row of tabs in llContent, one for each level that has a
 * choice, followed by the select tab tvSelect, above a ViewPager holding one ItemListView page per
 * level, with vInd sliding under the active tab. setInitData builds the state from nested lists. A
 * row click passes through onListItemSelectedChange to the IJDAddressSelectView listener, and the
 * results come back through addChoose, which adds a level after the last one, or addSelected,
 * which changes an earlier level and drops the levels after it; selectFinish ends the selection.
 * list, vpList, the tab children and curPos share one level index, and isLoading blocks clicks and
 * page handling from showWaiting until stopWaiting.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import cn.com.daltator.lib_widget.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 京东地址选择器
 */
public class JDAddressSelectView extends FrameLayout implements View.OnClickListener, TabItemView.IItemView, ItemListView.OnSelectedChangeListener {
    //与万恶的layout对应的成员变量
    private LinearLayout llContent;
    private TabItemView tvSelect;
    private ProgressBar pb;
    private View vInd;
    private ViewPager vp;
    private View vMask;
    //tab的宽
    private int tvSelectWidth;
    //动画
    private ObjectAnimator animIn;
    //数据源结构
    private List<Item> list;
    //可定义的属性
    private int maxDepth;
    /**
     * Every tab gets this margin on both sides, so the width arithmetic counts each tab as its
     * width plus 2 * margin.
     */
    private int margin;
    /**
     * Tab text wider than this is shortened with an ellipsis in setTabText.
     */
    private int maxWidth;
    private int normalTabColor;
    private int selectedTabColor;
    private int normalItemColor;
    private int selectedItemColor;
    private int selectedItemPic;
    //当前状态是否可点击
    private boolean isLoading = false;
    //页面适配器
    private ItemListViewPagerAdapter itemListViewPagerAdapter;
    /**
     * Page i shows the options of level i and stays parallel to list.
     */
    private List<ItemListView> vpList;
    //回调
    private IJDAddressSelectView listener;
    //当前页
    private int curPos = -1;
    //统一动画时长
    private int duration = 200;

    public JDAddressSelectView(Context context) {
        super(context);
        init(null);
    }

    public JDAddressSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs){
        //新tab的渐显动画，目标在使用时设置
        animIn = ObjectAnimator.ofFloat(null, View.ALPHA, 0.0F, 1.0F).setDuration(duration);
        // Attributes are read before inflating because margin and selectedTabColor are applied to
        // the inflated views below.
        initAttr(attrs);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_jd_select_address, this, true);
        llContent = v.findViewById(R.id.ll_content);
        tvSelect = v.findViewById(R.id.tv_select);
        pb = v.findViewById(R.id.pb);
        vInd = v.findViewById(R.id.v_ind);
        vp = v.findViewById(R.id.vp);
        vMask = v.findViewById(R.id.v_mask);
        tvSelect.setTextColor(getResources().getColor(R.color.txt_999));
        LinearLayout.LayoutParams lpTemp = (LinearLayout.LayoutParams) tvSelect.getLayoutParams();
        lpTemp.setMargins(margin, 0, margin, 0);
        tvSelect.requestLayout();
        vInd.setBackgroundColor(selectedTabColor);
        // Tabs are only ever added in code, so any children from the layout are removed.
        llContent.removeAllViews();
        pb.setVisibility(GONE);
        tvSelect.setVisibility(VISIBLE);
        tvSelect.setOnClickListener(this);
        vMask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //吞掉触摸事件
            }
        });

        // Measured once; it serves as the select tab's width in setInitData and in both setPage
        // methods.
        tvSelectWidth = (int) tvSelect.getPaint().measureText(getResources().getString(R.string.txt_select));
        // Keeps pages up to two away from the current one alive rather than rebuilding them.
        vp.setOffscreenPageLimit(2);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both swipes and setCurrentItem arrive here; while loading, setPage is skipped,
                // which is why animLLContent moves the indicator itself.
                if(position != curPos && !isLoading){//不是当前页且不在加载中
                    setPage(position);
                }
            }
        });
        // Page 0 is treated as current before any data is set.
        curPos = 0;
    }

    /**
     * 获取自定义属性值
     */
    private void initAttr(AttributeSet attrs) {
        // Defaults are assigned first so any attribute absent from XML keeps them; the loop visits
        // only attributes actually present.
        maxDepth = 3;
        margin = (int) getResources().getDimension(R.dimen.space_12);
        maxWidth = (int) getResources().getDimension(R.dimen.max_width);
        normalTabColor = getResources().getColor(R.color.txt_333);
        selectedTabColor = getResources().getColor(R.color.txt_blue);
        normalItemColor = getResources().getColor(R.color.txt_333);
        selectedItemColor = getResources().getColor(R.color.txt_blue);
        selectedItemPic = R.mipmap.default_checked;

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.JDAddressSelectView);
        int c = a.getIndexCount();
        for(int i = 0; i < c; i++){
            int attr = a.getIndex(i);
            if(attr == R.styleable.JDAddressSelectView_max_depth){
                maxDepth = a.getInt(attr, 3);
            }else if(attr == R.styleable.JDAddressSelectView_margin_width){
                margin = a.getDimensionPixelSize(attr, (int) getResources().getDimension(R.dimen.space_12));
            }else if(attr == R.styleable.JDAddressSelectView_max_tab_width){
                maxWidth = a.getDimensionPixelSize(attr, (int) getResources().getDimension(R.dimen.max_width));
            }else if(attr == R.styleable.JDAddressSelectView_normal_tab_color){
                normalTabColor = a.getColor(attr, getResources().getColor(R.color.txt_333));
            }else if(attr == R.styleable.JDAddressSelectView_selected_tab_color){
                selectedTabColor = a.getColor(attr, getResources().getColor(R.color.txt_blue));
            }else if(attr == R.styleable.JDAddressSelectView_normal_item_color){
                normalItemColor = a.getColor(attr, getResources().getColor(R.color.txt_333));
            }else if(attr == R.styleable.JDAddressSelectView_selected_item_color){
                selectedItemColor = a.getColor(attr, getResources().getColor(R.color.txt_blue));
            }else if(attr == R.styleable.JDAddressSelectView_selected_item_pic){
                selectedItemPic = a.getResourceId(attr, R.mipmap.default_checked);
            }
        }
        a.recycle();
    }

    /**
     * The indicator moves to x and scales horizontally to w times its laid-out width, both over
     * duration. Scaling happens around the view's pivot, which is the centre by default, so
     * callers pass x already offset by half the width difference.
     */
    private void animVInd(float x, float w){

        ObjectAnimator animX = ObjectAnimator.ofFloat(vInd, View.X, vInd.getX(), x);
        ObjectAnimator animW = ObjectAnimator.ofFloat(vInd, View.SCALE_X, vInd.getScaleX(), w);
        AnimatorSet set = new AnimatorSet();
        //同时执行上面两个动画
        set.play(animX).with(animW);
        //设置动画持续时间
        set.setDuration(duration);
        //开始执行动画
        set.start();
    }
    //开始加载
    public void showWaiting(){
        setClickEnabled(false);
    }
    //结束加载
    public void stopWaiting(){
        setClickEnabled(true);
    }

    /**
     * isLoading gates tab clicks, row selections, select-tab clicks and page handling; the mask
     * and progress bar show the same state.
     */
    private void setClickEnabled(boolean enable){
        if(enable){
            isLoading = false;
            vMask.setVisibility(GONE);
            pb.setVisibility(GONE);
        }else {
            isLoading = true;
            vMask.setVisibility(VISIBLE);
            pb.setVisibility(VISIBLE);
        }
    }

    public void setListener(IJDAddressSelectView listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if(isLoading){
            return;
        }
        if(v.getId() == R.id.tv_select){
            // curPos equal to the tab count means the select page is already showing.
            if(curPos == llContent.getChildCount()){//当前已经是选择中状态
                //这里点击无响应，但是能吞掉事件
            }else{//取消选择
                if(list == null || list.isEmpty()){//当前无数据，那么选择无效
                    return;
                }
                //切换到"请选择"页
                vp.setCurrentItem(llContent.getChildCount(), true);

            }
        }
    }
    //添加条目
    private void addItemList(final int tabPos, Item data){
        // Each level gets a freshly inflated page, whose layout root must be an ItemListView;
        // pages are appended, so levels must be added in index order to stay aligned with list.
        ItemListView v = (ItemListView) LayoutInflater.from(getContext()).inflate(R.layout.item_jd_select_list_pager, null, false);
        v.initAttrs(normalItemColor, selectedItemColor, selectedItemPic);
        v.setListener(this);
        v.setData(tabPos, data);
        vpList.add(v);
    }
    /**
     * 设置初始数据，适合初始值或点条目之后
     * @param o 数据List、选中状态列表，分别要求：是IItem、可定位（为-1则无选中）；二者同大小
     * @param selectedPos 选中位置
     */
    @SuppressWarnings("unchecked")
    public void setInitData(List o, List<Integer> selectedPos){
        if(o == null || o.isEmpty()){return;}
        if(o.size() > maxDepth){//如果传入过多，也不展示
            return;
        }
        // Every level needs a selected index (-1 for none); a size mismatch aborts before any
        // state is touched.
        if(selectedPos == null || selectedPos.size() != o.size()){
            return;
        }
        if(list == null){
            list = new ArrayList<>();
            vpList = new ArrayList<>();
        }else{
            list.clear();
            vpList.clear();
        }
        int s = o.size();
        // Each old tab's width and both margins are subtracted so llContent's width is back at its
        // base before the new tabs are added to it.
        for(int i = 0; i < llContent.getChildCount(); i++){
            llContent.getLayoutParams().width -= llContent.getChildAt(i).getLayoutParams().width + 2 * margin;
        }
        llContent.removeAllViews();

        for(int i = 0; i < s; i++){
            // Each level's options are copied into a new list, so adding to or removing from the
            // caller's list later does not change the Item.
            List lo = (List) o.get(i);
            List lTemp = new ArrayList();
            lTemp.addAll(lo);
            Item it = new Item(lTemp);
            it.selectedIndex = selectedPos.get(i);
            list.add(it);
            addItemList(i, it);
        }
        if(list == null || list.size() > maxDepth){
            return;
        }
        s = list.size();
        int sum = 0, ns = 0, lw = 0, tvw = tvSelectWidth;
        //初始化条目
        for(int i = 0; i < s; i++){
            Item it = list.get(i);
            if(it.selectedIndex > -1){
                ns ++;
                tvw = addItemView(i, it, false, false);
                sum += tvw + 2 * margin;
                if(ns < s){//有最后一个条目，且不等于选择一栏
                    lw += tvw + 2 * margin;
                }
            }
        }
        // A level without a selection remains, so the select tab is shown and becomes current;
        // otherwise the last real tab is checked and current, and the select tab is hidden.
        if(ns < s){//最后一栏是选择一栏
            tvw = tvSelectWidth;
            tvSelect.setVisibility(VISIBLE);
            curPos = ns;
        }else{//如果最后一栏有选中一栏
            ((TabItemView) llContent.getChildAt(ns - 1)).setChecked(true);
            tvSelect.setVisibility(GONE);
            curPos = s - 1;
        }
        //调整宽度
        llContent.getLayoutParams().width += sum;
        llContent.requestLayout();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) vInd.getLayoutParams();
        lp.width = tvw;
        // The indicator starts at the current tab's left edge, with a width of either that tab or
        // the select label; in the [3, 5] example that is 12 + 84 = 96 and width 80.
        lp.setMargins(margin + lw, 0, 0, 0);
        vInd.requestLayout();

        itemListViewPagerAdapter = new ItemListViewPagerAdapter();
        itemListViewPagerAdapter.setList(vpList);
        vp.setAdapter(itemListViewPagerAdapter);
        vp.setCurrentItem(list.size() - 1);

    }

    /**
     * 添加条目，返回条目宽度
     */
    private int addItemView(int tabPos, Item item, boolean isAnimation, boolean ischecked){
        TabItemView tv =  new TabItemView(getContext());
        tv.initAttrs(normalTabColor, selectedTabColor);
        tv.setListener(this);

        // The tab text is the display name of the chosen option, so item.selectedIndex must be a
        // valid index here.
        String txt = item.list.get(item.selectedIndex).getDisplayName();

        // The returned text width becomes the tab's LayoutParams width.
        int w = setTabText(tv, tabPos, txt);
        tv.setChecked(ischecked);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, LayoutParams.MATCH_PARENT);
        lp.setMargins(margin, 0, margin, 0);
        llContent.addView(tv, lp);
        // animIn is shared, so each start retargets it to the newest tab.
        if(isAnimation){
            animIn.setTarget(tv);
            animIn.start();
        }
        return w;
    }

    /**
     * 设置条目文字，返回文字宽度
     */
    private int setTabText(TabItemView tv, int tabPos, String txt){
        // Characters are removed from the end until the text plus an ellipsis fits maxWidth, and
        // the returned width includes the ellipsis. With maxWidth 100 and a name measuring 130,
        // letters are removed until the name plus "..." measures 100 or less, and that width is
        // returned.
        TextPaint tp = tv.getPaint();
        int w = (int) tp.measureText(txt);

        boolean isEnd = false;
        while(w > maxWidth){
            txt = txt.substring(0, txt.length() - 1);
            w = (int) tp.measureText(txt + "...");
            isEnd = true;
        }
        tv.setData(tabPos, isEnd ? txt + "..." : txt);
        return w;
    }

    //点击tab
    @Override
    public void onClick(int tabPosition, TabItemView tiv) {
        if(isLoading){
            return;
        }
        if(tabPosition == curPos){//点当前条目，无事发生
            return;
        }
        //页面移动，触发onPageSelected
        vp.setCurrentItem(tabPosition, true);
    }
    //选择条目
    @Override
    public void onListItemSelectedChange(int tabPosition, int oldPosition, int newPosition) {
        if(isLoading){
            return;
        }
        if(list == null || list.isEmpty()){
            return;
        }
        //老条目存在
        if(tabPosition < llContent.getChildCount()){//如果是更新条目
            // With maxDepth 3, a row on tab 0 or 1 asks the listener for the next level and blocks
            // input, while a row on tab 2 ends the selection at once.
            if(tabPosition + 1 < maxDepth){//如果还要查数据
                if(listener != null){
                    showWaiting();
                    // This branch covers a level that already has a tab, so a different option is
                    // being chosen there; the listener receives the clicked IItem.
                    listener.onClickSelectedItem(newPosition, (IItem) list.get(tabPosition).list.get(newPosition));
                }
            }else{//已达到最大深度
                //修改选中值并结束选择
                selectFinish(newPosition);
            }
        }else{//老条目不存在
            //判断老条目存在&移动tab+添加条目在addChoose里面已经做了
            //此处只管添加list就可以
            if(tabPosition + 1 < maxDepth){//如果还要查询新选择（新条目）
                if(listener != null){
                    showWaiting();
                    // This branch covers the level shown on the select page, which has no tab yet.
                    listener.onClickChooseItem(newPosition, (IItem) list.get(tabPosition).list.get(newPosition));
                }
            }else{//如果其实新条目超过了最大深度
                //修改选中值并结束选择
                selectFinish(newPosition);
            }
        }
    }

    /**
     * Records newPosition on the level at curPos, then collects the selected option of each level
     * from the first up to the first level without a selection, and passes them to the listener.
     * Selections [2, 5, -1] pass option 2 of level 0 and option 5 of level 1; nothing is recorded
     * without a listener.
     */
    private void selectFinish(int newPosition) {
        if(listener == null){
            return;
        }
        list.get(curPos).selectedIndex = newPosition;
        List lo = new ArrayList();
        for(Item it : list){
            if(it.selectedIndex > -1){
                lo.add(it.list.get(it.selectedIndex));
            }else{
                break;
            }
        }
        listener.onSelectedFinish(lo);
    }

    @SuppressWarnings("unchecked")
    public void addChoose(int selectedPos, List o){
        // An empty result means there is no deeper level, so loading ends and the choice at curPos
        // finishes the selection.
        if(o == null || o.isEmpty()){
            stopWaiting();
            selectFinish(selectedPos);
            return;
        }
        //添加新条目+更新当前条目
        List lTemp = new ArrayList<>();
        lTemp.addAll(o);
        Item it = new Item(lTemp);
        // The new level starts without a selection, so it is shown on the select page.
        it.selectedIndex = -1;
        list.add(it);

        // curPos is the level that was on the select page: it takes the selection, its page marks
        // it, and a page for the new level is appended at curPos + 1.
        Item itemCurPos = list.get(curPos);
        itemCurPos.selectedIndex = selectedPos;
        final ItemListView v = vpList.get(curPos);
        v.setChecked(selectedPos);
        addItemList(curPos + 1, it);
        itemListViewPagerAdapter.notifyDataSetChanged();

        // A tab for curPos is created and faded in, and the select tab stays after it.
        int w = addItemView(curPos, itemCurPos, true, false);

        //计算内容新宽度
        w += llContent.getLayoutParams().width + 2 * margin;
        // The new width is the old width plus the new tab and its margins; for 200, a 60-wide tab
        // and margin 12, that is 284.
        animLLContent(w);
    }

    @SuppressWarnings("unchecked")
    public void addSelected(int selectedPos, List o){
        //如果选中了底一个，则底一个以后的数据会被删除，重新拼接
        if(o == null || o.isEmpty()){
            stopWaiting();
            // Levels after curPos are dropped from list so that selectFinish sees nothing deeper.
            int s = list.size() - 1;
            for(int i = s; i > curPos; i--){
                list.remove(i);
            }
            selectFinish(selectedPos);
            return;
        }
        // A deeper level follows, so the select tab comes back if a completed selection had hidden
        // it.
        if(tvSelect.getVisibility() == GONE){
            tvSelect.setVisibility(VISIBLE);
        }
        //这里一定有tv，且一定有更新
        //删除展示之后的tab
        int w = 0;
        int s = llContent.getChildCount() - 1;
        // Tabs after curPos are removed from the end backwards while their widths plus margins are
        // summed; the old width of the curPos tab is added too because its text is replaced below.
        for(int i = s; i > curPos; i--){

            w += llContent.getChildAt(i).getMeasuredWidth() + 2 * margin;
            llContent.removeViewAt(i);
        }
        w += llContent.getChildAt(curPos).getMeasuredWidth() + 2 * margin;
        //删除保存的list
        s = list.size() - 1;
        // Removing from the end keeps the lower indices valid and keeps list and vpList aligned.
        for(int i = s; i > curPos; i--){
            list.remove(i);
            vpList.remove(i);
        }
        Item itemCurPos = list.get(curPos);
        itemCurPos.selectedIndex = selectedPos;

        List lTemp = new ArrayList<>();
        lTemp.addAll(o);
        Item it = new Item(lTemp);
        it.selectedIndex = -1;
        list.add(it);
        final ItemListView v = vpList.get(curPos);
        v.setChecked(selectedPos);
        addItemList(curPos + 1, it);
        itemListViewPagerAdapter.notifyDataSetChanged();

        // The existing tab at curPos is reused and only its text and width are changed.
        TabItemView tiv = (TabItemView) llContent.getChildAt(curPos);
        String txt = itemCurPos.list.get(itemCurPos.selectedIndex).getDisplayName();
        int wTemp = setTabText(tiv, curPos, txt);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tiv.getLayoutParams();
        lp.width = wTemp;
        tiv.requestLayout();
        //计算内容新宽度：加上当前条目新宽度，减去被删除及当前条目的旧宽度
        w = llContent.getLayoutParams().width + wTemp + 2 * margin - w;
        animLLContent(w);
    }

    /**
     * The width animation, the page move and the indicator move start together, and input stays
     * blocked until the resize ends.
     */
    private void animLLContent(int w){
        ResizeWidthAnimation a = new ResizeWidthAnimation(llContent, w);
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //恢复点击
                stopWaiting();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //设置动画持续时间
        a.setDuration(duration);
        //通过setCurrentItem触发onPageScrolled...
        vp.setCurrentItem(curPos + 1, true);

        // Called directly because onPageSelected ignores the page change while loading; the target
        // width w is passed because llContent still has its old width at this point.
        setPage(curPos + 1, w);
        llContent.startAnimation(a);
    }

    /**
     * The indicator is centred on the target: for a tab at x 40 and 60 wide with a 30-wide
     * indicator, x = 40 + 15 = 55 and the scale is 2, covering 40 to 100.
     */
    private void setPage(int position){
        float x, w;
        //改变当前条目背景，改变vInd位置
        if(position < llContent.getChildCount()){//点条目时，改变按下位置，点tab时，改变顶darwable
            View v = llContent.getChildAt(position);
            x = v.getX() + (v.getMeasuredWidth() - vInd.getMeasuredWidth()) / 2.0F;
            w = (float) v.getMeasuredWidth() / vInd.getMeasuredWidth();
            if(curPos < llContent.getChildCount()){
                ((TabItemView) llContent.getChildAt(curPos)).setChecked(false);
            }
            ((TabItemView) llContent.getChildAt(position)).setChecked(true);
        }else{//可能是展开或收起
            // The select tab is targeted, measured by its label width instead of its view width.
            x = tvSelect.getX() + (tvSelectWidth - vInd.getMeasuredWidth()) / 2.0F;
            w = (float) (tvSelectWidth) / vInd.getMeasuredWidth();
            ((TabItemView) llContent.getChildAt(curPos)).setChecked(false);
            //动画滑动一个，起点位置tv_select的位置，宽度为margin
        }
        animVInd(x, w);
        // curPos is updated last so the branches above can still uncheck the previous tab.
        curPos = position;
    }
    @SuppressWarnings("unchecked")
    private void setPage(int position, int w){
        float x, tw;
        //改变当前条目背景，改变vInd位置
        if(position < llContent.getChildCount()){//点条目时，改变按下位置，点tab时，改变顶darwable
            View v = llContent.getChildAt(position);
            x = v.getX() + (v.getMeasuredWidth() - vInd.getMeasuredWidth()) / 2.0F;
            tw = (float) v.getMeasuredWidth() / vInd.getMeasuredWidth();
            if(curPos < llContent.getChildCount()){
                ((TabItemView) llContent.getChildAt(curPos)).setChecked(false);
            }
            ((TabItemView) llContent.getChildAt(position)).setChecked(true);
        }else{//可能是展开或收起
            //由于在该动画之前已经移动指导块，会造成与延迟偏差
            x = w + margin + (tvSelectWidth - vInd.getMeasuredWidth()) / 2.0F;
            tw = (float) (tvSelectWidth) / vInd.getMeasuredWidth();
            ((TabItemView) llContent.getChildAt(curPos)).setChecked(false);
            //动画滑动一个，起点位置tv_select的位置，宽度为margin
        }
        animVInd(x, tw);
        curPos = position;
    }
}
