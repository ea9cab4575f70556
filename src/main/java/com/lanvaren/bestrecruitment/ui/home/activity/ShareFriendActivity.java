/*
 * Shows a job's details with its referral reward, the user's invite counts and a QR code of the
 * user's invite registration link, and lets the user share that link. initData reads the
 * JobDescriptionBean passed in the intent and fills the views. It then starts the invite-count
 * request and the background QR encoding, and builds the share dialog. The share button only opens
 * that dialog, so initData must run before it is clicked. The dialog's choices send a web-page
 * message to a WeChat chat or timeline, share to QQ, or take a screenshot once storage permission
 * is granted. QQ results come back through onActivityResult to the shared MyIUiListener, and
 * shareBitmap (first the logo, then the QR code) supplies the WeChat thumbnail.
 */
package com.lanvaren.bestrecruitment.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.home.adapter.ShareFriendAdapter;
import com.lanvaren.bestrecruitment.ui.home.bean.InviteCountBean;
import com.lanvaren.bestrecruitment.ui.home.bean.JobDescriptionBean;
import com.lanvaren.bestrecruitment.utils.ScreenShotUtils;
import com.lanvaren.bestrecruitment.utils.TackImgUtil;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.DialogBuilder;
import com.lanvaren.bestrecruitment.weight.MyDialog;
import com.lanvaren.bestrecruitment.weight.TitleBar;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ShareFriendActivity extends BaseActivity {
    /**
     * Created with the activity and attached in initView; initData fills it with the job's labels.
     */
    ShareFriendAdapter adapter=new ShareFriendAdapter();
    /**
     * Job passed in the intent under the key data; read once in initData.
     */
    JobDescriptionBean bean;
    /**
     * Share dialog built by initDialog; each of its listeners dismisses it before acting.
     */
    MyDialog dialog;

    @Override
    protected boolean buildTitle(TitleBar mTitleBar) {
        return false;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_friend;
    }

    @BindView(R.id.top_view_share)
    View topViewShare;
    @BindView(R.id.top_bonus_tv)
    TextView topBonusTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.salary_tv)
    TextView salaryTv;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.year_tv)
    TextView yearTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.welfare_rv)
    RecyclerView welfareRv;
    @BindView(R.id.share_iv)
    ImageView shareIv;
    @BindView(R.id.my_share_tv)
    TextView myShareTv;
    @BindView(R.id.other_share_tv)
    TextView otherShareTv;

    @Override
    protected void addListener() {

    }

    /**
     * QQ share arguments built by shareToQQ and read later by the posted Runnable, so each call
     * replaces the previous set.
     */
    private Bundle params;

    /**
     * Receives QQ share outcomes, which arrive through onActivityResult, and reports each as a
     * toast; the response object is not inspected.
     */
    class MyIUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showToast("分享失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.showToast("取消分享");
        }

    }

    /**
     * One instance created in initData is reused for every QQ share and every result callback.
     */
    private MyIUiListener mIUiListener;
    private Tencent mTencent;

    @Override
    protected void initView() {
        setTopHeight();
        // Horizontal and not reversed, so the welfare labels scroll sideways in their given order.
        welfareRv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        welfareRv.setAdapter(adapter);
    }


    /**
     * Sizes topViewShare to the system status_bar_height dimension, at full width, on API levels
     * above KITKAT; on older levels the view keeps its layout size.
     */
    void setTopHeight() {
        // Stays -1 if the dimension is not found, and -1 is the value of MATCH_PARENT, so the view
        // would then take the parent's full height.
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // Looked up by name in the android package; getIdentifier returns 0 when no such
            // resource exists.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }

            ViewGroup.LayoutParams params = topViewShare.getLayoutParams();
            params.height = statusBarHeight;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            topViewShare.setLayoutParams(params);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Precondition: the caller must put a JobDescriptionBean under data, with non-null data
        // and companyInfo, or the lines below throw NullPointerException.
        bean= (JobDescriptionBean) getIntent().getSerializableExtra("data");
        topBonusTv.setText("赚"+bean.data.pi_rebate);
        nameTv.setText(bean.data.companyInfo.ci_name);
        salaryTv.setText(bean.data.pi_salary);
        cityTv.setText(bean.data.pi_city);
        yearTv.setText(bean.data.pi_experience);
        areaTv.setText(bean.data.pi_area);
        dateTv.setText(bean.data.pi_createTime);
        adapter.setNewData(bean.data.label);
        mIUiListener = new MyIUiListener();
        // Created once here; shareToQQ and onActivityResult both use this instance.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        getData();
        // initQR only subscribes here. Its result is delivered on the main thread after initData
        // returns, so the logo assigned next is replaced by the QR code once encoding succeeds.
        initQR();
        // Fallback thumbnail for WeChat shares until the QR bitmap arrives.
        shareBitmap=drawableToBitmap(getResources().getDrawable(R.drawable.logo));
        initDialog();
    }
    /**
     * Renders a drawable at its intrinsic size into a new bitmap. Both intrinsic sizes must be
     * positive, because createBitmap throws for zero or negative sizes, which drawables without an
     * intrinsic size report. Non-opaque drawables get ARGB_8888 to keep alpha. Opaque ones get
     * RGB_565 at 2 bytes per pixel instead of 4, so a 100x100 logo takes 20,000 bytes rather than
     * 40,000.
     */
    public static final Bitmap drawableToBitmap(Drawable drawable) {
        // 取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // 取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        // 建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // Without bounds the drawable would draw into an empty rectangle and the bitmap would stay
        // blank.
        drawable.setBounds(0, 0, w, h);
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * Builds the share dialog once, with four click listeners passed in this order: WeChat chat,
     * WeChat timeline, QQ and screenshot.
     */
    void initDialog(){
         dialog = DialogBuilder.share(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                WXWebpageObject webpage = new WXWebpageObject();
                // The link carries the current user's invitation code; MyApplication.CurrentUser
                // must be set by now or this throws NullPointerException.
                webpage.webpageUrl = "http://203.0.113.10/register/#/?inviteCode=" + MyApplication.CurrentUser.ui_invitation_code;
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = webpage;
                msg.title = "返聘网";
                msg.description = "找工作变得更轻松，让您获得一份额外的收入，快来加入我们吧！";
                if(shareBitmap!=null){
                    // Scaled to a fixed 120x150 whatever the source aspect, so a 180x180 QR code
                    // is stretched vertically.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(shareBitmap, 120, 150, true);
                    msg.thumbData = TackImgUtil.bitmap2Bytes(thumbBmp);
                    if (thumbBmp != null) {
                        thumbBmp.isRecycled();
                    }
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "music";
                req.message = msg;
                // WXSceneSession targets a single chat; the second listener differs only in using
                // WXSceneTimeline.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                // Sent through the app-wide MyApplication.api; this activity does not handle the
                // reply.
                MyApplication.api.sendReq(req);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = "http://203.0.113.10/register/#/?inviteCode=" + MyApplication.CurrentUser.ui_invitation_code;
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = webpage;
                msg.title = "返聘网";
                msg.description = "找工作变得更轻松，让您获得一份额外的收入，快来加入我们吧！";
                if(shareBitmap!=null){
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(shareBitmap, 120, 150, true);
                    msg.thumbData = TackImgUtil.bitmap2Bytes(thumbBmp);
                    if (thumbBmp != null) {
                        thumbBmp.isRecycled();
                    }
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "music";
                req.message = msg;
                // Same message as the chat share, posted to the timeline scene instead.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                MyApplication.api.sendReq(req);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                shareToQQ();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The screenshot needs external storage write access; the request emits one
                // Boolean for the single permission asked.
                getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean granted) {
                                // Granted: ScreenShotUtils captures the screen using the activity
                                // context.
                                if(granted)
                                ScreenShotUtils.shotScreen(mContext);
                                else{
                                    ToastUtils.showToast("您已拒绝存储相关权限，如要使用该功能请打开应用设置开放相关权限");
                                    // Denied: opens this app's details page in system settings so
                                    // the user can grant the permission there.
                                    Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    settingsIntent.setData(uri);
                                    // Skipped when no activity handles the intent, which avoids an
                                    // ActivityNotFoundException from startActivity.
                                    if (settingsIntent.resolveActivity(getPackageManager()) != null) {
                                        startActivity(settingsIntent);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }
        });
    }
    /**
     * Builds a QQ share bundle with title, summary, invite link and a remote image URL, then posts
     * the share to the main handler, so mTencent.shareToQQ runs on the main thread and
     * mIUiListener receives the outcome.
     */
    private void shareToQQ() {
        params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "返聘网");
        params.putString("summary", "找工作变得更轻松，让您获得一份额外的收入，快来加入我们吧！");
        params.putString("targetUrl", "http://203.0.113.10/register/#/?inviteCode=" + MyApplication.CurrentUser.ui_invitation_code);
        params.putString("imageUrl", "http://203.0.113.10/youcai/upload/1024_1024.png");
        MyApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                mTencent.shareToQQ(mContext, params, mIUiListener);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the Tencent SDK, which calls mIUiListener when the result
        // belongs to a share.
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        // For request code 10100 with one of the listed result codes, the data is also passed to
        // handleResultData with the same listener.
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, mIUiListener);
            }
        }
    }

    /**
     * Encodes the invite link as a 180x180 QR bitmap on the io scheduler and shows it on the main
     * thread. If encoding throws, qrBitmap stays null. RxJava 2 turns a null onNext into onError,
     * so shareIv and shareBitmap stay unchanged.
     */
    private void initQR(){
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Bitmap> emitter) throws Exception {
                //邀请链接二维码
                Bitmap qrBitmap=null;
                try {
                    int QR_WIDTH = 180;
                    int QR_HEIGHT = 180;
                    Map<EncodeHintType, Object> hashMap = new HashMap<EncodeHintType, Object>();

                    hashMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
                    hashMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
                    hashMap.put(EncodeHintType.MARGIN, 1);
                    // Encodes the UTF-8 link with the lowest error correction level and a
                    // one-module margin into a 180x180 matrix.
                    BitMatrix encode = new MultiFormatWriter().encode("http://203.0.113.10/register/#/?inviteCode=" + MyApplication.CurrentUser.ui_invitation_code,
                            BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hashMap);
                    // Row-major buffer: pixel (x, y) sits at y*180+x, so (5, 2) is index 365. Set
                    // modules become black and the rest white.
                    int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
                    for (int y = 0; y < QR_HEIGHT; y++) {
                        for (int x = 0; x < QR_WIDTH; x++) {
                            if (encode.get(x, y)) {
                                pixels[y * QR_WIDTH + x] = Color.BLACK;
                            } else {
                                pixels[y * QR_WIDTH + x] = Color.WHITE;
                            }
                        }
                    }

                    qrBitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
                    // The stride equals the width because each row in pixels holds exactly 180
                    // entries.
                    qrBitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);

                }catch (Exception e){
                    e.printStackTrace();
                }
                emitter.onNext(qrBitmap);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // Runs on the main thread after initData and replaces the logo, so later
                        // WeChat thumbnails use the QR code.
                        shareBitmap=bitmap;
                        shareIv.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Thumbnail source for WeChat shares: the logo from initData, then the QR code once initQR
     * delivers it.
     */
    Bitmap shareBitmap;
    /**
     * Fetches how many users this user and their downline have invited, using the current user's
     * id and token, and shows both counts. XApi's transformer and scheduler are applied first,
     * then lifecycle binding disposes the request when the activity's lifecycle ends.
     */
    void getData() {
        APPApi.getHttpService().getInviteCount(MyApplication.CurrentUser.ui_id,MyApplication.CurrentUser.ui_token)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(this.<InviteCountBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<InviteCountBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failures go to showDError with no retry, and the count views keep their
                        // layout text.
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(InviteCountBean result) {
                        myShareTv.setText("已邀请"+result.data.invite+"人");
                        otherShareTv.setText("我的下级已邀请"+result.data.inviteX+"人");
                    }
                });
    }

    /**
     * The back button finishes the activity; the share button only shows the dialog built in
     * initData.
     */
    @OnClick({R.id.naviFrameLeft_, R.id.share_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.naviFrameLeft_:
            finish();
            break;
            case R.id.share_bt:
                dialog.show();
                break;
        }
    }
}
