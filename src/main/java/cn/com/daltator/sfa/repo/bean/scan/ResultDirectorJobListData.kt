/*
 * Serializable post entry holding a name and a code, plus an observable choose flag that starts
 * false.
 */
package cn.com.daltator.sfa.repo.bean.scan

import androidx.databinding.ObservableField

import java.io.Serializable

class ResultDirectorJobListData : Serializable {
    var postName : String? = null
    var postCode : String? = null
    var choose : ObservableField<Boolean> = ObservableField(false)
}
