/*
 * Drives the editable profile form in an Activity window. setData fills the form rows from a
 * UserDetailData, the user changes values through the rows and pickers, and getData writes the
 * edits back into that same object. The object passed to setData is kept and changed in place,
 * both by getData and by the picker callbacks for gender, blood type, birthday, address and
 * hometown, so setData must run before any picker is used or getData is called. Address picking
 * works only after setAddressData supplies a non-empty province list, and the context must be an
 * Activity because every picker is built from it. Choosing a new avatar is left to the
 * UserInfoViewListener.
 */
package com.obvanor.app.member.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.obvanor.app.R;
import com.obvanor.app.common.UserAvatarImageLoaderListener;
import com.obvanor.app.member.bean.UserDetailData;
import com.obvanor.app.utils.DisplayUtil;
import com.obvanor.app.utils.ImageLoaderWrapper;
import com.obvanor.app.utils.LogUtil;
import com.obvanor.app.view.CustomImageView;
import com.obvanor.app.view.FlowLayout;
import com.obvanor.app.view.form.ChildFormItemSettings;
import com.obvanor.http_library.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UserInfoView {

    private static final String TAG = "UserInfoView";

    /**
     * Holds the last list given to setInterestList, while selectedInterest keeps the labels of the
     * checked boxes in the order they were ticked.
     */
    private List<String> allInterest;
    private List<String> selectedInterest = new ArrayList<>();

    private Context context;
    private CustomImageView mUserAvatar;

    private ChildFormItemSettings mNickNameItem;
    private ChildFormItemSettings mSignatureItem;
    private ChildFormItemSettings mAgeItem;
    private ChildFormItemSettings mGenderItem;
    private ChildFormItemSettings mPhoneItem;
    private ChildFormItemSettings mEmailItem;
    private ChildFormItemSettings mHometownItem;
    private ChildFormItemSettings mSchoolItem;
    private ChildFormItemSettings mMajorItem;
    private ChildFormItemSettings mProfessionItem;
    private ChildFormItemSettings mIntroduceItem;
    private ChildFormItemSettings mBloodTypeItem;
    private ChildFormItemSettings mAddressItem;
    private FlowLayout mInterestLayout;
    private TextView mSelfDefineInterest;
    private EditText mSelfDefineInterestEt;
    private RadioGroup mPoliticRg;
    private RadioButton mPartyRb;
    private RadioButton mPeopleRb;
    private RadioButton mDemocraticParty;

    private UserInfoViewListener listener;
    /**
     * The record from setData, shared and changed by getData and by the picker callbacks.
     */
    private UserDetailData mData;

    public UserInfoView(Context context, Window window) {
        this.context = context;
        initView(window);
    }

    public void setData(UserDetailData userDetail) {
        mData = userDetail;
        // Gender code 1 reads as 男 and any other code as 女, matching the picker, where index 0 is
        // 男 and is stored as 1.
        String gender = userDetail.getGender() == 1 ? "男" : "女";
        String bloodType;
        // Blood type codes 1 to 4 map to A, B, AB and O in the same order as the picker options,
        // so code 3 shows AB型. Code 0 or any other value shows 其他, as does code 5, which the
        // picker's last option stores.
        if (userDetail.getBloodType() == 1) {
            bloodType = "A型";
        } else if (userDetail.getBloodType() == 2) {
            bloodType = "B型";
        } else if (userDetail.getBloodType() == 3) {
            bloodType = "AB型";
        } else if (userDetail.getBloodType() == 4) {
            bloodType = "O型";
        } else {
            bloodType = "其他";
        }
        ImageLoaderWrapper.getImageLoader().displayImage(userDetail.getAvatar(), mUserAvatar,
                new UserAvatarImageLoaderListener());
        mNickNameItem.setContent(userDetail.getName());
        mSignatureItem.setContent(userDetail.getSignature());
        mAgeItem.setContent(userDetail.getAge() + "岁");
        mGenderItem.setContent(gender);
        mPhoneItem.setContent(userDetail.getPhone());
        mEmailItem.setContent(userDetail.getEmail());
        mAddressItem.setContent(userDetail.getAddressName());
        mHometownItem.setContent(userDetail.getHometownName());
        mBloodTypeItem.setContent(bloodType);
        mSchoolItem.setContent(userDetail.getSchool());
        mMajorItem.setContent(userDetail.getMajor());
        mProfessionItem.setContent(userDetail.getJob());
        mIntroduceItem.setContent(userDetail.getIntroduce());
        // Politic status 1, 2 and 3 check the party, people and democratic party buttons; any
        // other value leaves the group as it was.
        switch (userDetail.getPoliticStatus()) {
            case 1:
                mPartyRb.setChecked(true);
                break;
            case 2:
                mPeopleRb.setChecked(true);
                break;
            case 3:
                mDemocraticParty.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Only the free-text rows and the political status are read back here, because gender, blood
     * type, birthday, address and hometown were already written into mData by their picker
     * callbacks. Requires setData to have run first, since mData is null until then.
     */
    public UserDetailData getData() {
        mData.setName(mNickNameItem.getContent());
        mData.setSignature(mSignatureItem.getContent());
        mData.setPhone(mPhoneItem.getContent());
        mData.setEmail(mEmailItem.getContent());
        mData.setSchool(mSchoolItem.getContent());
        mData.setMajor(mMajorItem.getContent());
        mData.setJob(mProfessionItem.getContent());
        mData.setIntroduce(mIntroduceItem.getContent());
        // With no button checked the group returns -1, which matches no case and keeps the
        // previous status.
        switch (mPoliticRg.getCheckedRadioButtonId()) {
            case R.id.party:
                mData.setPoliticStatus(1);
                break;
            case R.id.people:
                mData.setPoliticStatus(2);
                break;
            case R.id.democratic_party:
                mData.setPoliticStatus(3);
                break;
            default:
                break;
        }
        return mData;
    }

    public void setAvatar(String uri) {
        // Shows a newly chosen image without the avatar listener used by setData and without
        // changing the avatar field of mData.
        ImageLoaderWrapper.getImageLoader().displayImage(uri, mUserAvatar);
    }

    /**
     * Each label becomes a checkbox in the flow layout. The boxes are inflated without a parent,
     * so their wrap-content width and fixed 24dp height are set explicitly before adding. Boxes
     * already present are not removed, so calling this again appends more.
     */
    public void setInterestList(List<String> data) {
        allInterest = data;
        for (String interest : data) {
            CheckBox checkBox = (CheckBox) LayoutInflater.from(context).inflate(R.layout.view_item_interest_cb, null);
            int height = DisplayUtil.dip2px(context, 24);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
            checkBox.setLayoutParams(layoutParams);
            checkBox.setText(interest);
            mInterestLayout.addView(checkBox);
            // Ticking adds the box's label and unticking removes one matching entry, so two boxes
            // with the same label share entries in selectedInterest.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        selectedInterest.add(checkBox.getText().toString());
                    } else {
                        selectedInterest.remove(checkBox.getText().toString());
                    }
                }
            });
        }
    }

    private void initView(Window window) {
        RelativeLayout setAvatarLayout = window.findViewById(R.id.setting_avatar_layout);
        mUserAvatar = window.findViewById(R.id.user_avatar);
        mNickNameItem = window.findViewById(R.id.nick_name);
        mSignatureItem = window.findViewById(R.id.signature);
        mAgeItem = window.findViewById(R.id.age);
        mGenderItem = window.findViewById(R.id.gender);
        mPhoneItem = window.findViewById(R.id.mobile);
        mEmailItem = window.findViewById(R.id.email);
        mAddressItem = window.findViewById(R.id.address_live);
        mHometownItem = window.findViewById(R.id.hometown);
        mBloodTypeItem = window.findViewById(R.id.blood_type);
        mSchoolItem = window.findViewById(R.id.school);
        mMajorItem = window.findViewById(R.id.major);
        mProfessionItem = window.findViewById(R.id.profession);
        mIntroduceItem = window.findViewById(R.id.introduce);
        mInterestLayout = window.findViewById(R.id.interest);
        mSelfDefineInterest = window.findViewById(R.id.self_define_interest);
        mSelfDefineInterestEt = window.findViewById(R.id.self_define_interest_et);
        // The age, gender, blood type, address and hometown rows open pickers instead of being
        // typed into; address and hometown share one picker method, told apart by the type
        // argument.
        mAgeItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectBirthday();
            }
        });
        mGenderItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectGender();
            }
        });
        mBloodTypeItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectBloodType();
            }
        });
        mAddressItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectAddress(0);
            }
        });
        mHometownItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectAddress(1);
            }
        });
        setAvatarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.chooseAvatar();
                }
            }
        });
        // Tapping the custom-interest label only reveals the text field next to it.
        mSelfDefineInterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelfDefineInterestEt.setVisibility(View.VISIBLE);
            }
        });
        // Lookups for the political status buttons come after the listeners are wired; setData and
        // getData map these button ids to status codes 1 to 3.
        mPoliticRg = window.findViewById(R.id.political_status_rg);
        mPartyRb = window.findViewById(R.id.party);
        mPeopleRb = window.findViewById(R.id.people);
        mDemocraticParty = window.findViewById(R.id.democratic_party);
    }

    private void showSelectBloodType() {
        // Casting the context requires an Activity. The option order fixes the stored code as
        // index plus one, so picking AB at index 2 stores blood type 3.
        OptionPicker bloodTypePicker = new OptionPicker((Activity) context, new String[]{
                "A", "B", "AB", "O", "其他"
        });
        bloodTypePicker.setOffset(2);
        // Starts with the second option, B, highlighted, whatever the current value is.
        bloodTypePicker.setSelectedIndex(1);
        bloodTypePicker.setTextSize(11);
        bloodTypePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String bloodType) {
                LogUtil.e(TAG, "--index + 1 = " + (index + 1) + "--bloodType = " + bloodType);
                mBloodTypeItem.setContent(bloodType);
                // Stores index plus one so the code lines up with the mapping in setData.
                mData.setBloodType(index + 1);
            }
        });
        bloodTypePicker.show();
    }

    private void showSelectGender() {
        // Picking 女 at index 1 stores gender 2, which setData reads back as 女 because only code 1
        // means 男.
        OptionPicker genderPicker = new OptionPicker((Activity) context, new String[]{
                "男", "女"
        });
        genderPicker.setOffset(2);
        genderPicker.setSelectedIndex(1);
        genderPicker.setTextSize(11);
        genderPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String gender) {
                mGenderItem.setContent(gender);
                LogUtil.e(TAG, "--index + 1 = " + (index + 1) + "--gender = " + gender);
                mData.setGender(index + 1);
            }
        });
        genderPicker.show();
    }

    private void showSelectBirthday() {
        DatePicker picker = new DatePicker((Activity) context);
        LogUtil.e(TAG, "year = " + DateUtil.getCurrentYear());
        // The selectable range is bounded by the current date and the fixed earliest date set just
        // below.
        picker.setRangeStart(DateUtil.getCurrentYear(),
                DateUtil.getCurrentMonth(),
                DateUtil.getCurrentDay());
        picker.setRangeEnd(1900, 1, 1);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The shown age is only the current calendar year minus the picked year, ignoring
                // month and day.
                mAgeItem.setContent(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(year) + "岁");
                LogUtil.e(TAG, year + "-" + month + "-" + day);
                // The birthday is stored as year, month and day joined with hyphens, using the
                // strings exactly as the picker returned them.
                mData.setBirthday(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }

    // type 0: living address, type 1: hometown
    private void showSelectAddress(final int type) {
        // Without province data from setAddressData the tap does nothing, so that list must be
        // supplied first. The cast needs an AppCompatActivity context.
        if (mAddressData != null && mAddressData.size() != 0) {
            AddressPicker picker = new AddressPicker((AppCompatActivity) context, mAddressData);
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    // The shown text joins the province, city and county names with no separator
                    // and skips any level that is null.
                    StringBuilder addr = new StringBuilder();
                    if (province != null) {
                        addr.append(province.getName());
                    }
                    if (city != null) {
                        addr.append(city.getName());
                    }
                    if (county != null) {
                        addr.append(county.getName());
                    }
                    // The stored id is the area id of the deepest level picked (the county, else
                    // the city, else the province) parsed as an int, so it must be numeric.
                    String areaId = county != null ? county.getAreaId()
                            : city != null ? city.getAreaId() : province.getAreaId();
                    // A type other than 0 or 1 matches no case, so nothing is stored or shown.
                    switch (type) {
                        case 0:
                            mData.setAddressId(Integer.parseInt(areaId));
                            mAddressItem.setContent(addr.toString());
                            break;
                        case 1:
                            mData.setHometownId(Integer.parseInt(areaId));
                            mHometownItem.setContent(addr.toString());
                            break;
                    }

                }
            });
            picker.show();
        }
    }

    /**
     * Province tree for the address picker, set by setAddressData. It is read only when an address
     * row is tapped, so it may arrive after setData.
     */
    private ArrayList<Province> mAddressData;

    public void setAddressData(ArrayList<Province> data) {
        this.mAddressData = data;
    }

    public interface UserInfoViewListener {
        /**
         * Called when the avatar row is tapped. The listener is looked up at tap time, so
         * setListener may be called at any point before that.
         */
        void chooseAvatar();
    }

    public void setListener(UserInfoViewListener listener) {
        this.listener = listener;
    }

}
