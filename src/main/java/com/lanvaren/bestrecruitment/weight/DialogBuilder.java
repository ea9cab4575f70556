/*
 * Builds the app's modal dialogs. Each static method inflates its own layout, finds its views and
 * wraps them in a MyDialog with DialogTheme and either center or bottom gravity. It then wires
 * click handlers and returns the dialog. The handlers capture the local dialog so they can close
 * it, and several cast the passed Context to Activity or BaseActivity, so those dialogs need an
 * activity context. hintDialog, signDialog, selectDialog, selectPhotoIcon and serviceGuarantee
 * show themselves before returning, while psDialog, selectList and share return an unshown dialog
 * that the caller must show.
 */
package com.lanvaren.bestrecruitment.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.ui.home.activity.ComplaintsActivity;
import com.lanvaren.bestrecruitment.ui.login.activity.LoginAccountActivity;
import com.lanvaren.bestrecruitment.ui.login.adapter.DialogListAdapter;
import com.lanvaren.bestrecruitment.ui.mine.activity.RealNameActivity;
import com.lanvaren.bestrecruitment.utils.TackImgUtil;

import java.util.List;

public class DialogBuilder {

    /**
     * Shows a one-button notice with the given text. Back-press and outside touches are both
     * disabled, so the OK view is the only way to close it.
     */
    public static MyDialog hintDialog(Context context,  String content) {
        View view = View.inflate(context, R.layout.dialog_hint, null);


        TextView tv_content = view.findViewById(R.id.content_tv);
        TextView tv_ok = view.findViewById(R.id.ok_tv);

        tv_content.setText(content);

        MyDialog builder = new MyDialog(context, view, R.style.DialogTheme, Gravity.CENTER);

        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.show();

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first. For the listed texts, the host is then finished, which
                // requires context to be an Activity (otherwise the cast throws) and content to be
                // non-null, since equals is called on it.
                builder.cancel();

                // Success messages close the calling screen
                if (content.equals("设置密码成功!")||content.equals("成功!")||content.equals("保存成功,请等待后台审核!")||content.equals("投诉提交成功!")||content.equals("修改密码成功!")||content.equals("申请职位成功!")){
                    ((Activity)context).finish();
              }else if (content.equals("职位投诉提交成功!")||content.equals("修改密码成功!")||content.equals("修改手机号成功!")||content.equals("修改密码成功!")){
                    ((Activity)context).finish();
              }
            }
        });
        // Returned already showing, so a caller may keep the reference to close it early.
        return builder;
    }
    /**
     * Shows the check-in reward text, with integral concatenated as given, so "5" sits between the
     * fixed prefix and suffix.
     */
    public static MyDialog signDialog(Context context, String integral) {
        View view = View.inflate(context, R.layout.dialog_sign, null);


        TextView tv_ok = view.findViewById(R.id.ok_tv);


        tv_ok.setText("签到获得"+integral+"积分");

        MyDialog builder = new MyDialog(context, view, R.style.DialogTheme, Gravity.CENTER);

        // No click handler is set on the text view, so this dialog closes only by back-press or an
        // outside touch, both enabled here.
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.show();
        return builder;
    }
    /**
     * Asks the user whether to go to RealNameActivity. Cancel only closes the dialog, while OK
     * closes it and starts that activity from the given context.
     */
    public static MyDialog selectDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_select, null);


        TextView tv_cancel = view.findViewById(R.id.cancel_tv);
        TextView tv_ok = view.findViewById(R.id.ok_tv);



        MyDialog builder = new MyDialog(context, view, R.style.DialogTheme, Gravity.CENTER);

        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.show();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the launch, so the dialog is not still open over the calling
                // screen when the user comes back to it.
                builder.dismiss();
                context.startActivity(new Intent(context, RealNameActivity.class));
            }
        });
        return builder;
    }

    /**
     * Two-button confirmation whose OK action comes from the caller. Cancel is handled here, but
     * the dialog is not shown, and closing it after OK is left to the caller's listener.
     */
    public static MyDialog psDialog(Context context, View.OnClickListener onClickListener) {
        View view = View.inflate(context, R.layout.dialog_select_ps, null);


        TextView tv_cancel = view.findViewById(R.id.cancel_tv);
        TextView tv_ok = view.findViewById(R.id.ok_tv);



        MyDialog builder = new MyDialog(context, view, R.style.DialogTheme, Gravity.CENTER);

        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });
        // The caller's listener is attached as-is and does not close the dialog by itself.
        tv_ok.setOnClickListener(onClickListener);
        return builder;
    }

    /**
     * Bottom sheet offering an album pick or a camera shot. Both paths cast context to
     * BaseActivity, so it must be opened from one, and each path closes the sheet before launching
     * its picker.
     */
    public static MyDialog selectPhotoIcon(Context context) {
        View view = View.inflate(context, R.layout.dialog_select_photo_icon, null);

        TextView tv_take = view.findViewById(R.id.take_picture_tv);
        TextView tv_cancel = view.findViewById(R.id.cancel_tv);
        TextView tv_album = view.findViewById(R.id.album_tv);

        MyDialog builder = new MyDialog(context, view, R.style.DialogTheme, Gravity.BOTTOM);

        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.show();


        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
                // Album picking is handed to TackImgUtil with the host activity; the null first
                // argument and the numeric flags are passed through unchanged.
                TackImgUtil.tackPhoto(null, 1, (BaseActivity) context, 1,  1, true);
            }
        });

        tv_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();

                // The camera result comes back to that activity under PictureConfig.CHOOSE_REQUEST,
                // which its result handling must match.
                PictureSelector.create((BaseActivity) context)
                        .openCamera(PictureMimeType.ofImage())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });


        return builder;
    }

    /**
     * Bottom sheet that lists the given strings under a title. Item taps go straight to
     * itemClickListener, which gets the adapter and the tapped position.
     */
    public static MyDialog selectList(Context context, String title, List<String> list, BaseQuickAdapter.OnItemClickListener itemClickListener) {
        View view = View.inflate(context, R.layout.dialog_select_list, null);

        TextView tv_title = view.findViewById(R.id.title_tv);
        TextView tv_cancel = view.findViewById(R.id.cancel_tv);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        tv_title.setText(title);

        DialogListAdapter adapter = new DialogListAdapter();
        // The list is handed to the adapter before the RecyclerView gets it, so the first layout
        // already shows every entry.
        adapter.setNewData(list);
        adapter.setOnItemClickListener(itemClickListener);
        // A default LinearLayoutManager lays the entries out vertically, one row each, in list
        // order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);


        MyDialog builder = new MyDialog(context, view, R.style.DialogTheme, Gravity.BOTTOM);

        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);


        // Only the cancel view closes the sheet here, so itemClickListener must close it itself if
        // a pick should end the dialog. The dialog is returned unshown.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });


        return builder;
    }

    /**
     * Bottom sheet with a close icon and a complaint button for the item whose id is _id.
     */
    public static MyDialog serviceGuarantee(Context context,  String _id) {
        View view = View.inflate(context, R.layout.dialog_service_guarantee, null);

        ImageView cancel_iv = view.findViewById(R.id.cancel_iv);
        Button complaints_bt = view.findViewById(R.id.complaints_bt);

        MyDialog builder = new MyDialog(context, view, R.style.DialogTheme, Gravity.BOTTOM);

        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.show();


        cancel_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });

        complaints_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null CurrentUser means no one is signed in. In that case the login screen
                // opens with type set to "yes" instead of the complaint form; otherwise
                // ComplaintsActivity receives _id under the key "id". Either way, the sheet is
                // closed afterwards.
                if (MyApplication.CurrentUser!=null) {
                    context.startActivity(new Intent(context, ComplaintsActivity.class).putExtra("id",_id));

                }else {
                    context.startActivity(new Intent(context, LoginAccountActivity.class).putExtra("type","yes") );
                }
                builder.cancel();
            }
        });


        return builder;
    }

    /**
     * Bottom share sheet that routes each of its four targets to a caller listener.
     */
    public static MyDialog share(Context context, View.OnClickListener wechatListener, View.OnClickListener circleListener, View.OnClickListener qqListener, View.OnClickListener downListener) {
        View view = View.inflate(context, R.layout.dialog_share, null);
        LinearLayout wechat_ll = view.findViewById(R.id.wechat_ll);
        LinearLayout circle_ll = view.findViewById(R.id.circle_ll);
        LinearLayout qq_ll = view.findViewById(R.id.qq_ll);
        LinearLayout down_ll = view.findViewById(R.id.download_ll);
        RelativeLayout cancelRl = view.findViewById(R.id.cancel_rl);



        MyDialog builder = new MyDialog(context, view, R.style.DialogTheme, Gravity.BOTTOM);

        // Back-press and outside touches are disabled, so the cancel row and the caller listeners
        // are the only ways out.
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);




        // These listeners are attached unchanged, so each decides on its own whether to close the
        // sheet. The dialog is returned unshown.
        wechat_ll.setOnClickListener(wechatListener);
        circle_ll.setOnClickListener(circleListener);
        qq_ll.setOnClickListener(qqListener);
        down_ll.setOnClickListener(downListener);

        cancelRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });


        return builder;
    }


}
