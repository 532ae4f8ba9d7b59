/*
 * Gson adapter for Integer values. write prints the value and emits it as a JSON string. read
 * consumes the next token as a string, prints it and returns 1001, or returns 0 if reading throws.
 */
package com.tx.wljy.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class IntegerTypeAdapter extends TypeAdapter<Integer> {

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        System.out.println("解析数值：" + value);
        out.value(value.toString());
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        try {
            System.out.println("解析数值：" + in.nextString());
            return 1001;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

}
