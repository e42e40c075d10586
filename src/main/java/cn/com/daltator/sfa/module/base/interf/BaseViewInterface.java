/*
 * Splits screen setup into binding views from a root View and loading data.
 */
package cn.com.daltator.sfa.module.base.interf;

import android.view.View;

public interface BaseViewInterface {
     void initView(View view);
     void initData();
}
