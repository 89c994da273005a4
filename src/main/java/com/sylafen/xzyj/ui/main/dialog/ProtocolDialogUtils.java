/*
 * Builds and shows a non-cancelable agreement dialog whose text holds two tappable links, and
 * sends every user action to one PrivacyAgreementInterface. The link spans call openUserProtocol
 * and openPrivacyProtocol. The disagree label calls onNoDisagreed and leaves the dialog open. The
 * agree button dismisses the dialog and then calls onAgreed. The callback must be set on the same
 * instance that opened the dialog before any tap.
 */
package com.sylafen.xzyj.ui.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.widget.TypesetTextView;

public class ProtocolDialogUtils {
    /**
     * Not a singleton: each call returns a fresh instance with no callback set.
     */
    public static ProtocolDialogUtils getInstance(){
        return new ProtocolDialogUtils();
    }
    /**
     * 弹出用户协议与隐私政策对话框
     * @param context
     */
    public void openPrivacyAgreement(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        //通过LayoutInflater来加载一个xml的布局文件作为一个View对象
        View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_privace_argeement, null);

        TypesetTextView tvPrivateinfo = (TypesetTextView) view.findViewById(R.id.tv_private_info);
        TextView tvNoDisagreed = (TextView) view.findViewById(R.id.tv_no_disagreed);
        Button btnAgree = (Button) view.findViewById(R.id.btn_agree);

        // Without LinkMovementMethod the ClickableSpans would be drawn but would not receive taps.
        tvPrivateinfo.setMovementMethod(LinkMovementMethod.getInstance());// 使TextView中的链接可点击

        // Plain lines, then the two links, then a closing phrase are appended in order, so each
        // span covers only its own title.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("感谢您信任并使用示例科技的产品和服务！\r\n");
        spannableStringBuilder.append("我们依据最新的法律法规、监管政策要求，更新了用户使用协议和隐私政策，特向您推送本提示。\r\n");
        spannableStringBuilder.append("请您仔细阅读并理解相关条款。您可通过 \r\n");
        /*---------------------------------用户使用协议--------------------------------------------*/
        SpannableString spanPrivate = new SpannableString("《用户使用协议》");
        // The span runs from 0 to the title's length. EXCLUSIVE_EXCLUSIVE keeps it from spreading
        // onto text appended right after it.
        spanPrivate.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                privacyAgreementInterface.openUserProtocol();
            }
        }, 0, spanPrivate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Sets the link color from the hex string over the same range as the click span.
        spanPrivate.setSpan(new ForegroundColorSpan(Color.parseColor("#0B8FFE")), 0, spanPrivate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spanPrivate);

        /*------------------------------------隐私政策----------------------------------------------*/
        SpannableString spanUser = new SpannableString("《隐私政策》");
        spanUser.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                privacyAgreementInterface.openPrivacyProtocol();
            }
        }, 0, spanUser.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanUser.setSpan(new ForegroundColorSpan(Color.parseColor("#0B8FFE")), 0, spanUser.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spanUser);
        spannableStringBuilder.append("查阅完整的协议内容。");

        tvPrivateinfo.setText(spannableStringBuilder);

        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        // setCancelable(false) blocks both the back key and outside taps, so the agree button is
        // the only thing in this code that closes the dialog.
        alertDialog.setCancelable(false);//设置点击其他地方不取消
        alertDialog.show();
        //------------------------选择不同意----------------------------------
        tvNoDisagreed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after this call; what happens on refusal is left to the
                // callback.
                privacyAgreementInterface.onNoDisagreed();
            }
        });
        //------------------------选择同意，关闭弹框-------------------------------
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so onAgreed runs with the dialog already closing.
                alertDialog.dismiss();
                privacyAgreementInterface.onAgreed();
            }
        });
    }
    //--------------------------------回调接口------------------
    public interface PrivacyAgreementInterface {
        //不同意
        void onNoDisagreed();
        //同意
        void onAgreed();
        //跳转用户协议
        void openUserProtocol();
        //跳转隐私政策
        void openPrivacyProtocol();
    }

    /**
     * Read when a link or button is tapped, not when the dialog is built.
     */
    private PrivacyAgreementInterface privacyAgreementInterface;

    //--------------------------------设置PrivacyAgreementInterface回调------------------
    public void setPrivacyAgreementInterface(PrivacyAgreementInterface privacyAgreementInterface) {
        this.privacyAgreementInterface = privacyAgreementInterface;
    }
}
