/*
 * Shows a custom chat message as an image inside the chat UI kit's message view group, and opens a
 * full-screen viewer when it is tapped. onDraw inflates the layout, hands it to the parent, and
 * loads data.link into the image view. It then installs a click listener that builds a one-item
 * image list from the same link and shows it through XPopup, with that image view as the source
 * view.
 */
package com.milario.model.helper.im;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.milario.HImageLoader;
import com.milario.MApplication;
import com.milario.R;
import com.milario.component.widget.xpop.GlideImageLoader;
import com.milario.component.widget.xpop.XPopup;
import com.milario.component.widget.xpop.core.ImageVideoViewerPopupView;
import com.milario.model.entity.ImagesEntity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CustomIMTIMUIController {
    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomIMMessage data) {
//    调用 parent 对象的 addMessageContentView 将项目中自定义的布局加入到会话界面中
        View view = LayoutInflater.from(MApplication.instance()).inflate(R.layout.custom_im_message_layout, null, false);
        // Inflated without a root, so the layout's own root layout parameters are not applied, and
        // the view appears only once the parent adds it.
        parent.addMessageContentView(view);
        ImageView image = view.findViewById(R.id.im_content_image_iv);
        // With null data or an empty link, the image view keeps whatever the layout gives it.
        if (data != null && !TextUtils.isEmpty(data.link)) {
            HImageLoader.loadImage(MApplication.instance(),data.link,image);
        }
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This repeats the guard used for loading, so a tap without a link is ignored.
                if (data == null || TextUtils.isEmpty(data.link)) {
                    return;
                }
                try {
                    List<ImagesEntity> list = new ArrayList<>();
                    // A single entry flagged as an image, so the viewer starting at position 0
                    // shows exactly this picture.
                    ImagesEntity model = new ImagesEntity();
                    model.img = data.link;
                    model.isimg = true;
                    list.add(model);
                    // Any exception from building or showing the popup is logged here instead of
                    // escaping the click handler.
                    new XPopup.Builder(context)
                            .dismissOnBackPressed(true)
                            .asImageVideoViewer(image, 0, list, false, false, -1, -1, -1,
                                    false, new ImageVideoViewerPopupView.OnSrcViewUpdateListener() {
                                        // Left empty because the list holds one item, so the
                                        // source view never needs to change with the page.
                                        @Override
                                        public void onSrcViewUpdate(ImageVideoViewerPopupView popupView, int position) {

                                        }
                                    }, new GlideImageLoader()).show();

                } catch (Exception ex) {
                    Log.e("CustomIMTIMUIController", "Failed to show image viewer", ex);
                }
            }
        });
    }
}
