/*
 * Base dialog for choosing a picture: a subclass supplies the content view, and its controls call
 * openCamera or openPhoto. onActivityResult branches on the request code. 1000 compresses the
 * camera capture written to the image cache file, 2000 resolves and compresses the gallery pick,
 * and 3000 takes the camera file as it is. The resulting path goes to the listener set through
 * setOnPictureSelectedListener. A per-fragment suffix, kept across recreation, names the temp file
 * so the capture and the read-back use the same file.
 */
package com.obvanor.app.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.obvanor.app.utils.BitmapUtil;
import com.obvanor.app.utils.FileUtils;
import com.obvanor.app.utils.SelectPicUtils;
import com.obvanor.app.utils.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;

public abstract class AbsSelectPicDialogFragment extends DialogFragment {

    /** 拍照临时图片的名称前缀 */
    private final String CAMERA_FILENAME = "tmpfile";
    private static final String KEY_SUFFIX = "camera.suffix";
    private IPictureSelected onPictureSelectedListener;
    private long mSuffix;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed once per fragment and kept in its saved state, so the file named for the camera is
        // the same one read back in onActivityResult, even when the fragment was recreated
        // meanwhile.
        mSuffix = savedInstanceState == null ? System.currentTimeMillis()
                : savedInstanceState.getLong(KEY_SUFFIX);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(KEY_SUFFIX, mSuffix);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Drops the title bar and lets a touch outside the window cancel the dialog, then has the
        // subclass build its view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        getDialog().setCanceledOnTouchOutside(true);

        return initView(inflater);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams layoutParams = getDialog().getWindow()
                .getAttributes();
        // Stretches the window to the full display size and pins it to the bottom; a subclass can
        // resize it after calling super.
        layoutParams.width = dm.widthPixels;
        layoutParams.height = dm.heightPixels;
        layoutParams.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(layoutParams);

    }

    private String getFinalFileName() {
        // With suffix 42 this yields tmpfile42.jpg, the name handed to the camera and to
        // BitmapUtil.compressImage.
        return CAMERA_FILENAME + mSuffix + ".jpg";
    }

    public String getFileRoad() {
        return CAMERA_FILENAME;
    }

    public String getFileName() {

        // Returns only the dotted suffix part, for example .42.jpg for suffix 42, without the
        // prefix that getFileRoad returns.
        return "." + mSuffix + ".jpg";
    }

    /**
     * 打开相机
     */
    protected void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the photo straight into the cache file, so onActivityResult reads
        // it from there and not from the returned Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(getCameraPicFile(getFinalFileName())));
        startActivityForResult(intent, 1000);
        LogUtil.i("TAG", " openCamera:");
    }

    /**
     * 打开相册
     */
    protected void openPhoto() {
        Intent i = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, 2000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("TAG","AbsSelectPicDialogFragment:onActivityResult");
        LogUtil.e("TAG", "---requestCode = " + requestCode + "---resultCode = " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick closes the dialog and delivers no path.
        if (resultCode == Activity.RESULT_CANCELED) {
            dismiss();
        } else {
            String path;
            // If compression throws FileNotFoundException, path keeps the uncompressed source and
            // the listener still receives it.
            if (requestCode == 2000) {
                path = SelectPicUtils.getPhotoPicture(getActivity(), data);
                try {
                    path = BitmapUtil.compressImage(getActivity(), path,
                            getFinalFileName(), 30);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                runListener(path);
            } else if (requestCode == 1000) {
                path = getCameraPicFile(getFinalFileName()).getAbsolutePath();
                try {
                    path = BitmapUtil.compressImage(getActivity(), path,
                            getFinalFileName(), 30);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                LogUtil.i("TAG", "origin path:" + path);
                runListener(path);
            } else if (requestCode == 3000) {
                // Skips compression and passes the camera file path unchanged.
                path = getCameraPicFile(getFinalFileName()).getAbsolutePath();
                runListener(path);
            } else {
                // Any other request code closes the dialog without calling the listener.
                dismiss();
            }
        }
    }

    private void runListener(String path) {

        LogUtil.e("choose", "----originPath = " + path);
        if (onPictureSelectedListener != null) {
            onPictureSelectedListener.complete(AbsSelectPicDialogFragment.this, path, "file://" + path);
        }
    }

    private File getCameraPicFile(String filename) {
        // Builds the path under the FileUtils image cache directory; the file itself is not
        // created here.
        File file = new File(FileUtils.getImgCacheDir(getActivity()) + File.separator + filename);
        LogUtil.i("TAG",file.getAbsolutePath() + ":"+  file.getName());
        return file;
    }

    /**
     * Subclasses return the dialog's content view and wire its controls to openCamera and
     * openPhoto.
     */
    protected abstract View initView(LayoutInflater inflater);

    public interface IPictureSelected {
        public void complete(DialogFragment fragment, String originPath,
                String uri);
    }

    /**
     * 设置图片选择结束监听器
     */
    public void setOnPictureSelectedListener(IPictureSelected l) {
        onPictureSelectedListener = l;
    }

}
