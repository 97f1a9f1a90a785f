/*
 * Reads ImagePicker's shared settings and loads file paths from the media store (pictures, then
 * videos) into one list shown in a four-column grid. Taps toggle paths in the selected list, which
 * starts from the picker's earlier paths and is capped at maxCount. The confirm button returns
 * that list as the result and finishes.
 */
package com.milario.component.widget.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/** Grid of the device's pictures and videos (as ImagePicker's settings allow); "确定" returns the chosen paths. */
public class ImagePickerActivity extends Activity {
    /**
     * Every shown path, matching the grid position for position; filled once in onCreate.
     */
    private final List<String> items = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private ImagePicker picker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = ImagePicker.getInstance();
        // Earlier paths count as selected even if the queries below do not return them.
        selected.addAll(picker.imagePaths);
        if (picker.showImage) query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA);
        if (picker.showVideo) query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(picker.title);
        title.setTextSize(18);
        root.addView(title);
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            // Only this button sets RESULT_OK; leaving with Back gives the default canceled
            // result.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, selected));
            finish();
        });
        root.addView(confirm);
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int i) {
                return items.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                // Recycled cells keep their size and padding, so those are set only on new cells.
                ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ImagePickerActivity.this);
                if (iv != convertView) {
                    iv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
                    iv.setPadding(6, 6, 6, 6);
                }
                // A red background showing around the padded picture marks a selected path.
                iv.setBackgroundColor(selected.contains(items.get(i)) ? Color.RED : Color.TRANSPARENT);
                // Without a loader, the cells stay blank apart from the selection color.
                if (picker.imageLoader != null) picker.imageLoader.loadImage(iv, items.get(i));
                return iv;
            }
        });
        // E.g. with maxCount 3 and three paths chosen, tapping a chosen path removes it, while
        // tapping a fourth shows a toast with the limit and changes nothing.
        grid.setOnItemClickListener((parent, view, i, id) -> {
            String path = items.get(i);
            if (selected.contains(path)) {
                selected.remove(path);
            } else if (selected.size() < picker.maxCount) {
                selected.add(path);
            } else {
                Toast.makeText(this, "最多选择" + picker.maxCount + "个", Toast.LENGTH_SHORT).show();
            }
            ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void query(android.net.Uri uri, String column) {
        // A null cursor adds nothing; a failing query leaves the rows already added, so a failed
        // video query still shows the pictures.
        try (Cursor c = getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            while (c != null && c.moveToNext()) items.add(c.getString(0));
        } catch (RuntimeException e) {
            // no media store: an empty grid
        }
    }
}
