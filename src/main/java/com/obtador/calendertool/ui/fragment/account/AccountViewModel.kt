/*
 * Holds the form for one work log entry as LiveData fields and turns it into an EntityWorkLog
 * insert. init sets the log type and fills in the current date string and a quantity of 1.0. save
 * checks price and quantity, showing a toast and returning null when either is blank. Otherwise it
 * builds the entity and returns the DAO's insert Completable for the caller to subscribe to. The
 * nested factory builds the model from the application instance.
 */
package com.obtador.calendertool.ui.fragment.account

import android.app.Application
import android.widget.Toast

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import cn.rennolor.scyh_account.ScyhAccountLib

import com.obtador.calendertool.MyApplication
import com.obtador.calendertool.R
import com.obtador.calendertool.db.CalenderToolDatabase
import com.obtador.calendertool.db.entity.EntityWorkLog
import com.obtador.calendertool.threadpools.IDCenterUtils
import com.obtador.calendertool.utils.TimeUtil

import io.reactivex.Completable

class AccountViewModel (application: Application) : AndroidViewModel(application){
    var type = 0
    val ldPrice = MutableLiveData<String>()
    val ldNumber = MutableLiveData<String>()
    /**
     * Defaults to the wages string resource and is saved as con_type_.
     */
    val ldType = MutableLiveData<String>(MyApplication.context.getString(R.string.wages))
    val ldDate = MutableLiveData<String>()
    val ldRemarks = MutableLiveData<String>()
    var ldEdit = MutableLiveData<Boolean>(false)

    /**
     * Guards save against being entered again while an entity is built, and is reset to true on
     * both the success and the failure path.
     */
    private var clickAble = true

    fun init(position: Int){
        type = position
        ldDate.value = TimeUtil.getStringDate()
        ldNumber.value = "1.0"
    }

    fun save():Completable?{
        val priceStr = ldPrice.value
        if(priceStr.isNullOrBlank()){
            Toast.makeText(getApplication(), MyApplication.context.getString(R.string.price),Toast.LENGTH_SHORT).show()
            return null
        }
        val numberStr = ldNumber.value
        if (numberStr.isNullOrBlank()){
            Toast.makeText(getApplication(), MyApplication.context.getString(R.string.quantity),Toast.LENGTH_SHORT).show()
            return null
        }
        if(clickAble){//防止连续点击 当保存完毕后将变量置回true
            clickAble = false
            try {
                val entityWorkLog = EntityWorkLog()
                entityWorkLog.id_ = IDCenterUtils.getCommonUUID()
                //ScyhAccountId
                val loginAccountId = ScyhAccountLib.getInstance().loginAccountId
                // With no logged-in account, the entry is stored under a fixed placeholder account
                // id.
                if (loginAccountId == null){
                    entityWorkLog.account_id_ = "游客"
                }else{
                    entityWorkLog.account_id_ = loginAccountId
                }
                entityWorkLog.type_ = type
                // Non-numeric text throws NumberFormatException, caught below and shown in a toast.
                entityWorkLog.unit_price_ = priceStr.toDouble()
                entityWorkLog.number_ = ldNumber.value?.toDouble()?:0.0
                // The amount is price times quantity, so a price of "12.5" and a quantity of "2"
                // give 25.0.
                entityWorkLog.amount_ = priceStr.toDouble() * (ldNumber.value?.toDouble()?:0.0)
                entityWorkLog.con_type_ = ldType.value
                entityWorkLog.remark_ = ldRemarks.value
                entityWorkLog.time_ = ldDate.value
                //创建日期
                entityWorkLog.create_at_ = TimeUtil.getStringDate()
                // Every new row starts with sync_ set to 0.
                entityWorkLog.sync_ = 0

                clickAble = true
                return CalenderToolDatabase.getInstance(getApplication()).entityWorkLogDao().insert(entityWorkLog)
            }catch (e:Exception){
                Toast.makeText(getApplication(), MyApplication.context.getString(R.string.failed) + e.message,Toast.LENGTH_SHORT).show()
                clickAble = true
            }
        }
        return null
    }

    object LiveDataVMFactory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested model class is ignored, and an AccountViewModel is always returned and
            // cast to T.
            return AccountViewModel(MyApplication.getInstance()) as T
        }
    }

}
