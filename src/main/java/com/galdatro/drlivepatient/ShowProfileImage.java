package com.galdatro.drlivepatient;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Full-screen view of one picture, given by its address in the "image_path" extra (a profile or
 * doctor photo).
 */
public class ShowProfileImage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        ImageView img_show = findViewById(R.id.img_show);
        ImageView iv_back = findViewById(R.id.iv_back);

        Glide.with(this).load(getIntent().getStringExtra("image_path")).into(img_show);
        iv_back.setOnClickListener(v -> finish());
    }
}
