package com.youyi.imgsdklibrary.PhotoSDK;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.youyi.imgsdklibrary.data.ImageBean;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the YY image picker (no registry serves it): the user gives an image file's path,
 * the file is copied into saveDir and the copy is handed back; a path that can't be copied hands
 * an empty list, cancel hands false.
 */
public class YYImgSDK {
    private final Context context;

    public interface OnPicListener {
        void result(boolean success, String path, List<ImageBean> imgs);
    }

    private YYImgSDK(Context context) {
        this.context = context;
    }

    public static YYImgSDK getInstance(Context context) {
        return new YYImgSDK(context);
    }

    public void chosePic(String saveDir, boolean crop, int count, OnPicListener onPicListener) {
        EditText editText = new EditText(context);
        editText.setHint("图片路径");
        new AlertDialog.Builder(context)
                .setTitle("选择图片")
                .setView(editText)
                .setNegativeButton("取消", (d, which) -> onPicListener.result(false, saveDir, new ArrayList<>()))
                .setPositiveButton("确定", (d, which) -> {
                    List<ImageBean> imgs = new ArrayList<>();
                    File file = new File(editText.getText().toString().trim());
                    File copy = new File(saveDir, file.getName());
                    try {
                        Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                        imgs.add(new ImageBean(copy.getPath()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    onPicListener.result(true, saveDir, imgs);
                })
                .show();
    }
}
