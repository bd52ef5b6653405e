/*
 * Binds the business-card form in the given window. Text watchers and radio listeners copy each
 * input into fields and re-evaluate whether the done button is enabled, while taps on the avatar
 * and the done button go to the ICreateCardListener. The avatar starts as the stored user avatar
 * and is replaced through setAvatar after the host handles chooseAvatar. Confirming re-checks the
 * required fields, showing a toast for the first missing one, and only then passes the collected
 * values, including political status and avatar path, to the listener.
 */
package com.obvanor.app.login.view;

import android.content.Context;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obvanor.app.R;
import com.obvanor.app.common.UserAvatarImageLoaderListener;
import com.obvanor.app.config.UserConfig;
import com.obvanor.app.utils.ImageLoaderWrapper;
import com.obvanor.app.utils.ToastUtil;
import com.obvanor.app.view.CustomImageView;

public class CreateBusinessCardView {

    private Button mDoneButton;
    private Context context;
    private CustomImageView mAvatar;
    private EditText mNickNameEt;
    private EditText mSignatureEt;

    private String nickName;
    private String signature;
    /**
     * -1 means no gender chosen; the radio buttons set 1 or 2, and both checkButtonStatus and
     * confirm treat -1 as missing.
     */
    private int gender = -1;
    /**
     * Stays null until setAvatar is called; a null or empty path later makes CreateCardGetter skip
     * the avatar upload.
     */
    private String avatarPath;

    private ICreateCardListener listener;
    /**
     * Stays 0 until a political status radio is picked and is not required by confirm, so 0 can
     * reach the listener.
     */
    private int politicStatus;
    private RadioGroup mPoliticRg;

    public CreateBusinessCardView(Context context, Window window) {
        this.context = context;
        initView(window);
    }

    private void initView(Window window) {
        mAvatar = window.findViewById(R.id.set_avatar);
        mNickNameEt = window.findViewById(R.id.nick_name_et);
        mSignatureEt = window.findViewById(R.id.signature_et);
        ImageLoaderWrapper.getImageLoader().displayImage(UserConfig.getInstance(context).getAvatar(), mAvatar,
                new UserAvatarImageLoaderListener());
        RadioButton womenRb = window.findViewById(R.id.women_rb);
        RadioButton manRb = window.findViewById(R.id.man_rb);
        mDoneButton = window.findViewById(R.id.done_btn);

        mAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.chooseAvatar();
                }
            }
        });

        mNickNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming means a nickname made only of spaces is stored as empty and keeps the
                // done button disabled.
                nickName = editable.toString().trim();
                checkButtonStatus();
            }
        });

        mSignatureEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                signature = editable.toString().trim();
                checkButtonStatus();
            }
        });

        womenRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only the checked state sets gender, so an uncheck event leaves the value chosen
                // by the other button.
                if (isChecked) {
                    gender = 2;
                    checkButtonStatus();
                }
            }
        });

        manRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    gender = 1;
                    checkButtonStatus();
                }
            }
        });

        mPoliticRg = window.findViewById(R.id.political_status_rg);
        mPoliticRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                // Maps the checked radio id to 1, 2 or 3; any other id leaves the previous value
                // unchanged.
                switch (id){
                    case R.id.party:
                        politicStatus = 1;
                        break;
                    case R.id.people:
                        politicStatus = 2;
                        break;
                    case R.id.democratic_party:
                        politicStatus = 3;
                        break;
                    default:
                        break;
                }
            }
        });

        mDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirm();
            }
        });
    }

    /**
     * The button state alone is not relied on: the same three checks as checkButtonStatus run
     * again, in the order nickname, signature, gender, and the first one missing shows a toast.
     */
    private void confirm() {
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.show("请填写昵称");
            return;
        }
        if (TextUtils.isEmpty(signature)) {
            ToastUtil.show("请填写个性签名");
            return;
        }
        if (gender == -1) {
            ToastUtil.show("请选择性别");
            return;
        }
        if (listener != null) {
            listener.confirm(nickName, signature, gender, avatarPath,politicStatus);
        }
    }

    /**
     * The url is used only for display; only path is kept and forwarded on confirm.
     */
    public void setAvatar(String url, String path) {
        this.avatarPath = path;
        ImageLoaderWrapper.getImageLoader().displayImage(url, mAvatar);
    }

    private void checkButtonStatus() {
        // Enables done only when nickname and signature are non-empty and a gender is chosen;
        // political status and avatar are not considered.
        if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(signature) && gender != -1) {
            mDoneButton.setEnabled(true);
        } else {
            mDoneButton.setEnabled(false);
        }
    }

    public void setListener(ICreateCardListener listener) {
        this.listener = listener;
    }

    public interface ICreateCardListener {
        void chooseAvatar();

        void confirm(String nickName, String signature, int gender, String avatarPath,int politicStatus);
    }

}
