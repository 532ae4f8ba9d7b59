/* Stand-in for Matisse (com.zhihu.matisse, not served): picking images returns those of the folder named by the setting wljy.pick.dir (system property or WLJY_PICK_DIR), through the same result intent. */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String dir = System.getProperty("wljy.pick.dir", System.getenv("WLJY_PICK_DIR"));
        File[] files = dir == null ? null : new File(dir).listFiles();
        ArrayList<String> paths = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            int max = getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1);
            for (File file : files) {
                if (paths.size() < max && file.getName().matches("(?i).+\\.(jpe?g|png|gif|bmp|webp)")) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        Intent result = new Intent();
        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths);
        setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK, result);
        finish();
    }
}
