/*
 * Avatar picker dialog with a take-photo button and a from-gallery button, wired to the camera and
 * gallery flows of its base class.
 */
package com.obvanor.app.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvanor.app.R;

public class AvatarChoseFragment extends AbsSelectPicDialogFragment {
    public AvatarChoseFragment() {
    }

    public static AvatarChoseFragment instance() {
        // Returns a new instance with no arguments; callers set the picture listener on it.
        return new AvatarChoseFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Runs after the base onStart and replaces its bottom, full-screen layout. The window is
        // centered, full width and one third of the height, so 1080x1920 gives 1080x640, with a
        // transparent background.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        int width = dm.widthPixels;
        int height = dm.heightPixels / 3;
        getDialog().getWindow().setLayout(width, height);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        // Inflated without a parent, so the layout_ params on the root of fragment_chose_avatar
        // are not applied.
        View v = inflater.inflate(R.layout.fragment_chose_avatar, null);
        TextView cameraBtn = v.findViewById(R.id.take_photo);
        TextView galleryBtn = v.findViewById(R.id.from_gallery);
        cameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvatarChoseFragment.this.openCamera();
            }
        });
        galleryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvatarChoseFragment.this.openPhoto();
            }
        });
        return v;
    }
}
