/*
 * Keeps a work-log form's fields as LiveData strings and copies them into an EntityWorkLog. It
 * returns the DAO's Completable so the caller can run the write. Saving checks that price and
 * quantity are filled in before it changes the entity, and both save and delete return null
 * instead of a Completable when input is missing or a step throws. Callers must check for null.
 * Instances come from LiveDataVMFactory, which uses the application singleton.
 */
package com.obtador.calendertool.ui.activity.account

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obtador.calendertool.MyApplication
import com.obtador.calendertool.db.CalenderToolDatabase
import com.obtador.calendertool.db.entity.EntityWorkLog
import com.obtador.calendertool.utils.TimeUtil
import io.reactivex.Completable

class EditAccountViewModel(
    application: Application
) : AndroidViewModel(application) {
    val ldPrice = MutableLiveData<String>()
    val ldNumber = MutableLiveData<String>()
    /**
     * Starts with a preset type, so con_type_ is set even if the user never picks one.
     */
    val ldType = MutableLiveData<String>("工资")
    val ldDate = MutableLiveData<String>()
    val ldRemarks = MutableLiveData<String>()

    /**
     * Returns null after a toast when price or quantity is null or blank, so the entity is left
     * unchanged in those cases.
     */
    fun upData(entityWorkLog: EntityWorkLog): Completable? {
        ldPrice.value.let {
            if(it.isNullOrBlank()){
                Toast.makeText(getApplication(), "要填写单价才行哦", Toast.LENGTH_SHORT).show()
                return null
            }
        }

        ldNumber.value.let {
            if(it.isNullOrBlank()){
                Toast.makeText(getApplication(), "您还没有填写数量呢", Toast.LENGTH_SHORT).show()
                return null
            }
        }

        try {
            entityWorkLog.run {
                unit_price_ = ldPrice.value!!.toDouble()
                number_ = ldNumber.value?.toDouble() ?: 0.0
                // The amount is the price times the quantity, so a price of "12.5" with a quantity
                // of "4" stores 50.0.
                amount_ = ldPrice.value!!.toDouble() * (ldNumber.value?.toDouble() ?: 0.0)
                con_type_ = ldType.value
                remark_ = ldRemarks.value
                time_ = ldDate.value
                edit_at_ = TimeUtil.getStringDate()
                // not yet synced with the server
                sync_ = 0
            }
            return CalenderToolDatabase.getInstance(getApplication()).entityWorkLogDao()
                .insert(entityWorkLog)
        } catch (e : Exception) {
            return null
        }
    }

    fun delete(entityWorkLog: EntityWorkLog): Completable? {
        try {
            // a record already on the server is only marked for deletion
            return if(entityWorkLog.sync_ == 9) {
                // Setting -1 and inserting again keeps the row so it can be recognised later; any
                // other sync value removes the row outright.
                entityWorkLog.sync_ = -1
                CalenderToolDatabase.getInstance(getApplication()).entityWorkLogDao().insert(entityWorkLog)
            } else {
                CalenderToolDatabase.getInstance(getApplication()).entityWorkLogDao().delete(entityWorkLog)
            }
        } catch (e : Exception) {
            return null
        }
    }

    /**
     * Ignores modelClass and always builds an EditAccountViewModel, so it should only be used to
     * request this class.
     */
    object LiveDataVMFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EditAccountViewModel(
                application = MyApplication.getInstance()
            ) as T
        }
    }
}
