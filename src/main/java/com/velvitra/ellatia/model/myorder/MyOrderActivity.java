/*
 * Screen activity that only inflates the activity_my_order layout when created; it keeps no state
 * and handles no input itself.
 */
package com.velvitra.ellatia.model.myorder;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitra.ellatia.R;

/**
 * @Description: 我的订单
 */
public class MyOrderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
    }
}
