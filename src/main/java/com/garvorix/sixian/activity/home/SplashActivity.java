/*
 * Shows the splash screen, then after 3000 ms opens MainActivity or, while the stored
 * "linling_agree" flag is 0, first shows a privacy/terms popup. initData reads the flag, builds
 * the popup, requests a server-supplied splash image and schedules the delay on the handler, which
 * onDestroy cancels. The popup's buttons and dismiss listener all act on the stored flag: 1 leads
 * to MainActivity, 0 finishes. A static helper scales a bitmap to screen width and center-crops it
 * to a view's height.
 */
package com.garvorix.sixian.activity.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.linling.mylibrary.utils.JsonUtil;
import com.linling.mylibrary.utils.SPUtils;
import com.linling.mylibrary.utils.ui.ToastUtils;
import com.garvorix.sixian.BaseApplication;
import com.garvorix.sixian.R;
import com.garvorix.sixian.activity.common.MainActivity;
import com.garvorix.sixian.activity.common.WebViewActivity;
import com.garvorix.sixian.base.BaseActivity;
import com.garvorix.sixian.model._ResponseHeadVo;
import com.garvorix.sixian.model._ResponseVo;
import com.garvorix.sixian.utils.Constants;
import com.garvorix.sixian.utils.HttpUtils;
import com.garvorix.sixian.utils.StatusBarUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    @Bind(R.id.splash_iv)
    ImageView splash_iv;
    @Bind(R.id.con_root)
    ConstraintLayout conRoot;
    /**
     * Built once by initPopProtocol; openPopProtocol shows it and the buttons dismiss it.
     */
    private PopupWindow popupWindow;
    private View popView;
    /**
     * Read once in initData; the delayed task shows the popup for 0 and goes straight to
     * MainActivity for any other value.
     */
    private int isAgree = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initArgs(Intent intent) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The 3000 ms decision must not run once the splash is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * handleMessage adds nothing; the handler only schedules the delayed Runnable in initData and
     * lets onDestroy cancel it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        setImmerSty(false,false);

    }

    @Override
    protected void initData() {
        isAgree = (int) SPUtils.get(SplashActivity.this,"linling_agree",0);

        // Must run before the delayed task, because openPopProtocol assumes popupWindow already
        // exists.
        initPopProtocol();
        // The request runs alongside the timer, so a slow or failed response never delays the 3000
        // ms decision.
        httpQueryStart();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAgree == 0) {
                    openPopProtocol();
                }else {
                    goMain();
                }
            }
        }, 3000);

    }

    /**
     * 跳转首页
     */
    private void goMain() {
        // Writes 1 on every path that reaches here, so later launches skip the popup.
        SPUtils.put(SplashActivity.this,"linling_agree",1);
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash, so Back from MainActivity does not return here.
        finish();
    }


    public void openPopProtocol(){
        //设置背景颜色变暗
        StatusBarUtil.setBackgroundAlpha(SplashActivity.this, 0.5f);
        // Gravity.CENTER with zero offsets centers the popup; conRoot only supplies the window to
        // show it in.
        popupWindow.showAtLocation(conRoot, Gravity.CENTER, 0, 0);

    }

    /**
     * 初始化隐私政策的弹框
     */
    private void initPopProtocol(){
        popView = LayoutInflater.from(this).inflate(R.layout.popup_protocol, null);
        popupWindow = new PopupWindow(popView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes input; a Back press dismisses it and triggers the dismiss
        // listener, which then leaves as 不同意 does.
        popupWindow.setFocusable(true);
        ImageButton ib_unagree = popView.findViewById(R.id.ib_unagree);
        ImageButton ib_agree = popView.findViewById(R.id.ib_agree);
        TextView private_protifit_tv = popView.findViewById(R.id.private_protifit_tv);
        TextView user_protifit_tv = popView.findViewById(R.id.user_protifit_tv);
        // Both link texts open WebViewActivity over the splash, passing the page title and address
        // as "title" and "url" extras.
        private_protifit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                intent.putExtra("title","隐私协议");
                intent.putExtra("url","https://web.example/privacyPolicy");
                startActivity(intent);
            }
        });

        user_protifit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                intent.putExtra("title","服务条款");
                intent.putExtra("url","https://web.example/regAgree");
                startActivity(intent);
            }
        });

        ib_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing 1 before dismiss keeps the dismiss listener, which reads the store, from
                // calling finish.
                SPUtils.put(SplashActivity.this,"linling_agree",1);
                StatusBarUtil.setBackgroundAlpha(SplashActivity.this, 1f);
                popupWindow.dismiss();
                goMain();
            }
        });

        ib_unagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 0 stored, the dismiss listener also calls finish.
                SPUtils.put(SplashActivity.this,"linling_agree",0);
                popupWindow.dismiss();
                SplashActivity.this.finish();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, the button ones included, so the dim set in
                // openPopProtocol is undone each time.
                StatusBarUtil.setBackgroundAlpha(SplashActivity.this,1f);
                // Closed with no answer (Back): the app leaves without opening MainActivity.
                if ((int) SPUtils.get(SplashActivity.this, "linling_agree", 0) == 0) {
                    finish();
                }
            }
        });

    }



    /**
     * 获取启动页的数据
     */
    private void httpQueryStart() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        HttpUtils.okPost(this, Constants.URL_system_queryStart, paramsMap, new HttpUtils.OnPostCall() {
            @Override
            public void onSuccess(String sJson, Call call, Response response) {
                Log.d("ShopCarActivity",sJson);
                _ResponseVo responseVo = JsonUtil.getObject(sJson,_ResponseVo.class);
                _ResponseHeadVo res_hd = responseVo.getRes_hd();
                // Only res_code "1" counts as success; otherwise the server's msg is toasted and
                // the layout's image stays.
                if (res_hd.getRes_code().equals("1")){
                    try {
                        // res_bd is re-serialised so org.json can read it; a missing "start_page"
                        // throws JSONException, caught below, leaving the splash unchanged.
                        JSONObject jsonObject = new JSONObject(JsonUtil.getJsonString(responseVo.getRes_bd()));
                        String startImg = jsonObject.getString("start_page");
                        Glide.with(BaseApplication.getContext())
                                .load(startImg)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        // The loaded image becomes the background, not the
                                        // ImageView's source.
                                        splash_iv.setBackground(resource);
                                    }
                                });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    ToastUtils.ToastMessage(SplashActivity.this,res_hd.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
            }
        });
    }

    /**
     * 按屏幕宽度缩放图片，并居中裁剪为视图高度后设为背景
     */
    public static void scaleImage(final Activity activity, final View view, Bitmap bitmap) {
        Point outSize = new Point();
        activity.getWindow().getWindowManager().getDefaultDisplay().getSize(outSize);
        if (bitmap == null) {
            return;
        }
        // The 1.0f makes the division floating-point, keeping the aspect ratio: a 540x960 bitmap
        // on a 1080-pixel-wide screen gives round(960*1080/540) = 1920.
        int scaledHeight = Math.round(bitmap.getHeight() * outSize.x * 1.0f / bitmap.getWidth());
        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, outSize.x, scaledHeight, false);
        // Cropping waits for pre-draw because the view's measured height is only known after
        // layout.
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener is never removed; once the source has been recycled, later passes
                // return here without work.
                if (scaledBitmap.isRecycled()) {
                    return true;
                }
                int measuredHeight = view.getMeasuredHeight();
                // Half the surplus is trimmed from each edge: 1920 scaled against an 1800-pixel
                // view gives offsetY 60 and an 1800-pixel crop; with an odd surplus integer
                // division leaves the crop one pixel taller.
                int offsetY = (scaledBitmap.getHeight() - measuredHeight) / 2;
                Bitmap cropped = Bitmap.createBitmap(scaledBitmap, 0, offsetY, scaledBitmap.getWidth(),
                        scaledBitmap.getHeight() - offsetY * 2);
                // createBitmap may return the source itself when nothing is cropped; recycling it
                // then would destroy the new background.
                if (!cropped.equals(scaledBitmap)) {
                    scaledBitmap.recycle();
                    System.gc();
                }
                view.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), cropped));
                return true;
            }
        });
    }


}
