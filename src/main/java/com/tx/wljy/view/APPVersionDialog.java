/*
 * Dialog that shows a tip and a version name above a progress bar running from 0 to 100, and that
 * cannot be cancelled by touching outside it. Callers create it with the first texts and show it,
 * then push tip and progress updates through the two setters.
 */
package com.tx.wljy.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.tx.wljy.R;

public class APPVersionDialog extends Dialog {

    @BindView(R.id.load_tips_tv)
    TextView loadTipsTv;
    @BindView(R.id.version_name_tv)
    TextView versionName;
    @BindView(R.id.progress_number)
    NumberProgressBar numberProgressBar;

    private String tips = "";

    private String name = "";

    public APPVersionDialog(Context context, String tips, String name) {
        super(context);
        this.tips = tips;
        this.name = name;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.app_load_dialog);
        // Views are bound only here, so setTipsValues and setProgressBarValues work only after the
        // dialog has been shown and onCreate has run.
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        loadTipsTv.setText(tips);
        versionName.setText(name);

        numberProgressBar.setMax(100);
    }


    public void setTipsValues(String content) {
        loadTipsTv.setText(content);
    }

    /**
     * count is measured against the max of 100 set in initView, so pass a percentage.
     */
    public void setProgressBarValues(int count) {
        numberProgressBar.setProgress(count);
    }
}
