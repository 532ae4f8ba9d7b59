package com.it.car.widgets;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * 简体转繁体：字典在 assets/s2t.txt，每行“简繁”两个字
 */
public class CTSConverter {
    private static final Map<Character, Character> S2T = new HashMap<>();

    public static void initConvert(Context context) {
        // Loads once per process. A failed or empty load leaves the map empty, so the next call
        // tries again.
        if (!S2T.isEmpty()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("s2t.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Only lines of exactly two characters count; a repeated simplified character
                // keeps its last mapping.
                if (line.length() == 2) {
                    S2T.put(line.charAt(0), line.charAt(1));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Before initConvert, or for unmapped characters, the text comes back unchanged.
     */
    public static String S2T(String str) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            Character t = S2T.get(str.charAt(i));
            sb.append(t == null ? str.charAt(i) : t);
        }
        return sb.toString();
    }
}
