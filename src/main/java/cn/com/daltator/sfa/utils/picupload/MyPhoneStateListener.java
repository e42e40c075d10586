/*
 * Reports the strongest mobile cell signal, in dBm, to a callback. init stores the callback and
 * looks up the TelephonyManager, and register then subscribes this listener to signal-strength
 * changes. Each change reads every visible cell, keeps the dBm of the GSM, CDMA, WCDMA, LTE and
 * (from Android Q) NR cells, and passes the largest to the callback. The value 1 is reported
 * instead when there is no manager or no usable reading. init must run before register, because
 * register and the change handler both use the fields init sets.
 */
package cn.com.daltator.sfa.utils.picupload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyPhoneStateListener extends PhoneStateListener {
    private TelephonyManager tm;

    /**
     * If the service lookup throws, tm stays null, so a later register reports 1 instead of
     * listening.
     */
    public void init(Context context,InfoCallback callback) {
        this.callback=callback;
        TelephonyManager manager= null;
        try {
            manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            tm=manager;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private InfoCallback callback;
    /**
     * Without a manager there is nothing to listen to, so the callback gets 1 at once.
     */
    public void register(){
        if (tm==null){
            callback.onGetMobileInfoResult(1);
            return;
        }
        tm.listen(this,PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }
    /**
     * Passing LISTEN_NONE with this same listener ends the updates that register started; with no
     * manager this does nothing.
     */
    public void unRegister(){
        if (null!=tm){
            tm.listen(this,PhoneStateListener.LISTEN_NONE);
        }
    }
    @SuppressLint("MissingPermission")
    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        // Cell info is read fresh on every change rather than taken from the signalStrength
        // argument, so all cells can be compared.
        List<CellInfo> allCellInfo = tm.getAllCellInfo();
        if (allCellInfo == null) allCellInfo = Collections.emptyList();
        List<Integer> mSignalStrengthList = new ArrayList<>();
        for (CellInfo c:allCellInfo){
            // Stays 1 for a cell of a type not matched below, and is then left out of the list.
            int signalGrade_dbm =1;//dBm
            // An exception for one cell lands in the catch below, which skips only that cell; the
            // loop goes on with the rest.
            try {
                if (c instanceof CellInfoGsm){
                    CellSignalStrengthGsm cellSignalStrength = ((CellInfoGsm) c).getCellSignalStrength();
                    signalGrade_dbm=cellSignalStrength.getDbm();
                }else if (c instanceof CellInfoCdma){
                    CellSignalStrengthCdma cellSignalStrength = ((CellInfoCdma) c).getCellSignalStrength();
                    signalGrade_dbm=cellSignalStrength.getDbm();
                }else if (c instanceof CellInfoWcdma){
                    CellSignalStrengthWcdma cellSignalStrength = ((CellInfoWcdma) c).getCellSignalStrength();
                    signalGrade_dbm=cellSignalStrength.getDbm();
                }else if (c instanceof CellInfoLte){
                    CellSignalStrengthLte cellSignalStrength = ((CellInfoLte) c).getCellSignalStrength();
                    signalGrade_dbm=cellSignalStrength.getDbm();
                }else if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q && c instanceof CellInfoNr){
                    CellSignalStrengthNr cellSignalStrength = (CellSignalStrengthNr) ((CellInfoNr) c).getCellSignalStrength();
                    signalGrade_dbm=cellSignalStrength.getDbm();
                }
                if (signalGrade_dbm != 1) mSignalStrengthList.add(signalGrade_dbm);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Ascending sort puts the least negative, strongest value last, e.g. [-78, -105, -90]
        // becomes [-105, -90, -78] and -78 is reported.
        Collections.sort(mSignalStrengthList);
        //取排序后最大的dBm值（信号最强）
        if(mSignalStrengthList.size()>0) {
            int mMobileNetworkSignalStrength = mSignalStrengthList.get(mSignalStrengthList.size()-1);
            callback.onGetMobileInfoResult(mMobileNetworkSignalStrength);
        }else {
            // Reached when there were no cells or none of a handled type, so the caller sees the
            // same 1 as when no manager exists.
            callback.onGetMobileInfoResult(1);
        }
    }

    /**
     * Receives either a dBm reading (normally negative) or 1 when no reading could be made.
     */
    public interface InfoCallback {
        void onGetMobileInfoResult(int dBmStrength);
    }
}
