/*
 * Shows one image file full screen, taken from the path passed in the launching intent under
 * ARG_IMG_PATH. The user can hide and show the toolbar and bottom bar by tapping the picture.
 * onCreate does all setup in a fixed order and closes the screen at once when no path is given.
 * The click handler and the toolbar's up item then act on the fields onCreate filled in.
 */
package com.velvonor.lib.fileanalyzer.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.ui.BaseActivity;

import app.util.AppUtils;

import com.velvonor.cleaner.R;

import app.util3.CommonUtils;

import java.io.File;

public class PicPreviewActivity extends BaseActivity implements View.OnClickListener {
    public static final String ARG_IMG_PATH = "arg_img_path";
    public String imagePath;
    public ImageView previewImage;
    public Toolbar toolbar;
    public View bottomBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before super.onCreate and setContentView,
        // because Android rejects window features requested after content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        AppUtils.applyStatusBarColor(this, Color.TRANSPARENT);
        setContentView(R.layout.fa_activity_pic_preview);

        imagePath = getIntent().getStringExtra(ARG_IMG_PATH);
        // Returning here leaves every view field null; no listener has been attached yet, so no
        // callback can reach those fields.
        if (TextUtils.isEmpty(imagePath)) {
            finish();
            return;
        }

        previewImage = findViewById(R.id.iv_preview);
        previewImage.setOnClickListener(this);
        com.bumptech.glide.Glide.with(this).load(new File(imagePath)).into(previewImage);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle("");

        bottomBar = findViewById(R.id.bottom_btn_container);
        findViewById(R.id.iv_info).setOnClickListener(this);

        // 全屏显示.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // The toolbar's current visibility decides the toggle, and the bottom bar is always set to
        // match it, so the two bars stay in step.
        if (view.getId() == R.id.iv_preview) {
            if (toolbar.getVisibility() == View.VISIBLE) {
                toolbar.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
            } else {
                toolbar.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.iv_info) {
            CommonUtils.showFileDetail(new File(imagePath), this);
        }
    }
}
