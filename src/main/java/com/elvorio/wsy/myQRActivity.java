/*
 * Screen that shows the logged-in user's name and portrait plus two square QR images. One image
 * comes from the user's stored Weixin QR URL and the other is built from the server's QR endpoint.
 * onCreate inflates the layout, initView binds and sizes the views, and initData then fills them
 * from myglobal.user; initData relies on the fields that initView assigns.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.selrivo.MyUtil;
import org.selrivo.imageview.round.RoundedImageView;
import org.selrivo.net.NetConfiguration;

// 我的二维码
public class myQRActivity extends MyBaseActivity{

    RoundedImageView iv_photo;
    TextView tvName;
    ImageView ivQR1, ivQR2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr);
        initView();
        initData();
    }

    void initView(){
        ((TextView)findViewById(R.id.tvTitle)).setText("我的二维码");
        // The activity is the listener, and onClick handles the back button.
        findViewById(R.id.btnBack).setOnClickListener(this);
        iv_photo = findViewById(R.id.iv_photo);
        tvName = findViewById(R.id.tvName);
        ivQR1 = findViewById(R.id.ivQR1);
        ivQR2 = findViewById(R.id.ivQR2);

        // The two images split the screen width minus 40 dp. If SCR_WIDTH is 1080 and the 40 dp
        // converts to 120 px, each image is 480 px square.
        int width = (myglobal.SCR_WIDTH - MyUtil.convertDipToPixels(mContext, 40.0f)) / 2;
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams)ivQR1.getLayoutParams();
        // The cast requires the images to sit in a LinearLayout; when the params are null, the
        // size is left as it is.
        if (lp1 != null){
            lp1.width = width;
            lp1.height = width;
            ivQR1.setLayoutParams(lp1);
        }

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams)ivQR2.getLayoutParams();
        if (lp2 != null){
            lp2.width = width;
            lp2.height = width;
            ivQR2.setLayoutParams(lp2);
        }

        // The Weixin row is shown only when the Weixin value is valid, which is the same test
        // initData uses before loading ivQR1.
        if (MyUtil.isValid(myglobal.user.getWeixin()))
            findViewById(R.id.llWeixin).setVisibility(View.VISIBLE);
        else
            findViewById(R.id.llWeixin).setVisibility(View.GONE);
    }

    void initData(){
        tvName.setText(myglobal.user.getUserName());
        showImageByLoader(NetConfiguration.getPortraitURL(myglobal.user.getUserIdx(), 0, true, (int)getResources().getDimension(R.dimen.potraitSize), (int)getResources().getDimension
                (R.dimen.potraitSize)), iv_photo, optionsPortrait, 0);

        if (MyUtil.isValid(myglobal.user.getWeixin()))
            showImageByLoader(myglobal.user.getWeixinQR(), ivQR1, optionsBanner, 1);

        // Yields the same URL as UtilsMe.getQrcodeUrl with kind 0 and the user's idx.
        String strQRUrl = String.format("%scheckQRCodeUrl?platformId=%s&kind=%d&idx=%s", "http://app.chatserver.example:80/YAChatManage/clientAPI/",
                "41", 0, ""+myglobal.user.getUserIdx());
        showImageByLoader(strQRUrl, ivQR2, optionsBanner, 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnBack:
                finish();
                break;
        }
    }
}
