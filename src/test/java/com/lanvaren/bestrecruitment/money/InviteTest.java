/*
 * Checks the two invitation features: sharing a position through a screen whose QR code carries
 * the user's invite link, and the invitation screen listing invitees by status. The QR image is
 * read back from the screen's ImageView and decoded with ZXing, so the test checks the encoded
 * text itself rather than the mere presence of an image. The share dialog's rows are driven one by
 * one through `share`; saving the screenshot goes through a runtime storage permission, which the
 * test first refuses and then grants to see both outcomes. Invitee counts and rows are checked
 * against the fake server's "users" rows.
 */
package com.lanvaren.bestrecruitment.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.home.activity.JobDescriptionActivity;
import com.lanvaren.bestrecruitment.ui.home.activity.ShareFriendActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.MineInvitationActivity;
import com.lanvaren.bestrecruitment.ui.mine.fragment.MineInvitationFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

/** Sharing a position with the invitation QR code, and the invitees by status. */
public class InviteTest extends MoneySupport {
    /**
     * The account these tests log in as; its invite code and its invitee appear in the server's
     * data.
     */
    private static final String WANG = "13800138000";

    /** Opens the share dialog and taps one of its rows. */
    private static void share(ShareFriendActivity share, int row) throws InterruptedException {
        click(share, R.id.share_bt);
        // The share button opens a dialog; the latest shown dialog is the one to drive.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(row).performClick();
        idle();
        // Every row must close the dialog, so the next call opens a fresh one.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sharePositionWithInvitationQrCode() throws Exception {
        loginAs(WANG, "123456");
        // The position screen opens position "101" through its `id` extra.
        JobDescriptionActivity job = open(JobDescriptionActivity.class, new Intent().putExtra("id", "101"));
        click(job, R.id.share_tv);
        ShareFriendActivity share = follow(job, ShareFriendActivity.class);
        int invited = 0;
        // Counts the "users" rows whose `ui_parId` is "1001", which the share screen must show as
        // the number invited.
        for (Map<String, Object> u : server.rows("users")) invited += "1001".equals(u.get("ui_parId")) ? 1 : 0;
        assertEquals("已邀请" + invited + "人", text(share, R.id.my_share_tv));

        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.share_iv)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // Copies the bitmap's ARGB pixels row by row into one array, the input ZXing's RGB source
        // reads.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The binarizer turns the pixels into black and white for the QR reader, which fails with
        // an exception if no code is found.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The decoded text must be the registration link carrying the same invite code the
        // invitation screen shows.
        assertEquals("http://203.0.113.10/register/#/?inviteCode=K7P2QX", link);

        share(share, R.id.wechat_ll);
        share(share, R.id.circle_ll);
        share(share, R.id.qq_ll);
        // The last social share ends with the success toast.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // saving the screenshot asks for storage first; refused, nothing is saved
        share(share, R.id.download_ll);
        // Answers the permission request as refused by calling the result handler of the
        // permission library's fragment directly, since no system dialog appears in the test.
        share.getFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(1,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("您已拒绝存储相关权限，如要使用该功能请打开应用设置开放相关权限", ShadowToast.getTextOfLatestToast());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // A refusal saves nothing: the public Pictures folder is missing or empty.
        assertFalse(pictures.exists() && pictures.list().length > 0);
        // With the permission granted beforehand, the same row saves without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        share(share, R.id.download_ll);
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        File[] saved = pictures.listFiles();
        // Exactly one image file is saved, and it is not empty.
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void invitationsShowInviteesByStatus() throws Exception {
        loginAs(WANG, "123456");
        MineInvitationActivity invitations = fromMine(mineTab(), R.id.invitation_ll, MineInvitationActivity.class);
        // The code shown is the same invite code the share QR link carries.
        assertEquals("我的邀请码:K7P2QX", text(invitations, R.id.code_tv));
        int tabs = 0;
        for (Fragment f : invitations.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineInvitationFragment) {
                tabs++;
                // The tab whose `id` argument is "1" is the only one that lists the invitee and
                // the rebate of 200.00; the other tabs must show neither.
                boolean working = "1".equals(f.getArguments().getString("id"));
                assertEquals(working, hasText(f.getView(), "小李"));
                assertEquals(working, hasText(f.getView(), "返利:200.00"));
                // Each tab's list has a single short page, so paging stops at page 1.
                assertEquals(1, page(f, "page"));
            }
        }
        // The invitation screen holds three status tabs.
        assertEquals(3, tabs);
    }
}
