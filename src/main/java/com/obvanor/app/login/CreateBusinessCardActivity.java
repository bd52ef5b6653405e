/*
 * Lets a user fill in a profile card. CreateBusinessCardView handles the form and reports back
 * through chooseAvatar and confirm. CreateCardGetter submits the data and reports through
 * createSuccess or onFailed. On success the user goes to MainActivity and this screen closes; on
 * failure only a toast shows, and the form stays open for another try.
 */
package com.obvanor.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;

import com.obvanor.app.R;
import com.obvanor.app.base.BaseActivity;
import com.obvanor.app.login.model.CreateCardGetter;
import com.obvanor.app.login.view.CreateBusinessCardView;
import com.obvanor.app.main.MainActivity;
import com.obvanor.app.utils.ToastUtil;
import com.obvanor.app.view.dialog.AbsSelectPicDialogFragment;
import com.obvanor.app.view.dialog.AvatarChoseFragment;

/**
 * Function:创建用户信息界面
 */
public class CreateBusinessCardActivity extends BaseActivity implements CreateBusinessCardView.ICreateCardListener, CreateCardGetter.CreateCardListener
{
    private CreateBusinessCardView mView;
    private CreateCardGetter mDataGetter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_business_card);
        initView(getWindow());
        mDataGetter = new CreateCardGetter(this);
        mDataGetter.setListener(this);
    }

    private void initView(Window window)
    {
        mView = new CreateBusinessCardView(this, window);
        mView.setListener(this);
    }

    @Override
    public void chooseAvatar()
    {
        // A fresh picker dialog each time; the tag createCard identifies it in the fragment
        // manager.
        final AvatarChoseFragment fragment = AvatarChoseFragment.instance();
        fragment.setOnPictureSelectedListener(new AbsSelectPicDialogFragment.IPictureSelected()
        {
            @Override
            public void complete(DialogFragment selectFragment, String path, String uri)
            {
                if (fragment != null)
                    fragment.dismiss();
                // The dialog is closed before the chosen picture's uri and path are handed to the
                // view.
                mView.setAvatar(uri, path);
            }
        });
        fragment.show(getSupportFragmentManager(), "createCard");
    }

    @Override
    public void confirm(String nickName, String signature, int gender, String avatarPath, int politicStatus)
    {
        // The argument order differs from confirm: createCard takes gender before signature.
        mDataGetter.createCard(nickName, gender, signature, avatarPath,politicStatus);
    }

    private void setSuccess()
    {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finished so that back from the main screen does not return to the card form.
        finish();
    }

    @Override
    public void createSuccess()
    {
        setSuccess();
    }

    @Override
    public void onFailed(String msg)
    {
        ToastUtil.show(msg);
    }
}
