/*
 * Binds the member profile header and the menu rows of a given layout, filling the header from a
 * user record and turning taps into a target Activity class handed to a listener. The constructor
 * looks up every view once, and setData only writes into those cached views, so it needs a
 * non-null record. Navigation itself is left to whoever implements MemberClickListener, which
 * receives a class rather than an Intent.
 */
package com.obvanor.app.member.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvanor.app.R;
import com.obvanor.app.UnderDevelopActivity;
import com.obvanor.app.common.UserAvatarImageLoaderListener;
import com.obvanor.app.member.ChoosePartyActivity;
import com.obvanor.app.member.ContractActivity;
import com.obvanor.app.member.SettingActivity;
import com.obvanor.app.member.UserActiveActivity;
import com.obvanor.app.member.UserInfoEditActivity;
import com.obvanor.app.utils.ImageLoaderWrapper;
import com.obvanor.app.view.CustomImageView;
import com.obvanor.http_library.result.member.UserResult;

public class MemberView implements View.OnClickListener {

    private Context context;
    private TextView mUserName;
    private ImageView mUserGender;
    private TextView mUserAge;
    private CustomImageView mUserIcon;
    private TextView mUserSignature;
    private ImageView mUserCard;

    private MemberClickListener listener;

    public MemberView(Context context, View view) {
        this.context = context;
        initView(view);
    }

    private void initView(View view) {
        initUserInfo(view);
        initBottomList(view);
    }

    public void setData(UserResult.UserInfo userInfo) {
        mUserName.setText(userInfo.getName());
        // Age is shown as the number followed by the 岁 suffix, so 25 becomes 25岁.
        mUserAge.setText(userInfo.getAge() + "岁");
        mUserSignature.setText(userInfo.getSignature());
        // A sex code of 1 selects the male icon; any other value, including 0 or unknown codes,
        // falls to the female icon.
        mUserGender.setImageResource(userInfo.getSex() == 1 ? R.drawable.icon_male
                : R.drawable.icon_female);
        // The avatar URL is loaded asynchronously through the shared image loader, with a
        // UserAvatarImageLoaderListener attached to the request.
        ImageLoaderWrapper.getImageLoader().displayImage(userInfo.getAvatar(), mUserIcon,
                new UserAvatarImageLoaderListener());
    }

    private void initUserInfo(View view) {
        RelativeLayout userInfoLayout = view.findViewById(R.id.user_info_layout);
        // The whole header row acts as one click target, and onClick routes it to profile editing.
        userInfoLayout.setOnClickListener(this);
        mUserName = view.findViewById(R.id.user_name);
        mUserGender = view.findViewById(R.id.user_gender);
        mUserAge = view.findViewById(R.id.user_age);
        mUserIcon = view.findViewById(R.id.user_icon);
        mUserSignature = view.findViewById(R.id.user_signature);
        mUserCard = view.findViewById(R.id.user_card);
    }

    /**
     * Every menu row shares this object as its click listener, so onClick tells them apart by view
     * id.
     */
    private void initBottomList(View view) {
        TextView contract = view.findViewById(R.id.contract);
        TextView selectParty = view.findViewById(R.id.select_party);
        TextView focusParty = view.findViewById(R.id.focus_party);
        TextView collect = view.findViewById(R.id.user_collect);
        TextView activity = view.findViewById(R.id.user_activity);
        TextView payment = view.findViewById(R.id.user_payment);
        TextView appointment = view.findViewById(R.id.user_appointment);
        TextView setting = view.findViewById(R.id.user_setting);
        contract.setOnClickListener(this);
        selectParty.setOnClickListener(this);
        focusParty.setOnClickListener(this);
        collect.setOnClickListener(this);
        activity.setOnClickListener(this);
        payment.setOnClickListener(this);
        appointment.setOnClickListener(this);
        setting.setOnClickListener(this);
    }

    public void setListener(MemberClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Each recognised id maps to one Activity class, so tapping the row with id select_party
        // passes ChoosePartyActivity.class to the listener. Unknown ids fall to default and do
        // nothing.
        switch (view.getId()) {
            case R.id.user_info_layout:
                // Every branch checks the listener at click time, so taps before setListener are
                // ignored rather than failing.
                if (listener != null) {
                    listener.onItemClick(UserInfoEditActivity.class);
                }
                break;
            case R.id.contract:
                if (listener != null) {
                    listener.onItemClick(ContractActivity.class);
                }
                break;
            case R.id.select_party:
                if (listener != null) {
                    listener.onItemClick(ChoosePartyActivity.class);
                }
                break;
            case R.id.focus_party:
                if (listener != null) {
                    // The focus_party and user_payment rows both lead to UnderDevelopActivity.
                    listener.onItemClick(UnderDevelopActivity.class);
                }
                break;
            case R.id.user_collect:
                if (listener != null) {
                }
                break;
            case R.id.user_activity:
                if (listener != null) {
                    listener.onItemClick(UserActiveActivity.class);
                }
                break;
            case R.id.user_payment:
                if (listener != null) {
                    listener.onItemClick(UnderDevelopActivity.class);
                }
                break;
            case R.id.user_appointment:
                if (listener != null) {
                }
                break;
            case R.id.user_setting:
                if (listener != null) {
                    listener.onItemClick(SettingActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives the Activity class chosen for a tapped row; the implementer decides how to open it.
     */
    public interface MemberClickListener {
        void onItemClick(Class clazz);
    }

}
