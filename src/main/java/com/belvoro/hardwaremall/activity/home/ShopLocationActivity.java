/*
 * Shows a shop's coordinates passed in through the launching Intent and, on tap, hands them to
 * whatever map app can view a geo: URI. The two extras are read once in onCreate and kept in
 * fields so the click listener can build the URI later. A toast covers a device with no app for
 * the URI.
 */
package com.belvoro.hardwaremall.activity.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;

/**
 * 店铺位置: 显示店铺经纬度, 并可用设备上的地图应用打开 (geo: 链接)
 */
public class ShopLocationActivity extends BaseActivity {

    /**
     * Raw strings from the Intent extras "Latitude" and "Longitude"; they are neither parsed nor
     * range-checked here.
     */
    String latitude;
    String longitude;

    @Override
    public int setBaseView() {
        return R.layout.activity_shop_location;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "店铺位置";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        latitude = getIntent().getStringExtra("Latitude");
        longitude = getIntent().getStringExtra("Longitude");
        ((TextView) findViewById(R.id.tv_shopLocation_position)).setText("经度: " + longitude + "\n纬度: " + latitude);
        findViewById(R.id.tv_shopLocation_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, latitude "30.5" and longitude "114.3" give
                // geo:30.5,114.3?q=30.5,114.3, where the q part asks the map app to mark that
                // point.
                Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mContext, "未找到地图应用", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
