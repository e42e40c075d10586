/*
 * Runnable that holds sixteen values fixed at construction and, when run, hands them all to
 * PicUploadUtil.Companion.runUpload. It lets that call be queued or run later on another thread,
 * with its arguments frozen in final fields.
 */
package cn.com.daltator.sfa.utils.picupload;

import android.content.Context;

import java.util.ArrayList;

import kotlin.jvm.functions.Function6;

public final class PicUploadUtilCompanionLambda implements Runnable {
    public final ArrayList f$0;
    public final Function6 f$1;
    public final boolean f$10;
    public final boolean f$11;
    public final Context f$12;
    public final boolean f$13;
    public final boolean f$14;
    public final String f$15;
    public final boolean f$2;
    public final boolean f$3;
    public final boolean f$4;
    public final boolean f$5;
    public final boolean f$6;
    public final boolean f$7;
    public final boolean f$8;
    public final String f$9;

    /**
     * Each argument is stored in the field numbered by its position, f$0 to f$15, so the argument
     * order here is exactly the order run passes on.
     */
    public PicUploadUtilCompanionLambda(ArrayList arrayList, Function6 function6, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, String str, boolean z8, boolean z9, Context context, boolean z10, boolean z11, String str2) {
        this.f$0 = arrayList;
        this.f$1 = function6;
        this.f$2 = z;
        this.f$3 = z2;
        this.f$4 = z3;
        this.f$5 = z4;
        this.f$6 = z5;
        this.f$7 = z6;
        this.f$8 = z7;
        this.f$9 = str;
        this.f$10 = z8;
        this.f$11 = z9;
        this.f$12 = context;
        this.f$13 = z10;
        this.f$14 = z11;
        this.f$15 = str2;
    }

    @Override
    public final void run() {
        // Fields go out in numeric order, matching the parameter order of runUpload; reordering
        // either side would silently swap the many boolean arguments.
        PicUploadUtil.Companion.runUpload(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15);
    }
}
