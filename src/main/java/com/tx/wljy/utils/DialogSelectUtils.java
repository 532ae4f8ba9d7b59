package com.tx.wljy.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DialogSelectUtils {

    public static DialogSelectUtils mInstance;

    private static Context mContext;

    public static DialogSelectUtils getInstance(Context context) {
        DialogSelectUtils.mContext = context;
        if (mInstance == null) {
            synchronized (DialogSelectUtils.class) {
                if (mInstance == null) {
                    mInstance = new DialogSelectUtils();
                }
            }
        }
        return mInstance;
    }

    public void showTimePickerView(String title, OnTimePickerViewItemClickListener listener) {
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (listener != null) {
                    listener.onItemClick(getTime(date));
                }
            }
        }).setDividerColor(Color.parseColor("#BDBDBD"))
                .setTextColorCenter(Color.parseColor("#333333")) //设置选中文本的颜色值
                .setTitleText(title)//标题文字
                .setTextColorCenter(Color.parseColor("#333333"))//设置选中项文字颜色
                .setContentTextSize(20)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#027AFF"))
                .build();
        pvTime.setDate(Calendar.getInstance());//默认选中当前系统时间
        pvTime.show();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    public interface OnTimePickerViewItemClickListener {
        void onItemClick(String time);
    }

    public void showPickerView(String title, final List<String> dataList, OnPickerOneViewItemClickListener listener) {
        OptionsPickerView pvTime = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (listener != null) {
                    listener.onItemClick(dataList.get(options1), options1);
                }
            }

        }).setDividerColor(Color.parseColor("#BDBDBD"))
                .setTextColorCenter(Color.parseColor("#333333")) //设置选中文本的颜色值
                .setTitleText(title)//标题文字
                .setTextColorCenter(Color.parseColor("#333333"))//设置选中项文字颜色
                .setContentTextSize(20)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#027AFF"))
                .build();
        pvTime.setPicker(dataList);
        pvTime.show();
    }

    public interface OnPickerOneViewItemClickListener {
        void onItemClick(String time, int position);
    }

    public void showPickerView(String title, final List<String> dataList, OnPickerViewItemClickListener listener) {
        OptionsPickerView pvTime = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (listener != null) {
                    listener.onItemClick(dataList.get(options1), options1);
                }
            }

        }).setDividerColor(Color.parseColor("#BDBDBD"))
                .setTextColorCenter(Color.parseColor("#333333")) //设置选中文本的颜色值
                .setTitleText(title)//标题文字
                .setTextColorCenter(Color.parseColor("#333333"))//设置选中项文字颜色
                .setContentTextSize(20)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#027AFF"))
                .build();
        pvTime.setPicker(dataList);
        pvTime.show();
    }

    public interface OnPickerViewItemClickListener {
        void onItemClick(String time, int position);
    }
}
