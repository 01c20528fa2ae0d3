/*
 * Loads work logs for a date from the local database, optionally filtered by type. It uses the
 * logged-in account or, if none, a fixed owner string. Each load sums type 0 amounts as income and
 * all other types as outgoing, then publishes the three totals as strings. It then posts the raw
 * list, which ldData regroups into day sections for the adapter. Each new loadData call cancels
 * the previous query, and onCleared stops any that is pending.
 */
package com.obtador.calendertool.ui.activity.account

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.rennolor.scyh_account.ScyhAccountLib
import com.obtador.calendertool.MyApplication
import com.obtador.calendertool.db.CalenderToolDatabase
import com.obtador.calendertool.db.entity.EntityWorkLog
import com.obtador.calendertool.utils.TimeUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AccountViewModel(application: Application) : AndroidViewModel(application) {
    private val TAG = "AccountViewModel"
    private val mutableLiveData = MutableLiveData<List<EntityWorkLog>>();

    /**
     * Returns an AccountViewModel built with MyApplication.getInstance() whatever class is
     * requested, so it suits only this view model.
     */
    object LiveDataVMFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return AccountViewModel(MyApplication.getInstance()) as T;
        }

    }

    // Groups the logs into sections, starting a new header whenever the day changes
    val ldData: LiveData<List<AccountSection>> = Transformations.map(mutableLiveData) {
        // For time_ values "A 09:00", "A 18:00", "B 08:00" the list becomes: header "A", two logs,
        // header "B", one log.
        val secList = ArrayList<AccountSection>();
        var day: String? = null;
        for (log in it) {
            // day starts null, so the first log always opens a header and an empty list gives no
            // sections. The day key is the text before the first space; a time_ without a space is
            // its own key. A day that reappears after a different day gets a second header.
            if (!day.equals(log.time_.substringBefore(" "))) {
                day = log.time_.substringBefore(" ");
                secList.add(AccountSection(true, day));
            }
            secList.add(AccountSection(log));
        }
        secList;
    }


    /**
     * Only init writes this in this class; loadData does not read it.
     */
    val ldMonth = MutableLiveData<String>();

    /**
     * String forms of the last loaded totals. Each starts as "0" until a load succeeds. The total
     * is income minus outgoing, so it can be negative.
     */
    var ldTotal = MutableLiveData<String>("0");
    var ldIncome = MutableLiveData<String>("0");
    var ldOutPay = MutableLiveData<String>("0");

    /**
     * Holds the running query's subscription so a later loadData or onCleared can cancel it.
     */
    private val mDisposable = CompositeDisposable()

    /**
     * A null type loads every type; date defaults to the current month in TimeUtil's format. A load
     * still running is cancelled, so only the latest one reaches the LiveData.
     */
    fun loadData(type: Int? = null, date: String = TimeUtil.getStringMonth()) {
        // clear cancels the previous query but, unlike dispose, keeps the container usable for the
        // one added below.
        mDisposable.clear()
        val entityWorkLogDao = CalenderToolDatabase.getInstance(getApplication()).entityWorkLogDao();
        val instance = ScyhAccountLib.getInstance();
        // Without a logged-in account, the queries pass the fixed owner string where an account id
        // would go.
        if (instance.getLoginAccountId() == null) {
            if (type == null) {
                mDisposable.add(entityWorkLogDao.getData("游客", date).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({
                        // All four branches sum in the same way; only the DAO call differs.
                        var totalIncome: Double = 0.0;
                        var totalOutPay: Double = 0.0;
                        for (log in it) {
                            if (log.type_ == 0) {
                                totalIncome += log.amount_;
                            } else {
                                totalOutPay += log.amount_;
                            }
                        }
                        // This runs on the main thread because of observeOn, so setValue is used.
                        // Type 0 amounts of 50.0 plus a type 1 amount of 20.0 give "50.0", "20.0"
                        // and "30.0". An empty result gives "0.0" for each.
                        ldIncome.value = totalIncome.toString();
                        ldOutPay.value = totalOutPay.toString();
                        ldTotal.value = (totalIncome - totalOutPay).toString();
                        // The totals are set at once, while postValue delivers the list on a later
                        // main-thread pass. Total observers can therefore update before ldData
                        // regroups the list.
                        mutableLiveData.postValue(it);
                    }, {
                        // A failed query is only logged; the totals and list keep their previous
                        // values.
                        Log.e(TAG, "loadData: ", it);
                    })
                );

            } else {
                // Same as above, but only logs of the given type.
                mDisposable.add(entityWorkLogDao.getData("游客", type, date)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({
                        var totalIncome: Double = 0.0;
                        var totalOutPay: Double = 0.0;
                        for (log in it) {
                            if (log.type_ == 0) {
                                totalIncome += log.amount_;
                            } else {
                                totalOutPay += log.amount_;
                            }
                        }
                        ldIncome.value = totalIncome.toString();
                        ldOutPay.value = totalOutPay.toString();
                        ldTotal.value = (totalIncome - totalOutPay).toString();
                        mutableLiveData.postValue(it);
                    }, {
                        Log.e(TAG, "loadData: ", it);
                    })
                );
            }
        } else {
            if (type == null) {
                // These queries use the logged-in account id: all types here, one type in the
                // branch below.
                mDisposable.add(
                    entityWorkLogDao.getData(ScyhAccountLib.getInstance().getLoginAccountId(), date)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe({
                            var totalIncome: Double = 0.0;
                            var totalOutPay: Double = 0.0;
                            for (log in it) {
                                if (log.type_ == 0) {
                                    totalIncome += log.amount_;
                                } else {
                                    totalOutPay += log.amount_;
                                }
                            }
                            ldIncome.value = totalIncome.toString();
                            ldOutPay.value = totalOutPay.toString();
                            ldTotal.value = (totalIncome - totalOutPay).toString();
                            mutableLiveData.postValue(it);
                        }, {
                            Log.e(TAG, "loadData: ", it);
                        })
                );

            } else {
                mDisposable.add(
                    entityWorkLogDao.getData(ScyhAccountLib.getInstance().getLoginAccountId(), type, date)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe({

                            var totalIncome: Double = 0.0;
                            var totalOutPay: Double = 0.0;
                            for (log in it) {
                                if (log.type_ == 0) {
                                    totalIncome += log.amount_;
                                } else {
                                    totalOutPay += log.amount_;
                                }
                            }
                            ldIncome.value = totalIncome.toString();
                            ldOutPay.value = totalOutPay.toString();
                            ldTotal.value = (totalIncome - totalOutPay).toString();
                            mutableLiveData.postValue(it);
                        }, {
                            Log.e(TAG, "loadData: ", it);
                        })
                );
            }
        }

    }


    /**
     * Cancels any running query so its callback cannot write LiveData after the view model is
     * gone.
     */
    override fun onCleared() {
        mDisposable.dispose()
    }

    /**
     * Sets ldMonth to the current month in TimeUtil's format; its value stays null until this
     * runs.
     */
    fun init() {
        ldMonth.value = TimeUtil.getStringMonth();
    }
}
