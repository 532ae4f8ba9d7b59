package com.tx.wljy.utils;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 省市区选择，数据在 assets/province.json
 */
public class ProvinceUtils {
    /**
     * One shared instance for the whole app; it keeps the three name lists between calls.
     */
    private static ProvinceUtils mInstance;
    private Context mContext;
    private List<Region> provinces = new ArrayList<>();
    private final List<String> provinceNames = new ArrayList<>();
    private final List<List<String>> cityNames = new ArrayList<>();
    private final List<List<List<String>>> areaNames = new ArrayList<>();

    /**
     * Each call replaces the stored context with the caller's, so later asset reads and pickers
     * use the context passed last.
     */
    public static ProvinceUtils getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ProvinceUtils();
        }
        mInstance.mContext = context;
        return mInstance;
    }

    /** 读入省市区数据 */
    public void initJsonData() {
        // On an IOException the previous province list is kept (empty on the first call), so the
        // name lists below come out empty.
        try (InputStreamReader reader = new InputStreamReader(mContext.getAssets().open("province.json"), "UTF-8")) {
            provinces = Arrays.asList(new Gson().fromJson(reader, Region[].class));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The lists are rebuilt in province order, so a picker index maps straight back into
        // provinces, city and area.
        provinceNames.clear();
        cityNames.clear();
        areaNames.clear();
        for (Region province : provinces) {
            provinceNames.add(province.name);
            List<String> cities = new ArrayList<>();
            List<List<String>> areas = new ArrayList<>();
            for (Region city : province.city) {
                cities.add(city.name);
                List<String> cityAreas = new ArrayList<>();
                for (Region area : city.area) {
                    cityAreas.add(area.name);
                }
                areas.add(cityAreas);
            }
            cityNames.add(cities);
            areaNames.add(areas);
        }
    }

    public void showPickerView(OnPickerViewItemClickListener listener) {
        showPickerView(listener, "");
    }

    /** 弹出省市区选择，选中后回调 “省市区” 与三级的 id */
    public void showPickerView(final OnPickerViewItemClickListener listener, String title) {
        OptionsPickerView<String> picker = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // These indices only line up if initJsonData has run and filled the name lists in
                // this same order.
                Region province = provinces.get(options1);
                Region city = province.city.get(options2);
                Region area = city.area.get(options3);
                if (listener != null) {
                    listener.onItemClick(province.name + city.name + area.name, province.id, city.id, area.id);
                }
            }
        }).setTitleText(title).build();
        picker.setPicker(provinceNames, cityNames, areaNames);
        picker.show();
    }

    public interface OnPickerViewItemClickListener {
        void onItemClick(String content, int provinceId, int cityId, int areaId);
    }

    /**
     * Filled by Gson. A node without a "city" or "area" key keeps its empty list and adds no
     * picker entries.
     */
    static class Region {
        int id;
        String name;
        List<Region> city = new ArrayList<>();
        List<Region> area = new ArrayList<>();
    }
}
