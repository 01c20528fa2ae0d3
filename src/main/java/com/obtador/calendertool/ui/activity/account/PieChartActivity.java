/*
 * Draws a pie chart of the current user's records for one month. The type field selects the view:
 * 0 and 1 load only records of that type and give each record a slice labelled by its con_type_.
 * -1 loads every record and reduces them to two slices, the income and expense sums. Each tab tap
 * or month pick updates the fields, then getPieData resolves the user, and getData queries the
 * database on the io thread. The list is handed to setDataUI on the main thread, which builds the
 * data set and calls showChart, or shows the cv view when the list is empty.
 */
package com.obtador.calendertool.ui.activity.account;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.rennolor.scyh_account.ScyhAccountLib;
import cn.rennolor.scyh_account.statusbar.StatusBarUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.obtador.calendertool.R;
import com.obtador.calendertool.db.CalenderToolDatabase;
import com.obtador.calendertool.db.entity.EntityWorkLog;
import com.obtador.calendertool.utils.TimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼状图
 */

public class PieChartActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "PieChartActivity";
    private PieChart mChart;
    private TextView tv_sr, tv_zc, tv_hz, month, cv;
    private int type = 0; //0 收入  1 支出  -1  汇总
    /**
     * Month string shown in the month view and passed to every query. It starts as TimeUtil's
     * current month and is replaced by the picker.
     */
    private String date = null;
    /**
     * Per-type totals for the chart centre, recomputed only when the list for the matching tab
     * arrives; the summary tab computes its balance locally instead.
     */
    private double incomeTotal = 0, outPayTotal = 0;
    /**
     * Only cleared by getData, which drops an older load while still accepting new ones, and
     * disposed for good in onDestroy.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pie_chart);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        mChart = findViewById(R.id.chart);
        initChart();
        tv_sr = findViewById(R.id.tv_sr);
        tv_zc = findViewById(R.id.tv_zc);
        tv_hz = findViewById(R.id.tv_hz);
        month = findViewById(R.id.month);
        cv = findViewById(R.id.cv);
        findViewById(R.id.icon_month).setOnClickListener(this);
        month.setOnClickListener(this);
        tv_sr.setOnClickListener(this);
        tv_zc.setOnClickListener(this);
        tv_hz.setOnClickListener(this);
        // The income tab starts highlighted because type starts at 0, matching the first load
        // below.
        tv_sr.setTextColor(0xFF2E8B57);
        date = TimeUtil.getStringMonth();
        month.setText(date);
        getPieData();
    }

    private void initChart() {
        mChart.setUsePercentValues(false);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        // Hole radius 58 and translucent ring 61 are percentages of the chart radius, leaving a
        // thin translucent band around the centre text.
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.animateY(1400, Easing.EaseInOutQuad);
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        mChart.setEntryLabelColor(Color.BLUE);
        mChart.setEntryLabelTextSize(10f);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showChart(PieData pieData) {
        mChart.setVisibility(View.VISIBLE);
        cv.setVisibility(View.GONE);
        // For the summary tab neither branch applies, because setDataUI has already set the
        // balance as centre text before calling here.
        if (type == 0) {
            //总收入
            mChart.setCenterText(getApplicationContext().getString(R.string.total) + incomeTotal);
        } else if (type == 1) {
            //总支出
            mChart.setCenterText(getApplicationContext().getString(R.string.total) + outPayTotal);
        }
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.BLACK);
        mChart.setData(pieData);
        // Passing null clears any slice left highlighted from the previous data set.
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    /**
     * 获取数据源
     */
    private void getPieData() {
        // When no account is logged in, the query uses a fixed guest name in place of an account
        // id.
        String user = ScyhAccountLib.getInstance().getLoginAccountId();
        if (user == null) {
            getData("游客");
        } else {
            getData(user);
        }
    }

    private void getData(String user) {
        // The summary loads every record of the month, and the other tabs load only records of the
        // chosen type. A load still running for an earlier tab or month is cancelled.
        mDisposable.clear();
        if (type == -1) {
            //汇总
            mDisposable.add(CalenderToolDatabase.getInstance(getApplication()).entityWorkLogDao().getData(user, date)
                    .subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::setDataUI, throwable -> Log.e(TAG, "getPieData: ", throwable)));
        } else {
            mDisposable.add(CalenderToolDatabase.getInstance(getApplication()).entityWorkLogDao().getData(user, type, date).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        if (type == 0) {
                            incomeTotal = 0;
                            for (EntityWorkLog entityWorkLog : list) {
                                incomeTotal += entityWorkLog.getAmount_();
                            }
                        } else if (type == 1) {
                            outPayTotal = 0;
                            for (EntityWorkLog entityWorkLog : list) {
                                outPayTotal += entityWorkLog.getAmount_();
                            }
                        }
                        setDataUI(list);
                    }, throwable -> {
                        Log.e(TAG, "getPieData: ", throwable);
                    }));
        }
    }

    private void setDataUI(List<EntityWorkLog> list) {
        Log.e(TAG, "setDataUI: " + list.size());
        double income = 0.0;
        double out = 0.0;
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        // An empty list hides the chart and shows cv instead of drawing an empty pie.
        if (list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                EntityWorkLog entityWorkLog = list.get(i);
                // On the type tabs each record becomes its own slice. Records sharing a con_type_
                // are not merged, so they appear as separate slices with the same label.
                if (type != -1) {
                    String con_type_ = entityWorkLog.getCon_type_();
                    double amount_ = entityWorkLog.getAmount_();
                    pieEntries.add(new PieEntry((float) amount_, con_type_));
                } else {
                    //汇总
                    int entryType = entityWorkLog.getType_();
                    // Records whose type is neither 0 nor 1 are left out of both sums.
                    if (entryType == 0) {
                        //收入
                        income += entityWorkLog.getAmount_();
                    } else if (entryType == 1) {
                        //支出
                        out += entityWorkLog.getAmount_();
                    }
                }
            }
            // Example: income rows of 300 and 200 and one expense of 120 give income 500 and out
            // 120. The centre text is the balance label followed by 380.0, with two slices of 500
            // and 120.
            if (type == -1) {
                mChart.setCenterText(getApplicationContext().getString(R.string.balance) + (income - out));
                pieEntries.add(new PieEntry((float) income,
                        getApplicationContext().getString(R.string.icom)));
                pieEntries.add(new PieEntry((float) out,
                        getApplicationContext().getString(R.string.expenditure)));
            }
            PieDataSet pieDataSet = new PieDataSet(pieEntries, " ");
            pieDataSet.setSliceSpace(5f);
            // Four colors are given, and when there are more slices than colors the chart library
            // reuses them in order from the first.
            List<Integer> colors = new ArrayList<>();
            colors.add(Color.rgb(205, 205, 205));
            colors.add(Color.rgb(114, 188, 223));
            colors.add(Color.rgb(255, 123, 124));
            colors.add(Color.rgb(57, 135, 200));
            pieDataSet.setColors(colors);
            // densityDpi / 160 is the dp-to-pixel factor, so a tapped slice moves out by 5 dp; at
            // 480 dpi that is 15 px.
            pieDataSet.setSelectionShift(getResources().getDisplayMetrics().densityDpi / 160f * 5);
            pieDataSet.setValueLinePart1OffsetPercentage(80.f);
            pieDataSet.setValueLinePart1Length(0.2f);
            pieDataSet.setValueLinePart2Length(0.4f);
            pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            PieData pieData = new PieData(pieDataSet);
            cv.setVisibility(View.GONE);
            showChart(pieData);
        } else {
            mChart.setVisibility(View.GONE);
            cv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending queries from calling back into views of a destroyed activity.
        mDisposable.dispose();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_sr) {
            tv_sr.setTextColor(0xFF2E8B57);
            tv_zc.setTextColor(Color.BLACK);
            tv_hz.setTextColor(Color.BLACK);
            type = 0;
            getPieData();
        } else if (id == R.id.tv_zc) {
            tv_zc.setTextColor(0xFF2E8B57);
            tv_sr.setTextColor(Color.BLACK);
            tv_hz.setTextColor(Color.BLACK);
            type = 1;
            getPieData();
        } else if (id == R.id.tv_hz) {
            type = -1;
            getPieData();
            tv_hz.setTextColor(0xFF2E8B57);
            tv_sr.setTextColor(Color.BLACK);
            tv_zc.setTextColor(Color.BLACK);
        } else if (id == R.id.month || id == R.id.icon_month) {
            // The lambda's date parameter is the picked Date and shadows the field, so the field
            // is set through this.date. The boolean array turns on only the year and month wheels.
            new TimePickerBuilder(this, (date, v1) -> {
                String time = TimeUtil.getStringMonthByFormat(date);
                month.setText(time);
                this.date = time;
                getPieData();
            }).setType(new boolean[]{true, true, false, false, false, false}).build().show();
        }
    }
}
